/*
 * Shows a return report as a list of rows. On create and on each pull-to-refresh it asks
 * common_data.service for the report. When the reply succeeds with status "1" and at least one
 * row, it builds a new OlaCabAdapter over those rows. Every other outcome, including a network
 * failure, clears the list and shows textNoData. The refresh spinner is switched on before each
 * request and switched off in every branch of the callback, and each row shows customer, items,
 * amounts and change values as text taken straight from the model.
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
import retrofit2.Response;

public class Return extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView textNoData;
    TextView date;
    SwipeRefreshLayout refreshLayout;
    Common_data common_data;
    int mYear, mMonth, mDay;
    /**
     * Replaced by a fresh adapter on each successful load rather than updated in place.
     */
    OlaCabAdapter olaCabAdapter;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_cash layout must hold the ids toolbar, textNoData, recyclerView and
        // onSwipe, since each is looked up by id in this class.
        setContentView(R.layout.activity_cash);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Return");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData = findViewById(R.id.textNoData);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        common_data = new Common_data(this);
        // setLayout is what assigns refreshLayout, so it must run before refreshLayout is used on
        // the next line; swapping the two calls would throw a NullPointerException.
        setLayout();
        refreshLayout.setRefreshing(true);
        Calendar.getInstance().get(Calendar.MONTH);
        callApi();

        // A pull repeats the same request, and a successful result replaces the adapter instead of
        // adding to the rows already shown.
        refreshLayout.setOnRefreshListener(() -> {
            callApi();
        });
    }

    private void setLayout() {

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);

        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter
        // contents; nested scrolling is turned off so the list does not hand its scroll to a
        // parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void callApi() {
        // Set here as well as in onCreate so that both the first load and every pull-to-refresh
        // show the spinner while the request runs.
        refreshLayout.setRefreshing(true);
        // On Android, Retrofit delivers these callbacks on the main thread, so they can change
        // views directly.
        common_data.service.get_return_report_srv("1234").enqueue(new retrofit2.Callback<ReceiptReportModel>() {
            @Override
            public void onResponse(@NonNull Call<ReceiptReportModel> call, @NonNull final Response<ReceiptReportModel> response) {

                if (response.isSuccessful()) {
                    // A status other than "1" or an empty list falls into the same no-data
                    // handling as an HTTP error.
                    ReceiptReportModel rep = response.body();
                    if (rep.getStatus().equals("1")) {
                        if (rep.getResponse().size() > 0) {
                            olaCabAdapter = new OlaCabAdapter(Return.this, rep);
                            recyclerView.setAdapter(olaCabAdapter);
                            refreshLayout.setRefreshing(false);


                            // The adapter counts the list that getResponse returns, so when that
                            // is the list just checked as non-empty, textNoData is hidden.
                            if (olaCabAdapter.getItemCount() > 0) {
                                textNoData.setVisibility(View.GONE);

                            } else {
                                textNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Removing the adapter clears rows left over from an earlier load
                            // before textNoData is shown.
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
                // A network or conversion failure is shown the same way as an empty report.
                recyclerView.setAdapter(null);
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Binds each ReceiptReportModel.Response of one report to a returnsingle row, reading the rows
     * by position from the list the model returned.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        Context context;
        List<ReceiptReportModel.Response> responseList;

        public OlaCabAdapter(Context context, ReceiptReportModel values) {
            this.context = context;
            this.responseList = values.getResponse();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView Items, Customer, Amount, Paidamt;
            EditText AmtReturn, ChangeReturn;
            Button Action;


            public ViewHolder(View itemView) {
                super(itemView);
                Customer = itemView.findViewById(R.id.Customer);
                Items = itemView.findViewById(R.id.Items);
                Amount = itemView.findViewById(R.id.Amount);
                Paidamt = itemView.findViewById(R.id.Paidamt);
                AmtReturn = itemView.findViewById(R.id.AmtReturn);
                ChangeReturn = itemView.findViewById(R.id.ChangeReturn);
                Paidamt = itemView.findViewById(R.id.Paidamt);
                Action = itemView.findViewById(R.id.Action);


            }
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent and false takes layout params from the RecyclerView
            // without attaching the view, because RecyclerView attaches it itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.returnsingle, parent, false));
        }

        @Override
        public void onBindViewHolder(final Return.OlaCabAdapter.ViewHolder holder, final int position) {

            // position is always between 0 and getItemCount() - 1, so this get stays in range as
            // long as the list is not changed.
            final ReceiptReportModel.Response r = responseList.get(position);
            holder.Customer.setText(r.getCustomer());
            holder.Items.setText(r.getItem());
            holder.Amount.setText(r.getAmount());
            holder.Paidamt.setText(r.getPaid_amt());
            // Both edit fields are refilled from the server values on every bind, so any text
            // typed into a recycled row is overwritten when that row is bound again.
            holder.AmtReturn.setText(r.getAmt_given());
            holder.ChangeReturn.setText(r.getChange_amt());


            holder.Action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }
    }

}
