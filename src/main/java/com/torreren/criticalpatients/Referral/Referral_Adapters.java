/*
 * Shows a list of Pojo titles as tiles in a RecyclerView, each with an icon from covers and the
 * same green background. Tapping any tile starts ReferralReport, passing the tile's position as
 * the posi extra.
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

import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;

import java.util.List;

public class Referral_Adapters extends RecyclerView.Adapter<Referral_Adapters.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        ImageView thumbnail;
        LinearLayout dashlayout;

        public ViewHolder (View itemView)
        {
            super(itemView);
            title=itemView.findViewById(R.id.bl);
            dashlayout=itemView.findViewById(R.id.dashboardLinear);
            thumbnail=itemView.findViewById(R.id.icons);
        }

    }
    /**
     * Items in display order; the list's size is the item count.
     */
    private List<Pojo> arrayList;
    public Context  context;
    private Intent intent;
    /**
     * Icons are matched to rows by index, so row 0 gets the first drawable. The array has three
     * entries.
     */
    private int[] covers = new int[]{
            R.drawable.voucher_img_icon,
            R.drawable.issue_letter,
            R.drawable.doc,
            };

    public Referral_Adapters(List<Pojo> arrayList, Context context) {
        this.arrayList = arrayList;

        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.getAdapterPosition();
        // The title and icon are read at getAdapterPosition, not at the position argument passed
        // to this method.
        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
        // Every tile gets the same green background, parsed from the hex string on each bind.
        holder.dashlayout.setBackgroundColor(Color.parseColor("#228B22"));

        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                     // The position is read when the click happens, so it reflects the holder's
                     // place in the list at that moment.
                     nextClass(ReferralReport.class,holder.getAdapterPosition());

            }
        });


    }

    @Override
    public int getItemCount() { return arrayList.size(); }


    /**
     * Puts the position under posi and starts nextClass from the stored context.
     */
    private void nextClass(Class nextClass,int position)
    {
        intent = new Intent(context, nextClass);
        intent.putExtra("posi", position);

        context.startActivity(intent);
    }
}
