/*
 * Shows on-call entries fetched from the server in a pull-to-refresh RecyclerView. Each entry has
 * an employee name, registration number, patient name, surgery name and surgery date. onCreate
 * wires the toolbar, search field and refresh gesture, then callApi loads rows asynchronously into
 * the shared list dete and sets an adapter over them. Typing in the search field builds a filtered
 * copy of dete by employee name and swaps in a new adapter over that copy, so dete keeps the full
 * last-loaded set. The inner adapter binds each row map into the single-row layout.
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
import com.torreren.criticalpatients.surya.model.EmployeeOncallListModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeOncallList extends AppCompatActivity {

    RecyclerView recyclerView;

    SwipeRefreshLayout refreshLayout;

    /**
     * Adapter currently attached to the list; it is replaced on every load that yields rows and on
     * every non-empty search keystroke. It stays null until the first of those, which is why
     * callApi checks it before notifying.
     */
    OlaCabAdapter olaCabAdapter;

    Common_data common_data;

    /**
     * Rows from the latest successful load, one map per entry keyed by Name, Regno, Patient_name,
     * Surgery_date and Surgery_name. callApi clears and refills it, and the search filter only
     * reads it.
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
        setContentView(R.layout.activity_recycler_oncall);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        textNoData = findViewById(R.id.textNoData);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener((view -> {
            onBackPressed();
        }));

        common_data = new Common_data(EmployeeOncallList.this);

        // setLayout must run before setRefreshing because it is what assigns refreshLayout and
        // recyclerView; calling the spinner first would dereference a null field.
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

                // An emptied query hides the list rather than restoring the full set; the list
                // returns only on a refresh or a non-empty query.
                if (s.length()==0){
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // Query and names are both upper-cased, so matching ignores case and accepts
                    // the query anywhere in the name: typed "an" becomes "AN" and keeps every row
                    // whose upper-cased name contains "AN". With no rows loaded, the result is an
                    // empty list.
                    String searchquery = s.toString().toUpperCase();
                    System.out.println("searching" + dete.size());

                    // Matches are copied into new maps in a new list, leaving dete untouched so
                    // that each later keystroke filters the full loaded set again.
                    ArrayList<HashMap<String, String>> searchedlist = new ArrayList<>();
                    for (int i = 0; i < dete.size(); i++) {
                        System.out.println("searchingquery1111" + searchquery);
                        HashMap<String, String> seresult = new HashMap<>();
                        String name = dete
                                .get(i).get("Name").toUpperCase();
                        if (name.contains(searchquery)) {
                            System.out.println("searchingquery" + name);
                            seresult.put("Name", dete.get(i).get("Name"));
                            seresult.put("Regno", dete
                                    .get(i).get("Regno"));
                            seresult.put("Patient_name", dete
                                    .get(i).get("Patient_name"));
                            seresult.put("Surgery_date", dete
                                    .get(i).get("Surgery_date"));
                            seresult.put("Surgery_name", dete
                                    .get(i).get("Surgery_name"));
                            searchedlist.add(seresult);

                        }
                    }
                    System.out.println("searchingquery---------------" + searchedlist);

                    // A new adapter is built per keystroke instead of updating the existing one;
                    // the spinner is also stopped in case a load was still showing it.
                    olaCabAdapter = new OlaCabAdapter(EmployeeOncallList.this, searchedlist);
                    recyclerView.setAdapter(olaCabAdapter);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The icon only reveals the input and hides the title; filtering begins once text is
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
            // Clearing the text fires onTextChanged with an empty query, which hides the list, so
            // showing the list has to come after this line.
            SearchEdit.setText("");
            recyclerView.setVisibility(View.VISIBLE);
            // Collapses the search input and restores the title, undoing the search icon's click.
            SearchEdit.setVisibility(View.GONE);
            activityName.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Sets the list up as a vertical linear list with item animations off; fixed size means
     * content changes do not resize the RecyclerView itself.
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
     * Sends the request with a fixed argument and handles the reply asynchronously. Retrofit on
     * Android delivers these callbacks on the main thread, so views can be updated inside them.
     * Every branch ends by stopping the spinner.
     */
    private void callApi() {
        refreshLayout.setRefreshing(true);
        common_data.service.get_oncall_list("1234").enqueue(new Callback<EmployeeOncallListModel>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeOncallListModel> call, @NonNull Response<EmployeeOncallListModel> response) {
                if (response.isSuccessful()) {
                    EmployeeOncallListModel employeeOncallListModel = response.body();

                    // dete is emptied and the old adapter notified first, because that adapter may
                    // hold dete itself from the previous load and must not keep showing positions
                    // that no longer exist.
                    dete.clear();
                    if (olaCabAdapter != null) olaCabAdapter.notifyDataSetChanged();

                    // The spinner stops on every successful response. The no-data message shows
                    // when no rows were loaded.
                    if (employeeOncallListModel.getStatus().equals("1")) {
                        // Rows are copied only when status is "1". Each server entry becomes one
                        // map under the same keys the filter and adapter read, and a fresh adapter
                        // is then set over dete.
                        if (employeeOncallListModel.getResponse().size() > 0) {
                            for (int i = 0; i < response.body().getResponse().size(); i++) {
                                HashMap<String, String> ide = new HashMap<>();
                                ide.put("Name", response.body().getResponse().get(i).getEmp_name());
                                ide.put("Regno", response.body().getResponse().get(i).getRegno());
                                ide.put("Patient_name", response.body().getResponse().get(i).getPati_name());
                                ide.put("Surgery_date", response.body().getResponse().get(i).getSurg_date());
                                ide.put("Surgery_name", response.body().getResponse().get(i).getSurg_name());
                                dete.add(ide);
                            }
                            olaCabAdapter = new OlaCabAdapter(EmployeeOncallList.this, dete);
                            recyclerView.setAdapter(olaCabAdapter);
                            refreshLayout.setRefreshing(false);
                        }

                    }
                    textNoData.setVisibility(dete.isEmpty() ? View.VISIBLE : View.GONE);
                    refreshLayout.setRefreshing(false);
                } else {
                    // An unsuccessful HTTP status leaves dete and the adapter as they were before
                    // this call, yet the no-data message is shown.
                    textNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(@NonNull Call<EmployeeOncallListModel> call, @NonNull Throwable t) {
                // A network or conversion failure is handled like an empty result: the message is
                // shown, the spinner stopped, and dete and the adapter are left unchanged.
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Reads each row by key from the list it is given. It keeps that reference rather than a copy,
     * so changes to the list show after a notify.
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

            View view = LayoutInflater.from(context).inflate(R.layout.listsingleoncall, parent, false);
            return new OlaCabAdapter.ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final OlaCabAdapter.ViewHolder holder, final int position) {

            common_data = new Common_data(context);
            holder.Name.setText(acntdta.get(position).get("Name"));
            holder.regno.setText(acntdta.get(position).get("Regno"));
            holder.Patient_Name.setText(acntdta.get(position).get("Patient_name"));
           // Both branches set visibility because a recycled holder keeps the visibility of its
           // previous row. An empty patient name hides patient_layout and patientview.
           if (acntdta.get(position).get("Patient_name").equals("")){
               holder.patient_layout.setVisibility(View.GONE);
               holder.patientview.setVisibility(View.GONE);
           }else {
               holder.patient_layout.setVisibility(View.VISIBLE);
               holder.patientview.setVisibility(View.VISIBLE);
           }
            holder.Surgery.setText(acntdta.get(position).get("Surgery_name"));
            holder.Date.setText( acntdta.get(position).get("Surgery_date"));

        }

        @Override
        public int getItemCount() {
            return acntdta.size();
        }

        /**
         * Looks up the row's views once per inflated layout so that binding does not repeat
         * findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView Name,Patient_Name,regno,Surgery,Date;
            LinearLayout patient_layout;
            View patientview;

            public ViewHolder(View view) {
                super(view);
                Name = view.findViewById(R.id.emp_name);
                regno = view.findViewById(R.id.regno);
                Patient_Name = view.findViewById(R.id.Patient_Name);
                Surgery = view.findViewById(R.id.Surgery);
                Date = view.findViewById(R.id.Date);
                patient_layout = view.findViewById(R.id.patient_layout);
                patientview = view.findViewById(R.id.patientview);


            }
        }
    }


}
