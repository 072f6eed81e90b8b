/*
 * Shows title and count maps as cards, each with an icon, a green background and a visible count
 * badge. Each row is read by position from albumList and from the cove icon array. The claass_name
 * value passed to the constructor decides what a tap does: with 0, a tap starts Admit with the row
 * position under posi; any other value leaves the tap with no effect.
 */
package com.torreren.criticalpatients.Referral;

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

import java.util.ArrayList;
import java.util.HashMap;

public class Referral_Report_Adap extends RecyclerView.Adapter<Referral_Report_Adap.MyViewHolder> {
    protected Intent intent;
    private Context mContext;
    private ArrayList<HashMap<String, String>> albumList;
    /**
     * Chooses the click behaviour in onBindViewHolder; only the value 0 has a case.
     */
    private int claass_name;
    /**
     * Four icons, one per position. All four are the same drawable, so every card shows the same
     * image.
     */
    private int cove[] = new int[]{
            R.drawable.clinical_icon,
            R.drawable.clinical_icon,
            R.drawable.clinical_icon,
            R.drawable.clinical_icon};

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, overflow;
        TextView title, noticount,schematxt;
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

    public Referral_Report_Adap(Context mContext, ArrayList<HashMap<String, String>> albumList, int claass_name) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.claass_name = claass_name;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each map is read by its title and count keys; a missing key gives null.
        holder.title.setText(albumList.get(position).get("title"));
        holder.thumbnail.setImageResource(cove[position]);


        holder.dashlayout.setBackgroundColor(Color.parseColor("#228B22"));
        // The count badge and the scheme text are made visible on every bind, whatever the card
        // layout sets by default.
        holder.noticountlay.setVisibility(View.VISIBLE);
        holder.schematxt.setVisibility(View.VISIBLE);
        holder.noticount.setText(albumList.get(position).get("count"));


        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch runs at click time, using the value fixed in the constructor. With
                // claass_name 0, tapping the third card starts Admit with posi 2.
                switch (claass_name) {
                    case 0:
                        adapterintent(position,Admit.class);
                        break;


                }
            }
        });
    }

    /**
     * Stores the position under posi and starts nextClass from mContext.
     */
    private void adapterintent(int position, Class nextClass) {
        intent = new Intent(mContext, nextClass);
        intent.putExtra("posi", position);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


}
