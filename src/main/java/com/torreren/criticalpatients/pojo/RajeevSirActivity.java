/*
 * Loads pending referrals once, when the screen opens. onCreate builds the toolbar, list and
 * progress dialog, shows the dialog and calls getServiceResponse. Its Retrofit callback hides the
 * dialog and either installs a RajivReferralAdap over the whole reply or shows the no-data text.
 * Network failures and unsuccessful HTTP replies end in a toast instead.
 */
package com.torreren.criticalpatients.pojo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.PatientAdapters.RajivReferralAdap;
import com.torreren.criticalpatients.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pending referrals awaiting approval. Each row is a RajivReferralAdap card, which approves the
 * referral and drops it from the list.
 */
public class RajeevSirActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    TextView textNoData;
    Common_data common_data;
    ProgressDialog pDialog;
    RajivReferralAdap rajivReferralAdap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rajeev_sir);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Pending Referrals");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        textNoData = findViewById(R.id.textNoData);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        common_data = new Common_data(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        pDialog.setCancelable(false);
        showDialog();
        getServiceResponse();
    }

    private void getServiceResponse() {
        // enqueue runs the call off the main thread. Retrofit on Android delivers the callbacks on
        // the main thread, which is why they change views directly.
        common_data.service.get_Pending_referal_List("1234").enqueue(new Callback<PendingReferralModel>() {
            @Override
            public void onResponse(@NonNull Call<PendingReferralModel> call, @NonNull Response<PendingReferralModel> response) {
                // Hides the dialog before any branch, so it closes whether the list, the no-data
                // text or a toast follows.
                hideDialog();
                PendingReferralModel pendingReferralModel = response.body();
                // response.body() is null for a non-2xx reply, so both tests are needed before
                // status is read.
                if (response.isSuccessful() && pendingReferralModel != null) {
                    // All three tests must pass for the list to show. For example, status "1" with
                    // an empty array still shows the no-data text.
                    if (pendingReferralModel.getStatus().equals("1") && pendingReferralModel.getResponse() != null
                            && pendingReferralModel.getResponse().size() > 0) {
                        textNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        rajivReferralAdap = new RajivReferralAdap(RajeevSirActivity.this, pendingReferralModel);
                        recyclerView.setAdapter(rajivReferralAdap);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        textNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Shows the HTTP reason phrase. The "" prefix turns a null message into the
                    // text "null" instead of failing.
                    Toast.makeText(RajeevSirActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PendingReferralModel> call, @NonNull Throwable t) {
                hideDialog();
                Toast.makeText(RajeevSirActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        // Runs after every show, so the dialog ends up cancellable with the back key even though
        // onCreate set it to false.
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that may still be open if the activity closes before the reply
        // arrives.
        hideDialog();
        super.onDestroy();
    }
}
