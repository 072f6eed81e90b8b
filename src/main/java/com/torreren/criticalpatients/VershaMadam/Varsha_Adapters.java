/*
 * Shows a small dashboard list where each row takes its title from a Pojo and its icon from covers
 * by position, on a forest-green background. A tap on row 0 opens AddVoucher with the tapped
 * position as the "posi" extra, and a tap on row 1 shows an "Update soon" toast. Taps on other
 * rows do nothing. The context given to the constructor is used both to start activities and to
 * show toasts.
 */
package com.torreren.criticalpatients.VershaMadam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Doctor.activity.AddVoucher;
import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;

import java.util.List;

public class Varsha_Adapters extends RecyclerView.Adapter<Varsha_Adapters.ViewHolder> {

    private List<Pojo> arrayList;
    protected Intent intent;

    /**
     * Icons are picked by row position, so row 0 gets the voucher drawable and rows 1 and 2 get
     * the doc drawable.
     */
    private int[] covers = new int[]{
            R.drawable.voucher,
            R.drawable.doc,
            R.drawable.doc
    };

    public Varsha_Adapters(List<Pojo> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }


    public Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single,parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // This value is captured at bind time, and the click listener branches on it to decide
        // which action the row triggers.
        final int adapterPosition=holder.getAdapterPosition();

        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[position]);
        holder.dashlayout.setBackgroundColor(Color.parseColor("#228B22"));

        holder.dashlayout.setOnClickListener(view -> {
            if(adapterPosition==0)
            {
                nextClass(AddVoucher.class,holder.getAdapterPosition());

            }
            else if(adapterPosition==1)
            {
                Toast.makeText(context,"Update soon",Toast.LENGTH_SHORT).show();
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


        public ViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.bl);
            dashlayout=itemView.findViewById(R.id.dashboardLinear);
            thumbnail=itemView.findViewById(R.id.icons);
        }
    }

    /**
     * Builds an explicit intent for the given activity class with the position under "posi", keeps
     * it in the intent field, and starts it from the adapter's context.
     */
    private void nextClass(Class classname, int pos) {
        intent = new Intent(context, classname);
        intent.putExtra("posi",pos);

        context.startActivity(intent);
    }

}
