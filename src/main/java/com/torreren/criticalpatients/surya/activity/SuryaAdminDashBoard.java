/*
 * Reads "uhid" and "ipd" from the launching intent, sets up the toolbar and list, and calls
 * getIpdApiList once with them. The Retrofit callback hides the progress dialog and either
 * installs a CashInvDetalsAdapter over the whole CashModel or shows the no-data text. A failed
 * call also shows a toast with the error message. onDestroy dismisses the dialog if it is still
 * showing.
 */
package com.torreren.criticalpatients.surya.activity;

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
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.adapters.CashInvDetalsAdapter;
import com.torreren.criticalpatients.surya.model.CashModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One patient's cash and investigation rows, for the "uhid" and "ipd" extras sent by
 * SuryaIpdAdapter. The refund of a row is done by CashInvDetalsAdapter.
 */
public class SuryaAdminDashBoard extends AppCompatActivity {
    Toolbar toolbar;
    TextView textNoData;
    RecyclerView recyclerView;
    ProgressDialog pDialog;
    Common_data common_data;
    CashInvDetalsAdapter cashInvDetalsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surya_admin_dash_board);

        // getStringExtra returns null for a missing extra, and the value is passed to the request
        // as is.
        String uhid = getIntent().getStringExtra("uhid");
        String ipd = getIntent().getStringExtra("ipd");

        toolbar = findViewById(R.id.toolbar);
        textNoData = findViewById(R.id.textNoData);
        recyclerView = findViewById(R.id.recyclerView);

        toolbar.setTitle("Cash & Investigation");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        common_data = new Common_data(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        // onCreate runs this once and nothing refreshes it, so new data appears only when the
        // screen is opened again.
        callApi(uhid, ipd);
    }

    private void callApi(String uhid, String ipd) {
        // Shown before enqueue so the dialog is up while the request is in flight. Both callbacks
        // hide it.
        showDialog();
        common_data.service.getIpdApiList("1234", uhid, ipd).enqueue(new Callback<CashModel>() {
            @Override
            public void onResponse(@NonNull Call<CashModel> call, @NonNull Response<CashModel> response) {
                // Hidden first so the dialog closes on every outcome, the list and no-data cases
                // alike.
                hideDialog();
                CashModel cashModel = response.body();
                // getResponse is null when the reply has no "response" key.
                if (response.isSuccessful() && cashModel != null && cashModel.getResponse() != null
                        && cashModel.getResponse().size() > 0) {
                    cashInvDetalsAdapter = new CashInvDetalsAdapter(cashModel, SuryaAdminDashBoard.this);
                    recyclerView.setAdapter(cashInvDetalsAdapter);
                    // Only the no-data text is toggled. The list itself stays visible, and stays
                    // empty until an adapter is set.
                    textNoData.setVisibility(View.GONE);
                } else {
                    // Covers an HTTP error, a null body and an empty or missing list alike. For
                    // example, a 200 reply with "response": [] lands here.
                    textNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CashModel> call, @NonNull Throwable t) {
                hideDialog();
                // On failure the no-data text is shown as well as the toast, so the screen does
                // not stay blank.
                textNoData.setVisibility(View.VISIBLE);
                Toast.makeText(SuryaAdminDashBoard.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if the activity ends while the request is still pending.
        hideDialog();
        super.onDestroy();
    }
}
