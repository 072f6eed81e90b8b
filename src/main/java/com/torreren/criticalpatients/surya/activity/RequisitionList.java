/*
 * Loads the requisition list from the service, flattens each entry into a string map held in dete,
 * and shows the maps through OlaCabAdapter. Typing in the search field filters dete
 * case-insensitively by its "Name" value into a new list, and a new adapter over that list
 * replaces the shown one; clearing the field hides the list. Pull-to-refresh reloads from the
 * service, hides the search field and brings the title back. The map keys form the contract
 * between callApi, the filter and onBindViewHolder, so all three must use the same key names.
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
import com.torreren.criticalpatients.surya.model.RequisitionListModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists requisitions and lets the user search them by the value stored under "Name", which callApi
 * fills from getFilled_by().
 */
public class RequisitionList extends AppCompatActivity {
    Common_data common_data;
    TextView textNoData,date;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    OlaCabAdapter olaCabAdapter;
    /**
     * Full, unfiltered result of the last successful load; the search filter only reads it, while
     * callApi clears and refills it.
     */
    ArrayList<HashMap<String, String>> dete = new ArrayList<>();
    ImageView Search;
    TextView activityName;
    int mMonth, mDay, mYear;
    EditText SearchEdit;
    Toolbar toolbar;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_req);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData = findViewById(R.id.textNoData);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        common_data = new Common_data(this);
        setLayout();

        // Starts the swipe spinner before the first load; callApi sets it again, and every
        // callback path turns it off.
        refreshLayout.setRefreshing(true);
        Search = findViewById(R.id.rightimage);
        activityName = findViewById(R.id.activityName);
        SearchEdit = findViewById(R.id.searchedit);

        SearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty query hides the list instead of restoring every row; the full list
                // comes back visible only after a successful refresh.
                if (s.length() == 0) {
                    recyclerView.setVisibility(View.GONE);

                } else {
                    recyclerView.setVisibility(View.VISIBLE);


                    // case-insensitive filter on the "Name" entry
                    String text = s.toString().toUpperCase();
                    System.out.println("searching" + dete.size());
                    // Rebuilt on every keystroke: for the query "urs", text becomes "URS", and a
                    // "Name" of "Nursing" becomes "NURSING", which contains it, so that row is
                    // kept, while "Pharmacy" is skipped.
                    final ArrayList<HashMap<String, String>> nlist = new ArrayList<>();
                    for (int i = 0; i < dete.size(); i++) {
                        System.out.println("searchingquery1111" + text);
                        // Each match is copied into a new map with the same seven keys, so the
                        // filtered list shares no maps with dete.
                        HashMap<String, String> pref = new HashMap<>();
                        String Name = dete.get(i).get("Name").toUpperCase();
                        if (Name.contains(text)) {
                            System.out.println("searchingquery" + Name);
                            pref.put("Name", dete.get(i).get("Name"));
                            pref.put("Dep", dete.get(i).get("Dep"));
                            pref.put("itemname", dete.get(i).get("itemname"));
                            pref.put("Unit", dete.get(i).get("Unit"));
                            pref.put("Quant", dete.get(i).get("Quant"));
                            pref.put("date", dete.get(i).get("date"));
                            pref.put("Status", dete.get(i).get("Status"));
                            nlist.add(pref);
                        }
                    }
                    System.out.println("searchingquery---------------" + nlist);
                    // dete is left intact, so each later query, longer or shorter, filters from
                    // the full loaded set again.
                    olaCabAdapter = new OlaCabAdapter(RequisitionList.this, nlist);
                    recyclerView.setAdapter(olaCabAdapter);
                    refreshLayout.setRefreshing(false);

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The search icon only swaps the title for the input field; filtering begins when text is
        // typed.
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchEdit.setVisibility(View.VISIBLE);
                activityName.setVisibility(View.GONE);
            }
        });

        Calendar cldr = Calendar.getInstance();
        cldr.get(Calendar.MONTH);
        callApi();
        // Reloads from the service and puts the title back in place of the search field; any text
        // already typed stays in the field.
        refreshLayout.setOnRefreshListener(() -> {
            callApi();
            SearchEdit.setVisibility(View.GONE);
            activityName.setVisibility(View.VISIBLE);
        });
    }

    /**
     * A null item animator makes adapter swaps redraw with no change animation, and with nested
     * scrolling off the list does not pass its scrolls to an enclosing scrolling parent.
     */
    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }

    private void callApi() {

        // The spinner is switched on here and switched off on every path of the callback below.
        refreshLayout.setRefreshing(true);

        Call<RequisitionListModel> stockModelCall = common_data.service.getrequisitionlist("1234");
        stockModelCall.enqueue(new Callback<RequisitionListModel>() {
            @Override
            public void onResponse(@NonNull Call<RequisitionListModel> call, @NonNull Response<RequisitionListModel> response) {
                if (response.isSuccessful()) {
                    RequisitionListModel reportModel = response.body();
                    // dete is the list the full-list adapter holds, so clearing it changes that
                    // adapter's data; notifyDataSetChanged tells the RecyclerView at once so it
                    // does not bind positions past the new size.
                    dete.clear();
                    if (olaCabAdapter != null) {
                        olaCabAdapter.notifyDataSetChanged();
                    }

                    // Only status "1" with at least one entry reaches the return below; a non-2xx
                    // code, another status or an empty list falls through to the no-data text, and
                    // in the last two cases dete has already been emptied.
                    if (reportModel.getStatus().equals("1")) {
                        if (reportModel.getResponse().size() > 0) {

                            // One map per entry: for example, 4 entries produce 4 maps, each with
                            // the keys Name, Dep, itemname, Unit, Quant, date and Status.
                            for (int i = 0; i < response.body().getResponse().size(); i++) {

                                HashMap<String, String> pref = new HashMap<>();

                                pref.put("Name", response.body().getResponse().get(i).getFilled_by());
                                pref.put("Dep", response.body().getResponse().get(i).getDep_name());
                                pref.put("itemname", response.body().getResponse().get(i).getItem_name());
                                pref.put("Unit", response.body().getResponse().get(i).getItem_unit());
                                pref.put("Quant", response.body().getResponse().get(i).getPrest_qty());
                                pref.put("date", response.body().getResponse().get(i).getDate());
                                pref.put("Status", response.body().getResponse().get(i).getStatus());
                                dete.add(pref);
                            }
                            // The adapter is handed dete itself, which is why clearing dete above
                            // is followed by a notify on the old adapter.
                            olaCabAdapter = new OlaCabAdapter(RequisitionList.this, dete);
                            recyclerView.setAdapter(olaCabAdapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            textNoData.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                            // Returning here skips the shared no-data lines that handle every
                            // other outcome.
                            return;
                        }
                    }

                }
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);

            }

            @Override
            public void onFailure(@NonNull Call<RequisitionListModel> call, @NonNull Throwable t) {
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);

            }
        });

    }

    /**
     * Adapter over a list of string maps, used both for the full list, dete, and for each filtered
     * nlist; rows inflate listsinglereq.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {
        Context context;
        /**
         * Stores the list it is given, so changes made to dete while this adapter is set show up
         * once the adapter is notified.
         */
        private ArrayList<HashMap<String, String>> acntdta;

        public OlaCabAdapter(Context context, ArrayList<HashMap<String, String>> stockModel) {
            this.context = context;
            this.acntdta = stockModel;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.listsinglereq, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            common_data = new Common_data(context);
            // Reads the seven keys written by callApi and the filter; a key missing from a map
            // makes get return null for that field.
            holder.Name.setText((acntdta.get(position).get("Name")));
            holder.Department.setText((acntdta.get(position).get("Dep")));
            holder.Item.setText((acntdta.get(position).get("itemname")));
            holder.Unit.setText((acntdta.get(position).get("Unit")));
            holder.Quantity.setText((acntdta.get(position).get("Quant")));
            holder.Date.setText((acntdta.get(position).get("date")));
            holder.Status.setText((acntdta.get(position).get("Status")));

        }

        @Override
        public int getItemCount() {
            // Counts the rows in the list passed to the constructor, either the full dete or the
            // filtered subset.
            return acntdta.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView Name, Department, Item, Unit, Quantity, Date, Status;
            LinearLayout patient_layout;
            View patientview;

            /**
             * Looks up the row's views once per holder, so recycled rows only need setText calls
             * in onBindViewHolder.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                Name = itemView.findViewById(R.id.emp_name);
                Department = itemView.findViewById(R.id.Department);
                Item = itemView.findViewById(R.id.Item);
                Unit = itemView.findViewById(R.id.Unit);
                Status = itemView.findViewById(R.id.Status);
                Quantity = itemView.findViewById(R.id.Quantity);
                Date = itemView.findViewById(R.id.Date);
                Status = itemView.findViewById(R.id.Status);
                patient_layout = itemView.findViewById(R.id.patient_layout);
                patientview = itemView.findViewById(R.id.patientview);
            }
        }
    }

}
