/*
 * Loads one employee's attendance log from the server and lists it. The punch code arrives as the
 * "Punch_Code" intent extra. onCreate then finds the views, sets the back arrow, creates
 * Common_data, configures the RecyclerView and starts the request with that code. The Retrofit
 * callback builds a SingleAttendanceAdapter straight from the response model, so the list gets an
 * adapter only once a usable reply arrives. initObj must precede setLayout because callApi uses
 * common_data.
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
import com.torreren.criticalpatients.Hr.Model.Model;
import com.torreren.criticalpatients.Hr.adapters.SingleAttendanceAdapter;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.AttendanceListModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeAttendance extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    SingleAttendanceAdapter adapter;
    Common_data common_data;
    List<Model> arrayList;
    String punch_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emp_attendane);
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // request unchanged.
        punch_code = getIntent().getStringExtra("Punch_Code");
        initView();
        setToolbar();
        initObj();
        setLayout();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);

    }

    private void setToolbar() {
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // With nested scrolling disabled, the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        callApi(punch_code);

    }

    private void initObj() {
        common_data = new Common_data(this);
        arrayList = new ArrayList<>();

    }

    private void callApi(String punch) {

        // On Android, enqueue runs the call off the main thread and delivers the callback on the
        // main thread, which is why the adapter can be set directly inside onResponse.
        common_data.service.fetchattendance("1234", punch).enqueue(new Callback<AttendanceListModel>() {
            @Override
            public void onResponse(@NonNull Call<AttendanceListModel> call, @NonNull Response<AttendanceListModel> response) {
                if (response.isSuccessful()) {
                    AttendanceListModel model = response.body();
                    // Three checks gate the display: HTTP success, a status of "1", and at least
                    // one entry. Failing any of them leaves the list without an adapter, and no
                    // message is shown.
                    if (model.getStatus().equals("1")) {
                        if (model.getResponse().size() > 0) {
                            adapter = new SingleAttendanceAdapter(EmployeeAttendance.this, model);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
            }

            // On failure the list stays empty and a short message is shown.
            @Override
            public void onFailure(@NonNull Call<AttendanceListModel> call, @NonNull Throwable t) {
                Toast.makeText(getApplicationContext(), "Unable to load attendance", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
