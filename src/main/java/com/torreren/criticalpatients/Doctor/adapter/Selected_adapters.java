/*
 * Shows a list of labelled rows, each with an icon picked by its position, and opens UhidActivity
 * when a row is tapped. onCreateViewHolder inflates the single layout, onBindViewHolder fills the
 * title and icon and wires the tap, and nextClass builds and starts the Intent carrying the tapped
 * position.
 */
package com.torreren.criticalpatients.Doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Doctor.activity.UhidActivity;
import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;

import java.util.List;

public class Selected_adapters extends RecyclerView.Adapter<Selected_adapters.ViewHolder> {
    private Context context;
    /**
     * Icons are matched to rows by index: row 0 gets the first drawable and row 3 the fourth, so
     * the list passed in may hold at most four items.
     */
    private int[] covers = new int[]{
            R.drawable.discharge,
            R.drawable.image,
            R.drawable.pdf,
            R.drawable.doc
    };

    private List<Pojo> arrayList;
    private Intent intent;

    public Selected_adapters(List<Pojo> arrayList, Context context) {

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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder's adapter position, not the position argument, picks both the label and the
        // icon.
        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at tap time, so the extra gives the row's place when
                // it is touched.
                nextClass(UhidActivity.class,holder.getAdapterPosition());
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

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.bl);
            dashlayout = itemView.findViewById(R.id.dashboardLinear);
            thumbnail = itemView.findViewById(R.id.icons);
        }
    }
    /**
     * Starts the given activity from the adapter's context with the int under the key posi,
     * keeping the Intent in the intent field.
     */
    private void nextClass(Class currentClassName, int data) {
        intent = new Intent(context, currentClassName);
        intent.putExtra("posi",data);
        context.startActivity(intent);
    }


}
