/*
 * Shows a list of name/id maps as tappable labels and, on a tap, writes the chosen entry into
 * static fields and views of Outside_referal. The constructor's data code picks the target: 1 the
 * doctor, 2 the employee, 4 the driver, 5 the pro, and any other value the technician. A tap
 * stores the id in the matching static string, shows the name in the matching text view and hides
 * the matching suggestion list. Those Outside_referal statics must be set up before any label is
 * tapped.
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

public class outsideRecyAdapTwo extends RecyclerView.Adapter<outsideRecyAdapTwo.ViewHolder> {

    /**
     * Each map supplies a "name" to display and an "id" to store on selection. A missing key gives
     * null, which the click handler's text shows as "null" because of the empty-string prefix.
     */
    private ArrayList<HashMap<String,String>> comnary;
    private Context context;
    private Intent intent;
    //2-Referal_emp, 3-Technician_recy,1-referal_doc
    int data;
    /**
     * data selects the target field. Codes other than 1, 2, 4 and 5, including 3, fall through to
     * the technician branch.
     */
    public outsideRecyAdapTwo(ArrayList<HashMap<String, String>> comnary, Context context,int data)
    {
        this.comnary = comnary;
        this.context = context;
        this.data = data;
    }

    @Override
    public outsideRecyAdapTwo.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.voucher_adap, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final outsideRecyAdapTwo.ViewHolder holder, final int position)
    {
        // Every branch runs the same two statements, so binding is identical for all codes. Making
        // the label visible again matters because a tap hides it and the row may later be
        // recycled.
        if(data == 1)
        {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.title.setText(comnary.get(position).get("name"));
        }
        else if(data == 2)
        {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.title.setText(comnary.get(position).get("name"));
        }
        else if(data == 4)
        {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.title.setText(comnary.get(position).get("name"));
        }
        else if(data == 5)
        {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.title.setText(comnary.get(position).get("name"));
        }
        else
        {
            holder.lablay.setVisibility(View.VISIBLE);
            holder.title.setText(comnary.get(position).get("name"));
        }


        // A tap first hides this label, then the branch for data stores the id, shows the name and
        // hides the whole suggestion list in Outside_referal.
        holder.lablay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                System.out.println("asdiop"+data);

                holder.lablay.setVisibility(View.GONE);
                if(data == 1)
                {
                    // Example: with data 1 and a map whose name is A and id is 7, the doctor text
                    // shows A and Outside_referal.doc becomes 7.
                    Outside_referal.ref_doc_edt.setText(""+comnary.get(position).get("name"));
                    Outside_referal.doc = comnary.get(position).get("id");

                    System.out.println("tttttttttttt"+Outside_referal.doc);

                    Outside_referal.refrerral_doc_re.setVisibility(View.GONE);
                }
                else if(data == 2)
                {
                    // Employee selection stores the id before writing the name, then hides the
                    // employee suggestion list.
                    Outside_referal.emp = comnary.get(position).get("id");

                    Outside_referal.Referralemp.setText(""+comnary.get(position).get("name"));
                    System.out.println("refrerral_emp_re"+ Outside_referal.emp);
                    Outside_referal.refrerral_emp_re.setVisibility(View.GONE);
                }
                else if(data == 4)
                {
                    // Driver selection writes the id to driv, the name to ref_dri and hides the
                    // driver suggestion list.
                    Outside_referal.driv = comnary.get(position).get("id");

                    Outside_referal.ref_dri.setText(""+comnary.get(position).get("name"));
                    System.out.println("refrerral_emp_re"+ Outside_referal.emp);
                    Outside_referal.refrerral_driver_re.setVisibility(View.GONE);
                }
                else if(data == 5)
                {
                    // Pro selection writes the id to pro, the name to ref_pro and hides
                    // refrerral_pro_recycler.
                    Outside_referal.pro = comnary.get(position).get("id");

                    Outside_referal.ref_pro.setText(""+comnary.get(position).get("name"));
                    System.out.println("refrerral_emp_re"+ Outside_referal.emp);
                    Outside_referal.refrerral_pro_recycler.setVisibility(View.GONE);
                }
                else
                {
                    // Reached for code 3 and for any code with no branch of its own.
                    Outside_referal.tech = comnary.get(position).get("id");
                    System.out.println("Technician_recy"+ Outside_referal.tech);
                    Outside_referal.technitian.setText(""+comnary.get(position).get("name"));
                    Outside_referal.Technician_recy.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public int getItemCount()
    {
        // The row count is the size of the list passed to the constructor.
        return comnary.size();
    }

    private void nextClass(Class nextClass, int position)
    {
        intent = new Intent(context, nextClass);
        intent.putExtra("posi", position);
        context.startActivity(intent);
    }

    /**
     * Holds the label text and its clickable container; the container is what a tap hides.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;
        LinearLayout lablay;
        ViewHolder(View itemView)
        {
            super(itemView);
            title =itemView.findViewById(R.id.label);
            lablay =itemView.findViewById(R.id.lablay);

        }
    }
}
