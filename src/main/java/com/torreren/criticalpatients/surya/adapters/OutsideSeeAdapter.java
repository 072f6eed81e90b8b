/*
 * Shows a list of employee menu tiles, each titled from a Pojo with an icon from a fixed array.
 * Tapping one of the first four tiles opens an attendance, overtime, on-call or shift allotment
 * screen. onCreateViewHolder inflates the shared single tile layout, and onBindViewHolder sets
 * text and icon by adapter position and wires the click. nextClass launches the activity through
 * the context given to the constructor.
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
import com.torreren.criticalpatients.Referral.ShiftAllotment;
import com.torreren.criticalpatients.surya.activity.EmployeeAttendanceList;
import com.torreren.criticalpatients.surya.activity.EmployeeOncallList;
import com.torreren.criticalpatients.surya.activity.EmployeeOvertimeList;

import java.util.List;

public class OutsideSeeAdapter extends RecyclerView.Adapter<OutsideSeeAdapter.ViewHolder> {

    private List<Pojo> arrayList;
    private Context context;
    private Intent intent;
    /**
     * Indexed by adapter position, so at most seven items can be bound; an eighth would throw
     * ArrayIndexOutOfBoundsException. Only the second entry differs from the rest.
     */
    private int[] covers = new int[]{
            R.drawable.accounts,
            R.drawable.attendance,
            R.drawable.accounts,
            R.drawable.accounts,
            R.drawable.accounts,
            R.drawable.accounts,
            R.drawable.accounts};


    public OutsideSeeAdapter(List<Pojo> android, Context context) {
        this.arrayList = android;
        this.context = context;

    }


    @Override
    public OutsideSeeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single, parent, false);


        return new OutsideSeeAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OutsideSeeAdapter.ViewHolder holder, int position) {
        // Captured at bind time and read later by the click handler. Position 0 opens attendance,
        // 1 overtime, 2 on-call and 3 shift allotment; positions 4 to 6 get a tile but no action.
        final int mPosition = holder.getAdapterPosition();

        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPosition == 0) {
                    nextClass(EmployeeAttendanceList.class, holder.getAdapterPosition());
                } else if (mPosition == 1) {
                    nextClass(EmployeeOvertimeList.class, holder.getAdapterPosition());
                } else if (mPosition == 2) {
                    nextClass(EmployeeOncallList.class, holder.getAdapterPosition());
                } else if (mPosition == 3) {
                    nextClass(ShiftAllotment.class, holder.getAdapterPosition());
                }
            }
        });

    }


    private void nextClass(Class nextClass, int secondActivityId) {
        // No extras are added, so the opened screen receives nothing about which tile was tapped.
        intent = new Intent(context, nextClass);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holds the title, icon and clickable container, looked up once per inflated tile so that
     * binding does not repeat findViewById calls.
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
