/*
 * Looks up a patient by the registration number typed in editText and shows the first match's
 * details. searchMe fills the detail views and keeps the match's UHID and registration id in uhids
 * and regId. The addMe button is shown only when the match has no doctor, agent or driver. Tapping
 * it opens Add_Referral_two with the stored uhid and regId, so a search must succeed first.
 */
package com.torreren.criticalpatients.Referral;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.referalmodels.AddReferalModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReferal extends AppCompatActivity {

    TextView admitDate,name,uhid,regNo,status,mReferal,mPay;
    CardView mFind,addMe;
    EditText editText;
    ProgressDialog pDialog;
    Common_data common_data;
    LinearLayout linearLayout;

    Toolbar toolbar;

    /**
     * Doctor, driver and agent names from the latest match; only their emptiness is used, to
     * decide whether addMe is shown.
     */
    String docName ="";
    String drivName ="";
    String agentName ="";

    /**
     * Set only by a search that returns at least one record; a later search with no record keeps
     * the earlier values.
     */
    String uhids ="";
    String regId ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_referal);
        toolbar=findViewById(R.id.toolbar);

        linearLayout=findViewById(R.id.linearLayout);

        common_data = new Common_data(this);
        pDialog=new ProgressDialog(this);

        name=findViewById(R.id.name);
        uhid=findViewById(R.id.uhid);
        regNo=findViewById(R.id.regNo);
        admitDate=findViewById(R.id.admitDate);
        status=findViewById(R.id.status);
        mReferal=findViewById(R.id.mReferal);
        mPay=findViewById(R.id.mPay);
        mFind=findViewById(R.id.mFind);
        addMe=findViewById(R.id.addMe);
        editText=findViewById(R.id.editText);


        // Only non-empty input starts a search; an empty field just shows a prompt.
        mFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editText.getText().toString().length()>0){
                    searchMe();
                }else{
                    Toast.makeText(AddReferal.this, "Enter Reg. Number !", Toast.LENGTH_SHORT).show();
                }                
            }
        });


        // Hidden until a search finds a record with no doctor, agent or driver.
        addMe.setVisibility(View.GONE);
        addMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AddReferal.this,Add_Referral_two.class);
                // Shows the UHID being passed, as a visual check before the next screen opens.
                Toast.makeText(AddReferal.this, ""+uhids, Toast.LENGTH_SHORT).show();

                intent.putExtra("uhid",uhids);
                intent.putExtra("regId",regId);

                startActivity(intent);
            }
        });



    }

    private void searchMe(){
        showDialog();
        common_data.service.searchMe(common_data.ApiKey,editText.getText().toString()).enqueue(new Callback<AddReferalModel>() {
            @Override
            public void onResponse(@NonNull Call<AddReferalModel> call, @NonNull Response<AddReferalModel> response) {
                AddReferalModel model=response.body();

                if(response.isSuccessful()){
                    // Only the first record of the response is used, even when several come back.
                    if(model.getResponse().size()>0){
                        System.out.println("uhid"+uhids);
                        uhids = model.getResponse().get(0).getUHID();

                        regId=  model.getResponse().get(0).getREG();
                        name.setText(model.getResponse().get(0).getName());
                        uhid.setText(model.getResponse().get(0).getUHID());
                        regNo.setText(model.getResponse().get(0).getREG());
                        admitDate.setText(model.getResponse().get(0).getAdmit_date());
                        status.setText(model.getResponse().get(0).getStatus());

                        docName =model.getResponse().get(0).getDoctor();
                        drivName =model.getResponse().get(0).getDriver();
                        agentName =model.getResponse().get(0).getAgent();

                        // Only offer adding a referral when no doctor, agent or driver is set yet
                        if(docName ==null || docName.length()==0){
                            if(agentName ==null || agentName.length()==0){
                                if(drivName ==null || drivName.length()==0){
                                    addMe.setVisibility(View.VISIBLE);
                                }else{
                                    addMe.setVisibility(View.GONE);
                                }
                            }else{
                                addMe.setVisibility(View.GONE);
                            }
                        }else{
                            addMe.setVisibility(View.GONE);
                        }
                        // Once shown, the details panel stays visible, so a later "No Record
                        // Found" leaves the previous patient's details on screen.
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    else{
                        Toast.makeText(AddReferal.this, "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(AddReferal.this, "No Record Found", Toast.LENGTH_SHORT).show();
                }
                // Both the success and error paths of onResponse end here, so the dialog closes
                // whatever the result.
                hideDialog();
            }

            @Override
            public void onFailure(@NonNull Call<AddReferalModel> call, @NonNull Throwable t) {
                hideDialog();
                // Shows the throwable's own message to the user.
                Toast.makeText(AddReferal.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the dialog only if hidden and makes it cancelable by the back key.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog so it does not outlive the activity's window.
        hideDialog();
        super.onDestroy();
    }
}
