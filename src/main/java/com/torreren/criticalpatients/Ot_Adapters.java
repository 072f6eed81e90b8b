/*
 * Adapts a list of Pojo items into dashboard tiles, showing each item's text and an icon chosen by
 * position from covers. Tapping the first tile opens CasultuRegActivity through nextClass, which
 * passes the tapped position as the "posi" extra; other tiles have no action.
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

import com.torreren.criticalpatients.Doctor.activity.CasultuRegActivity;

import java.util.List;

class Ot_Adapters extends RecyclerView.Adapter<Ot_Adapters.ViewHolder> {
    /**
     * With a single icon, the list can hold only one item; binding position 1 would index past
     * this array.
     */
    private int[] covers = {R.drawable.xray};
    private List<Pojo> arrayList;
    private Context context;
    protected Intent intent;

    Ot_Adapters(List<Pojo> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single, parent, false);
        return new ViewHolder(itemView);
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Captured at bind time to choose the action, while the extra reads the position current
        // at the moment of the tap.
        final  int mPosition = holder.getAdapterPosition();

        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
        holder.dashlayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                    if(mPosition == 0)
                    {
                        nextClass(CasultuRegActivity.class,holder.getAdapterPosition());
                    }

            }
        });
    }

    public int getItemCount() {
        return this.arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout dashlayout;
        public TextView title;
        ImageView thumbnail;

        public ViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.bl);
            this.dashlayout = view.findViewById(R.id.dashboardLinear);
            this.thumbnail = view.findViewById(R.id.icons);
        }
    }
    /**
     * Stores the intent in the field before starting it, so the field holds the last navigation
     * made.
     */
    private void nextClass(Class c, int id) {
        this.intent = new Intent(this.context, c);
        this.intent.putExtra("posi", id);
        this.context.startActivity(this.intent);
    }
}
