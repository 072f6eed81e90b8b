/*
 * Lists CashModel.Response rows with their department, service, payment date and two amount
 * fields, and lets the user refund a row by tapping its card. The refundedRows set is shared
 * between binding and the refund callback. Binding hides the card for rows in the set, and a
 * successful refund adds the row and hides the card at once if the holder still shows that row.
 * The result is that a refunded row stays hidden when it is scrolled away and back. refundMe
 * relies on common_data, which onBindViewHolder assigns.
 */
package com.torreren.criticalpatients.surya.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.CashModel;
import com.torreren.criticalpatients.surya.model.RefundModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashInvDetalsAdapter extends RecyclerView.Adapter<CashInvDetalsAdapter.ViewHolder> {

    /**
     * Taken from model.getResponse() at construction and must not be null, because getItemCount
     * calls size() on it.
     */
    List<CashModel.Response> cashModelList;

    Context context;
    /**
     * Replaced on every bind, and refundMe uses the latest instance.
     */
    Common_data common_data;
    // Rows whose refund succeeded while this adapter was showing them.
    private final Set<CashModel.Response> refundedRows = new HashSet<>();

    public CashInvDetalsAdapter(CashModel model, Context context) {
        cashModelList = model.getResponse();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cashinvestigationdetails_single, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        common_data = new Common_data(context);


        // Kept final so the click listener refunds this row object rather than whatever row the
        // position holds later.
        final CashModel.Response response = cashModelList.get(i);


        holder.dept.setText(response.getTran_department());
        holder.tran_servic.setText(response.getTran_servic());
        holder.tran_paymentdt.setText(response.getTran_paymentdt());
        holder.tran_discount.setText(response.getTran_amount());
        holder.rate.setText(response.getTran_discount());


        // Status "0", or a successful refund from this adapter, hides the refund card, and any
        // other value shows it. getStatus must not return null. Both branches set visibility
        // because holders are recycled; otherwise one row's visibility would carry over to the next.
        if (!response.getStatus().equals("0") && !refundedRows.contains(response)) {
            holder.cardRefund.setVisibility(View.VISIBLE);
        } else {
            holder.cardRefund.setVisibility(View.GONE);
        }

        // Re-set on every bind so a recycled holder acts on the row it now shows.
        holder.cardRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refundMe(response,holder);

            }
        });



    }



    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView dept;
        TextView tran_servic;
        TextView type;
        TextView tran_paymentdt;
        TextView tran_discount;
        TextView rate;
        CardView cardRefund;


        public ViewHolder(View view) {
            super(view);

            dept = view.findViewById(R.id.dept);
            tran_servic = view.findViewById(R.id.tran_servic);
            type = view.findViewById(R.id.type);
            tran_paymentdt = view.findViewById(R.id.tran_paymentdt);
            tran_discount = view.findViewById(R.id.tran_discount);
            rate = view.findViewById(R.id.rate);
            cardRefund = view.findViewById(R.id.cardRefund);
        }
    }


    /**
     * On success the row is remembered as refunded, and the holder's card is hidden only if the
     * holder still shows that row.
     */
    private void refundMe(CashModel.Response response, final ViewHolder viewHolder) {
        // Saved under a separate name because the callback's parameter named response hides this
        // method's parameter inside onResponse.
        final CashModel.Response row = response;

        common_data.service.refundMe(
                response.getTran_id()
        ).enqueue(new Callback<RefundModel>() {
            @Override
            public void onResponse(Call<RefundModel> call, Response<RefundModel> response) {

                RefundModel refundModel = response.body();

                // The message is read only after a 2xx status, because && short-circuits.
                if (response.isSuccessful()&&refundModel.getMessage().equals("Success")){

                    // Added before the position check, so a row whose holder has since been reused
                    // still hides its card the next time it is bound; membership uses
                    // CashModel.Response's equals and hashCode.
                    refundedRows.add(row);
                    int pos = viewHolder.getAdapterPosition();
                    // Example: a tap on row 3, then a scroll that rebinds this holder to row 10,
                    // gives pos 10; row 10 is not the same object as row (== compares references),
                    // so its card is left alone. NO_POSITION covers a holder that is detached or
                    // pending layout.
                    if (pos != RecyclerView.NO_POSITION && cashModelList.get(pos) == row) {
                        viewHolder.cardRefund.setVisibility(View.GONE);
                    }
                    Toast.makeText(context, "Success !", Toast.LENGTH_SHORT).show();
                }else {
                    // Shows the HTTP reason phrase, and the card stays visible so the refund can
                    // be tried again.
                    Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RefundModel> call, Throwable t) {
                // Network or conversion failure; the message may be null, which is shown as
                // "null".
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cashModelList.size();
    }
}
