/*
 * Lists either firms or vendors for the SendVoucher screen and copies the tapped row's values
 * straight into SendVoucher's static fields and views. The mode int given to the constructor
 * decides both the label key and what a tap does. In mode 1 a tap fills the firm and clears the
 * vendor fields, mode 3 shows firm names but changes nothing on screen, and any other value fills
 * the vendor's mobile, id and name. Each row is a map keyed by the backend's field names.
 */
package com.torreren.criticalpatients.Doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Doctor.activity.SendVoucher;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SendVoucherAdapter extends RecyclerView.Adapter<SendVoucherAdapter.ViewHolder> {
    private Context context;

    private ArrayList<HashMap<String, String>> comnary;
    protected Intent intent;
    /**
     * Mode chosen by the caller: 1 or 3 for firm rows, anything else for vendor rows.
     */
    protected int data;

    public SendVoucherAdapter(ArrayList<HashMap<String, String>> comnary, Context context, int Fromfirst) {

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
        // Modes 1 and 3 label rows with firm_name and other modes use name; a map without that key
        // gives a blank label.
        if (data == 1) holder.title.setText(comnary.get(position).get("firm_name"));
        else if (data == 3) holder.title.setText(comnary.get(position).get("firm_name"));
        else holder.title.setText(comnary.get(position).get("name"));
        holder.lablay.setOnClickListener(view -> {
            if (data == 1) {
                // Picking a firm resets vendor name, paid-to and mobile so no vendor from an
                // earlier pick stays on screen, then hides the firm list.
                SendVoucher.firmid = comnary.get(position).get("firm_id");
                SendVoucher.firms.setText(comnary.get(position).get("firm_name"));
                SendVoucher.VendorNameedt.setText("");
                SendVoucher.paidto.setText("");
                SendVoucher.vendermob.setText("");
                SendVoucher.firm_rcylr.setVisibility(View.GONE);
            } else if (data == 3) {
                String firm_id = comnary.get(position).get("firm_id");
            } else {
                // Concatenating with an empty string turns a missing mobile into the text null
                // instead of passing null to setText.
                SendVoucher.vendermob.setText("" + comnary.get(position).get("mobile"));
                String vendorname = comnary.get(position).get("name");
                System.out.println(comnary.get(position).get("vendor_id")+"checingname"+vendorname);
                // The vendor id goes to the static field and the name to the vendor box, and the
                // vendorname view is hidden; paid-to is left as it was.
                SendVoucher.vendorid = comnary.get(position).get("vendor_id");
                SendVoucher.VendorNameedt.setText("" + vendorname);
                SendVoucher.vendorname.setVisibility(View.GONE);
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
