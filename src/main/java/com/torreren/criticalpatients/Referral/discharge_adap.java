/*
 * Binds discharge records from a DischargeModel response to rows. Each row shows registration,
 * receipt with a currency prefix, patient name, district, doctor and driver details, and admit and
 * exit dates. Each row's add control opens Add_Referral with that record's reference id and UHID
 * as extras. Doctor and driver sections appear only when the matching name is non-empty. The
 * record list is taken from the model in the constructor and read by getItemCount and
 * onBindViewHolder.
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
import com.torreren.criticalpatients.Referral.referalmodels.DischargeModel;

import java.util.List;

public class discharge_adap extends RecyclerView.Adapter<discharge_adap.MyViewHolder>
{

    private Context mContext;
    private List<DischargeModel.Response> referralList;
    /**
     * Holds the intent most recently built by nextClass; it is replaced on every click.
     */
    protected Intent intent;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup i, int viewType)
    {
        View itemView = LayoutInflater.from(i.getContext()).inflate(R.layout.discharge_single_layout_referal, i, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        DischargeModel.Response response = referralList.get(position);

        holder.reg.setText(response.getReg());
        // The Rs string resource is followed directly by the receipt value, with no separator
        // added by the code.
        holder.receiptBill.setText(mContext.getResources().getString(R.string.Rs) + response.getRec());
        holder.name.setText(response.getName());
        holder.distName.setText(response.getDistrict());

        holder.doctorAmount.setText(response.getDoctorAmount());
        holder.driverAmount.setText(response.getDriverAmount());

        holder.doctorName.setText(response.getDoctor());
        holder.driverName.setText(response.getDriver());


        // Each bind replaces the listener with one that captures the current record, so a recycled
        // row always opens the record it now shows.
        holder.add.setOnClickListener(v -> nextClass(Add_Referral.class, response.getRef_id(), response.getRefUhid()));

        holder.admitDate.setText(response.getEntrydt());
        holder.exitDate.setText(response.getExitdt());

        // Both branches set visibility because recycled rows keep their earlier state. Null and
        // empty doctor names both hide the section, though the name and amount text is still
        // written above.
        if(response.getDoctor()!=null && response.getDoctor().length()!=0)
        {
            holder.doctorLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.doctorLayout.setVisibility(View.GONE);
        }

        if(response.getDriver()!=null && response.getDriver().length()!=0)
        {
            holder.driverLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.driverLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Starts the given activity from the adapter's context with the reference id under "ref_id"
     * and the UHID under "uhid". An Activity context can start it without extra intent flags.
     */
    private void nextClass(Class nextClass, String ref_id, String refUhid)
    {
        intent = new Intent(mContext, nextClass);
        intent.putExtra("ref_id", ref_id);
        intent.putExtra("uhid", refUhid);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return referralList.size();
    }

    /**
     * Stores the context and the model's response list; the adapter reads that list for every
     * count and bind.
     */
    discharge_adap(Context mContext, DischargeModel responseModel)
    {
        this.mContext = mContext;
        this.referralList = responseModel.getResponse();
    }

    /**
     * Looks up the row views once per inflated row; the add view is the click target for opening
     * Add_Referral.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView reg, receiptBill, distName, doctorName, driverName, name, doctorAmount, driverAmount, add, admitDate, exitDate;
        LinearLayout doctorLayout, driverLayout;

        public MyViewHolder(View view)
        {
            super(view);
            reg = view.findViewById(R.id.regNo);
            receiptBill = view.findViewById(R.id.receiptBill);
            add = view.findViewById(R.id.add);
            distName = view.findViewById(R.id.city);
            doctorAmount = view.findViewById(R.id.doctorAmount);
            driverAmount = view.findViewById(R.id.driverAmount);
            name = view.findViewById(R.id.name);
            doctorLayout = view.findViewById(R.id.linearLayoutDoctor);
            driverLayout = view.findViewById(R.id.linearLayoutDriver);
            doctorName = view.findViewById(R.id.doctorName);
            driverName = view.findViewById(R.id.driverName);
            admitDate = view.findViewById(R.id.admitDate);
            exitDate = view.findViewById(R.id.exitDate);
        }
    }
}
