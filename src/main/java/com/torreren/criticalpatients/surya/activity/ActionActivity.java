/*
 * Lists the actions recorded for one patient admission, chosen by the uhid and ipd intent extras.
 * onCreate looks up the views, configures the toolbar and RecyclerView, then shows a cancelable
 * progress dialog before callApi enqueues the Retrofit request. The callback installs a
 * TakeactionAdapter when rows come back, or shows a "No Data Found" or error toast, and each
 * branch dismisses the dialog; onDestroy dismisses it as well.
 */
package com.torreren.criticalpatients.surya.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.TakeActionModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Toolbar toolbar;
    TakeactionAdapter takeactionAdapter;
    Common_data common_data;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);
        // initObject must come first: setToolbar and setRecyclerView use the toolbar, recyclerView
        // and layoutManager it assigns.
        initObject();
        setToolbar();
        setRecyclerView();
        // The dialog has to exist before showDialog runs, since showDialog calls isShowing on it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");

        showDialog();
        Intent getIntent = getIntent();
        if (getIntent != null) {
            // getStringExtra returns null for a missing extra, and that null is passed to the
            // service unchanged.
            callApi(getIntent.getStringExtra("uhid"), getIntent.getStringExtra("ipd"));
        }

    }

    private void setToolbar() {
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initObject() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        common_data = new Common_data(this);
    }


    private void setRecyclerView() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
    }

    private void callApi(String uhid, String ipdNo) {
        // The first argument is the same fixed value the other screens send; uhid and ipdNo come
        // straight from the launching intent.
        common_data.service.takenaction_funtion("1234", uhid, ipdNo).enqueue(new Callback<TakeActionModel>() {
            @Override
            public void onResponse(@NonNull Call<TakeActionModel> call,@NonNull Response<TakeActionModel> response) {
                TakeActionModel takeActionModel = response.body();
                // Success needs both a 2xx status and a non-empty response list; an empty list
                // lands in the toast branch.
                if (response.isSuccessful() &&takeActionModel.getResponse().size()>0) {
                    takeactionAdapter = new TakeactionAdapter(takeActionModel, ActionActivity.this);
                    recyclerView.setAdapter(takeactionAdapter);
                    hideDialog();
                }else {
                    Toast.makeText(ActionActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                    hideDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TakeActionModel> call,@NonNull Throwable t) {
                // getMessage() can be null; appending "" turns it into the text null so Toast
                // always gets a string.
                Toast.makeText(ActionActivity.this, t.getMessage() + "", Toast.LENGTH_SHORT).show();
                hideDialog();
            }
        });
    }

    private void showDialog() {
        // The guard keeps show() from being called on a visible dialog; cancelable lets the user
        // dismiss it with back while the request is still running.
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving its window, which
        // Android would otherwise report as a leaked window.
        hideDialog();
        super.onDestroy();
    }
}
