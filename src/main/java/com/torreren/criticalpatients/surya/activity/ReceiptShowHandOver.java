/*
 * Fetches receipt entries for a from/to range plus a "diff" value taken from the launching
 * intent's extras, and lists them in a RecyclerView. onCreate reads the extras, binds the views,
 * then calls callApi once; the pull-to-refresh listener calls callApi again with the same three
 * values. callApi shows a progress dialog and enqueues the Retrofit request. Its callback either
 * installs a fresh OlaCabAdapter over the response list or reveals the no-data text. Every
 * callback branch stops both the swipe spinner and the progress dialog, so both indicators are
 * cleared whatever the outcome.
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
import com.torreren.criticalpatients.surya.model.ReceiptModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the receipts for the range passed in the launching intent. One request is made per screen
 * creation, and the same range is requested again on pull-to-refresh.
 */
public class ReceiptShowHandOver extends AppCompatActivity {
    /**
     * Built in onCreate before callApi runs; callApi reads its service field, so this must be
     * assigned before the first request.
     */
    Common_data common_data;
    Toolbar toolbar;
    TextView textNoData;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Replaced by a new adapter on each successful non-empty response rather than updated in
     * place.
     */
    OlaCabAdapter olaCabAdapter;
    /**
     * Shared by initProgressDialog and stopProgressDialog; both check isShowing first, so a second
     * show while one request is pending, or a dismiss with nothing showing, does nothing.
     */
    private ProgressDialog pDialog;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_show);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        // getExtras returns null when the intent has no extras, so this screen must be started
        // with "Recfrom", "Recto" and "diff" set; a missing key gives a null string that is passed
        // on to the request as is.
        Bundle bundle = getIntent().getExtras();
        String from = bundle.getString("Recfrom");
        String to = bundle.getString("Recto");
        String nameDate = bundle.getString("diff");

        toolbar = findViewById(R.id.toolbar);
        textNoData = findViewById(R.id.textNoData);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        common_data = new Common_data(this);
        setLayout();
        // The lambda captures the three extras, so every refresh repeats the same query; it is
        // registered after setLayout because refreshLayout is only assigned there.
        refreshLayout.setOnRefreshListener(() -> callApi(from,to,nameDate));
        callApi(from,to,nameDate);
    }

    /**
     * Looks up the list views and gives the RecyclerView a vertical LinearLayoutManager; this must
     * run before callApi, whose callback writes to recyclerView and refreshLayout.
     */
    private void setLayout() {
        textNoData = findViewById(R.id.textNoData);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip a
        // full relayout when rows change.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Shows the dialog only if it is not already up, then makes it cancelable, so although
     * onCreate creates it non-cancelable, Back can dismiss it once a request is in flight.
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

    /**
     * Dismissing before super.onDestroy keeps the dialog's window from staying attached to an
     * activity that is being destroyed.
     */
    @Override
    protected void onDestroy() {
        stopProgressDialog();
        super.onDestroy();
    }

    private void callApi(String from, String to, String nameDate) {
        initProgressDialog();
        // Enqueued asynchronously; on Android, Retrofit delivers onResponse or onFailure on the
        // main thread, which is why the callbacks can touch views directly.
        retrofit2.Call<ReceiptModel> receiptModelCall = common_data.service.getReceiptShow("1234",from,to,nameDate);
        receiptModelCall.enqueue(new Callback<ReceiptModel>() {
            @Override
            public void onResponse(@NonNull Call<ReceiptModel> call, @NonNull Response<ReceiptModel> response) {
                // Outcomes: HTTP success with status "1" and, say, 3 entries sets an adapter with
                // 3 rows; status "1" with 0 entries, any other status, or a non-2xx code all show
                // textNoData instead.
                if (response.isSuccessful()) {
                    System.out.println("ffffffff");
                    ReceiptModel reportModel = response.body();
                    if (reportModel.getStatus().equals("1")) {
                        if (reportModel.getResponse().size()>0) {
                            System.out.println("ssssssss");
                            // The adapter is built from this response's list alone, so a refresh
                            // replaces the previous rows rather than appending to them.
                            olaCabAdapter = new OlaCabAdapter(ReceiptShowHandOver.this, reportModel);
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
            public void onFailure(@NonNull Call<ReceiptModel> call, @NonNull Throwable t) {
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
                stopProgressDialog();
            }
        });
    }

    /**
     * Inner adapter over the response list; each row inflates report_single and is filled from one
     * ReceiptModel.Response by position.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {
        Context context;
        List<ReceiptModel.Response> responseList;
        public OlaCabAdapter(Context context, ReceiptModel reportModel) {
            this.context = context;
            // Keeps the list returned by getResponse(); getItemCount reports its size, so the row
            // count matches the entries received.
            this.responseList = reportModel.getResponse();
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.report_single, parent, false));
        }
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each getter's value goes straight into setText; the getter-to-TextView pairing here
            // must match the ids looked up in ViewHolder.
            ReceiptModel.Response response = responseList.get(position);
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
         * Looks up the row's TextViews once, when the holder is created, so onBindViewHolder can
         * reuse them each time the row is recycled.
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
