/*
 * Asks an album picker for up to three images, previews them, and uploads them as one multipart
 * request tied to two ids passed in by the starting Intent. onCreate fills the views from the
 * Intent extras, then sets up the toolbar and click listeners in that order. It also asks for
 * camera, storage and location permissions when the camera one is missing. The picker's result
 * appends paths to pathList and imageList, and the save card turns pathList into file parts and
 * enqueues priscription_upload. Only a successful HTTP response closes the screen, and any other
 * outcome leaves the picked images in place.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MayurSir.imagegallery.AlbumSelectActivity;
import com.torreren.criticalpatients.MayurSir.imagegallery.Image;
import com.torreren.criticalpatients.MayurSir.models.ModelMultiple;
import com.torreren.criticalpatients.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class IssueLetter2 extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    CardView issueChoosefile;
    CardView issueSave;
    ImageView imageView;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imageView5;
    TextView surgery_name;


    LinearLayout linearLayout;
    LinearLayout linearLayout2;
    TextView    name;
    TextView    surgery_type;
    String reg_no  ="";
    String ot_id  ="";
    TextView  Regno;
    Common_data common_data;

    ArrayList<String> pathList = new ArrayList<>();
    List<Uri> imageList = new ArrayList<Uri>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_letter2);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // initView must run first, because setTooBar and setInitListener use the toolbar and the
        // two cards it looks up.
        initView();
        setTooBar();
        setInitListener();
        // Only the camera grant is checked, yet all five permissions are requested together, and
        // the screen carries on without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {

            // No explanation needed; request the permission
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    0);

        }

    }

    @Override
    protected void onDestroy() {
        // common_data is created in onCreate through setInitListener, so it exists here, and this
        // dismisses a dialog left open by an upload still in flight.
        common_data.stopProgressDialog(this);
        super.onDestroy();
    }

    private void setTooBar() {
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);

        issueChoosefile = findViewById(R.id.issueChoosefile);
        issueSave = findViewById(R.id.issueSave);
        imageView = findViewById(R.id.imageView);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView4);
        imageView5 = findViewById(R.id.imageView5);
        linearLayout = findViewById(R.id.linearLayout);
        linearLayout2 = findViewById(R.id.linearLayout2);
        name=findViewById(R.id. pname);
        surgery_name=findViewById(R.id. surgery_name);
        surgery_type=findViewById(R.id. surgery_type);
        Regno=findViewById(R.id. preg_no);
        name.setText(getIntent().getStringExtra("name"));
        // Each view takes an extra by key: the "date" extra fills the surgery_name view and
        // "uhidpt" fills the surgery_type view.
        surgery_name.setText(getIntent().getStringExtra("date"));
        surgery_type.setText(getIntent().getStringExtra("uhidpt"));
        // reg_no and ot_id are kept as fields because sendRecord sends them as text parts. If the
        // Intent lacks these extras, they become null and replace the empty-string defaults.
        reg_no= (getIntent().getStringExtra("reg_no"));
        Regno.setText(reg_no);
        ot_id= (getIntent().getStringExtra("id"));
        System.out.println("ot "+ ot_id);
        System.out.println("reg "+ reg_no);



    }

    private void setInitListener() {
        common_data = new Common_data(IssueLetter2.this);
        issueChoosefile.setOnClickListener(this);
        issueSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.issueChoosefile:
                Intent intent = new Intent(IssueLetter2.this, AlbumSelectActivity.class);
                // Request code 2000 is the value onActivityResult checks before it reads the
                // picked images.
                intent.putExtra("limit", 3);
                startActivityForResult(intent, 2000);
                break;
            case R.id.issueSave:
                sendRecord();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The preview row is shown for any returning result, even a cancelled pick or another
        // request code.
        linearLayout.setVisibility(View.VISIBLE);
        if (requestCode == 2000
                && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            // Paths are appended and never reset, so picks add up. For example, picking two images
            // and then three leaves five paths to upload, while the three preview slots show only
            // the latest pick's first three, because i restarts at 0.
            for (int i = 0; i < images.size(); i++) {
                imageList.add(Uri.parse(images.get(i).path));
                pathList.add(images.get(i).path);
                if (i == 0) {
                    imageView.setImageURI(Uri.parse(images.get(i).path));
                } else if (i == 1) {
                    imageView1.setImageURI(Uri.parse(images.get(i).path));
                } else if (i == 2) {
                    imageView2.setImageURI(Uri.parse(images.get(i).path));
                }

            }


        }

    }

    private void sendRecord() {
        common_data.startProgressDialog(IssueLetter2.this);

        RequestBody api_key = RequestBody.create(MediaType.parse("text/plain"), "API_KEY_PLACEHOLDER");
        RequestBody ccmess = RequestBody.create(MediaType.parse("text/plain"), ot_id);
        RequestBody preferRegid = RequestBody.create(MediaType.parse("text/plain"), reg_no);
        // The array holds one part per path. With nothing picked it has length 0, and the request
        // is still sent with only the three text parts.
        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[pathList.size()];
        System.out.println("id  "+ccmess);
        System.out.println("preferRegid "+preferRegid);



        for (int index = 0; index < pathList.size(); index++) {
            System.out.println("pathList" + pathList.get(index));
            File file = new File(pathList.get(index));

            RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each part repeats the field name "userfile[]" and carries the file's own name as its
            // filename.
            surveyImagesParts[index] = MultipartBody.Part.createFormData("userfile[]", file.getName(), surveyBody);

        }

        // enqueue returns at once. The callback dismisses the dialog, and finishes the activity
        // only once the upload has succeeded.
        common_data.service.priscription_upload(api_key, surveyImagesParts, ccmess,preferRegid).enqueue(callback);
    }

    /**
     * onResponse runs for any HTTP status, but shows "Done" and closes the screen only for a
     * successful one. onFailure dismisses the dialog and shows the throwable's message.
     */
    retrofit2.Callback<ModelMultiple> callback = new retrofit2.Callback<ModelMultiple>() {
        @Override
        public void onResponse(@NonNull Call<ModelMultiple> call, @NonNull Response<ModelMultiple> response) {
            ModelMultiple model = response.body();
            common_data.stopProgressDialog(IssueLetter2.this);
            System.out.println("LOL="+response.message());
            // On a non-2xx reply the toast shows the code and reason, for example "500 Internal
            // Server Error". The screen stays open with pathList intact, so Save can send the same
            // images again.
            if (!response.isSuccessful()) {
                Toast.makeText(IssueLetter2.this, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                return;
            }
            common_data.stopProgressDialog(IssueLetter2.this);
            linearLayout.setVisibility(View.GONE);
            Toast.makeText(IssueLetter2.this, "Done", Toast.LENGTH_SHORT).show();
            finish();

        }

        @Override
        public void onFailure(@NonNull Call<ModelMultiple> call, @NonNull Throwable t) {
            // t.getMessage() can be null, and concatenating it with "" turns that into the text
            // "null" instead of passing null to the toast.
            common_data.stopProgressDialog(IssueLetter2.this);
            Toast.makeText(IssueLetter2.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };
}
