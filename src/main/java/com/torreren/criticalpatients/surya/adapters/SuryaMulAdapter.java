/*
 * Shows six menu tiles titled from Pojo items with icons from a fixed array, and routes taps by
 * the user id held in MainActivity. For one specific user id, each tile opens its own screen, from
 * hand-over through bill stay search. For every other user, any tile opens SuryaMultiImg.
 * onCreateViewHolder inflates the shared tile layout, onBindViewHolder fills it and attaches the
 * handler, and nextClass starts the activity through the constructor's context.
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

import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.sourabhvarma.AccountSearching;
import com.torreren.criticalpatients.sourabhvarma.BillStaySearching;
import com.torreren.criticalpatients.sourabhvarma.CashAmount;
import com.torreren.criticalpatients.sourabhvarma.PurchaseListCount;
import com.torreren.criticalpatients.surya.activity.CashiersActivity;
import com.torreren.criticalpatients.surya.activity.HandOver;
import com.torreren.criticalpatients.surya.activity.SuryaMultiImg;

import java.util.List;

public class SuryaMulAdapter extends RecyclerView.Adapter<SuryaMulAdapter.ViewHolder> {

    private List<Pojo> arrayList;
    private Context context;
    private Intent intent;
    /**
     * One icon per position, so the list must have at most six items or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] covers = new int[]{
            R.drawable.voucher,
            R.drawable.paymentdetails,
            R.drawable.paymentdetails,
            R.drawable.accounts,
            R.drawable.paymentdetails,
            R.drawable.paymentdetails};


    public SuryaMulAdapter(List<Pojo> android, Context context) {
        this.arrayList = android;
        this.context = context;

    }


    @Override
    public SuryaMulAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single, parent, false);


        return new SuryaMulAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuryaMulAdapter.ViewHolder holder, int position) {
        // The position at bind time, which the click handler later uses to pick the screen.
        final int mPosition = holder.getAdapterPosition();

        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // MainActivity.user_id is read at tap time, so a change made after binding still
                // affects routing. It must be non-null, or equals throws.
                if(MainActivity.user_id.equals("1119")){

                    // Routing for this user: 0 hand-over, 1 cashiers, 2 purchase list count, 3
                    // account search, 4 cash amount and 5 bill stay search; positions past 5 open
                    // nothing.
                    if (mPosition == 0) {
                        nextClass(HandOver.class, holder.getAdapterPosition());
                    } else if (mPosition == 1) {
                        nextClass(CashiersActivity.class, holder.getAdapterPosition());
                    } else if (mPosition == 2) {
                        nextClass(PurchaseListCount.class, holder.getAdapterPosition());
                    } else if (mPosition == 3) {
                        nextClass(AccountSearching.class, holder.getAdapterPosition());
                    }
                    else if (mPosition == 4) {
                        nextClass(CashAmount.class, holder.getAdapterPosition());
                    }
                    else if (mPosition == 5) {
                        nextClass(BillStaySearching.class, holder.getAdapterPosition());
                    }

                }else{

                    // Every other user reaches the same screen from any tile, since the intent
                    // names only the class.
                    nextClass(SuryaMultiImg.class, mPosition);
                }
            }

        });

    }

       private void nextClass(Class nextClass, int secondActivityId) {
        intent = new Intent(context, nextClass);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the title, icon and clickable layout, looked up once when the tile is inflated.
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
