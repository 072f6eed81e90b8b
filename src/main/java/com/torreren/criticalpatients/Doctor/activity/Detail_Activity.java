/*
 * Patient details screen fed entirely by Intent extras from UhidActivity, with a report upload
 * filed under the patient's UHID. A gallery pick is copied into app-private storage by saveFile,
 * and the upload reads that copy's path. saveFile is static, so CasultuRegActivity and
 * Ot_Patient_Details reuse it. Upload is refused until a copy has succeeded.
 */
package com.torreren.criticalpatients.Doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Shows the patient that UhidActivity found and uploads a report picked from the gallery under
 * that UHID. On a saved upload, Common_data goes back to UhidActivity and closes this screen.
 */
public class Detail_Activity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView name, uhid, contact_no, patient_age, patient_reg_from, address, consultant, file_name;
    Button choose_file, upload;
    Common_data commonData;
    static int PICK_IMAGE = 1;
    /**
     * Subfolder under the app's private files directory, which the app can write without any
     * storage permission.
     */
    private static final String IMAGE_DIRECTORY = "/metrodoc";
    /**
     * Set from the "uhid" extra. It becomes null if the caller omitted that extra and is then
     * passed to the upload as null.
     */
    String uhidNo = "";
    String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        commonData = new Common_data(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Patient Details");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        name = findViewById(R.id.name);
        uhid = findViewById(R.id.uhid);
        contact_no = findViewById(R.id.contact_no);
        patient_age = findViewById(R.id.patient_age);
        patient_reg_from = findViewById(R.id.patient_reg_from);
        address = findViewById(R.id.address);
        consultant = findViewById(R.id.consultant);
        file_name = findViewById(R.id.file_name);
        choose_file = findViewById(R.id.choose_file);
        upload = findViewById(R.id.upload);

        Intent intent = getIntent();
        // Only uhid is kept in a field, because the upload needs it; the other extras are only
        // displayed.
        uhidNo = intent.getStringExtra("uhid");
        name.setText(intent.getStringExtra("name"));
        uhid.setText(uhidNo);
        contact_no.setText(intent.getStringExtra("contact_no"));
        patient_age.setText(intent.getStringExtra("patient_age"));
        patient_reg_from.setText(intent.getStringExtra("patient_reg_from"));
        address.setText(intent.getStringExtra("address"));
        consultant.setText(intent.getStringExtra("consultant"));

        choose_file.setOnClickListener(this);
        upload.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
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
                // path stays empty until a pick is copied, so this blocks an upload with no file.
                if (path.length() == 0) {
                    Toast.makeText(this, "Please Select Image * !", Toast.LENGTH_SHORT).show();
                } else {
                    // The helper dismisses this dialog when the server answers.
                    commonData.startProgressDialog(this);
                    commonData.commonImageSend(uhidNo, "upload_investigation", path);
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
        // Guards against a cancelled chooser or a result without a content Uri; path then keeps
        // its earlier value.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                path = saveFile(this, data.getData());
                file_name.setText(new File(path).getName());
            } catch (IOException e) {
                Log.e("No file", e.toString());
            }
        }
    }

    /**
     * Copies the picked content into getFilesDir()/metrodoc and returns the copy's path, which is
     * what the upload helper reads.
     */
    static String saveFile(Activity activity, Uri uri) throws IOException {
        // The directory is created on first use and reused afterwards. The result of mkdirs is not
        // checked, so a failure shows up as an IOException when the output file is opened.
        File dir = new File(activity.getFilesDir(), IMAGE_DIRECTORY);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The copy is named by the current time in milliseconds, e.g. a pick at 1700000000123 ms
        // becomes 1700000000123.jpg. It always gets a .jpg name, whatever type the picked content
        // is.
        File f = new File(dir, Calendar.getInstance().getTimeInMillis() + ".jpg");
        // try-with-resources closes both streams even when the copy throws. If the Uri cannot be
        // opened, openInputStream throws FileNotFoundException, which reaches the caller as an
        // IOException.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(f)) {
            // openInputStream can return null; turning that into an IOException lets callers
            // handle it like any other copy error.
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1. Only the bytes read in each pass are
            // written, so the last, partial chunk is not padded.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // An absolute path, which callers store and whose last part they show as the file name.
        return f.getAbsolutePath();
    }
}
