/*
 * Fetches the current user's vouchers and lists them in a RecyclerView, and pull-to-refresh
 * repeats the same request. onCreate shows a progress dialog, sets up the views, creates
 * common_data and then calls getVoucherList. Its callback hides the dialog and installs a new
 * VoucherAdapter only for a non-empty reply with status "1". The inner adapter binds six fields of
 * each VoucherModel.Response row into the single_voucher_list layout.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.FBH.model.VoucherModel;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    List<VoucherModel> arrayList;
    VoucherModel voucherModel;
    VoucherAdapter voucherAdapter;
    Common_data common_data;
    ProgressDialog pDialog;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        // The dialog is shown only for the first load. Refreshes rely on the swipe indicator
        // instead.
        showDialog();

        initView();
        setToolbar();
        setRecyclerView();
        // common_data must exist before getVoucherList, which uses its service.
        initObject();
        getVoucherList();

    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        toolbar = findViewById(R.id.toolbar);
    }

    private void setToolbar() {
        toolbar.setTitle("Voucher List");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitleTextAppearance(this, android.R.attr.textAppearanceLarge);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initObject() {
        arrayList = new ArrayList<>();
        common_data = new Common_data(this);
    }

    private void getVoucherList() {
        // The swipe indicator is stopped as soon as the request starts, so it does not stay on
        // while the reply is awaited.
        swipeRefreshLayout.setRefreshing(false);
        String key = getResources().getString(R.string.KEY);
        // The API key comes from a string resource, and the user id from the static
        // MainActivity.user_id.
        common_data.service.getVoucherListApi(key, MainActivity.user_id).enqueue(new Callback<VoucherModel>() {
            @Override
            public void onResponse(@NonNull Call<VoucherModel> call, @NonNull Response<VoucherModel> response) {
                hideDialog();
                // The body is read before the success check but used only inside the isSuccessful
                // branch.
                voucherModel = response.body();
                if (response.isSuccessful()) {
                    // An empty list with status "1" shows no message and keeps the previous adapter.
                    // Status "0" gives a toast and clears the shown rows, whatever the list holds.
                    if (voucherModel.getStatus().equals("1") && voucherModel.getResponse() != null
                            && voucherModel.getResponse().size() > 0) {
                        voucherAdapter = new VoucherAdapter(VoucherList.this, voucherModel);
                        recyclerView.setAdapter(voucherAdapter);
                        swipeRefreshLayout.setRefreshing(false);
                    } else if (voucherModel.getStatus().equals("0")) {
                        Toast.makeText(VoucherList.this, "Data Not Found !", Toast.LENGTH_SHORT).show();
                        // A null adapter empties the list on screen.
                        recyclerView.setAdapter(null);
                    }
                } else {
                    // The dialog was already hidden at the top of onResponse, so this call changes
                    // nothing.
                    hideDialog();
                    Toast.makeText(VoucherList.this, "Data Not Found" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<VoucherModel> call, @NonNull Throwable t) {
                Toast.makeText(VoucherList.this, "not found" + t.getMessage(), Toast.LENGTH_SHORT).show();
                hideDialog();
            }
        });
    }


    @Override
    public void onRefresh() {
        getVoucherList();
    }

    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
        // The dialog is made cancelable on every call, even when it was already showing.
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
    }


    class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewHolder> {

        /**
         * This is the adapter's own field, filled from the reply. It is a separate list from the
         * activity's arrayList.
         */
        List<VoucherModel.Response> arrayList;
        Context context;

        /**
         * The activity creates an adapter only when getResponse() is non-null and non-empty, so
         * getItemCount never works on a null list.
         */
        VoucherAdapter(Context context, VoucherModel statusModel) {
            this.context = context;
            arrayList = statusModel.getResponse();

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.single_voucher_list, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            VoucherModel.Response r = arrayList.get(position);
            // The view named mDate shows the serial number, and mCash shows the payment mode.
            holder.mDate.setText(r.getSlno());
            holder.mFirm.setText(r.getFrm_shnam());
            holder.mPaidTo.setText(r.getPaid_to());
            holder.mPurpose.setText(r.getVoch_purpose());
            holder.mAmount.setText(r.getVoch_tds_amtpaid());
            holder.mCash.setText(r.getVoch_paymode());


        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView mDate, mCash, mFirm, mPaidTo, mPurpose, mAmount;

            public ViewHolder(View itemView) {
                super(itemView);
                mDate = itemView.findViewById(R.id.mDate);
                mCash = itemView.findViewById(R.id.mCash);
                mAmount = itemView.findViewById(R.id.mAmount);
                mPurpose = itemView.findViewById(R.id.mPurpose);
                mPaidTo = itemView.findViewById(R.id.mPaidTo);
                mFirm = itemView.findViewById(R.id.mFirm);
            }
        }
    }
}
