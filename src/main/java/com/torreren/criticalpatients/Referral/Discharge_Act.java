/*
 * Lists discharged referrals. It fetches a DischargeModel from get_discharge_referral and shows it
 * in a RecyclerView through discharge_adap. The fetch runs in onCreate with the progress dialog,
 * and again in every onStart. On first launch both calls happen, so two requests go out, and each
 * successful reply builds a fresh adapter. A search entry in the options menu opens SearchMe,
 * passing the "oladis" extra.
 */
package com.torreren.criticalpatients.Referral;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.referalmodels.DischargeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Discharge_Act extends AppCompatActivity {
    View Snackbarview;
    ProgressDialog pDialog;
    Toolbar toolbar;
    Common_data common_data;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout loading_layout;


    RecyclerView recyclerView;
    discharge_adap admit_adap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.count_adapter_act);
        recyclerView = findViewById(R.id.Dashboard_Detail_recycler);
        toolbar = findViewById(R.id.toolBar);
        loading_layout = findViewById(R.id.loading_layout);
        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        Snackbarview = findViewById(android.R.id.content);
        // Created without a message or a cancelable flag of its own; showDialog makes it
        // cancelable when it first appears.
        pDialog = new ProgressDialog(this);

        setSupportActionBar(toolbar);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        common_data = new Common_data(this);
        // The title is passed through Html.fromHtml so the font tag colours it white instead of
        // showing as literal text.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'> Discharge</font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only this first load shows the dialog. The onStart fetch runs without it, though its
        // callback still hides the dialog if it is showing.
        showDialog();
        getServiceResponse();

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                }
        );
    }

    /**
     * Runs on first start and again each time the activity returns to the foreground, for example
     * after coming back from SearchMe, so the list is reloaded.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getServiceResponse();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.searchc_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the search screen with an extra that SearchMe can read under the key "oladis".
            case R.id.helpVocherListMenu:
                Intent i = new Intent(Discharge_Act.this, SearchMe.class);
                i.putExtra("oladis", "oladis");
                startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        // finish() is called after the default back handling, so going back always ends this
        // activity.
        super.onBackPressed();
        finish();
    }


    private void getServiceResponse() {
        APIService apiService = common_data.service;
        apiService.get_discharge_referral("1234", "").enqueue(new Callback<DischargeModel>() {
            @Override
            public void onResponse(@NonNull Call<DischargeModel> call, @NonNull Response<DischargeModel> response) {
                DischargeModel listResponse = response.body();
                // When the body is null (an HTTP error) or the status is not "1", the current list
                // is left as it is and the dialog is not hidden here. Since the dialog is
                // cancelable, back still dismisses it.
                if (listResponse != null && "1".equals(listResponse.getStatus())) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is built from the whole reply each time, so a reload fully
                    // replaces the rows instead of appending to them.
                    admit_adap = new discharge_adap(Discharge_Act.this, listResponse);
                    recyclerView.setAdapter(admit_adap);
                    hideDialog();
                }
            }

            @Override
            public void onFailure(@NonNull final Call<DischargeModel> call, @NonNull Throwable t) {
                // Only the cause of the failure is printed; the user sees a short toast and the
                // dialog is closed.
                System.out.println("coused by" + t.getCause());
                hideDialog();
                Toast.makeText(Discharge_Act.this, "Unable to load data", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the dialog only if it is not already visible, then makes it cancelable.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Dismisses any open dialog before teardown so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
    }


}
