/*
 * Binds each driver record of a DriverAmtModel reply into a row showing name, firm, mobile,
 * district, amount and a type label. The user can edit the amount and mobile in place and then
 * press submit. Submit reads the current text of those two fields and sends it, with the record's
 * vendor id, through callApiSubmit, which reports the outcome in a toast. The record list is taken
 * from the model once, in the constructor, so showing a new reply needs a new adapter, which is
 * what DriverAmtActivity creates.
 */
package com.torreren.criticalpatients.surya.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.DriverAmtModel;
import com.torreren.criticalpatients.surya.model.EditDriverModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DriverAmtAdapter extends RecyclerView.Adapter<DriverAmtAdapter.ViewHolder> {
    private Context context;
    private List<DriverAmtModel.Response> arrayList;
    protected Common_data common_data;

    DriverAmtAdapter(Context context, DriverAmtModel driverAmtModel) {
        this.context=context;
        this.arrayList=driverAmtModel.getResponse();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.driver_single_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DriverAmtModel.Response response = arrayList.get(position);
        // A new Common_data is built on every bind and overwrites the field; callApiSubmit uses
        // whichever instance is current when submit is clicked, and a row can only be clicked
        // after a bind has set it.
        common_data = new Common_data(context);
        holder.vendorName.setText(response.getVendor_name());
        holder.firmName.setText(response.getFirm_short_name());
        holder.mobileNumber.setText(response.getVendor_mobile());
        holder.district.setText(response.getDistrict());
        holder.amt.setText(response.getDriver_ref_amount());


        // Clicking the amount or the mobile only enables focus and sets a hint; the field keeps
        // its bound text, which the user can then edit.
        holder.amt.setClickable(true);
        holder.mobileNumber.setClickable(true);

        holder.amt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.amt.setEnabled(true);
                holder.amt.setFocusable(true);
                holder.amt.setFocusableInTouchMode(true);
                holder.amt.setHint("Amount");
            }
        });
        holder.mobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { holder.mobileNumber.setEnabled(true);
                holder.mobileNumber.setFocusable(true);
                holder.mobileNumber.setFocusableInTouchMode(true);
                holder.mobileNumber.setHint("Mobile Number");
            }
        });

        // Only "2" and "1" have labels. For any other value, or none, the type text is left
        // empty.
        holder.type.setText("");
        if(response.getVehical_type()!=null&&response.getVehical_type().length()>0){
            if(response.getVehical_type().equals("2")) {
                holder.type.setText("Driver");

            } else if(response.getVehical_type().equals("1")) {
                holder.type.setText("Vendor");

            }
        }
        // The text is read when submit is clicked, not when the row is bound, so edits count:
        // changing the amount from "500" to "650" sends "650".
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApiSubmit(response.getVendor_id(),holder.amt.getText().toString(),holder.mobileNumber.getText().toString());

            }
        });
}

    /**
     * Sends the API key, vendor id, amount and mobile in that order. Only a successful HTTP status
     * whose body message equals exactly "Success" counts as success. Any other message or status
     * shows "failed" followed by the HTTP status message.
     */
    private void callApiSubmit(String vendorId, String amount, String mobile) {
        Call<EditDriverModel> editDriverModelCall=common_data.service.editDriverRecord(common_data.ApiKey,vendorId,amount,mobile);
        editDriverModelCall.enqueue(new Callback<EditDriverModel>() {
            @Override
            public void onResponse(@NonNull Call<EditDriverModel> call, @NonNull Response<EditDriverModel> response) {
             EditDriverModel editDriverModel = response.body();
             if(response.isSuccessful()&&editDriverModel.getMessage().equals("Success")){
                 Toast.makeText(context, ""+editDriverModel.getMessage(), Toast.LENGTH_SHORT).show();

             }
             else
             {
                 Toast.makeText(context, "failed"+response.message(), Toast.LENGTH_SHORT).show();

             }
            }

            @Override
            public void onFailure(@NonNull Call<EditDriverModel> call, @NonNull Throwable t) {
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Looks up the row's views once so that later binds reuse them; mobileNumber and amt are
     * EditText fields so they can be edited inside the list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vendorName;
        TextView firmName;
        TextView type;
        EditText mobileNumber;
        TextView district;
        EditText amt;

        CardView submit;
        public ViewHolder(View itemView) {
            super(itemView);
            vendorName=itemView.findViewById(R.id.vendorName);
            firmName=itemView.findViewById(R.id.firmName);
            mobileNumber=itemView.findViewById(R.id.mobileNumber);
            district=itemView.findViewById(R.id.district);
            amt=itemView.findViewById(R.id.amt);
            type=itemView.findViewById(R.id.type);
            submit=itemView.findViewById(R.id.submit);

        }
    }
}
