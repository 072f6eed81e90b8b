/*
 * Requests report entries for the "Cashfrom"/"Cashto" range and the "diff" value from the
 * launching intent, and shows them as rows in a RecyclerView. onCreate reads those extras, binds
 * the views and makes the first callApi; a swipe-to-refresh repeats the same call with the same
 * captured values. callApi raises a progress dialog, then the enqueued Retrofit callback either
 * sets a new OlaCabAdapter over the returned list or shows the no-data text. On every branch of
 * that callback the swipe spinner and the dialog are both turned off.
 */
package com.torreren.criticalpatients.surya.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.torreren.criticalpatients.surya.model.ReportModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the report for the range in the launching intent. It makes a request when created, and
 * repeats it for the same range on pull-to-refresh.
 */
public class ReportShowHandOver extends AppCompatActivity {
    /**
     * Assigned in onCreate ahead of callApi, which uses its service field to build the request.
     */
    Common_data common_data;
    Toolbar toolbar;
    TextView textNoData;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * A new instance is created for each successful, non-empty response, replacing the previous
     * one.
     */
    OlaCabAdapter olaCabAdapter;
    /**
     * Only touched through initProgressDialog and stopProgressDialog, whose isShowing checks make
     * repeated show or dismiss calls harmless.
     */
    private ProgressDialog pDialog;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_show);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        // The intent must carry extras, since getExtras returns null without them; absent
        // "Cashfrom", "Cashto" or "diff" keys yield null strings sent unchanged to getReportShow.
        Bundle bundle = getIntent().getExtras();
        String from = bundle.getString("Cashfrom");
        String to = bundle.getString("Cashto");
        String nameDate = bundle.getString("diff");

        toolbar = findViewById(R.id.toolbar);
        textNoData = findViewById(R.id.textNoData);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        common_data = new Common_data(this);
        setLayout();
        // Captures the same from, to and nameDate, so a pull-to-refresh reruns the identical
        // query; refreshLayout exists only after setLayout, hence this order.
        refreshLayout.setOnRefreshListener(() -> callApi(from,to,nameDate));
        callApi(from,to,nameDate);
    }

    /**
     * Binds the list views and sets a vertical LinearLayoutManager; callApi's callback relies on
     * recyclerView and refreshLayout being set here first.
     */
    private void setLayout() {
        textNoData = findViewById(R.id.textNoData);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView its own size does not depend on adapter contents, letting it
        // avoid relayout on row changes.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * The dialog starts non-cancelable from onCreate, but becomes cancelable once shown here, so
     * Back can close it during a request.
     */
    private void initProgressDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void stopProgressDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        stopProgressDialog();
        super.onDestroy();
    }

    private void callApi(String from, String to, String nameDate) {
        initProgressDialog();
        // Asynchronous; Retrofit runs the callback on the Android main thread, so updating views
        // inside it is allowed.
        retrofit2.Call<ReportModel> reportModelCall = common_data.service.getReportShow("1234",from,to,nameDate);
        reportModelCall.enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(@NonNull Call<ReportModel> call, @NonNull Response<ReportModel> response) {
                // Example: a 2xx reply with status "1" and 5 entries shows 5 rows; status "1" with
                // an empty list, a status other than "1", or a non-2xx reply shows textNoData.
                if (response.isSuccessful()) {
                    System.out.println("ffffffff");
                    ReportModel reportModel = response.body();
                    if (reportModel.getStatus().equals("1")) {
                        if (reportModel.getResponse().size()>0) {
                            System.out.println("ssssssss");
                            // Built only from this reply's entries, so refreshed data replaces the
                            // old rows instead of adding to them.
                            olaCabAdapter = new OlaCabAdapter(ReportShowHandOver.this, reportModel);
                            recyclerView.setAdapter(olaCabAdapter);
                            refreshLayout.setRefreshing(false);
                            stopProgressDialog();
                        }else {
                            textNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setRefreshing(false);
                            stopProgressDialog();
                        }
                    }else {
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                        stopProgressDialog();
                    }
                }else {
                    textNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                    stopProgressDialog();
                }

            }

            @Override
            public void onFailure(@NonNull Call<ReportModel> call, @NonNull Throwable t) {
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
                stopProgressDialog();
            }
        });
    }

    /**
     * Binds each ReportModel.Response to one inflated report_single row, by position.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {
        Context context;
        List<ReportModel.Response> responseList;
        public OlaCabAdapter(Context context, ReportModel reportModel) {
            this.context = context;
            // Holds the list from getResponse(); its size drives getItemCount.
            this.responseList = reportModel.getResponse();
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.report_single, parent, false));
        }
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Values are passed straight to setText, one per field; keep this pairing in step with
            // the ids in ViewHolder.
            ReportModel.Response response = responseList.get(position);
            holder.slipNumber.setText(response.getSlip_no());
            holder.mName.setText(response.getName());
            holder.mScheme.setText(response.getScheme());
            holder.mPayMode.setText(response.getPay_mode());
            holder.mAmount.setText(response.getAmount());
            holder.mAmtByCasier.setText(response.getAmount_by_cashier());
            holder.mDate.setText(response.getDate());
            holder.mTime.setText(response.getTime());
            holder.mCasier.setText(response.getCashier());
            holder.mUser.setText(response.getUser());
        }
        @Override
        public int getItemCount() {
            return responseList.size();
        }
        /**
         * Caches the row's TextViews at creation so binding does not repeat findViewById calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView slipNumber,mName,mScheme,mPayMode,mAmount,mAmtByCasier,mDate,mTime,mCasier,mUser,mSwipInfo;
            public ViewHolder(View itemView) {
                super(itemView);
                slipNumber = itemView.findViewById(R.id.SlipNo);
                mName = itemView.findViewById(R.id.Name);
                mScheme = itemView.findViewById(R.id.Scheme);
                mPayMode = itemView.findViewById(R.id.PaymentMode);
                mAmount = itemView.findViewById(R.id.Amount);
                mAmtByCasier = itemView.findViewById(R.id.ByCashier);
                mSwipInfo = itemView.findViewById(R.id.Swipinfo);
                mDate = itemView.findViewById(R.id.Date);
                mTime = itemView.findViewById(R.id.Time);
                mCasier = itemView.findViewById(R.id.Cashier);
                mUser = itemView.findViewById(R.id.User);
            }
        }
    }
}
