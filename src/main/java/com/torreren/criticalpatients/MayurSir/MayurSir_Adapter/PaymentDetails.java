/*
 * Screen that lists payment vouchers. onCreate sets up the toolbar, a vertical RecyclerView and a
 * progress dialog, then setRecords requests the ledger through the shared APIService. Retrofit
 * hands the PaymentModel to the anonymous callback, which sorts vouchers by descending numeric id
 * and installs a PaymentAdapter. The dialog is shown before the request and dismissed on every
 * callback path. success and failure implement HandleResponse for raw-body replies and also end by
 * dismissing the dialog.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Adapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.HandleResponse;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.MayurSir.MayurSir_pojo.PaymentModel;
import com.torreren.criticalpatients.R;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentDetails extends AppCompatActivity implements HandleResponse {
    protected Toolbar toolbar;
    protected Common_data common_data;
    RecyclerView recylerview;
    /**
     * Created non-cancelable in onCreate. startProgressDialog then makes it cancelable once it is
     * shown, so the user can back out of a slow request.
     */
    private ProgressDialog pDialog;
    List<PaymentModel.Response> arraylist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Payment Details");
        recylerview = findViewById(R.id.recylerview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recylerview.setLayoutManager(mLayoutManager);
        recylerview.setItemAnimator(new DefaultItemAnimator());
        common_data = new Common_data(this);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The dialog goes up before the request is queued, so it is already showing when any
        // callback arrives to dismiss it.
        startProgressDialog();
        setRecords();
    }

    /**
     * The isShowing guard lets this run from several callbacks and from onDestroy without
     * dismissing twice.
     */
    private void stopProgressDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity's window
        // when the screen closes with a request still pending.
        stopProgressDialog();
        super.onDestroy();
    }

    private void startProgressDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
            pDialog.setCancelable(true);
        }
    }

    @Override
    public void success(Response<ResponseBody> response, String param) {
        try {

            JSONObject jsonObject = new JSONObject(response.body().string());
            JSONArray jsonArray = jsonObject.getJSONArray("response");
            PaymentAdapter paymentAdapter = new PaymentAdapter(PaymentDetails.this, jsonArray);
            recylerview.setAdapter(paymentAdapter);
            stopProgressDialog();

        } catch (JSONException | IOException e) {
            e.printStackTrace();
            stopProgressDialog();

        }
    }

    @Override
    public void failure(Throwable e) {
          stopProgressDialog();

    }

    private void setRecords() {
        APIService taskService = common_data.service;
        // Queues the ledger call for MainActivity.group_id. On Android, Retrofit delivers these
        // callbacks on the main thread by default, so they can update views directly.
        Call<PaymentModel> call = taskService.view_ladger("1234", MainActivity.group_id);
        System.out.println("MainActivity.group_id" + MainActivity.group_id);
        call.enqueue(new Callback<PaymentModel>() {
            @Override
            public void onResponse(@NonNull Call<PaymentModel> call, @NonNull Response<PaymentModel> response) {

                System.out.println("fbhModel response = " + response.body());

                PaymentModel fbhModel = response.body();
                // The dialog is closed before the body check, so an unsuccessful or empty reply
                // still clears it and leaves the list as it was.
                stopProgressDialog();

                // isSuccessful is tested first, so the body is only dereferenced for 2xx replies.
                // A successful reply with an empty list installs no new adapter.
                if (response.isSuccessful() && response.body().getResponse().size() > 0) {

                    // newest vouchers first
                    Collections.sort(fbhModel.getResponse(), new Comparator<PaymentModel.Response>() {
                        @Override
                        public int compare(PaymentModel.Response o1, PaymentModel.Response o2) {
                            // Ids arrive as strings and are compared as integers, so "10" sorts
                            // above "9", which a string compare would not do. Swapping the
                            // arguments to Integer.compare gives descending order: ids 9, 12, 10
                            // become 12, 10, 9. A non-numeric id makes parseInt throw
                            // NumberFormatException out of the sort.
                            int voch_id_1 = Integer.parseInt(o1.getVoch_id());
                            int voch_id_2 = Integer.parseInt(o2.getVoch_id());
                            return Integer.compare(voch_id_2,voch_id_1);
                        }
                    });
                    stopProgressDialog();
                    PaymentAdapter Adapter_mau = new PaymentAdapter(PaymentDetails.this,fbhModel);
                    recylerview.setAdapter(Adapter_mau);
                }
            }
            @Override
            public void onFailure(@NonNull Call<PaymentModel> call, @NonNull Throwable t) {
                stopProgressDialog();
               // The "" prefix turns a null throwable message into the text "null" instead of
               // failing the concatenation.
               Toast.makeText(PaymentDetails.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }
}
