/*
 * Shows the pathology reports of one patient, identified by the "uhid" and "name" intent extras,
 * in a RecyclerView. onCreate sets up the toolbar and fields, then calls apicalls once. apicalls
 * opens a fresh progress dialog and checks connectivity. It then enqueues patient_reportlist with
 * a fixed first argument, the UHID and investigation "1". The callback either installs a
 * FirstFragadpater or shows a "No Report Found" toast. Every path dismisses the dialog, and
 * onDestroy dismisses whichever dialog pDialog last held.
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
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.PatientAdapters.FirstFragadpater;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.patientreport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientListAct extends AppCompatActivity {
    FirstFragadpater opd_adapter;
    RecyclerView recyclerView;
    patientreport criticalmodel;
    String UHID,name,investigation;
    Toolbar toolbar;
    public LinearLayout nodata;
    View Snackbarview;
    Shared_Common_Pref shared_common_pref;
    Common_data common_data;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_frag);
        toolbar=findViewById(R.id.toolbar);
        TextView nametxt=findViewById(R.id.nametxt);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above. The title is rendered in white
        // through an HTML font tag.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Pathology</font>"));
        recyclerView=findViewById(R.id.accounts_recyler);
        nodata=findViewById(R.id.nodata);
        shared_common_pref=new Shared_Common_Pref(this);
        // Both extras are read once. If "name" is absent, ""+name makes the header read "null".
        UHID=getIntent().getStringExtra("uhid");
        name=getIntent().getStringExtra("name");
        // This is fixed to "1" and sent as the third argument of every report request.
        investigation="1";
        Snackbarview = findViewById(android.R.id.content);
        nametxt.setText(""+name);
        common_data=new Common_data(this);
        apicalls();
        toolbar.setNavigationOnClickListener(v ->
                onBackPressed());
    }

    @Override
    protected void onDestroy() {
        // pDialog stays null until apicalls first runs, hence the null check.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }
    private void pulldowntorefresh()
    {
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    System.out.println("testactwertgonline");
                    if(common_data.isOnline(Snackbarview)) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        apicalls();

                    }else {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                }
        );
    }
    void apicalls(){
        // A new dialog is created and shown on each call, and pDialog points at it so onDestroy
        // can close it. It is shown before the connectivity check, so each branch below must
        // dismiss it.
        final ProgressDialog progressDialog=new ProgressDialog(this);
        pDialog=progressDialog;
        progressDialog.setMessage("Loading.....");
        progressDialog.show();
        if(common_data.isOnline(Snackbarview)){
            System.out.println("UHIDAPI "+UHID+" invAAAestigation "+investigation);


            APIService apiService=common_data.service;
            Call<patientreport>call=apiService.patient_reportlist("1234",UHID,investigation);
            call.enqueue(new Callback<patientreport>() {
                @Override
                public void onResponse(@NonNull Call<patientreport> call, @NonNull Response<patientreport> response) {
                    // && short-circuits, so an unsuccessful response, whose body is null, reaches
                    // the else branch without body() being dereferenced. A successful but empty
                    // list goes there too.
                    if (response.isSuccessful()&&response.body().getResponse().size()>0) {

                        criticalmodel = response.body();

                        System.out.println("aspppp"+criticalmodel.getResponse().get(0).getName());
                        opd_adapter = new FirstFragadpater(criticalmodel,PatientListAct.this);
                        // The layout manager and adapter are replaced on each successful load, so
                        // the latest report list is what shows.
                        LinearLayoutManager layoutManager
                                = new LinearLayoutManager(PatientListAct.this, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setAdapter(opd_adapter);
                        progressDialog.dismiss();

                    }else {


                        // The same toast covers both an HTTP error and an empty list.
                        Toast.makeText(PatientListAct.this,"No Report Found",Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<patientreport> call, @NonNull Throwable t) {
                    // A network or parse failure only closes the dialog. No message is shown, and
                    // the list keeps whatever it had.
                    progressDialog.dismiss();
                }
            });




        }else {
            // When offline, no request is made, so the dialog is closed straight away.
            progressDialog.dismiss();
        }
    }
}
