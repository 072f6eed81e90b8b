/*
 * Binds a list of string maps, one per bill entry, to RecyclerView cards. Each card shows the
 * name, the amount prefixed with "Rs. " and the mode. For each status key it then shows either
 * that key's text or, when the value is empty, an image in its place. The constructor keeps the
 * caller's list reference, and the adapter reads that list on every bind and count.
 * getItemViewType gives every position its own type, so a card bound for one row is not reused at
 * another row.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter showing bill stay entries as cards
 */
public class BillStayAdapter extends RecyclerView.Adapter<BillStayAdapter.MyAcViewholder> implements
        View.OnClickListener, OnCompleteListener {
    /**
     * Entry rows keyed by "Name", "Amount", "Mode" and the status keys read in onBindViewHolder;
     * this is the caller's list, not a copy, so changes the caller makes are seen on the next
     * bind.
     */
    private ArrayList<HashMap<String, String>> acntdta;
    private Context context;
    protected int layout;
    private Common_data common_data;
    ArrayList<HashMap<String, String>> acntdtaList;
    AlertDialog.Builder alert;

    String deletefile;
    ArrayList<String> dowload;
    String fileUrl;
    String lowercase;
    String fileNames;
    Snackbar snackbar;

    /**
     * Constructor to enable CardView Display
     *
     * @param context Application Context
     * @param acntdta List of entry HashMaps
     */
    public BillStayAdapter(Context context, ArrayList<HashMap<String, String>> acntdta, int layout) {
        this.acntdta = acntdta;
        this.context = context;
        this.layout = layout;
    }

    @Override

    public BillStayAdapter.MyAcViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself;
        // viewType is not consulted, so every position gets the same card layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.billstay_cardview, parent, false);
        return new BillStayAdapter.MyAcViewholder(itemView);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onComplete(@NonNull Task task) {

    }

    /**
     * Setting Values from object to layout
     */
    @Override
    public void onBindViewHolder(BillStayAdapter.MyAcViewholder holder, int position) {
        common_data = new Common_data(context);
        holder.name.setText(acntdta.get(position).get("Name"));
        // The amount is shown as text, e.g. "1500" becomes "Rs. 1500"; a missing key gives "Rs.
        // null" because string concatenation prints null.
        String amountadd = "Rs. " + acntdta.get(position).get("Amount");
        holder.amount.setText(amountadd);
        holder.mode.setText(acntdta.get(position).get("Mode"));
        // Each status pair follows this pattern: an empty value shows the image and hides the text
        // view, and any other value hides the image and shows the value. Both visibilities are set
        // in each branch because a holder can be bound again and must undo what an earlier bind
        // left. Every key checked this way must be present and non-null in the map, since equals
        // is called on the value and a missing key throws NullPointerException.
        if (acntdta.get(position).get("Receive").equals("")) {
            holder.received_wrong.setVisibility(View.VISIBLE);
            holder.receive_from.setVisibility(View.GONE);
        } else {
            holder.received_wrong.setVisibility(View.GONE);
            holder.receive_from.setVisibility(View.VISIBLE);
            holder.receive_from.setText(acntdta.get(position).get("Receive"));
        }
        if (acntdta.get(position).get("Upload").equals("")) {
            holder.upload_wrong.setVisibility(View.VISIBLE);
            holder.upfrom.setVisibility(View.GONE);

        } else {
            holder.upload_wrong.setVisibility(View.GONE);
            holder.upfrom.setVisibility(View.VISIBLE);
            holder.upfrom.setText(acntdta.get(position).get("Upload"));
        }
        if (acntdta.get(position).get("Acchead").equals("")) {
            holder.acc_wrong.setVisibility(View.VISIBLE);
            holder.accfrom.setVisibility(View.GONE);

        } else {
            holder.acc_wrong.setVisibility(View.GONE);
            holder.accfrom.setVisibility(View.VISIBLE);
            holder.accfrom.setText(acntdta.get(position).get("Acchead"));
        }
        if (acntdta.get(position).get("Mayank").equals("")) {
            holder.mayank_wrong.setVisibility(View.VISIBLE);
            holder.mayank_from.setVisibility(View.GONE);


        } else {
            holder.mayank_wrong.setVisibility(View.GONE);
            holder.mayank_from.setVisibility(View.VISIBLE);
            holder.mayank_from.setText(acntdta.get(position).get("Mayank"));
        }
        if (acntdta.get(position).get("Anjani").equals("")) {
            holder.anjali_wrong.setVisibility(View.VISIBLE);
            holder.anjali_from.setVisibility(View.GONE);

        } else {
            holder.anjali_wrong.setVisibility(View.GONE);
            holder.anjali_from.setVisibility(View.VISIBLE);
            holder.anjali_from.setText(acntdta.get(position).get("Anjani"));
        }
        if (acntdta.get(position).get("Neeraj").equals("")) {
            holder.neeraj_wrong.setVisibility(View.VISIBLE);
            holder.neeraj_from.setVisibility(View.GONE);

        } else {
            holder.neeraj_wrong.setVisibility(View.GONE);
            holder.neeraj_from.setVisibility(View.VISIBLE);
            holder.neeraj_from.setText(acntdta.get(position).get("Neeraj"));
        }
        // The "Approve" value fills approved_from, which is bound to the app_from view id.
        if (acntdta.get(position).get("Approve").equals("")) {
            holder.approved_wrong.setVisibility(View.VISIBLE);
            holder.approved_from.setVisibility(View.GONE);

        } else {
            holder.approved_wrong.setVisibility(View.GONE);
            holder.approved_from.setVisibility(View.VISIBLE);
            holder.approved_from.setText(acntdta.get(position).get("Approve"));
        }
        // Visibility here depends on "CollectCheque", while the text set in the non-empty branch
        // comes from "Cheque".
        if (acntdta.get(position).get("CollectCheque").equals("")) {
            holder.cheque_wrong.setVisibility(View.VISIBLE);
            holder.cheque_from.setVisibility(View.GONE);

        } else {
            holder.cheque_wrong.setVisibility(View.GONE);
            holder.cheque_from.setVisibility(View.VISIBLE);
            holder.cheque_from.setText(acntdta.get(position).get("Cheque"));
        }
        // Runs after either branch, so cheque_from always ends up showing the "CollectCheque"
        // value, even when it is hidden.
        holder.cheque_from.setText(acntdta.get(position).get("CollectCheque"));

        // The "Cheque" key drives the Gen_ pair, so a cheque value is shown here when it is
        // non-empty.
        if (acntdta.get(position).get("Cheque").equals("")) {
            holder.Gen_wrong.setVisibility(View.VISIBLE);
            holder.Gen_from.setVisibility(View.GONE);

        } else {
            holder.Gen_wrong.setVisibility(View.GONE);
            holder.Gen_from.setVisibility(View.VISIBLE);
            holder.Gen_from.setText(acntdta.get(position).get("Cheque"));
        }

    }

    /**
     * @return Size of List
     */
    @Override
    public int getItemCount() {
        // Reads the caller's list size on every call, so rows the caller adds appear once the
        // adapter is notified.
        return acntdta.size();
    }

    private void arveapi(String name, String amount, String accountname, String voadmissionname) {
    }

    /**
     * Retrofit callback: onResponse reads the body once into a JSONObject and catches and ignores
     * parse and read errors; onFailure prints the throwable to standard output.
     */
    private Callback<ResponseBody> arpveresponse = new Callback<ResponseBody>() {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            try {
                // ResponseBody.string() consumes the body, so it can be read only once per
                // response.
                JSONObject resultJson = new JSONObject(response.body().string());
            } catch (JSONException | IOException e) {
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            System.out.println("responseisfauklira" + t.toString());
        }
    };

    /**
     * CardView Holder Class
     */
    class MyAcViewholder extends RecyclerView.ViewHolder {
        /**
         * One text view per shown value; each status text view pairs with the image of the same
         * prefix below, which takes its place when the value is empty.
         */
        TextView name, amount, mode, receive_from, upfrom, accfrom, mayank_from,
                anjali_from, neeraj_from, approved_from, Gen_from, cheque_from;
        ImageView received_wrong, upload_wrong, acc_wrong, mayank_wrong,
                anjali_wrong, neeraj_wrong, approved_wrong, Gen_wrong, cheque_wrong;

        MyAcViewholder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            amount = itemView.findViewById(R.id.amount);
            mode = itemView.findViewById(R.id.mode);
            receive_from = itemView.findViewById(R.id.receive_from);
            upfrom = itemView.findViewById(R.id.upfrom);
            accfrom = itemView.findViewById(R.id.accfrom);
            mayank_from = itemView.findViewById(R.id.mayank_from);
            anjali_from = itemView.findViewById(R.id.anjali_from);
            neeraj_from = itemView.findViewById(R.id.neeraj_from);
            // approved_from is looked up by the app_from id, while its image uses approved_wrong.
            approved_from = itemView.findViewById(R.id.app_from);
            Gen_from = itemView.findViewById(R.id.Gen_from);
            cheque_from = itemView.findViewById(R.id.cheque_from);

            received_wrong = itemView.findViewById(R.id.received_wrong);
            upload_wrong = itemView.findViewById(R.id.upload_wrong);
            acc_wrong = itemView.findViewById(R.id.acc_wrong);
            mayank_wrong = itemView.findViewById(R.id.mayank_wrong);
            anjali_wrong = itemView.findViewById(R.id.anjali_wrong);
            neeraj_wrong = itemView.findViewById(R.id.neeraj_wrong);
            approved_wrong = itemView.findViewById(R.id.approved_wrong);
            Gen_wrong = itemView.findViewById(R.id.Gen_wrong);
            cheque_wrong = itemView.findViewById(R.id.cheque_wrong);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView reuses a holder
        // only at the same position and keeps a separate pool per row.
        return position;
    }
}
