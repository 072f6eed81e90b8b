/*
 * Builds a management menu from a list of Pojo entries, each tile taking the entry's string and a
 * drawable from covers by position. Only the tile at position 0 does anything on tap, and it opens
 * SendRequisition. covers has five entries, so the list may have at most five.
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
import com.torreren.criticalpatients.Referral.SendRequisition;

import java.util.List;

public class ManageAdapter extends RecyclerView.Adapter<ManageAdapter.ViewHolder> {

    private Intent intent;
    private List<Pojo> arrayList;
    private Context context;

    /**
     * Indexed by adapter position at bind, so a sixth list entry would throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] covers = new int[]{
            R.drawable.attendance,R.drawable.attendance, R.drawable.accounts,R.drawable.accounts,R.drawable.accounts
    };

    public ManageAdapter(List<Pojo> arrayList, Context context) {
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
        // Captured at bind, and the click handler compares this value rather than the current
        // position.
        int mPosition = holder.getAdapterPosition();


        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);

        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Positions 1 to 4 have no branch, so tapping those tiles does nothing.
                if (mPosition == 0) {
                    nextClass(SendRequisition.class,holder.getAdapterPosition());
                }

            }
        });
    }

    /**
     * Starts an explicit Intent for class c from context, which is expected to be an Activity
     * because no new-task flag is set.
     */
    private void nextClass(Class c, int i) {
        intent = new Intent(context, c);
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
            thumbnail = view.findViewById(R.id.icons);
        }
    }
}
