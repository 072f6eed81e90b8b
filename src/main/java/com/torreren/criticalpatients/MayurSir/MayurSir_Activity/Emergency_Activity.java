/*
 * Sends a code typed into a reused layout to the server and reports the outcome with toasts.
 * onCreate relabels the layout's button and field, wires the back arrow, and makes the activity
 * its own click listener. A button click with non-empty text shows a progress dialog and enqueues
 * sendReg, and the shared callback dismisses the dialog and reads the returned status. A status of
 * "1" clears the field for the next code, while a missing body, any other status or a network
 * failure shows an error toast.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Activity;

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

public class Emergency_Activity extends AppCompatActivity implements View.OnClickListener {
   Button go_to_details;
   Common_data commonData;
   EditText uhid;
    Ot_Model model;
    Toolbar toolbar;
    String ot_id ;
    String patient_reg_from;
    String surgery_type ;
    String surgery_name ;
    String name ;
    public  static String Apikey ="API_KEY_PLACEHOLDER";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with another screen, so the button text and field hint are
        // overwritten just below to suit this one.
        setContentView(R.layout.activity_hr);

        go_to_details = findViewById(R.id.go_to_details);
        go_to_details.setText("Send");
        commonData = new Common_data(this);
        uhid = findViewById(R.id.uhid);
        uhid.setHint("Enter Code");


        toolbar = findViewById(R.id.toolbar);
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
        // This dismisses the dialog if the screen closes while a request is still pending, since
        // the callback would otherwise be the only thing that dismisses it.
        commonData.stopProgressDialog(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.go_to_details:

                // Only emptiness is checked, so a single space has length 1, passes, and is sent
                // as the code.
                if (uhid.getText().toString().length() > 0 ) {
                    commonData.startProgressDialog(Emergency_Activity.this);
                    commonData.service.sendReg(uhid.getText().toString()).enqueue(callback);
                } else
                    {
                        Toast.makeText(Emergency_Activity.this , "Please Enter Number !" , Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }
    retrofit2.Callback<Ot_Model> callback = new retrofit2.Callback<Ot_Model>() {
        @Override
        public void onResponse(@NonNull Call<Ot_Model> call, @NonNull Response<Ot_Model> response) {
            commonData.stopProgressDialog(Emergency_Activity.this);
            model = response.body();
            // A null body, which Retrofit gives for a non-2xx response, is treated the same as a
            // wrong code.
            if (model == null) {
                Toast.makeText(Emergency_Activity.this, "Please enter correct  number !", Toast.LENGTH_SHORT).show();
                return;
            }
            System.out.println("model" + model.getMessage());
            System.out.println("model" + model.getStatus());
            switch (model.getStatus()) {
                case "1":
                    // The field is cleared only on status "1", so a rejected code stays in place
                    // to be corrected and sent again.
                    uhid.getText().clear();
                    Toast.makeText(Emergency_Activity.this, "Done  !", Toast.LENGTH_SHORT).show();
                    break;
                case "0":
                    commonData.stopProgressDialog(Emergency_Activity.this);
                    Toast.makeText(Emergency_Activity.this, "Please enter carrect  number !", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    commonData.stopProgressDialog(Emergency_Activity.this);
                    Toast.makeText(Emergency_Activity.this, "Please enter correct  number !", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<Ot_Model> call, @NonNull Throwable t) {
            // Network and conversion failures land here and get the same wrong-number message as a
            // rejected code.
            commonData.stopProgressDialog(Emergency_Activity.this);
            Toast.makeText(Emergency_Activity.this, "Please enter correct uhid number !", Toast.LENGTH_SHORT).show();
        }
    };

}
