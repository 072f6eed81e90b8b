/*
 * Robolectric tests that build two Hr screens directly rather than reaching them through a tile.
 * One test checks that `AttendanceDetails` lists fixed rows that open `SingleAttendanceDetails`.
 * The other checks that `SearchEmployee` writes a date chosen in its picker into the date field.
 */
package com.torreren.criticalpatients.staff;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;

import com.torreren.criticalpatients.Hr.Activitys.AttendanceDetails;
import com.torreren.criticalpatients.Hr.Activitys.SearchEmployee;
import com.torreren.criticalpatients.Hr.Activitys.SingleAttendanceDetails;
import com.torreren.criticalpatients.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Job 10: the Hr screens that nothing in the app starts, as their code stands. */
public class StaffHrScreensTest extends StaffTestBase {

    @Test
    public void attendanceDetailsRowsOpenTheSingleDetails() {
        AttendanceDetails details = Robolectric.buildActivity(AttendanceDetails.class).setup().get();
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        // Six identical rows are shown, each reading 12345.
        assertEquals(Collections.nCopies(6, "12345 | View"), rowTexts(rows));
        rows(rows).get(2).findViewById(R.id.mView).performClick();
        next(details, SingleAttendanceDetails.class);
    }

    @Test
    public void searchEmployeeWritesThePickedDate() {
        SearchEmployee search = Robolectric.buildActivity(SearchEmployee.class).setup().get();
        EditText date = search.findViewById(R.id.mDate);
        // The picker opens on a touch-down event rather than a click, so a raw ACTION_DOWN is
        // dispatched to the field.
        date.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> date.getText().length() > 0);
        // Months in the picker count from 0, so month 2 is March. The field writes day, month and
        // year without zero padding.
        assertEquals("5-3-2024", date.getText().toString());
    }
}
