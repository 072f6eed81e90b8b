/*
 * Shows a progress dialog, then asks common_data.service for the admit referral list. When the
 * reply carries status "1", it hands the whole reply to the MayurSir_Adapter Admit_adap and shows
 * the recycler. Every reply and failure path dismisses the dialog, and onDestroy dismisses it
 * again, so showDialog has to run before the request is queued. A toolbar menu item opens
 * SearchMe, and both the navigation icon and back end the activity.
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

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.AdmitPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Admit extends AppCompatActivity {
    RecyclerView recyclerView;
    com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.Admit_adap admit_adap;
    Common_data common_data;
    LinearLayout loading_layout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Toolbar toolbar;
    View Snackbarview;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.count_adapter_act);
        recyclerView = findViewById(R.id.Dashboard_Detail_recycler);
        toolbar = findViewById(R.id.toolBar);
        loading_layout = findViewById(R.id.loading_layout);
        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        Snackbarview = this.findViewById(android.R.id.content);
        // Created before onCreate calls showDialog, which needs a live instance; the same dialog
        // serves the single request this activity sends.
        pDialog = new ProgressDialog(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        common_data = new Common_data(this);
        // Html.fromHtml applies the font colour markup, so the title text is white whatever colour
        // the theme gives titles.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'> Admit</font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showDialog();
        getServiceResponse();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // inflate the menu; this adds items to the action bar if it is present
        inflater.inflate(R.menu.searchc_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.helpVocherListMenu) {
            Intent intent = new Intent(Admit.this, SearchMe.class);
            // SearchMe receives the extra key "ola" with that same string as its value.
            intent.putExtra("ola","ola");
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void getServiceResponse() {
        // The request sends the fixed arguments "1234" and an empty string. Enqueue runs it
        // asynchronously, and by default Retrofit on Android delivers the callbacks on the main
        // thread, which lets them touch views.
        common_data.service.get_admit_referral("1234","")
                .enqueue(new Callback<AdmitPojo>() {
                    @Override
                    public void onResponse(@NonNull Call<AdmitPojo> call, @NonNull Response<AdmitPojo> response) {
                        AdmitPojo admit = response.body();
                        // isSuccessful is true only for HTTP 2xx codes; any other code skips the
                        // status check and toasts the HTTP reason phrase instead.
                        if (response.isSuccessful()) {
                            if (admit.getStatus().equals("1")) {
                                recyclerView.setVisibility(View.VISIBLE);
                                // Element 0 is printed only when the list carries one.
                                if (admit.getResponse().size() > 0)
                                    System.out.println("asdlopopo" + admit.getResponse().get(0).getAdmitDate());
                                admit_adap = new com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.Admit_adap(Admit.this, admit);
                                recyclerView.setAdapter(admit_adap);
                                hideDialog();
                                System.out.println("data set");
                            } else {
                                hideDialog();
                            }
                        } else {
                            hideDialog();
                            // The "" prefix makes the argument a String even when the message is
                            // null, which then shows as the text "null".
                            Toast.makeText(Admit.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<AdmitPojo> call, @NonNull Throwable t) {
                        // Reached on network errors or when the body can't be converted into
                        // AdmitPojo; the toast shows the throwable's message.
                        hideDialog();
                        Toast.makeText(Admit.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
       finish();
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        // Set after show so the user can close the dialog with back; a later callback still calls
        // hideDialog, whose isShowing check then makes it do nothing.
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity
        // while the request is still pending.
        hideDialog();
        super.onDestroy();
    }
}
