/*
 * Builds a menu grid from a list of Pojo entries, giving each tile the entry's string and a
 * drawable picked from covers by position. Tapping a tile opens an activity chosen by the position
 * captured at bind time. Positions 0 to 6 each start an activity, and 5 and 6 both open
 * LeaveApplyActivity. covers has nine entries, so tiles 7 and 8 can be drawn but do nothing on
 * tap. nextClass is the single place where activities are started.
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
import com.torreren.criticalpatients.Referral.BloodShiftAllotment;
import com.torreren.criticalpatients.Referral.LeaveApplyActivity;
import com.torreren.criticalpatients.Referral.OvertimeActivityblood;
import com.torreren.criticalpatients.Referral.SendRequisition;
import com.torreren.criticalpatients.surya.activity.EmployeeAttendanceList;
import com.torreren.criticalpatients.surya.activity.EmployeeOvertimeList;

import java.util.List;

public class BloodBankAdapter extends RecyclerView.Adapter<BloodBankAdapter.ViewHolder> {

    /**
     * Overwritten on each navigation and not read anywhere else.
     */
    private Intent intent;
    private List<Pojo> arrayList;
    private Context context;

    /**
     * Indexed by adapter position at bind, so the list must have no more than nine entries or
     * binding throws ArrayIndexOutOfBoundsException.
     */
    private int[] covers = new int[]{
            R.drawable.attendance, R.drawable.attendance, R.drawable.accounts, R.drawable.accounts, R.drawable.accounts
            , R.drawable.accounts, R.drawable.accounts, R.drawable.accounts, R.drawable.accounts
    };

    public BloodBankAdapter(List<Pojo> arrayList, Context context) {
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
        // This captured value is what the click handler compares, while the second argument to
        // nextClass reads the holder's position again at click time.
        int mPosition = holder.getAdapterPosition();


        // At bind time getAdapterPosition normally equals i, so title and icon come from the same
        // index.
        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);

        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: tapping the third tile gives mPosition 2, which opens
                // OvertimeActivityblood.
                if (mPosition == 0) {
                    nextClass(BloodShiftAllotment.class,holder.getAdapterPosition());
                }else if (mPosition == 1) {
                    nextClass(EmployeeAttendanceList.class, holder.getAdapterPosition());
                }
               else if (mPosition == 2) {
                    nextClass(OvertimeActivityblood.class,holder.getAdapterPosition());
                }
                else if (mPosition == 3) {
                    nextClass(SendRequisition.class,holder.getAdapterPosition());
                }
               else if (mPosition == 4) {
                    nextClass(EmployeeOvertimeList.class,holder.getAdapterPosition());
                } else if (mPosition == 5) {
                    nextClass(LeaveApplyActivity.class,holder.getAdapterPosition());
                } else if (mPosition == 6) {
                    nextClass(LeaveApplyActivity.class,holder.getAdapterPosition());

                }

            }
        });
    }

    /**
     * Starts an explicit Intent for class c from context; no FLAG_ACTIVITY_NEW_TASK is added, so
     * context is expected to be an Activity.
     */
    private void nextClass(Class c, int i) {
        intent = new Intent(context, c);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The number of tiles equals the list size, limited in practice by the length of covers.
        return arrayList.size();
    }

    /**
     * Looks up the ids bl, dashboardLinear and icons in the single layout, the same lookups the
     * other menu adapters here make.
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
