/*
 * Builds a menu from a list of Pojo entries, giving each tile the entry's string and a drawable
 * from covers by position. A tap opens an activity chosen by the position captured at bind time,
 * and positions 0 to 7 each have a target, including attendance, on-call, overtime, shift,
 * requisition and leave screens. covers has ten entries, so tiles 8 and 9 can be drawn but start
 * nothing. nextClass is the only place an activity is started.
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
import com.torreren.criticalpatients.Referral.LeaveApplyActivity;
import com.torreren.criticalpatients.Referral.OnCallActivity;
import com.torreren.criticalpatients.Referral.OvertimeActivity;
import com.torreren.criticalpatients.Referral.SendRequisition;
import com.torreren.criticalpatients.Referral.ShiftAllotment;
import com.torreren.criticalpatients.surya.activity.EmployeeAttendanceList;
import com.torreren.criticalpatients.surya.activity.EmployeeOncallList;
import com.torreren.criticalpatients.surya.activity.EmployeeOvertimeList;

import java.util.List;

public class OutsideAttnAdapter extends RecyclerView.Adapter<OutsideAttnAdapter.ViewHolder> {

    private Intent intent;
    private List<Pojo> arrayList;
    private Context context;

    /**
     * Indexed by adapter position at bind; the list may have at most ten entries or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] covers = new int[]{
            R.drawable.accounts, R.drawable.attendance,R.drawable.accounts,R.drawable.accounts,R.drawable.accounts,
            R.drawable.accounts,R.drawable.accounts,R.drawable.accounts,R.drawable.accounts,R.drawable.accounts
    };

    public OutsideAttnAdapter(List<Pojo> arrayList, Context context) {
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
        // The click handler tests this value captured at bind, while nextClass's second argument
        // reads the position again at click time.
        int mPosition = holder.getAdapterPosition();


        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);

        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: tapping the sixth tile gives mPosition 5 and opens EmployeeOncallList,
                // and the eighth (mPosition 7) opens LeaveApplyActivity.
                if (mPosition == 0) {
                    nextClass(EmployeeAttendanceList.class,holder.getAdapterPosition());
                }
                else if (mPosition == 1) {
                    nextClass(OnCallActivity.class,holder.getAdapterPosition());
                }
                else if (mPosition == 2) {
                    nextClass(OvertimeActivity.class,holder.getAdapterPosition());
                }
                else if (mPosition == 3) {
                    nextClass(ShiftAllotment.class,holder.getAdapterPosition());
                }
                else if (mPosition == 4) {
                    nextClass(SendRequisition.class,holder.getAdapterPosition());
                }
                else if (mPosition == 5) {
                    nextClass(EmployeeOncallList.class,holder.getAdapterPosition());
                }
                else if (mPosition == 6) {
                    nextClass(EmployeeOvertimeList.class,holder.getAdapterPosition());
                }
                else if (mPosition == 7) {
                    nextClass(LeaveApplyActivity.class,holder.getAdapterPosition());
                }


            }
        });
    }

    /**
     * Starts an explicit Intent for class c with no flags, so context is expected to be an
     * Activity.
     */
    private void nextClass(Class c, int i) {
        intent = new Intent(context, c);
        context.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        // The tile count is the list size, which covers limits to ten.
        return arrayList.size();
    }

    /**
     * Looks up the same bl, dashboardLinear and icons ids as the other menu adapters.
     */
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
