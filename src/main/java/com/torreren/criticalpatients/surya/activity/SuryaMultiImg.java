/*
 * Fetches the letter list with getvoucherlist and shows it through the LetterAdapter nested in
 * IssueLetterTrail. A progress dialog covers the call; the list is set only for a successful reply
 * with status "1" and at least one row, and any other outcome shows the no-data label, with a
 * toast for a network failure. callApi runs only from onCreate, so the list is fetched again only
 * when the activity is created again.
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
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.IssueLetterTrail;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.Trail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Read-only list of the uploaded multi-image letters (show_multiimage); each row opens its images.
 * Shown by SuryaMulAdapter to every user other than 1119.
 */
public class SuryaMultiImg extends AppCompatActivity {
    Toolbar toolbar;
    TextView textNoData;
    RecyclerView recyclerView;
    ProgressDialog pDialog;
    Common_data common_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surya_multi_img);

        toolbar = findViewById(R.id.toolbar);
        textNoData = findViewById(R.id.textNoData);
        recyclerView = findViewById(R.id.recyclerView);

        toolbar.setTitle("Letters");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        common_data = new Common_data(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        callApi();
    }

    private void callApi() {
        showDialog();
        // The key comes from the string resources; the reply is a Trail, the same model the
        // adapter takes.
        common_data.service.getvoucherlist(getResources().getString(R.string.KEY)).enqueue(new Callback<Trail>() {
            @Override
            public void onResponse(@NonNull Call<Trail> call, @NonNull Response<Trail> response) {
                hideDialog();
                Trail trail = response.body();
                // The constant comes first in "1".equals, so a null status fails the test instead
                // of throwing.
                if (response.isSuccessful() && trail != null && trail.getResponse() != null
                        && trail.getResponse().size() > 0 && "1".equals(trail.getStatus())) {
                    // A new adapter is built for each reply and given the whole Trail.
                    recyclerView.setAdapter(new IssueLetterTrail.LetterAdapter(SuryaMultiImg.this, trail));
                    textNoData.setVisibility(View.GONE);
                } else {
                    textNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Trail> call, @NonNull Throwable t) {
                // Dismissed before the label and toast so the dialog does not stay up after a
                // failure.
                hideDialog();
                textNoData.setVisibility(View.VISIBLE);
                Toast.makeText(SuryaMultiImg.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        // The back key closes only the dialog; the request continues and its callback's dismiss is
        // skipped by the isShowing check.
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destroy so the dialog window is not left behind.
        hideDialog();
        super.onDestroy();
    }
}
