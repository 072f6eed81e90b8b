/*
 * Fills a RecyclerView with the ground-floor wards from a Dashboard response, each row showing the
 * ward name and patient total, and opens PatienDetailFrag for a tapped ward. The GroundFloor list
 * is read out of the response once, in the constructor, and backs both getItemCount and
 * onBindViewHolder. Every freshly created row plays the left slide-in animation. A tap builds an
 * Intent carrying the ward number, total, ward name and the user id from LoginPrefs, writes those
 * values to standard output, and starts the detail screen.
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

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Holds the ground-floor entries; a position from RecyclerView indexes it directly.
     */
    private List<Dashboard.Response.GroundFloor> getDashBord;

    /**
     * Package-visible and rebound on every bind; the click listeners read the user id from it at
     * tap time.
     */
    SharedPreferences settings;
    SharedPreferences.Editor editor;


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mainName, Patient, NoOfPatient;
        LinearLayout mainLayout;;

        MyViewHolder(View view) {
            super(view);
            mainName = view.findViewById(R.id.mainName);
            Patient = view.findViewById(R.id.Patient);
            NoOfPatient = view.findViewById(R.id.NoOfPatient);
            mainLayout= view.findViewById(R.id.mainLayout);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_adap_layout, parent, false);
        // Animating at creation rather than at bind means a scrolled-back row that reuses a holder
        // appears without animation.
        setAnimation(itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Captured as final so a later tap opens the ward bound here, even if the holder has since
        // been reused.
        final Dashboard.Response.GroundFloor response = getDashBord.get(position);
        holder.mainName.setText(response.getGroundWard());
        holder.NoOfPatient.setText(response.getGfolrepTotal());

        // All binds open the same private "LoginPrefs" file, so reassigning the field does not
        // change which values the listeners read.
        settings = mContext.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.apply();

        // Replaced on each bind so the extras always match the ward the row currently displays.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mContext, PatienDetailFrag.class);
                i.putExtra("ward_no", response.getWard_no());
                i.putExtra("total",response.getGfolrepTotal());
                i.putExtra("ward_name", response.getGroundWard());
                // When no "user_id" is saved, the literal "uderid" is passed on.
                i.putExtra("uderid", settings.getString("user_id", "uderid"));
                // Logs the ward number, the total and the ward name right before the screen
                // starts; the total and name are printed with no separator.
                System.out.println("olacab"+ response.getWard_no()+"     ola   "+ response.getGfolrepTotal()+ response.getGroundWard());
                mContext.startActivity(i);

            }
        });

    }


    @Override
    public int getItemCount() {
        // The number of rows equals the size of the list captured in the constructor.
        return getDashBord.size();
    }

    /**
     * Dereferences getData and its response at once, so either being null fails here.
     */
    public MainAdapter(Context context, Dashboard getData) {
        this.mContext = context;
        this.getDashBord = getData.getResponse().getGroundFloor();
    }

    private void setAnimation(View viewToAnimate) {
        // The left animation is loaded with the adapter's Context and started on the new item
        // view.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.left);
         viewToAnimate.startAnimation(animation);

    }
}
