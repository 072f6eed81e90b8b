/*
 * Lets the user pick a date for an employee search. Touching the date field opens a
 * DatePickerDialog, and the chosen date is written back into the field as day-month-year.
 * initObject records today's year, month and day, which the dialog uses as its starting selection.
 * The dialog goes through the activity's managed-dialog calls, showDialog and onCreateDialog,
 * keyed by the id 333.
 */
package com.torreren.criticalpatients.Hr.Activitys;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.Calendar;

public class SearchEmployee extends AppCompatActivity implements View.OnTouchListener {

    int mYear;
    int mMonth;
    int mDay;
    Calendar newCalendar;
    Common_data common_data;
    TextInputEditText mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_employee);
        initView();
        initObject();
        setInitListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setInitListener() {

        mDate.setOnTouchListener(this);
    }

    private void initView() {
        mDate = findViewById(R.id.mDate);
    }

    private void initObject() {
        newCalendar = Calendar.getInstance();
        mYear = newCalendar.get(Calendar.YEAR);
        mMonth = newCalendar.get(Calendar.MONTH);
        mDay = newCalendar.get(Calendar.DAY_OF_MONTH);
        common_data = new Common_data(this);
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 333 yields a dialog and any other id gets null. Managed dialogs are created once
        // per id and reused, so later openings show the same instance.
        if (id == 333)
            return new DatePickerDialog(this, onDateSetListener, mYear, mMonth, mDay);
        return null;
    }

    DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months count from 0, so month index 8 is shown as 9. There is no zero
            // padding, so day 5 of that month becomes "5-9-" followed by the year.
            mDate.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        showDialog(333);
        // Returning false leaves the touch unconsumed, so the field still receives it. onTouch
        // runs for each touch event rather than once per tap, so showDialog can be called several
        // times in one gesture.
        return false;
    }
}
