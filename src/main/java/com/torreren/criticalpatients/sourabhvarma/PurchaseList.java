/*
 * Screen that lists purchase records for one status, chosen by the "position" intent extra. It
 * fetches records through PurchasePending on the Common_data service. The status string equals
 * position for values 1 to 4, and is "5" for anything else. On success it passes the response and
 * position to a new PurchaseCommonAdapter. The caption view is held in a static field so the
 * adapter can rewrite it as rows bind or are removed. Pull-to-refresh runs the same fetch, and
 * each success replaces the adapter.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseList extends AppCompatActivity {

    ProgressDialog progressDialog;
    /**
     * Static so PurchaseCommonAdapter can set the caption. It holds the view from the most
     * recently created instance of this screen.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView toolbarText;
    public LinearLayout nodata;
    Toolbar toolbar;
    Shared_Common_Pref shared_common_pref;
    RecyclerView recyclerView;
    Typeface tf;
    SwipeRefreshLayout swipeRefreshLayout;
    Common_data common_data;
    /**
     * Stays 0 when the extra is missing; 0 maps to status "5" and to the adapter's fallback
     * branch.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_pending_list);
        Intent intent = getIntent();
        String actionBarTitle = getIntent().getStringExtra("title");
        position = intent.getIntExtra("position", 0);
        toolbarText = findViewById(R.id.toolbarText);
        tf = Typeface.createFromAsset(getAssets(), "montserratregular.ttf");
        // Initial caption from the "title" extra. The success callback and the adapter change it
        // later.
        toolbarText.setText(actionBarTitle);
        toolbarText.setTypeface(tf);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        nodata = findViewById(R.id.nodata);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshList turns the spinner off again right away, so it hides before the
                // request finishes.
                swipeRefreshLayout.setRefreshing(true);
                refreshList();
            }

            private void refreshList() {
                swipeRefreshLayout.setRefreshing(false);
                // Uses the same position-to-status mapping as the first load in onCreate.
                if (position == 1) {
                    getCallApi("1");
                } else if (position == 2) {
                    getCallApi("2");
                } else if (position == 3) {
                    getCallApi("3");
                } else if (position == 4) {
                    getCallApi("4");
                } else {
                    getCallApi("5");
                }

            }
        });
        // Shown before the first request; every path of the callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading please wait....");
        progressDialog.show();
        common_data = new Common_data(this);
        shared_common_pref = new Shared_Common_Pref(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Maps position to status: 1 to 4 are passed through, and any other value, including 0,
        // becomes "5".
        if (position == 1) {
            getCallApi("1");
        } else if (position == 2) {
            getCallApi("2");
        } else if (position == 3) {
            getCallApi("3");
        } else if (position == 4) {
            getCallApi("4");
        } else {
            getCallApi("5");
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the dialog from outliving the activity's window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    public void getCallApi(String status) {
        // Asynchronous; the result arrives in callback.
        common_data.service.PurchasePending("1234", status).enqueue(callback);
    }

    Callback<PurchasePending> callback = new Callback<PurchasePending>() {
        @Override
        public void onResponse(Call<PurchasePending> call, Response<PurchasePending> response) {
            PurchasePending pendingModelResponse = response.body();
            // A null body, a null list or an empty list all show the nodata view. Only a non-empty
            // list hides it.
            if (pendingModelResponse != null && pendingModelResponse.getResponse() != null && pendingModelResponse.getResponse().size() > 0) {
                nodata.setVisibility(View.GONE);
                if (pendingModelResponse.getStatus() != null && pendingModelResponse.getStatus().equals("1")) {
                    // Builds a new adapter on each success, so a refresh replaces the rows and the
                    // adapter's mode.
                    PurchaseCommonAdapter adapter = new PurchaseCommonAdapter(pendingModelResponse, PurchaseList.this, position);
                    recyclerView.setAdapter(adapter);
                    progressDialog.dismiss();
                    // Appends two spaces and the count to the caption. onBindViewHolder sets the
                    // whole caption itself, so this suffix is replaced once rows bind.
                    toolbarText.append("  " + String.valueOf(pendingModelResponse.getResponse().size()));
                } else {
                    // When the server status is not "1", shows the HTTP reason text. nodata stays
                    // hidden and any previous adapter stays in place.
                    Toast.makeText(PurchaseList.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            } else {
                progressDialog.dismiss();
                nodata.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<PurchasePending> call, Throwable t) {
            // On a network or parse failure, shows the throwable's message and the nodata view.
            Toast.makeText(PurchaseList.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            nodata.setVisibility(View.VISIBLE);
        }
    };

}
