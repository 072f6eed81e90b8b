/*
 * Covers shift allotment: the department, subdepartment and designation cascade lists staff, a
 * row's Shift button opens AddShiftAllotment with firm, designation and employee extras, and its
 * save writes a shift_allotments row that AllotedShiftList then shows for the firm. The hospital
 * login reaches ShiftAllotment and the blood bank login BloodShiftAllotment, each passing its own
 * firm id. Two tests build AddShiftAllotment straight from such extras to check its refusals, and
 * a refused save leaves the form open and the table at its one seed row.
 */
package com.torreren.criticalpatients.staff;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.AddShiftAllotment;
import com.torreren.criticalpatients.Referral.AllotedShiftList;
import com.torreren.criticalpatients.Referral.BloodShiftAllotment;
import com.torreren.criticalpatients.Referral.ShiftAllotment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 7: shift allotment from the cascade to an employee, and the allotted shifts of a firm. */
public class StaffShiftTest extends StaffTestBase {

    @Test
    public void allottedShiftShowsInTheFirmsList() {
        // User 1544 is the one recorded as shift_allot_user, while emp_id 2010 only sets
        // MainActivity.emp_id.
        MainActivity main = login("hr_attendance", "1544", "2010");
        ShiftAllotment cascade = tapTile(main, R.id.recyclerView, "Shift", ShiftAllotment.class);
        pick(cascade.findViewById(R.id.department), "Clinical");
        pick(cascade.findViewById(R.id.subdepartment), "ICU Nursing");
        pick(cascade.findViewById(R.id.designation), "Staff Nurse");
        RecyclerView staff = cascade.findViewById(R.id.recyclerView);
        // Each row is employee code, name and the Allot shift button, for the staff nurses of ICU
        // Nursing.
        assertEquals(Arrays.asList("2032 | Neha Sharma | Allot shift", "2019 | Sanjay Verma | Allot shift"), rowTexts(staff));
        rows(staff).get(0).findViewById(R.id.Shift).performClick();
        AddShiftAllotment add = next(cascade, AddShiftAllotment.class);
        assertEquals("64", add.getIntent().getStringExtra("firm_id"));
        assertEquals("2032", text(add.findViewById(R.id.empCode)));
        Spinner shift = add.findViewById(R.id.shift);
        pick(shift, "Night 20:00-08:00");
        // Checked after the pick, since pick has waited for the designation's shifts to load.
        assertEquals(Arrays.asList("Select Shift", "Morning 08:00-14:00", "Night 20:00-08:00"), options(shift));
        ((EditText) add.findViewById(R.id.startdate)).setText("01-02-2024");
        ((EditText) add.findViewById(R.id.enddate)).setText("29-02-2024");
        add.findViewById(R.id.save).performClick();
        toast("Shift allotted");
        // A successful save closes the form as well as showing the toast.
        waitFor(add::isFinishing);
        Map<String, Object> stored = server.table("shift_allotments").get(1);
        // Row 1 follows the seed row; shift id 2 is the Night shift picked, and the allotting user
        // is the login's user id 1544, not its emp_id.
        assertEquals(Arrays.asList("2", "2032", "1544"), Arrays.asList(stored.get("alott_shift_id"), stored.get("shift_emp_id"), stored.get("shift_allot_user")));

        cascade.findViewById(R.id.rightimage).performClick();
        AllotedShiftList list = next(cascade, AllotedShiftList.class);
        pick(list.findViewById(R.id.firm), "My Heart");
        // The firm's seed allotment comes first, then the new one with the typed dates.
        assertEquals(Arrays.asList("Ravi Kumar | General 09:00-17:00 | 01-01-2024 | 31-01-2024",
                "Neha Sharma | Night 20:00-08:00 | 01-02-2024 | 29-02-2024"), rowTexts(list.findViewById(R.id.recyclerView)));
    }

    @Test
    public void bloodBankAllotsItsOwnStaff() {
        MainActivity main = login("members", "1007", "2013");
        BloodShiftAllotment cascade = tapTile(main, R.id.recyclerView, "Shift", BloodShiftAllotment.class);
        cascade.findViewById(R.id.rightimage).performClick();
        AllotedShiftList before = next(cascade, AllotedShiftList.class);
        pick(before.findViewById(R.id.firm), "Jabalpur Blood Bank");
        // Before any allotment the blood bank firm has no rows, so the list shows its no-data
        // text.
        waitFor(() -> before.findViewById(R.id.textNoData).getVisibility() == View.VISIBLE);

        pick(cascade.findViewById(R.id.department), "Clinical");
        pick(cascade.findViewById(R.id.subdepartment), "Blood Collection");
        pick(cascade.findViewById(R.id.designation), "Lab Technician");
        RecyclerView staff = cascade.findViewById(R.id.recyclerView);
        rows(staff).get(0).findViewById(R.id.Shift).performClick();
        AddShiftAllotment add = next(cascade, AddShiftAllotment.class);
        // The blood bank screen passes its own firm, 14, instead of the hospital's 64.
        assertEquals("14", add.getIntent().getStringExtra("firm_id"));
        assertEquals("2043", text(add.findViewById(R.id.empCode)));
    }

    @Test
    public void aDesignationWithoutStaffOrShiftsOffersNothing() {
        ShiftAllotment cascade = tapTile(login("hr_attendance", "1544", "2010"), R.id.recyclerView, "Shift", ShiftAllotment.class);
        pick(cascade.findViewById(R.id.department), "Clinical");
        pick(cascade.findViewById(R.id.subdepartment), "ICU Nursing");
        pick(cascade.findViewById(R.id.designation), "Ward Incharge");
        // Ward Incharge has no staff, so no row exists to open the form from; it is built below
        // with the extras a row would send.
        waitFor(() -> cascade.findViewById(R.id.textNoData).getVisibility() == View.VISIBLE);

        // as the cascade would open it for an employee of that designation
        AddShiftAllotment add = Robolectric.buildActivity(AddShiftAllotment.class, new Intent(context(), AddShiftAllotment.class)
                .putExtra("firm_id", "64").putExtra("desig_id", "102").putExtra("emp_id", "2019")).setup().get();
        toast("No shift found !");
        add.findViewById(R.id.save).performClick();
        toast("Please select shift !");
        assertTrue(!add.isFinishing() && server.table("shift_allotments").size() == 1);
    }

    @Test
    public void allotmentNeedsBothDatesInOrder() {
        AddShiftAllotment add = Robolectric.buildActivity(AddShiftAllotment.class, new Intent(context(), AddShiftAllotment.class)
                .putExtra("firm_id", "64").putExtra("desig_id", "201").putExtra("emp_id", "2042")).setup().get();
        pick(add.findViewById(R.id.shift), "General 09:00-17:00");
        add.findViewById(R.id.save).performClick();
        // Checks run in order shift, from date, to date, then date order, one message per save.
        toast("Please select from date !");
        ((EditText) add.findViewById(R.id.startdate)).setText("10-02-2024");
        add.findViewById(R.id.save).performClick();
        toast("Please select to date !");
        ((EditText) add.findViewById(R.id.enddate)).setText("01-02-2024");
        add.findViewById(R.id.save).performClick();
        // 01-02-2024 is nine days before 10-02-2024, so the save is refused and nothing is stored.
        toast("To date is before from date");
        assertTrue(!add.isFinishing() && server.table("shift_allotments").size() == 1);
    }
}
