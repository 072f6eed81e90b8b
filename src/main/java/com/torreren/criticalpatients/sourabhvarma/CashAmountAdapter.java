/*
 * Shows a list of Pojo items as tiles, each with the item's text and the payment icon from covers.
 * Tapping a tile opens a screen by position: 0 starts YellowPayment, 1 starts SecondRoundPayment,
 * and any other position does nothing. The covers array holds four entries, so binding a fifth
 * item would throw ArrayIndexOutOfBoundsException.
 */
package com.torreren.criticalpatients.sourabhvarma;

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

import java.util.List;

public class CashAmountAdapter extends RecyclerView.Adapter<CashAmountAdapter.ViewHolder> {

    private List<Pojo> arrayList;
    private Context context;
    private Intent intent;
    /**
     * Indexed by adapter position; all four entries are the same drawable, and the list must not
     * have more than four items.
     */
    private int[] covers = new int[]{
            R.drawable.paymentdetails,
            R.drawable.paymentdetails,
            R.drawable.paymentdetails,
            R.drawable.paymentdetails
    };

    public CashAmountAdapter(List<Pojo> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public CashAmountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yellowsingle, parent, false);

        return new CashAmountAdapter.ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(CashAmountAdapter.ViewHolder holder, int position) {
        // Captured at bind time; the click handler tests this saved value, not the holder's
        // current position, so a row that moves without being rebound keeps its old target.
        final  int mPosition = holder.getAdapterPosition();
        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
         holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPosition == 0) {
                    // nextClass does not use the position argument; only the class decides which
                    // screen opens.
                    nextClass(YellowPayment.class, holder.getAdapterPosition());
                } else if (mPosition == 1){
                    nextClass(SecondRoundPayment.class, holder.getAdapterPosition());
                }
            }
        });
    }

    private void nextClass(Class nameClass, int pos) {
        // Each tap overwrites the stored intent field before starting the activity from the
        // adapter's context.
        intent = new Intent(context, nameClass);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        LinearLayout dashlayout;
        ImageView thumbnail;
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.bl);
            dashlayout = view.findViewById(R.id.dashboardLinear);
            // Looked up through itemView, which super(view) set to this same view.
            thumbnail = itemView.findViewById(R.id.icons);
        }
    }
}
