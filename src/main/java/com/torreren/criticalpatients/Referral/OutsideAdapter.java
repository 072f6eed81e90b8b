/*
 * Lists name suggestions for one of several search fields on the Outside_referal_new screen, and
 * the data code given at construction decides which field. Every row is bound the same way, with
 * the "name" value shown and the row made visible. A tap writes that row's name, with trailing
 * spaces, into the target field, stores its "id" in the matching static variable of
 * Outside_referal_new, and hides that field's recycler. Those static views must already exist when
 * a row is tapped, because the adapter has no other reference to them.
 */
package com.torreren.criticalpatients.Referral;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;

public class OutsideAdapter extends RecyclerView.Adapter<OutsideAdapter.MyAcViewholder> implements View.OnClickListener,
        OnCompleteListener {

    /**
     * Each row map uses the keys "name" and "id"; this is the caller's list object, not a copy.
     */
    private ArrayList<HashMap<String, String>> acntdta;
    private Context context;
    /**
     * Picks the target for a tap: 1 is Pro, 2 is Driver, 3 is Doctor, 4 is Employee, and any other
     * value is Technician.
     */
    protected int data;

    public OutsideAdapter(Context context, ArrayList<HashMap<String, String>> acnt, int data) {
        this.acntdta = acnt;
        this.context = context;
        this.data = data;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public OutsideAdapter.MyAcViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        OutsideAdapter.MyAcViewholder mh;
        View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_adap, parent, false);
        mh = new OutsideAdapter.MyAcViewholder(view);

        return mh;
    }

    @Override
    public void onBindViewHolder(final OutsideAdapter.MyAcViewholder holder, final int position) {

        // All branches do the same thing, so the row looks the same whatever the data code is.
        if (data == 1) {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.label.setText(acntdta.get(position).get("name"));
        } else if (data == 2) {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.label.setText(acntdta.get(position).get("name"));
        } else if (data == 4) {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.label.setText(acntdta.get(position).get("name"));
        } else if (data == 5) {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.label.setText(acntdta.get(position).get("name"));
        } else {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.label.setText(acntdta.get(position).get("name"));
        }

        holder.lablay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(" abcdefgh " + data);

                // Hides the tapped row at once, before the whole recycler is hidden below.
                holder.lablay.setVisibility(View.GONE);
                holder.lablay.setVisibility(View.GONE);
                // Codes 1 to 3 append three spaces to the name and codes 4 and above append two.
                // Each branch stores the id in its own static variable and hides only its own
                // recycler.
                if (data == 1) {
                    Outside_referal_new.Pro.setText(acntdta.get(position).get("name") + "   ");
                    Outside_referal_new.pro = acntdta.get(position).get("id");
                    System.out.println("tttttttttttt" + Outside_referal_new.pro);
                    Outside_referal_new.Pro_recycler.setVisibility(View.GONE);
                } else if (data == 2) {
                    Outside_referal_new.Driver.setText(acntdta.get(position).get("name") + "   ");
                    Outside_referal_new.driv = acntdta.get(position).get("id");
                    System.out.println("refrerral_emp_re" + Outside_referal_new.driv);
                    Outside_referal_new.Dri_recycler.setVisibility(View.GONE);
                } else if (data == 3) {
                    Outside_referal_new.Doctor.setText(acntdta.get(position).get("name") + "   ");
                    Outside_referal_new.doc = acntdta.get(position).get("id");
                    System.out.println("refrerral_emp_re" + Outside_referal_new.doc);
                    Outside_referal_new.Doc_recycler.setVisibility(View.GONE);
                } else if (data == 4) {
                    Outside_referal_new.emp = acntdta.get(position).get("id");
                    Outside_referal_new.Employee.setText(acntdta.get(position).get("name") + "  ");
                    System.out.println("refrerral_emp_re" + Outside_referal_new.emp);
                    Outside_referal_new.Emp_recycler.setVisibility(View.GONE);
                } else {
                    Outside_referal_new.tech = acntdta.get(position).get("id");
                    System.out.println("Technician_recy" + Outside_referal_new.tech);
                    Outside_referal_new.Technician.setText(acntdta.get(position).get("name") + "  ");
                    Outside_referal_new.Tech_recycler.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return acntdta.size();
    }

    @Override
    public void onComplete(@NonNull Task task) {

    }

    /**
     * Binds the label text and its clickable container from the voucher_adap row layout.
     */
    class MyAcViewholder extends RecyclerView.ViewHolder {
        TextView label;
        LinearLayout lablay;

        MyAcViewholder(View view) {
            super(view);
            label = view.findViewById(R.id.label);
            lablay = view.findViewById(R.id.lablay);
        }
    }
}
