/*
 * Checks every branch of the dashboard screen: for each seeded group and user id in BRANCHES it
 * opens the dashboard, compares the tile titles in order, then taps each tile and expects that
 * tile's screen to start. Other tests cover the image slider, the drawer's user name, its help
 * call with and without the call permission, logout, and the lab_admin count badges. Tile tables
 * are flat title/class pairs read two entries at a time, and groups with the same tiles share one
 * table. drain empties the started-activity queue before each tap, and tiles with firstText read
 * each row's title as the first non-empty TextView in its view tree.
 */
package com.torreren.criticalpatients;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.torreren.criticalpatients.Doctor.activity.AddVoucher;
import com.torreren.criticalpatients.Doctor.activity.CasultuRegActivity;
import com.torreren.criticalpatients.Doctor.activity.MainVendorVoucher;
import com.torreren.criticalpatients.Doctor.activity.SendVoucher;
import com.torreren.criticalpatients.Doctor.activity.UhidActivity;
import com.torreren.criticalpatients.FBH.activity.RmoHomeDashBoard;
import com.torreren.criticalpatients.Mark.Enquiry_mark;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.IssueLetterTrail;
import com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.PaymentDetails;
import com.torreren.criticalpatients.PatientActivity.AdmittedPatient;
import com.torreren.criticalpatients.PatientActivity.AdvocateBillDetails;
import com.torreren.criticalpatients.PatientActivity.NewPatient;
import com.torreren.criticalpatients.PatientActivity.Patient;
import com.torreren.criticalpatients.PatientActivity.TwentyFourPatientList;
import com.torreren.criticalpatients.Referral.BloodShiftAllotment;
import com.torreren.criticalpatients.Referral.LeaveApplyActivity;
import com.torreren.criticalpatients.Referral.OnCallActivity;
import com.torreren.criticalpatients.Referral.Outside_referal_new;
import com.torreren.criticalpatients.Referral.OvertimeActivity;
import com.torreren.criticalpatients.Referral.OvertimeActivityblood;
import com.torreren.criticalpatients.Referral.SendRequisition;
import com.torreren.criticalpatients.Referral.ShiftAllotment;
import com.torreren.criticalpatients.pathalogist.activity.PathalogyPatientLIst;
import com.torreren.criticalpatients.pojo.RajeevSirActivity;
import com.torreren.criticalpatients.sourabhvarma.AccountSearching;
import com.torreren.criticalpatients.sourabhvarma.BillStaySearching;
import com.torreren.criticalpatients.sourabhvarma.CashAmount;
import com.torreren.criticalpatients.sourabhvarma.PurchaseListCount;
import com.torreren.criticalpatients.surya.activity.CashiersActivity;
import com.torreren.criticalpatients.surya.activity.DriverAmtActivity;
import com.torreren.criticalpatients.surya.activity.EmployeSalary;
import com.torreren.criticalpatients.surya.activity.EmployeeAttendanceList;
import com.torreren.criticalpatients.surya.activity.EmployeeAttendancePunch;
import com.torreren.criticalpatients.surya.activity.EmployeeOncallList;
import com.torreren.criticalpatients.surya.activity.EmployeeOvertimeList;
import com.torreren.criticalpatients.surya.activity.HandOver;
import com.torreren.criticalpatients.surya.activity.SuryaAction;
import com.torreren.criticalpatients.surya.activity.SuryaAdmins;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.HospitalService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 to 7: each dashboard MainActivity tells apart, its slider, drawer, the lab_admin badges and every tile. */
public class DashboardTest extends AppTestBase {
    /**
     * Index 2k holds a tile title and index 2k + 1 the screen class it opens; this table has eight
     * tiles.
     */
    static final Object[] ATTENDANCE_8 = {"Attendance", EmployeeAttendanceList.class, "OnCall", OnCallActivity.class,
            "Over Time", OvertimeActivity.class, "Shift", ShiftAllotment.class, "Send Requisition", SendRequisition.class,
            "On Call List", EmployeeOncallList.class, "Overtime List", EmployeeOvertimeList.class, "Leave Apply", LeaveApplyActivity.class};
    static final Object[] BLOOD_BANK = {"Shift", BloodShiftAllotment.class, "Attendance", EmployeeAttendanceList.class,
            "Overtime", OvertimeActivityblood.class, "Send Requisition", SendRequisition.class,
            "Overtime List", EmployeeOvertimeList.class, "Leave Apply", LeaveApplyActivity.class};
    /**
     * All four tiles open the same screen.
     */
    static final Object[] DISCHARGE = {"DISCHARGE", UhidActivity.class, "IMAGE", UhidActivity.class, "PDF", UhidActivity.class, "DOC", UhidActivity.class};
    static final Object[] SURYA = {"Refund", SuryaAdmins.class, "Driver Amt.", DriverAmtActivity.class, "Action", SuryaAction.class};
    static final Object[] PATHOLOGY = {"Patient List", PathalogyPatientLIst.class, "Critical Patient", Patient.class};
    static final Object[] EMPLOYEE = {"Attendance", EmployeeAttendancePunch.class};
    static final Object[] CASUALTY = {"Patient Details", CasultuRegActivity.class};

    /** Each branch of MainActivity.onCreate: a seed user (group, user id), then its tiles and the screen each opens. */
    static final Object[][] BRANCHES = {
            {"rajeev", "1001", new Object[]{"Pending Referal", RajeevSirActivity.class, "Critical patient", Patient.class,
                    "Advocate Bill", AdvocateBillDetails.class, "Patient List", TwentyFourPatientList.class, "All Patient", RmoHomeDashBoard.class}},
            {"chairman", "174", new Object[]{"Voucher", AddVoucher.class, "Critcal Patient", Patient.class, "Referal", RajeevSirActivity.class}},
            {"ot_manager", "1002", EMPLOYEE},
            {"DISCHARGE-ADMIN", "1003", DISCHARGE},
            {"DISCHARGE", "1004", DISCHARGE},
            {"Req_Payment", "692", new Object[]{"Voucher", SendVoucher.class, "Issue Letter", IssueLetterTrail.class}},
            {"lab_pathologist", "1005", PATHOLOGY},
            {"hr_attendance", "1406", new Object[]{"Attendance", EmployeeAttendanceList.class, "Shift", OnCallActivity.class}},
            {"hr_attendance", "1544", ATTENDANCE_8},
            {"store", "1564", new Object[]{"Requisition", SendRequisition.class}},
            {"marketing", "1006", new Object[]{"Enquiry", Enquiry_mark.class}},
            {"members", "1007", BLOOD_BANK},
            {"blood-bank", "1008", BLOOD_BANK},
            {"RMO", "1009", new Object[]{"Patient List", RmoHomeDashBoard.class}},
            {"rmo_admin", "1010", CASUALTY},
            {"casualty", "1011", CASUALTY},
            {"Req_Payment", "693", new Object[]{"Voucher", SendVoucher.class}},
            {"Account_bill", "1146", new Object[]{"Voucher", AddVoucher.class}},
            {"Staff_login", "1012", EMPLOYEE},
            {"employee", "1013", EMPLOYEE},
            {"out_side_vendor", "1014", new Object[]{"Upload Voucher", MainVendorVoucher.class, "Payment Details", PaymentDetails.class}},
            {"lab_admin", "1015", new Object[]{"New Arrival patient", NewPatient.class, "Admitted patient", AdmittedPatient.class, "Critical patient", Patient.class}},
            {"accounts", "355", SURYA},
            {"accounts", "1119", new Object[]{"Hand Over", HandOver.class, "Cashier", CashiersActivity.class, "Purchase Ticket", PurchaseListCount.class,
                    "Account", AccountSearching.class, "Cash Amount", CashAmount.class, "Bill Stay", BillStaySearching.class}},
            {"outside_referal", "1016", new Object[]{"Outside Referal", Outside_referal_new.class}},
            {"emp_attendance", "1017", new Object[]{"Attendance", EmployeeAttendanceList.class, "Overtime", EmployeeOvertimeList.class, "On Call", EmployeeOncallList.class}},
            {"outside_login", "1018", ATTENDANCE_8},
            {"surya_login", "1019", SURYA},
            {"blood_login", "1020", BLOOD_BANK},
            {"pathology", "1021", PATHOLOGY},
            {"myadmin", "1022", DISCHARGE},
            {"nursing", "1023", new Object[]{"Attendance", EmployeeAttendancePunch.class, "Salary", EmployeSalary.class}}};

    @Test
    @SuppressWarnings("unchecked")
    public void eachBranchShowsItsTilesAndEachTileOpensTheScreenItsAdapterNames() {
        for (Object[] b : BRANCHES) {
            String group = (String) b[0], id = (String) b[1];
            Object[] tiles = (Object[]) b[2];
            // Each pair must match exactly one seeded user, so a missing or duplicated seed fails
            // with that pair named in the message.
            assertEquals(group + " " + id, 1, server.where("users", "user_group_name", group, "user_id", id).size());
            MainActivity main = dashboard(group, id);
            List<String> titles = new ArrayList<>();
            // Even indices hold the titles, taken in table order.
            for (int i = 0; i < tiles.length; i += 2) titles.add((String) tiles[i]);
            RecyclerView list = main.findViewById(R.id.recyclerView);
            // The adapter may be attached only after loading, so the test waits until it has rows
            // before reading titles.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // Titles must match in order, not just as a set.
            assertEquals(group + " " + id, titles, tiles(list));
            for (int i = 0; i < tiles.length; i += 2) {
                // Clears the activities started by the dashboard or by the previous tap before the
                // next tap.
                drain(main);
                // The cast is unchecked because the tables hold Class objects typed as Object.
                tapTile(main, R.id.recyclerView, (String) tiles[i], (Class<android.app.Activity>) tiles[i + 1]);
            }
        }
    }

    @Test
    public void sliderDrawerNameHelpAndLogout() {
        MainActivity main = dashboard("RMO", "1009");
        SliderLayout slider = main.findViewById(R.id.slider);
        String first = slider.getCurrentSlider().getDescription();
        // Advances to the next slide; false turns off smooth scrolling.
        slider.moveNextPosition(false);
        String second = slider.getCurrentSlider().getDescription();
        assertNotEquals(first, second);
        // Compared as sets because the test does not fix which slide is shown first.
        assertEquals(new HashSet<>(Arrays.asList("Hannibal", "Big Bang Theory")), new HashSet<>(Arrays.asList(first, second)));
        // The drawer header shows the group name of the signed-in user.
        assertEquals("RMO", ((TextView) main.navigationView.getHeaderView(0).findViewById(R.id.drawer_username)).getText().toString());
        drain(main);

        // help without CALL_PHONE only asks for it (request code 1); once granted it dials
        ShadowApplication app = shadowOf(main.getApplication());
        // With CALL_PHONE denied, help asks for the permission with request code 1 instead of
        // dialing.
        app.denyPermissions(Manifest.permission.CALL_PHONE);
        main.navigationView.getMenu().performIdentifierAction(R.id.drawer_help, 0);
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Walks every start recorded so far and requires that none is a call.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; )
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        // Once the permission is granted, the same menu action starts an ACTION_CALL intent to the
        // help number.
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        main.navigationView.getMenu().performIdentifierAction(R.id.drawer_help, 0);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100100", call.getDataString());

        drain(main);
        main.navigationView.getMenu().performIdentifierAction(R.id.drawer_logout, 0);
        // Logout empties the login preferences completely.
        assertTrue(context().getSharedPreferences(Login_Activity.PREFS_NAME, 0).getAll().isEmpty());
        // Logout then opens the login screen and finishes the dashboard.
        next(main, Login_Activity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void labAdminBadgesCountTheSeedPatients() {
        // a new arrival who is critical: counted in two badges
        server.table("patients").add(HospitalService.row("admit_id", "9", "uhid", "UH1009", "name", "Test Patient",
                "doctor_id", "1015", "pstatus", "2", "critical", "1"));
        // The added row counts both as a new arrival (pstatus 2) and as critical.
        MainActivity main = dashboard("lab_admin", "1015");
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waits for the adapter to be a main_adapter, not just any adapter, before reading the
        // badges.
        waitFor(() -> list.getAdapter() instanceof main_adapter);
        List<String> counts = new ArrayList<>();
        for (View row : laidOut(list)) counts.add(((TextView) row.findViewById(R.id.patient_count)).getText().toString());
        // Each expected count is recomputed from the server's table with the same filters, then
        // pinned to 4, 3 and 5, so a change to the seed data is also caught.
        String fresh = String.valueOf(server.where("patients", "doctor_id", "1015", "pstatus", "2").size());
        String admitted = String.valueOf(server.where("patients", "doctor_id", "1015", "pstatus", "1").size());
        String critical = String.valueOf(server.where("patients", "critical", "1").size());
        assertEquals(Arrays.asList("4", "3", "5"), Arrays.asList(fresh, admitted, critical));
        // Badges appear in tile order: new arrivals, admitted, then critical.
        assertEquals(Arrays.asList(fresh, admitted, critical), counts);
        // each badge opening its list is walked with every other tile above
    }

    /** Drops the activities started so far (the host records them for the whole app, permission requests too). */
    static void drain(android.app.Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    /** The title of each row of a tile grid, in order. */
    static List<String> tiles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Rows that hold no text at all add a null entry, which then fails the title comparison.
        for (View row : laidOut(list)) out.add(firstText(row));
        return out;
    }

    /**
     * Depth-first search: a non-empty TextView returns its text, a ViewGroup returns the first
     * child result that is not null, and anything else gives null.
     */
    static String firstText(View v) {
        // Empty TextViews are skipped, so the search moves on to later siblings.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }
}
