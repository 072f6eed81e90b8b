/*
 * Lists the patients of one ward and opens MainDash for the tapped patient. onCreate reads
 * ward_name, total, ward_no and uderid from the Intent, prepares the list and a progress dialog,
 * and calls getServiceResponseData, which queries the backend through Retrofit. The callback
 * either attaches a PatientDetailAdapter built from the response or shows a toast. A null body,
 * status 1, status 0 and a network failure each hide the dialog. Tapping a row starts MainDash
 * with that patient's uhid, ipd, name and shift, plus this screen's user id.
 */
package com.torreren.criticalpatients.FBH.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.FBH.model.NursingDetail;
import com.torreren.criticalpatients.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PatienDetailFrag extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patien_frag_layout);
       common_data = new Common_data(this);
        toolbar = findViewById(R.id.toolbar);
        // The title joins the ward name and total with two spaces; a missing extra appears as the
        // text null.
        toolbar.setTitle(getIntent().getStringExtra("ward_name")+"  "+getIntent().getStringExtra("total"));

        System.out.println("ubercab"+getIntent().getStringExtra("total"));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
       PatientDetailRv = findViewById(R.id.PatientDetailRv) ;
        // Fixed size lets RecyclerView skip resizing itself when the adapter's contents change.
        PatientDetailRv.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        PatientDetailRv.setLayoutManager(layoutManager);
        PatientDetailRv.setItemAnimator(new DefaultItemAnimator());
         ward_no =  getIntent().getStringExtra("ward_no");
         userId =  getIntent().getStringExtra("uderid");
        pDialog = new ProgressDialog(PatienDetailFrag.this);
        // This is made non-cancelable here, but showDialog sets it cancelable again right after
        // showing it, so Back can dismiss it while the request runs.
        pDialog.setCancelable(false);
        showDialog();
        System.out.println("wardno="+ward_no);
        getServiceResponseData(ward_no);
    }

    RecyclerView PatientDetailRv;
    Common_data common_data;
    ProgressDialog pDialog;
    /**
     * enqueue returns at once, and the callback runs later on Retrofit's callback executor, which
     * on Android is the main thread, so it can touch views.
     */
    private void getServiceResponseData(String PID) {
        APIService service = common_data.service;
        // The first argument is a fixed string and the second is the ward number taken from the
        // Intent.
        Call<NursingDetail> patientList = service.getNursingStation("1234",PID);
        System.out.println("ward"+PID);
        patientList.enqueue(new retrofit2.Callback<NursingDetail>() {
            @Override
            public void onResponse(@NonNull Call<NursingDetail> call, @NonNull Response<NursingDetail> response) {
                System.out.println("responjhmngngj"+String.valueOf(response.body()));
                NursingDetail nursingDetails=response.body();
                // A missing body, such as for a non-2xx response, shows the HTTP status message
                // instead.
                if (nursingDetails == null) {
                    Toast.makeText(PatienDetailFrag.this, response.message(), Toast.LENGTH_SHORT).show();
                    hideDialog();
                    return;
                }
                // Status is compared as a string; "1" attaches a new adapter built from the
                // response list.
                if(nursingDetails.getStatus().equals("1")){
                    adapter=new PatientDetailAdapter(PatienDetailFrag.this,nursingDetails);
                    PatientDetailRv.setAdapter(adapter);
                    hideDialog();
                }
                else{
                    if (nursingDetails.getStatus().equals("0")) {
                        Toast.makeText(PatienDetailFrag.this, nursingDetails.getMessage(), Toast.LENGTH_SHORT).show();
                        hideDialog();
                    }}
            }
            @Override
            public void onFailure(@NonNull Call<NursingDetail> call, @NonNull Throwable t) {
                Toast.makeText(PatienDetailFrag.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hideDialog();
            }
        });

    }

    /**
     * ward_no and userId come from the Intent, while shift is set during binding.
     */
    String ward_no,userId,shift;
    /**
     * Shows the dialog only if it is not already showing, so repeated calls do not stack, and
     * leaves it cancelable.
     */
    private void showDialog(){
        if (!pDialog.isShowing()){
            pDialog.show();
        }
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing()){
            pDialog.dismiss();

        }}

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog still up, for example when the screen
        // closes mid-request, from outliving its window.
        hideDialog();
        super.onDestroy();
    }
    private PatientDetailAdapter adapter;
        /**
         * An inner adapter over the response's patient list, so row taps can use the activity's
         * userId and startActivity.
         */
        private class PatientDetailAdapter extends RecyclerView.Adapter<MyViewHolder> {
            protected Context mContext;
            private List<NursingDetail.Response> nursingStationList;

            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.patient_details, parent, false);

                return new MyViewHolder(itemView);
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                // The row's patient is captured as final so the tap handler opens the patient
                // bound here.
                final NursingDetail.Response nursingDetail = nursingStationList.get(position);
                holder.Patient.setText(nursingDetail.getName());
                // UHID and IPD get text prefixes, so an admit UHID of 123 shows as UHID-123 with a
                // trailing space; the bed number is shown raw.
                holder.uhid.setText("UHID-"+nursingDetail.getAdmitUhid()+" ");
                holder.ipd.setText("IPD-"+nursingDetail.getIpdid());
                holder.bedNumber.setText(nursingDetail.getAdmitBed());
                // Each bind overwrites the activity-wide shift, so it holds whichever row was
                // bound last, while taps read the shift from their own row.
                shift = nursingDetail.getShift();
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PatienDetailFrag.this,MainDash.class);
                        intent.putExtra("uhid",nursingDetail.getAdmitUhid());
                        intent.putExtra("ipd",nursingDetail.getIpdid());
                        intent.putExtra("pname",nursingDetail.getName());
                        intent.putExtra("uderid",userId);
                        intent.putExtra("shift",nursingDetail.getShift());
                        System.out.println("shift ="+nursingDetail.getShift());
                        // This activity is not finished, so Back from MainDash returns to the ward
                        // list.
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The response list must be non-null, since size is called on it.
                return nursingStationList.size();
            }

            PatientDetailAdapter(Context context, NursingDetail nursingDetails) {
                mContext = context;
                nursingStationList = nursingDetails.getResponse();
            }
        }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Patient,uhid,ipd,shiftChange,discharge,bedNumber;
        CardView cardView;
        MyViewHolder(View view) {
            super(view);
            Patient = view.findViewById(R.id.Patient);
            uhid = view.findViewById(R.id.uhid);
            ipd = view.findViewById(R.id.ipd);
            shiftChange = view.findViewById(R.id.shiftChange);
            discharge = view.findViewById(R.id.discharge);
            bedNumber = view.findViewById(R.id.bedNumber);
            cardView = view.findViewById(R.id.cardId);

        }
    }
}
