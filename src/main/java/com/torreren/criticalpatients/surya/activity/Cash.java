/*
 * Shows the cash report in a list, fetched by one Retrofit call when the screen opens and again on
 * every pull-to-refresh. A successful reply with status "1" and at least one entry gets a new
 * OlaCabAdapter over the reply's entry list. Every other outcome, including HTTP errors and
 * network failures, detaches the adapter and shows textNoData. Each path turns the refresh spinner
 * off.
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
import com.torreren.criticalpatients.surya.model.CashReportModel;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Cash extends AppCompatActivity {
    TextView date;
    Toolbar toolbar;
    RecyclerView recyclerView;
    OlaCabAdapter olaCabAdapter;
    SwipeRefreshLayout refreshLayout;
    Common_data common_data;
    int mYear;
    int mMonth;
    int mDay;
    TextView textNoData;

    /**
     * setLayout must run before the first refreshLayout call, because it is what assigns
     * refreshLayout; reversing them would dereference null.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Cash");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData=findViewById(R.id.textNoData);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        common_data=new Common_data(this);
        setLayout();
        refreshLayout.setRefreshing(true);
        Calendar.getInstance().get(Calendar.MONTH);
        callApi();
        // Each pull-to-refresh re-sends the same request through callApi.
        refreshLayout.setOnRefreshListener(() -> callApi());
    }
    /**
     * Binds the list and swipe views and gives the list a vertical linear layout.
     */
    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Turns the spinner on, then sends the report request with a fixed argument; the result is
     * applied in the callback on the main thread.
     */
    private void callApi(){
        refreshLayout.setRefreshing(true);
        common_data.service.get_cashreport_srv("1234").enqueue(new Callback<CashReportModel>() {
            @Override
            public void onResponse(@NonNull Call<CashReportModel> call, @NonNull Response<CashReportModel> response) {
                // A non-2xx HTTP status skips the body entirely and goes to the no-data branch.
                if (response.isSuccessful()) {
                    CashReportModel cashReportModel = response.body();
                    // Only the status value "1" is treated as a usable report; any other value
                    // shows textNoData.
                    if(cashReportModel.getStatus().equals("1")){
                        // An empty result detaches the previously attached adapter, so
                        // older rows do not remain beneath textNoData.
                        if (cashReportModel.getResponse().size() > 0) {
                            olaCabAdapter = new OlaCabAdapter(Cash.this, cashReportModel);
                            recyclerView.setAdapter(olaCabAdapter);
                            refreshLayout.setRefreshing(false);
                            if (olaCabAdapter.getItemCount() > 0){
                                textNoData.setVisibility(View.GONE);
                            }else{
                                textNoData.setVisibility(View.VISIBLE);
                            }
                        }else {
                            recyclerView.setAdapter(null);
                            textNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setRefreshing(false);
                        }
                    }else{
                        recyclerView.setAdapter(null);
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);

                    }
                }else{
                    recyclerView.setAdapter(null);
                    textNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);

                }

            }

            // A network failure is shown the same way as an empty report.
            @Override
            public void onFailure(@NonNull Call<CashReportModel> call, @NonNull Throwable t) {
                recyclerView.setAdapter(null);
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Adapter over the response entries of one CashReportModel, one cashsingle row per entry.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {
        Context context;
        List<CashReportModel.Response> reportModelList;

        public OlaCabAdapter(Context context, CashReportModel reportModel) {
            this.context = context;
            // Keeps the report's own entry list, so its size is the item count.
            this.reportModelList = reportModel.getResponse();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.cashsingle, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
            CashReportModel.Response response = reportModelList.get(i);
            holder.Customer.setText(response.getCustomer());
            holder.Items.setText(response.getItem());
            // AmtGiven and AmtReturn are EditTexts, so rebinding a recycled row overwrites
            // anything typed into them with the report values.
            holder.Amount.setText(response.getAmount());
            holder.Paidamt.setText(response.getPaid_amt());
            holder.AmtGiven.setText(response.getAmt_given());
            holder.AmtReturn.setText(response.getChange_amt());
            holder.Status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

        @Override
        public int getItemCount() {
            return reportModelList.size();
        }

        /**
         * Holds the views of one cashsingle row; every id looked up here must exist in that
         * layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView Customer,Items,Amount,Paidamt;
            Button Status;
            EditText AmtGiven,AmtReturn;
            public ViewHolder(View itemView) {
                super(itemView);
                Customer=itemView.findViewById(R.id.Customer);
                Items=itemView.findViewById(R.id.Items);
                Amount=itemView.findViewById(R.id.Amount);
                Paidamt=itemView.findViewById(R.id.Paidamt);
                AmtGiven=itemView.findViewById(R.id.AmtGiven);
                AmtReturn=itemView.findViewById(R.id.AmtReturn);
                Paidamt=itemView.findViewById(R.id.Paidamt);
                Status=itemView.findViewById(R.id.Status);
            }
        }
    }
}
