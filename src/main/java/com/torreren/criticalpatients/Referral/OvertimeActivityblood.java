/*
 * An Android screen for recording an overtime entry. Picking a department from a fixed list starts
 * a chain of network lookups that fill the sub-department, designation and employee spinners in
 * turn. Each spinner's selection listener stores the chosen row's id in a String field, reading
 * the matching response list at position minus one because position 0 always holds a prompt. Each
 * lookup runs a Retrofit call through common_data.service and, when the status is "1", rebuilds
 * the next spinner's adapter. The save button runs validate, vibrates, and submits the stored ids
 * with the text of the two date and two time fields.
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
import retrofit2.Response;

/**
 * Builds its whole form in onCreate; the lookup methods and SaveData run only from the listeners
 * that onCreate attaches.
 */
public class OvertimeActivityblood extends AppCompatActivity{


    /**
     * Passed to common_data.isOnline before the sub-department lookup; nothing in this class
     * assigns it.
     */
    View Snackbarview;
    Common_data common_data;
    private ProgressDialog pDialog;

    EditText enddate, startdate,start_time,end_time;
    Spinner department, designation, employeename, sub_dept, ot_Shift;


    /**
     * Rows from the last sub-department lookup; row i is shown at spinner position i+1 because
     * emp_list starts with a prompt.
     */
    public List<SubdeptModel.Response> emplist = new ArrayList<>();
    /**
     * Rows from the last designation lookup, read by the designation listener at position minus
     * one.
     */
    public List<DeisgModel.Response> surgerylist = new ArrayList<>();
    /**
     * Rows from the last employee lookup, read by the employee listener at position minus one.
     */
    public List<DeisgempModel.Response> desigemplist = new ArrayList<>();


    /**
     * Display labels for the three dynamic spinners, each rebuilt with its prompt at index 0
     * before the names are added.
     */
    List<String> emp_list = new ArrayList<>();
    List<String> surgery_list = new ArrayList<>();
    List<String> desigemp_list = new ArrayList<>();

    /**
     * Holds the department spinner position (1 to 3), which is sent as the department id. For
     * example, "NON-CLINICAL" at position 2 is sent as "2".
     */
    int deptid;
    String[] dept_id={"1","2","3"};

    /**
     * Ids chosen in the spinners. They are null before any selection and are reset to the empty
     * string when a listener sees the prompt row.
     */
    String suddeptid, desigid, empid,OtShift,time;
    Toolbar toolbar;
    TextView activityName,name;
    ImageView rightimage;
    Button save;

    OnCallAdapter adapter;
    LinearLayout surgerylayout;
    /**
     * Overwritten with today's date each time a date field is tapped, and used as the picker's
     * starting date.
     */
    int mYear, mMonth, mDay;

    /**
     * Set to the "id" of the row tapped in OnCallAdapter.
     */
    String ptnt;
    ArrayList<HashMap<String, String>> patientlist=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_form);

        common_data = new Common_data(OvertimeActivityblood.this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        activityName = findViewById(R.id.activityName);
        rightimage = findViewById(R.id.rightimage);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Starts non-cancelable; initProgressDialog switches it to cancelable once it is shown.
        pDialog = new ProgressDialog(OvertimeActivityblood.this);
        pDialog.setCancelable(false);

        department = findViewById(R.id.department);
        sub_dept = findViewById(R.id.sub_dept);
        designation = findViewById(R.id.designation);
        employeename = findViewById(R.id.employeename);
        ot_Shift=findViewById(R.id.otshift);
        start_time=findViewById(R.id.start_time);
        end_time=findViewById(R.id.end_time);
        startdate = findViewById(R.id.startdate);
        enddate = findViewById(R.id.enddate);
        name = findViewById(R.id.name);
        save = findViewById(R.id.save);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()){
                    vibrate();

                    // validate checks only desigid among the ids, so the sub-department, employee
                    // and shift values may be empty strings here.
                    SaveData(MainActivity.user_id,suddeptid,desigid,empid,OtShift,startdate.getText().toString(),enddate.getText().toString(),start_time.getText().toString(),end_time.getText().toString());

                }
            }
        });

        // Fixed list. Its index doubles as the department id that the lookup sends.
        final List<String> dept_list = new ArrayList<>();
        dept_list.add("Select Department");
        dept_list.add("CLINICAL");
        dept_list.add("NON-CLINICAL");
        dept_list.add("OTHER");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dept_list);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        department.setAdapter(dataAdapter1);
        department.setSelection(0);

        // OtShift receives the label text itself, for example "EVENING", not an index.
        final List<String> ot_list = new ArrayList<>();
        ot_list.add("Select OT Shift");
        ot_list.add("MORNING");
        ot_list.add("EVENING");
        ot_list.add("NIGHT");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ot_list);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ot_Shift.setAdapter(dataAdapter2);
        ot_Shift.setSelection(0);



        final Calendar c = Calendar.getInstance();

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // Both time fields are prefilled with the current time in 12-hour form, so an hour of 14
        // and a minute of 5 show as "02:05 PM". The empty-text checks in validate therefore pass
        // unless the field is cleared.
        String currenttime = new SimpleDateFormat("hh:mm a").format(c.getTime());
        start_time.setText(currenttime);
        end_time.setText(currenttime);




        // Each tap opens a picker set to the current time, not to the time already in the field.
        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();

                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);


                TimePickerDialog.OnTimeSetListener myTimeListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // The field is written only while the picker view is shown on screen.
                        if (view.isShown()) {
                            Calendar c = Calendar.getInstance();
                            // Only the hour and minute are replaced, so the formatted text depends
                            // on the picked values alone.
                            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            c.set(Calendar.MINUTE, minute);
                            String currenttime = new SimpleDateFormat("hh:mm a").format(c.getTime());
                            start_time.setText(currenttime);


                        }
                    }

                };
                // The final false argument selects a 12-hour picker, which matches the "hh:mm a"
                // format used for the text.
                final TimePickerDialog timePickerDialog = new TimePickerDialog(OvertimeActivityblood.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                        myTimeListener, hour, minute, false);

                timePickerDialog.setTitle("Select Time:");
                timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                timePickerDialog.show();
            }
        });

        // Same flow as start_time, writing into end_time.
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();

                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);


                TimePickerDialog.OnTimeSetListener myTimeListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (view.isShown()) {
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            c.set(Calendar.MINUTE, minute);
                            String currenttime = new SimpleDateFormat("hh:mm a").format(c.getTime());
                            end_time.setText(currenttime);


                        }
                    }

                };
                final TimePickerDialog timePickerDialog = new TimePickerDialog(OvertimeActivityblood.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                        myTimeListener, hour, minute, false);

                timePickerDialog.setTitle("Select Time:");
                timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                timePickerDialog.show();
            }
        });

        // Opens on today's date, not on the date already in the field.
        startdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(OvertimeActivityblood.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                Calendar calendar = Calendar.getInstance();
                                // monthOfYear is zero-based, and the format adds one. Day 5 with
                                // month index 2 is written as "05-03-" followed by the year.
                                calendar.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                startdate.setText(dateFormat.format(calendar.getTime()));
                            }
                        }, mYear, mMonth, mDay);
                // Hides the calendar grid so that only the date spinners are shown.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);

                datePickerDialog.show();
            }
        });

        // Same flow as startdate, writing into enddate.
        enddate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(OvertimeActivityblood.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                enddate.setText(dateFormat.format(calendar.getTime()));
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);

                datePickerDialog.show();
            }
        });

        department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The prompt row at position 0 triggers no lookup, so any spinners already filled
                // below it keep their contents.
                if (position>0){
                    deptid = department.getSelectedItemPosition();

                    SubdepcallApi(String.valueOf(deptid));
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        // Runs both when the user picks a row and when a newly built adapter is selected at
        // position 0.
        sub_dept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Clears the downstream ids and adapters so that choices made under a previous
                // sub-department cannot be submitted with the new one.
                suddeptid="";
                desigid="";
                empid="";
                designation.setAdapter(null);
                employeename.setAdapter(null);

                if (position>0){
                    // Position 3, for example, reads emplist.get(2), since the prompt takes
                    // position 0.
                    suddeptid = emplist.get(position-1).getDep_id();
                    desigcallApi(suddeptid);
                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Resets only desigid; empid keeps whatever the employee listener last stored.
                desigid="";
                if (position>0){
                    desigid = surgerylist.get(position-1).getDesig_id();
                    empcallApi(desigid);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        employeename.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                empid="";
                if (position>0){
                    // Reads the employee row at position minus one, matching the prompt offset in
                    // desigemp_list.
                    empid = desigemplist.get(position-1).getEmp_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        ot_Shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                OtShift="";
                if (position>0){
                    // Stores the visible label of the chosen shift.
                    OtShift = ot_Shift.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. Only the two
     * time fields, startdate and desigid are checked; enddate, the shift, the sub-department and
     * the employee are not.
     */
    private boolean validate() {

        if (start_time.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Patient name", Toast.LENGTH_SHORT).show();
            return false;
        }else if (end_time.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Registration No.", Toast.LENGTH_SHORT).show();
            return false;
        }else if (startdate.getText().toString().equals("")) {
            Toast.makeText(this, "Please Select Date", Toast.LENGTH_SHORT).show();
            return false;
        }else if (desigid == null || desigid.length()==0) {
            Toast.makeText(this, "Please Select Surgery", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }





    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 100 ms vibration given as feedback before the save request is sent.
        v.vibrate(100);
    }

    /**
     * Shows the dialog only if it is not already showing, then lets the user cancel it while a
     * request is pending.
     */
    private void initProgressDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    /**
     * Safe to call repeatedly, because it dismisses only a dialog that is showing.
     */
    private void stopProgressDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity goes away, so it is not left attached to a
        // destroyed window.
        stopProgressDialog();
        super.onDestroy();
    }

    /**
     * Holds the label and its container from the voucher_adap row layout.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        TextView label;
        LinearLayout lablay;

        public Viewholder(View itemView) {
            super(itemView);
            label  = itemView.findViewById(R.id.label);
            lablay  = itemView.findViewById(R.id.lablay);

        }
    }

    /**
     * Binds a list of maps that use the keys "name" and "id". Tapping a row copies its name into
     * the name TextView and its id into ptnt.
     */
    private class OnCallAdapter extends RecyclerView.Adapter<OvertimeActivityblood.Viewholder> {

        private ArrayList<HashMap<String,String>> acntdta;
        private Context context;
        protected int data;

        public OnCallAdapter(Context context, ArrayList<HashMap<String,String>> cntdta, int data) {
            this.acntdta = cntdta;
            this.context = context;
            this.data = data;
        }

        public OvertimeActivityblood.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_adap, parent, false);
            OvertimeActivityblood.Viewholder viewholder = new OvertimeActivityblood.Viewholder(itemView);
            return viewholder;
        }

        @Override
        public void onBindViewHolder(final Viewholder holder, final int position) {

            // Makes the row container visible each time the row is bound.
            holder.lablay.setVisibility(View.VISIBLE);
            holder.label.setText(acntdta.get(position).get("name"));

            holder.lablay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is captured when the row is bound, so the click reads the row at
                    // that index of acntdta.
                    name.setText(acntdta.get(position).get("name"));
                    ptnt=acntdta.get(position).get("id");

                    System.out.println("tttttttttttt"+ptnt);


                }
            });

        }


        @Override
        public int getItemCount() {
            return acntdta.size();
        }
    }

    /**
     * Runs only when common_data.isOnline reports a connection. A status other than "1", or an
     * unsuccessful response, leaves the sub-department spinner unchanged, with no message.
     */
    private void SubdepcallApi(String deptid) {

        if(common_data.isOnline(Snackbarview)){
            initProgressDialog();
            // The same fixed first argument is passed to every service call in this class.
            common_data.service.getsubdepblood("1234", deptid).enqueue(new retrofit2.Callback<SubdeptModel>() {
                @Override
                public void onResponse(@NonNull Call<SubdeptModel> call, @NonNull Response<SubdeptModel> response) {
                    // Dismissed as soon as any response arrives, whether or not it succeeded.
                    stopProgressDialog();
                    if (response.isSuccessful()) {
                        SubdeptModel model = response.body();
                        if (model.getStatus().equals("1")) {

                            loaddataTosearch(model);
                            stopProgressDialog();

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

    /**
     * Replaces emplist with the response list, so that spinner positions line up with its indexes
     * again.
     */
    private void loaddataTosearch(SubdeptModel model) {
        emp_list.clear();

        emp_list.add("Select Sub Deparment");
        emplist = model.getResponse();

        for (int l = 0; l < emplist.size(); l++) {
            emp_list.add(emplist.get(l).getDep_name());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emp_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sub_dept.setAdapter(dataAdapter);
        // Moves the selection to the prompt, which makes the sub-department listener clear the
        // downstream ids.
        sub_dept.setSelection(0);
    }

    /**
     * Unlike SubdepcallApi, this method does no connectivity check and shows no progress dialog. A
     * failure shows "Failed".
     */
    private void desigcallApi(String subdeptid) {

            common_data.service.getdesignation("1234", subdeptid).enqueue(new retrofit2.Callback<DeisgModel>() {
                @Override
                public void onResponse(@NonNull Call<DeisgModel> call, @NonNull Response<DeisgModel> response) {
                    if (response.isSuccessful()) {
                        DeisgModel model = response.body();
                        if (model.getStatus().equals("1")) {

                            loaddataTosursearch(model);

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DeisgModel> call, @NonNull Throwable t) {
                    Toast.makeText(OvertimeActivityblood.this, "Failed", Toast.LENGTH_SHORT).show();

                }
            });


    }

    /**
     * Rebuilds the designation spinner from the response, with the prompt first and then one name
     * per row in response order.
     */
    private void loaddataTosursearch(DeisgModel model) {
        surgery_list.clear();

        surgery_list.add("Select Designation");
        surgerylist = model.getResponse();

        for (int l = 0; l < surgerylist.size(); l++) {
            surgery_list.add(surgerylist.get(l).getDesig_name());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, surgery_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        designation.setAdapter(dataAdapter);
        designation.setSelection(0);
    }

    /**
     * A failure or a non-"1" status leaves the employee spinner as it was and shows nothing to the
     * user.
     */
    private void empcallApi(String desigid) {

        common_data.service.desigwiseemp("1234", desigid).enqueue(new retrofit2.Callback<DeisgempModel>() {
            @Override
            public void onResponse(@NonNull Call<DeisgempModel> call, @NonNull Response<DeisgempModel> response) {
                if (response.isSuccessful()) {
                    DeisgempModel model = response.body();
                    if (model.getStatus().equals("1")) {

                        loaddataToempsearch(model);

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeisgempModel> call, @NonNull Throwable t) {

            }
        });


    }

    /**
     * Rebuilds the employee spinner, with the prompt first and then one name per row, and replaces
     * desigemplist so indexes match positions.
     */
    private void loaddataToempsearch(DeisgempModel model) {
        desigemp_list.clear();

        desigemp_list.add("Select Employee");
        desigemplist = model.getResponse();

        for (int l = 0; l < desigemplist.size(); l++) {
            desigemp_list.add(desigemplist.get(l).getEmp_name());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, desigemp_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        employeename.setAdapter(dataAdapter);
        employeename.setSelection(0);
    }

    /**
     * Prints each argument to standard output, then posts them in the order the service declares.
     */
    private void SaveData(String userid, String subdeptid, String desigid, String empid, String ot, String startdate,String enddate, String starttime, String endtime){
        System.out.println("userid "+userid);
        System.out.println("Subdept_id "+subdeptid);
        System.out.println("Desig_id "+desigid);
        System.out.println("Emp_id "+empid);
        System.out.println("Ot "+ot);
        System.out.println("Startdate "+startdate);
        System.out.println("Enddate "+enddate);
        System.out.println("Starttime "+starttime);
        System.out.println("Endtime "+endtime);

        // When the body parses, the server's message is shown whatever the status. A transport
        // failure shows "Failed". The form is not cleared in either case.
        common_data.service.submit_overtime("1234", userid, subdeptid, desigid, empid, ot, startdate,enddate, starttime, endtime).enqueue(new retrofit2.Callback<OnCallSubmitModel>() {
            @Override
            public void onResponse(@NonNull Call<OnCallSubmitModel> call, @NonNull Response<OnCallSubmitModel> response) {
                if (response.isSuccessful()) {
                    OnCallSubmitModel model = response.body();
                    if (model.getStatus().equals("1")) {
                        Toast.makeText(OvertimeActivityblood.this, ""+model.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OvertimeActivityblood.this, ""+model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OnCallSubmitModel> call, @NonNull Throwable t) {
                Toast.makeText(OvertimeActivityblood.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });


    }
}
