/*
 * Reads the designation and employee ids from the launching intent and shows the employee id. It
 * then fetches that designation's shifts into a spinner whose first row is a prompt. Picking a row
 * stores the matching shift id in shift_id, and the two date fields are filled from a date picker.
 * Save checks the shift, the start date and the end date in that order, then posts the allotment
 * with MainActivity.user_id and closes the screen when the reply status is "1". The progress
 * dialog is shown before each request and hidden in every callback and in onDestroy.
 */
package com.torreren.criticalpatients.Referral;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Allots a shift to the employee that ShiftAllotment / BloodShiftAllotment pass ("emp_id"), from
 * the shifts of that employee's designation ("desig_id"), between two picked dates.
 */
public class AddShiftAllotment extends AppCompatActivity {
    Toolbar toolbar;
    TextView empCode;
    Spinner shift;
    EditText startdate, enddate;
    Button save;
    Common_data common_data;
    ProgressDialog pDialog;
    String desig_id, emp_id;
    /**
     * Empty means no shift is chosen, and save refuses to send while it is empty; only the spinner
     * listener sets it.
     */
    String shift_id = "";
    /**
     * Reset from today's date each time a picker opens and used only as the picker's starting day.
     */
    int mYear, mMonth, mDay;
    /**
     * The server's shifts in spinner order but without the prompt row; loaddataTosearch replaces
     * the whole list on each load.
     */
    public List<ShiftModel.Response> shiftlist = new ArrayList<>();
    /**
     * Spinner labels with "Select Shift" at index 0, so label i always belongs to shiftlist.get(i
     * - 1).
     */
    List<String> shift_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shift_allotment);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Add Shift");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Not cancelable when created, but showDialog makes it cancelable once it has been shown.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        pDialog.setCancelable(false);
        common_data = new Common_data(this);

        // Both extras are null if the launcher did not pass them; emp_id goes unchanged to the
        // label and to the save request.
        desig_id = getIntent().getStringExtra("desig_id");
        emp_id = getIntent().getStringExtra("emp_id");

        empCode = findViewById(R.id.empCode);
        shift = findViewById(R.id.shift);
        startdate = findViewById(R.id.startdate);
        enddate = findViewById(R.id.enddate);
        save = findViewById(R.id.save);
        empCode.setText(emp_id);

        startdate.setOnClickListener(view -> pickDate(startdate));
        enddate.setOnClickListener(view -> pickDate(enddate));

        shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reset first so that choosing the prompt again clears an earlier pick: selecting
                // row 2 and then row 0 leaves shift_id empty.
                shift_id = "";
                // shift_list has the prompt at 0, shiftlist does not.
                if (i > 0) {
                    shift_id = shiftlist.get(i - 1).getShift_id();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        save.setOnClickListener(view -> {
            // Only the first failing check is toasted, so with no shift and no dates the user sees
            // just "Please select shift !".
            if (shift_id == null || shift_id.length() == 0) {
                Toast.makeText(AddShiftAllotment.this, "Please select shift !", Toast.LENGTH_SHORT).show();
            } else if (startdate.getText().toString().length() == 0) {
                Toast.makeText(AddShiftAllotment.this, "Please select from date !", Toast.LENGTH_SHORT).show();
            } else if (enddate.getText().toString().length() == 0) {
                Toast.makeText(AddShiftAllotment.this, "Please select to date !", Toast.LENGTH_SHORT).show();
            } else {
                SaveData(emp_id, shift_id, startdate.getText().toString(), enddate.getText().toString(), MainActivity.user_id);
            }
        });

        // Shown before the first request; ShiftcallApi's callbacks hide it on both success and
        // failure.
        showDialog();
        ShiftcallApi(desig_id);
    }

    /**
     * Opens on today's date and writes the picked day into the field as dd-MM-yyyy.
     */
    private void pickDate(final EditText field) {
        // The picker always opens on today, not on the date already in the field.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(AddShiftAllotment.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // monthOfYear is zero-based, as Calendar expects, so it needs no
                        // adjustment: day 5 with monthOfYear 2 is written as "05-03-" followed by
                        // the four-digit year.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        // Formats with the device's default locale; only the date part of newDate
                        // reaches the text.
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
                        field.setText(dateFormatter.format(newDate.getTime()));
                    }
                }, mYear, mMonth, mDay);
        // Hides the calendar beside the spinner-style pickers.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.show();
    }

    private void ShiftcallApi(String desigid) {
        common_data.service.get_shift_outside("1234", desigid).enqueue(new Callback<ShiftModel>() {
            @Override
            public void onResponse(@NonNull Call<ShiftModel> call, @NonNull Response<ShiftModel> response) {
                hideDialog();
                // On a non-2xx reply the dialog is hidden and nothing else changes, so the spinner
                // keeps whatever it held before.
                if (response.isSuccessful()) {
                    ShiftModel profileData = response.body();
                    // The status is compared as the text "1"; any other value, or an empty body,
                    // shows "No shift found !" and leaves the spinner unchanged.
                    if (profileData != null && profileData.getStatus().equals("1")) {
                        loaddataTosearch(profileData);
                    } else {
                        Toast.makeText(AddShiftAllotment.this, "No shift found !", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ShiftModel> call, @NonNull Throwable t) {
                hideDialog();
                Toast.makeText(AddShiftAllotment.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds the shift spinner: prompt first, then shift names in server order.
     */
    private void loaddataTosearch(ShiftModel profileData) {
        // Cleared before adding so that a repeat load does not duplicate labels.
        shift_list.clear();
        shift_list.add("Select Shift");
        shiftlist = profileData.getResponse();
        for (int i = 0; i < shiftlist.size(); i++) {
            shift_list.add(shiftlist.get(i).getShift_name());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(AddShiftAllotment.this, android.R.layout.simple_spinner_item, shift_list);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shift.setAdapter(spinnerAdapter);
        // Showing the prompt makes the listener fire with row 0, which empties shift_id again.
        shift.setSelection(0);
    }

    private void SaveData(String empid, String shiftid, String fromdate, String todate, String userid) {
        // Shown again because the dialog from the first load was hidden in its callback.
        showDialog();
        common_data.service.insert_outside_shift("1234", empid, shiftid, fromdate, todate, userid).enqueue(new Callback<ShiftAllotedModel>() {
            @Override
            public void onResponse(@NonNull Call<ShiftAllotedModel> call, @NonNull Response<ShiftAllotedModel> response) {
                hideDialog();
                if (response.isSuccessful()) {
                    ShiftAllotedModel gdmodel = response.body();
                    if (gdmodel != null) {
                        // The server message is toasted whatever the status; only status "1"
                        // closes the screen.
                        Toast.makeText(AddShiftAllotment.this, "" + gdmodel.getMessage(), Toast.LENGTH_SHORT).show();
                        if (gdmodel.getStatus().equals("1")) {
                            finish();
                        }
                    }
                } else {
                    // On an HTTP error the toast shows the HTTP status message instead of a server
                    // message.
                    Toast.makeText(AddShiftAllotment.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ShiftAllotedModel> call, @NonNull Throwable t) {
                hideDialog();
                Toast.makeText(AddShiftAllotment.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        // Set after show, so any dialog shown through here can be dismissed with back, unlike the
        // creation setting.
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Hidden before the activity is destroyed so the dialog is not left attached to a finished
        // window.
        hideDialog();
        super.onDestroy();
    }
}
