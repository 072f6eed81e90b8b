/*
 * Loads a list of critical patients with Retrofit and shows it in a RecyclerView, with a progress
 * dialog and pull-to-refresh. onCreate wires the views and calls apicall. Its callback installs a
 * new Adaptes or clears the list. Every outcome, success or failure, hides the dialog and stops
 * the refresh spinner. A swipe repeats apicall only when isOnline reports a connection.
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

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.criticalpatient;
import com.torreren.criticalpatients.PatientAdapters.Adaptes;
import com.torreren.criticalpatients.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Patient extends AppCompatActivity {
    RecyclerView recyclerView;
    Adaptes adaptes;
    Toolbar toolbar;
    Common_data common_data;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /** This screen's content view. It is passed to the connectivity check on refresh. */
    View Snackbarview;
    ProgressDialog pDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient);
        common_data=new Common_data(this);
        recyclerView=findViewById(R.id.recyclerView);
        // The list is vertical and fixed-size. The adapter itself is set later, inside the request
        // callback.
        LinearLayoutManager ll=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(ll);
        recyclerView.setHasFixedSize(true);
        toolbar=findViewById(R.id.toolBar);
        toolbar.setNavigationIcon(R.drawable.back);
        mSwipeRefreshLayout=findViewById(R.id.swipe_container);
        Snackbarview = findViewById(android.R.id.content);

        setSupportActionBar(toolbar);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        // The request is only enqueued here. Its callback runs later on the main thread, so
        // showDialog below still runs before any response can hide the dialog.
        apicall();
        pulldowntorefresh();
        pDialog.setCancelable(false);
        showDialog();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v ->
                onBackPressed());

    }

     void apicall()
    {
        // The request gets a fixed first argument, so nothing on this screen changes what is asked
        // for.
        APIService apiService=common_data.service;
        Call<criticalpatient>call=apiService.critical_pataientlist("1234");
        call.enqueue(new Callback<criticalpatient>() {
            @Override
            public void onResponse(@NonNull Call<criticalpatient> call, @NonNull Response<criticalpatient> response) {
             // body() is read before the success check. On an unsuccessful response it is null,
             // but it is only used inside the success branch.
             criticalpatient fp=response.body();
                if (response.isSuccessful()) {
                    // Only a non-empty list replaces the adapter. An empty list clears the rows
                    // already on screen.
                    if (fp.getResponse().size() > 0) {
                        adaptes = new Adaptes(fp,Patient.this);
                        recyclerView.setAdapter(adaptes);
                        hideDialog();


                    } else {
                        recyclerView.setAdapter(null);
                    }
                }
                // This runs on every response, including unsuccessful ones and an empty list, so
                // the dialog never stays open after a reply. hideDialog tolerates the second call
                // because it checks isShowing.
                hideDialog();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<criticalpatient> call, @NonNull Throwable t) {
                System.out.println("chaaaaa"+t.toString());
                hideDialog();
                mSwipeRefreshLayout.setRefreshing(false);

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to the previous one
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    private void pulldowntorefresh()
    {
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    System.out.println("testactwertgonline");
                    // When offline, the spinner that the gesture started is switched off and no
                    // request is made, so the rows already shown stay.
                    if(common_data.isOnline(Snackbarview)) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        apicall();
                    }else {
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left attached to the
        // activity's window.
        hideDialog();
        super.onDestroy();
    }

    private void showDialog() {
        // The isShowing guard keeps a second call from showing the dialog twice. After showing,
        // the dialog is made cancelable, so the back key can close it.
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);

    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
