/*
 * Shows a list of receipt records fetched through the Retrofit service in Common_data. It reuses
 * the activity_cash layout, with the toolbar titled "Receipt". onCreate sets up the views, starts
 * one load, and makes pull-to-refresh repeat that same load. callApi fills the list through the
 * nested adapter when an HTTP success has status "1" and a non-empty list; otherwise it clears the
 * list and shows textNoData. The adapter maps each record onto one reciept_single row.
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
import android.widget.EditText;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.ReceiptReportModel;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Receipt extends AppCompatActivity {
    Toolbar toolbar;
    int mYear, mMonth, mDay;
    Common_data common_data;
    OlaCabAdapter olaCabAdapter;
    TextView date, textNoData;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Receipt");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData = findViewById(R.id.textNoData);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        common_data = new Common_data(this);
        // Must come before the spinner call and callApi, because it assigns refreshLayout and
        // recyclerView, which both use.
        setLayout();
        refreshLayout.setRefreshing(true);
        final Calendar c = Calendar.getInstance();
        int mMonth = c.get(Calendar.MONTH);
        callApi();

        // Each pull reruns the same request. callApi takes no parameter, so nothing changes
        // between loads.
        refreshLayout.setOnRefreshListener(this::callApi);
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
     * Fetches the report with a fixed string argument. The current adapter stays attached while
     * loading, so the old rows remain visible until the reply replaces or clears them.
     */
    private void callApi() {
        refreshLayout.setRefreshing(true);
        common_data.service.get_receipt_report_srv("1234").enqueue(new Callback<ReceiptReportModel>() {
            @Override
            public void onResponse(@NonNull Call<ReceiptReportModel> call, @NonNull Response<ReceiptReportModel> response) {
                // Only an HTTP success whose status is "1" with at least one record produces rows.
                // Every other branch, and onFailure, removes the adapter, shows textNoData and
                // stops the spinner.
                if (response.isSuccessful()) {
                    ReceiptReportModel receiptReportModel = response.body();
                    if (receiptReportModel.getStatus().equals("1")) {
                        if (receiptReportModel.getResponse().size() > 0) {
                            olaCabAdapter = new OlaCabAdapter(Receipt.this, receiptReportModel);
                            recyclerView.setAdapter(olaCabAdapter);
                            refreshLayout.setRefreshing(false);
                            if (olaCabAdapter.getItemCount() > 0) {
                                textNoData.setVisibility(View.GONE);
                            } else {
                                textNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Removing the adapter stops rows from an earlier successful load from
                            // staying on screen beside the no-data message.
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
                recyclerView.setAdapter(null);
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Takes the response list from the model once. Each successful load builds a new adapter
     * rather than updating this one.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {
        List<ReceiptReportModel.Response> responseList;
        Context context;

        public OlaCabAdapter(Context context, ReceiptReportModel receiptReportModel) {
            this.context = context;
            this.responseList = receiptReportModel.getResponse();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, so the RecyclerView itself decides when to attach
            // the row.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.reciept_single, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Every bind overwrites all six text fields, so a recycled row never shows another
            // record's values.
            final ReceiptReportModel.Response response = responseList.get(position);
            holder.Customer.setText(response.getCustomer());
            holder.Items.setText(response.getItem());
            holder.Amount.setText(response.getAmount());
            holder.Paidamt.setText(response.getPaid_amt());
            holder.AmtGiven.setText(response.getAmt_given());
            holder.Change.setText(response.getChange_amt());
            holder.Status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        @Override
        public int getItemCount() {
            // Never zero when the adapter comes from callApi, which builds one only for a
            // non-empty list.
            return responseList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView Customer, Items;
            TextView  Amount, Paidamt;

            /**
             * These two are EditText rather than TextView. onBindViewHolder writes their text the
             * same way, replacing whatever a recycled row held.
             */
            EditText AmtGiven, Change;
            Button Status;

            public ViewHolder(View itemView) {
                super(itemView);

                Customer = itemView.findViewById(R.id.Customer);
                Items = itemView.findViewById(R.id.Items);
                Amount = itemView.findViewById(R.id.Amount);
                Paidamt = itemView.findViewById(R.id.Paidamt);
                AmtGiven = itemView.findViewById(R.id.AmtGiven);

                Change = itemView.findViewById(R.id.Change);
                Paidamt = itemView.findViewById(R.id.Paidamt);
                Status = itemView.findViewById(R.id.Status);
            }
        }
    }
}
