/*
 * Builds an attendance menu from a list of Pojo entries, giving each tile the entry's string and a
 * drawable from covers by position. A tap opens an activity chosen by the position captured at
 * bind time: 0 opens EmployeeAttendancePunch and 1 opens EmployeSalary. covers has seven entries,
 * so tiles 2 to 6 can be drawn but start nothing.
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
import com.torreren.criticalpatients.surya.activity.EmployeSalary;
import com.torreren.criticalpatients.surya.activity.EmployeeAttendancePunch;

import java.util.List;

public class EmpAttendanceAdapter extends RecyclerView.Adapter<EmpAttendanceAdapter.ViewHolder> {

    private Intent intent;
    private List<Pojo> arrayList;
    private Context context;

    /**
     * Indexed by adapter position at bind; the list may have at most seven entries or binding
     * throws ArrayIndexOutOfBoundsException.
     */
    private int[] covers = new int[]{
            R.drawable.attendance, R.drawable.paymentdetails,R.drawable.paymentdetails,
            R.drawable.accounts,R.drawable.paymentdetails,R.drawable.paymentdetails,R.drawable.accounts

    };

    public EmpAttendanceAdapter(List<Pojo> arrayList, Context context) {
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
        // Captured once at bind, and this is the value the click handler tests.
        int mPosition = holder.getAdapterPosition();


        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);

        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only positions 0 and 1 lead anywhere, and any other tapped tile falls through
                // with no effect.
                if (mPosition == 0) {
                    nextClass(EmployeeAttendancePunch.class,holder.getAdapterPosition());
                }else if (mPosition == 1) {
                    nextClass(EmployeSalary.class,holder.getAdapterPosition());
                }


            }
        });
    }

    /**
     * Starts an explicit Intent for class c; context must be able to start activities without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private void nextClass(Class c, int i) {
        intent = new Intent(context, c);
        context.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        // The tile count follows the list size, which covers limits to seven.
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
