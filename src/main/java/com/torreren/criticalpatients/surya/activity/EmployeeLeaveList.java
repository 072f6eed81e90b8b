/*
 * Lists employee leave records and lets the user filter them by name through a search box. callApi
 * flattens each fetched record into a HashMap under the keys Name, Dep, Desig, From_date, To_date
 * and Status, and stores it in the shared list dete, which backs the unfiltered adapter. Each
 * keystroke builds a filtered copy from dete and attaches a new adapter over it, while clearing
 * the text hides the list. Pull-to-refresh fetches again and switches the toolbar back from the
 * search box to the title. The adapter only reads maps by key, so callApi, the search loop and
 * onBindViewHolder must all use the same key strings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.EmployeeLeaveListModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeLeaveList extends AppCompatActivity {

    OlaCabAdapter olaCabAdapter;
    TextView date;
    int mYear;
    int mMonth;
    int mDay;
    RecyclerView recyclerView;
    Common_data common_data;
    SwipeRefreshLayout refreshLayout;
    Toolbar toolbar;
    TextView textNoData;
    /**
     * The master list for search: cleared and refilled only on a successful HTTP response, and
     * wrapped directly by the unfiltered adapter.
     */
    ArrayList<HashMap<String,String>> dete=new ArrayList<>();
    ImageView Search;
    TextView activityName;
    EditText SearchEdit;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_leave);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData=findViewById(R.id.textNoData);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        common_data=new Common_data(this);
        setLayout();
        refreshLayout.setRefreshing(true);
        Search=findViewById(R.id.rightimage);
        activityName=findViewById(R.id.activityName);
        SearchEdit=findViewById(R.id.searchedit);
        SearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                // An empty query hides the list instead of restoring the full one; rows come back
                // after typing again or pulling to refresh.
                if (s.length() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // Both the query and each name are upper-cased and compared with contains, so
                    // the match ignores case and can hit anywhere in the name: typing "bc" becomes
                    // "BC", which matches a name stored as "Abcd" because "ABCD" contains it.
                    String query = s.toString().toUpperCase();
                    System.out.println("searching"+dete.size());
                    ArrayList<HashMap<String, String>> filteredList=new ArrayList<>();
                    for (int i = 0; i < dete.size(); i++) {
                        System.out.println("searchingquery1111"+query);

                        // A new map is filled for each match, so filteredList holds its own map
                        // objects; the stored Name is copied as-is, not upper-cased, so display
                        // text keeps its case.
                        final HashMap<String,String> text = new HashMap<>();
                        String data = dete.get(i).get("Name").toUpperCase();
                        if (data.contains(query)) {
                            System.out.println("searchingquery"+data);
                            text.put("Name", dete.get(i).get("Name"));
                            text.put("Dep", dete.get(i).get("Dep"));
                            text.put("Desig", dete.get(i).get("Desig"));
                            text.put("From_date", dete.get(i).get("From_date"));
                            text.put("To_date", dete.get(i).get("To_date"));
                            text.put("Status", dete.get(i).get("Status"));
                            filteredList.add(text);

                        }

                    }
                    System.out.println("searchingquery---------------"+filteredList);
                    // The filter always starts from the full dete list, so deleting characters
                    // widens the results again.
                    olaCabAdapter = new OlaCabAdapter(EmployeeLeaveList.this, filteredList);
                    recyclerView.setAdapter(olaCabAdapter);
                    refreshLayout.setRefreshing(false);

                }
            }


            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        // Only swaps the title for the edit box; any text already typed stays in it.
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                SearchEdit.setVisibility(View.VISIBLE);
                activityName.setVisibility(View.GONE);

            }
        });
        Calendar c = Calendar.getInstance();
        int month=c.get(Calendar.MONTH);
        callApi();
        // Besides refetching, this undoes the search state: the list is shown again, the edit box
        // is hidden and the title returns. The text inside the edit box is kept.
        refreshLayout.setOnRefreshListener(()->{
            callApi();
            recyclerView.setVisibility(View.VISIBLE);
            SearchEdit.setVisibility(View.GONE);
            activityName.setVisibility(View.VISIBLE);
        });
    }

    private void setLayout() {

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout=findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // No item animator is set, so swapping a whole adapter on each keystroke redraws rows
        // without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }
    private void callApi() {

        refreshLayout.setRefreshing(true);

        common_data.service.getleave("1234").enqueue(new Callback<EmployeeLeaveListModel>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeLeaveListModel> call, @NonNull Response<EmployeeLeaveListModel> response) {
                if (response.isSuccessful()) {
                    EmployeeLeaveListModel model = response.body();
                    // Clearing before the status check means that a status other than "1" or an
                    // empty response leaves dete empty, and the isEmpty branch below then shows an
                    // empty list.
                    dete.clear();
                    if (model.getStatus().equals("1")){
                        if (model.getResponse().size() > 0) {

                            // Each record turns into one map with six string entries; the keys
                            // written here are the ones the search loop and onBindViewHolder read.
                            for (int i = 0; i < response.body().getResponse().size(); i++) {
                                HashMap<String,String> map= new HashMap<>();
                                map.put("Name",response.body().getResponse().get(i).getEmp_name());
                                map.put("Dep",response.body().getResponse().get(i).getDep_name());
                                map.put("Desig",response.body().getResponse().get(i).getDesig_name());
                                map.put("From_date",response.body().getResponse().get(i).getFrom_date());
                                map.put("To_date",response.body().getResponse().get(i).getTo_date());
                                map.put("Status",response.body().getResponse().get(i).getStatus());
                                dete.add(map);
                            }
                            // The adapter wraps dete itself and not a copy, so the rows it shows
                            // are the same records the search filters over.
                            olaCabAdapter = new OlaCabAdapter(EmployeeLeaveList.this,dete);
                            recyclerView.setAdapter(olaCabAdapter);
                            refreshLayout.setRefreshing(false);

                        }
                    }
                    // Attaching an empty adapter removes rows left from an earlier fetch when this
                    // one produced nothing.
                    if (dete.isEmpty()) {
                        olaCabAdapter = new OlaCabAdapter(EmployeeLeaveList.this,dete);
                        recyclerView.setAdapter(olaCabAdapter);
                    }
                    // For example, five fetched records hide the no-data text, while zero records
                    // show it over the now-empty list.
                    textNoData.setVisibility(dete.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // dete is not cleared on this path, so the rows vanish but the search box
                    // still filters the records from the last successful fetch.
                    recyclerView.setAdapter(null);
                    textNoData.setVisibility(View.VISIBLE);
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<EmployeeLeaveListModel> call, @NonNull Throwable t) {
                // On a network or conversion error, both dete and the attached adapter stay as
                // they were; only the message and spinner change.
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Holds the list it is given by reference and looks each field up by key when a row is bound.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        Context context;
        private ArrayList<HashMap<String, String>> acntdta;


        public OlaCabAdapter(Context context,ArrayList<HashMap<String,String>> acntdta) {
            this.context=context;
            this.acntdta = acntdta;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.listsingleleave, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            common_data = new Common_data(context);
            // A key that is not in the map returns null, which shows as empty text in the
            // TextView.
            holder.Name.setText(acntdta.get(position).get("Name"));
            holder.Department.setText(acntdta.get(position).get("Dep"));
            holder.Designation.setText(acntdta.get(position).get("Desig"));
            holder.FromDate.setText(acntdta.get(position).get("From_date"));
            holder.ToDate.setText(acntdta.get(position).get("To_date"));
            holder.Status.setText(acntdta.get(position).get("Status"));

        }

        @Override
        public int getItemCount() {
            return acntdta.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {


            TextView Name,Department, Designation, FromDate, ToDate,Status;
            LinearLayout patient_layout;
            View patientview;


            public ViewHolder(View itemView) {
                super(itemView);

                Name = itemView.findViewById(R.id.emp_name);
                Department = itemView.findViewById(R.id.Department);
                Designation = itemView.findViewById(R.id.Designation);
                FromDate = itemView.findViewById(R.id.FromDate);
                Status = itemView.findViewById(R.id.Status);
                ToDate = itemView.findViewById(R.id.ToDate);
                patient_layout = itemView.findViewById(R.id.patient_layout);
                patientview = itemView.findViewById(R.id.patientview);

            }
        }

    }
}
