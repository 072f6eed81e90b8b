/*
 * Turns an AttendanceListModel reply into rows of the logs_details layout, one per entry in its
 * response list, showing each entry's date, in time and out time. The list is taken from the model
 * once, in the constructor, so the model must already hold its entries. EmployeeAttendance creates
 * this adapter only after checking that the list is non-empty.
 */
package com.torreren.criticalpatients.Hr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.AttendanceListModel;

import java.util.List;

public class SingleAttendanceAdapter extends RecyclerView.Adapter<SingleAttendanceAdapter.ViewHolder> {

    Context context;
    List<AttendanceListModel.Response> arrayList;

    public SingleAttendanceAdapter(Context mcontext, AttendanceListModel model) {
        context = mcontext;
        // If getResponse() returned null here, the later size() call in getItemCount would throw a
        // NullPointerException.
        arrayList = model.getResponse();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.logs_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AttendanceListModel.Response model = arrayList.get(position);
        // Each getter's value goes to setText unchanged, and TextView shows a null value as empty
        // text.
        holder.date.setText(model.getDate());
        holder.intime.setText(model.getIn_time());
        holder.outtime.setText(model.getOut_time());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView date, day, intime, outtime, attendance;

        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            intime = itemView.findViewById(R.id.intime);
            outtime = itemView.findViewById(R.id.outtime);

        }
    }
}
