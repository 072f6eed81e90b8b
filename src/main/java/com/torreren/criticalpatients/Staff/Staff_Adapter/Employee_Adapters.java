/*
 * Feeds a RecyclerView one row per Pojo in the list. Each row is inflated from R.layout.single,
 * with the Pojo's string as its title and an icon picked by row index from a fixed array.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its three views once.
 * onBindViewHolder fills those views and sets a click handler keyed on the row's position. Tapping
 * row 0 shows a toast and then opens EmployeeAttendancePunch through nextClass; tapping row 1 only
 * shows the toast.
 */
package com.torreren.criticalpatients.Staff.Staff_Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.activity.EmployeeAttendancePunch;

import java.util.List;

public class Employee_Adapters extends RecyclerView.Adapter<Employee_Adapters.ViewHolder> {
    private  Intent intent;
    public Context context;
    /**
     * Icons are indexed by row; with six entries the list must hold at most six items, or binding
     * position 6 throws ArrayIndexOutOfBoundsException.
     */
    private int covers[] = {R.drawable.voucher_img_icon, R.drawable.issue_letter,R.drawable.voucher_img_icon,R.drawable.voucher_img_icon,R.drawable.issue_letter,R.drawable.doc};

    /**
     * Kept by reference, not copied; changes to the caller's list need a notify call on this
     * adapter before they appear.
     */
    private List<Pojo> arrayList;
    public Employee_Adapters(List<Pojo> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }
    @Override
    public Employee_Adapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Employee_Adapters.ViewHolder holder, final int position) {
        // Position captured at bind time; the click branches test this stored value, while
        // nextClass receives the position read again at click time.
        final int mPosition = holder.getAdapterPosition();
        holder.title.setText(arrayList.get(holder.getAdapterPosition()).getString());
        holder.thumbnail.setImageResource(covers[holder.getAdapterPosition()]);
        holder.dashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPosition==0) {
                    Toast.makeText(context,"Update soon",Toast.LENGTH_SHORT).show();
                    nextClass(EmployeeAttendancePunch.class, holder.getAdapterPosition());
                } else  if (mPosition==1) {
                    Toast.makeText(context, "Update soon", Toast.LENGTH_SHORT).show();
                } else {
                    // Rows from 2 on reach this switch, and its cases hold no code, so a tap on
                    // those rows does nothing.
                    switch (mPosition) {
                        case 0: {



                        } break;
                        case 1:{

                        }break;
                        case 2:{

                        }break;
                        case 3:{

                        }break;
                        case 4:{

                        }break;
                        case 5:{

                        }break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the list, not from covers.
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout dashlayout;
        public TextView title;
        ImageView thumbnail;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.bl);
            dashlayout = view.findViewById(R.id.dashboardLinear);
            thumbnail = view.findViewById(R.id.icons);
        }
    }
    /**
     * Builds a fresh Intent for the given activity class and keeps it in the intent field. It
     * passes the row index as the "posi" extra, so for the single caller, row 0, the extra is 0
     * unless the row has moved since binding.
     */
    private void nextClass(Class clzz, int posi) {
        intent = new Intent(context, clzz);
        intent.putExtra("posi", posi);
        context.startActivity(intent);
    }
}
