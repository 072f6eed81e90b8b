/*
 * Fetches one employee's salary breakdown and lists it with one row per response entry, showing
 * day counts, pay, each deduction and net pay. onCreate sets up the toolbar and sends a single
 * request, and there is no refresh, so the screen shows what the first reply held. A null body or
 * a network failure leaves the list empty with no message, while a status other than "1" shows the
 * server's message as a toast. No layout manager is set in this code, so the RecyclerView needs
 * one from the salary_sheet layout before it can draw rows.
 */
package com.torreren.criticalpatients.surya.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.FBH.retrofit.ApiClient;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.SalarySheetModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows salary rows for MainActivity.emp_id, fetched once on create.
 */
public class SalarySheet extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * Assigned only when a reply with status "1" arrives.
     */
    Leave_adapter customCountryList;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.salary_sheet);
        recyclerView = findViewById(R.id.opd_ipd_recyclerview);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Employees Salary");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());


        getServiceResponseData();
    }

    private void getServiceResponseData() {

        // Builds its service through ApiClient instead of Common_data. MainActivity.emp_id is
        // read when the call is made, so it must already be set when this screen opens.
        ApiClient.getClient().create(APIService.class).getemp_salary("1234", MainActivity.emp_id).enqueue(new retrofit2.Callback<SalarySheetModel>() {
            @Override
            public void onResponse(Call<SalarySheetModel> call, Response<SalarySheetModel> response) {
                // Retrofit returns a null body for unsuccessful HTTP replies, so this early return
                // also covers server errors and leaves the list empty.
                SalarySheetModel leave_model = response.body();
                if (leave_model == null) {
                    return;
                }
                if (leave_model.getStatus().equals("1")) {
                    customCountryList = new Leave_adapter(SalarySheet.this, leave_model);
                    recyclerView.setAdapter(customCountryList);
                } else {
                    // The server's message is shown exactly as it was sent.
                    Toast.makeText(SalarySheet.this, leave_model.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SalarySheetModel> call, Throwable t) {

            }
        });

        // Runs right after the request is queued and before any reply arrives, so this log line
        // does not mean the call succeeded.
        Log.d("success", "data response");
    }

    public class Leave_adapter extends RecyclerView.Adapter<Leave_adapter.MyViewHolder> {

        Context mContext;
        List<SalarySheetModel.Response> albumList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView days_month, prnt_days, leave_day, wo_val, other_hrs, paid_days, salary_basic_pay, ot_amt;
            public TextView gross_slry, pf, esi_amt, security, adv, pt_amt, absnt_fine, tds, chal_amt, red_amt, other_dct, salary_food;
            public TextView salary_extra, net_pay;

            public MyViewHolder(View view) {
                super(view);
                days_month = view.findViewById(R.id.days_month); //Days Of Month
                prnt_days = view.findViewById(R.id.prnt_days); //Present
                wo_val = view.findViewById(R.id.wo_val);
                leave_day = view.findViewById(R.id.leave_day);
                other_hrs = view.findViewById(R.id.other_hrs);
                paid_days = view.findViewById(R.id.paid_days);
                salary_basic_pay = view.findViewById(R.id.salary_basic_pay);
                ot_amt = view.findViewById(R.id.ot_amt);
                gross_slry = view.findViewById(R.id.gross_slry);
                pf = view.findViewById(R.id.salary_pf);
                esi_amt = view.findViewById(R.id.esi_amt);
                security = view.findViewById(R.id.salary_month_security);
                adv = view.findViewById(R.id.salary_month_adv);
                pt_amt = view.findViewById(R.id.pt_amt);
                absnt_fine = view.findViewById(R.id.salary_month_abs_fine);
                tds = view.findViewById(R.id.tds_amt);
                chal_amt = view.findViewById(R.id.chal_amt);
                red_amt = view.findViewById(R.id.red_amt);
                other_dct = view.findViewById(R.id.other_dct);
                salary_food = view.findViewById(R.id.salary_food);
                salary_extra = view.findViewById(R.id.salary_extra);
                net_pay = view.findViewById(R.id.salary_month_netpay);
            }
        }


        public Leave_adapter(Context mContext, SalarySheetModel albumList) {
            this.mContext = mContext;
            // Keeps the model's response list; rows are read from it by position.
            this.albumList = albumList.getResponse();
        }

        @Override
        public Leave_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating from the parent's context means each row takes the theme of the activity
            // that holds the list.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.salary_sheet_row, parent, false);

            return new Leave_adapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(Leave_adapter.MyViewHolder holder, int position) {
            final SalarySheetModel.Response r = albumList.get(position);

            holder.days_month.setText(r.getDom());
            holder.prnt_days.setText(r.getPresent());
            holder.wo_val.setText(r.getWo());

            holder.leave_day.setText(r.getL_day());
            holder.other_hrs.setText(r.getOth());
            holder.paid_days.setText(r.getPaid_day());
            holder.salary_basic_pay.setText(r.getSalary());
            holder.ot_amt.setText(r.getOt_amt());

            holder.gross_slry.setText(r.getGross());
            holder.pf.setText(r.getPf_amt());
            holder.security.setText(r.getSecurity());

            holder.adv.setText(r.getAdv_amt());

            holder.absnt_fine.setText(r.getFine_amt());
            holder.tds.setText(r.getTds_amt());
            holder.esi_amt.setText(r.getEsi_amt());
            holder.pt_amt.setText(r.getPt_amt());

            holder.absnt_fine.setText(r.getFine_amt());

            holder.chal_amt.setText(r.getChal_amt());
            holder.red_amt.setText(r.getRed_amt());
            holder.other_dct.setText(r.getOth_amt());
            holder.salary_food.setText(r.getFood_amt());
            // Net pay and every other amount are shown as the server's strings; nothing here
            // recomputes net pay from gross and deductions.
            holder.net_pay.setText(r.getNet_amt());
            holder.salary_extra.setText(r.getExtra_amt());

        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list given to the constructor.
            return albumList.size();
        }
    }

}
