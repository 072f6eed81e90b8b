/*
 * Loads a return listing for a range taken from the launching intent and shows it as rows of slip,
 * patient, scheme, type, amount, date, time and user fields. Each request, the first on create and
 * one on each pull, shows a modal ProgressDialog. The callback dismisses that dialog and stops the
 * swipe spinner in every branch. Only a successful reply with status "1" and a non-empty list
 * installs a new adapter; every other outcome shows textNoData. The dialog is also dismissed in
 * onDestroy so that it is not left attached to a destroyed window.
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
import com.torreren.criticalpatients.surya.model.ReturnModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows return rows for the range passed in the extras "RetFrom", "RetTo" and "diff". Loads once
 * on create, and reloads the same range on pull-to-refresh.
 */
public class ReturnShowHandOver extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView textNoData;
    Common_data common_data;
    SwipeRefreshLayout refreshLayout;
    OlaCabAdapter olaCabAdapter;
    /**
     * Created once in onCreate and reused for every request. The helpers below check isShowing, so
     * a second show or dismiss call does nothing.
     */
    private ProgressDialog pDialog;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_show);
        pDialog = new ProgressDialog(this);
        // Not cancelable until it is first shown. initProgressDialog then makes it cancelable, so
        // from the first request on the user can close it with back.
        pDialog.setCancelable(false);

        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with RetFrom, RetTo and diff set. A missing key yields a null string, which is handed to
        // callApi unchanged.
        Bundle bundle = getIntent().getExtras();
        String ret_from = bundle.getString("RetFrom");
        String ret_to = bundle.getString("RetTo");
        String diff = bundle.getString("diff");

        toolbar = findViewById(R.id.toolbar);


        textNoData = findViewById(R.id.textNoData);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        common_data = new Common_data(this);
        // setLayout assigns refreshLayout, so it has to run before the listener is attached on the
        // next line.
        setLayout();
        // The lambda captures the three extras, so every pull repeats exactly the range this
        // screen was opened with.
        refreshLayout.setOnRefreshListener(() -> callApi(ret_from, ret_to, diff));

        callApi(ret_from, ret_to, diff);

    }

    private void setLayout() {

        textNoData = findViewById(R.id.textNoData);

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

    }

    private void initProgressDialog() {

        // Shown before the request is queued; apart from onDestroy, only the callback dismisses it
        // again.
        if (!pDialog.isShowing()) pDialog.show();
        pDialog.setCancelable(true);

    }

    private void stopProgressDialog() {

        if (pDialog.isShowing()) pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        stopProgressDialog();
        super.onDestroy();
    }

    private void callApi(String rt_from, String rt_to, String diff) {
        initProgressDialog();

        // getReceives the fixed first argument, then the from and to values and diff, in that
        // order, and its callback runs on the main thread, so it updates views directly.
        common_data.service.getReturnShow("1234", rt_from, rt_to, diff).enqueue(new retrofit2.Callback<ReturnModel>() {
            @Override
            public void onResponse(@NonNull Call<ReturnModel> call, @NonNull final Response<ReturnModel> response) {

                if (response.isSuccessful()) {
                    System.out.println("ffffffff");
                    ReturnModel rep = response.body();
                    // Status "1" together with a non-empty list is the only path that fills the
                    // list.
                    if (rep.getStatus().equals("1")) {
                        if (rep.getResponse().size() > 0) {
                            System.out.println("ssssssss");
                            // Each successful load replaces the previous adapter with a new one.
                            olaCabAdapter = new OlaCabAdapter(ReturnShowHandOver.this, rep);
                            recyclerView.setAdapter(olaCabAdapter);
                            refreshLayout.setRefreshing(false);
                            stopProgressDialog();

                        } else {
                            textNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setRefreshing(false);
                            stopProgressDialog();

                        }
                    } else {
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                        stopProgressDialog();
                    }
                } else {
                    textNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                    stopProgressDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReturnModel> call, @NonNull Throwable t) {
                // A network or conversion failure is handled exactly like an empty or rejected
                // reply.
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
                stopProgressDialog();
            }
        });
    }

    /**
     * Binds each ReturnModel.Response to one return_single row, read by position from the list the
     * model returned.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        Context context;
        List<ReturnModel.Response> responseList;

        public OlaCabAdapter(Context context, ReturnModel values) {
            this.context = context;
            this.responseList = values.getResponse();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView slipNumber, uhid, regno, name, scheme, type, cash, credit, total, date, time, operator, cashier;


            /**
             * Field names follow the model values while the ids follow the layout, so each binding
             * pairs a getter with the id assigned here. For example, name is the view
             * R.id.PaymentMode and shows getName().
             */
            public ViewHolder(View itemView) {
                super(itemView);
                slipNumber = itemView.findViewById(R.id.SlipNo);
                uhid = itemView.findViewById(R.id.Name);
                regno = itemView.findViewById(R.id.Scheme);
                name = itemView.findViewById(R.id.PaymentMode);
                scheme = itemView.findViewById(R.id.Amount);
                type = itemView.findViewById(R.id.ByCashier);
                cash = itemView.findViewById(R.id.Swipinfo);
                credit = itemView.findViewById(R.id.Date);
                total = itemView.findViewById(R.id.Time);
                date = itemView.findViewById(R.id.Cashier);
                time = itemView.findViewById(R.id.User);
                operator = itemView.findViewById(R.id.OPERATOR);
                cashier = itemView.findViewById(R.id.CASHIER);
            }
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent and false gives the row the RecyclerView's layout params
            // while leaving the attaching to RecyclerView.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.return_single, parent, false));
        }

        @Override
        public void onBindViewHolder(final ReturnShowHandOver.OlaCabAdapter.ViewHolder holder, final int position) {

            final ReturnModel.Response r = responseList.get(position);

            // Each getter's text goes to the view looked up in the ViewHolder constructor;
            // operator shows getCashier() and cashier shows getUser().
            holder.slipNumber.setText(r.getSlip_no());
            holder.uhid.setText(r.getUhid());
            holder.regno.setText(r.getReg_no());
            holder.name.setText(r.getName());
            holder.scheme.setText(r.getScheme());
            holder.type.setText(r.getType());
            holder.cash.setText(r.getCash());
            holder.total.setText(r.getTotal());
            holder.date.setText(r.getDate());
            holder.time.setText(r.getTime());
            holder.operator.setText(r.getCashier());
            holder.cashier.setText(r.getUser());


        }

        @Override
        public int getItemCount() {

            // The row count is the size of the list taken from the model in the constructor.
            return responseList.size();
        }
    }
}
