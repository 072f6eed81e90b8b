/*
 * Lists name/id maps as tappable rows and copies the tapped entry into static fields and views of
 * Add_Referral_two. The constructor's data value picks the target. A value of 1 fills ref_doc_edt
 * and doc, 2 fills Referralemp and emp, and 4 fills ref_dri and driv. Any other value fills
 * technitian and tech. Each case then hides its own list view, and only the 4 case differs from
 * SpinnerRecyAdap's targets.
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

public class SpinnerRecyAdapTwo extends RecyclerView.Adapter<SpinnerRecyAdapTwo.ViewHolder> {
    private ArrayList<HashMap<String, String>> comnary;
    private Context context;
    private Intent intent;
    /**
     * Package-private, so other classes in this package can read or change the mode after
     * construction. The click handler reads it at tap time.
     */
    int data;
    public SpinnerRecyAdapTwo(ArrayList<HashMap<String, String>> arrayList, Context context, int data) {
        comnary = arrayList;
        this.context = context;
        this.data = data;
    }

    @Override
    public SpinnerRecyAdapTwo.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_adap, parent, false);
        return new SpinnerRecyAdapTwo.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpinnerRecyAdapTwo.ViewHolder holder, final int position) {
        // Every branch binds identically; data only decides where a tap's selection goes.
        if(data==1) {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.title.setText(comnary.get(position).get("name"));
        }
        else if(data==2) {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.title.setText(comnary.get(position).get("name"));
        }
        else if(data==4) {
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
                // The tapped row hides itself before the chosen values are written.
                holder.lablay.setVisibility(View.GONE);
                if (data==1) {
                    // Writes straight into Add_Referral_two's static members, so that screen must
                    // have set up its views before any tap.
                    Add_Referral_two.ref_doc_edt.setText(""+comnary.get(position).get("name"));
                    Add_Referral_two.doc = comnary.get(position).get("id");
                    System.out.println("tttttttttttt"+Add_Referral_two.doc);
                    Add_Referral_two.refrerral_doc_re.setVisibility(View.GONE);
                }
                else if (data==2) {
                    Add_Referral_two.emp = comnary.get(position).get("id");
                    Add_Referral_two.Referralemp.setText(""+comnary.get(position).get("name"));
                    System.out.println("refrerral_emp_re"+Add_Referral_two.emp);
                    Add_Referral_two.refrerral_emp_re.setVisibility(View.GONE);
                }
                else if (data==4) {
                    // With data 4, a tap stores the row's "id" in driv and shows its "name" in
                    // ref_dri, then hides refrerral_driver_re.
                    Add_Referral_two.driv = comnary.get(position).get("id");
                    Add_Referral_two.ref_dri.setText(""+comnary.get(position).get("name"));
                    System.out.println("refrerral_emp_re"+Add_Referral_two.emp);
                    Add_Referral_two.refrerral_driver_re.setVisibility(View.GONE);
                }
                else {
                    // Any data value other than 1, 2 or 4 lands here, including 3 or 0.
                    Add_Referral_two.tech = comnary.get(position).get("id");
                    System.out.println("Technician_recy"+Add_Referral_two.tech);
                    Add_Referral_two.technitian.setText(""+comnary.get(position).get("name"));
                    Add_Referral_two.Technician_recy.setVisibility(View.GONE);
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
