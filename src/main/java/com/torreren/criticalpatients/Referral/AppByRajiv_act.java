/*
 * Shows a progress dialog, then requests a referral list typed as ApprovedByModel from
 * common_data.service. On a status "1" reply, it builds an adapter from the whole model and shows
 * the recycler. Both callbacks dismiss the dialog, and every other outcome shows the same "Unable
 * to load the list" toast. The Up arrow and back finish the activity, and onDestroy dismisses the
 * dialog.
 */
package com.torreren.criticalpatients.Referral;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.referalmodels.ApprovedByModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppByRajiv_act extends AppCompatActivity {
    RecyclerView recyclerView;
    Rajiv_Sir_adap rajiv_sir_adap;
    Common_data common_data;
    ProgressDialog pDialog;
    LinearLayout loading_layout;
    Toolbar toolbar;
    View Snackbarview;
    int getposition;

    ArrayList<HashMap<String, String>> data = new ArrayList<>();

    SwipeRefreshLayout mSwipeRefreshLayout;

    String user;

    public int API_TIME_OUT = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.count_adapter_act);
        recyclerView = findViewById(R.id.Dashboard_Detail_recycler);
        toolbar = findViewById(R.id.toolBar);
        loading_layout = findViewById(R.id.loading_layout);
        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        Snackbarview = this.findViewById(android.R.id.content);
        // Created before showDialog runs at the end of onCreate, which needs a live instance.
        pDialog = new ProgressDialog(this);
        setSupportActionBar(toolbar);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        common_data = new Common_data(this);
        // The font markup makes the title text white whatever the theme sets.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'> Approved By Kiran </font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showDialog();
        getServiceResponse();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * setDisplayHomeAsUpEnabled makes the Up arrow arrive here as android.R.id.home, which
     * finishes the activity rather than navigating to a declared parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    private void getServiceResponse() {
        // The request sends the fixed arguments "1234" and an empty string; the callbacks arrive
        // asynchronously, after onCreate has returned.
        common_data.service.get_appr_rajeevsir_referral("1234", "")
                .enqueue(new Callback<ApprovedByModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ApprovedByModel> call, @NonNull Response<ApprovedByModel> response) {
                        // Retrofit's body() is null for non-2xx replies, so the null check below
                        // sends an HTTP error to the toast branch. Example: a 500 reply gives
                        // model == null and shows the toast.
                        ApprovedByModel model = response.body();
                        // Only status "1" fills the list; any other reply dismisses the dialog with a message.
                        if (model != null && "1".equals(model.getStatus())) {
                            recyclerView.setVisibility(View.VISIBLE);
                            rajiv_sir_adap = new Rajiv_Sir_adap(AppByRajiv_act.this, model);
                            recyclerView.setAdapter(rajiv_sir_adap);
                            // Dismissed after the adapter is attached, so the list is already in
                            // place when the dialog goes away.
                            hideDialog();
                        } else {
                            hideDialog();
                            Toast.makeText(AppByRajiv_act.this, "Unable to load the list", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ApprovedByModel> call, @NonNull Throwable t) {
                        hideDialog();
                        Toast.makeText(AppByRajiv_act.this, "Unable to load the list", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Cancelable is set after showing, so back closes the dialog; a later callback's hideDialog
     * then finds it not showing and does nothing.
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
     * Dismissing before super.onDestroy keeps the dialog window from outliving the activity while
     * the request is still pending.
     */
    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
    }
}
