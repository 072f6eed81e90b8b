/*
 * Lists name/id maps as tappable rows and copies the tapped entry into static fields and views of
 * Add_Referral. The data value given to the constructor picks the target. A value of 1 fills
 * ref_doc_edt and doc, 2 fills Referralemp and emp, and any other value fills technitian and tech.
 * Each case then hides its own list view. The "name" key supplies the row text and the "id" key
 * supplies the stored value.
 */
package com.torreren.criticalpatients.Referral;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SpinnerRecyAdap extends RecyclerView.Adapter<SpinnerRecyAdap.ViewHolder> {
    private ArrayList<HashMap<String, String>> comnary;
    private Context context;
    private Intent intent;
    private int data;
    public SpinnerRecyAdap(ArrayList<HashMap<String, String>> arrayList, Context context, int data) {
        comnary = arrayList;
        this.context = context;
        this.data = data;
    }

    @Override
    public SpinnerRecyAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_adap, parent, false);
        return new SpinnerRecyAdap.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpinnerRecyAdap.ViewHolder holder, final int position) {
        // All branches bind a row the same way; data only changes what a tap writes.
        if(data==1) {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.title.setText(comnary.get(position).get("name"));
        }
        else if(data==2) {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.title.setText(comnary.get(position).get("name"));
        }
        else {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.title.setText(comnary.get(position).get("name"));
        }
        holder.lablay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("asdiop"+data);
                // The tapped row hides itself before the selection is copied.
                holder.lablay.setVisibility(View.GONE);
                if (data==1) {
                    // The Add_Referral static views are used directly, so that screen must have
                    // assigned them before any row is tapped. For example, with data 1, tapping a
                    // row copies its "name" into ref_doc_edt and its "id" into doc.
                    Add_Referral.ref_doc_edt.setText(""+comnary.get(position).get("name"));
                    Add_Referral.doc = comnary.get(position).get("id");
                    System.out.println("tttttttttttt"+Add_Referral.doc);
                    Add_Referral.refrerral_doc_re.setVisibility(View.GONE);
                }
                else if (data==2) {
                    Add_Referral.emp = comnary.get(position).get("id");
                    Add_Referral.Referralemp.setText(""+comnary.get(position).get("name"));
                    System.out.println("refrerral_emp_re"+Add_Referral.emp);
                    Add_Referral.refrerral_emp_re.setVisibility(View.GONE);
                }
                else {
                    Add_Referral.tech = comnary.get(position).get("id");
                    System.out.println("Technician_recy"+Add_Referral.tech);
                    Add_Referral.technitian.setText(""+comnary.get(position).get("name"));
                    Add_Referral.Technician_recy.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return comnary.size();
    }

    private void nextClass(Class className, int i) {
        intent = new Intent(context, className);
        intent.putExtra("posi",i);
        context.startActivity(intent);
    }

    /**
     * lablay is both the visible row and the click target.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lablay;
        public TextView title;
        ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.label);
            lablay=v.findViewById(R.id.lablay);
        }
    }
}
