/*
 * Shows the unfiltered payment list in a pull-to-refresh list and lets the user move on to
 * PaymentSearchActivity from the toolbar. onCreate sets up the toolbar and the list and calls
 * callApi; each pull-to-refresh calls it again, and because no argument changes, every call
 * repeats the same request. The callback installs a new OlaCabAdapter only when the reply is a 2xx
 * with status "1" and at least one row, and otherwise shows the no-data text. The search item
 * comes from search_menu, inflated in onCreateOptionsMenu and handled in onOptionsItemSelected.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Payment list screen with a search action in the toolbar. It requests the same list as
 * Search_SecondPayment, with every filter left empty, the particular too.
 */
public class SecondRoundPayment extends AppCompatActivity
{


    RecyclerView recyclerView;
    OlaCabAdapter olaCabAdapter;
    /**
     * Assigned in setLayout; setRefreshing must not be called on it before setLayout has run.
     */
    SwipeRefreshLayout refreshLayout;
    Toolbar toolbar;
    TextView textNoData;
    Common_data common_data;
    int mDay, mMonth, mYear;
    String fileUrl;
    TextView date;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares activity_cash with the other payment screens, so the toolbar, textNoData,
        // recyclerView and onSwipe ids must all exist in it.
        setContentView(R.layout.activity_cash);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Payment");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData = findViewById(R.id.textNoData);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        common_data=new Common_data(this);

        setLayout();
        refreshLayout.setRefreshing(true);
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        callApi();
        // The listener calls callApi with nothing new, so a pull reloads the same list and
        // replaces the adapter.
        refreshLayout.setOnRefreshListener(() -> {
            callApi();
        });

    }   @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // search_menu has to define an item with the search id for onOptionsItemSelected to react
        // to it.
        getMenuInflater().inflate(R.menu.search_menu, menu);        // Inflate the menu; this adds items to the action bar if it is present.

        // Returning the superclass result, true by default in Activity, keeps the inflated menu
        // visible.
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.search) {
            // Opens the search screen without extras; this activity is not finished, so Back
            // returns to this list.
            Intent ii = new Intent(SecondRoundPayment.this, PaymentSearchActivity.class);
            startActivity(ii);

            return true;
        }

        return super.onOptionsItemSelected(item);

    }



    private void setLayout() {

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }
    private void callApi() {

        refreshLayout.setRefreshing(true);

        // The fixed first value is followed by six empty strings, in the same slots
        // YellowPaylistActivity fills with firm, vendor, amount, from date, to date and
        // particular.
        common_data.service.Srv_Varma_SearchyellowPaylist("1234","",
                "","","","","")
                .enqueue(new retrofit2.Callback<YellowPaylist>() {
                    @Override
                    public void onResponse(@NonNull Call<YellowPaylist> call, @NonNull Response<YellowPaylist> response) {
                        if (response.isSuccessful()) {
                            YellowPaylist peopleList = response.body();
                            // Placing the literal first keeps a null status from throwing; it is
                            // then handled like any other status that is not "1".
                            if ("1".equals(peopleList.getStatus()) && peopleList.getResponse() != null) {
                                if (peopleList.getResponse().size() > 0) {
                                    textNoData.setVisibility(View.GONE);
                                    olaCabAdapter = new OlaCabAdapter(SecondRoundPayment.this, peopleList);
                                    recyclerView.setAdapter(olaCabAdapter);
                                    refreshLayout.setRefreshing(false);
                                } else {
                                    // Clearing the adapter removes the previous rows so an empty
                                    // result does not leave stale entries next to the no-data
                                    // text.
                                    recyclerView.setAdapter(null);
                                    textNoData.setVisibility(View.VISIBLE);
                                    refreshLayout.setRefreshing(false);
                                }
                            } else {
                                recyclerView.setAdapter(null);
                                textNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setRefreshing(false);
                            }

                        } else {
                            // For a non-2xx reply the previous adapter, if any, stays attached
                            // while the no-data text is shown.
                            textNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<YellowPaylist> call, @NonNull Throwable t) {
                        // A transport failure is treated like an HTTP error: the old rows stay and
                        // the no-data text appears.
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }


    /**
     * Built anew from each successful reply; it keeps the reply's list and reports its size as the
     * item count.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        Context context;
        List<YellowPaylist.Response> responseList;

        public OlaCabAdapter(Context mContext, YellowPaylist peopleLData) {
            this.context = mContext;
            this.responseList = peopleLData.getResponse();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView adds each holder's view to the
            // list itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.second_round_cardview,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            YellowPaylist.Response ola = responseList.get(position);

        }


        @Override
        public int getItemCount() {
            return responseList.size();
        }

        /**
         * Caches the card's nine TextViews so rebinding a recycled holder needs no further view
         * lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView RegNo, patient, Uhid, pro_Name, driver, dri_amount, dri_extra_amt, total, date;

            public ViewHolder(View itemView) {
                super(itemView);

                Uhid = itemView.findViewById(R.id.uhid);
                RegNo = itemView.findViewById(R.id.regno);
                patient = itemView.findViewById(R.id.patient);
                pro_Name = itemView.findViewById(R.id.pro_Name);
                driver = itemView.findViewById(R.id.driver);
                dri_amount = itemView.findViewById(R.id.dri_amount);
                dri_extra_amt = itemView.findViewById(R.id.dri_extra_amt);
                total = itemView.findViewById(R.id.total);
                date = itemView.findViewById(R.id.date);


            }

        }
    }

}
