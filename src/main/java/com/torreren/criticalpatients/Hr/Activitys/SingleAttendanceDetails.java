/*
 * Screen opened from an AttendanceAdpter row. It inflates its layout, finds a RecyclerView and a
 * toolbar, wires the toolbar's back arrow to onBackPressed, and creates Common_data and an empty
 * list. No adapter is attached to the RecyclerView here.
 */
package com.torreren.criticalpatients.Hr.Activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Hr.Model.Model;
import com.torreren.criticalpatients.Hr.adapters.SingleAttendanceAdapter;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.List;

public class SingleAttendanceDetails extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    SingleAttendanceAdapter adapter;
    Common_data common_data;
    List<Model> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_attendance_details);
        // initView runs first so that setToolbar finds the toolbar already looked up.
        initView();
        setToolbar();
        initObj();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);

    }

    private void setToolbar() {
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void initObj() {
        common_data = new Common_data(this);
        arrayList = new ArrayList<>();

    }
}
