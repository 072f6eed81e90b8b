/*
 * Shows voucher rows, held as string maps, in cards that all use one fixed layout, with a separate
 * view type for each position. Each bind shows the date, amount, firm, purpose and payment mode as
 * stored. It recases the paid-to, group and nature labels, and shows the document area only when
 * the row has a voucher image path. Tapping the document icon appends that path to a fixed storage
 * address and sends an ACTION_VIEW intent for it. MyAcViewholder looks up each card's child views
 * once, when the card is inflated, and onBindViewHolder then fills them per row.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Adapter for voucher rows, where each row is a map of string keys: Date, Paidto, Group_d, Nature,
 * Amount, firm_short_name, purpose_vouch, Paymode and voch_image_url. A missing key gives null,
 * and TextView shows null as empty text.
 */
public class Rate_quote_adapter extends RecyclerView.Adapter<Rate_quote_adapter.MyAcViewholder> implements View.OnClickListener, OnCompleteListener {
    protected int layout;
    private Context context;
    private Common_data common_data;
    /**
     * Row data as passed to the constructor: the adapter keeps the caller's list, not a copy, and
     * only reads from it by position. Changes the caller makes appear after the usual RecyclerView
     * notify calls.
     */
    private ArrayList<HashMap<String, String>> acntdta;
    ArrayList<HashMap<String, String>> acntdtaList;
    AlertDialog.Builder alert;
    Snackbar snackbar;
    ArrayList<String> dowload;
    String fileUrl;
    String deletefile;
    String fileNames;
    /**
     * Scratch value used in turn for the paid-to, group and nature labels while a row is being
     * bound.
     */
    String lowercase;

    public Rate_quote_adapter(Context context, ArrayList<HashMap<String, String>> data, int layout) {
        this.acntdta = data;
        this.context = context;
        this.layout = layout;
    }


    /**
     * The same card layout is inflated whatever viewType is, so the per-position types from
     * getItemViewType only decide which holders RecyclerView may reuse for a position.
     */
    @NonNull
    @Override
    public MyAcViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;

        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.accounts_card_view, parent, false);
        MyAcViewholder myAcViewholder = new MyAcViewholder(v);
        return myAcViewholder;
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools recycled holders by view type, so with type equal to position a
        // holder is only reused for the position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyAcViewholder holder, final int position) {
        common_data = new Common_data(context);
        System.out.println("  assssaa  " + acntdta.get(position).get("voch_image_url"));
        //pdf visible or gone
        if (acntdta.get(position).get("voch_image_url") == null || acntdta.get(position).get("voch_image_url").equals("")) {
            holder.pdflayout.setVisibility(View.GONE);
        } else {
            holder.pdflayout.setVisibility(View.VISIBLE);
        }
        alert = new AlertDialog.Builder(context);
        holder.date_dd.setText(acntdta.get(position).get("Date"));

        // Capitalise the first letter of each label
        if (acntdta.get(position).get("Paidto") != null && !acntdta.get(position).get("Paidto").isEmpty()) {
            // The whole label is lowercased and then only its first character is uppercased, so
            // 'PAID CASH' becomes 'Paid cash'. The empty check above keeps substring(0, 1) from
            // failing on an empty string.
            lowercase = acntdta.get(position).get("Paidto").toLowerCase();
            holder.paid_to_dd.setText(lowercase.substring(0, 1).toUpperCase() + lowercase.substring(1));
        } else {
            // Null and empty labels are shown unchanged.
            holder.paid_to_dd.setText(acntdta.get(position).get("Paidto"));
        }


        if (acntdta.get(position).get("Group_d") != null && !acntdta.get(position).get("Group_d").isEmpty()) {
            lowercase = acntdta.get(position).get("Group_d").toLowerCase();
            holder.Group_dd.setText(lowercase.substring(0, 1).toUpperCase() + lowercase.substring(1));
        } else {
            holder.Group_dd.setText(acntdta.get(position).get("Group_d"));
        }

        if (acntdta.get(position).get("Nature") != null && !acntdta.get(position).get("Nature").isEmpty()) {
            lowercase = acntdta.get(position).get("Nature").toLowerCase();
            holder.Nature_dd.setText(lowercase.substring(0, 1).toUpperCase() + lowercase.substring(1));
        } else {
            holder.Nature_dd.setText(acntdta.get(position).get("Nature"));
        }

        // These four values are shown exactly as stored, with no recasing.
        holder.amount_dd.setText(acntdta.get(position).get("Amount"));
        holder.firmi.setText(acntdta.get(position).get("firm_short_name"));
        holder.voucher_d.setText(acntdta.get(position).get("purpose_vouch"));
        holder.Mode_d.setText(acntdta.get(position).get("Paymode"));


        // open the voucher document in an external viewer
        holder.pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured when this row was bound. The stored
                // path is appended with no separator added, so a value of '/v1.pdf' gives the base
                // address followed directly by '/v1.pdf'.
                fileUrl = "https://storage.example/documents" + acntdta.get(position).get("voch_image_url");
                System.out.println("..........file url " + fileUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The count comes straight from the backing list, so that list must not be null when
        // RecyclerView asks for it.
        return acntdta.size();
    }


    @Override
    public void onComplete(@NonNull Task task) {

    }

    @Override
    public void onClick(View v) {

    }

    private void arveapi(String fileNames, String urlss, String firmid, String id) {

    }


    private Callback<ResponseBody> arpveresponse = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                new JSONObject(response.body().string());
            } catch (JSONException | IOException e) {
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            System.out.println("responseisfauklira" + t.toString());

        }
    };


    /**
     * Holds the views found once per inflated card, so each bind can set their text and visibility
     * without searching the card again.
     */
    class MyAcViewholder extends RecyclerView.ViewHolder {

        TextView aprv, date_dd, paid_to_dd, Group_dd, Nature_dd, amount_dd, firmi, voucher_d, Mode_d, dsic, hold, decline, Vieweditact, Generic, firm, mode, scheme, rate, paid, our_rate, no_bill_d;
        EditText net_rate;
        ImageView arwup, pdf;
        LinearLayout linearLayout, pdflayout, moneylayout, discusslayout, holdlayou, decline_layout, underrecyler;

        EditText yourScheme;

        MyAcViewholder(View itemView) {
            super(itemView);

            aprv = itemView.findViewById(R.id.aprv);
            date_dd = itemView.findViewById(R.id.date_d);
            paid_to_dd = itemView.findViewById(R.id.paid_to_d);
            Group_dd = itemView.findViewById(R.id.Group_d);
            Nature_dd = itemView.findViewById(R.id.Nature_d);
            amount_dd = itemView.findViewById(R.id.amount_d);
            voucher_d = itemView.findViewById(R.id.Voucher_d);
            Mode_d = itemView.findViewById(R.id.Mode_d);
            firmi = itemView.findViewById(R.id.firmi);

            arwup = itemView.findViewById(R.id.img_arrow_up);
            pdf = itemView.findViewById(R.id.pdf);

            dsic = itemView.findViewById(R.id.discs);
            hold = itemView.findViewById(R.id.hold);
            decline = itemView.findViewById(R.id.dclin);


            linearLayout = itemView.findViewById(R.id.acontclicklayout);
            pdflayout = itemView.findViewById(R.id.pdflayout);
            underrecyler = itemView.findViewById(R.id.underrecyler);
            discusslayout = itemView.findViewById(R.id.discuss_layout);
            holdlayou = itemView.findViewById(R.id.hold_layout);
            decline_layout = itemView.findViewById(R.id.decline_layout);
            moneylayout = itemView.findViewById(R.id.moneylayout);

        }
    }
}
