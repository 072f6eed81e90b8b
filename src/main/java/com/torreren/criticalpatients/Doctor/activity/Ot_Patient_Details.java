/*
 * OT report upload screen. Everything shown comes from OtActivity's Intent extras, and reg_no,
 * ot_id and surgery_type are also kept for the upload. A picked image is copied to app storage
 * through Detail_Activity.saveFile. Upload then sends that copy with the kept values and
 * MainActivity.user_id.
 */
package com.torreren.criticalpatients.Doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;

import java.io.File;
import java.io.IOException;

/**
 * Shows the OT record that OtActivity found and uploads a report picked from the gallery for it,
 * sent with the registration number, the OT id, the surgery type and the user id.
 */
public class Ot_Patient_Details extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView name, reg_no, surgeon_name, surgery_name, surgery_type, file_name;
    Button choose_file, upload;
    Common_data commonData;
    static int PICK_IMAGE = 1;
    /**
     * Read once in onCreate. Any extra that is missing stays null and is passed to the upload as
     * null.
     */
    String regNo = "", otId = "", surgeryType = "";
    /**
     * Empty until a pick has been copied; Upload checks only this value, not the Intent values.
     */
    String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ot_patient_details);
        commonData = new Common_data(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("OT Patient Details");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        name = findViewById(R.id.name);
        reg_no = findViewById(R.id.reg_no);
        surgeon_name = findViewById(R.id.surgeon_name);
        surgery_name = findViewById(R.id.surgery_name);
        surgery_type = findViewById(R.id.surgery_type);
        file_name = findViewById(R.id.file_name);
        choose_file = findViewById(R.id.choose_file);
        upload = findViewById(R.id.upload);

        Intent intent = getIntent();
        regNo = intent.getStringExtra("reg_no");
        otId = intent.getStringExtra("ot_id");
        // surgery_type is both displayed and sent, so the value shown is exactly the one uploaded.
        surgeryType = intent.getStringExtra("surgery_type");
        name.setText(intent.getStringExtra("name"));
        reg_no.setText(regNo);
        surgeon_name.setText(intent.getStringExtra("surgeon_name"));
        surgery_name.setText(intent.getStringExtra("surgery_name"));
        surgery_type.setText(surgeryType);

        choose_file.setOnClickListener(this);
        upload.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog left open if the screen closes during an upload.
        commonData.stopProgressDialog(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_file:
                opengallery();
                break;
            case R.id.upload:
                if (path.length() == 0) {
                    Toast.makeText(this, "Please Select Image * !", Toast.LENGTH_SHORT).show();
                } else {
                    // The helper dismisses this dialog when the server answers.
                    commonData.startProgressDialog(this);
                    // MainActivity.user_id is read at click time, so it is whatever that static
                    // field holds at that moment.
                    commonData.commonImageonly(regNo, "upload_ot_report", path, otId, surgeryType, MainActivity.user_id);
                }
                break;
        }
    }

    private void opengallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no Uri changes nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Uses Detail_Activity's copy routine, so files land in the same private folder
                // with a time-based .jpg name.
                path = Detail_Activity.saveFile(this, data.getData());
                file_name.setText(new File(path).getName());
            } catch (IOException e) {
                // The error is only logged: path keeps any earlier pick and the shown name is not
                // updated.
                Log.e("No file", e.toString());
            }
        }
    }
}
