/*
 * Lets a user pick images from the camera or the gallery for one patient record and upload them in
 * one multipart request. The patient details come from intent extras. A dialog on the choose-file
 * card starts either capture. onActivityResult then shows the image in the slot that count
 * selects, re-saves it as a JPEG under the app's files directory and appends that path to
 * pathList. The save card sends every path in pathList, together with the API key, the id extra
 * and reg_no. Only a reply with status "1" closes the screen.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MayurSir.models.ModelMultiple;
import com.torreren.criticalpatients.R;
import com.mindorks.paracamera.Camera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainIssueLetter extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView name, surgery_name,surgery_type, Regno;
    CardView issueChoosefile, issueSave;
    ImageView imageView, imageView1, imageView2, imageView3, imageView4, imageView5;
    LinearLayout linearLayout, linearLayout2;
    Camera cameras;
    Common_data common_data;
    /**
     * Both values are read from the intent in onCreate and sent as text parts by sendAllData.
     * ot_id comes from the "id" extra.
     */
    String reg_no = "", ot_id = "";
    /**
     * The request code for gallery picks. onActivityResult treats every other request code as a
     * camera result, including the camera's own code 1.
     */
    public static int PICK_IMAGE = 1123;
    /**
     * Static, and cleared in onCreate; they record the last dialog choice.
     */
    public static Boolean gallery = false,camera=false;
    /**
     * Absolute paths of the saved JPEG copies, in the order they were added. Each entry becomes
     * one "userfile[]" part in the upload.
     */
    ArrayList<String> pathList = new ArrayList<>();
    private static final String IMAGE_DIRECTORY = "/metrodoc";
    /**
     * The last saved path. saveImage writes this field and also returns it when writing fails, so
     * on failure the previous path, or "" before any save, is handed back.
     */
    String path = "";
    /**
     * The number of captures started. Values 1 to 6 pick imageView to imageView5 in
     * onActivityResult. It is raised before the result arrives.
     */
    int count = 0;
    /**
     * Collects the file Uri of each camera capture. Gallery picks are not added here.
     */
    ArrayList<Uri> uriimg = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_issue_letter);
        gallery = camera = false;

        initView();
        openCameraBuilder();

        name.setText(getIntent().getStringExtra("name"));
        surgery_name.setText(getIntent().getStringExtra("date"));
        surgery_type.setText(getIntent().getStringExtra("uhidpt"));
        reg_no = getIntent().getStringExtra("reg_no");
        Regno.setText(reg_no);
        ot_id = getIntent().getStringExtra("id");

        System.out.println("ot " + ot_id);
        System.out.println("reg " + reg_no);

        // Only the CAMERA grant is checked. If it is already granted, the storage and location
        // permissions in the list are not requested.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
        }

        // setInitListener creates common_data, which onDestroy and sendAllData use, so it must run
        // before any click or teardown.
        setInitListener();
    }

    @Override
    protected void onDestroy() {
        common_data.stopProgressDialog(this);
        super.onDestroy();
    }

    private void setInitListener() {
        common_data = new Common_data(this);
        issueChoosefile.setOnClickListener(this);
        issueSave.setOnClickListener(this);
    }

    private void openCameraBuilder() {
        // The file name is fixed once, when the builder runs. Every capture in this activity
        // instance therefore reuses it, and each result is copied out through saveImage before
        // deleteImage removes it.
        cameras = new Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(1)
                .setDirectory("pics")
                .setName("bh" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this);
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

        name = findViewById(R.id.pname);
        surgery_name = findViewById(R.id.surgery_name);
        surgery_type = findViewById(R.id.surgery_type);
        Regno = findViewById(R.id.preg_no);
    }

    //select camera
    void camerapic() {
        try {
            // count is raised before the camera opens, so the result handler sees the slot number
            // already set. For example, the first capture gives count 1, which shows the image in
            // imageView.
            count++;
            cameras.takePicture();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //select gallery
    private void opengallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser result comes back to onActivityResult with PICK_IMAGE.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The preview row is made visible for every result, including a cancelled pick.
        linearLayout.setVisibility(View.VISIBLE);

        // The second preview row appears from the fourth capture on, when count reaches 4.
        if (count > 3) {
            linearLayout2.setVisibility(View.VISIBLE);
        }

        if (requestCode == PICK_IMAGE) {
            try {
                // When the picker is cancelled, data is null and this line throws a
                // NullPointerException. The catch below then undoes the count++ made in the
                // dialog, so the slot is reused.
                Uri path = data.getData();
                InputStream imageStream = getContentResolver().openInputStream(path);
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();

                // Counts 1 to 6 map to imageView through imageView5. From 7 on, only a toast is
                // shown, but the image is still saved and added to pathList below, so it is still
                // uploaded.
                if (count == 1) {
                    imageView.setImageBitmap(bitmap);
                } else if (count == 2) {
                    imageView1.setImageBitmap(bitmap);
                } else if (count == 3) {
                    imageView2.setImageBitmap(bitmap);
                } else if (count == 4) {
                    imageView3.setImageBitmap(bitmap);
                } else if (count == 5) {
                    imageView4.setImageBitmap(bitmap);
                } else if (count == 6) {
                    imageView5.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(this, "Only Six Picture Allowed !", Toast.LENGTH_SHORT).show();
                }
                // The picked image is re-encoded at JPEG quality 90 into app storage, so the
                // upload reads a local file rather than the content Uri.
                this.path = saveImage(bitmap);
                pathList.add(this.path);
                System.out.println("Image Path : " + pathList);
            } catch (NullPointerException e) {
                count--;
                Log.e("File not Selected", e.toString());
            } catch (IOException e) {
                Log.e("No file", e.toString());
            }

        } else {

            // A null bitmap skips both the preview and pathList. count is not lowered in this
            // case, so the next capture moves to the following slot.
            Bitmap cameraBitmap = cameras.getCameraBitmap();

            if (cameraBitmap != null) {


                try {

                    Uri tempUri = getImageUri(getApplicationContext(), cameraBitmap);

                    // getImageUri builds a file Uri, so getPath returns the absolute path that
                    // saveImage wrote.
                    this.path = tempUri.getPath();

                    pathList.add(this.path);
                    System.out.println("asdslll" + pathList.size());
                    // The library's own file is deleted only after the copy has been saved and its
                    // path recorded.
                    cameras.deleteImage();
                    System.out.println("pathasd" + this.path);

                    uriimg.add(tempUri);
                    if (count == 1) {
                        imageView.setImageURI(tempUri);
                    } else if (count == 2) {
                        imageView1.setImageURI(tempUri);
                    } else if (count == 3) {
                        imageView2.setImageURI(tempUri);
                    } else if (count == 4) {
                        imageView3.setImageURI(tempUri);
                    } else if (count == 5) {
                        imageView4.setImageURI(tempUri);
                    } else if (count == 6) {
                        imageView5.setImageURI(tempUri);
                    } else {
                        Toast.makeText(this, "Only Six Picture Allowed !", Toast.LENGTH_SHORT).show();
                    }
                } catch (NullPointerException e) {
                    Log.e("File not Selected", e.toString());
                }
            }
        }
        System.out.println("pathasd" + uriimg.size());
    }


    /**
     * Saves the bitmap through saveImage and wraps the returned path in a file Uri. It shares
     * saveImage's fallback to the previous path on a write error.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        String path = saveImage(inImage);
        return Uri.fromFile(new File(path));
    }

    /**
     * Reads the MediaStore DATA column from the first row returned by the content resolver query
     * for the given Uri.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Compresses the bitmap in memory at JPEG quality 90, then writes the bytes to a file under
     * getFilesDir() named after the current time in milliseconds. Two saves in the same
     * millisecond get the same name, and the second one overwrites the first.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(getFilesDir(), IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            path = f.getAbsolutePath();
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return path;
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return path;
    }

    //api for send data to server
    private void sendAllData() {

        // Every callback branch below closes this dialog, and onDestroy closes it as well.
        common_data.startProgressDialog(this);

        // The key, the id and the registration number go as plain-text parts, next to the file
        // parts.
        RequestBody kEY = RequestBody.create(MediaType.parse("text/plain"), common_data.ApiKey);
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), ot_id);
        RequestBody preferRegid = RequestBody.create(MediaType.parse("text/plain"), reg_no);

        // Multiple Images

        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[pathList.size()];

        System.out.println("id  "+uid);
        System.out.println("preferRegid "+preferRegid);
        // The array has exactly pathList.size() slots and each one is filled here, so no null part
        // is sent. Each part uses the file's path as its filename.
        for (int index = 0; index < pathList.size(); index++) {
            System.out.println("pathList" + pathList.get(index));
            File file = new File(pathList.get(index));
            RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            surveyImagesParts[index] = MultipartBody.Part.createFormData("userfile[]", file.getPath(), surveyBody);
        }

        // The call is queued asynchronously. The activity stays open until a reply is handled.
        common_data.service.priscription_upload(kEY,surveyImagesParts,uid,preferRegid).enqueue(new Callback<ModelMultiple>() {
            @Override
            public void onResponse(@NonNull Call<ModelMultiple> call, @NonNull Response<ModelMultiple> response) {
                // isSuccessful is tested first, so the body is read only for a 2xx response. Any
                // status other than "1" counts as not sent.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    Toast.makeText(MainIssueLetter.this, response.body().getStatus() + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    System.out.println("LOL=" + response.message());
                    common_data.stopProgressDialog(MainIssueLetter.this);
                    // finish() ends the screen. The visibility change after it only affects the
                    // views of the closing activity.
                    finish();
                    linearLayout.setVisibility(View.GONE);
                } else {
                    common_data.stopProgressDialog(MainIssueLetter.this);
                    Toast.makeText(MainIssueLetter.this, "No Record Sent !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelMultiple> call, @NonNull Throwable t) {
                System.out.println("asdsadasdsadsa" + t.toString());
                common_data.stopProgressDialog(MainIssueLetter.this);
                Toast.makeText(MainIssueLetter.this, "No Record Sent !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.issueChoosefile:
                // The choice is found by comparing the item text, so these strings must match the
                // comparisons below.
                final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        if (items[item].equals("Take Photo")) {

                            // The camera path raises count inside camerapic. The gallery path
                            // raises it here, after the chooser has been launched.
                            camerapic();
                            camera = true;
                            gallery = false;

                        } else if (items[item].equals("Choose from Library")) {

                            opengallery();
                            count++;
                            gallery = true;
                            camera = false;

                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                            gallery = false;
                            camera = false;
                        }
                    }
                });
                builder.show();
                break;

            case R.id.issueSave:
                // The upload runs only when pathList holds at least one queued image.
                if (!pathList.isEmpty()) {
                    sendAllData();
                }else {
                    Toast.makeText(this, "Please Select  Image * !", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
