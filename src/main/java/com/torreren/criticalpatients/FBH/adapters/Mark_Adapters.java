/*
 * Shows a list of Pojo labels as dashboard tiles, each with a title and an icon picked from covers
 * by position, and opens Enquiry_mark when the first tile is tapped. The list and Context come in
 * through the constructor. The position that decides navigation is fixed at bind time, while the
 * position sent as the "posi" extra is read again when the tap happens.
 */
package com.torreren.criticalpatients.FBH.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Mark.Enquiry_mark;
import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;

import java.util.List;

public class Mark_Adapters extends RecyclerView.Adapter<Mark_Adapters.ViewHolder> {

    private List<Pojo> arrayList;
    public Context context;
    protected Intent intent;


    /**
     * Icons are picked by adapter position, so entry i goes with the i-th Pojo; this array holds a
     * single icon, for position 0.
     */
    private int[] covers = new int[] {
            R.drawable.enquiry,
    };

    /**
     * Keeps the given list and Context; the list's size sets the number of tiles.
     */
    public Mark_Adapters(List<Pojo> arrayList,Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView title;
        LinearLayout dashlayout;
        ImageView thumbnail;

        public ViewHolder(View view){
            super(view);
            title = view.findViewById(R.id.bl);
            dashlayout=view.findViewById(R.id.dashboardLinear);
            thumbnail=view.findViewById(R.id.icons);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position){

        // Taken at bind time; the click listener compares this value, not the holder's position at
        // the moment of the tap.
        final int mPosition = holder.getAdapterPosition();
        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);


        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tile bound at position 0 navigates; taps on any other tile do nothing.
                if(mPosition==0){
                    nextClass(Enquiry_mark.class,holder.getAdapterPosition());
                }

            }
        });

    }


    @Override
    public int getItemCount(){
        // One tile per Pojo in the list passed to the constructor.
        return arrayList.size();
    }

    /**
     * Stores the new Intent in the intent field before starting it, so the field holds the last
     * launched Intent; the position goes out under the key "posi".
     */
    private void nextClass(Class activity,int position){
        intent = new Intent(context, activity);
        intent.putExtra("posi",position);
        context.startActivity(intent);
    }

}
