/*
 * Shows a list of attendance rows built in memory. onCreate inflates the layout, wires the
 * toolbar's back arrow, creates Common_data and the list, then fills the list and hands it to
 * AttendanceAdpter. initObj has to run before setRecyclerView, because the list it creates is the
 * one rows are added to. The adapter keeps the same list reference, so later changes to arrayList
 * reach the screen only after the adapter is notified. A separate method sends a request through
 * Common_data's service and reports only unsuccessful or failed calls with a toast.
 */
package com.torreren.criticalpatients.Hr.Activitys;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.criticalpatient;
import com.torreren.criticalpatients.Hr.Model.Model;
import com.torreren.criticalpatients.Hr.adapters.AttendanceAdpter;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceDetails extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    AttendanceAdpter adapter;
    Common_data common_data;
    List<Model> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_by_date);
        // initView must come before setToolbar, which uses the toolbar found here.
        initView();
        setToolbar();
        initObj();
        setRecyclerView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);

    }

    private void setToolbar() {
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // One Model instance is added six times, so the adapter shows six rows that all read
        // "12345" and would all change together if that object were edited.
        Model model = new Model();
        model.setString("12345");
        arrayList.add(model);
        arrayList.add(model);
        arrayList.add(model);
        arrayList.add(model);
        arrayList.add(model);
        arrayList.add(model);
        // The adapter gets this activity as its context, which it later uses to start
        // SingleAttendanceDetails from a row tap.
        adapter = new AttendanceAdpter(AttendanceDetails.this, arrayList);
        recyclerView.setAdapter(adapter);


    }

    private void initObj() {
        common_data = new Common_data(this);
        arrayList = new ArrayList<>();

    }

    private void callApiToSetRecyclerView() {

        common_data.service.critical_pataientlist("1234").enqueue(new Callback<criticalpatient>() {
            @Override
            public void onResponse(@NonNull Call<criticalpatient> call, @NonNull Response<criticalpatient> response) {
                // A successful response body is not read; only a non-2xx status produces a toast
                // with the HTTP status message.
                if (!response.isSuccessful()) {
                    Toast.makeText(AttendanceDetails.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<criticalpatient> call, @NonNull Throwable t) {
                // Concatenating with "" turns a null exception message into the text "null"
                // instead of throwing.
                Toast.makeText(AttendanceDetails.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
