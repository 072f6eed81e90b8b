/*
 * Shows one card per entry of an ApprovedByModel response list in a RecyclerView, filling each
 * card's text fields from that entry's getters. The constructor takes the list from the model
 * once. onCreateViewHolder inflates the card layout, and MyViewHolder looks up its views a single
 * time, so onBindViewHolder only sets text, visibility and a click listener. The doctor and driver
 * sections of each row are shown or hidden depending on whether those names are present. Tapping a
 * card's mCreate view opens the pay-mode dialog built in openDialog.
 */
package com.torreren.criticalpatients.Referral;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.referalmodels.ApprovedByModel;

import java.util.ArrayList;
import java.util.List;

public class Rajiv_Sir_adap extends RecyclerView.Adapter<Rajiv_Sir_adap.MyViewHolder> {
    /**
     * Entries are shown in list order, so a RecyclerView position indexes straight into this list,
     * and the list's size is the item count.
     */
    private List<ApprovedByModel.Response> referralList;
    protected Intent intent;
    private Context mContext;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView reg;
        TextView scheme;
        TextView receiptBill;
        TextView distName;
        TextView name;
        TextView doctorName;
        TextView driverName;
        TextView doctorAmount;
        TextView driverAmount;
        TextView admitDate;
        TextView mCreate;
        LinearLayout doctorLayout;
        LinearLayout driverLayout;

        /**
         * Finds every child view once, when the card is inflated, so binding a recycled card
         * reuses these references instead of searching the view tree again.
         */
        MyViewHolder(View view) {
            super(view);
            reg = view.findViewById(R.id.regNo);
            scheme = view.findViewById(R.id.scheme);
            receiptBill = view.findViewById(R.id.receiptBill);
            distName = view.findViewById(R.id.city);
            doctorAmount = view.findViewById(R.id.doctorAmount);
           driverAmount = view.findViewById(R.id.driverAmount);
            name = view.findViewById(R.id.name);
            doctorLayout = view.findViewById(R.id.doctorLayout);
            driverLayout = view.findViewById(R.id.driverLayout);
            doctorName = view.findViewById(R.id.doctorName);
            driverName = view.findViewById(R.id.driverName);
            admitDate = view.findViewById(R.id.admitDate);
            mCreate = view.findViewById(R.id.mCreate);


        }

    }

    /**
     * The model's response list is kept as returned, not copied. approvedByModel must not be null,
     * because getResponse is called on it here.
     */
    Rajiv_Sir_adap(Context context, ApprovedByModel approvedByModel) {
        this.mContext = context;
        this.referralList = approvedByModel.getResponse();
    }

    @Override
    public Rajiv_Sir_adap.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aprovedby_rajivsir_single_layout, parent, false);

        return new Rajiv_Sir_adap.MyViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
       // Every text field is set on each bind, which overwrites whatever a recycled card showed
       // for an earlier row.
       ApprovedByModel.Response model = referralList.get(position);
        holder.reg.setText(model.getReg());
        // The receipt text is the Rs string resource followed directly by the receipt value, with
        // no separator added here. For a value of 500, it reads as the resource text and then 500.
        holder.receiptBill.setText(mContext.getResources().getString(R.string.Rs)+model.getRec());
        holder.scheme.setText(model.getSch());
        holder.name.setText(model.getName());
        holder.distName.setText(model.getDistrict());
        holder.doctorAmount.setText(model.getDoctorAmount());
        holder.driverAmount.setText(model.getDriverAmount());
        holder.doctorName.setText(model.getDoctor());
        holder.driverName.setText(model.getDriver());
        holder.admitDate.setText(model.getEntrydt());
        // The doctor section is made visible only when a doctor name is present, meaning not null
        // and not empty. Otherwise it is hidden.
        if (model.getDoctor() !=null&&model.getDoctor().length()!= 0){
            System.out.println("count"+model.getDoctor());
            holder.doctorLayout.setVisibility(View.VISIBLE);
        } else {
            holder.doctorLayout.setVisibility(View.GONE);
        }
        // The driver section follows the same null-or-empty rule. Visibility is set in both
        // branches, so a recycled card never keeps the state of a previous row.
        if (model.getDriver() !=null&&model.getDriver().length()!= 0){

            holder.driverLayout.setVisibility(View.VISIBLE);
        } else {
            holder.driverLayout.setVisibility(View.GONE);
        }

      // A new listener is attached on each bind. The dialog it opens is the same whichever row was
      // clicked.
      holder.mCreate.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
             openDialog();
          }
      });
    }

    /**
     * Builds a fresh dialog on each call from the my_custom_dialoge layout. The user can close it
     * with back or by touching outside it.
     */
    private void openDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.my_custom_dialoge);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Sets the window to full width after the content is set, with the height fitted to the
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle("Paymode Details");
        Spinner spinner=dialog.findViewById(R.id.spinner);

        // Spinner Drop down elements
        ArrayList<String> categories = new ArrayList<String>();
        // The first entry is at spinner index 0 and is the initial selection, so the real choices
        // are at index 1 (Cash) and index 2 (Cheque).
        categories.add("Select Paymode");
        categories.add("Cash");
        categories.add("Cheque");

// Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, R.layout.custom_text, R.id.cust_text,categories);

// attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        dialog.show();

    }

    /**
     * Starts nextClass with the given position stored under the posi extra.
     */
    private void nextClass(Class nextClass, int adapterposition) {
        intent = new Intent(mContext, nextClass);
        intent.putExtra("posi", adapterposition);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return referralList.size();
    }
}
