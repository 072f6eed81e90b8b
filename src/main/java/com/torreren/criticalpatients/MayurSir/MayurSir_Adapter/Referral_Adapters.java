/*
 * Menu of referral tiles: each row shows the text of the Pojo at its index and the icon at the
 * same index in covers. Tapping a tile opens a screen chosen by its position: position 0 opens
 * ReferralReport and position 1 opens AddReferal, each with the position in the "posi" extra. Taps
 * on other positions do nothing.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Adapter;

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
import com.torreren.criticalpatients.Referral.AddReferal;
import com.torreren.criticalpatients.Referral.ReferralReport;

import java.util.List;

public class Referral_Adapters extends RecyclerView.Adapter<Referral_Adapters.ViewHolder> {

    /**
     * Icons are matched to rows by index, so row i uses covers[i] and the list can hold at most
     * three items.
     */
    private int[] covers = new int[]{ R.drawable.voucher,R.drawable.issue_letter,R.drawable.doc};

    protected Intent intent;

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        LinearLayout dashlayout;
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.bl);
            dashlayout = view.findViewById(R.id.dashboardLinear);
            thumbnail = view.findViewById(R.id.icons);

        }
    }

    private List<Pojo> arrayList;
    public Context context;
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
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position is read once at bind time and captured by the click listener. The target
        // screen therefore depends on where the row was when it was bound, while the extra carries
        // the holder's adapter position at click time.
        int mPosition = holder.getAdapterPosition();
        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPosition == 0){
                    nextClass(ReferralReport.class, holder.getAdapterPosition());
                }else {
                    if (mPosition == 1) {
                        nextClass(AddReferal.class, holder.getAdapterPosition());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Builds the Intent in the shared intent field and starts it from the constructor's context,
     * with the tile position under "posi".
     */
    private void nextClass(Class s, int position) {
        intent = new Intent(context, s);
        intent.putExtra("posi", position);
        context.startActivity(intent);
    }
}
