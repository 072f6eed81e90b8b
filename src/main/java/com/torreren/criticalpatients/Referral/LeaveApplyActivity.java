/*
 * Runs a leave application form that sends a chosen employee, the logged-in user, two dates, two
 * half-day flags and a purpose to the leave service. On start it fetches the firm list into a
 * spinner. Picking a firm fetches that firm's employees into the shared `dete` list. Typing in the
 * name field filters `dete` by substring and shows the matches in a RecyclerView, and tapping a
 * match sets `item_id`. So a firm must be chosen before the name search has anything to match. The
 * save button then posts the current values of `item_id`, the date texts, `HalfDayFrom`,
 * `HalfDayTo` and the purpose.
 */
package com.torreren.criticalpatients.Referral;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.activity.EmployeeLeaveList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveApplyActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView activityName;
    ImageView rightimage;
    /**
     * Created once in onCreate and reused by every request that shows progress; only the firm
     * request shows it.
     */
    private ProgressDialog pDialog;
    Spinner Firm;
    EditText startdate, enddate, purpose;
    String OtShift;
    /**
     * Spinner option: the firm id currently selected, or empty while the placeholder is selected;
     * passed to the employee request as its id argument.
     */
    String desigid;
    int mYear;
    int mMonth;
    int mDay;
    Common_data common_data;
    View Snackbarview;
    /**
     * Firm records from the last successful firm response; index i here is spinner position i + 1,
     * because the spinner's position 0 is the placeholder.
     */
    public List<FirmsModel.Response> emplist = new ArrayList<>();
    /**
     * Spinner labels: "Select Firm" at index 0, then one firm name per entry of `emplist` in the
     * same order.
     */
    List<String> emp_list = new ArrayList<>();
    List<String> desigemp_list = new ArrayList<>();
    public List<FirmEmpModel.Response> desigemplist = new ArrayList<>();
    String[] dept_id = {"1","2","3"};
    CheckBox SecondHalf, FirstHalf;
    /**
     * "1" while the FirstHalf box is checked, else "0"; sent as text, not as a boolean.
     */
    public  String HalfDayFrom = "0";
    /**
     * "1" while the SecondHalf box is checked, else "0".
     */
    public  String HalfDayTo = "0";
    TextView name;
    String ptnt,empid;
    Button save;
    EditText empname;
    RecyclerView emp;
    /**
     * Employees of the selected firm, each map holding keys "Name" and "Id"; the name search
     * filters this list.
     */
    ArrayList<HashMap<String, String>> dete = new ArrayList<>();
    OlaCabAdapter olaCabAdapter;
    /**
     * Id of the employee picked from the suggestion list; it is sent as the first employee
     * argument on save.
     */
    String item_id;
    OnCallAdapter adapter;
    int deptid;
    String suddeptid;
    LinearLayout surgerylayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyleave_form);
        // Must exist before Firm() below, which uses its network service and online check.
        common_data = new Common_data(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        activityName = findViewById(R.id.activityName);
        rightimage = findViewById(R.id.rightimage);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        pDialog = new ProgressDialog(LeaveApplyActivity.this);
        pDialog.setCancelable(false);
        // Firm() only enqueues the request; Retrofit on Android delivers callbacks on the main
        // thread after onCreate returns, so the `Firm` spinner assigned below is set before the
        // response fills it.
        Firm();
        empname = findViewById(R.id.empname);
        emp = findViewById(R.id.emp);
        setLayout();
        Firm = findViewById(R.id.Firm);
        startdate = findViewById(R.id.startdate);
        enddate = findViewById(R.id.enddate);
        purpose = findViewById(R.id.purpose);
        SecondHalf = findViewById(R.id.SecondHalf);
        FirstHalf = findViewById(R.id.FirstHalf);

        // A click listener reads the box state after the toggle, so HalfDayFrom always mirrors the
        // visible check state.
        FirstHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FirstHalf.isChecked())
                {
                    HalfDayFrom = "1";
                }
                else {
                    HalfDayFrom = "0";
                }

            }
        });
        SecondHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SecondHalf.isChecked())
                {
                    HalfDayTo = "1";
                }
                else {
                    HalfDayTo = "0";
                }
            }
        });
        save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone gives a short buzz as feedback before the save request is sent.
                vibrate();

                System.out.println("HalfDayFrom//////" + HalfDayFrom);
                System.out.println("HalfDayTo//////" + HalfDayTo);

                System.out.println("Firm//////" + empid);
                System.out.println("empid//////" + item_id);

                System.out.println("Purpose//////" + purpose.getText().toString());
                System.out.println("userid//////" + MainActivity.user_id);

                // item_id is set only by tapping a suggestion row. Typing a name or changing firm
                // clears it to null, which the server refuses. The dates are sent as
                // the dd-MM-yyyy text shown in the fields.
                SaveData(item_id, MainActivity.user_id, startdate.getText().toString(), enddate.getText().toString(), HalfDayFrom, HalfDayTo, purpose.getText().toString());
            }
        });
        // The right toolbar image opens the leave list screen; this form stays on the back stack
        // beneath it.
        rightimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ot = new Intent(LeaveApplyActivity.this, EmployeeLeaveList.class);
                startActivity(ot);
            }
        });
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);

        int minute = c.get(Calendar.MINUTE);

        SimpleDateFormat tf = new SimpleDateFormat("hh:mm a");
        String formattedDate = tf.format(c.getTime());
        // Every opening starts the picker at today, not at the date already in the field, because
        // mYear, mMonth and mDay are reset from a fresh Calendar each time.
        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(LeaveApplyActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar mcurrentTime = Calendar.getInstance();
                        // monthOfYear is zero-based, as Calendar.set expects, and the "MM" pattern
                        // prints it one-based, so picker month index 0 shows as "01".
                        mcurrentTime.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        startdate.setText(sdf.format(mcurrentTime.getTime()));
                    }
                }, mYear, mMonth, mDay);
                // Shows the spinner-style date picker without the calendar grid.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.show();
            }
        });
        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(LeaveApplyActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar mcurrentTime = Calendar.getInstance();
                        mcurrentTime.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        enddate.setText(sdf.format(mcurrentTime.getTime()));
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.show();
            }
        });
        // Changing firm also resets item_id, so an employee picked under the old firm is never
        // sent with the new one.
        Firm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                empid = "";
                item_id = null;
                // Position 0 is the "Select Firm" placeholder
                if (position > 0) {
                    // Shifts past the placeholder: spinner position 3 reads emplist index 2, the
                    // third firm.
                    empid = emplist.get(position - 1).getFirm_id();
                    EmplistApi(empid);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        empname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including the text written by a suggestion tap, drops the previous
                // selection.
                item_id = null;
                if (s.length() == 0) {
                    emp.setVisibility(View.GONE);

                } else {

                    // This request only starts here; the loop below filters the `dete` already
                    // held from the previous response, and the new result is used on the next
                    // keystroke.
                    EmplistApi(empid);
                    emp.setVisibility(View.VISIBLE);
                    // Both the query and each name are upper-cased, so the match ignores case:
                    // typing "ab" matches a stored "xABy".
                    String query = s.toString().toUpperCase();
                    System.out.println("searching" + dete.size());
                    final ArrayList<HashMap<String, String>> filteredList = new ArrayList<>();

                    for (int i = 0; i < dete.size(); i++) {
                        System.out.println("searchingquery1111" + query);
                        // Each match is copied into a new map with the same Name and Id, so the
                        // adapter's list never shares maps with `dete`.
                        final HashMap<String, String> map = new HashMap<>();
                        final String text = dete.get(i).get("Name").toUpperCase();
                        if (text.contains(query)) {
                            System.out.println("searchingquery" + text);
                            map.put("Name", dete.get(i).get("Name"));
                            map.put("Id", dete.get(i).get("Id"));

                            filteredList.add(map);

                        }
                    }
                    System.out.println("searchingquery---------------" + filteredList);
                    // A new adapter is built on every keystroke and holds only the current
                    // matches.
                    olaCabAdapter = new OlaCabAdapter(LeaveApplyActivity.this, filteredList);
                    emp.setAdapter(olaCabAdapter);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Vertical list with no change animation; fixed size lets RecyclerView skip relayout when the
     * item count changes.
     */
    private void setLayout() {
        emp.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        emp.setItemAnimator(null);
        emp.setHasFixedSize(true);
        emp.setNestedScrollingEnabled(false);
    }



    /**
     * Vibrates for 100 milliseconds.
     */
    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
    }

    private void initProgressDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
        // The dialog starts non-cancelable, but once shown it becomes cancelable, so a back press
        // can hide it while the request is still running.
        pDialog.setCancelable(true);

    }

    private void stopProgressDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog still showing from being reported as a leaked window when
        // the activity is destroyed.
        stopProgressDialog();
        super.onDestroy();
    }

    private void Firm() {
        // With no connection, no request is made and the spinner stays empty.
        if (common_data.isOnline(Snackbarview)) {
            initProgressDialog();
            common_data.service.getfirm("1234").enqueue(new Callback<FirmsModel>() {
                @Override
                public void onResponse(@NonNull Call<FirmsModel> call, @NonNull Response<FirmsModel> response) {
                    // Dismissed on every HTTP response, successful or not.
                    stopProgressDialog();
                    if (response.isSuccessful()) {
                        FirmsModel gdmodel = response.body();
                        // The dialog is dismissed on every response; the firms load only on
                        // status "1".
                        if (gdmodel.getStatus().equals("1")) {
                            loaddataTosearch(gdmodel);
                            stopProgressDialog();
                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<FirmsModel> call, @NonNull Throwable t) {
                    stopProgressDialog();
                }
            });

        }
    }

    /**
     * Rebuilds the spinner from scratch: the label list is cleared first so a repeat call does not
     * duplicate firms, then the placeholder is re-added at index 0.
     */
    private void loaddataTosearch(FirmsModel carMoel) {
        emp_list.clear();
        emp_list.add("Select Firm");
        emplist = carMoel.getResponse();
        for (int i = 0; i < emplist.size(); i++) {
            emp_list.add(emplist.get(i).getFirm_name());
        }
        ArrayAdapter<String> voucherAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emp_list);
        voucherAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Firm.setAdapter(voucherAdapter);
        // Resets the shown choice to the placeholder, so no firm is preselected.
        Firm.setSelection(0);
    }

    /**
     * The parameter receives the firm id from the spinner. No progress dialog is shown for this
     * request.
     */
    private void EmplistApi(String deptid) {
        System.out.println("helllo////////////////");
        common_data.service.Firmwiseemp("1234", deptid).enqueue(new Callback<FirmEmpModel>() {
                @Override
                public void onResponse(@NonNull Call<FirmEmpModel> call,
                                       @NonNull Response<FirmEmpModel> response) {
                    System.out.println("hiiii////////////////" + response.body());

                    if (response.isSuccessful()) {
                        FirmEmpModel voucherCategoryResponse = response.body();
                        // Cleared on any successful HTTP response, so a status other than "1"
                        // leaves the search list empty rather than keeping the old firm's
                        // employees.
                        dete.clear();
                        if (voucherCategoryResponse.getStatus().equals("1")) {

                            for (int i = 0; i < response.body().getResponse().size(); i++) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("Name", response.body().getResponse().get(i).getEmp_name());
                                map.put("Id", response.body().getResponse().get(i).getEmp_id());
                                dete.add(map);

                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FirmEmpModel> call,
                                      @NonNull Throwable t) {
                    // Only transport failures show this toast; an unsuccessful HTTP response
                    // changes nothing.
                    Toast.makeText(LeaveApplyActivity.this, "Failure", Toast.LENGTH_SHORT).show();
                }
            });

    }
    /**
     * The selected employee id arrives as employfrom and the logged-in user id as employeeto; the
     * call order in the save listener fixes this mapping.
     */
    private void SaveData(String employfrom, String employeeto, String StartDate, String EndDate, String HalfDayFrom, String HalfDayTo, String Description) {
        common_data.service.insert_leave( "1234", employfrom, employeeto, StartDate, EndDate, HalfDayFrom, HalfDayTo, Description).enqueue(new Callback<OnCallSubmitModel>() {
            @Override
            public void onResponse(@NonNull Call<OnCallSubmitModel> call, @NonNull Response<OnCallSubmitModel> response) {
                if (response.isSuccessful()) {
                    OnCallSubmitModel gdmodel = response.body();
                    // Both branches show the server's message; the status only decides which
                    // branch runs. The "" prefix turns a null message into the text "null" instead
                    // of failing.
                    if (gdmodel.getStatus().equals("1")) {
                        Toast.makeText(LeaveApplyActivity.this, "" + gdmodel.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LeaveApplyActivity.this, "" + gdmodel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<OnCallSubmitModel> call, @NonNull Throwable t) {
                Toast.makeText(LeaveApplyActivity.this, "Failed", Toast.LENGTH_SHORT).show();

        }});
    }
    /**
     * Rows for the name search: each row shows one filtered employee name, and tapping it fills
     * the name field and records that employee's id.
     */
    private class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.Viewholder> {
        Context context;
        private ArrayList<HashMap<String, String>> acntdta;

        public OlaCabAdapter(Context context, ArrayList<HashMap<String, String>> acntdta) {
            this.context = context;
            // Keeps the list it is given rather than a copy; each keystroke passes a fresh list.
            this.acntdta = acntdta;

        }

        @Override
        public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.emp_adap, parent, false);
            return new Viewholder(view);
        }

        @Override
        public void onBindViewHolder(final Viewholder holder, final int position) {
            // Each bind replaces the activity's `common_data` with a new instance built on this
            // adapter's context.
            common_data = new Common_data(context);
            holder.lablay.setVisibility(View.VISIBLE);
            holder.label.setText(acntdta.get(position).get("Name"));
            holder.lablay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.lablay.setVisibility(View.GONE);
                    holder.lablay.setVisibility(View.GONE);
                    // setText fires the name watcher at once, which clears item_id and reopens the
                    // list with matches for the full name.
                    empname.setText("" + acntdta.get(position).get("Name"));
                    // Must come after the setText above; assigned earlier, the watcher would reset
                    // it to null.
                    item_id = acntdta.get(position).get("Id");
                    // Hides the list the watcher reopened during setText.
                    emp.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return acntdta.size();
        }

        /**
         * Looks up the label text and its container from the emp_adap row layout.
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

    /**
     * Row holder shared with OnCallAdapter; it looks up the same view ids as OlaCabAdapter's own
     * holder.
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

    /**
     * Lists maps keyed by lowercase "name" and "id", not the "Name" and "Id" keys used in `dete`;
     * tapping a row writes the name to `name` and the id to `ptnt`.
     */
    private class OnCallAdapter extends RecyclerView.Adapter<Viewholder> {
        private ArrayList<HashMap<String, String>> acntdta;
        private Context context;
        /**
         * Stored from the constructor and not read by any method of this adapter.
         */
        protected int data;

        public OnCallAdapter(Context context, ArrayList<HashMap<String, String>> acntdta, int data) {
            this.acntdta = acntdta;
            this.context = context;
            this.data = data;
        }

        @Override
        public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_adap, parent, false);
            return new Viewholder(view);
        }

        @Override
        public void onBindViewHolder(final Viewholder holder, final int position) {
            holder.lablay.setVisibility(View.VISIBLE);
            // A map lacking a lowercase "name" key yields null, which the TextView shows as empty
            // text.
            holder.label.setText(acntdta.get(position).get("name"));
            holder.lablay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    name.setText(acntdta.get(position).get("name"));
                    ptnt = acntdta.get(position).get("id");
                    System.out.println("tttttttttttt" + ptnt);
                }
            });
        }

        @Override
        public int getItemCount() {
            return acntdta.size();
        }
    }

}
