/*
 * Fetches a doctor's patient list with dr_pat_list, passing the user_id stored in "LoginPrefs" and
 * "2" as the third argument, and shows it in a vertical RecyclerView through NewPatientAdaptes.
 * onCreate enqueues the request and then shows a progress dialog; the callback clears the dialog
 * and the swipe spinner before rebuilding or removing the adapter. Pull-to-refresh reruns the
 * request only when the connectivity check on the content view passes.
 */
package com.torreren.criticalpatients.PatientActivity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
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

import com.google.gson.Gson;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.PatientAdapters.NewPatientAdaptes;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.patient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPatient extends AppCompatActivity {
  Toolbar toolbar;
  RecyclerView recyclerView;
  Common_data common_data;
  patient arrayList;
  NewPatientAdaptes adaptes;
  SharedPreferences settings;
  SwipeRefreshLayout mSwipeRefreshLayout;
  /** This screen's content view, for the connectivity check's Snackbar. */
  public View Snackbarview;
  ProgressDialog pDialog;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_patient);
    common_data = new Common_data(this);
    recyclerView = findViewById(R.id.recyclerView);
    toolbar=findViewById(R.id.toolBar);
    toolbar.setNavigationIcon(R.drawable.back);
    // An absent user_id is sent as an empty string rather than stopping the request.
    settings = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
    mSwipeRefreshLayout = findViewById(R.id.swipe_container);
    Snackbarview=findViewById(android.R.id.content);
    setSupportActionBar(toolbar);
    pDialog = new ProgressDialog(this);
    pDialog.setMessage("Loading ...");
    // Enqueuing returns at once and the reply comes back later on the main thread, so showDialog
    // at the end of onCreate still runs first.
    apicall();
    pulldowntorefresh();
    pDialog.setCancelable(false);
    showDialog();
  }

  void apicall()
  {
    common_data.service.dr_pat_list("1234",settings.getString("user_id",""),"2").enqueue(new Callback<patient>() {
      @Override
      public void onResponse(@NonNull Call<patient> call, @NonNull Response<patient> response) {

        System.out.println(response.isSuccessful()+"criticalpatientddddd"+new Gson().toJson(response.body()));
        // The dialog is hidden only inside this null check; the body has already been logged as
        // JSON, including a null body for an unsuccessful reply.
        if (mSwipeRefreshLayout != null) {
          mSwipeRefreshLayout.setRefreshing(false);
          hideDialog();
        }
        if (response.isSuccessful()) {
          // With an empty list the adapter is removed, so a refresh that returns nothing clears
          // the earlier rows.
          if(response.body().getResponse().size()>0) {
            arrayList = response.body();
            // A new adapter and layout manager are built on every non-empty reply, so rows from
            // the previous load are fully replaced.
            adaptes= new NewPatientAdaptes(arrayList, NewPatient.this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(NewPatient.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adaptes);
          } else {
            recyclerView.setAdapter(null);
          }
        }
      }

      @Override
      public void onFailure(@NonNull Call<patient> call, @NonNull Throwable t) {
        // Logged, then the dialog and the refresh spinner are cleared.
        System.out.println("chaaaaa"+t.toString());
        if (mSwipeRefreshLayout != null) {
          mSwipeRefreshLayout.setRefreshing(false);
        }
        hideDialog();
        // An unsuccessful HTTP status does not reach here; it goes to onResponse, which shows no
        // toast.
        Toast.makeText(NewPatient.this, "Unable to load patients", Toast.LENGTH_SHORT).show();
      }
    });


  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // android.R.id.home is the toolbar's navigation icon once setSupportActionBar has made the
      // toolbar the action bar.
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
  private void pulldowntorefresh() {
    mSwipeRefreshLayout.setOnRefreshListener(
        ()-> {
          System.out.println("testactwertgonline");
          if(common_data.isOnline(Snackbarview)) {
            mSwipeRefreshLayout.setRefreshing(true);
            apicall();
          } else {
            // Offline, the gesture's spinner is switched off here because no request will stop it.
            if (mSwipeRefreshLayout != null) {
              mSwipeRefreshLayout.setRefreshing(false);
            }
          }
        }

    );
  }


  @Override
  protected void onDestroy() {
    // Dismissing before super.onDestroy() keeps a visible dialog from outliving the window.
    hideDialog();
    super.onDestroy();
  }

  private void showDialog() {
    if (!pDialog.isShowing())
      pDialog.show();
      // Outside the if despite its indent, so the dialog is cancelable after every call,
      // overriding the false set in onCreate.
      pDialog.setCancelable(true);
  }

  private void hideDialog() {
    if (pDialog.isShowing())
      pDialog.dismiss();
  }
}
