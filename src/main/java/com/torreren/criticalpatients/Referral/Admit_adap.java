/*
 * Binds the list inside an AdmitPojo reply to rows of admit_adap_lay, one row per element. Binding
 * writes the registration, district, name and rec texts and the three amounts, and shows the
 * doctor, driver and employee sections only when the matching name is non-empty. Tapping a row's
 * aprv view opens Add_Referral with that row's adapter position under the extra "posi".
 */
package com.torreren.criticalpatients.Referral;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.AdmitPojo;

import java.util.List;

public class Admit_adap extends RecyclerView.Adapter<Admit_adap.MyViewHolder> {

    private Context mContext;
    /**
     * Taken from the reply once in the constructor; getItemCount calls size() on it, so the reply
     * must carry a non-null list.
     */
    private List<AdmitPojo.Response> referralList;
    /**
     * Overwritten on every tap, so only the most recently launched intent is kept here.
     */
    protected Intent intent;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.admit_adap_lay, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        AdmitPojo.Response referral = referralList.get(position);
        // The click reads getAdapterPosition at tap time rather than the bound position, so the
        // value sent stays right after rows move. It is -1 (RecyclerView.NO_POSITION) while the
        // row is being removed, and that value is passed on unchanged.
        holder.aprv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextClass(Add_Referral.class,  holder.getAdapterPosition());
            }
        });

        holder.reg.setText(referral.getReg());
        holder.distName.setText(referral.getDistrict());
        holder.personName.setText(referral.getName());
        holder.toatal_bill.setText(referral.getRec());

        // Rows are recycled, so each section's visibility has to be set on every bind. These
        // checks hide empty doctor and driver sections, and the checks further down show them
        // again when a name is present. Example: a view last bound to a record with no doctor has
        // dr_layout GONE; binding a record whose doctor is non-empty makes it VISIBLE again.
        if (referral.getDoctor() == null || referral.getDoctor().equals("")) {
            holder.dr_layout.setVisibility(View.GONE);
        }

        if (referral.getDriver() == null || referral.getDriver().equals("")) {
            holder.driver_layout.setVisibility(View.GONE);
        }


        // String concatenation renders a null doctor name as "null" followed by the two spaces;
        // the same holds for the driver and the amounts below.
        holder.refDoc.setText(referral.getDoctor() + "  ");

        holder.refDriver.setText(referral.getDriver() + "  ");

        holder.PayDriver.setText(referral.getDriverAmount() + "  ");

        holder.payDoc.setText(referral.getDoctorAmount() + "  ");

        holder.PayEmp.setText(referral.getEmployeeAmount() + "  ");

        // The employee section is set both ways in one check, so a recycled row never keeps a
        // stale state for it.
        if (referral.getEmployee() != null && referral.getEmployee().length() != 0)
            holder.emp_layout.setVisibility(View.VISIBLE);
        else
            holder.emp_layout.setVisibility(View.GONE);

        if (referral.getDoctor() != null && referral.getDoctor().length() != 0)
            holder.dr_layout.setVisibility(View.VISIBLE);

        if (referral.getDriver() != null && referral.getDriver().length() != 0)
            holder.driver_layout.setVisibility(View.VISIBLE);
    }

    /**
     * The intent carries no FLAG_ACTIVITY_NEW_TASK, so mContext has to be an Activity for
     * startActivity to succeed.
     */
    private void nextClass(Class mclass, int posistion) {
        intent = new Intent(mContext, mclass);
        intent.putExtra("posi", posistion);
        mContext.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return referralList.size();
    }


    public Admit_adap(Context mContext, AdmitPojo referralResponse) {
        this.mContext = mContext;
        this.referralList = referralResponse.getResponse();
    }

    /**
     * Looks up every child view once, when a row is inflated, so binding only sets text, listeners
     * and visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView reg, distName, personName, toatal_bill, aprv
                , refDoc, refTec, refDriver, refEmp
                , payDoc, PayTech, PayDriver, PayEmp
                , PercentDoc, PercentTech, PercentDriver, PercentEmp;
        LinearLayout dr_layout, emp_layout, driver_layout;

        MyViewHolder(View itemView) {
            super(itemView);
            aprv = itemView.findViewById(R.id.aprv);
            personName = itemView.findViewById(R.id.personName);
            reg = itemView.findViewById(R.id.regNo);
            distName = itemView.findViewById(R.id.dist);
            toatal_bill = itemView.findViewById(R.id.toatal_bill);

            refDoc = itemView.findViewById(R.id.refDoc);
            refDriver = itemView.findViewById(R.id.refDriver);
            refTec = itemView.findViewById(R.id.refTec);
            refEmp = itemView.findViewById(R.id.refEmp);

            payDoc = itemView.findViewById(R.id.payDoc);
            PayDriver = itemView.findViewById(R.id.PayDriver);
            PayTech = itemView.findViewById(R.id.PayTech);
            PayEmp = itemView.findViewById(R.id.PayEmp);

            PercentTech = itemView.findViewById(R.id.PercentTech);
            PercentDriver = itemView.findViewById(R.id.PercentDriver);
            PercentDoc = itemView.findViewById(R.id.PercentDoc);
            PercentEmp = itemView.findViewById(R.id.PercentEmp);

            dr_layout = itemView.findViewById(R.id.dr_layout);
            driver_layout = itemView.findViewById(R.id.driver_layout);
            emp_layout = itemView.findViewById(R.id.emp_layout);
        }
    }
}
