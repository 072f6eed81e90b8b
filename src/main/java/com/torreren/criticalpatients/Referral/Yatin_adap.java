/*
 * Binds each referral record of a YatinModel response to a row. The row shows registration,
 * receipt with a currency prefix, patient name, district, entry date, and optional doctor, driver
 * and staff sections. The constructor takes the model's response list, and getItemCount and
 * onBindViewHolder both read that list. Each optional section is visible only when its name is
 * non-empty. Because rows are recycled, both branches set visibility, so a reused row never keeps
 * a section shown for its previous record.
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
import com.torreren.criticalpatients.Referral.referalmodels.YatinModel;

import java.util.List;

public class Yatin_adap extends RecyclerView.Adapter<Yatin_adap.MyViewHolder> {

    /**
     * Used only to read the currency string resource while binding.
     */
    private Context mContext;
    private List<YatinModel.Response> referralList;
    protected Intent intent;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yatinsir_single_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        YatinModel.Response response = referralList.get(position);

        holder.reg.setText(response.getReg());
        // The Rs string resource is joined directly before the receipt value, with no separator
        // added here. A null receipt would appear as the text null after the prefix.
        holder.receiptBill.setText(mContext.getResources().getString(R.string.Rs) + response.getRec());
        holder.name.setText(response.getName());
        holder.distName.setText(response.getDistrict());

        holder.doctorAmount.setText(response.getDoctorAmount());
        holder.driverAmount.setText(response.getDriverAmount());

        holder.doctorName.setText(response.getDoctor());
        holder.driverName.setText(response.getDriver());

        holder.admitDate.setText(response.getEntrydt());

        // A section counts as present only when its name is both non-null and non-empty, so an
        // empty string hides it exactly as null does.
        if(response.getDoctor()!=null && response.getDoctor().length()!=0)
        {
            System.out.println("doc"+response.getDoctor());
            holder.doctorLayout.setVisibility(View.VISIBLE);
            holder.doctorName.setText(response.getDoctor());
            holder.doctorAmount.setText(response.getDoctorAmount());
        }
        else holder.doctorLayout.setVisibility(View.GONE);

        // The driver section follows the same rule as the doctor section: its name and amount are
        // written, and the layout is shown or hidden.
        if(response.getDriver()!=null && response.getDriver().length()!=0)
        {
            holder.driverLayout.setVisibility(View.VISIBLE);

            holder.driverName.setText(response.getDriver());
            holder.driverAmount.setText(response.getDriverAmount());
        }
        else holder.driverLayout.setVisibility(View.GONE);

        // Staff name and amount are written only in this branch. A hidden staff section may still
        // hold text from the row's earlier record, but it is not displayed while GONE.
        if(response.getEmployee()!=null && response.getEmployee().length()!=0)
        {
            holder.staffName.setText(response.getEmployee());
            holder.staffAmount.setText(response.getEmployeeAmount());
            holder.staffLayout.setVisibility(View.VISIBLE);
        }
        else holder.staffLayout.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list taken from the model at construction.
        return referralList.size();
    }

    /**
     * The constructor is package-private, so only classes in this package create the adapter, and
     * the model must already hold its response list.
     */
    Yatin_adap(Context mContext, YatinModel responseModel)
    {
        this.mContext = mContext;
        this.referralList = responseModel.getResponse();
    }

    /**
     * Looks up every row view once per inflated row, so binding only sets text and visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView reg, receiptBill, distName,staffAmount,doctorAmount, driverAmount, doctorName, driverName, staffName, name,admitDate;

        LinearLayout doctorLayout, driverLayout, staffLayout;


        MyViewHolder(View view)
        {
            super(view);
            reg = view.findViewById(R.id.regNo);
            receiptBill = view.findViewById(R.id.receiptBill);
            distName = view.findViewById(R.id.city);
            staffAmount =view.findViewById(R.id.staffAmount);
            doctorAmount = view.findViewById(R.id.doctorAmount);
            driverAmount = view.findViewById(R.id.driverAmount);
            name = view.findViewById(R.id.name);
            doctorLayout = view.findViewById(R.id.doctorLayout);
            driverLayout = view.findViewById(R.id.driverLayout);
            staffLayout = view.findViewById(R.id.staffLayout);
            doctorName = view.findViewById(R.id.doctorName);
            driverName = view.findViewById(R.id.driverName);
            staffName = view.findViewById(R.id.staffName);
            admitDate = view.findViewById(R.id.admitDate);
        }
    }
}
