/*
 * Shows a dashboard list of patient categories. The labels come from the list passed in, and the
 * first three rows each get a fixed image, a count string and a tap target. Row 0 pairs with the
 * new-patient count and NewPatient, row 1 with the old-patient count and AdmittedPatient, and row
 * 2 with the critical count and Patient, so the label list must follow that same order.
 */
package com.torreren.criticalpatients;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.PatientActivity.AdmittedPatient;
import com.torreren.criticalpatients.PatientActivity.NewPatient;
import com.torreren.criticalpatients.PatientActivity.Patient;

import java.util.ArrayList;
import java.util.List;

public class main_adapter extends RecyclerView.Adapter<main_adapter.ViewHolder> {
    /**
     * Count strings supplied by the caller are shown as-is, so a null one displays as the text
     * null.
     */
    String Count,new_patient_count,old_patient_count;
    private Context mContext;
    private List<String> patientType,totalno;
    Common_data common_data;
    /**
     * The list reference itself is kept, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    public main_adapter(ArrayList<String> patentlist, Context context, String critical_patient_count, String old_patient, String new_patient) {
        Count = critical_patient_count;
        patientType = patentlist;
        old_patient_count = old_patient;
        new_patient_count=new_patient;
        mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_adap,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Concatenating with an empty string turns any element, even null, into text, so setText
        // never receives null.
        holder.patient_type.setText(""+patientType.get(position));
        // Only indexes 0 to 2 get an image, a count and a click target; rows after that get only
        // their label from this method.
        if(position == 0)
        {
            holder.badge_layout.setBackgroundColor(Color.parseColor("#1B5E20"));
            holder.image.setImageResource(R.drawable.new_patient2);
            holder.patient_count.setText(""+new_patient_count);
            holder.badge_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,NewPatient.class);
                    mContext.startActivity(intent);
                }
            });
        }
        else if(position == 1)
        {
            holder.badge_layout.setBackgroundColor(Color.parseColor("#1B5E20"));
            holder.image.setImageResource(R.drawable.admited_patient2);
            holder.patient_count.setText(""+old_patient_count);
            holder.badge_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,AdmittedPatient.class);
                    mContext.startActivity(intent);
                }
            });
        }
        else if(position == 2)
        {
            holder.badge_layout.setBackgroundColor(Color.parseColor("#1B5E20"));
            holder.image.setImageResource(R.drawable.critical_patient);
            holder.patient_count.setText(""+Count);
            holder.badge_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,Patient.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }
    /**
     * Defers to RecyclerView's default, which returns NO_ID.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return patientType.size();
    }
    /**
     * Looks up the four views of main_adap once per created row, so binding avoids repeated
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout badge_layout;
        ImageView image;
        TextView patient_count,patient_type;

        ViewHolder(View view) {
            super(view);
            patient_count = view.findViewById(R.id.patient_count);
            patient_type  = view.findViewById(R.id.patient_type);
            badge_layout = view.findViewById(R.id.badge_layout);
            image = view.findViewById(R.id.patient_image);

        }
    }

}
