/*
 * Robolectric tests for the overtime forms, whose spinners cascade: department fills
 * sub-department, sub-department fills designation, and designation fills the employee choices.
 * Each pick therefore has to follow the one before it. A saved entry is checked in the `overtime`
 * table at index 1, after the seed row, and again as a line in `EmployeeOvertimeList` under
 * another login. The tests also cover the order of the form's checks and the blood-bank version
 * with its own departments and the list's name filter.
 */
package com.torreren.criticalpatients.staff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.OvertimeActivity;
import com.torreren.criticalpatients.Referral.OvertimeActivityblood;
import com.torreren.criticalpatients.surya.activity.EmployeeOvertimeList;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Jobs 3 and 4: overtime entry through the cascading choices, and the overtime list with its name filter. */
public class StaffOvertimeTest extends StaffTestBase {

    @Test
    public void overtimeEntryShowsInTheOvertimeList() {
        MainActivity main = login("hr_attendance", "1544", "2010");
        OvertimeActivity form = tapTile(main, R.id.recyclerView, "Over Time", OvertimeActivity.class);
        pick(form.findViewById(R.id.department), "CLINICAL");
        pick(form.findViewById(R.id.sub_dept), "ICU Nursing");
        pick(form.findViewById(R.id.designation), "Staff Nurse");
        pick(form.findViewById(R.id.employeename), "Sanjay Verma");
        pick(form.findViewById(R.id.otshift), "NIGHT");
        ((EditText) form.findViewById(R.id.startdate)).setText("20-01-2024");
        ((EditText) form.findViewById(R.id.enddate)).setText("21-01-2024");
        ((EditText) form.findViewById(R.id.start_time)).setText("08:00 PM");
        ((EditText) form.findViewById(R.id.end_time)).setText("08:00 AM");
        form.findViewById(R.id.save).performClick();
        toast("Overtime saved");
        Map<String, Object> stored = server.table("overtime").get(1);
        // emp_id 2019 is Sanjay Verma's code P2019, and user_id is the login that saved the entry.
        assertEquals(Arrays.asList("2019", "NIGHT", "1544"), Arrays.asList(stored.get("emp_id"), stored.get("ot_shift"), stored.get("user_id")));

        // A second login opens the list, so the entry is read from the server rather than from the
        // form's screen.
        MainActivity hr = login("emp_attendance", "1017", "2026");
        EmployeeOvertimeList list = tapTile(hr, R.id.recyclerView, "Overtime", EmployeeOvertimeList.class);
        assertEquals(Arrays.asList(
                "Ravi Kumar | P2042 | NON-CLINICAL | Housekeeping | Housekeeper | EVENING | 05-01-2024 | 05:00 PM | 09:00 PM",
                "Sanjay Verma | P2019 | CLINICAL | ICU Nursing | Staff Nurse | NIGHT | 20-01-2024 | 08:00 PM | 08:00 AM"),
                rowTexts(list.findViewById(R.id.recyclerView)));
    }

    @Test
    public void theFormChecksItsFieldsAndTheServiceTheEmployee() {
        OvertimeActivity form = tapTile(login("hr_attendance", "1544", "2010"), R.id.recyclerView, "Over Time", OvertimeActivity.class);
        form.findViewById(R.id.save).performClick();
        // With nothing filled in, the start date is checked first.
        toast("Please Select Date");
        ((EditText) form.findViewById(R.id.startdate)).setText("20-01-2024");
        form.findViewById(R.id.save).performClick();
        // With a date given, the next message is the one the form shows while the department
        // choices are unset.
        toast("Please Select Surgery");
        pick(form.findViewById(R.id.department), "CLINICAL");
        pick(form.findViewById(R.id.sub_dept), "ICU Nursing");
        pick(form.findViewById(R.id.designation), "Ward Incharge");
        assertEquals(Arrays.asList("Select Designation", "Staff Nurse", "Ward Incharge"), options(form.findViewById(R.id.designation)));
        form.findViewById(R.id.save).performClick();
        // Choosing Ward Incharge leaves no employee selected, so the save fails on the employee.
        toast("Please select employee");
        pick(form.findViewById(R.id.designation), "Staff Nurse");
        pick(form.findViewById(R.id.employeename), "Sanjay Verma");
        pick(form.findViewById(R.id.otshift), "NIGHT");
        ((EditText) form.findViewById(R.id.enddate)).setText("21-01-2024");
        pick(form.findViewById(R.id.department), "NON-CLINICAL");
        // Changing the department reloads the sub-department choices, and the wait for
        // Housekeeping shows that the new list has arrived.
        waitFor(() -> position(form.findViewById(R.id.sub_dept), "Housekeeping") >= 0);
        select(form.findViewById(R.id.sub_dept), 0); // laid out, as on a screen, it reports its reset to the prompt
        form.findViewById(R.id.save).performClick();
        // Resetting the sub-department to its prompt brings back the department message, even with
        // every other field filled.
        toast("Please Select Surgery");
        // None of the four refused saves added a row.
        assertEquals(1, server.table("overtime").size());
    }

    @Test
    public void bloodBankOvertimeOffersTheBloodBanksDepartments() {
        MainActivity main = login("blood-bank", "1008", "2014");
        OvertimeActivityblood form = tapTile(main, R.id.recyclerView, "Overtime", OvertimeActivityblood.class);
        pick(form.findViewById(R.id.department), "CLINICAL");
        Spinner sub = form.findViewById(R.id.sub_dept);
        pick(sub, "Blood Collection");
        // The blood-bank form offers one sub-department under CLINICAL.
        assertEquals(Arrays.asList("Select Sub Deparment", "Blood Collection"), options(sub));
        pick(form.findViewById(R.id.designation), "Lab Technician");
        pick(form.findViewById(R.id.employeename), "Pooja Yadav");
        pick(form.findViewById(R.id.otshift), "MORNING");
        ((EditText) form.findViewById(R.id.startdate)).setText("22-01-2024");
        ((EditText) form.findViewById(R.id.start_time)).setText("06:00 AM");
        ((EditText) form.findViewById(R.id.end_time)).setText("10:00 AM");
        form.findViewById(R.id.save).performClick();
        toast("Overtime saved");

        EmployeeOvertimeList list = tapTile(main, R.id.recyclerView, "Overtime List", EmployeeOvertimeList.class);
        // rightimage opens the name search box above the list.
        list.findViewById(R.id.rightimage).performClick();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The returned rows are not used. The call only makes sure the list is populated before
        // the filter is typed.
        rows(rows);
        ((EditText) list.findViewById(R.id.searchedit)).setText("pooja");
        assertEquals(Collections.singletonList("Pooja Yadav | P2043 | CLINICAL | Blood Collection | Lab Technician | MORNING | 22-01-2024 | 06:00 AM | 10:00 AM"),
                rowTexts(rows));
        ((EditText) list.findViewById(R.id.searchedit)).setText("");
        // Clearing the filter hides the list rather than showing every row again.
        assertEquals(View.GONE, rows.getVisibility());
    }
}
