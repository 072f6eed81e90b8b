/*
 * Drives a five-entry menu using the same main_adap row layout as main_adapter. Each position gets
 * its label from the matching Pojo, a fixed image and a click that opens a fixed screen. Positions
 * 0 to 4 open RajeevSirActivity, Patient, AdvocateBillDetails, TwentyFourPatientList and
 * RmoHomeDashBoard in that order, so pojoList must list the labels in the same order.
 */
package com.torreren.criticalpatients;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.FBH.activity.RmoHomeDashBoard;
import com.torreren.criticalpatients.PatientActivity.AdvocateBillDetails;
import com.torreren.criticalpatients.PatientActivity.Patient;
import com.torreren.criticalpatients.PatientActivity.TwentyFourPatientList;
import com.torreren.criticalpatients.pojo.RajeevSirActivity;

import java.util.List;

public class rajeevsir_adapter extends RecyclerView.Adapter<rajeevsir_adapter.ViewHolder> {
    private Context mContext;
    /**
     * Supplies only the labels; the screen and image for each row come from its position, not from
     * the Pojo.
     */
    private List<Pojo> pojoList;
    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    rajeevsir_adapter(List<Pojo> pojoList, Context context) {
        this.pojoList = pojoList;
        mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses main_adap, whose patient_count view this adapter never fills, so it keeps
        // whatever the layout defines.
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_adap,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getItemCount keeps positions within the list size, so this lookup stays in range.
        Pojo pojo = pojoList.get(position);
        // Rows past index 4 get no label, image or listener from this method.
        if(position == 0)
        {
            holder.patient_type.setText(pojo.getString());
            holder.image.setImageResource(R.drawable.new_patient2);
            holder.badge_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,RajeevSirActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
        else if(position == 1)
        {
            holder.patient_type.setText(pojo.getString());
            holder.image.setImageResource(R.drawable.critical_patient);
            holder.badge_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, Patient.class);
                    mContext.startActivity(intent);
                }
            });
        }
        else if(position == 2)
        {
            holder.patient_type.setText(pojo.getString());
            holder.image.setImageResource(R.drawable.advocate);
            holder.badge_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AdvocateBillDetails.class);
                    mContext.startActivity(intent);
                }
            });
        }
        else if(position == 3)
        {
            holder.patient_type.setText(pojo.getString());
            holder.image.setImageResource(R.drawable.hrs24patnt);
            holder.badge_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, TwentyFourPatientList.class);
                    mContext.startActivity(intent);
                }
            });
        }
        else if(position == 4)
        {
            holder.patient_type.setText(pojo.getString());
            holder.image.setImageResource(R.drawable.new_patient);
            holder.badge_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, RmoHomeDashBoard.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return pojoList.size();
    }
    /**
     * Same view lookups as main_adapter's holder; patient_count is looked up but never written
     * here.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout badge_layout;
        ImageView image;
        TextView patient_count,patient_type;

        ViewHolder(View view) {
            super(view);
            patient_count = view.findViewById(R.id.patient_count);
            patient_type  = view.findViewById(R.id.patient_type);
            badge_layout = view.findViewById(R.id.badge_layout);
            image = view.findViewById(R.id.patient_image);

        }
    }

}
