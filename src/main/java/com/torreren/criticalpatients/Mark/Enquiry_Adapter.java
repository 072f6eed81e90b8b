/*
 * Binds a list of patient enquiry records, each a map of strings, to rows of the enquiry row
 * layout in a RecyclerView. The adapter holds the caller's list by reference, so when the owner
 * clears or refills that list and then notifies the adapter, the rows change to match. Each bind
 * copies name, UHID, registration number, consultant, advance, location and both discharge fields
 * into the row's text views. It hides location and the two discharge fields when their values are
 * null or empty.
 */
package com.torreren.criticalpatients.Mark;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Enquiry_Adapter extends RecyclerView.Adapter<Enquiry_Adapter.MyAcViewholder> implements View.OnClickListener, OnCompleteListener {

    private Context context;
    /**
     * Rows in display order. getItemCount reads the size on each layout pass, so changes the
     * owning screen makes to this list show only after a notify call.
     */
    private ArrayList<HashMap<String, String>> acntdta;
    protected int layout;
    private Common_data common_data;

    /**
     * Keeps the list itself, not a copy, so the owning screen's later clear and refill of the same
     * list reach this adapter.
     */
    public Enquiry_Adapter(Context context,
                           ArrayList<HashMap<String, String>> acntdta,
                           int layoutResourceId) {
        this.acntdta = acntdta;
        this.context = context;
        this.layout = layoutResourceId;
    }

    @Override
    public Enquiry_Adapter.MyAcViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the row gets layout params that suit the RecyclerView, but with
        // false it is not attached here, because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.enquirysingle, parent, false);
        MyAcViewholder viewholder1 = new MyAcViewholder(itemView);
        return viewholder1;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so a holder is reused
        // only for the same position.
        return position;
    }


    @Override
    public void onBindViewHolder(final Enquiry_Adapter.MyAcViewholder holder, final int position) {
        common_data = new Common_data(context);
        System.out.println("  assssaa  " + acntdta.get(position).get("voch_image_url"));
        holder.Patient.setText(acntdta.get(position).get("name"));
        holder.Uhid.setText(acntdta.get(position).get("uhid"));
        holder.Regno.setText(acntdta.get(position).get("regno"));
        holder.Dis_on.setText(acntdta.get(position).get("discharge_on"));
        holder.Dis_from.setText(acntdta.get(position).get("dischrge_from"));
        holder.Regno.setText(acntdta.get(position).get("regno"));
        holder.Consultant.setText(acntdta.get(position).get("drname"));
        holder.Advance.setText(acntdta.get(position).get("adv"));
        holder.Location.setText(acntdta.get(position).get("location"));
        // Both branches set visibility, so a rebound holder never keeps an earlier state.
        // "".equals(null) is false, so a null location passes the first test and the null check
        // sends it to GONE; "Ward 3" gives VISIBLE.
        if (!"".equals(acntdta.get(position).get("location")) && acntdta.get(position).get("location") != null) {
            holder.Location.setVisibility(View.VISIBLE);
        } else {
            holder.Location.setVisibility(View.GONE);

        }
        if (!"".equals(acntdta.get(position).get("discharge_on")) && acntdta.get(position).get("discharge_on") != null) {
            holder.Dis_on.setVisibility(View.VISIBLE);
        } else {
            holder.Dis_on.setVisibility(View.GONE);

        }
        if (!"".equals(acntdta.get(position).get("dischrge_from")) && acntdta.get(position).get("dischrge_from") != null) {
            holder.Dis_from.setVisibility(View.VISIBLE);
        } else {
            holder.Dis_from.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        return acntdta.size();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onComplete(@NonNull Task task) {

    }

    /**
     * Looks up the row's views once per holder, so each bind only sets text and visibility.
     */
    class MyAcViewholder extends RecyclerView.ViewHolder {

        TextView Patient, Uhid,Regno, AdmitDate,Scheme, Location, Advance, Consultant,Dis_on,Dis_from;
        Button  CurrentLocation;

        MyAcViewholder(View itemView) {
            super(itemView);

            Patient = itemView.findViewById(R.id.Patient);
            Uhid = itemView.findViewById(R.id.Uhid);
            Regno = itemView.findViewById(R.id.Regno);
            AdmitDate = itemView.findViewById(R.id.AdmitDate);
            Location = itemView.findViewById(R.id.location);
            Advance = itemView.findViewById(R.id.Advance);
            Scheme = itemView.findViewById(R.id.Scheme);
            Consultant = itemView.findViewById(R.id.Consultant);
            Dis_on = itemView.findViewById(R.id.dis_on);
            Dis_from = itemView.findViewById(R.id.dis_from);




        }
    }
}
