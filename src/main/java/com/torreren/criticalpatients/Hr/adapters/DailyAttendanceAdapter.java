/*
 * Binds a list of Model items to rows of the daily_single_attendance_details layout, writing each
 * item's string into the mCode text view. It keeps the caller's list by reference and reports the
 * list's current size as the item count, so the row count follows whatever the list holds when the
 * RecyclerView asks. Each ViewHolder looks up its views once, so binding does no view searches.
 */
package com.torreren.criticalpatients.Hr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.criticalpatients.Hr.Model.Model;
import com.torreren.criticalpatients.R;

import java.util.List;

public class DailyAttendanceAdapter extends RecyclerView.Adapter<DailyAttendanceAdapter.ViewHolder> {

    Context context;
    List<Model> arrayList;

    public DailyAttendanceAdapter(Context mcontext, List<Model> mlist) {
        context = mcontext;
        arrayList = mlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.daily_single_attendance_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // RecyclerView only binds positions below getItemCount, so get() stays in range as long as
        // the list is not changed without notifying the adapter.
        Model model = arrayList.get(position);
        holder.mCode.setText(model.getString());

    }

    @Override
    public int getItemCount() {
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
