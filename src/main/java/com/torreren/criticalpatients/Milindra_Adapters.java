/*
 * Adapts a list of Pojo items into dashboard tiles, each showing the item's getString text above
 * an icon chosen by position from covers. onBindViewHolder fills each tile and attaches its click
 * behaviour: the first tile opens SendVoucher through nextClass, the second shows an "Update soon"
 * toast, and later tiles do nothing. nextClass passes the tapped position as the "posi" extra.
 */
package com.torreren.criticalpatients;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Doctor.activity.SendVoucher;

import java.util.List;

public class Milindra_Adapters extends RecyclerView.Adapter<Milindra_Adapters.ViewHolder> {

    private Intent intent;
    /**
     * Icons are picked by adapter position, so the list may hold at most three items; a fourth
     * would index past this array.
     */
    private int[] covers = {R.drawable.voucher,R.drawable.doc,R.drawable.doc};
    private List<Pojo> arrayList;
    public Context context;
    public Milindra_Adapters(List<Pojo> arrayList,Context context) {
        this.arrayList=arrayList;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position is captured at bind time and decides the click action; the extra sent uses
        // the position current at the moment of the tap.
        final  int mPosition = holder.getAdapterPosition();
        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(mPosition==0)
                {
                    nextClass(SendVoucher.class,holder.getAdapterPosition());

                }
                else  if(mPosition==1) {
                    Toast.makeText(context,"Update soon",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        ImageView thumbnail;
        LinearLayout dashlayout;

        public ViewHolder(View view) {
            super(view);
            title=view.findViewById(R.id.bl);
            dashlayout = view.findViewById(R.id.dashboardLinear);
            thumbnail = view.findViewById(R.id.icons);

        }
    }
    /**
     * Starts the activity from the adapter's context; starting from a non-activity context would
     * need FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    private void nextClass(Class c,int position) {
        intent=new Intent(context,c);
        intent.putExtra("posi",position);
        context.startActivity(intent);
    }
}
