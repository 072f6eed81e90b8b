/*
 * Drives a two-tile dashboard list: each row shows the title from its Pojo and the icon at the
 * same index in covers. Tapping a tile starts the matching activity. The first tile opens
 * PathalogyPatientLIst and the second opens Patient. nextClass passes the tapped adapter position
 * to it as the "posi" extra.
 */
package com.torreren.criticalpatients.pathalogist.model;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.PatientActivity.Patient;
import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pathalogist.activity.PathalogyPatientLIst;

import java.util.List;

public class PathalogistRmoAdapter extends RecyclerView.Adapter<PathalogistRmoAdapter.ViewHolder> {

    private List<Pojo> arrayList;
    public Context context;
    protected Intent intent;

    /**
     * Icons are picked by position, so the list passed in can hold at most two items; a third row
     * would index past the end of this array.
     */
    private int[] covers = new int[]{
            R.drawable.pathapatientlist, R.drawable.critical_patient

    };


    public PathalogistRmoAdapter(List<Pojo> navDrawerItems, Context context) {
        this.arrayList = navDrawerItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position){

        // Captured at bind time for the first check in the click handler. getAdapterPosition is
        // read again at click time for the extra.
        final int mPosition = holder.getAdapterPosition();
        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);


        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPosition == 0) {
                    nextClass(PathalogyPatientLIst.class, holder.getAdapterPosition());

                }
  else if (position == 1) {
                    nextClass(Patient.class, holder.getAdapterPosition());

                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        LinearLayout dashlayout;
        ImageView thumbnail;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.bl);

            dashlayout = view.findViewById(R.id.dashboardLinear);
            thumbnail = view.findViewById(R.id.icons);


        }

    }

    private void nextClass(Class nClass, int position) {
        // The intent is replaced on each tap. context has to be able to start activities, such as
        // the hosting Activity.
        intent = new Intent(context, nClass);
        intent.putExtra("posi",position);
        context.startActivity(intent);
    }
}
