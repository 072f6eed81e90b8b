/*
 * Looks up a patient's operation-theatre record by registration (UHID) number and opens its
 * details screen. The button handler checks that the number is non-empty, shows a progress dialog
 * and sends the number with Apikey through sendReg. When the reply has status "1", callback copies
 * the first entry's name, surgeon, surgery name, type and ot id, plus the entered number, into
 * extras for Ot_Patient_Details and finishes this screen. Status "0", any other status, a null
 * body or a network failure instead show a toast.
 */
package com.torreren.criticalpatients.Doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Doctor.Ot_Model;
import com.torreren.criticalpatients.R;

import retrofit2.Call;
import retrofit2.Response;

public class OtActivity extends AppCompatActivity implements View.OnClickListener {
    Button go_to_details;
    Common_data commonData;
    EditText uhid;
    Toolbar toolbar;
    /**
     * Public and static; sent as the first argument of sendReg.
     */
    public static String Apikey="1234";
    Ot_Model model;
    /**
     * Filled from the first entry of a status "1" reply just before being copied into the intent.
     */
    String name,surgeon_name,surgery_name,surgery_type,ot_id;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr);
        go_to_details=findViewById(R.id.go_to_details);
        commonData=new Common_data(this);
        uhid=findViewById(R.id.uhid);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        go_to_details.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog left showing by a pending lookup when the screen is destroyed.
        commonData.stopProgressDialog(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.go_to_details:
                // Only emptiness is checked, so whitespace alone is sent as a number.
                if(uhid.getText().toString().length()>0){
                    commonData.startProgressDialog(this);
                    commonData.service.sendReg(Apikey,uhid.getText().toString()).enqueue(callback);

                }
                else
                    Toast.makeText(this,"Enter Enter Reg. Number !",Toast.LENGTH_SHORT).show();
                break;
            default:
                    break;
        }
    }
    retrofit2.Callback<Ot_Model> callback=new retrofit2.Callback<Ot_Model>() {
        @Override
        public void onResponse(@NonNull Call<Ot_Model> call, @NonNull Response<Ot_Model> response) {
            // Dismissing first means the dialog is cleared on every path, including the early
            // return for a null body.
            commonData.stopProgressDialog(OtActivity.this);
            model=response.body();
            // Retrofit gives a null body for non-2xx responses, so those are reported as a wrong
            // number.
            if(model==null){
                Toast.makeText(OtActivity.this,"Please enter correct uhid number !",Toast.LENGTH_SHORT).show();
                return;
            }
            System.out.println("model"+ model.getMessage());
            System.out.println("model"+ model.getStatus());
            switch (model.getStatus()) {
                case "1":
                    // On status "1" the response list must hold at least one entry; only the first
                    // is read.
                    name = model.getResponse().get(0).getName();
                    surgeon_name = model.getResponse().get(0).getSurgeon_name();
                    surgery_name = model.getResponse().get(0).getSurgery_name();
                    surgery_type = model.getResponse().get(0).getSurgery_type();
                    ot_id = model.getResponse().get(0).getOt_id();

                    Intent intent = new Intent(OtActivity.this, Ot_Patient_Details.class);
                    intent.putExtra("name", name);
                    intent.putExtra("surgeon_name", surgeon_name);
                    intent.putExtra("surgery_name", surgery_name);
                    intent.putExtra("surgery_type", surgery_type);
                    intent.putExtra("ot_id", ot_id);
                    // The entered number is copied into the intent before the field is cleared
                    // below, so clearing does not change what is passed.
                    intent.putExtra("reg_no", uhid.getText().toString());
                    startActivity(intent);
                    OtActivity.this.finish();
                    uhid.getText().clear();
                    break;
                case "0":
                    commonData.stopProgressDialog(OtActivity.this);
                    Toast.makeText(OtActivity.this, "Please enter correct Registration number !", Toast.LENGTH_SHORT).show();
                    break;
                // Any status other than "1" or "0" is also treated as an invalid number.
                default:
                    commonData.stopProgressDialog(OtActivity.this);
                    Toast.makeText(OtActivity.this, "Please enter correct uhid number !", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onFailure(@NonNull Call<Ot_Model> call, @NonNull Throwable t) {
            // Network failures show the same message as a wrong number.
            commonData.stopProgressDialog(OtActivity.this);
            Toast.makeText(OtActivity.this,"Please enter correct uhid number !",Toast.LENGTH_SHORT).show();
        }
    };

}
