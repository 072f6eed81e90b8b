/*
 * Shows a salary sheet for the employee id held in MainActivity.emp_id. onCreate configures a
 * single-column grid and starts the request. On a reply with a non-empty list, the inner
 * TableAdapter turns each entry into a row. Each entry's string fields are copied into the row's
 * text views with no formatting. An empty or missing reply hides the list, and a failed request
 * shows a toast and then leaves the screen through onBackPressed.
 */
package com.torreren.criticalpatients.surya.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeSalary extends AppCompatActivity {
    RecyclerView recyclerView;
    TableAdapter tableAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employe_salary);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.salary_detail);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of one lays the rows out as a single vertical
        // column.
        GridLayoutManager layoutManager=new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(layoutManager);
        getServiceResponseData();
    }

    public void getServiceResponseData() {

        // Builds a service from ApiClient's client on each call instead of using a shared
        // Common_data instance, and passes a literal first argument together with
        // MainActivity.emp_id.
        APIService apiService = ApiClient.getClient().create(APIService.class);
        Call<SalarySheetModel> call = apiService.getemp_salary("1234", MainActivity.emp_id);
        call.enqueue(new Callback<SalarySheetModel>() {
            @Override
            public void onResponse(Call<SalarySheetModel> call, Response<SalarySheetModel> response) {
                // Visibility is set first and undone in the else branch, so the list ends up
                // visible only when the reply carries a non-empty list.
                recyclerView.setVisibility(View.VISIBLE);
                SalarySheetModel salarySheetModel = response.body();
                // Body, list and size are checked in that order; a null body, which Retrofit
                // returns for a non-success status, goes to the else branch.
                if (salarySheetModel != null && salarySheetModel.getResponse() != null
                        && salarySheetModel.getResponse().size() > 0) {

                    tableAdapter = new TableAdapter(EmployeSalary.this, salarySheetModel);
                    recyclerView.setAdapter(tableAdapter);
                }
                else
                {
                    recyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<SalarySheetModel> call, Throwable t) {
                Toast.makeText(EmployeSalary.this, "Somthing is wrong", Toast.LENGTH_SHORT).show();
                // After the failure toast, onBackPressed closes this screen, so the user returns
                // to the previous screen instead of seeing an empty list.
                onBackPressed();

            }
        });

    }

    /**
     * The row count equals the size of the reply's list; each getter's string is shown exactly as
     * it was returned, with no formatting or arithmetic here.
     */
    private class TableAdapter extends RecyclerView.Adapter<TableAdapter.MyViewHolder> {
        private Context mContext;
        private List<SalarySheetModel.Response> albumList;

        public TableAdapter(Context mContext, SalarySheetModel salarySheetModel) {
            this.mContext=mContext;
            this.albumList=salarySheetModel.getResponse();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.salary_sheet_row, parent, false);

            return new TableAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull TableAdapter.MyViewHolder holder, int position) {
            final SalarySheetModel.Response albums = albumList.get(position);
            holder.salary_mnth.setText((albums.getMonthss()));
            holder.days_month.setText(albums.getDom());
            holder.prnt_days.setText(albums.getPresent());
            holder.wo_val.setText(albums.getWo());
            holder.leave_day.setText((albums.getL_day()));
            holder.other_hrs.setText(albums.getOth());
            holder.paid_days.setText(albums.getPaid_day());
            holder.salary_basic_pay.setText(albums.getSalary());
            holder.ot_amt.setText(albums.getOt_amt());
            holder.gross_slry.setText(albums.getGross());
            holder.pf.setText(albums.getPf_amt());
            holder.security.setText((albums.getSecurity()));
            holder.adv.setText(albums.getAdv_amt());
            holder.absnt_fine.setText(albums.getFine_amt());
            holder.tds.setText(albums.getTds_amt());
            holder.esi_amt.setText(albums.getEsi_amt());
            holder.pt_amt.setText(albums.getPt_amt());
            holder.absnt_fine.setText(albums.getFine_amt());
            holder.chal_amt.setText(albums.getChal_amt());
            holder.red_amt.setText((albums.getRed_amt()));
            holder.other_dct.setText(albums.getOth_amt());
            holder.salary_food.setText(albums.getFood_amt());
            holder.net_pay.setText(albums.getNet_amt());
            holder.salary_extra.setText(albums.getExtra_amt());


        }

        @Override
        public int getItemCount() {
            return albumList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Each field maps to one view id in salary_sheet_row, and several ids differ from the
             * field names: pf uses salary_pf, security uses salary_month_security and net_pay uses
             * salary_month_netpay. Match the fields by the lookups below, not by their names.
             */
            TextView salary_mnth,days_month,prnt_days,wo_val,leave_day,other_hrs,paid_days,salary_basic_pay,ot_amt,gross_slry,pf,esi_amt,security,adv,pt_amt,absnt_fine,tds,chal_amt,red_amt,other_dct,salary_food,salary_extra,net_pay;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                salary_mnth = itemView.findViewById(R.id.salary_month);
                days_month = itemView.findViewById(R.id.days_month);
                prnt_days = itemView.findViewById(R.id.prnt_days);
                wo_val = itemView.findViewById(R.id.wo_val);
                leave_day = itemView.findViewById(R.id.leave_day);
                other_hrs = itemView.findViewById(R.id.other_hrs);
                paid_days = itemView.findViewById(R.id.paid_days);
                salary_basic_pay = itemView.findViewById(R.id.salary_basic_pay);
                ot_amt = itemView.findViewById(R.id.ot_amt);
                gross_slry = itemView.findViewById(R.id.gross_slry);
                pf = itemView.findViewById(R.id.salary_pf);
                esi_amt = itemView.findViewById(R.id.esi_amt);
                security = itemView.findViewById(R.id.salary_month_security);
                adv = itemView.findViewById(R.id.salary_month_adv);
                pt_amt = itemView.findViewById(R.id.pt_amt);
                absnt_fine = itemView.findViewById(R.id.salary_month_abs_fine);
                tds = itemView.findViewById(R.id.tds_amt);
                chal_amt = itemView.findViewById(R.id.chal_amt);
                red_amt = itemView.findViewById(R.id.red_amt);
                other_dct = itemView.findViewById(R.id.other_dct);
                salary_food = itemView.findViewById(R.id.salary_food);
                salary_extra = itemView.findViewById(R.id.salary_extra);
                net_pay = itemView.findViewById(R.id.salary_month_netpay);
            }
        }
    }
}
