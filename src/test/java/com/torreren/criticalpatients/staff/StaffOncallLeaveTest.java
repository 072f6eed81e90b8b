/*
 * Robolectric tests for the on-call and leave forms and the lists that show what they store. Each
 * form is opened from a dashboard tile, filled in with spinner picks and text fields, and saved.
 * The tests then check the toast, the new row at index 1 of the server table, and the matching
 * line in the list screen. The refusal tests check the order in which the form reports missing or
 * wrong fields, and that a refused save adds no row, so each table keeps its single seed row.
 */
package com.torreren.criticalpatients.staff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.LeaveApplyActivity;
import com.torreren.criticalpatients.Referral.OnCallActivity;
import com.torreren.criticalpatients.surya.activity.EmployeeLeaveList;
import com.torreren.criticalpatients.surya.activity.EmployeeOncallList;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Jobs 5 and 6: on-call entry and list, leave application and list. */
public class StaffOncallLeaveTest extends StaffTestBase {

    @Test
    public void onCallEntryShowsInTheOnCallList() {
        MainActivity main = login("hr_attendance", "1544", "2010");
        OnCallActivity form = tapTile(main, R.id.recyclerView, "OnCall", OnCallActivity.class);
        Spinner employee = form.findViewById(R.id.employee);
        // Picking this doctor is what reveals the surgery section checked two lines below.
        pick(employee, "Dr. Arvind Mehta");
        assertEquals(Arrays.asList("Select Employee", "Neha Sharma", "Sanjay Verma", "Dr. Arvind Mehta", "Ravi Kumar",
                "Anil Joshi", "Sunil Das"), options(employee));
        assertEquals(View.VISIBLE, form.findViewById(R.id.surgerylayout).getVisibility());
        pick(form.findViewById(R.id.surgeryname), "Pacemaker Implant");
        ((EditText) form.findViewById(R.id.currentpatient)).setText("Mohan Lal");
        ((EditText) form.findViewById(R.id.regno)).setText("IPD2004");
        ((EditText) form.findViewById(R.id.date)).setText("06-01-2024");
        form.findViewById(R.id.save).performClick();
        toast("On call saved");
        // Index 1 is the row just saved, because the table already holds the IPD2001 entry that
        // the list shows first.
        Map<String, Object> stored = server.table("oncall").get(1);
        // The stored emp_id is the picked employee's punch code without its P, so P2041 becomes
        // 2041. user_id is the login, 1544.
        assertEquals(Arrays.asList("2041", "2", "64", "1544"), Arrays.asList(stored.get("emp_id"), stored.get("ocm_id"), stored.get("firm_id"), stored.get("user_id")));

        // The list is opened from the same dashboard, so it shows both the seed entry and the new
        // one.
        EmployeeOncallList list = tapTile(main, R.id.recyclerView, "On Call List", EmployeeOncallList.class);
        assertEquals(Arrays.asList("Dr. Arvind Mehta | IPD2001 | Asha Verma | Angioplasty | 02-01-2024",
                "Dr. Arvind Mehta | IPD2004 | Mohan Lal | Pacemaker Implant | 06-01-2024"), rowTexts(list.findViewById(R.id.recyclerView)));
    }

    @Test
    public void onCallFormNeedsEverySelection() {
        OnCallActivity form = tapTile(login("hr_attendance", "1544", "2010"), R.id.recyclerView, "OnCall", OnCallActivity.class);
        form.findViewById(R.id.save).performClick();
        // With nothing filled in, the patient name is checked first.
        toast("Please Enter Patient name");
        ((EditText) form.findViewById(R.id.currentpatient)).setText("Mohan Lal");
        ((EditText) form.findViewById(R.id.regno)).setText("IPD2004");
        ((EditText) form.findViewById(R.id.date)).setText("06-01-2024");
        // Choosing the prompt item counts as no employee.
        pick(form.findViewById(R.id.employee), "Select Employee");
        form.findViewById(R.id.save).performClick();
        toast("Please Select Employee");
        pick(form.findViewById(R.id.employee), "Neha Sharma");
        form.findViewById(R.id.save).performClick();
        toast("Please Select Surgery");
        // A size of 1 means none of the three refused saves stored a row.
        assertEquals(1, server.table("oncall").size());
    }

    @Test
    public void leaveApplicationShowsInTheLeaveList() {
        LeaveApplyActivity form = tapTile(login("blood_login", "1020", "2029"), R.id.recyclerView, "Leave Apply", LeaveApplyActivity.class);
        pick(form.findViewById(R.id.Firm), "My Heart");
        EditText name = form.findViewById(R.id.empname);
        RecyclerView found = form.findViewById(R.id.emp);
        // The employee list fills as the name is typed, and a firm must be picked first for the
        // name search to run against it.
        typeUntilListed(name, found, "ravi");
        assertEquals(Collections.singletonList("Ravi Kumar"), rowTexts(found));
        rows(found).get(0).findViewById(R.id.lablay).performClick();
        // Picking a listed name hides the suggestion list.
        assertEquals(View.GONE, found.getVisibility());
        ((EditText) form.findViewById(R.id.startdate)).setText("25-01-2024");
        ((EditText) form.findViewById(R.id.enddate)).setText("26-01-2024");
        form.findViewById(R.id.SecondHalf).performClick();
        ((EditText) form.findViewById(R.id.purpose)).setText("Medical");
        form.findViewById(R.id.save).performClick();
        toast("Leave applied");
        Map<String, Object> stored = server.table("leaves").get(1);
        // Choosing SecondHalf stores firsthalf 0 and secondhalf 1. emp_id 2042 is Ravi Kumar's
        // code P2042.
        assertEquals(Arrays.asList("2042", "0", "1", "Medical", "1020"), Arrays.asList(stored.get("emp_id"),
                stored.get("firsthalf"), stored.get("secondhalf"), stored.get("leave_purpose"), stored.get("user_id")));

        form.findViewById(R.id.rightimage).performClick();
        EmployeeLeaveList list = next(form, EmployeeLeaveList.class);
        // The new application appears last in the leave list with status Pending.
        assertEquals(Arrays.asList("Sanjay Verma | ICU Nursing | Staff Nurse | 10-01-2024 | 11-01-2024 | Approved",
                "Ravi Kumar | Housekeeping | Housekeeper | 25-01-2024 | 26-01-2024 | Pending"), rowTexts(list.findViewById(R.id.recyclerView)));
    }

    @Test
    public void leaveWithoutAnEmployeeOrWithDatesReversedIsRefused() {
        LeaveApplyActivity form = tapTile(login("blood_login", "1020", "2029"), R.id.recyclerView, "Leave Apply", LeaveApplyActivity.class);
        form.findViewById(R.id.save).performClick();
        toast("Please select employee");
        pick(form.findViewById(R.id.Firm), "Jabalpur Blood Bank");
        EditText name = form.findViewById(R.id.empname);
        RecyclerView found = form.findViewById(R.id.emp);
        typeUntilListed(name, found, "po");
        rows(found).get(0).findViewById(R.id.lablay).performClick();
        assertEquals("Pooja Yadav", name.getText().toString());
        ((EditText) form.findViewById(R.id.startdate)).setText("25-01-2024");
        ((EditText) form.findViewById(R.id.enddate)).setText("20-01-2024");
        form.findViewById(R.id.save).performClick();
        // The form rejects an end date of the 20th against a start date of the 25th.
        toast("To date is before from date");
        name.setText("Ravi Kumar");
        ((EditText) form.findViewById(R.id.enddate)).setText("26-01-2024");
        form.findViewById(R.id.save).performClick();
        // Typing a name into the box, instead of picking a listed row, is refused with the
        // employee message.
        toast("Please select employee");
        assertEquals(1, server.table("leaves").size());
    }
}
