/*
 * Builds a cashier menu from a list of Pojo entries, giving each tile the entry's string and a
 * drawable from covers. A tap opens an activity chosen by the position captured at bind time: 0
 * opens Cash, 1 Receipt, 2 Return and 3 AdvanceReturn. covers has four entries, so all four tiles
 * have a target and the list must not be longer than four.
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
import com.torreren.criticalpatients.surya.activity.AdvanceReturn;
import com.torreren.criticalpatients.surya.activity.Cash;
import com.torreren.criticalpatients.surya.activity.Receipt;
import com.torreren.criticalpatients.surya.activity.Return;

import java.util.List;

public class CashierAdapter extends RecyclerView.Adapter<CashierAdapter.ViewHolder> {

    private Intent intent;
    private List<Pojo> arrayList;
    private Context context;

    /**
     * Indexed by adapter position at bind, so a fifth list entry would throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] covers = new int[]{
            R.drawable.paymentdetails, R.drawable.voucher,R.drawable.paymentdetails,
            R.drawable.paymentdetails

    };

    public CashierAdapter(List<Pojo> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // The click handler compares this value captured at bind, not the position at click time.
        int mPosition = holder.getAdapterPosition();


        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);

        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: tapping the second tile gives mPosition 1 and opens Receipt.
                if (mPosition == 0) {
                    nextClass(Cash.class,holder.getAdapterPosition());
                }else  if (mPosition == 1) {
                    nextClass(Receipt.class,holder.getAdapterPosition());
                }

                else if (mPosition == 2) {
                    nextClass(Return.class,holder.getAdapterPosition());
                }

                else if (mPosition == 3) {
                    nextClass(AdvanceReturn.class,holder.getAdapterPosition());
                }


            }
        });
    }

    /**
     * Starts an explicit Intent for class c from context, with no extra flags, so context is
     * expected to be an Activity.
     */
    private void nextClass(Class c, int i) {
        intent = new Intent(context, c);
        context.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Uses the same ids in the single layout as the other menu adapters.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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

}
