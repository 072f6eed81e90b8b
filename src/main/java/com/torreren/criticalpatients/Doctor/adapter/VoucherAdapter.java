/*
 * Lists either firms or vendors for the AddVoucher screen and writes the tapped row's values into
 * AddVoucher's static fields and views. The mode int from the constructor picks both the label key
 * and the tap action: 1 selects a firm and clears vendor details, and any other value selects a
 * vendor. Rows are maps keyed by backend field names such as firm_id, firm_name, name, mobile and
 * vendor_id.
 */
package com.torreren.criticalpatients.Doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Doctor.activity.AddVoucher;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewHolder> {
    private Context context;

    private ArrayList<HashMap<String, String>> comnary;
    protected Intent intent;
    /**
     * Mode: 1 means firm rows, any other value means vendor rows.
     */
    protected int data;

    public VoucherAdapter(ArrayList<HashMap<String, String>> comnary, Context context, int Fromfirst) {

        this.comnary = comnary;
        this.context = context;
        this.data = Fromfirst;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.voucher_adap, parent, false);
        return new ViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A map missing the chosen key gives the row a blank label.
        if (data == 1) holder.title.setText(comnary.get(position).get("firm_name"));
        else holder.title.setText(comnary.get(position).get("name"));
        holder.lablay.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                if (data == 1) {
                    // Choosing a firm clears vendor name, paid-to and mobile so no vendor from a
                    // previous pick stays on screen, then hides the firm list.
                    AddVoucher.firmid = comnary.get(position).get("firm_id");
                    AddVoucher.firm.setText(comnary.get(position).get("firm_name"));
                    AddVoucher.VendorName.setText("");
                    AddVoucher.paidto.setText("");
                    AddVoucher.vendermob.setText("");
                    AddVoucher.firm_rcylr.setVisibility(View.GONE);
                } else {
                    // Concatenating with an empty string shows a missing mobile as the text null
                    // rather than passing null.
                    AddVoucher.vendermob.setText("" + comnary.get(position).get("mobile"));
                    String vendorname = comnary.get(position).get("name");
                    System.out.println(comnary.get(position).get("vendor_id")+"checingname"+vendorname);
                    AddVoucher.vendorid = comnary.get(position).get("vendor_id");
                    AddVoucher.VendorName.setText("" + vendorname);
                    // A vendor pick here also fills paid-to with the vendor's name, which
                    // SendVoucherAdapter does not do, then hides the vendorname view.
                    AddVoucher.paidto.setText("" + vendorname);
                    AddVoucher.vendorname.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return comnary.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        LinearLayout lablay;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.label);
            lablay = itemView.findViewById(R.id.lablay);
        }
    }

    private void nextClass(Class currentClassName, int data) {
        intent = new Intent(context, currentClassName);
        intent.putExtra("posi", data);
        context.startActivity(intent);
    }
}
