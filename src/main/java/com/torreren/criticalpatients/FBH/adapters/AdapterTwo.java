/*
 * Lists the first-floor wards from a Dashboard response, showing each ward's name and patient
 * total, and starts PatienDetailFrag for the tapped ward. The Floor1 list is taken from the
 * response in the constructor and is then used both to count rows and to bind them by position.
 * New rows slide in with the left animation. Tapping a row sends the ward number, total, ward name
 * and the user id saved in LoginPrefs to the detail screen as Intent extras.
 */
package com.torreren.criticalpatients.FBH.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.FBH.activity.PatienDetailFrag;
import com.torreren.criticalpatients.FBH.model.Dashboard;
import com.torreren.criticalpatients.R;

import java.util.List;

public class AdapterTwo extends RecyclerView.Adapter<AdapterTwo.MyViewholder> {
    private Context mContext;
    /**
     * Assigned only in the constructor; rows map one-to-one onto its entries by position.
     */
    private List<Dashboard.Response.Floor1>  FloorOneList;
    private SharedPreferences settings;
    SharedPreferences.Editor editor;


    class MyViewholder extends RecyclerView.ViewHolder {
        TextView mainName,Patient,NoOfPatient;
        LinearLayout mainLayout;;
        MyViewholder(View view) {
            super(view);
            mainName = view.findViewById(R.id.mainName);
            Patient= view.findViewById(R.id.Patient);
            NoOfPatient=view.findViewById(R.id.NoOfPatient);
            mainLayout= view.findViewById(R.id.mainLayout);
        }
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_adap_layout, parent, false);
        // Runs once per created holder, so only the first appearance of a view is animated.
        setAnimation(itemView);
        return new MyViewholder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewholder holder, int position) {
        // The final local is what the listener below closes over, so a tap always refers to this
        // bind's ward.
        final Dashboard.Response.Floor1 floorOneList = FloorOneList.get(position);
        holder.mainName.setText(floorOneList.getFirstFlorward());
        holder.NoOfPatient .setText(floorOneList.getFrstflrTotal());

        // Read again on every bind; the listener later pulls "user_id" from it when the row is
        // tapped.
        settings = mContext.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.apply();

        // Set anew on each bind so that a recycled holder does not open the ward it showed before.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, PatienDetailFrag.class);
                i.putExtra("ward_no", floorOneList.getWard_no());
                i.putExtra("total",floorOneList.getFrstflrTotal());
                i.putExtra("ward_name", floorOneList.getFirstFlorward());
                i.putExtra("uderid", settings.getString("user_id", "uderid"));
                mContext.startActivity(i);
            }
        });

    }
    @Override
    public int getItemCount() {
        // Row count follows the list captured at construction; later changes to the Dashboard are
        // not seen unless the list object itself changes.
        return FloorOneList.size();
    }

    /**
     * Throws if the Dashboard or its response is null, because both are dereferenced immediately.
     */
    public AdapterTwo(Context context, Dashboard getFloorOneList) {
        this.mContext = context;

       this.FloorOneList = getFloorOneList.getResponse().getFloor1();
    }
    private void setAnimation(View viewToAnimate) {

        // Uses the stored Context, so it needs the constructor to have run first, which the
        // adapter lifecycle guarantees.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.left);
         viewToAnimate.startAnimation(animation);

    }
}
