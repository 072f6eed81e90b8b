/*
 * Lists admitted patients from an AdmitPojo response in a RecyclerView. Each row shows admission
 * date and time, scheme, registration, district, name and a currency-prefixed total, plus doctor,
 * driver and employee referral names with their amounts. A referral section is hidden when its
 * name is empty. Each row offers three actions: open Add_Referral with the referral and UHID, send
 * a forward request keyed by UHID, or send a done request keyed by registration, with results
 * reported as toasts. onBindViewHolder recreates the shared common_data field that both network
 * methods read, so a row has always been bound before its buttons can call them.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.Add_Referral;
import com.torreren.criticalpatients.pojo.AdmitPojo;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Admit_adap extends RecyclerView.Adapter<Admit_adap.MyViewHolder> {

    private Context mContext;
    private List<AdmitPojo.Response> referralList;

    /**
     * Reassigned on every bind; frwddone and done use whichever instance the latest bind created,
     * whatever row was clicked.
     */
    protected Common_data common_data;
    /**
     * Overwritten by each nextClass call; it only ever holds the latest launch intent.
     */
    protected Intent intent;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admit_adap_lay, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final AdmitPojo.Response response = referralList.get(position);

        // Built on every bind, so scrolling creates a new Common_data for each row shown.
        common_data = new Common_data(mContext);
        holder.admitDate.setText(response.getAdmitDate());
        // Wraps the entry time in parentheses, e.g. "10:30" becomes "( 10:30 )".
        holder.admitTime.setText("( "+response.getEntry_time()+" )");
        holder.scheme.setText(response.getSch());
        holder.reg.setText(response.getReg());
        holder.distName.setText(response.getDistrict());
        holder.personName.setText(response.getName());
        // The currency string from resources is joined directly to the amount, so a null amount
        // shows as the prefix followed by "null".
        holder.toatal_bill.setText(mContext.getResources().getString(R.string.Rs)+response.getRec());

        holder.refDoc.setText(response.getDoctor());
        holder.refEmp.setText(response.getEmployee());
        holder.refTec.setText(response.getDriver());

        // Amounts are set even for sections that the checks below hide.
        holder.doctorAmount.setText(response.getDoctorAmount());
        holder.techAmount.setText(response.getDriverAmount());
        holder.staffAmount.setText(response.getEmployeeAmount());

        // Each section is made visible only when its name is non-null and non-empty, and hidden
        // otherwise.
        if (response.getDoctor() != null && response.getDoctor().length() != 0){
            // Both branches are needed because holders are recycled; without the else, a section
            // shown for an earlier row would stay visible for a row with no name.
            holder.linearLayoutDoc.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayoutDoc.setVisibility(View.GONE);
        }
        if (response.getDriver() != null && response.getDriver().length() != 0){
            holder.linearLayoutDriver.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayoutDriver.setVisibility(View.GONE);
        }
        if (response.getEmployee() != null && response.getEmployee().length() != 0){
            holder.linearLayoutStaff.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayoutStaff.setVisibility(View.GONE);
        }

        holder.add_ref_nidhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The referral id and UHID reach Add_Referral as the extras "ref_id" and "uhid".
                nextClass(Add_Referral.class, response.getRef_id(), response.getRefUhid());
            }
        });

        holder.forword_nidhi_admit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forwarding is keyed by the referral UHID, while the done action below is keyed
                // by the registration number.
                frwddone(response.getRefUhid());
            }
        });

        holder.done_nidhi_admit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done(response.getReg());
            }
        });
    }

    private void nextClass(Class aClass, String ref_id, String refUhid) {

        intent = new Intent(mContext, aClass);
        intent.putExtra("ref_id", ref_id);
        intent.putExtra("uhid", refUhid);
        mContext.startActivity(intent);
    }

    private void frwddone(String uhid){

        // The first argument is a fixed literal and the second is the UHID; success is judged only
        // by the HTTP status, and the response body is never read.
        common_data.service.frwddone(
                "1234",
                uhid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                if (response.isSuccessful()){
                    Toast.makeText(mContext, "Forwarded !", Toast.LENGTH_SHORT).show();
                }else {
                    // A non-2xx status shows the HTTP reason message; "" + turns a null message
                    // into "null".
                    Toast.makeText(mContext, ""+response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Network or conversion failures land here and show the exception message.
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void done(String reg){

        // Same call pattern as frwddone, but the second argument is the registration number.
        common_data.service.done(
                "1234",
                reg).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                if (response.isSuccessful()){
                    Toast.makeText(mContext, "Done !", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext, ""+response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Toast.makeText(mContext, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return referralList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView personName, admitTime, admitDate, distName, scheme, reg, toatal_bill;
        TextView add_ref_nidhi, forword_nidhi_admit, done_nidhi_admit;
        TextView refDoc, refTec, refEmp, doctorAmount, techAmount, staffAmount;

        /**
         * Wrap the doctor, driver and staff sections whose visibility is toggled on each bind.
         */
        LinearLayout linearLayoutDoc, linearLayoutDriver, linearLayoutStaff;

        MyViewHolder(View itemView) {
            super(itemView);

            admitDate = itemView.findViewById(R.id.admitDate);
            admitTime = itemView.findViewById(R.id.admitTime);
            scheme    = itemView.findViewById(R.id.scheme);
            personName = itemView.findViewById(R.id.personName);

            reg       = itemView.findViewById(R.id.regNo);
            distName  = itemView.findViewById(R.id.dist);
            toatal_bill = itemView.findViewById(R.id.toatal_bill);

            refDoc = itemView.findViewById(R.id.refDoc);
            refTec = itemView.findViewById(R.id.refTec);
            refEmp = itemView.findViewById(R.id.refEmp);

            add_ref_nidhi = itemView.findViewById(R.id.add_ref_nidhi);
            forword_nidhi_admit = itemView.findViewById(R.id.forword_nidhi_admit);
            done_nidhi_admit = itemView.findViewById(R.id.done_nidhi_admit);

            doctorAmount = itemView.findViewById(R.id.doctorAmount);
            techAmount = itemView.findViewById(R.id.techAmount);
            staffAmount = itemView.findViewById(R.id.staffAmount);

            linearLayoutDoc    = itemView.findViewById(R.id.linearLayoutDoc);
            linearLayoutDriver = itemView.findViewById(R.id.linearLayoutDriver);
            linearLayoutStaff  = itemView.findViewById(R.id.linearLayoutStaff);
        }
    }


    /**
     * The row list comes from admitPojo.getResponse() and is read by position and size in the
     * methods above.
     */
    public Admit_adap(Context mContext , AdmitPojo admitPojo) {

        this.mContext = mContext;
        this.referralList = admitPojo.getResponse();
    }
}
