/*
 * Shows a list of patient entries fetched from a remote service, with a loading dialog on first
 * open and pull-to-refresh afterwards. onCreate wires the views, shows the dialog and calls
 * apicall. apicall enqueues an asynchronous request and, on reply, either builds a fresh
 * TestAdapterS for the RecyclerView or shows a toast. Every callback ends in hideDialog, which
 * dismisses the dialog and stops the swipe indicator, so the first load and later refreshes finish
 * the same way.
 */
package com.torreren.criticalpatients.PatientActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TwentyFourPatientList extends AppCompatActivity {
    ProgressDialog pDialog;

    /** This screen's content view, so isOnline can be given it. */
    public View Snackbarview;
    Common_data common_data;
    RecyclerView recyclerView;
    Toolbar toolbar;
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_four_patient_list);
        common_data = new Common_data(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        pDialog.setCancelable(false);
        // showDialog ends by making the dialog cancelable, so the setCancelable(false) just above
        // does not last past this call.
        showDialog();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        toolbar = findViewById(R.id.toolBar);
        toolbar.setNavigationIcon(R.drawable.back);
        // mSwipeRefreshLayout must be found before any callback can run, because hideDialog, which
        // each callback reaches, calls setRefreshing on it.
        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        Snackbarview = findViewById(android.R.id.content);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        apicall();
        pulldowntorefresh();
    }

    /**
     * Each call enqueues a new request and returns at once. Retrofit delivers the callbacks on the
     * main thread, so they can touch views directly. Each successful refresh replaces the adapter
     * with one built from the newest reply.
     */
    void apicall() {
        common_data.service.casualty_patient_list("1234").enqueue(new Callback<Twenty24Model>() {



            @Override
            public void onResponse(@NonNull Call<Twenty24Model> call, @NonNull Response<Twenty24Model> response) {
                Twenty24Model twenty24Model = response.body();
                // An empty list is handled like a failed call and shows a toast, but it also clears
                // any adapter set earlier.
                if (response.isSuccessful() && twenty24Model != null && twenty24Model.getResponse() != null
                        && twenty24Model.getResponse().size() > 0) {

                    TestAdapterS testadapter = new TestAdapterS(twenty24Model, TwentyFourPatientList.this);
                    recyclerView.setAdapter(testadapter);
                    hideDialog();
                } else {
                    // A non-2xx reply skips the clear and keeps whatever rows were shown before;
                    // the toast appears in both cases.
                    if (response.isSuccessful()) {
                        recyclerView.setAdapter(null);
                    }
                    Toast.makeText(TwentyFourPatientList.this, "Can not load records !", Toast.LENGTH_SHORT).show();
                    hideDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Twenty24Model> call, @NonNull Throwable t) {
                System.out.println("chaaaaa" + t.toString());
                hideDialog();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //PullDownToRefresh
    private void pulldowntorefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(

                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        System.out.println("testactwertgonline");
                        // When offline, the request is skipped and the spinner, which the swipe
                        // gesture has already started, is stopped so it does not keep turning.
                        if (common_data.isOnline(Snackbarview)) {
                            mSwipeRefreshLayout.setRefreshing(true);
                            apicall();
                        } else if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );
    }


    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity goes away, since a dialog still showing when
        // its activity is destroyed leaks its window.
        hideDialog();
        super.onDestroy();
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
