/*
 * Lets the user narrow employees through three linked spinners, pick one, and open
 * AddShiftAllotment for that employee. Choosing a department sends its spinner position as the id
 * to fetch sub-departments. Choosing a sub-department fetches designations by that record's
 * dep_id. Choosing a designation fetches employees, which OlaCabAdapter lists in the RecyclerView.
 * Each spinner keeps a prompt at index 0, so position i maps to record i-1. Every request shares
 * one progress dialog that its callbacks hide. The top-right image opens AllotedShiftList.
 */
package com.torreren.criticalpatients.Referral;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftAllotment extends AppCompatActivity   {
    TextView date;
    int mYear, mMonth, mDay;
    Toolbar toolbar;
    Common_data common_data;
    Spinner Firm,Designation,Department,Sub_Dept;
    String firmid,desig_id,shift_id,subdpt_id;
    RecyclerView recyclerView;
    TextView textNoData;
    SwipeRefreshLayout refreshLayout;
    List<DeptartmentModel.Response> shiftlist = new ArrayList<>();
    List<String> shift_list = new ArrayList<>();
    List<String> subdept_list = new ArrayList<>();
    List<String> desig_list = new ArrayList<>();
    /**
     * The server records behind the sub-department and designation spinners. Each load replaces
     * them, and they are indexed by spinner position minus one.
     */
    public List<SubdeptModel.Response> subdeptlist = new ArrayList<>();
    public List<DeisgModel.Response> desiglist = new ArrayList<>();
    public List<DeptartmentModel.Response> firmlist = new ArrayList<>();
    List<String> dept_list = new ArrayList<>();
    String[] firm_id = {"14","64"};
    private static final String[] firm_list= {"Select Firm","Jabalpur Blood Bank", "My Heart"};
    View Snackbarview;
    ProgressDialog pDialog;
    OlaCabAdapter olaCabAdapter;
    /**
     * The chosen department's spinner position (1 Clinical, 2 Non-Clinical, 3 Other), sent as the
     * department id.
     */
    int dep_id;
    ImageView rightimage;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_allot);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Shift Allotment");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData = findViewById(R.id.textNoData);
        setSupportActionBar(toolbar);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        pDialog.setCancelable(false);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> ShiftAllotment.this.onBackPressed());
        common_data = new Common_data(ShiftAllotment.this);
        // Must run before the listeners below. It assigns recyclerView, which the designation
        // listener clears, and refreshLayout, which is used at the end of onCreate.
        setLayout();
        Department = findViewById(R.id.department);
        rightimage =  (ImageView) findViewById(R.id.rightimage);

        rightimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShiftAllotment.this,AllotedShiftList.class);
                startActivity(intent);
            }
        });
        Sub_Dept = findViewById(R.id.subdepartment);
        Designation = findViewById(R.id.designation);

        // These department choices are fixed. The prompt at index 0 makes each real choice's
        // position equal the id sent to the server.
        dept_list.add("Select department");
        dept_list.add("Clinical");
        dept_list.add("Non-Clinical");
        dept_list.add("Other");
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(ShiftAllotment.this, android.R.layout.simple_spinner_item, dept_list);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Department.setAdapter(spinnerAdapter);
        Department.setSelection(0);
        Calendar.getInstance().get(Calendar.MONTH);
        Department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the prompt and sends no request. For example, choosing
                // Non-Clinical (position 2) sends "2" to SubdepcallApi.
                if (i > 0) {
                    showDialog();
                    Sub_Dept.setVisibility(View.VISIBLE);
                    dep_id = Department.getSelectedItemPosition();
                    SubdepcallApi(String.valueOf(dep_id));
                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Sub_Dept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reset first, so going back to the prompt leaves no old sub-department id behind.
                subdpt_id = "";
                if (i >0) {
                    showDialog();
                    Designation.setVisibility(View.VISIBLE);
                    // The adapter's index 0 is the prompt, so position 1 uses the first server
                    // record, subdeptlist.get(0).
                    subdpt_id = subdeptlist.get(i-1).getDep_id();
                    desigcallApi(subdpt_id);

                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                desig_id = "";
                // Any designation change clears the employee rows first. This means rows from the
                // previous designation are not shown while loading or after picking the prompt.
                recyclerView.setAdapter(null);

                if (i > 0) {
                    showDialog();
                    desig_id = desiglist.get(i-1).getDesig_id();
                    callApi(desig_id);

                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Pull-to-refresh only stops the refresh animation. Data reloads only through the
        // designation spinner.
        refreshLayout.setOnRefreshListener(() -> refreshLayout.setRefreshing(false));
    }
    /**
     * Finds the list and swipe container and gives the list a vertical layout. Fixed size tells
     * RecyclerView that changes to the items do not change its own size.
     */
    private void setLayout(){
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void FirmcallApi() {
        Call<DeptartmentModel> call = common_data.service.get_dept_outside("1234");
        call.enqueue(new Callback<DeptartmentModel>() {
            @Override
            public void onResponse(@NonNull Call<DeptartmentModel> call, @NonNull Response<DeptartmentModel> response) {
                if (response.isSuccessful()) {
                    DeptartmentModel profileData = response.body();
                    if (profileData.getStatus().equals("1")) {
                        loaddataTosearch(profileData);
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<DeptartmentModel> call, @NonNull Throwable t) {

            }
        });
    }

    private void loaddataTosearch(DeptartmentModel profileData) {

    }
    /**
     * The request is only enqueued when common_data.isOnline reports a connection. The dialog is
     * hidden when the response arrives or the request fails, and at once when offline.
     */
    private void SubdepcallApi(String depid) {
        if (common_data.isOnline(Snackbarview)) {
            Call<SubdeptModel> call = common_data.service.getsubdepartment("1234",depid);
            call.enqueue(new Callback<SubdeptModel>() {
                @Override
                public void onResponse(@NonNull Call<SubdeptModel> call, @NonNull Response<SubdeptModel> response) {
                    if (response.isSuccessful()) {
                        // On a successful HTTP response the dialog is hidden here; the error and
                        // failure paths hide it through showLoadError. A status other than "1"
                        // keeps the previous sub-department entries.
                        hideDialog();
                        SubdeptModel profileData = response.body();
                        if (profileData.getStatus().equals("1")) {
                            loaddataTosearch(profileData);
                        }
                    } else {
                        showLoadError(Sub_Dept);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SubdeptModel> call, @NonNull Throwable t) {
                    showLoadError(Sub_Dept);
                }
            });
        } else {
            hideDialog();
        }
    }

    /**
     * Rebuilds the spinner text from scratch as a prompt followed by each record's name in server
     * order, so entry k+1 shows subdeptlist entry k. Selecting 0 returns the spinner to the
     * prompt, so the user must pick again.
     */
    private void loaddataTosearch(SubdeptModel profileData) {
        subdept_list.clear();
        subdept_list.add("Select Sub Deparment");
        subdeptlist = profileData.getResponse();
        for (int i = 0; i < subdeptlist.size(); i++) {
            subdept_list.add(subdeptlist.get(i).getDep_name());
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(ShiftAllotment.this, android.R.layout.simple_spinner_item, subdept_list);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Sub_Dept.setAdapter(spinnerAdapter);
        Sub_Dept.setSelection(0);

    }
    /**
     * Fetches designations for a sub-department id. A successful response with status "1" fills
     * the designation spinner. An HTTP error or a failure clears that spinner and shows a toast.
     */
    private void desigcallApi(String subdeptid) {
        Call<DeisgModel> call = common_data.service.getdesignation("1234",subdeptid);

        call.enqueue(new Callback<DeisgModel>() {
            @Override
            public void onResponse(@NonNull Call<DeisgModel> call, @NonNull Response<DeisgModel> response) {
                if (response.isSuccessful()) {
                    hideDialog();
                    DeisgModel profileData = response.body();
                    if (profileData.getStatus().equals("1")) {
                        loaddataTosursearch(profileData);
                    }
                } else {
                    showLoadError(Designation);
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeisgModel> call, @NonNull Throwable t) {
                showLoadError(Designation);
            }
        });
    }
    /**
     * Same pattern as the sub-department loader: a prompt, then one name per record, so position i
     * matches desiglist entry i-1.
     */
    private void loaddataTosursearch(DeisgModel profileData) {
        desig_list.clear();
        desig_list.add("Select Designation");
        desiglist = profileData.getResponse();
        for (int i = 0; i < desiglist.size(); i++) {
            desig_list.add(desiglist.get(i).getDesig_name());
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(ShiftAllotment.this, android.R.layout.simple_spinner_item, desig_list);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Designation.setAdapter(spinnerAdapter);
        Designation.setSelection(0);

    }

    /**
     * Vibrates briefly for 100 ms. API 26 and later take a VibrationEffect, while older versions
     * take the duration directly.
     */
    private void vibrate(){
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }
    private void callApi(String desigid) {
        System.out.println("hellllooooo......"+desigid);
        // Safe to call again after the listener's showDialog, because showDialog only shows the
        // dialog when it is not already visible.
        showDialog();
        Call<DeisgempModel> call = common_data.service.desigwiseemp("1234",desigid);

        call.enqueue(new Callback<DeisgempModel>() {
            @Override
            public void onResponse(@NonNull Call<DeisgempModel> call, @NonNull Response<DeisgempModel> response) {
                // Every outcome hides the dialog. An empty employee list or a status other than
                // "1" hides the list container and shows textNoData instead.
                if (response.isSuccessful()) {
                    DeisgempModel profileData = response.body();
                    if (profileData.getStatus().equals("1")) {
                        if (profileData.getResponse().size() > 0){
                            // The list container is made visible again here, because an earlier
                            // empty or failed result may have hidden it.
                            refreshLayout.setVisibility(View.VISIBLE);
                            hideDialog();
                            olaCabAdapter = new OlaCabAdapter(ShiftAllotment.this, profileData);
                            recyclerView.setAdapter(olaCabAdapter);
                            if(olaCabAdapter.getItemCount()>0){
                                textNoData.setVisibility(View.GONE);
                            }
                            else {
                                textNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            refreshLayout.setVisibility(View.GONE);
                            textNoData.setVisibility(View.VISIBLE);
                            hideDialog();
                            refreshLayout.setRefreshing(false);

                        }
                    }
                    else{
                        hideDialog();
                        refreshLayout.setVisibility(View.GONE);
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                    }


                }
                else {
                    hideDialog();
                    textNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);

                }
            }

            @Override
            public void onFailure(@NonNull Call<DeisgempModel> call, @NonNull Throwable t) {
                hideDialog();
                textNoData.setVisibility(View.VISIBLE);
            }
        });

    }



    /**
     * Shows the single shared dialog only once when several requests overlap. It is made
     * cancelable each time, overriding the non-cancelable setting from onCreate, so Back can close
     * it during a load.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);

    }
    /**
     * Dismisses only if the dialog is showing, so repeated calls from callbacks and from onDestroy
     * have no extra effect.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is destroyed so that it does not outlive the
        // activity's window.
        hideDialog();
        super.onDestroy();
    }
    /**
     * Clearing the adapter removes entries from an earlier load, so no old id can be picked after
     * a failed reload.
     */
    private void showLoadError(Spinner spinner) {
        hideDialog();
        spinner.setAdapter(null);
        Toast.makeText(this, "Could not load data", Toast.LENGTH_SHORT).show();
    }
    /**
     * An inner class, so its click handler can call the activity's vibrate and read desig_id. Each
     * row shows one employee's id and name with a Shift button.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {
        List<DeisgempModel.Response> responseList;
        Context context;

        public OlaCabAdapter(Context context, DeisgempModel profileData) {
            this.context = context;
            // Keeps the model's list itself, and getItemCount reports its size.
            this.responseList = profileData.getResponse();

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shiftallotsingle, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DeisgempModel.Response response = responseList.get(position);
            holder.Code.setText(response.getEmp_id());
            holder.Name.setText(response.getEmp_name());
            // Opens AddShiftAllotment with firm id "64", the row's employee id and desig_id. The
            // employee is captured at bind time, but desig_id is read when the button is tapped.
            holder.Shift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vibrate();
                    Intent intent = new Intent(ShiftAllotment.this,AddShiftAllotment.class);
                    intent.putExtra("firm_id","64");
                    intent.putExtra("desig_id",desig_id);
                    intent.putExtra("emp_id",response.getEmp_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }

        /**
         * Looks up the three row views once per inflated row, so binding only sets text and a
         * listener.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView Code,Name;
            Button Shift;
            public ViewHolder(View view) {
                super(view);
                Code = view.findViewById(R.id.Code);
                Name = view.findViewById(R.id.Name);
                Shift = view.findViewById(R.id.Shift);
            }
        }
    }

}
