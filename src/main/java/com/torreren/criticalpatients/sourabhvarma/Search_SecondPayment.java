/*
 * Loads the payment list for the one patient named by the launching intent and shows it in a
 * pull-to-refresh list. onCreate sets up the toolbar and the list, stores the patient in
 * particularr and calls callApi once; every pull-to-refresh calls callApi again with that same
 * stored value. callApi enqueues the request through Common_data's service, and its callback, run
 * later, either installs a new OlaCabAdapter over the returned rows or shows the no-data text.
 * Each branch of that callback stops the refresh spinner.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Search_SecondPayment extends AppCompatActivity {


    RecyclerView recyclerView;
    OlaCabAdapter olaCabAdapter;
    /**
     * Assigned in setLayout, so setLayout has to run before anything calls setRefreshing on it.
     */
    SwipeRefreshLayout refreshLayout;
    Toolbar toolbar;
    TextView textNoData;
    Common_data common_data;
    int mDay, mMonth, mYear;
    /**
     * particularr holds the "Patient" extra so the refresh listener's later callApi calls send the
     * same particular as the first load.
     */
    String fileUrl, particularr;
    TextView date;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_cash must contain the toolbar, textNoData, recyclerView and onSwipe ids that
        // are looked up here and in setLayout.
        setContentView(R.layout.activity_cash);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Payment");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData = findViewById(R.id.textNoData);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Created before callApi runs, because callApi reaches the network through
        // common_data.service.
        common_data=new Common_data(this);

        // Runs before the setRefreshing call that follows; until then refreshLayout is null.
        setLayout();
        refreshLayout.setRefreshing(true);
        // The intent has to carry extras; getExtras returns null when it has none.
        Bundle extras = getIntent().getExtras();
        String uhidnum = extras.getString("UHID");
        particularr = extras.getString("Patient");
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);

        // The request sends the patient as the particular and every other filter as an empty
        // string; the route takes no UHID.
        callApi();

        // Each pull repeats the identical request, and a successful reply replaces the adapter
        // instead of adding to the old rows.
        refreshLayout.setOnRefreshListener(() -> {
            callApi();
        });

    }

    private void setLayout() {

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }
    /**
     * Slots are positional; YellowPaylistActivity fills the same ones, after the fixed first
     * value, with firm, vendor, amount, from date, to date and particular, so the patient lands in
     * the particular slot.
     */
    private void callApi() {

        refreshLayout.setRefreshing(true);

        common_data.service.Srv_Varma_SearchyellowPaylist("1234","",
                "","","","",particularr)
                .enqueue(new retrofit2.Callback<YellowPaylist>() {
                    @Override
                    public void onResponse(@NonNull Call<YellowPaylist> call, @NonNull Response<YellowPaylist> response) {
                        // A non-2xx reply, a status other than "1", an empty list and a transport
                        // failure all end the same way: the no-data text is shown. A successful
                        // load hides that text again.
                        if (response.isSuccessful()) {
                            YellowPaylist peopleList = response.body();
                            // Comparing from the "1" literal means a null status falls to the else
                            // branch instead of throwing.
                            if ("1".equals(peopleList.getStatus()) && peopleList.getResponse() != null) {
                                if (peopleList.getResponse().size() > 0) {
                                    olaCabAdapter = new OlaCabAdapter(Search_SecondPayment.this, peopleList);
                                    recyclerView.setAdapter(olaCabAdapter);
                                    textNoData.setVisibility(View.GONE);
                                    refreshLayout.setRefreshing(false);
                                } else {
                                    // Detaching the adapter drops rows from an earlier load so
                                    // they are not left on screen under the no-data text.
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
                            // An HTTP error only shows the no-data text; any adapter from an
                            // earlier load stays attached.
                            textNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<YellowPaylist> call, @NonNull Throwable t) {
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }


    /**
     * Inner adapter over the rows of a single reply; the callback builds a new one for each
     * successful load instead of updating this one.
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
            // attachToRoot is false because RecyclerView attaches the returned view itself.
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
         * Looks up the card's nine TextViews once per inflated view, so a recycled holder reuses
         * them without another findViewById.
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
