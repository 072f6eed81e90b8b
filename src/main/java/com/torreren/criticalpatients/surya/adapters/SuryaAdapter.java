/*
 * Shows three menu tiles titled from Pojo items, all with the same voucher icon. Tapping a tile
 * opens an admins screen, a driver amount screen or an action screen, chosen by position.
 * onCreateViewHolder inflates the shared single tile layout, and onBindViewHolder fills it and
 * attaches the click handler. nextClass starts the activity from the stored context.
 */
package com.torreren.criticalpatients.surya.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.activity.DriverAmtActivity;
import com.torreren.criticalpatients.surya.activity.SuryaAction;
import com.torreren.criticalpatients.surya.activity.SuryaAdmins;

import java.util.List;

public class SuryaAdapter extends RecyclerView.Adapter<SuryaAdapter.ViewHolder> {

    private List<Pojo> arrayList;
    private Context context;
    private Intent intent;
    /**
     * One icon per position, so the list must have at most three items; a fourth would throw
     * ArrayIndexOutOfBoundsException in onBindViewHolder.
     */
    private int[] covers = new int[]{
            R.drawable.voucher,
            R.drawable.voucher,
            R.drawable.voucher};


    public SuryaAdapter(List<Pojo> android, Context context) {
        this.arrayList = android;
        this.context = context;

    }


    @Override
    public SuryaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single, parent, false);


        return new SuryaAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuryaAdapter.ViewHolder holder, int position) {
        // Read by the click handler built at bind time: 0 opens SuryaAdmins, 1 opens
        // DriverAmtActivity and 2 opens SuryaAction.
        final int mPosition = holder.getAdapterPosition();

        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPosition == 0) {
                    nextClass(SuryaAdmins.class);
                } else if (mPosition == 1) {
                    nextClass(DriverAmtActivity.class);
                } else if (mPosition == 2) {
                    nextClass(SuryaAction.class);
                }
            }
        });

    }


    /**
     * Takes only the target class, and the intent it builds carries no extras.
     */
    private void nextClass(Class nextClass) {
        intent = new Intent(context, nextClass);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the tile's title, icon and clickable layout, found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        ImageView thumbnail;
        LinearLayout dashlayout;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.bl);
            dashlayout = view.findViewById(R.id.dashboardLinear);
            thumbnail = view.findViewById(R.id.icons);

        }
    }
}
