/*
 * Shows referral report tiles, one per map in albumList, using the map's "title" and "count"
 * values, a fixed icon from cove and a green background on each tile. Tapping tiles 0 to 3 starts
 * Admit, Discharge_Act, Yatin_Sir or AppByRajiv_act respectively, with the position passed as the
 * "posi" extra. The count badge and schema label are made visible on every bind.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.Admit;
import com.torreren.criticalpatients.Referral.AppByRajiv_act;
import com.torreren.criticalpatients.Referral.Discharge_Act;
import com.torreren.criticalpatients.Referral.Yatin_Sir;

import java.util.ArrayList;
import java.util.HashMap;

public class Referral_Report_Adap extends RecyclerView.Adapter<Referral_Report_Adap.MyViewHolder> {

    /**
     * Four entries, one for each tile the click handler knows. Row i takes cove[i], so albumList
     * can hold at most four maps.
     */
    int[] cove = new int[]{R.drawable.clinical_icon, R.drawable.clinical_icon, R.drawable.clinical_icon,R.drawable.clinical_icon};
    Intent intent;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.title.setText(albumList.get(position).get("title"));
        holder.thumbnail.setImageResource(cove[position]);
        holder.dashlayout.setBackgroundColor(Color.parseColor("#228B22"));
        // Visibility is set on each bind, so every recycled holder shows the count badge and label
        // whatever state it held before.
        holder.noticountlay.setVisibility(View.VISIBLE);
        holder.schematxt.setVisibility(View.VISIBLE);
        holder.noticount.setText(albumList.get(position).get("count"));
        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bind-time position captured as final. The four checks cannot overlap,
                // so exactly one screen opens for positions 0 to 3 and nothing opens for any other
                // position.
                if (position == 0) {
                    adapterintent(position, Admit.class);
                }
                if (position == 1) {
                    adapterintent(position, Discharge_Act.class);
                }
                if (position == 2) {
                    adapterintent(position, Yatin_Sir.class);
                }
                if (position == 3) {
                    adapterintent(position, AppByRajiv_act.class);
                }

            }
        });
    }

    /**
     * Reuses the intent field for each tap and starts the target from the stored context, with the
     * tile position under "posi".
     */
    private void adapterintent(int position, Class s) {
        intent = new Intent(mContext, s);
        intent.putExtra("posi", position);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    private Context mContext;
    private ArrayList<HashMap<String, String>> albumList;
    int claass_name;

    /**
     * Stores the context used for inflation-independent navigation and the tile maps read by
     * binding and getItemCount. claass_name is kept in a field.
     */
    public Referral_Report_Adap(Context mContext, ArrayList<HashMap<String, String>> albumList, int claass_name) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.claass_name = claass_name;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, schematxt, noticount;
        public ImageView thumbnail, overflow;
        LinearLayout noticountlay, dashlayout;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.label);
            schematxt = view.findViewById(R.id.schematxt);
            noticount = view.findViewById(R.id.noticount);
            noticountlay = view.findViewById(R.id.noticountlay);
            dashlayout = view.findViewById(R.id.dashboardLinear);
            thumbnail = view.findViewById(R.id.icon);
        }
    }

}
