/*
 * Shows overtime entries fetched from the server in a pull-to-refresh RecyclerView. Each entry
 * carries the employee name and code, department, sub-department, designation, shift, start date,
 * and start and end time. onCreate sets up the toolbar, search field and refresh gesture, then
 * calls callApi, which refills the shared list dete from the response and sets a new adapter over
 * it. Typing filters dete by employee name into a separate list shown through its own adapter, so
 * dete keeps the full last-loaded set for the next keystroke. The inner adapter binds the nine
 * keys of each row map to the overtime row layout.
 */
package com.torreren.criticalpatients.surya.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.EmployeeOvertimeListModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeOvertimeList extends AppCompatActivity {

    RecyclerView recyclerView;

    SwipeRefreshLayout refreshLayout;

    /**
     * Adapter currently attached to the list; replaced on each load that yields rows and on each
     * non-empty search keystroke, and null until the first of those.
     */
    OlaCabAdapter olaCabAdapter;

    Common_data common_data;

    /**
     * Rows from the latest load, one map per entry under the keys Name, Code, Department,
     * SubDepartment, Designation, Shift, start_date, start_time and end_time. Only callApi writes
     * it; the search filter reads it.
     */
    ArrayList<HashMap<String, String>> dete = new ArrayList<>();

    int mYear, mMonth, mDay;
    TextView date;
    Toolbar toolbar;

    EditText SearchEdit;
    ImageView Search;
    TextView textNoData,activityName;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        textNoData = findViewById(R.id.textNoData);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener((view -> {
            onBackPressed();
        }));

        common_data = new Common_data(EmployeeOvertimeList.this);

        // setLayout assigns refreshLayout and recyclerView, so it has to run before the spinner is
        // started on the next line.
        setLayout();
        refreshLayout.setRefreshing(true);

        Search = findViewById(R.id.rightimage);
        activityName = findViewById(R.id.activityName);
        SearchEdit = findViewById(R.id.searchedit);
        SearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the query hides the list instead of showing the full set again; a
                // refresh or a non-empty query brings it back.
                if (s.length()==0){
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // Upper-casing both sides makes the match case-insensitive and position-free:
                    // typed "ra" becomes "RA" and keeps each row whose upper-cased name contains
                    // "RA". Only the name is searched, so text that matches a department or a code
                    // is ignored.
                    String searchquery = s.toString().toUpperCase();
                    System.out.println("searching" + dete.size());

                    // Matching rows are copied field by field into new maps in a new list, so dete
                    // is never narrowed and the next keystroke again searches every loaded row.
                    ArrayList<HashMap<String, String>> searchedlist = new ArrayList<>();
                    for (int i = 0; i < dete.size(); i++) {
                        System.out.println("searchingquery1111" + searchquery);
                        HashMap<String, String> seresult = new HashMap<>();
                        String name = dete
                                .get(i).get("Name").toUpperCase();
                        if (name.contains(searchquery)) {
                            System.out.println("searchingquery" + name);
                            seresult.put("Name", dete.get(i).get("Name"));
                            seresult.put("Code", dete
                                    .get(i).get("Code"));
                            seresult.put("Department", dete
                                    .get(i).get("Department"));
                            seresult.put("SubDepartment", dete
                                    .get(i).get("SubDepartment"));
                            seresult.put("Designation", dete
                                    .get(i).get("Designation"));
                            seresult.put("Shift", dete
                                    .get(i).get("Shift"));
                            seresult.put("start_date", dete
                                    .get(i).get("start_date"));
                            seresult.put("start_time", dete
                                    .get(i).get("start_time"));
                            seresult.put("end_time", dete
                                    .get(i).get("end_time"));


                            searchedlist.add(seresult);

                        }
                    }
                    System.out.println("searchingquery---------------" + searchedlist);

                    // A fresh adapter over the filtered copy is attached on every keystroke, and
                    // the spinner is stopped in case a load was still showing it.
                    olaCabAdapter = new OlaCabAdapter(EmployeeOvertimeList.this, searchedlist);
                    recyclerView.setAdapter(olaCabAdapter);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The icon only swaps the title for the search input; nothing is filtered until text is
        // typed.
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchEdit.setVisibility(View.VISIBLE);
                activityName.setVisibility(View.GONE);
            }
        });


        final Calendar c = Calendar.getInstance();
        c.get(Calendar.MONTH);

        callApi();

        refreshLayout.setOnRefreshListener(() -> {
            callApi();
            // This refresh keeps the typed text in the now-hidden search field. The list is made
            // visible at once and is replaced with the full set once a load with rows finishes.
            recyclerView.setVisibility(View.VISIBLE);
            SearchEdit.setVisibility(View.GONE);
            activityName.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Looks up the list and refresh views, then configures a vertical linear list with item
     * animations off and a fixed size.
     */
    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Requests the overtime list with a fixed argument; Retrofit on Android runs these callbacks
     * on the main thread, so the views below can be changed directly. Each branch ends with the
     * spinner stopped.
     */
    private void callApi() {
        refreshLayout.setRefreshing(true);
        common_data.service.get_overtime_list("1234").enqueue(new Callback<EmployeeOvertimeListModel>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeOvertimeListModel> call, @NonNull Response<EmployeeOvertimeListModel> response) {
                if (response.isSuccessful()) {
                    EmployeeOvertimeListModel employeeOvertimeListModel = response.body();

                    // Emptying dete and notifying the previous adapter comes first, because that
                    // adapter may be holding dete from the last load and must not keep showing
                    // rows that are gone.
                    dete.clear();
                    if (olaCabAdapter != null) {
                        olaCabAdapter.notifyDataSetChanged();
                    }

                    if (employeeOvertimeListModel.getStatus().equals("1")) {
                        // The spinner stops as soon as status is "1", so an empty list also ends
                        // it. Any other status stops it and shows the no-data message.
                        refreshLayout.setRefreshing(false);

                        // When rows are present, each server entry becomes one map under the nine
                        // keys the filter and adapter read. The no-data message is hidden and a
                        // fresh adapter is set over dete. A status of "1" with an empty list
                        // changes neither the adapter nor the message's visibility.
                        if (employeeOvertimeListModel.getResponse().size() > 0) {
                            for (int i = 0; i < response.body().getResponse().size(); i++) {
                                HashMap<String, String> ide = new HashMap<>();
                                ide.put("Name", response.body().getResponse().get(i).getEmp_name());
                                ide.put("Code", response.body().getResponse().get(i).getEmp_code());
                                ide.put("Department", response.body().getResponse().get(i).getDep());
                                ide.put("SubDepartment", response.body().getResponse().get(i).getSubdep());
                                ide.put("Designation", response.body().getResponse().get(i).getDesig());
                                ide.put("Shift", response.body().getResponse().get(i).getOt_shift());
                                ide.put("start_date", response.body().getResponse().get(i).getStart_date());
                                ide.put("start_time", response.body().getResponse().get(i).getStart_time());
                                ide.put("end_time", response.body().getResponse().get(i).getEnd_time());
                                dete.add(ide);
                            }
                            olaCabAdapter = new OlaCabAdapter(EmployeeOvertimeList.this, dete);
                            recyclerView.setAdapter(olaCabAdapter);
                            textNoData.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                        }

                    } else {
                        // Any status other than "1" shows the message. dete was already cleared
                        // and the old adapter notified, so the list appears empty.
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    // An HTTP error reply leaves dete and the adapter untouched but still shows
                    // the no-data message.
                    textNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(@NonNull Call<EmployeeOvertimeListModel> call, @NonNull Throwable t) {
                // Network or parsing failures end like an empty result: the message is shown, the
                // spinner stopped, and the list data left as it was.
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Binds rows by key from the list passed in; it stores the reference itself, so a notify after
     * that list changes redraws from the new contents.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        private ArrayList<HashMap<String, String>> acntdta;
        Context context;

        public OlaCabAdapter(Context context, ArrayList<HashMap<String,String>> acntdta) {
            this.context = context;
            this.acntdta = acntdta;
        }

        @Override
        public OlaCabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.listsingleovertime, parent, false);
            return new OlaCabAdapter.ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final OlaCabAdapter.ViewHolder holder, final int position) {

            common_data = new Common_data(context);
            // All nine text views are set on every bind, so a recycled holder never shows a value
            // left from an earlier row. A key missing from the map yields null, which TextView
            // shows as empty text.
            holder.Name.setText(acntdta.get(position).get("Name"));
            holder.Code.setText(acntdta.get(position).get("Code"));
            holder.Department.setText(acntdta.get(position).get("Department"));
            holder.subdepartment.setText(acntdta.get(position).get("SubDepartment"));
            holder.Designation.setText(acntdta.get(position).get("Designation"));
            holder.OT_Shift.setText(acntdta.get(position).get("Shift"));
            holder.Date_From.setText(acntdta.get(position).get("start_date"));
            holder.Time_Start.setText(acntdta.get(position).get("start_time"));
            holder.Time_End.setText( acntdta.get(position).get("end_time"));

        }

        @Override
        public int getItemCount() {
            return acntdta.size();
        }

        /**
         * Holds the nine text views, looked up once per inflated row layout so that binding does
         * not search the view tree each time.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView Name,Code,Department,subdepartment,Designation,OT_Shift,Date_From,Time_Start,Time_End;

            public ViewHolder(View view) {
                super(view);
                Name = view.findViewById(R.id.emp_name);
                Code = view.findViewById(R.id.emp_code);
                Department = view.findViewById(R.id.Department);
                subdepartment = view.findViewById(R.id.subdepartment);
                Designation = view.findViewById(R.id.Designation);
                OT_Shift = view.findViewById(R.id.OT_Shift);
                Date_From = view.findViewById(R.id.Date_From);
                Time_Start = view.findViewById(R.id.Time_Start);
                Time_End = view.findViewById(R.id.Time_End);

            }
        }
    }


}
