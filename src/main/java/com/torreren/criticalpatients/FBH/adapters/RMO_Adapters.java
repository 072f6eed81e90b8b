/*
 * Binds Pojo labels to dashboard tiles with a title and a position-matched icon from covers, and
 * opens RmoHomeDashBoard when the first tile is tapped. The constructor supplies the list and the
 * Context used for navigation. Which screen opens depends on the position captured during binding,
 * while the "posi" extra carries the holder's position read at tap time.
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

import com.torreren.criticalpatients.FBH.activity.RmoHomeDashBoard;
import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;

import java.util.List;

public class RMO_Adapters extends RecyclerView.Adapter<RMO_Adapters.ViewHolder> {

    private List<Pojo> arrayList;
    public Context context;
    protected Intent intent;


    /**
     * Indexed by adapter position, so each icon belongs to the Pojo at the same index; only
     * position 0 has an entry here.
     */
    private int[] covers = new int[] {
            R.drawable.patientlist,

    };

    /**
     * The list is stored as given, and its size decides how many tiles are shown.
     */
    public RMO_Adapters(List<Pojo> arrayList,Context context) {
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

        // Fixed when the tile is bound, so navigation depends on the position at bind time rather
        // than at the tap.
        final int mPosition = holder.getAdapterPosition();
        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);


        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tile bound at position 0 opens the RMO home dashboard; other tiles
                // have no action.
                if(mPosition==0){
                    nextClass(RmoHomeDashBoard.class,holder.getAdapterPosition());
                }

            }
        });

    }


    @Override
    public int getItemCount(){
        // Tile count is the size of the list given to the constructor.
        return arrayList.size();
    }

    /**
     * Builds the Intent from the stored Context and keeps it in the intent field, adding the
     * tapped position as "posi" before starting the activity.
     */
    private void nextClass(Class activity,int position){
        intent = new Intent(context, activity);
        intent.putExtra("posi",position);
        context.startActivity(intent);
    }

}
