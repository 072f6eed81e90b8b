/*
 * Shows a doctor's patient list in a vertical RecyclerView, fetched with dr_pat_list using the
 * user_id saved in "LoginPrefs" and a third argument of "1". onCreate starts the request and a
 * progress dialog; the response callback stops both the dialog and the swipe spinner, then
 * installs a new adapter or removes it. Pull-to-refresh repeats the same request only when the
 * connectivity check passes.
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
import com.torreren.criticalpatients.PatientAdapters.AdmittedPatientAdaptes;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.patient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmittedPatient extends AppCompatActivity {
  Toolbar toolbar;
  RecyclerView recyclerView;
  Common_data common_data;
  patient arrayList;
  AdmittedPatientAdaptes adaptes;
  SharedPreferences settings;
  SwipeRefreshLayout mSwipeRefreshLayout;
  /** This screen's content view, for the connectivity check's Snackbar. */
  public View Snackbarview;
  ProgressDialog  pDialog  ;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_patient);
    common_data = new Common_data(this);
    recyclerView = findViewById(R.id.recyclerView);
    toolbar=findViewById(R.id.toolBar);
    // A missing user_id falls back to an empty string, which is still sent in the request.
    settings = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
    toolbar.setNavigationIcon(R.drawable.back);
    mSwipeRefreshLayout = findViewById(R.id.swipe_container);
    Snackbarview=findViewById(android.R.id.content);
    setSupportActionBar(toolbar);
    pDialog = new ProgressDialog(this);
    pDialog.setMessage("Loading ...");
    // The call is only enqueued here; Retrofit delivers the reply on the main thread later, so
    // showDialog below runs before any callback can hide it.
    apicall();
    pulldowntorefresh();
    pDialog.setCancelable(false);
    showDialog();
  }

  void apicall()
  {
    common_data.service.dr_pat_list("1234",settings.getString("user_id",""),"1").enqueue(new Callback<patient>() {
      @Override
      public void onResponse(@NonNull Call<patient> call, @NonNull Response<patient> response) {

        System.out.println(response.isSuccessful()+"criticalpatientddddd"+new Gson().toJson(response.body()));

        // hideDialog sits inside this null check, so the dialog is dismissed here only when the
        // swipe layout was found.
        if (mSwipeRefreshLayout!= null) {
          mSwipeRefreshLayout.setRefreshing(false);
          hideDialog();
        }
        if (response.isSuccessful()) {
          // An empty list clears the previous adapter and its rows from the screen.
          if(response.body().getResponse().size()>0) {
            arrayList = response.body();
            // Each non-empty reply builds a fresh adapter and layout manager, replacing whatever
            // the previous load showed.
            adaptes= new AdmittedPatientAdaptes(arrayList, AdmittedPatient.this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(AdmittedPatient.this, LinearLayoutManager.VERTICAL, false);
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
        System.out.println("chaaaaa"+t.toString());
        if (mSwipeRefreshLayout!= null) {
          mSwipeRefreshLayout.setRefreshing(false);
        }
        hideDialog();
        // A network or parsing failure shows this toast; an unsuccessful HTTP status reaches
        // onResponse instead and shows nothing.
        Toast.makeText(AdmittedPatient.this, "Unable to load patients", Toast.LENGTH_SHORT).show();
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
  private void pulldowntorefresh() {
    mSwipeRefreshLayout.setOnRefreshListener(
        ()-> {
          System.out.println("testactwertgonline");
          if(common_data.isOnline(Snackbarview)) {
                mSwipeRefreshLayout.setRefreshing(true);
                apicall();
              } else {
                // Offline, the spinner started by the gesture is turned off here, since no
                // callback would otherwise stop it.
                if (mSwipeRefreshLayout != null) {
                  mSwipeRefreshLayout.setRefreshing(false);
                }
              }
        }

    );
  }

  @Override
  protected void onDestroy() {
    // Dismissing before super.onDestroy() keeps a still-showing dialog from outliving its window.
    hideDialog();
    super.onDestroy();
  }

  private void showDialog() {
    if (!pDialog.isShowing())
      pDialog.show();
      // Not guarded by the if despite the indent: it runs on every call and, because onCreate
      // calls this after setCancelable(false), leaves the dialog cancelable.
      pDialog.setCancelable(true);
  }

  private void hideDialog() {
    if (pDialog.isShowing())
      pDialog.dismiss();
  }

}
