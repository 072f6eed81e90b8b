/*
 * Lists employees from the server, each row showing a name and a punching code. Tapping a row
 * opens EmployeeAttendance with that code under the "Punch_Code" extra. The toolbar's right image
 * opens Attendance_Searching. callApi runs once on create and again on each swipe to refresh; it
 * drives the refresh spinner and the no-data text, and it replaces the adapter only when the reply
 * is usable.
 */
package com.torreren.criticalpatients.surya.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Hr.Activitys.EmployeeAttendance;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.EmployeeListModel;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeAttendanceList extends AppCompatActivity {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    OlaCabAdapter olaCabAdapter;
    Common_data common_data;
    TextView textNoData;
    Toolbar toolbar;
    ImageView Search;
    TextView date;
    int mYear;
    int mMonth;
    int mDay;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData=findViewById(R.id.textNoData);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());

        common_data = new Common_data(EmployeeAttendanceList.this);

        // setLayout assigns refreshLayout and recyclerView, so it must run before setRefreshing
        // and callApi, which both use these fields.
        setLayout();
        refreshLayout.setRefreshing(true);

        Search = findViewById(R.id.rightimage);
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeAttendanceList.this,Attendance_Searching.class);
                startActivity(intent);
            }
        });

        Calendar.getInstance().get(Calendar.MONTH);

        callApi();
        // Each pull starts a new request; callApi sets the refreshing state itself, so the spinner
        // also shows on the first load.
        refreshLayout.setOnRefreshListener(() -> callApi());


    }

    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // A null item animator turns off change animations, so a new adapter replaces the rows
        // without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * The spinner stops whenever the call returns. textNoData is hidden when the status is "1"
     * and the list has rows, and shown otherwise.
     */
    private void callApi() {
        refreshLayout.setRefreshing(true);
        // Passes a literal argument to fetchemployees. When the reply is not usable, the previous
        // adapter, if any, stays attached while textNoData is shown.
        common_data.service.fetchemployees("1234").enqueue(new Callback<EmployeeListModel>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeListModel> call, @NonNull Response<EmployeeListModel> response) {
                if (response.isSuccessful()) {
                    EmployeeListModel employeeListModel = response.body();
                    if (employeeListModel.getStatus().equals("1") && employeeListModel.getResponse().size() > 0) {
                        textNoData.setVisibility(View.GONE);
                        olaCabAdapter = new OlaCabAdapter(EmployeeAttendanceList.this, employeeListModel);
                        recyclerView.setAdapter(olaCabAdapter);
                        refreshLayout.setRefreshing(false);
                        // The early return skips the shared no-data path below, which every other
                        // outcome reaches, including a non-success status.
                        return;
                    }
                }
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<EmployeeListModel> call, @NonNull Throwable t) {
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * An inner (non-static) class, so its row clicks can start activities from the enclosing
     * EmployeeAttendanceList.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        Context context;
        List<EmployeeListModel.Response> responseList;

        public OlaCabAdapter(Context context, EmployeeListModel employeeListModel) {
            this.context = context;
            this.responseList = employeeListModel.getResponse();

        }

        @Override
        public OlaCabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.listsingleatten, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
             // Declared final so the click listener below sends the code of the record bound at
             // this position; rebinding the holder to another position installs a new listener.
             final EmployeeListModel.Response employeeListModel=responseList.get(position);

            holder.Name.setText(employeeListModel.getEmployee_name());
            holder.Code.setText(employeeListModel.getPunching_code());

            holder.View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EmployeeAttendanceList.this, EmployeeAttendance.class);
                    intent.putExtra("Punch_Code",employeeListModel.getPunching_code());
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView Name;
            TextView Code;
            /**
             * A TextView used as the row's tap target for opening that employee's attendance.
             */
            TextView View;

            public ViewHolder(android.view.View itemView) {
                super(itemView);
                Name = itemView.findViewById(R.id.emp_name);
                Code = itemView.findViewById(R.id.emp_code);
                View = itemView.findViewById(R.id.view_atten);
            }
        }

    }

}
