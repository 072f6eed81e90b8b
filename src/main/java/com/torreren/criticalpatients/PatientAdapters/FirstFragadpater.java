/*
 * Binds report rows from a patientreport reply to the first_mylayout layout and numbers them from
 * one. Each row shows the name, UHID and date, and its button opens Webview with that row's report
 * URL.
 */
package com.torreren.criticalpatients.PatientAdapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Webview;
import com.torreren.criticalpatients.pojo.patientreport;

import java.util.List;

public class FirstFragadpater extends RecyclerView.Adapter<FirstFragadpater.ViewHolder> {
    Common_data common_data;
    private List<patientreport.Response> getImageModelList;
    private Context mContext;

    public FirstFragadpater(patientreport patient_request, Context mContext) {
        // getItemCount calls size() on this list, so the reply must carry a non-null list.
        getImageModelList = patient_request.getResponse();
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.first_mylayout, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final patientreport.Response getImageModel = getImageModelList.get(i);
        System.out.println("aaammmm");
        common_data = new Common_data(mContext);
        // Values are set without the " " suffix used by the other adapters, so a null field leaves
        // the TextView empty instead of showing "null".
        viewHolder.text_name.setText(getImageModel.getName());
        viewHolder.test_id.setText(getImageModel.getPaUhid());
        viewHolder.test_date.setText(getImageModel.getDate());
        // Numbers rows from one, so position 0 shows "1. " and position 4 shows "5. ". The number
        // is rebound with each bind, so it follows the row's position after scrolling.
        viewHolder.listcount.setText((i + 1) + ". ");

        // Replaced on every bind, so a recycled holder's button always opens the report of the row
        // it currently shows.
        viewHolder.btnweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                common_data.vibrator();
                Intent intentPatientDetail = new Intent(mContext, Webview.class);
                intentPatientDetail.putExtra("url", getImageModel.getReport_url());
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
        TextView text_name, test_id, test_date, patient_proior, date;
        TextView testid, action, status_d, action_txt, Tst_d, _payment_status_d, Payment_Status, listcount;
        LinearLayout uhid, d_test, d_action;
        View view3, view1, view4;
        Button btnweb;

        ViewHolder(View view) {
            super(view);
            text_name = view.findViewById(R.id.test_name);
            test_id = view.findViewById(R.id.test_id);
            test_date = view.findViewById(R.id.test_data);
            listcount=view.findViewById(R.id.listcount);
            btnweb=view.findViewById(R.id.btnweb);
        }
    }


}
