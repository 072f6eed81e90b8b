/*
 * Binds each TestModel.Response row to a bill-details card and lets the user approve it.
 * onBindViewHolder fills the text fields and sets the button grey and disabled for approved rows,
 * or orange and enabled otherwise. It then hooks the button to approveMe. approveMe posts through
 * the Common_data service and, on success, records the row in approvedRows, so later binds of
 * recycled holders still show it as approved.
 */
package com.torreren.criticalpatients.PatientActivity;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {
    protected List<TestModel.Response>arrayList;
    protected Context context;
    protected Common_data common_data;
    // Rows whose approval request succeeded while this adapter was showing them.
    private final Set<TestModel.Response> approvedRows = new HashSet<>();
TestAdapter(TestModel orderData, Context context) {
        // The model's list is kept by reference, not copied. It must be non-null, since size() and
        // get() are called on it.
        this.arrayList=orderData.getResponse();
        this.context=context;

}

@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.single_advocate_bill_details,parent,false);
        return new ViewHolder(view);
        }
@Override
public long getItemId(int position) {
        return arrayList.size();
        }

@Override
public void onBindViewHolder(ViewHolder holder, final int position) {
         final TestModel.Response model = arrayList.get(position);
        // This is recreated on every bind and kept in the field that approveMe reads. A button
        // only gets its listener after this line, so the field is set before any click.
        common_data=new Common_data(context);

        // The uhid view shows the row's id field.
        holder.uhid.setText(model.getId());
        holder.patientName.setText(model.getPatient_name());
        holder.entryDate.setText(model.getAdvo_entrydt());
        holder.regNo.setText(model.getAdvo_reg());
        holder.projected.setText(model.getAdvo_projected());
        // A null or empty name is cleared explicitly, so a recycled holder does not keep the
        // previous row's advocate.
        if (model.getAdv_name() != null&&model.getAdv_name().length()>0) {
            holder.advocateName.setText(model.getAdv_name());
        }else {
            holder.advocateName.setText("");
        }
        holder.advanceBalance.setText(model.getPbill_balance());
        holder.packages.setText(model.getAdvo_genbill());
        holder.diffAmount.setText(model.getAdvo_incramt());

        // Only the exact string "1", or a successful approval from this adapter, counts as
        // approved. advo_appro must be non-null, because equals is called on it.
        if (model.getAdvo_appro().equals("1") || approvedRows.contains(model)){
            holder.approveMe.setText("Approved");
            holder.approveMe.setEnabled(false);
            System.out.println("already approved");
            holder.approveMe.setBackgroundColor(Color.parseColor("#d9d9d9"));
        }else {
            holder.approveMe.setText("Approve");
            holder.approveMe.setEnabled(true);
            holder.approveMe.setBackgroundColor(Color.parseColor("#ff5722"));
        }

        // Rebinding replaces the listener, so a click acts on the row the holder was last bound
        // to.
        holder.approveMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                approveMe(model,holder);

            }
        });


    }

    /**
     * Sends the row's advo_id, not its id. On success the row is remembered as approved, and the
     * holder is updated only if it still shows that row.
     */
    private void approveMe(TestModel.Response model, ViewHolder holder) {
        APIService apiService=common_data.service;
        Call<ResponseBody>call=apiService.approve_advocate_amt("1234",model.getAdvo_id());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()){
                    Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                    // Response defines no equals or hashCode, so the set matches only the same
                    // instance. Rows from a fresh fetch are not found in it.
                    approvedRows.add(model);
                    // The holder may be recycled while the request runs. Say row 3 is approved
                    // after scrolling has rebound this holder to position 12. Then
                    // arrayList.get(12) is a different object, so the button is left alone, and
                    // row 3 shows Approved from approvedRows on its next bind.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && arrayList.get(pos) == model) {
                        holder.approveMe.setText("Approved");
                        holder.approveMe.setEnabled(false);
                        holder.approveMe.setBackground(context.getResources().getDrawable(R.drawable.approved));
                    }

                }else {
                    Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A failure with a null message shows the text "null".
                Toast.makeText(context, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
public int getItemCount() {
        System.out.println("sixeoflist"+arrayList.size());
        return arrayList.size();
        }


public class ViewHolder extends RecyclerView.ViewHolder {
    TextView patientName,regNo,uhid,projected,advanceBalance,diffAmount,advocateName,packages,entryDate;
    Button approveMe;

    /**
     * Views are looked up once per holder, so binding only sets values.
     */
    public ViewHolder(View itemView) {
        super(itemView);
        uhid=itemView.findViewById(R.id.uhid);
        patientName=itemView.findViewById(R.id.patientName);
        regNo=itemView.findViewById(R.id.regNo);
        advocateName=itemView.findViewById(R.id.advocateName);
        packages=itemView.findViewById(R.id.packages);
        projected=itemView.findViewById(R.id.projected);
        advanceBalance=itemView.findViewById(R.id.advanceBalance);
        entryDate=itemView.findViewById(R.id.entryDate);
        diffAmount=itemView.findViewById(R.id.diffAmount);
        approveMe=itemView.findViewById(R.id.approveMe);
    }
}
}
