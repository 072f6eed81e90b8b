/*
 * Shows one card per critical-patient entry, each with a button that opens the entry's report URL
 * in the Webview activity. The constructor takes the entries from the model's response list.
 * Binding only wires the button and sets no text on the card.
 */
package com.torreren.criticalpatients.PatientAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.criticalpatient;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Webview;

import java.util.List;

public class SecondFragadapter extends RecyclerView.Adapter<SecondFragadapter.ViewHolder> {

    private List<criticalpatient.Response> getImageModelList;
    private Context mContext;

    /**
     * The context must be an Activity, because the button handler casts it to one to finish it;
     * any other Context makes the tap throw ClassCastException.
     */
    public SecondFragadapter(criticalpatient getImageModelListc, Context context) {
        this.getImageModelList = getImageModelListc.getResponse();
        mContext=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.second_mylayout, viewGroup, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        final criticalpatient.Response response = getImageModelList.get(i);
        // Finishing the host after starting Webview removes the list screen from the back stack,
        // so Back from the report does not return to it.
        viewHolder.btnweb.setOnClickListener(view -> {
            Intent intent=new Intent(mContext,Webview.class);
            intent.putExtra("url",response.getReport_url());
            mContext.startActivity(intent);
            ((Activity) mContext).finish();
        });
        System.out.println("fragmentsetotnot"+getImageModelList.get(i).getName());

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
        TextView patient_proior;
        TextView action_txt;
        TextView date;
        TextView status;
        TextView action;
        TextView xray_Type;
        TextView Payment_Status;
        TextView uhidd;
        TextView Tst_d;
        TextView testname_d;
        TextView _payment_status_d;
        TextView testid;
        TextView status_d;

        LinearLayout uhid;
        LinearLayout d_test;
        LinearLayout d_action;
        View view3;
        View view4;
        View view1;
        Button btnweb;
        /**
         * Only btnweb is looked up, the one view that binding touches.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            btnweb=itemView.findViewById(R.id.btnweb);
        }


    }
}
