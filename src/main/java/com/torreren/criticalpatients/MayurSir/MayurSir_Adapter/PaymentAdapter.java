/*
 * Shows one row per payment voucher in a RecyclerView, filling each row's text fields from a
 * PaymentModel.Response and picking a status message and colour from the voucher's hard-copy,
 * pay-mode, pay-done, cheque-sign, receipt and cheque-type flags. getItemCount and
 * onBindViewHolder both index into the same list, so the row count and the row contents always
 * agree. Rows are inflated from the paymentadap layout with the context passed to the constructor.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.criticalpatients.MayurSir.MayurSir_pojo.PaymentModel;
import com.torreren.criticalpatients.R;

import java.util.List;

import org.json.JSONArray;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.MyViewHolder> {

    /**
     * Voucher rows, read by adapter position; set by the PaymentModel constructor.
     */
    List<PaymentModel.Response> arraylist;
    protected Context mContext;

    PaymentAdapter(Context mContext, JSONArray jary) {
        this.mContext = mContext;
        this.jary = jary;
    }






    /**
     * Keeps the list that getResponse returns, so rows appear in that list's order; PaymentDetails
     * sorts it newest first before building the adapter.
     */
    PaymentAdapter(Context mContext, PaymentModel arraylist) {
        this.mContext = mContext;
        this.arraylist = arraylist.getResponse();

    }

    private JSONArray jary;

    /**
     * Looks up the row's TextViews once per inflated view, so binding does no view searches.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView ref_id, voch_amount, voch_date, voch_tds_amtpaid, voch_discount,payment, status,paymentBill,paidAmt,firmName,received_date;


        MyViewHolder(View view) {
            super(view);
            ref_id = view.findViewById(R.id.ref_id_payd);
            voch_amount = view.findViewById(R.id.voch_amount);
            voch_date = view.findViewById(R.id.voch_date);
            payment = view.findViewById(R.id.payment);
            status = view.findViewById(R.id.status_pay_detail);
            paymentBill = view.findViewById(R.id.paymentBill);
            paidAmt = view.findViewById(R.id.paidAmt);
            firmName = view.findViewById(R.id.firmName);
            received_date = view.findViewById(R.id.rec_voch_date);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.paymentadap, parent, false);
        return new MyViewHolder(itemView);
    }



    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PaymentModel.Response jsonObjectjam = arraylist.get(position);
        holder.ref_id.setText(jsonObjectjam.getVoch_id());
        holder.voch_amount.setText(jsonObjectjam.getVoch_amount());
        holder.voch_date.setText(jsonObjectjam.getVoch_date());
        holder.firmName.setText(jsonObjectjam.getFirm());
        holder.paymentBill.setText(jsonObjectjam.getVoch_billno());
        holder.paidAmt.setText(jsonObjectjam.getPaid_amt());
        holder.received_date.setText(jsonObjectjam.getReceived_date());
        // Status is cleared first because holders are recycled: if no branch below matches, the
        // row shows an empty status instead of a message left over from an earlier row.
        holder.status.setText("");


        // A hard-copy flag of "0" overrides every payment state, so such a row shows the blue
        // submission reminder whatever its pay mode or pay-done flag.
        if (jsonObjectjam.getHard_copy().equals("0")) {
            holder.status.setText("Submit Your Hard Copy of Bill to Group Office");
            holder.status.setTextColor(Color.BLUE);
        } else {
            // Branches are tried top to bottom and the first match sets the text. Mode matching is
            // case-sensitive, so only "Cash" and "cheque" exactly as written match. Example: mode
            // "cheque" with paydone "0" shows "On Process..." before the cheque-sign check is
            // reached.
            if (jsonObjectjam.getVoch_paymode().equals("Cash") && jsonObjectjam.getVoch_paydone().equals("0")) {
                holder.status.setText("On Process...");
                holder.status.setTextColor(Color.RED);
            } else if (jsonObjectjam.getVoch_paymode().equals("Cash") && jsonObjectjam.getVoch_paydone().equals("1")) {
                holder.status.setText("Payment Done");
                holder.status.setTextColor(Color.RED);
            } else if (jsonObjectjam.getVoch_paymode().equals("cheque") && jsonObjectjam.getVoch_paydone().equals("0")) {
                holder.status.setText("On Process...");
                holder.status.setTextColor(Color.RED);
            } else if (jsonObjectjam.getVoch_paymode().equals("cheque") && jsonObjectjam.getCheque_sign().equals("1")) {

                // For a signed cheque, receive status "0" with cheque type "2" asks the payee to
                // collect it. Types "1" or "3" are reported as NEFT/RTGS transfers. Any other
                // combination, such as type "2" already received, shows a plain "Payment Done ".
                if (jsonObjectjam.getReceive_by_status().equals("0") && jsonObjectjam.getChq_type().equals("2")) {
                    holder.status.setText("Please Collect Your Cheque");
                    holder.status.setTextColor(Color.BLUE);
                } else if (jsonObjectjam.getChq_type().equals("1") || jsonObjectjam.getChq_type().equals("3")) {
                    holder.status.setText("Payment Done Through NEFT or RTGS");
                    holder.status.setTextColor(Color.RED);
                } else {
                    holder.status.setText("Payment Done ");
                    holder.status.setTextColor(Color.RED);
                }

            } else if (jsonObjectjam.getVoch_paydone().equals("1") && jsonObjectjam.getReceive_by_status().equals("1")) {
                holder.status.setText("Payment Done ");
                holder.status.setTextColor(Color.RED);
            } else if (jsonObjectjam.getVoch_paymode().equals("cheque") && jsonObjectjam.getCheque_sign().equals("0")) {
                holder.status.setText("On Process...");
                holder.status.setTextColor(Color.RED);
            } else if (jsonObjectjam.getVoch_paymode().equals("")) {
                holder.status.setText("On Process...");
                holder.status.setTextColor(Color.RED);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }
}
