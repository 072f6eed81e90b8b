/*
 * Shows one row per TakeActionModel.Response in the takeaction_single layout, with its paid
 * status, UHID, patho_ipdopd_id value and test name, and sends a refund request when the row's
 * action card is tapped. The row list is read once from the model at construction, and
 * getItemCount and onBindViewHolder both read that same list. A tap calls ipdRefundMe, which
 * enqueues an asynchronous Retrofit call through the service held by common_data and reports the
 * result only as a Toast. The row itself is not changed by the result.
 */
package com.torreren.criticalpatients.surya.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.IpdRefundModels;
import com.torreren.criticalpatients.surya.model.TakeActionModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TakeactionAdapter extends RecyclerView.Adapter<TakeactionAdapter.ViewHolder> {
    /**
     * Used for inflating rows, building Common_data and showing Toasts.
     */
    protected Context context;
    /**
     * Holds whatever list model.getResponse() returned, so it must not be null; getItemCount calls
     * size() on it.
     */
    private List<TakeActionModel.Response> actionModelList;
    /**
     * Assigned on every bind, so it is already set by the time a card can be tapped and
     * ipdRefundMe reads it.
     */
    protected Common_data common_data;


    TakeactionAdapter(TakeActionModel model, Context context) {
        actionModelList = model.getResponse();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only for layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.takeaction_single, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        // A new Common_data is built on each bind, and the most recent one is the one ipdRefundMe
        // uses.
        common_data = new Common_data(context);
        TakeActionModel.Response response = actionModelList.get(i);

        holder.fStatus.setText(response.getTran_paidstatus());
        holder.uhid.setText(response.getUhid());

        holder.regno.setText(response.getPatho_ipdopd_id());
        holder.patient.setText(response.getPtest_name());

        // The listener is replaced on every bind, so a recycled holder refunds the row it shows
        // now and not the one it showed before.
        holder.cardRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ipdRefundMe(response);
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView uhid;
        TextView regno;
        TextView fStatus;
        TextView patient;
        CardView cardRefund;

        public ViewHolder(View view) {
            super(view);

            uhid =  view.findViewById(R.id.uhid);
            regno =  view.findViewById(R.id.regno);
            patient =  view.findViewById(R.id.patient);
            fStatus = view.findViewById(R.id.fStatus);
            cardRefund =  view.findViewById(R.id.action);

        }
    }


    /**
     * Passes a fixed first argument and the row's tran_id to ipdRefundAmt; the call runs
     * asynchronously and Retrofit delivers the callback on the main thread by default.
     */
    private void ipdRefundMe(TakeActionModel.Response response) {

        common_data.service.ipdRefundAmt(
                "1234",
                response.getTran_id()
        ).enqueue(new Callback<IpdRefundModels>() {
            @Override
            public void onResponse(@NonNull Call<IpdRefundModels> call, @NonNull Response<IpdRefundModels> response) {

                IpdRefundModels empAttnModel = response.body();

                // Success needs both a 2xx HTTP status and a message equal to exactly "Success";
                // && short-circuits, so getMessage is not reached on a non-2xx reply.
                if (response.isSuccessful() && empAttnModel.getMessage().equals("Success")) {

                    Toast.makeText(context, "Success !", Toast.LENGTH_SHORT).show();
                } else {
                    // Shows the HTTP reason phrase; the "" + prefix turns a null message into the
                    // text "null".
                    Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<IpdRefundModels> call, @NonNull Throwable t) {
                // Reached on network or conversion errors, before any HTTP status exists.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return actionModelList.size();
    }

}
