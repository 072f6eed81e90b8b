/*
 * Builds a dashboard grid whose tiles take their title from each Pojo's string and their icon from
 * covers by position. Tapping tile 0 opens SendVoucher and tile 1 opens IssueLetterTrail, each
 * with the adapter position in the "posi" extra; other positions start nothing. covers holds three
 * icons, so the list must hold at most three items or binding goes out of range.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Doctor.activity.SendVoucher;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.IssueLetterTrail;
import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;

import java.util.List;

public class Mayur_Adapters extends RecyclerView.Adapter<Mayur_Adapters.ViewHolder> {

    /**
     * Icons are matched to tiles by index: 0 voucher, 1 issue letter, 2 doc.
     */
    private int covers[]= new int []{R.drawable.voucher, R.drawable.issue_letter, R.drawable.doc};

    private Intent intent;
    private List<Pojo> arrayList;
    public Context context;

    public Mayur_Adapters(List<Pojo> arrayList, Context context){
        this.arrayList = arrayList;
        this.context = context;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Captured at bind time and used to pick the target screen, while the extra passed on
        // click is read fresh from the holder.
        final int mPosition = holder.getAdapterPosition();

        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        // Indexes covers by position, so any item past the third throws
        // ArrayIndexOutOfBoundsException.
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);

        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPosition == 0){

                    nextClass(SendVoucher.class, holder.getAdapterPosition());

                }else if (mPosition == 1){

                    nextClass(IssueLetterTrail.class, holder.getAdapterPosition());
                }else if (mPosition == 2){

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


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


    private void nextClass(Class aClass, int adapterPosition) {

        intent = new Intent(context, aClass);
        // The receiving screen gets the tapped tile's index, e.g. 1 for the issue-letter tile.
        intent.putExtra("posi",adapterPosition);
        context.startActivity(intent);
    }

}
