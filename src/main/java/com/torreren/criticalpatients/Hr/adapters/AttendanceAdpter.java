/*
 * Binds a list of Model items to rows of the single_attendance_details layout, showing each item's
 * string in mCode. Tapping a row's mView starts SingleAttendanceDetails through the context passed
 * in, which is the calling activity in this code. The list is held by reference, so edits the
 * caller makes appear once the adapter is notified.
 */
package com.torreren.criticalpatients.Hr.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.criticalpatients.Hr.Activitys.SingleAttendanceDetails;
import com.torreren.criticalpatients.Hr.Model.Model;
import com.torreren.criticalpatients.R;

import java.util.List;

public class AttendanceAdpter extends RecyclerView.Adapter<AttendanceAdpter.ViewHolder> {

    private Context context;
    private List<Model> arrayList;

    public AttendanceAdpter(Context mcontext, List<Model> mlist) {
        context = mcontext;
        arrayList = mlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_attendance_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final Model model = arrayList.get(position);
        holder.mCode.setText(model.getString());
        // The Intent carries no extras, so the opened screen cannot tell which row was tapped.
        holder.mView.setOnClickListener(view -> context.startActivity(new Intent(context, SingleAttendanceDetails.class)));

    }

    @Override
    public int getItemCount() {
        // The count is read from the live list each time, giving six rows for the six entries
        // AttendanceDetails adds.
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mCode, mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mCode = itemView.findViewById(R.id.mCode);
            mView = itemView.findViewById(R.id.mView);

        }
    }
}
