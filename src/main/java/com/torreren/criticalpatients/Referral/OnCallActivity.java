/*
 * Records an on-call entry by picking an employee, then one of that employee's surgeries, typing a
 * patient name and registration number, and choosing a date before posting everything in one
 * submit request. The employee list is requested from onCreate, and its spinner fills once the
 * reply arrives. Choosing an employee stores empid and requests that employee's surgeries, whose
 * spinner in turn sets surgeryid. validate and the save button read those two fields, so neither
 * can be submitted until its spinner has a real entry selected. A separate search call, apicall,
 * fills a patient suggestion list; tapping a suggestion copies its name into the patient field and
 * its id into ptnt.
 */
package com.torreren.criticalpatients.Referral;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.Toast;

import com.google.gson.Gson;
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

public class OnCallActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView activityName;
    ImageView rightimage;
    private ProgressDialog pDialog;
    View Snackbarview;
    Common_data common_data;

    Spinner employee;
    Spinner surgeryname;
    EditText currentpatient, regno, Date;
    Button save;
    TextView name;

    LinearLayout surgerylayout;
    /**
     * Parallel to emp_list shifted by one: spinner position p maps to emplist.get(p - 1), because
     * position 0 is the "Select Employee" placeholder.
     */
    public List<EmpModel.Response> emplist = new ArrayList<>();
    List<String> emp_list = new ArrayList<>();
    List<String> surgery_list = new ArrayList<>();
    /**
     * Same offset as emplist: surgery spinner position p maps to surgerylist.get(p - 1).
     */
    public List<SurgeryModel.Response> surgerylist = new ArrayList<>();

    /**
     * Null until a spinner callback runs, and empty when the placeholder is selected; validate
     * rejects both states.
     */
    String empid, surgeryid;

    RecyclerView patient;
    /**
     * Each row holds "name" and "id" keys; OnCallAdapter reads this same list object, so clearing
     * it here empties the adapter's data too.
     */
    ArrayList<HashMap<String, String>> patientlist = new ArrayList<>();
    OnCallAdapter adapter;
    String ptnt;

    /**
     * Refilled with today's date each time the picker opens, so the dialog never starts on an
     * earlier choice.
     */
    int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oncall_form);
        common_data = new Common_data(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        activityName = findViewById(R.id.activityName);
        rightimage = findViewById(R.id.rightimage);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        pDialog = new ProgressDialog(this);
        // initProgressDialog makes the dialog cancelable again each time it shows, so this setting
        // only lasts until the first request.
        pDialog.setCancelable(false);

        // The callback uses the employee spinner, which is assigned further down; Retrofit
        // delivers the reply on the main thread after onCreate returns, so the field is set by
        // then.
        EmpcallApi();

        employee = findViewById(R.id.employee);
        surgerylayout = findViewById(R.id.surgerylayout);
        surgeryname = findViewById(R.id.surgeryname);
        currentpatient = findViewById(R.id.currentpatient);
        regno = findViewById(R.id.regno);
        Date = findViewById(R.id.date);
        patient = findViewById(R.id.patient);
        name = findViewById(R.id.name);
        save = findViewById(R.id.save);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate stops at the first empty field and toasts only that one, so the user
                // fixes fields one at a time.
                if (validate()) {
                    vibrate();
                    // The patient name goes out trimmed, so a name picked from the suggestion list
                    // loses its three trailing spaces.
                    SaveData(empid, surgeryid, regno.getText().toString(), Date.getText().toString(),
                            MainActivity.user_id, "64", currentpatient.getText().toString().trim());
                }
            }
        });

        // Mirrors every edit into the name label; a suggestion tap first lands here with the
        // spaced text, and the adapter then overwrites the label with the bare name.
        currentpatient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name.setText(currentpatient.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // The listener's month is zero-based like Calendar's, so day 5 with month index 2
                // formats as "05-03-" followed by the chosen year.
                DatePickerDialog dpd = new DatePickerDialog(OnCallActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        String formattedDate = sdf.format(c.getTime());
                        Date.setText(formattedDate);
                    }
                }, mYear, mMonth, mDay);
                // Hides the calendar view and leaves only the spinner-style picker.
                dpd.getDatePicker().setCalendarViewShown(false);
                dpd.show();
            }
        });

        employee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cleared first so that going back to the placeholder drops the earlier employee;
                // picking position 3 reads emplist.get(2).
                empid = "";
                if (position > 0) {
                    empid = emplist.get(position - 1).getEmp_id();
                    surgerylayout.setVisibility(View.VISIBLE);
                    // Also clears surgeryid and empties the surgery spinner while the new list
                    // loads.
                    SurgerycallApi(empid);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        surgeryname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cleared first for the same reason as empid, so reselecting "Select Surgery"
                // leaves no surgery chosen.
                surgeryid = "";
                if (position > 0) {
                    surgeryid = surgerylist.get(position - 1).getOcm_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Checks in screen order: patient, registration number, date, employee, surgery. Returns false
     * after showing a toast for the first missing value.
     */
    private boolean validate() {
        if (currentpatient.getText().toString().equals("")) {
            Toast.makeText(OnCallActivity.this, "Please Enter Patient name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (regno.getText().toString().equals("")) {
            Toast.makeText(OnCallActivity.this, "Please Enter Registration No.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Date.getText().toString().equals("")) {
            Toast.makeText(OnCallActivity.this, "Please Select Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (empid == null || empid.length() == 0) {
            Toast.makeText(OnCallActivity.this, "Please Select Employee", Toast.LENGTH_SHORT).show();
            return false;
        } else if (surgeryid == null || surgeryid.length() == 0) {
            Toast.makeText(OnCallActivity.this, "Please Select Surgery", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
    }

    /**
     * Shows the dialog only if it is not already up, so overlapping requests share one dialog.
     * Once it is cancelable, the user can dismiss it with back while a request is still pending.
     */
    private void initProgressDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
        pDialog.setCancelable(true);
    }

    private void stopProgressDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, because a dialog still showing when its activity
        // is destroyed leaks that window.
        stopProgressDialog();
        super.onDestroy();
    }

    /**
     * Searches referral records by the given text and turns the reply into "name"/"id" rows for
     * the suggestion list. The list is cleared before the reply is checked. Each reply builds a
     * new adapter and layout manager.
     */
    private synchronized void apicall(String getText) {
        initProgressDialog();
        System.out.println("gettxexttoString" + getText);
        Call<ReferralPojoNew> call = common_data.service.get_outside_referral_new(getResources().getString(R.string.KEY), "1", getText);
        call.enqueue(new Callback<ReferralPojoNew>() {
            @Override
            public void onResponse(Call<ReferralPojoNew> call, Response<ReferralPojoNew> response) {
                stopProgressDialog();
                patientlist.clear();
                String temp = new Gson().toJson(response.body());
                // Gson writes a null body as the string "null", so this branch catches a reply
                // with no body before getResponse is called.
                if (!temp.equals("null")) {
                    for (int i = 0; i < response.body().getResponse().size(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", response.body().getResponse().get(i).getName());
                        map.put("id", response.body().getResponse().get(i).getId());
                        patientlist.add(map);
                    }

                    // An empty result hides the list instead of showing a blank area.
                    if (patientlist.size() > 0) {
                        patient.setVisibility(View.VISIBLE);
                    } else {
                        patient.setVisibility(View.GONE);
                    }

                    patient.setLayoutManager(new LinearLayoutManager(OnCallActivity.this));
                    patient.setHasFixedSize(true);
                    System.out.println("lentgdhquery" + patientlist.size());
                    adapter = new OnCallAdapter(OnCallActivity.this, patientlist, 1);
                    patient.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(OnCallActivity.this, "" + "server data" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReferralPojoNew> call, Throwable t) {
                Toast.makeText(OnCallActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }
        });
    }

    /**
     * Shows one patient name per row. A tap copies that patient into the form and hides the whole
     * suggestion list.
     */
    private class OnCallAdapter extends RecyclerView.Adapter<Viewholder> {

        private ArrayList<HashMap<String, String>> acntdta;
        private Context context;
        protected int data;

        public OnCallAdapter(Context context, ArrayList<HashMap<String, String>> acnt, int data) {
            this.acntdta = acnt;
            this.context = context;
            this.data = data;
        }

        @Override
        public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_adap, parent, false);

            return new Viewholder(view);
        }

        @Override
        public void onBindViewHolder(Viewholder holder, final int position) {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.label.setText(acntdta.get(position).get("name"));

            holder.lablay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is written with three trailing spaces; the save handler trims them
                    // off before submitting.
                    currentpatient.setText(acntdta.get(position).get("name") + "   ");
                    name.setText(acntdta.get(position).get("name"));
                    // Kept only in memory; the submit call in the save handler does not pass this
                    // id.
                    ptnt = acntdta.get(position).get("id");
                    System.out.println("tttttttttttt" + ptnt);
                    patient.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return acntdta.size();
        }
    }

    /**
     * Holds the label text and its clickable container from the voucher_adap row layout.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView label;
        LinearLayout lablay;

        public Viewholder(View view) {
            super(view);
            label = view.findViewById(R.id.label);
            lablay = view.findViewById(R.id.lablay);
        }
    }

    /**
     * Does nothing when isOnline reports false, so no dialog appears and the employee spinner
     * stays empty. A reply counts as good only with an HTTP success and a status of "1". Any other
     * reply closes the dialog and toasts "Failed", while a network failure only closes the dialog.
     */
    private void EmpcallApi() {
        boolean isthere = common_data.isOnline(Snackbarview);
        if (isthere) {
            initProgressDialog();
            Call<EmpModel> call = common_data.service.empListMyHeart("1234");
            call.enqueue(new Callback<EmpModel>() {
                @Override
                public void onResponse(@NonNull Call<EmpModel> call, @NonNull Response<EmpModel> response) {
                    if (response.isSuccessful()) {
                        EmpModel getset = response.body();
                        if (getset.getStatus().equals("1")) {
                            // Fills the spinner before the dialog closes, so the list is ready
                            // when the user regains control.
                            loaddataTosearch(getset);
                            stopProgressDialog();
                            return;
                        }
                    }
                    stopProgressDialog();
                    Toast.makeText(OnCallActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(@NonNull Call<EmpModel> call, @NonNull Throwable t) {
                    stopProgressDialog();
                }
            });
        }
    }

    /**
     * Rebuilds the employee spinner with a placeholder first; three employees give four entries,
     * and entry 2 is emplist.get(1). Selecting position 0 runs the listener, which leaves empid
     * empty until the user picks someone.
     */
    private void loaddataTosearch(EmpModel response) {
        emp_list.clear();
        emp_list.add("Select Employee");
        emplist = response.getResponse();
        for (int i = 0; i < emplist.size(); i++) {
            emp_list.add(emplist.get(i).getEmp_name());
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, emp_list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        employee.setAdapter(spinnerArrayAdapter);
        employee.setSelection(0);
    }

    /**
     * Clears surgeryid and sets an empty adapter before the request, so a surgery from the
     * previous employee cannot be saved while the new list loads. If the request fails or its
     * status is not "1", the spinner stays empty and validate blocks saving.
     */
    private void SurgerycallApi(String empid) {
        surgeryid = "";
        surgeryname.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<String>()));
        Call<SurgeryModel> call = common_data.service.getsurgury("1234", empid);
        call.enqueue(new Callback<SurgeryModel>() {
            @Override
            public void onResponse(@NonNull Call<SurgeryModel> call, @NonNull Response<SurgeryModel> response) {
                if (response.isSuccessful()) {
                    SurgeryModel getset = response.body();
                    if (getset.getStatus().equals("1")) {
                        loaddataTosursearch(getset);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SurgeryModel> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Builds the same placeholder-first list as loaddataTosearch, and selecting position 0 resets
     * surgeryid through the spinner listener.
     */
    private void loaddataTosursearch(SurgeryModel response) {
        surgery_list.clear();
        surgery_list.add("Select Surgery");
        surgerylist = response.getResponse();
        for (int i = 0; i < surgerylist.size(); i++) {
            surgery_list.add(surgerylist.get(i).getOcm_surgery());
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, surgery_list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        surgeryname.setAdapter(spinnerArrayAdapter);
        surgeryname.setSelection(0);
    }

    /**
     * Submits the form in one request with no progress dialog. Both status outcomes show the
     * server's message, and an HTTP error or network failure shows "Failed". The form is left
     * filled in after either result.
     */
    private void SaveData(String empid, String surgeryid, String regno, String date, String userid, String pid, String patname) {
        Call<OnCallSubmitModel> call = common_data.service.submit_oncall("1234", empid, surgeryid,
                regno, date, userid, pid, patname);
        call.enqueue(new Callback<OnCallSubmitModel>() {
            @Override
            public void onResponse(@NonNull Call<OnCallSubmitModel> call, @NonNull Response<OnCallSubmitModel> response) {
                if (response.isSuccessful()) {
                    OnCallSubmitModel callSubmitModel = response.body();
                    if (callSubmitModel.getStatus().equals("1")) {
                        Toast.makeText(OnCallActivity.this, callSubmitModel.getMessage() + "", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OnCallActivity.this, callSubmitModel.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OnCallActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<OnCallSubmitModel> call, @NonNull Throwable t) {
                Toast.makeText(OnCallActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
