/*
 * Robolectric tests that log in under different roles and follow attendance from the list of
 * employees to one employee's punch log. Rows are compared as "name | code | View" strings.
 * Tapping a row's `view_atten` opens `EmployeeAttendance`, and its log rows read "date | time |
 * time". The name search, the login's own record and a typed punch code are three more ways to
 * reach the same log screen.
 */
package com.torreren.criticalpatients.staff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torreren.criticalpatients.Hr.Activitys.EmployeeAttendance;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.activity.Attendance_Searching;
import com.torreren.criticalpatients.surya.activity.EmployeeAttendanceList;
import com.torreren.criticalpatients.surya.activity.EmployeeAttendancePunch;
import com.torreren.criticalpatients.surya.activity.SearchAttendance;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 2: every employee's attendance, the name search, the login's own record and a punch code's log. */
public class StaffAttendanceTest extends StaffTestBase {

    @Test
    public void allEmployeesThenThePunchesOfOne() {
        MainActivity main = login("hr_attendance", "1544", "2010");
        EmployeeAttendanceList list = tapTile(main, R.id.recyclerView, "Attendance", EmployeeAttendanceList.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The hr_attendance login sees all seven employees, and row 1 is Sanjay Verma, P2019.
        assertEquals(Arrays.asList("Neha Sharma | P2032 | View", "Sanjay Verma | P2019 | View", "Dr. Arvind Mehta | P2041 | View",
                "Ravi Kumar | P2042 | View", "Pooja Yadav | P2043 | View", "Anil Joshi | P2020 | View", "Sunil Das | P2003 | View"), rowTexts(rows));
        rows(rows).get(1).findViewById(R.id.view_atten).performClick();
        EmployeeAttendance punches = next(list, EmployeeAttendance.class);
        // Sanjay's single punch day runs from an evening time to the next morning.
        assertEquals(Collections.singletonList("15-01-2024 | 08:00 PM | 08:04 AM"), rowTexts(punches.findViewById(R.id.recyclerView)));
    }

    @Test
    public void nameSearchListsTheMatchesOrNothing() {
        EmployeeAttendanceList list = tapTile(login("hr_attendance", "1406", "2009"), R.id.recyclerView, "Attendance", EmployeeAttendanceList.class);
        list.findViewById(R.id.rightimage).performClick();
        Attendance_Searching search = next(list, Attendance_Searching.class);
        EditText box = search.findViewById(R.id.edt_tool);
        assertTrue(box.isShown());
        RecyclerView found = search.findViewById(R.id.accounts_recyler);
        box.setText("sha");
        // The search screen may have no adapter until the first result arrives, so the wait checks
        // for null before counting rows.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Neha Sharma | P2032 | View"), rowTexts(found));
        rows(found).get(0).findViewById(R.id.view_atten).performClick();
        // The log screen is opened with the row's punch code in the Punch_Code extra.
        assertEquals("P2032", next(search, EmployeeAttendance.class).getIntent().getStringExtra("Punch_Code"));

        box.setText("zzz");
        View nodata = search.findViewById(R.id.nodata);
        // A query with no match empties the adapter and shows the no-data view, and the test waits
        // for both together.
        waitFor(() -> found.getAdapter().getItemCount() == 0 && nodata.getVisibility() == View.VISIBLE);
    }

    @Test
    public void myRecordIsTheLoginsEmployee() {
        MainActivity main = login("employee", "1013", "2020");
        EmployeeAttendancePunch mine = tapTile(main, R.id.recyclerView, "Attendance", EmployeeAttendancePunch.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        // The employee login 1013 lists only its own employee, Anil Joshi.
        assertEquals(Collections.singletonList("Anil Joshi | P2020 | View"), rowTexts(rows));
        rows(rows).get(0).findViewById(R.id.view_atten).performClick();
        EmployeeAttendance punches = next(mine, EmployeeAttendance.class);
        assertEquals(Collections.singletonList("15-01-2024 | 09:10 AM | 06:05 PM"), rowTexts(punches.findViewById(R.id.recyclerView)));
    }

    @Test
    public void aTypedPunchCodeShowsItsLog() {
        // The punch-code search is built directly, with no login, and the typed code alone picks
        // the log.
        SearchAttendance search = Robolectric.buildActivity(SearchAttendance.class).setup().get();
        ((EditText) search.findViewById(R.id.code)).setText("P2043");
        search.findViewById(R.id.search).performClick();
        EmployeeAttendance log = next(search, EmployeeAttendance.class);
        assertEquals(Collections.singletonList("15-01-2024 | 10:00 AM | 06:00 PM"), rowTexts(log.findViewById(R.id.recyclerView)));
    }
}
