/*
 * Shows one row per map in the list, copying six string values, looked up by fixed keys, into text
 * views and editable fields. onCreateViewHolder inflates the same row layout for every row, and
 * onBindViewHolder only writes values into the views.
 */
package com.torreren.criticalpatients.surya.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SerachListAdapter extends RecyclerView.Adapter<SerachListAdapter.ViewHolder> {

    private ArrayList<HashMap<String, String>> acntdta;
    protected Context context;
    Common_data common_data;

    public SerachListAdapter(Context context, ArrayList<HashMap<String, String>> acntdta) {
        this.acntdta = acntdta;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.driver_single_list, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each value is read from the map at the holder's current adapter position; a key absent
        // from the map passes null to setText.
        holder.amt.setText(acntdta.get(holder.getAdapterPosition()).get("getDriver_ref_amount"));
        holder.mobileNumber.setText(acntdta.get(holder.getAdapterPosition()).get("getVendor_mobile"));
        holder.vendorName.setText(acntdta.get(holder.getAdapterPosition()).get("getVendor_name"));
        holder.firmName.setText(acntdta.get(holder.getAdapterPosition()).get("getFirm_short_name"));
        holder.district.setText(acntdta.get(holder.getAdapterPosition()).get("getDistrict"));
        holder.type.setText(acntdta.get(holder.getAdapterPosition()).get("getVehical_type"));

    }



    class ViewHolder extends RecyclerView.ViewHolder {
        TextView vendorName,firmName,district,type;
        /**
         * Mobile number and amount are editable fields, but binding only writes into them; nothing
         * here copies edits back into the map.
         */
        EditText mobileNumber,amt;
        CardView submit;
        ViewHolder(View view) {
            super(view);
            vendorName=view.findViewById(R.id.vendorName);
            firmName=view.findViewById(R.id.firmName);
            mobileNumber=view.findViewById(R.id.mobileNumber);
            district=view.findViewById(R.id.district);
            amt=view.findViewById(R.id.amt);
            type=view.findViewById(R.id.type);
            submit=view.findViewById(R.id.submit);
        }
    }

   @Override
    public int getItemCount() {
       return acntdta.size();
    }

    /**
     * Returns the position itself, so every row has its own view type and RecyclerView only reuses
     * a holder for the row at the same index. onCreateViewHolder ignores the type and inflates one
     * layout for all rows.
     */
    @Override
    public int getItemViewType(int through) {
        return through;
    }


}
