/*
 * Shows a list of menu tiles, each titled from a Pojo and given an icon from a fixed drawable
 * array. Tapping the first or second tile opens a referral screen. onCreateViewHolder inflates the
 * single tile layout, and onBindViewHolder fills it by adapter position and attaches the click
 * handler. nextClass then starts the chosen activity from the stored context. Tiles after the
 * second are shown but open nothing.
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
import com.torreren.criticalpatients.Referral.Outside_referal_new;
import com.torreren.criticalpatients.Referral.ShiftAllotment;

import java.util.List;

public class OutsideReferalAdapter extends RecyclerView.Adapter<OutsideReferalAdapter.ViewHolder> {

    private List<Pojo> arrayList;
    private Context context;
    private Intent intent;
    /**
     * Icons are indexed by adapter position, so the list passed in must have at most seven
     * entries; an eighth row would throw ArrayIndexOutOfBoundsException while binding.
     */
    private int[] covers = new int[]{
            R.drawable.voucher,
            R.drawable.attendance,
            R.drawable.paymentdetails,
            R.drawable.accounts,
            R.drawable.paymentdetails,
            R.drawable.paymentdetails,
            R.drawable.accounts};


    public OutsideReferalAdapter(List<Pojo> android, Context context) {
        this.arrayList = android;
        this.context = context;

    }


    @Override
    public OutsideReferalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single, parent, false);


        return new OutsideReferalAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OutsideReferalAdapter.ViewHolder holder, int position) {
        // The position is captured when the row is bound, and the click handler picks its target
        // by this value. Position 0 opens the new referral screen, 1 opens the shift allotment
        // screen, and any other position does nothing.
        final int mPosition = holder.getAdapterPosition();

        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPosition == 0) {
                    nextClass(Outside_referal_new.class, holder.getAdapterPosition());
                } else if (mPosition == 1) {
                    nextClass(ShiftAllotment.class, holder.getAdapterPosition());
                }
            }
        });

    }


    private void nextClass(Class nextClass, int secondActivityId) {
        // The intent names only the target class and carries no extras, so the opened screen is
        // not told which tile was tapped.
        intent = new Intent(context, nextClass);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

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
