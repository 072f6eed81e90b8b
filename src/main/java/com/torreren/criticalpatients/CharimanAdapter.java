/*
 * Shows a grid of labeled dashboard tiles and opens a different activity depending on which tile
 * is tapped. onCreateViewHolder inflates each row, onBindViewHolder fills its label from the Pojo
 * list and its icon from covers at the same position, and attaches a click listener. That listener
 * routes through nextClass, which starts the chosen activity from the stored context with the
 * tapped position in the "posi" extra.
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

import com.torreren.criticalpatients.Doctor.activity.AddVoucher;
import com.torreren.criticalpatients.PatientActivity.Patient;
import com.torreren.criticalpatients.pojo.RajeevSirActivity;

import java.util.List;

public class CharimanAdapter extends RecyclerView.Adapter<CharimanAdapter.ViewHolder> {

    protected Intent intent;
    private List<Pojo> arrayList;
    private Context context;

    class ViewHolder extends RecyclerView.ViewHolder {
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

    /**
     * Icons are picked by position, so the list given to the adapter must hold at most four
     * entries or binding reads past this array.
     */
    private int[] covers = new int[]{
            R.drawable.voucher,
            R.drawable.new_patient,
            R.drawable.voucher,
            R.drawable.voucher};


    CharimanAdapter(List<Pojo> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Which activity opens is fixed from the position at bind time, while the extra sent with
        // it is read again at click time.
        final int posi = holder.getAdapterPosition();

        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);


        holder.dashlayout.setOnClickListener(view -> {
            // Position 0 opens AddVoucher, 1 opens Patient and 2 opens the third activity; any
            // other position, such as 3, starts nothing.
            if (posi == 0) {
                nextClass(AddVoucher.class, holder.getAdapterPosition());
            } else if (posi == 1) {
                nextClass(Patient.class, holder.getAdapterPosition());
            } else if (posi == 2) {
                nextClass(RajeevSirActivity.class, holder.getAdapterPosition());
            }

        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The intent is kept in the shared field before starting, so the field holds whichever launch
     * happened last.
     */
    private void nextClass(Class c, int pos) {
        intent = new Intent(context, c);
        intent.putExtra("posi", pos);
        context.startActivity(intent);


    }


}
