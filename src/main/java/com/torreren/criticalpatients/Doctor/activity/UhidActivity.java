/*
 * Looks up a patient by UHID. The button sends the typed number with Apikey through
 * commonData.service.sendUhid, and the callback field handles the reply. On status "1" it copies
 * the first record's fields into intent extras, opens Detail_Activity and closes itself. A null
 * body, any other status or a network failure each show the same "enter correct uhid" message. The
 * progress dialog opened on click is stopped in the callback and again in onDestroy in case the
 * screen closes first.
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
import com.torreren.criticalpatients.Doctor.Pjo_Model.Model;
import com.torreren.criticalpatients.R;

import retrofit2.Call;
import retrofit2.Response;

public class UhidActivity extends AppCompatActivity implements View.OnClickListener {
    Button go_to_details;
    Common_data commonData;
    EditText uhid;
    Toolbar toolbar;
    public static String Apikey = "1234";
    Model model;
    /**
     * Filled from the first record of a successful reply just before being put into the intent.
     */
    String name, contact_no, patient_age, patient_reg_from, address, consultant;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uhid);

        go_to_details = findViewById(R.id.go_to_details);
        commonData = new Common_data(UhidActivity.this);
        uhid = findViewById(R.id.uhid);
        toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        go_to_details.setOnClickListener(this);


    }

    @Override
    protected void onDestroy() {
        // Stops the dialog of a lookup still pending when the screen closes.
        commonData.stopProgressDialog(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.go_to_details) {
            // Only emptiness is checked here; whether the number exists is decided by the server
            // reply.
            if (uhid.getText().toString().length() > 0) {
                commonData.startProgressDialog(UhidActivity.this);
                commonData.service.sendUhid(Apikey, uhid.getText().toString()).enqueue(callback);
            } else {
                Toast.makeText(this, "Enter Correct UHID Number !", Toast.LENGTH_SHORT).show();
            }
        }
    }

    retrofit2.Callback<Model> callback = new retrofit2.Callback<Model>() {
        @Override
        public void onResponse(@NonNull Call<Model> call, @NonNull Response<Model> response) {
            commonData.stopProgressDialog(UhidActivity.this);
            model = response.body();
            if (model == null) {
                Toast.makeText(UhidActivity.this, "Please enter correct uhid number !", Toast.LENGTH_SHORT).show();
                return;
            }
            // Status "0" and any other value are handled alike: the dialog is stopped and the user
            // is asked for a correct number.
            switch (model.getStatus()) {

                case "1":
                    // Only the first record is read, so a status "1" reply must carry at least
                    // one.
                    name = model.getResponse().get(0).getName();
                    contact_no = model.getResponse().get(0).getContact_no();
                    patient_age = model.getResponse().get(0).getPatient_age();
                    patient_reg_from = model.getResponse().get(0).getPatient_reg_from();
                    address = model.getResponse().get(0).getAddress();
                    consultant = model.getResponse().get(0).getConsultant();
                    Intent intent = new Intent(UhidActivity.this, Detail_Activity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("contact_no", contact_no);
                    intent.putExtra("patient_age", patient_age);
                    intent.putExtra("patient_reg_from", patient_reg_from);
                    intent.putExtra("address", address);
                    intent.putExtra("consultant", consultant);
                    // The UHID sent on comes from the input field, not from the reply.
                    intent.putExtra("uhid", uhid.getText().toString());
                    startActivity(intent);
                    finish();
                    uhid.getText().clear();
                    break;

                case "0":
                    commonData.stopProgressDialog(UhidActivity.this);
                    Toast.makeText(UhidActivity.this, "Please enter correct uhid number !", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    commonData.stopProgressDialog(UhidActivity.this);
                    Toast.makeText(UhidActivity.this, "Please enter correct uhid number !", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<Model> call, @NonNull Throwable t) {
            // A network failure shows the same message as an unknown UHID.
            commonData.stopProgressDialog(UhidActivity.this);
            Toast.makeText(UhidActivity.this, "Please enter correct uhid number !", Toast.LENGTH_SHORT).show();
        }
    };
}
