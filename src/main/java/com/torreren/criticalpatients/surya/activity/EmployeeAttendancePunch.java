/*
 * Shows a pull-to-refresh list of employees fetched through Retrofit and opens an attendance
 * screen for the row that is tapped. onCreate sets up the toolbar, calls setLayout to find the
 * RecyclerView and swipe layout, then calls callApi. Each swipe calls callApi again. callApi
 * enqueues the request; on a usable response it attaches a fresh inner adapter over the returned
 * list, and otherwise it shows the no-data text. The adapter's row click passes that row's
 * punching code to EmployeeAttendance as the "Punch_Code" extra.
 */
package com.torreren.criticalpatients.surya.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Hr.Activitys.EmployeeAttendance;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.EmployeeListModel;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeAttendancePunch extends AppCompatActivity {

    OlaCabAdapter olaCabAdapter;
    TextView date;
    int mYear;
    int mMonth;
    int mDay;
    RecyclerView recyclerView;
    Common_data common_data;
    SwipeRefreshLayout refreshLayout;
    Toolbar toolbar;
    TextView textNoData;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Employees List");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData=findViewById(R.id.textNoData);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        common_data=new Common_data(this);
        // setLayout assigns refreshLayout, so it must run before the setRefreshing call below, or
        // that call would hit a null field.
        setLayout();
        refreshLayout.setRefreshing(true);
        Calendar c = Calendar.getInstance();
        int month=c.get(Calendar.MONTH);
        callApi();

        // Every pull-to-refresh reruns callApi, which swaps in a new adapter instead of updating
        // the existing one.
        refreshLayout.setOnRefreshListener(this::callApi);

    }


    private void setLayout() {

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout=findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }
    /**
     * The request is enqueued asynchronously, and Retrofit on Android delivers its callbacks on
     * the main thread, so they can touch views directly.
     */
    private void callApi() {
        refreshLayout.setRefreshing(true);

        // MainActivity.emp_id is read each time the request is built, so a refresh uses its
        // current value.
        common_data.service.fetchemployeesbyID("1234",MainActivity.emp_id).enqueue(new Callback<EmployeeListModel>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeListModel> call, @NonNull Response<EmployeeListModel> response) {
                if (response.isSuccessful()) {
                    EmployeeListModel model = response.body();
                    // Rows are replaced only when the status is "1" and the list has at least one
                    // entry. The refresh spinner is cleared on every path.
                    if (model.getStatus().equals("1")){
                    if (model.getResponse().size() > 0) {
                        olaCabAdapter = new OlaCabAdapter(EmployeeAttendancePunch.this,model);
                        recyclerView.setAdapter(olaCabAdapter);
                        refreshLayout.setRefreshing(false);
                        textNoData.setVisibility(View.GONE);
                        return;



                    }
                    }
                }
                // Reached for a non-2xx HTTP status, a status other than "1", or an empty list;
                // any adapter already attached is left in place.
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
            @Override
            public void onFailure(@NonNull Call<EmployeeListModel> call, @NonNull Throwable t) {
                // Network and conversion errors end here, with the same visible result as an
                // unusable response.
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });

    }



    /**
     * Keeps the list returned by getResponse() and reads it on every bind and count.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        List<EmployeeListModel.Response> responseList;
        Context context;


        public OlaCabAdapter(Context context, EmployeeListModel model) {
        this.context=context;
        responseList=model.getResponse();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.listsingleatten, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // The row's Response is captured as final so the click listener opens the code of the
            // row it was bound for; rebinding a recycled view replaces the listener.
            final EmployeeListModel.Response response = responseList.get(position);
            holder.Name.setText(response.getEmployee_name());
            holder.Code.setText(response.getPunching_code());
            holder.View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(EmployeeAttendancePunch.this, EmployeeAttendance.class);
                    // The key must match the one the receiving activity reads.
                    intent.putExtra("Punch_Code",response.getPunching_code());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {


            /**
             * The field named View hides android.view.View inside this class, which is why the
             * constructor spells out the full type name.
             */
            TextView Name,Code,View;


            public ViewHolder(android.view.View itemView) {
                super(itemView);

                Name = itemView.findViewById(R.id.emp_name);
                Code = itemView.findViewById(R.id.emp_code);
                View = itemView.findViewById(R.id.view_atten);

            }
        }

    }
}
