/*
 * Binds Twenty24Model.Response rows into the twenty4hoursingle layout as read-only cards, with no
 * click handling. onBindViewHolder copies the patient, district, location and time fields into
 * text views, wrapping several in labelled brackets. It shows the diagnosis block only when a
 * diagnosis is present.
 */
package com.torreren.criticalpatients.PatientActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.List;

class TestAdapterS extends RecyclerView.Adapter<TestAdapterS.ViewHolder> {
    protected List<Twenty24Model.Response>arrayList;
    protected Context context;
    protected Common_data common_data;
TestAdapterS(Twenty24Model orderData, Context context) {
        this.arrayList=orderData.getResponse();
        this.context=context;

}

@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.twenty4hoursingle,parent,false);
        return new ViewHolder(view);
        }


@Override
public void onBindViewHolder(ViewHolder holder, final int position) {
         final Twenty24Model.Response model = arrayList.get(position);

        holder.patientName.setText(model.getPatient_name());
        holder.uhid.setText(model.getCasu_uhid());
        // The regNo view shows casu_id.
        holder.regNo.setText(model.getCasu_id());
        holder.dist.setText(model.getDist_name());

        // Date, gender, age and time share one wrapping. A value "x" becomes "Date (x )", and a
        // null value shows as "Date (null )".
        holder.entryDate.setText("Date "+"("+model.getCasu_entrydt()+" )");
        // ll24h and ones are shown or hidden together. GONE also removes their space. Both
        // branches set visibility, so a recycled holder never keeps the previous row's diagnosis
        // block.
        if (model.getDignosis() != null&&model.getDignosis().length()>0){
            holder.ll24h.setVisibility(View.VISIBLE);
            holder.ones.setVisibility(View.VISIBLE);
            holder.scrolltxt.setText(" "+model.getDignosis());
        }else {
            holder.ll24h.setVisibility(View.GONE);
            holder.ones.setVisibility(View.GONE);
        }
        holder.location.setText(model.getLocation());
        holder.gender.setText("("+model.getPatient_gender()+" )");
        holder.age.setText("Age "+"("+model.getPatient_age()+" )");
        holder.time.setText("Time "+"("+model.getTime()+" )");

    }


@Override
public int getItemCount() {
        return arrayList.size();
        }


public class ViewHolder extends RecyclerView.ViewHolder {
    TextView patientName,regNo,uhid,time,scrolltxt,entryDate,location,gender,age;
    TextView dist;
    LinearLayout ll24h;
    View ones;

    /**
     * Views are found once per holder, so binding only sets text and visibility.
     */
    public ViewHolder(View itemView) {
        super(itemView);
        uhid=itemView.findViewById(R.id.uhidNo);
        patientName=itemView.findViewById(R.id.personName);
        regNo=itemView.findViewById(R.id.regNo);

        entryDate=itemView.findViewById(R.id.entryDate);
        dist=itemView.findViewById(R.id.dist);
        scrolltxt=itemView.findViewById(R.id.scrolltxt);
        location=itemView.findViewById(R.id.location);
        age=itemView.findViewById(R.id.age);
        gender=itemView.findViewById(R.id.gender);
        ll24h=itemView.findViewById(R.id.ll24h);
        ones=itemView.findViewById(R.id.ones);
        time=itemView.findViewById(R.id.time);
    }
}
}
