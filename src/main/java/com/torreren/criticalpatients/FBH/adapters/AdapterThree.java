/*
 * Shows each second-floor ward from a Dashboard response as a row with the ward name and its
 * patient total, and opens the patient detail screen when a row is tapped. The constructor pulls
 * the Floor2 list out of the response once, and both the row count and binding index into that
 * same list. Each newly created row plays the left slide-in animation. On a tap, the ward number,
 * total, ward name and stored user id are put into an Intent as extras, and PatienDetailFrag is
 * started from the adapter's Context.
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

public class AdapterThree extends RecyclerView.Adapter<AdapterThree.MyViewHolder> {
    private Context mContext;
    /**
     * Set once in the constructor; its size gives the row count and each adapter position indexes
     * it directly.
     */
    private List<Dashboard.Response.Floor2> getFloorTwoList;
    /**
     * Reassigned on every bind and read later by the click listeners to look up the user id at tap
     * time.
     */
    private SharedPreferences settings;
    SharedPreferences.Editor editor;


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mainName, Patient, NoOfPatient;
        LinearLayout mainLayout;

        MyViewHolder(View view) {
            super(view);
            mainName = view.findViewById(R.id.mainName);
            Patient = view.findViewById(R.id.Patient);
            NoOfPatient = view.findViewById(R.id.NoOfPatient);
            mainLayout = view.findViewById(R.id.mainLayout);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_adap_layout, parent, false);
        // The animation runs when a holder is created, not when it is bound, so recycled rows do
        // not replay it.
        setAnimation(itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Kept final so the click listener captures the item bound at this position, not whatever
        // the holder shows after it is recycled.
        final Dashboard.Response.Floor2 floor2List = getFloorTwoList.get(position);
        holder.mainName.setText(floor2List.getSecndFlorward());
        holder.NoOfPatient.setText(floor2List.getSecndTotal());

        // Every bind loads the same private "LoginPrefs" file, so the shared field always points
        // at that file when a listener reads it.
        settings = mContext.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.apply();


        // Each bind replaces the previous listener, which keeps the extras in step with the item
        // the row currently shows.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mContext, PatienDetailFrag.class);
                i.putExtra("ward_no", floor2List.getWard_no());
                i.putExtra("total",floor2List.getSecndTotal());
                i.putExtra("ward_name", floor2List.getSecndFlorward());
                // If no "user_id" has been stored, the literal "uderid" is sent as the value.
                i.putExtra("uderid", settings.getString("user_id", "uderid"));
                mContext.startActivity(i);
            }
        });

    }


    @Override
    public int getItemCount() {
        return getFloorTwoList.size();
    }

    /**
     * getResponse() is dereferenced directly, so a null Dashboard or a null response throws here
     * rather than during binding.
     */
    public AdapterThree(Context context, Dashboard getGroundFloorList) {
        this.mContext = context;
        this.getFloorTwoList = getGroundFloorList.getResponse().getFloor2();
    }

    private void setAnimation(View viewToAnimate) {
        // Loaded with the adapter's Context rather than the parent's; all three floor adapters use
        // the same R.anim.left resource.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.left);
         viewToAnimate.startAnimation(animation);
    }
}
