/*
 * Lists admitted patients from a SuryaModel response and lets the user narrow them by name.
 * suryaModelList is what is displayed and counted, while responseList keeps the full set that each
 * filter run searches. The filter swaps suryaModelList and calls notifyDataSetChanged. Each row
 * has two cards that open either the admin dashboard or the action screen, passing the row's
 * position, UHID and admission id as intent extras.
 */
package com.torreren.criticalpatients.surya.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.activity.ActionActivity;
import com.torreren.criticalpatients.surya.activity.SuryaAdminDashBoard;
import com.torreren.criticalpatients.surya.model.SuryaModel;

import java.util.ArrayList;
import java.util.List;

public class SuryaIpdAdapter extends RecyclerView.Adapter<SuryaIpdAdapter.ViewHolder> implements Filterable {

    protected Context context;
    protected Intent intent;
    private List<SuryaModel.Response> suryaModelList;
    private List<SuryaModel.Response> responseList;

    /**
     * Both lists start from getResponse(), so before any filtering the shown list and the search
     * source hold the same items.
     */
    public SuryaIpdAdapter(Context context, SuryaModel suryaModel) {
        this.context = context;
        this.suryaModelList = suryaModel.getResponse();
        this.responseList=suryaModel.getResponse();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ipd_surya_single, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads from suryaModelList, so after a filter the row shows the filtered item at this
        // position. That item is captured for the click handlers below.
        final SuryaModel.Response suryaModel = suryaModelList.get(position);
        holder.uhid.setText(suryaModel.getAdmit_uhid());
        holder.regno.setText(suryaModel.getAdmit_id());
        holder.patient.setText(suryaModel.getName());
        holder.fname.setText(suryaModel.getFa_hus_name());
        holder.date.setText(suryaModel.getAdmit_entrydt());

        // The posi extra is the adapter position at tap time. After filtering, that is the index
        // in the filtered list, not in the full response.
        holder.viewMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextClass(SuryaAdminDashBoard.class,holder.getAdapterPosition(), suryaModel);
            }
        });

        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextClass(ActionActivity.class,holder.getAdapterPosition(), suryaModel);
            }
        });

    }

    /**
     * Adds three extras read by key: posi, plus uhid and ipd, which are copied from the tapped
     * response.
     */
    private void nextClass(Class nextClass, int secondActivityId,SuryaModel.Response suryaModel) {
        intent = new Intent(context, nextClass);
        intent.putExtra("posi", secondActivityId);
        intent.putExtra("uhid", suryaModel.getAdmit_uhid());
        intent.putExtra("ipd", suryaModel.getAdmit_id());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return suryaModelList.size();
    }

    @Override
    public Filter getFilter() {


        // As with any Filter, performFiltering runs off the main thread and publishResults runs on
        // it; only publishResults changes the adapter's list.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();


                List<SuryaModel.Response> filtered;
                // An empty query restores the full responseList instead of filtering.
                if (charString.isEmpty()) {
                    filtered = responseList;
                } else {
                    List<SuryaModel.Response> suryaDashboard = new ArrayList<>();
                    // Every name must be non-null. For example, the query "ab" keeps "XABY" and
                    // "abc" and drops "xyz".
                    for (SuryaModel.Response row : responseList) {

                        // case-insensitive match on the patient name
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getName().contains(charSequence)) {
                            suryaDashboard.add(row);
                        }
                    }
                    filtered = suryaDashboard;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list and redraws all rows. responseList stays unchanged,
                // so a later, shorter query searches the full set again.
                suryaModelList = (ArrayList<SuryaModel.Response>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView uhid, regno, patient, fname, date, general,time;
        CardView viewMe,action;

        public ViewHolder(View view) {
            super(view);
            uhid = view.findViewById(R.id.uhid);
            regno = view.findViewById(R.id.regno);
            patient = view.findViewById(R.id.patient);
            fname = view.findViewById(R.id.fname);
            general = view.findViewById(R.id.general);
            date = view.findViewById(R.id.date);
            viewMe = view.findViewById(R.id.viewMe);
            action = view.findViewById(R.id.action);


        }
    }
}
