/*
 * Collects an overtime entry through a form whose spinners cascade: choosing a department fetches
 * its sub-departments, choosing a sub-department fetches its designations, and choosing a
 * designation fetches its employees, each through an asynchronous Retrofit call on
 * common_data.service. Each selection listener stores the chosen id in a shared field (suddeptid,
 * desigid, empid, OtShift), looked up in the list that filled that spinner, shifted by one because
 * position 0 is a prompt. Time and date fields are filled by picker dialogs as "hh:mm a" and
 * "dd-MM-yyyy" text. The save button runs validate() and, if it passes, vibrates and sends those
 * fields with MainActivity.user_id through submit_overtime, showing the server's message in a
 * toast. A RecyclerView adapter and view holder are also declared; tapping a row copies its "name"
 * into the name view and its "id" into ptnt.
 */
package com.torreren.criticalpatients.Referral;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OvertimeActivity extends AppCompatActivity {
    /**
     * Supplies the connectivity check and the Retrofit service used by the four network calls in
     * this class.
     */
    Common_data common_data;
    View Snackbarview;
    Button save;
    Toolbar toolbar;
    TextView activityName;
    ImageView rightimage;
    /**
     * Shown only around the sub-department request; it is created non-cancelable, but
     * initProgressDialog makes it cancelable once it is on screen.
     */
    private ProgressDialog pDialog;
    /**
     * Reset to today's date on every tap of a date field and passed as the picker's starting date,
     * so the picker opens on today rather than on the date already in the field.
     */
    int mYear, mMonth, mDay;
    EditText start_time, end_time, startdate, enddate;
    TextView name;
    Spinner department, sub_dept, designation, employeename, ot_Shift;
    /**
     * Department spinner position sent as text to the sub-department request: 1 for CLINICAL, 2
     * for NON-CLINICAL, 3 for OTHER.
     */
    int deptid;
    OnCallAdapter adapter;

    String[] dept_id = {"1", "2", "3"};

    /**
     * Sub-department rows from the last accepted response; row i here is shown at sub_dept
     * position i + 1, because emp_list starts with a prompt.
     */
    public List<SubdeptModel.Response> emplist = new ArrayList<>();
    /**
     * Labels shown in sub_dept; element 0 is the prompt, so it is never empty once loaded.
     */
    List<String> emp_list = new ArrayList<>();


    /**
     * Labels for the designation and employee spinners, each starting with its prompt so that
     * positions line up with surgerylist and desigemplist shifted by one.
     */
    List<String> surgery_list = new ArrayList<>();
    List<String> desigemp_list = new ArrayList<>();
    public List<DeisgModel.Response> surgerylist = new ArrayList<>();
    public List<DeisgempModel.Response> desigemplist = new ArrayList<>();
    LinearLayout surgerylayout;
    String time;
    String ptnt;
    /**
     * Ids of the current cascade selections; an empty string means nothing is chosen at that
     * level.
     */
    String suddeptid, desigid, empid;
    /**
     * Holds the shift label itself (for example "EVENING"), not a position or id.
     */
    String OtShift;

    ArrayList<HashMap<String, String>> patientlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_form);


        common_data = new Common_data(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        activityName = findViewById(R.id.activityName);
        rightimage = findViewById(R.id.rightimage);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        // The back arrow runs the normal back handling, which finishes this screen without saving.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        pDialog = new ProgressDialog(this);
        // Keeps the dialog from being dismissed by back or an outside touch until
        // initProgressDialog changes this.
        pDialog.setCancelable(false);

        department = findViewById(R.id.department);
        sub_dept = findViewById(R.id.sub_dept);
        designation = findViewById(R.id.designation);
        employeename = findViewById(R.id.employeename);
        ot_Shift = findViewById(R.id.otshift);
        start_time = findViewById(R.id.start_time);
        end_time = findViewById(R.id.end_time);
        startdate = findViewById(R.id.startdate);
        enddate = findViewById(R.id.enddate);
        name = findViewById(R.id.name);

        save = findViewById(R.id.save);


        // The ids come from the fields set by the spinner listeners, while the dates and times are
        // sent exactly as the text fields display them.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {

                    vibrate();
                    SaveData(MainActivity.user_id, suddeptid, desigid, empid, OtShift,
                            startdate.getText().toString(), enddate.getText().toString(), start_time.getText().toString(), end_time.getText().toString());
                }
            }
        });


        // The order of this list sets the id sent to the server, because the department listener
        // sends the selected position itself: CLINICAL gives "1", OTHER gives "3".
        List<String> department_list = new ArrayList<>();
        department_list.add("Select Department");
        department_list.add("CLINICAL");
        department_list.add("NON-CLINICAL");
        department_list.add("OTHER");


        ArrayAdapter<String> deptospinnerArrayAdapter = new ArrayAdapter<String>(OvertimeActivity.this,
                android.R.layout.simple_spinner_item, department_list);
        deptospinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        department.setAdapter(deptospinnerArrayAdapter);
        department.setSelection(0);

        // The shift listener sends the selected label text, so these strings are what the server
        // receives.
        List<String> shift_list = new ArrayList<>();
        shift_list.add("Select OT Shift");
        shift_list.add("MORNING");
        shift_list.add("EVENING");
        shift_list.add("NIGHT");

        ArrayAdapter<String> deptBospinnerArrayAdapter = new ArrayAdapter<String>(OvertimeActivity.this,
                android.R.layout.simple_spinner_item, shift_list);
        deptBospinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ot_Shift.setAdapter(deptBospinnerArrayAdapter);
        ot_Shift.setSelection(0);

        Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        // Twelve-hour format with an AM/PM marker; a current time of 14:05 is shown as "02:05 PM".
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        String time = dateFormat.format(c.getTime());

        // Both time fields start filled, so validate's checks on them pass unless the text is
        // cleared.
        start_time.setText(time);
        end_time.setText(time);
        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens at the current time, not at the time already in the
                // field.
                Calendar mcurrentTime = Calendar.getInstance();
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                final int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // The field is updated only when the picker view is on screen as the
                        // callback runs.
                        if (view.isShown()) {
                            Calendar datetime = Calendar.getInstance();
                            datetime.set(Calendar.HOUR_OF_DAY, hour);
                            datetime.set(Calendar.MINUTE, minute);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
                            String time = dateFormat.format(datetime.getTime());
                            start_time.setText(time);

                        }
                    }
                };
                // The last argument false makes the picker use a 12-hour clock with AM/PM,
                // matching the "hh:mm a" text it writes.
                TimePickerDialog timePickerDialog = new TimePickerDialog(OvertimeActivity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, timeListener, hour, minute, false);
                timePickerDialog.setTitle("Select Time:");
                // A transparent window background leaves only the Holo dialog's own drawing
                // visible.
                timePickerDialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                timePickerDialog.show();
            }
        });

        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                final int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        if (view.isShown()) {
                            Calendar datetime = Calendar.getInstance();
                            datetime.set(Calendar.HOUR_OF_DAY, hour);
                            datetime.set(Calendar.MINUTE, minute);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
                            String time = dateFormat.format(datetime.getTime());
                            end_time.setText(time);

                        }
                    }
                };
                // Same flow as the start-time picker, but writes to end_time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(OvertimeActivity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, timeListener, hour, minute, false);
                timePickerDialog.setTitle("Select Time:");
                timePickerDialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                timePickerDialog.show();
            }
        });

        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(OvertimeActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Calendar newDate = Calendar.getInstance();
                                // Only the date part is set and formatted, so the time of day left
                                // in newDate has no effect; monthOfYear is zero-based as in
                                // Calendar, so 5 March arrives as month 2 and is written as
                                // "05-03-" followed by the four-digit year.
                                newDate.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
                                startdate.setText(dateFormatter.format(newDate.getTime()));
                            }
                        }, mYear, mMonth, mDay);
                // Hides the calendar grid so the dialog shows only the day, month and year fields.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.show();
            }
        });

        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Mirrors the start-date picker but fills enddate.
                DatePickerDialog datePickerDialog = new DatePickerDialog(OvertimeActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Calendar newDate = Calendar.getInstance();
                                newDate.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
                                enddate.setText(dateFormatter.format(newDate.getTime()));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.show();
            }
        });


        department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is "Select Department", which sends no request and leaves the
                // sub-department spinner as it is.
                if (position > 0) {
                    deptid = department.getSelectedItemPosition();
                    SubdepcallApi(String.valueOf(deptid));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Clearing all three ids first means a new sub-department never keeps a designation or
        // employee id picked under the previous one.
        sub_dept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                suddeptid = "";
                desigid = "";
                empid = "";

                if (position > 0) {
                    // The spinner position is one ahead of the list because of the prompt:
                    // position 2 reads emplist.get(1).
                    suddeptid = emplist.get(position - 1).getDep_id();
                    desigcallApi(suddeptid);

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Only desigid is cleared here; empid keeps its value until the employee spinner reports a
        // new selection.
        designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                desigid = "";

                if (position > 0) {
                    // As with sub-departments, position 1 maps to surgerylist.get(0).
                    desigid = surgerylist.get(position - 1).getDesig_id();
                    empcallApi(desigid);

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        employeename.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Choosing the prompt at position 0 leaves empid empty.
                empid = "";

                if (position > 0) {
                    empid = desigemplist.get(position - 1).getEmp_id();


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ot_Shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Position 0 is "Select OT Shift" and leaves OtShift empty; position 3 stores
                // "NIGHT".
                OtShift = "";

                if (position > 0) {
                    OtShift = ot_Shift.getSelectedItem().toString();


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and returns false;
     * true is returned only when both times, the start date and desigid are all non-empty.
     */
    private boolean validate() {
        if (start_time.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Patient name", Toast.LENGTH_SHORT).show();
            return false;

        } else if (end_time.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Registration No.", Toast.LENGTH_SHORT).show();
            return false;

        } else if (startdate.getText().toString().equals("")) {
            Toast.makeText(this, "Please Select Date", Toast.LENGTH_SHORT).show();
            return false;

        } else if (desigid == null || desigid.length() == 0) {
            Toast.makeText(this, "Please Select Surgery", Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }

    /**
     * Called only after validate passes, just before the save request is queued.
     */
    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        v.vibrate(100);
    }

    /**
     * The isShowing guard avoids showing the dialog twice; setting it cancelable after it appears
     * lets back dismiss it while the request is still running.
     */
    private void initProgressDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    /**
     * Can be called any number of times; it dismisses only a dialog that is showing.
     */
    private void stopProgressDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity is torn down keeps the dialog from outliving the window
        // it belongs to.
        stopProgressDialog();
        super.onDestroy();
    }

    private void SubdepcallApi(String deptid) {
        // When the check reports no connection, the method returns without a request, a dialog or
        // a toast.
        if (common_data.isOnline(Snackbarview)) {
            initProgressDialog();
            // The same fixed first argument is sent on each of the four requests in this class,
            // and the department position is passed as its text.
            common_data.service.getsubdepartment("1234", deptid).enqueue(new Callback<SubdeptModel>() {
                @Override
                public void onResponse(@NonNull Call<SubdeptModel> call, @NonNull Response<SubdeptModel> response) {
                    stopProgressDialog();
                    // A non-2xx response only dismisses the dialog and leaves the sub-department
                    // spinner with its previous items.
                    if (response.isSuccessful()) {

                        SubdeptModel subdeptModel = response.body();
                        // The dialog is dismissed on every response and in onFailure.
                        if (subdeptModel.getStatus().equals("1")) {
                            loaddataTosearch(subdeptModel);

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SubdeptModel> call, @NonNull Throwable t) {
                    stopProgressDialog();
                }
            });
        }
    }


    //load data to search in spinner
    private void loaddataTosearch(SubdeptModel bankModel) {
        // Clears and refills the label list, replaces emplist with the response's list, and sets a
        // fresh adapter starting at the prompt, so labels and lookup rows stay aligned one for
        // one.
        emp_list.clear();
        emp_list.add("Select Sub Deparment");
        // The response list itself is kept, so the sub-department listener reads ids from the same
        // rows the labels were built from.
        emplist = bankModel.getResponse();
        for (int i = 0; i < emplist.size(); i++) {
            emp_list.add(emplist.get(i).getDep_name());
        }
        ArrayAdapter<String> deptospinnerArrayAdapter = new ArrayAdapter<String>(OvertimeActivity.this,
                android.R.layout.simple_spinner_item, emp_list);
        deptospinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sub_dept.setAdapter(deptospinnerArrayAdapter);
        sub_dept.setSelection(0);
    }


    private void desigcallApi(String deptid) {
        // There is no progress dialog or connectivity check here. On failure the designation
        // spinner is reset to its prompt. A status other than "1" keeps its previous items.
        common_data.service.getdesignation("1234", deptid).enqueue(new Callback<DeisgModel>() {
            @Override
            public void onResponse(@NonNull Call<DeisgModel> call, @NonNull Response<DeisgModel> response) {
                // A non-2xx response, like a status other than "1", leaves the designation spinner
                // unchanged.
                if (response.isSuccessful()) {
                    DeisgModel subdeptModel = response.body();
                    if (subdeptModel.getStatus().equals("1")) {
                        loaddataTosursearch(subdeptModel);

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeisgModel> call, @NonNull Throwable t) {
                Toast.makeText(OvertimeActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                // Emptying desigid and surgerylist together with the labels keeps the spinner and
                // lookup list aligned, with only the prompt left.
                desigid = "";
                surgerylist = new ArrayList<>();
                surgery_list.clear();
                surgery_list.add("Select Designation");
                ArrayAdapter<String> surgeryspinnerArrayAdapter = new ArrayAdapter<String>(OvertimeActivity.this,
                        android.R.layout.simple_spinner_item, surgery_list);
                surgeryspinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                designation.setAdapter(surgeryspinnerArrayAdapter);
            }
        });
    }

    //load data to search in spinner
    private void loaddataTosursearch(DeisgModel bankModel) {
        // Same rebuild as loaddataTosearch, applied to the designation spinner and surgerylist.
        surgery_list.clear();
        surgery_list.add("Select Designation");
        surgerylist = bankModel.getResponse();
        for (int i = 0; i < surgerylist.size(); i++) {
            surgery_list.add(surgerylist.get(i).getDesig_name());
        }
        ArrayAdapter<String> surgeryspinnerArrayAdapter = new ArrayAdapter<String>(OvertimeActivity.this,
                android.R.layout.simple_spinner_item, surgery_list);
        surgeryspinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        designation.setAdapter(surgeryspinnerArrayAdapter);
        designation.setSelection(0);
    }


    private void empcallApi(String surid) {

        // There is no progress dialog or connectivity check here. On failure the employee
        // spinner is reset to its prompt. A status other than "1" keeps its previous items.
        common_data.service.desigwiseemp("1234", surid).enqueue(new Callback<DeisgempModel>() {
            @Override
            public void onResponse(@NonNull Call<DeisgempModel> call, @NonNull Response<DeisgempModel> response) {
                if (response.isSuccessful()) {
                    DeisgempModel deisgempModel = response.body();
                    if (deisgempModel.getStatus().equals("1")) {
                        loaddataToempsearch(deisgempModel);


                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeisgempModel> call, @NonNull Throwable t) {
                Toast.makeText(OvertimeActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                // Resets empid and desigemplist along with the labels, so the employee spinner
                // holds only its prompt and no employee id is left.
                empid = "";
                desigemplist = new ArrayList<>();
                desigemp_list.clear();
                desigemp_list.add("Select Employee");
                ArrayAdapter<String> patientspinnerArrayAdapter = new ArrayAdapter<String>(OvertimeActivity.this,
                        android.R.layout.simple_spinner_item, desigemp_list);
                patientspinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                employeename.setAdapter(patientspinnerArrayAdapter);

            }
        });
    }

    //load data to search in spinner
    private void loaddataToempsearch(DeisgempModel patientModel) {
        // Same rebuild as the other loaders, for the employee spinner and desigemplist.
        desigemp_list.clear();
        desigemp_list.add("Select Employee");
        desigemplist = patientModel.getResponse();
        for (int i = 0; i < desigemplist.size(); i++) {
            desigemp_list.add(desigemplist.get(i).getEmp_name());
        }
        ArrayAdapter<String> patientspinnerArrayAdapter = new ArrayAdapter<String>(OvertimeActivity.this,
                android.R.layout.simple_spinner_item, desigemp_list);
        patientspinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        employeename.setAdapter(patientspinnerArrayAdapter);
        employeename.setSelection(0);
    }


    private void SaveData(String userid, String Subdept_id, String Desig_id, String Emp_id, String Ot,
                          String Startdate, String Enddate, String Starttime, String Endtime) {

        // Each argument is printed to standard output before the request is queued.
        System.out.println("userid " + userid);
        System.out.println("Subdept_id " + Subdept_id);
        System.out.println("Desig_id " + Desig_id);
        System.out.println("Emp_id " + Emp_id);
        System.out.println("Ot " + Ot);
        System.out.println("Startdate " + Startdate);
        System.out.println("Enddate " + Enddate);
        System.out.println("Starttime " + Starttime);
        System.out.println("Endtime " + Endtime);

        // No progress dialog is shown and the form is not cleared, so the screen stays open with
        // its values after sending.
        common_data.service.submit_overtime("1234", userid, Subdept_id, Desig_id, Emp_id, Ot,
                Startdate, Enddate, Starttime, Endtime).enqueue(new Callback<OnCallSubmitModel>() {
            @Override
            public void onResponse(@NonNull Call<OnCallSubmitModel> call, @NonNull Response<OnCallSubmitModel> response) {
                if (response.isSuccessful()) {
                    OnCallSubmitModel onCallSubmitModel = response.body();
                    // Both branches show the server's message, so the user sees the same kind of
                    // toast whether the status is "1" or not; the "" + concatenation turns a null
                    // message into the text "null".
                    if (onCallSubmitModel.getStatus().equals("1")) {
                        Toast.makeText(OvertimeActivity.this, "" + onCallSubmitModel.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OvertimeActivity.this, "" + onCallSubmitModel.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<OnCallSubmitModel> call, @NonNull Throwable t) {
                // Network or parsing failures show a fixed "Failed" toast; a non-2xx response
                // shows no toast at all.
                Toast.makeText(OvertimeActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds each map's "name" to a row label; tapping a row copies that name into the name view
     * and its "id" into ptnt.
     */
    private class OnCallAdapter extends RecyclerView.Adapter<Viewholder> {
        private Context context;
        private ArrayList<HashMap<String, String>> acntdta;
        protected int data;

        public OnCallAdapter(Context context, ArrayList<HashMap<String, String>> acntdta, int data) {
            this.acntdta = acntdta;
            this.context = context;
            this.data = data;

        }

        @Override
        public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_adap, parent, false);
            return new Viewholder(v);
        }

        @Override
        public void onBindViewHolder(Viewholder holder, int position) {
            // Visibility is set on every bind, so a recycled holder always shows its row.
            holder.lablay.setVisibility(View.VISIBLE);
            holder.label.setText(acntdta.get(position).get("name"));
            holder.lablay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler uses the position captured when the row was bound to read
                    // the map.
                    name.setText(acntdta.get(position).get("name"));
                    ptnt = acntdta.get(position).get("id");
                    System.out.println("tttttttttttt"+ptnt);
                }
            });


        }

        @Override
        public int getItemCount() {
            // One row per map in the list passed to the constructor.
            return acntdta.size();
        }


    }

    /**
     * Looks up the label and its container once per row view, so binding does not search the view
     * tree again.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView label;
        LinearLayout lablay;

        public Viewholder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            lablay = itemView.findViewById(R.id.lablay);
        }
    }


}
