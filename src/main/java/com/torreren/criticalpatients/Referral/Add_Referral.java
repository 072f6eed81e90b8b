/*
 * An Android screen that builds a referral for a patient, attaches one photo, and uploads both
 * through Common_data. On start it reads the referral and patient ids from the launching intent.
 * It then loads three name/id lists one after another: type "4" into data, "2" into data1 and "6"
 * into data2. Typing in the doctor, employee or technician box filters the matching list into its
 * RecyclerView. A photo comes from the camera library or the system picker, is saved to a file,
 * and its path is kept in path. Submit sends the static doc, emp and tech picks, the two required
 * text fields and that path.
 */
package com.torreren.criticalpatients.Referral;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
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
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Add_Referral extends AppCompatActivity {

    ImageView img;
    /**
     * Milliseconds between connectivity checks in runapis while the device is offline.
     */
    public int API_TIME_OUT = 5000;
    /**
     * Each row holds a "name" key, used for filtering, and an "id" key. This list is filled from
     * request "4"; data1 is filled from "2" and data2 from "6".
     */
    ArrayList<HashMap<String, String>> data = new ArrayList<>();
    ArrayList<HashMap<String, String>> data1 = new ArrayList<>();
    ArrayList<HashMap<String, String>> data2 = new ArrayList<>();
    /**
     * Static, and cleared in onCreate, so each screen starts with no photo option chosen.
     */
    public static Boolean camera = false, gallery = false;
    Button add_referral_btn;
    SpinnerRecyAdap spinnerRecyAdap;
    Common_data common_data;
    View Snackbarview;
    /**
     * Appended to the external storage root to form the folder saveImage writes into.
     */
    private static final String IMAGE_DIRECTORY = "/metrodoc";
    /**
     * Absolute file path of the image to upload. It stays null until onActivityResult sets it, and
     * submit refuses to proceed while it is null.
     */
    String path;
    /**
     * Request code passed to the gallery chooser in opengallery.
     */
    static int PICK_IMAGE = 1;
    LinearLayout uploadimg;
    Camera cameras;

    /**
     * Static, so these views are shared by every instance of this activity rather than held per
     * instance.
     */
    @SuppressLint("StaticFieldLeak")
    static EditText technitian, delay_remark, orderby, ref_doc_edt, Referralemp;
    @SuppressLint("StaticFieldLeak")
    static RecyclerView refrerral_doc_re, Technician_recy, refrerral_emp_re;

    /**
     * Read at submit time and emptied in onCreate. An empty string is sent for any of the three
     * that is not chosen.
     */
    public static String doc = "", emp = "", tech = "";
    /**
     * Both ids come from the launching intent and are passed unchanged to the upload call.
     */
    String ref_id, uhid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__referral);
        // The static picks and photo flags outlive the activity, so they are cleared here;
        // otherwise a new screen would send a previous screen's choices.
        doc = emp = tech = "";
        camera = gallery = false;

        img = findViewById(R.id.img);
        uploadimg = findViewById(R.id.uploadimg);
        ref_doc_edt = findViewById(R.id.ref_doc_edt);
        Referralemp = findViewById(R.id.Referralemp);
        refrerral_doc_re = findViewById(R.id.refrerral_doc_re);
        refrerral_emp_re = findViewById(R.id.refrerral_emp_re);
        Technician_recy = findViewById(R.id.Technician_recy);

        Intent i = getIntent();
        // The activity must be started with extras; getString is then read for "ref_id" and
        // "uhid", and each is null if absent.
        Bundle extras = i.getExtras();
        ref_id = extras.getString("ref_id");
        uhid = extras.getString("uhid");

        // Camera permission is requested when not yet granted. Request code 0 is used, and setup
        // continues without waiting for the answer.
        if (ContextCompat.checkSelfPermission(Add_Referral.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Add_Referral.this,
                    new String[]{Manifest.permission.CAMERA},
                    0);
        }



        // The camera helper stores shots under "pics", named "bh" plus the creation time, as JPEG
        // at compression 75 and height 1000, with orientation corrected. Its request code 1 is set
        // here.
        cameras = new Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(1)
                .setDirectory("pics")
                .setName("bh" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(Add_Referral.this);

        orderby = findViewById(R.id.orderby);
        technitian = findViewById(R.id.technitian);
        delay_remark = findViewById(R.id.delay_remark);
        add_referral_btn = findViewById(R.id.add_referral_btn);
        common_data = new Common_data(this);
        Snackbarview = findViewById(android.R.id.content);

        // Starts the chained loading of the three lists. The filter boxes find nothing until their
        // list arrives.
        runapis();


        uploadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CharSequence[] items = {"Take Photo", "Choose from Library",
                        "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(Add_Referral.this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Choices are matched by their label text, so these strings must stay
                        // identical to the items array above.
                        if (items[item].equals("Take Photo")) {
                            camerapic();
                            // The flags are set after launching, whether or not a photo is
                            // actually returned. For that reason submit also checks path.
                            camera = true;
                            gallery = false;
                        } else if (items[item].equals("Choose from Library")) {

                            opengallery();
                            gallery = true;
                            camera = false;
                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }

        });

        add_referral_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the order-by and delay-remark boxes are required; the doctor, employee and
                // technician picks may be empty.
                EditText[] editText_check = new EditText[]{orderby, delay_remark};
                if (Vali(editText_check)) {

                    // A source must have been chosen and an image path produced. For example,
                    // opening the camera and backing out sets camera to true but leaves path null,
                    // so the toast is shown.
                    if ((camera||gallery) && path != null) {

                        sendimg(doc, emp,
                                orderby.getText().toString(),
                                tech,
                                delay_remark.getText().toString());
                    } else {
                        Toast.makeText(Add_Referral.this, "please select image", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(Add_Referral.this, "Please Fill All the Details", Toast.LENGTH_SHORT).show();

                }

            }
        });


        ref_doc_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Matching is a case-insensitive substring test on "name". For example, typing "
                // Ra" trims to "ra" and matches "Rahul". An empty box matches every row.
                String text = cs.toString().toLowerCase().trim();
                ArrayList<HashMap<String, String>> my = new ArrayList<HashMap<String, String>>();
                my.clear();
                refrerral_doc_re.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.size(); i++) {

                    if (data.get(i).get("name").toLowerCase().contains(text)) {
                        my.add(data.get(i));
                    }


                    // Mode 1 marks the doctor list for SpinnerRecyAdap. The list is made visible
                    // on every keystroke.
                    spinnerRecyAdap = new SpinnerRecyAdap(my, Add_Referral.this, 1);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    refrerral_doc_re.setLayoutManager(mLayoutManager);
                    refrerral_doc_re.setItemAnimator(new DefaultItemAnimator());
                    refrerral_doc_re.setHasFixedSize(true);
                    refrerral_doc_re.setAdapter(spinnerRecyAdap);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        Referralemp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Same filtering as the doctor box, but over data1 (request "2").
                String text = cs.toString().toLowerCase().trim();
                ArrayList<HashMap<String, String>> my = new ArrayList<HashMap<String, String>>();
                my.clear();
                refrerral_emp_re.setVisibility(View.VISIBLE);
                for (int i = 0; i < data1.size(); i++) {

                    if (data1.get(i).get("name").toLowerCase().contains(text)) {
                        my.add(data1.get(i));
                    }


                    // Mode 2 marks the employee list.
                    spinnerRecyAdap = new SpinnerRecyAdap(my, Add_Referral.this, 2);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    refrerral_emp_re.setLayoutManager(mLayoutManager);
                    refrerral_emp_re.setItemAnimator(new DefaultItemAnimator());
                    refrerral_emp_re.setHasFixedSize(true);
                    refrerral_emp_re.setAdapter(spinnerRecyAdap);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


        technitian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Same filtering again, over data2 (request "6").
                String text = cs.toString().toLowerCase().trim();
                ArrayList<HashMap<String, String>> my = new ArrayList<HashMap<String, String>>();
                my.clear();
                Technician_recy.setVisibility(View.VISIBLE);
                for (int i = 0; i < data2.size(); i++) {

                    if (data2.get(i).get("name").toLowerCase().contains(text)) {
                        my.add(data2.get(i));
                    }


                    // Mode 3 marks the technician list.
                    spinnerRecyAdap = new SpinnerRecyAdap(my, Add_Referral.this, 3);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    Technician_recy.setLayoutManager(mLayoutManager);
                    Technician_recy.setItemAnimator(new DefaultItemAnimator());
                    Technician_recy.setHasFixedSize(true);
                    Technician_recy.setAdapter(spinnerRecyAdap);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }

    /**
     * Assembles the upload from the current picks. Here orderdate carries the order-by text and
     * cons carries the delay remark.
     */
    void sendimg(String doc, String emp, String orderdate, String tech, String cons) {

        String doctor, teamadmin, tech1;
        // Each pick passes through as given, and an empty string stays empty. The length() calls
        // require the argument to be non-null.
        if (doc.length() == 0) {
            doctor = "";
        } else {
            doctor = doc;
        }
        if (emp.length() == 0) {
            teamadmin = "";
        } else {
            teamadmin = emp;
        }
        if (tech.length() == 0) {
            tech1 = "";
        } else {
            tech1 = tech;
        }
        System.out.println("doc" + doctor + "  " + teamadmin + " ref" + ref_id + " tect " + tech1 + " order by" + orderdate + " remar " + cons + " " + uhid+path);
        // The final argument "add_admit_ref" is the action name handed to commonImage, along with
        // both ids, the three picks, the two text fields and the file path.
        common_data.commonImage(ref_id, uhid, doctor, teamadmin, orderdate, tech1, cons, path, "add_admit_ref");

    }

    /**
     * Returns false as soon as any box's text is exactly empty. For example, {"Dr X", ""} gives
     * false. A box holding only spaces counts as filled.
     */
    public boolean Vali(EditText[] editText) {
        for (EditText ed : editText) {
            if (ed.getText().toString().equals("")) {
                return false;
            }
        }

        return true;
    }

    void runapis() {

        // Offline, it checks again every API_TIME_OUT ms (5000) with no limit on attempts. The
        // first request fires once isOnline reports a connection.
        if (common_data.isOnline(Snackbarview)) {
            System.out.println("chciengapiworking");
            common_data.service.get_list_referral_nidhi(getResources().getString(R.string.KEY), "4").enqueue(count_chairman);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runapis();
                }
            }, API_TIME_OUT);
        }
    }


    /**
     * First link of the loading chain. On success it fills data from request "4" and starts
     * request "2".
     */
    Callback<ReferralPojo> count_chairman = new Callback<ReferralPojo>() {
        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
            if (response.isSuccessful()) {

                // The next request is enqueued only on a successful response. A failure or error
                // here therefore leaves data1 and data2 empty.
                common_data.service.get_list_referral_nidhi(getResources().getString(R.string.KEY), "2").enqueue(count_2);
                // Only the first inner list of the response body is read. Each entry becomes a
                // name/id map, appended in server order.
                for (int i = 0; i < response.body().getResponse().get(0).size(); i++) {

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("name", response.body().getResponse().get(0).get(i).getName());
                    hashMap.put("id", response.body().getResponse().get(0).get(i).getId());

                    data.add(hashMap);

                }
                System.out.println("checnaf" + data.size());

            } else {
                // An unsuccessful HTTP status shows a toast and ends the chain.
                Toast.makeText(Add_Referral.this, "Server Problem", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {
            System.out.println("checngfireld" + t.toString());
            Toast.makeText(Add_Referral.this, "Network Problem", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Second link: fills data1 from request "2" and starts request "6".
     */
    Callback<ReferralPojo> count_2 = new Callback<ReferralPojo>() {
        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
            if (response.isSuccessful()) {

                common_data.service.get_list_referral_nidhi(getResources().getString(R.string.KEY), "6").enqueue(count_3);
                for (int i = 0; i < response.body().getResponse().get(0).size(); i++) {

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("name", response.body().getResponse().get(0).get(i).getName());
                    hashMap.put("id", response.body().getResponse().get(0).get(i).getId());

                    data1.add(hashMap);

                }

                System.out.println("chefffffcnaf" + data1.size());
            } else {
                Toast.makeText(Add_Referral.this, "Server Problem", Toast.LENGTH_SHORT).show();
            }


        }

        // A network failure here is silent, and data2 is never loaded.
        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {

        }
    };
    /**
     * Last link: fills data2 from request "6" and starts nothing further.
     */
    Callback<ReferralPojo> count_3 = new Callback<ReferralPojo>() {
        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
            if (response.isSuccessful()) {


                for (int i = 0; i < response.body().getResponse().get(0).size(); i++) {

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("name", response.body().getResponse().get(0).get(i).getName());
                    hashMap.put("id", response.body().getResponse().get(0).get(i).getId());

                    data2.add(hashMap);

                }

                System.out.println("asdfgfgcghedddd" + data2.size());
            } else {
                Toast.makeText(Add_Referral.this, "Server Problem", Toast.LENGTH_SHORT).show();
            }


        }

        // Failures of the last request are ignored without a message.
        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {

        }
    };

    /**
     * Exceptions from launching the camera are only printed, so the dialog closes with camera
     * already set to true.
     */
    void camerapic() {
        try {
            cameras.takePicture();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system chooser for any image type, and the result returns to onActivityResult with
     * request code PICK_IMAGE.
     */
    private void opengallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);

    }

    /**
     * Only results whose code equals Camera.REQUEST_TAKE_PHOTO are handled. Inside that branch, a
     * null camera bitmap means the intent's data URI is read as a picked image instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Camera.REQUEST_TAKE_PHOTO) {
            Bitmap bitmap = cameras.getCameraBitmap();
            if (bitmap != null) {
                img.setImageBitmap(bitmap);
                // The camera bitmap is copied into MediaStore, and the copy's file path is then
                // resolved. That copy, not the helper's own file, becomes path.
                Uri tempUri = getImageUri(getApplicationContext(), bitmap);

                // CALL THIS METHOD TO GET THE ACTUAL PATH
                path=getRealPathFromURI(tempUri);

                System.out.println("pathasd"+path);
                // Safe to remove the helper's file now, because path points at the MediaStore
                // copy.
                cameras.deleteImage();
            }
            else {
                try {
                    System.out.println("sddsdds"+path);
                    // A null intent or URI leads to the NullPointerException handler below,
                    // leaving path unchanged.
                    Uri selectedImage = data.getData();
                    InputStream stream = getContentResolver().openInputStream(selectedImage);
                    Bitmap bmp = BitmapFactory.decodeStream(stream);
                    stream.close();
                    img.setImageBitmap(bmp);
                    // The decoded image is re-encoded into a new file under IMAGE_DIRECTORY, and
                    // that file's path is kept for upload.
                    path=saveImage(bmp);
                    System.out.println("Image Path : " + path);
                } catch (NullPointerException e) {
                    Log.e("File not Selected",e.toString());
                } catch (FileNotFoundException e) {
                    Log.e("No file", e.toString());
                } catch (IOException e) {
                    Log.e("No file", e.toString());
                }
            }

        }
    }

    /**
     * Inserts the bitmap into the MediaStore image collection with the title "Title" and parses
     * the returned string into a Uri. The local JPEG buffer is filled but not used.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    /**
     * Reads the first row of the content query and returns its DATA column, the on-disk file path.
     * The URI must resolve to at least one row.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String result = cursor.getString(idx);
        cursor.close();
        return result;
    }

    /**
     * Writes the bitmap as JPEG at quality 90 into the external "/metrodoc" folder, creating the
     * folder if needed. It returns the new file's absolute path.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        try {

            // The name is the current time in milliseconds plus ".jpg", so two saves within the
            // same millisecond would target one file.
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // Asks the media scanner to index the new file as image/jpeg, so that gallery apps can
            // list it.
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Reached only after an IOException. The empty string returned here is non-null, unlike
        // path's initial value.
        return "";
    }

}
