/*
 * Shows a three-level picker and then the employees it selects. The levels are a department from a
 * fixed list, the sub-departments fetched for that department, and the designations fetched for
 * that sub-department; each employee row has a button that opens AddShiftAllotment. Each pick past
 * a spinner's placeholder shows the progress dialog and starts an asynchronous Retrofit call. Its
 * callback hides the dialog and rebuilds the next spinner with a placeholder at index 0, so
 * spinner position p maps to model entry p-1. The model lists and desig_id are fields because the
 * listeners, callbacks and row buttons all read them later, after the activity has been set up.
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

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BloodShiftAllotment extends AppCompatActivity {
    Spinner Department, Sub_Dept;
    Common_data common_data;
    View Snackbarview;
    ImageView rightimage;
    Spinner Designation;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    List<DeptartmentModel.Response> shiftlist = new ArrayList<>();
    List<String> shift_list = new ArrayList<>();
    String shift_id;
    /**
     * Display strings for the Sub_Dept spinner: a placeholder and then one name per entry of
     * subdeptlist, in the same order.
     */
    List<String> subdept_list = new ArrayList<>();
    String subdpt_id;
    List<String> desig_list = new ArrayList<>();
    String desig_id;

    /**
     * Models behind the sub-department and designation spinners, replaced wholesale on each
     * successful fetch. The listeners index them with pos - 1.
     */
    public List<SubdeptModel.Response> subdeptlist = new ArrayList<>();
    public List<DeisgModel.Response> desiglist = new ArrayList<>();

    public List<DeptartmentModel.Response> firmlist = new ArrayList<>();
    /**
     * Set from the Department spinner's position, not from any server id. Picking "Non-Clinical"
     * (position 2) gives 2.
     */
    int firm_id;

    List<String> firm_list = new ArrayList<>();
    TextView textNoData;
    int mYear, mMonth, mDay;
    ProgressDialog pDialog;
    Toolbar toolbar;
    TextView date;

    OlaCabAdapter olaCabAdapter;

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
        toolbar.setNavigationOnClickListener(
                view -> onBackPressed()
        );
        common_data = new Common_data(this);
        // Must run before the swipe listener below is attached and before any employee fetch,
        // because it assigns recyclerView and refreshLayout.
        setLayout();

        Department = findViewById(R.id.department);
        Sub_Dept = findViewById(R.id.subdepartment);
        rightimage = findViewById(R.id.rightimage);
        Designation = findViewById(R.id.designation);

        rightimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BloodShiftAllotment.this, AllotedShiftList.class);
                startActivity(intent);
            }
        });

        // Index 0 is a placeholder that the listener ignores, so positions 1 to 3 are the only
        // values ever sent as the department id.
        firm_list.add("Select department");
        firm_list.add("Clinical");
        firm_list.add("Non-Clinical");
        firm_list.add("Other");
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, firm_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Department.setAdapter(adapter);
        Department.setSelection(0);


        Calendar c = Calendar.getInstance();
        int crntmnth = c.get(Calendar.MONTH);


        Department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Position 0 is the placeholder; choosing it starts no request and leaves the
                // lower spinners as they were.
                if (pos > 0) {
                    showDialog();
                    Sub_Dept.setVisibility(View.VISIBLE);
                    firm_id = Department.getSelectedItemPosition();
                    // The dialog shown above is hidden by the sub-department callback, or straight
                    // away when the device is offline.
                    SubdepcallApi(String.valueOf(firm_id));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        Sub_Dept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Cleared before the check so that choosing the placeholder leaves no stale
                // sub-department id behind.
                subdpt_id = "";
                if (pos > 0) {
                    showDialog();
                    Designation.setVisibility(View.VISIBLE);
                    // The list shown has one extra leading entry. Position 3, for example, reads
                    // subdeptlist index 2.
                    subdpt_id = subdeptlist.get(pos - 1).getDep_id();
                    desigcallApi(subdpt_id);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                desig_id = "";
                // The employee list is dropped on every designation change, including the
                // placeholder, so rows from an earlier designation never stay on screen.
                recyclerView.setAdapter(null);
                if (pos > 0) {
                    showDialog();
                    // Same pos - 1 offset as the sub-department spinner, here into desiglist.
                    // desig_id is kept in the field because the row buttons read it when tapped.
                    desig_id = desiglist.get(pos - 1).getDesig_id();
                    callApi(desig_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A pull only stops the refresh indicator; it does not fetch the employee list again.
        refreshLayout.setOnRefreshListener(
                () -> refreshLayout.setRefreshing(false)
        );

    }

    /**
     * Configures the employee list as a vertical linear list. Fixed size and disabled nested
     * scrolling let it sit inside the surrounding scroll layout without resizing itself on each
     * change.
     */
    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches departments from the server. With status "1" it replaces the Department spinner's
     * entries with the returned names; it neither shows nor hides the dialog, and a failed call
     * changes nothing.
     */
    private void FirmcallApi() {
        APIService apiService = common_data.service;
        apiService.get_dept_outside("1234").enqueue(new Callback<DeptartmentModel>() {
            @Override
            public void onResponse(@NonNull Call<DeptartmentModel> call, @NonNull Response<DeptartmentModel> response) {
                if (response.isSuccessful()) {
                    DeptartmentModel model = response.body();
                    if (model.getStatus().equals("1")) {
                        loaddataTosearch(model);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull final Call<DeptartmentModel> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Overloaded by model type with the sub-department version below. Here the placeholder is
     * followed by one entry per firmlist item, so Department positions again map to firmlist index
     * pos - 1.
     */
    private void loaddataTosearch(DeptartmentModel model) {
        firm_list.clear();
        firm_list.add("Select Department");
        firmlist = model.getResponse();
        for (int i = 0; i < firmlist.size(); i++) {
            firm_list.add(firmlist.get(i).getName());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, firm_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Department.setAdapter(adapter);
        Department.setSelection(0);
    }

    private void SubdepcallApi(String firm_id) {
        // Only when common_data.isOnline reports a connection is the request sent; otherwise the
        // dialog opened by the listener is closed here.
        if (common_data.isOnline(Snackbarview)) {


            APIService apiService = common_data.service;
            apiService.getsubdepblood("1234", firm_id).enqueue(new Callback<SubdeptModel>() {
                @Override
                public void onResponse(@NonNull Call<SubdeptModel> call, @NonNull Response<SubdeptModel> response) {
                    // The dialog is hidden first in both outcomes. An HTTP error or a status other
                    // than "1" keeps the spinner's previous entries.
                    hideDialog();
                    if (response.isSuccessful()) {
                        SubdeptModel model = response.body();
                        if (model.getStatus().equals("1")) {
                            loaddataTosearch(model);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull final Call<SubdeptModel> call, @NonNull Throwable t) {
                    hideDialog();
                    Toast.makeText(BloodShiftAllotment.this, "Failed", Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            hideDialog();
        }
    }

    /**
     * Rebuilds the Sub_Dept spinner from the reply. Replacing subdeptlist and the adapter together
     * keeps the pos - 1 mapping consistent.
     */
    private void loaddataTosearch(SubdeptModel model) {
        subdept_list.clear();
        subdept_list.add("Select Sub Deparment");
        subdeptlist = model.getResponse();
        for (int i = 0; i < subdeptlist.size(); i++) {
            subdept_list.add(subdeptlist.get(i).getDep_name());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, subdept_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Sub_Dept.setAdapter(adapter);
        Sub_Dept.setSelection(0);
    }

    /**
     * Loads designations for the chosen sub-department. Unlike the sub-department fetch it has no
     * online check; an offline call ends in onFailure, which hides the dialog and shows a toast.
     */
    private void desigcallApi(String subdepid) {

        APIService apiService = common_data.service;
        apiService.getdesignation("1234", subdepid).enqueue(new Callback<DeisgModel>() {
            @Override
            public void onResponse(@NonNull Call<DeisgModel> call, @NonNull Response<DeisgModel> response) {
                hideDialog();
                if (response.isSuccessful()) {
                    DeisgModel model = response.body();
                    if (model.getStatus().equals("1")) {
                        loaddataTosursearch(model);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull final Call<DeisgModel> call, @NonNull Throwable t) {
                hideDialog();
                Toast.makeText(BloodShiftAllotment.this, "Failed", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Rebuilds the Designation spinner the same way: a placeholder, then one name per desiglist
     * entry in matching order.
     */
    private void loaddataTosursearch(DeisgModel model) {
        desig_list.clear();
        desig_list.add("Select Designation");
        desiglist = model.getResponse();
        for (int i = 0; i < desiglist.size(); i++) {
            desig_list.add(desiglist.get(i).getDesig_name());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, desig_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Designation.setAdapter(adapter);
        Designation.setSelection(0);
    }


    /**
     * Gives a 100 ms tap feedback, using the newer effect API when the platform has it.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            vibrator.vibrate(100);
        }
    }


    /**
     * Loads the employees for one designation. Calling showDialog again here has no effect when
     * the listener already opened the dialog, since it checks isShowing.
     */
    private void callApi(String desig_id) {
        System.out.println("hellllooooo......" + desig_id);
        showDialog();
        APIService apiService = common_data.service;
        apiService.desigwiseemp("1234", desig_id).enqueue(new Callback<DeisgempModel>() {
            @Override
            public void onResponse(@NonNull Call<DeisgempModel> call, @NonNull Response<DeisgempModel> response) {
                // Four outcomes follow: a non-empty list fills the RecyclerView; an empty list
                // hides it and shows the no-data text; an HTTP error or a status other than "1"
                // shows the no-data text; and a failed call does the same in onFailure. Each
                // outcome hides the dialog.
                if (response.isSuccessful()) {
                    DeisgempModel model = response.body();
                    if (model.getStatus().equals("1")) {
                        if (model.getResponse().size() > 0) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            hideDialog();
                            // A new adapter is built for every reply instead of updating the old
                            // one, so it holds only this designation's employees.
                            olaCabAdapter = new OlaCabAdapter(BloodShiftAllotment.this, model);
                            recyclerView.setAdapter(olaCabAdapter);
                            if (olaCabAdapter.getItemCount() > 0) {
                                textNoData.setVisibility(View.GONE);
                            } else {
                                textNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            textNoData.setVisibility(View.VISIBLE);
                            hideDialog();
                            refreshLayout.setRefreshing(false);
                        }
                    } else {
                        hideDialog();
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    hideDialog();
                    textNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(@NonNull final Call<DeisgempModel> call, @NonNull Throwable t) {
                hideDialog();
                textNoData.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Binds each employee's id and name to a row built from shiftallotsingle. The list it shows is
     * the one taken from the reply model when it is built.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {
        List<DeisgempModel.Response> responseList;
        Context context;

        public OlaCabAdapter(Context context, DeisgempModel responsedata) {
            this.context = context;
            responseList = responsedata.getResponse();
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.shiftallotsingle, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            final DeisgempModel.Response data = responseList.get(position);

            holder.Code.setText(data.getEmp_id());
            holder.Name.setText(data.getEmp_name());

            // Reads data from the final local of this bind, so each button launches the shift
            // screen for the employee that was bound to that row.
            holder.Shift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vibrate();
                    Intent i = new Intent(BloodShiftAllotment.this, AddShiftAllotment.class);
                    // The firm id is passed as the constant "14", whatever department is chosen in
                    // the spinner.
                    i.putExtra("firm_id", "14");
                    // Read from the activity field at tap time, so it carries the designation
                    // currently selected.
                    i.putExtra("desig_id", desig_id);
                    i.putExtra("emp_id", data.getEmp_id());
                    startActivity(i);
                }
            });

        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView Code, Name;
            Button Shift;

            public ViewHolder(View view) {
                super(view);
                Code = view.findViewById(R.id.Code);
                Name = view.findViewById(R.id.Name);
                Shift = view.findViewById(R.id.Shift);
            }
        }
    }

    /**
     * Makes the dialog cancelable every time it is shown here, overriding the setting from
     * onCreate, so the user can dismiss a slow load with back.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Dismisses the dialog before the activity goes away so its window is not left attached to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
    }

}
