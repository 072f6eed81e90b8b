/*
 * Binds admitted-patient rows from a patient reply to cards of the patient_detail layout.
 * onBindViewHolder writes the name, admit id, UHID, bed number and location into text views and
 * makes the whole card clickable. A tap opens PatientListAct for that patient's UHID and name. The
 * class matches NewPatientAdaptes, except that the UHID text here also gets a trailing space.
 */
package com.torreren.criticalpatients.PatientAdapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.PatientActivity.PatientListAct;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.patient;

import java.util.List;

public class AdmittedPatientAdaptes extends RecyclerView.Adapter<AdmittedPatientAdaptes.ViewHolder> {
    Common_data common_data;

    private List<patient.Response> getImageModelList;
    private Context mContext;

    public AdmittedPatientAdaptes(patient patients_object, Context mContext) {
        // The list from patients_object must be non-null because getItemCount calls size() on it;
        // an empty list shows no cards.
        getImageModelList = patients_object.getResponse();
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.patient_detail, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final patient.Response getImageModel = getImageModelList.get(i);
        // A new Common_data is made on every bind and stored in the shared field. The click
        // listeners read that field when tapped, so they use whichever instance the last bind
        // created.
        common_data = new Common_data(mContext);
        // Concatenation with " " renders a null field as "null ".
        viewHolder.name.setText(getImageModel.getName() + " ");
        viewHolder.regno.setText(getImageModel.getAdmitId() + " ");
        viewHolder.acc_no_d.setText(getImageModel.getAdmitUhid() + " ");
        viewHolder.bedNumber.setText(getImageModel.getBedNo() + " ");
        viewHolder.location_d.setText(getImageModel.getLocation() + " ");
        // The listener is set on card_view, so the entire card reacts to a tap rather than a
        // single button.
        viewHolder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                common_data.vibrator();
                Intent intentPatientDetail = new Intent(mContext, PatientListAct.class);
                intentPatientDetail.putExtra("uhid", getImageModel.getAdmitUhid());
                intentPatientDetail.putExtra("name", getImageModel.getName());
                mContext.startActivity(intentPatientDetail);
            }
        });


    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return getImageModelList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, regno, acc_no_d, bedNumber, date, location_d, test_value;
        LinearLayout test_value_lay;
        View view, view_22;
        CardView card_view;

        /**
         * The views used in binding must exist in patient_detail, since findViewById returns null
         * for a missing id and the later setText or setOnClickListener would then throw.
         */
        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.Patient);
            acc_no_d = view.findViewById(R.id.acc_no_d);
            bedNumber = view.findViewById(R.id.bedNumber);
            regno = view.findViewById(R.id.regno);
            location_d = view.findViewById(R.id.location_d);
            date = view.findViewById(R.id.date);
            card_view = view.findViewById(R.id.card_view);
            test_value = view.findViewById(R.id.testname_d);
            test_value_lay = view.findViewById(R.id.test_value_lay);
            view_22 = view.findViewById(R.id.view_22);
            this.view = view.findViewById(R.id.view);
        }
    }


}
