/*
 * Binds a list of critical patient test results to rows of the single_mylayout layout inside a
 * RecyclerView. The constructor takes the rows from a criticalpatient reply. onBindViewHolder
 * copies each row's fields into text views and attaches two buttons: one opens the report URL in
 * Webview, the other opens PatientListAct for that patient's UHID and name.
 */
package com.torreren.criticalpatients.PatientAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.criticalpatient;
import com.torreren.criticalpatients.PatientActivity.PatientListAct;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Webview;

import java.util.List;

public class Adaptes extends RecyclerView.Adapter<Adaptes.ViewHolder> {

    protected Common_data common_data;
    private List<criticalpatient.Response> getImageModelList;
    private Context mContext;

    public Adaptes(criticalpatient patenttestobj, Context mContext) {

        // The list must not be null, since getItemCount calls size() on it; an empty list shows no
        // rows.
        getImageModelList = patenttestobj.getResponse();
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.single_mylayout, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Declared final so the click listeners below capture this row's item; each bind replaces
        // a recycled holder's listeners with new ones for the current row.
        final criticalpatient.Response getImageModel = getImageModelList.get(i);
        common_data = new Common_data(mContext);
        // The trailing space turns each value into a String by concatenation, so a null field
        // shows as the text "null ". Here uhidt, tied to R.id.testname, receives the test name.
        viewHolder.uhidt.setText(getImageModel.getTest_name() + " ");
        viewHolder.name.setText(getImageModel.getName() + " ");
        viewHolder.pathoid.setText(getImageModel.getReg_no() + " ");
        viewHolder.pa_asing.setText(getImageModel.getLocation() + " ");
        viewHolder.date.setText(getImageModel.getDate() + " ");
        viewHolder.time.setText(getImageModel.getTime() + " ");
        viewHolder.test_value.setText(getImageModel.getTest_value() + " ");
        viewHolder.main_tname.setText(getImageModel.getMain_testname() + " ");
        System.out.println("checkingada" + getImageModel.getReport_url());
        viewHolder.btnweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                common_data.vibrator();
                Intent intentPatientDetail = new Intent(mContext, Webview.class);
                intentPatientDetail.putExtra("url", getImageModel.getReport_url());
                mContext.startActivity(intentPatientDetail);
            }
        });
        viewHolder.btnallreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                common_data.vibrator();
                Intent intentpatientlistact = new Intent(mContext, PatientListAct.class);
                // Sends the UHID under "uhid" and the name under "name", the same keys that
                // AdmittedPatientAdaptes and NewPatientAdaptes send to PatientListAct.
                intentpatientlistact.putExtra("uhid", getImageModel.getPaUhid());
                intentpatientlistact.putExtra("name", getImageModel.getName());
                mContext.startActivity(intentpatientlistact);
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

    /**
     * Looks up each view once when the holder is created, so binding only sets text. The field
     * names differ from the ids they hold; for example, test_value reads R.id.testname_d.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, uhidt, pathoid, pa_asing, date, time, main_tname, test_value;
        Button btnweb, btnallreport;

        ViewHolder(View view) {
            super(view);
            uhidt = view.findViewById(R.id.testname);
            name = view.findViewById(R.id.name);
            pathoid = view.findViewById(R.id.regi_no);
            pa_asing = view.findViewById(R.id.pa_location);
            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);
            main_tname = view.findViewById(R.id.maint_test_name);
            test_value = view.findViewById(R.id.testname_d);
            btnweb = view.findViewById(R.id.btnweb);
            btnallreport = view.findViewById(R.id.btnviewall);
        }
    }


}
