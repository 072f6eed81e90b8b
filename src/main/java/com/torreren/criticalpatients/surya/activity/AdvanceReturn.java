/*
 * Shows a refreshable list of advance-return entries, each with customer, amount, change and paid
 * figures. onCreate sets up the toolbar and, through setLayout, the RecyclerView and
 * SwipeRefreshLayout, then runs callApi once and again on each swipe. callApi enqueues one
 * Retrofit request; the callback either installs a new OlaCabAdapter over the returned list or
 * detaches the adapter and shows textNoData, and each branch stops the refresh spinner. The
 * adapter maps each ReceiptReportModel.Response to one advance_return_single row.
 */
package com.torreren.criticalpatients.surya.activity;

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
import android.widget.Button;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.ReceiptReportModel;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvanceReturn extends AppCompatActivity {
    int mYear, mMonth, mDay;

    Common_data common_data;
    Toolbar toolbar;
    SwipeRefreshLayout refreshLayout;
    OlaCabAdapter olaCabAdapter;
    RecyclerView recyclerView;

    /**
     * textNoData is the empty-state label that callApi shows or hides after each load.
     */
    TextView textNoData, date;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Advance Return");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData = findViewById(R.id.textNoData);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        common_data = new Common_data(this);
        // setLayout assigns refreshLayout, so it must run before the setRefreshing call on the
        // next line.
        setLayout();
        refreshLayout.setRefreshing(true);
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.MONTH);
        callApi();
        // Swiping reruns the full request and replaces the adapter rather than adding to it.
        refreshLayout.setOnRefreshListener(() -> callApi());
    }

    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets RecyclerView skip re-measuring itself on adapter changes; nested
        // scrolling is turned off so scrolls are not passed to an enclosing scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void callApi() {
        refreshLayout.setRefreshing(true);
        // Only a fixed argument is sent, so every load, initial or swipe, requests the same list.
        common_data.service.get_adv_return_srv("1234").enqueue(new Callback<ReceiptReportModel>() {
            @Override
            public void onResponse(@NonNull Call<ReceiptReportModel> call, @NonNull Response<ReceiptReportModel> response) {
                // A non-2xx response takes the outer else, which clears the list exactly like the
                // status-not-"1" case.
                if (response.isSuccessful()) {
                    ReceiptReportModel receiptReportModel = response.body();
                    // Status "1" plus a non-empty list is the only case that fills the list;
                    // anything else detaches the previous adapter and shows textNoData.
                    if (receiptReportModel.getStatus().equals("1")) {
                        if (receiptReportModel.getResponse().size() > 0) {
                            olaCabAdapter = new OlaCabAdapter(AdvanceReturn.this, receiptReportModel);
                            recyclerView.setAdapter(olaCabAdapter);
                            refreshLayout.setRefreshing(false);
                            if (olaCabAdapter.getItemCount() > 0) {
                                textNoData.setVisibility(View.GONE);
                            } else {
                                textNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Setting a null adapter removes rows from an earlier refresh so they
                            // are not shown under the label.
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
                    recyclerView.setAdapter(null);
                    textNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReceiptReportModel> call, @NonNull Throwable t) {
                // Network or conversion failure gets the same empty state as a rejected response:
                // rows cleared, label shown, spinner stopped.
                recyclerView.setAdapter(null);
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Built anew on each successful load over the list returned by getResponse(), and reports that
     * list's size as its item count.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        Context context;
        List<ReceiptReportModel.Response> responseList;

        public OlaCabAdapter(Context context, ReceiptReportModel receiptReportModel) {
            this.context = context;
            responseList = receiptReportModel.getResponse();
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing false for attachToRoot lets RecyclerView add the row itself while the parent
            // still supplies the layout params.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.advance_return_single, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // RecyclerView only passes positions from 0 to getItemCount() - 1, so this lookup
            // stays within the list.
            ReceiptReportModel.Response response = responseList.get(position);

            holder.Customer.setText(response.getCustomer());
            holder.Amount.setText(response.getAmount());
            // TakeChange is filled from the change amount and ActualPaid from the paid amount,
            // beside the entry's total in Amount.
            holder.TakeChange.setText(response.getChange_amt());
            holder.ActualPaid.setText(response.getPaid_amt());
            // The listener is reset on every bind, so a recycled row never keeps the handler of
            // the entry it showed before.
            holder.Action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

        @Override
        public int getItemCount() {
            // callApi only builds this adapter after checking the list is non-empty, so this is at
            // least 1 when first attached.
            return responseList.size();
        }

        /**
         * Looks up the row views once per inflated row so rebinding during scrolling reuses them
         * instead of searching the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView Customer, Amount, TakeChange, ActualPaid, AmountPaid;
            Button Action;


            public ViewHolder(View itemView) {
                super(itemView);
                Customer = itemView.findViewById(R.id.Customer);
                Amount = itemView.findViewById(R.id.Amount);
                TakeChange = itemView.findViewById(R.id.TakeChange);
                ActualPaid = itemView.findViewById(R.id.ActualPaid);
                Action = itemView.findViewById(R.id.Action);


            }
        }
    }
}
