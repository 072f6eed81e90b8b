/*
 * Two-step casualty report screen. First, the typed registration number is looked up through
 * casulti_patient, and a found record fills the detail panel and sets casu_id and reg. Second, a
 * picked image is copied into app storage by Detail_Activity.saveFile, and the copy's path is
 * kept. Upload runs only when both casu_id and path are set. A not-found reply clears casu_id and
 * hides the panel.
 */
package com.torreren.criticalpatients.Doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Doctor.utills.Casulty_Model;
import com.torreren.criticalpatients.R;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Looks up a casualty patient by registration number and uploads a report picked from the gallery
 * for that patient.
 */
public class CasultuRegActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    EditText reg_no;
    Button go_to_details, choose_file, upload;
    LinearLayout detailLayout;
    TextView name, uhid, regNo, age, gender, file_name;
    Common_data commonData;
    /**
     * A fixed key, passed as the first argument of the look-up call.
     */
    public static String Apikey = "1234";
    /**
     * The request code that onActivityResult matches to recognise the gallery result.
     */
    static int PICK_IMAGE = 1;
    Casulty_Model model;
    /**
     * Set from the found record and sent with the upload as prefer_id and prefer_regid.
     */
    String casu_id = "", reg = "";
    /**
     * Absolute path of the copied image. It stays empty until a pick has been copied, which keeps
     * Upload blocked.
     */
    String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casultu_reg);
        commonData = new Common_data(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Casualty Report");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        reg_no = findViewById(R.id.reg_no);
        go_to_details = findViewById(R.id.go_to_details);
        detailLayout = findViewById(R.id.detailLayout);
        name = findViewById(R.id.name);
        uhid = findViewById(R.id.uhid);
        regNo = findViewById(R.id.regNo);
        age = findViewById(R.id.age);
        gender = findViewById(R.id.gender);
        file_name = findViewById(R.id.file_name);
        choose_file = findViewById(R.id.choose_file);
        upload = findViewById(R.id.upload);
        go_to_details.setOnClickListener(this);
        choose_file.setOnClickListener(this);
        upload.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog left open if the screen closes during a request, before the window
        // goes away.
        commonData.stopProgressDialog(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_to_details:
                // Only an empty field is refused; spaces or a wrong number still go to the server,
                // and its reply decides.
                if (reg_no.getText().toString().length() > 0) {
                    commonData.startProgressDialog(this);
                    commonData.service.casulti_patient(Apikey, reg_no.getText().toString()).enqueue(callback);
                } else
                    Toast.makeText(this, "Enter Reg. Number !", Toast.LENGTH_SHORT).show();
                break;
            case R.id.choose_file:
                opengallery();
                break;
            case R.id.upload:
                if (Common_data.isEmptyString(casu_id)) {
                    Toast.makeText(this, "Search the patient first !", Toast.LENGTH_SHORT).show();
                } else if (path.length() == 0) {
                    Toast.makeText(this, "Please Select Image * !", Toast.LENGTH_SHORT).show();
                } else {
                    // The helper dismisses this dialog when the server answers.
                    commonData.startProgressDialog(this);
                    // casu_id and reg come from the last successful look-up, not from the text
                    // field now. Editing the field after searching therefore does not change what
                    // is uploaded.
                    commonData.commonImagecasualtyonly(casu_id, "upload_casualty_report", path, reg, "", "");
                }
                break;
        }
    }

    retrofit2.Callback<Casulty_Model> callback = new retrofit2.Callback<Casulty_Model>() {
        @Override
        public void onResponse(@NonNull Call<Casulty_Model> call, @NonNull Response<Casulty_Model> response) {
            // Dismissed first, so the dialog closes on every reply, found or not.
            commonData.stopProgressDialog(CasultuRegActivity.this);
            model = response.body();
            // These four checks guard the get(0) below. A null body (as Retrofit gives for a
            // non-2xx reply), a status other than "1", a missing list or an empty list all fall to
            // the else branch.
            if (model != null && "1".equals(model.getStatus()) && model.getResponse() != null
                    && model.getResponse().size() > 0) {
                Casulty_Model.Response patient = model.getResponse().get(0);
                casu_id = patient.getCasu_id();
                // reg is read from the field when the reply arrives. It matches what was searched
                // unless the text changed while the request was running.
                reg = reg_no.getText().toString();
                name.setText(patient.getPatient_name());
                uhid.setText(patient.getCasu_uhid());
                regNo.setText(reg);
                age.setText(patient.getPatient_age());
                gender.setText(patient.getPatient_gender());
                detailLayout.setVisibility(View.VISIBLE);
            } else {
                // Clearing casu_id makes Upload refuse until a new search succeeds, even if an
                // earlier patient had been found.
                casu_id = "";
                detailLayout.setVisibility(View.GONE);
                Toast.makeText(CasultuRegActivity.this, "Please enter correct Registration number !", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<Casulty_Model> call, @NonNull Throwable t) {
            commonData.stopProgressDialog(CasultuRegActivity.this);
            // Unlike a not-found reply, a network failure leaves casu_id and the panel as they
            // were, so a patient found earlier can still be uploaded.
            Toast.makeText(CasultuRegActivity.this, "Please enter correct Registration number !", Toast.LENGTH_SHORT).show();
        }
    };

    private void opengallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null Uri leaves path and the shown file name unchanged.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                path = Detail_Activity.saveFile(this, data.getData());
                file_name.setText(new File(path).getName());
            } catch (IOException e) {
                // On a copy error, path keeps its previous value, which may be an earlier pick.
                Log.e("No file", e.toString());
            }
        }
    }
}
