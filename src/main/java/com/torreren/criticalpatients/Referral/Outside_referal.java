/*
 * Builds a screen for recording an outside referral for one patient: it loads five name lists,
 * offers type-ahead pickers over them, takes one photo, and submits everything through
 * Common_data. runapis starts a strict chain of five get_outside_referral calls, codes 1, 2, 5, 4
 * and 3, each enqueued only from the previous call's success callback, filling proarraylist, dat,
 * data, data1 and techarraylist in that order. Each TextWatcher filters one list by name prefix
 * into its RecyclerView. The photo arrives through onActivityResult, which stores a file path in
 * path. The submit button needs a non-empty doctor field, a photo flag and a non-null path, and
 * then calls sendimg.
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
import com.torreren.criticalpatients.MainActivity;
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
import retrofit2.Response;

public class Outside_referal extends AppCompatActivity {
    /**
     * Request code for the gallery chooser; it is also the value given to the camera builder as
     * its take-photo request code.
     */
    static int PICK_IMAGE = 1;
    /**
     * Passed unchanged to sendimg on submit. onCreate empties them; the name lists' adapters set
     * them when a name is picked.
     */
    public static String driv = "", doc = "", emp = "", tech = "", pro = "";
    /**
     * Cleared in onCreate and set when an option in the photo dialog is chosen, not when an image
     * actually arrives. Submit checks these flags and that path holds a value.
     */
    public static Boolean camera = false, gallery = false;
    /**
     * Static so code outside the instance can reach these views; every onCreate rebinds them to
     * the newest layout's widgets.
     */
    @SuppressLint("StaticFieldLeak")
    static EditText ref_dri, ref_pro, ref_doc_edt, Referralemp, orderby, vehicle_no, technitian, delay_remark;
    @SuppressLint("StaticFieldLeak")
    static RecyclerView refrerral_doc_re, refrerral_driver_re, refrerral_emp_re, Technician_recy, refrerral_pro_recycler;
    /**
     * Folder under external storage root where saveImage writes picked images, for example
     * <root>/metrodoc/<millis>.jpg.
     */
    private static final String IMAGE_DIRECTORY = "/metrodoc";
    /**
     * Milliseconds runapis waits before checking connectivity again while offline; it is not a
     * timeout on the requests themselves.
     */
    public int API_TIME_OUT = 5000;
    /**
     * Each list holds maps with keys "name" and "id" taken from one API response: dat from code 2
     * (driver field), data from code 5 (doctor field), data1 from code 4 (employee field),
     * techarraylist from code 3 and proarraylist from code 1.
     */
    ArrayList<HashMap<String, String>> dat = new ArrayList<>();
    ArrayList<HashMap<String, String>> data = new ArrayList<>();
    ArrayList<HashMap<String, String>> data1 = new ArrayList<>();
    ArrayList<HashMap<String, String>> techarraylist = new ArrayList<>();
    ArrayList<HashMap<String, String>> proarraylist = new ArrayList<>();

    ImageView img;
    LinearLayout uploadimg;
    /**
     * Shared by all five watchers; every keystroke replaces it with a new adapter for whichever
     * list is being filtered.
     */
    outsideRecyAdapTwo spinnerRecyAdap;
    Button add_referral_btn;
    Camera cameras;
    Common_data common_data;
    View Snackbarview;
    /**
     * Filesystem path of the chosen image, set in onActivityResult; it stays null until an image
     * has been handled, which the submit check relies on.
     */
    String path, uhid = "", regId = "";
    String userId = "122";

    /**
     * Wires views, camera, API loading and listeners; runapis must come after common_data and the
     * EditTexts are assigned, because it reads both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside__referral);
        // The static selections and flags outlive this activity, so they are reset here to keep a
        // previous screen's picks from being submitted.
        driv = doc = emp = tech = pro = "";
        camera = gallery = false;
        Intent intent = getIntent();
        // getStringExtra yields null when the extra is absent; sendimg refuses a null or empty
        // uhid, but regId is passed on as it is.
        regId = intent.getStringExtra("regId");
        uhid = intent.getStringExtra("uhid");
        img = findViewById(R.id.img);
        uploadimg = findViewById(R.id.uploadimg);
        ref_dri = findViewById(R.id.ref_Driver_edt);
        ref_pro = findViewById(R.id.ref_pro_edt);
        ref_doc_edt = findViewById(R.id.ref_doc_edt);
        Referralemp = findViewById(R.id.Referralemp);
        refrerral_doc_re = findViewById(R.id.refrerral_doc_re);
        refrerral_driver_re = findViewById(R.id.refrerral_driver_re);
        refrerral_emp_re = findViewById(R.id.refrerral_emp_re);
        Technician_recy = findViewById(R.id.Technician_recy);
        refrerral_pro_recycler = findViewById(R.id.refrerral_pro_re);
        vehicle_no = findViewById(R.id.vehicle_no);

        // Asks for camera permission with request code 0 if it is not granted; setup continues
        // without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 0);
        }

        // The file name is fixed once per activity instance from the current time, and images are
        // JPEG at compression 75.
        cameras = new Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(1)
                .setDirectory("pics")
                .setName("bh" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)// it will try to achieve this height as close as possible maintaining the aspect ratio;
                .build(this);

        orderby = findViewById(R.id.orderby);
        technitian = findViewById(R.id.technitian);
        delay_remark = findViewById(R.id.delay_remark);
        add_referral_btn = findViewById(R.id.add_referral_btn);
        common_data = new Common_data(Outside_referal.this);
        Snackbarview = findViewById(android.R.id.content);

        // Starts the chain that fills all five name lists; the pickers show nothing until their
        // list has been filled.
        runapis();

        uploadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choices are told apart by comparing the label text, so renaming a label here
                // means changing the matching equals check too.
                final CharSequence[] items = {"Take Photo", "Choose from Library",
                        "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(Outside_referal.this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items[item].equals("Take Photo")) {
                            camerapic();
                            // The flag is set right after the capture is launched, whether or not
                            // a photo is ever returned.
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
                // Only the doctor text field is required; driver, employee, technician and other
                // fields may be blank.
                EditText[] dt = {ref_doc_edt};
                if (Vali(dt)) {
                    // Both a photo choice and a resolved path are needed, so choosing "Take Photo"
                    // and then cancelling leaves path null and blocks submit.
                    if ((camera || gallery) && path != null) {

                        // The static selections are sent as they stand; pro is validated nowhere
                        // and is not passed.
                        sendimg(driv, doc, emp, tech, orderby.getText().toString(), delay_remark.getText().toString(), vehicle_no.getText().toString());
                    } else {
                        Toast.makeText(Outside_referal.this, "please select image", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Outside_referal.this, "Please Fill All the Details", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ref_dri.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int end) {
                // Case-insensitive prefix filter over dat: typing " ra" becomes "RA", which
                // matches "Rahul" and "raj" but not "Karan". Clearing the field hides the list.
                if (charSequence.length() > 0) {
                    String name = charSequence.toString();
                    name = name.toUpperCase().trim();
                    final ArrayList<HashMap<String, String>> result2 = new ArrayList<>();
                    result2.clear();
                    refrerral_driver_re.setVisibility(View.VISIBLE);
                    for (int i = 0; i < dat.size(); i++) {
                        if (dat.get(i).get("name").toUpperCase().startsWith(name)) {
                            result2.add(dat.get(i));
                        }
                        // The adapter is built and attached inside the loop, so nothing is
                        // attached while dat is still empty, for example before its API call has
                        // returned; code 4 tells the adapter which list it serves.
                        spinnerRecyAdap = new outsideRecyAdapTwo(result2, Outside_referal.this, 4);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
                        refrerral_driver_re.setLayoutManager(layoutManager1);
                        refrerral_driver_re.setItemAnimator(new DefaultItemAnimator());
                        refrerral_driver_re.setHasFixedSize(true);
                        refrerral_driver_re.setAdapter(spinnerRecyAdap);
                    }
                } else {
                    refrerral_driver_re.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ref_pro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int end) {
                // Same prefix filter as the driver field, over proarraylist with adapter code 5.
                if (charSequence.length() > 0) {
                    String name = charSequence.toString();
                    name = name.toUpperCase().trim();
                    final ArrayList<HashMap<String, String>> result2 = new ArrayList<>();
                    result2.clear();
                    refrerral_pro_recycler.setVisibility(View.VISIBLE);
                    for (int i = 0; i < proarraylist.size(); i++) {
                        if (proarraylist.get(i).get("name").toUpperCase().startsWith(name)) {
                            result2.add(proarraylist.get(i));
                        }
                        spinnerRecyAdap = new outsideRecyAdapTwo(result2, Outside_referal.this, 5);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
                        refrerral_pro_recycler.setLayoutManager(layoutManager1);
                        refrerral_pro_recycler.setItemAnimator(new DefaultItemAnimator());
                        refrerral_pro_recycler.setHasFixedSize(true);
                        refrerral_pro_recycler.setAdapter(spinnerRecyAdap);
                    }
                } else {
                    refrerral_pro_recycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ref_doc_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same prefix filter, over data (the code 5 response) with adapter code 1; this is
                // the list behind the one required field.
                if (charSequence.length() > 0) {
                    String name = charSequence.toString();
                    name = name.toUpperCase().trim();
                    final ArrayList<HashMap<String, String>> result = new ArrayList<>();
                    if (name.length() >= 0) {
                        result.clear();
                    }
                    result.clear();
                    refrerral_doc_re.setVisibility(View.VISIBLE);
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).get("name").toUpperCase().startsWith(name)) {
                            result.add(data.get(j));
                        }
                        spinnerRecyAdap = new outsideRecyAdapTwo(result, Outside_referal.this, 1);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
                        refrerral_doc_re.setLayoutManager(layoutManager1);
                        refrerral_doc_re.setItemAnimator(new DefaultItemAnimator());
                        refrerral_doc_re.setHasFixedSize(true);
                        refrerral_doc_re.setAdapter(spinnerRecyAdap);
                        spinnerRecyAdap.notifyDataSetChanged();
                    }
                } else {
                    refrerral_doc_re.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        Referralemp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int end) {
                // Same prefix filter, over data1 (the code 4 response) with adapter code 2.
                if (charSequence.length() > 0) {
                    String name = charSequence.toString();
                    name = name.toUpperCase().trim();
                    final ArrayList<HashMap<String, String>> result2 = new ArrayList<>();
                    result2.clear();
                    refrerral_emp_re.setVisibility(View.VISIBLE);
                    for (int i = 0; i < data1.size(); i++) {
                        if (data1.get(i).get("name").toUpperCase().startsWith(name)) {
                            result2.add(data1.get(i));
                        }
                        spinnerRecyAdap = new outsideRecyAdapTwo(result2, Outside_referal.this, 2);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
                        refrerral_emp_re.setLayoutManager(layoutManager1);
                        refrerral_emp_re.setItemAnimator(new DefaultItemAnimator());
                        refrerral_emp_re.setHasFixedSize(true);
                        refrerral_emp_re.setAdapter(spinnerRecyAdap);
                    }
                } else {
                    refrerral_emp_re.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        technitian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int end) {
                // Same prefix filter, over techarraylist (the code 3 response) with adapter code
                // 3.
                if (charSequence.length() > 0) {
                    String name = charSequence.toString();
                    name = name.toUpperCase().trim();
                    final ArrayList<HashMap<String, String>> result2 = new ArrayList<>();
                    result2.clear();
                    Technician_recy.setVisibility(View.VISIBLE);
                    for (int i = 0; i < techarraylist.size(); i++) {
                        if (techarraylist.get(i).get("name").toUpperCase().startsWith(name)) {
                            result2.add(techarraylist.get(i));
                        }
                        spinnerRecyAdap = new outsideRecyAdapTwo(result2, Outside_referal.this, 3);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
                        Technician_recy.setLayoutManager(layoutManager1);
                        Technician_recy.setItemAnimator(new DefaultItemAnimator());
                        Technician_recy.setHasFixedSize(true);
                        Technician_recy.setAdapter(spinnerRecyAdap);
                    }
                } else {
                    Technician_recy.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Checks uhid, the patient id, and otherwise hands all values to Common_data.commonImages,
     * which does the upload; a missing uhid only shows a toast.
     */
    void sendimg(String driv, String doc, String emp, String tech, String orderby, String delay_remark, String vehicle_no) {
        //patient id is uhid
        if (uhid == null || uhid.length() == 0) {
            Toast.makeText(this, "uhid not null !", Toast.LENGTH_SHORT).show();
            return;
        }

        // Arguments are passed positionally, and driv, emp, doc follows a different order from
        // this method's own parameters, so the order here must match commonImages, not sendimg.
        common_data.commonImages("add_admit_ref", path, uhid, MainActivity.user_id, regId, driv, emp, doc, tech, delay_remark, "500", orderby, vehicle_no);
    }

    /**
     * Returns false as soon as any field's text is exactly empty; whitespace-only text such as " "
     * passes. An empty array returns true.
     */
    public boolean Vali(EditText[] f_name) {
        for (EditText fname : f_name) {
            if (fname.getText().toString().equals("")) {
                return false;
            }
        }
        return true;
    }

    /**
     * If offline, reposts itself every API_TIME_OUT ms with no limit until the device is online,
     * then makes the first request (code 1) with the current text of the pro field.
     */
    void runapis() {
        if (common_data.isOnline(Snackbarview)) {
            System.out.println("chciengapiworking");
            common_data.service.get_outside_referral(getResources().getString(R.string.KEY), "1", ref_pro.getText().toString()).enqueue(pro_enque);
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
     * First link of the loading chain; a success both fills proarraylist and starts the code 2
     * request.
     */
    retrofit2.Callback<ReferralPojo> pro_enque = new retrofit2.Callback<ReferralPojo>() {

        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
            // Only this callback clears its list before filling; the other four append to whatever
            // their lists already hold.
            proarraylist.clear();
            System.out.println("sdja" + response.isSuccessful());
            if (response.isSuccessful()) {
                // The next request is enqueued before this body is parsed, so the chain keeps
                // going even if the loop below throws.
                common_data.service.get_outside_referral(getResources().getString(R.string.KEY), "2", ref_dri.getText().toString()).enqueue(driver_enque);
                // Only the first inner list of the response is read; any further groups in
                // getResponse are ignored.
                for (int i = 0; i < response.body().getResponse().get(0).size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", response.body().getResponse().get(0).get(i).getName());
                    map.put("id", response.body().getResponse().get(0).get(i).getId());
                    proarraylist.add(map);
                }
                System.out.println("asdfgghh" + data.size());
            } else {
                Toast.makeText(Outside_referal.this, "Server Problem", Toast.LENGTH_SHORT).show();
            }
        }

        // A failed request only logs, so every later list in the chain stays empty.
        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {
            System.out.println("checngfireld" + t.toString());
        }
    };
    /**
     * Second link: fills dat for the driver picker and then requests code 5 with the doctor
     * field's text.
     */
    retrofit2.Callback<ReferralPojo> driver_enque = new retrofit2.Callback<ReferralPojo>() {
        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
            System.out.println("sdja" + response.isSuccessful());
            if (response.isSuccessful()) {
                common_data.service.get_outside_referral(getResources().getString(R.string.KEY), "5", ref_doc_edt.getText().toString()).enqueue(count_chairman);
                for (int i = 0; i < response.body().getResponse().get(0).size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", response.body().getResponse().get(0).get(i).getName());
                    map.put("id", response.body().getResponse().get(0).get(i).getId());
                    dat.add(map);
                }
                System.out.println("asdfgghh" + data.size());
            } else {
                Toast.makeText(Outside_referal.this, "Server Problem", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {
            System.out.println("checngfireld" + t.toString());
        }
    };
    /**
     * Third link: fills data for the doctor picker and then requests code 4 with the employee
     * field's text.
     */
    retrofit2.Callback<ReferralPojo> count_chairman = new retrofit2.Callback<ReferralPojo>() {
        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
            if (response.isSuccessful()) {
                common_data.service.get_outside_referral(getResources().getString(R.string.KEY), "4", Referralemp.getText().toString()).enqueue(count_2);
                for (int i = 0; i < response.body().getResponse().get(0).size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", response.body().getResponse().get(0).get(i).getName());
                    map.put("id", response.body().getResponse().get(0).get(i).getId());
                    data.add(map);
                }
                System.out.println("checnaf" + data.size());
            } else {
                Toast.makeText(Outside_referal.this, "Server Problem", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {
        }
    };
    /**
     * Fourth link: fills data1 for the employee picker and then requests code 3 with the
     * technician field's text.
     */
    retrofit2.Callback<ReferralPojo> count_2 = new retrofit2.Callback<ReferralPojo>() {
        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
            if (response.isSuccessful()) {
                common_data.service.get_outside_referral(getResources().getString(R.string.KEY), "3", technitian.getText().toString()).enqueue(count_3);
                for (int i = 0; i < response.body().getResponse().get(0).size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", response.body().getResponse().get(0).get(i).getName());
                    map.put("id", response.body().getResponse().get(0).get(i).getId());
                    data1.add(map);
                }
                System.out.println("chefffffcnaf" + data1.size());
            } else {
                Toast.makeText(Outside_referal.this, "Server Problem", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {
        }
    };
    /**
     * Last link: fills techarraylist and starts no further request.
     */
    retrofit2.Callback<ReferralPojo> count_3 = new retrofit2.Callback<ReferralPojo>() {
        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
            if (response.isSuccessful()) {
                for (int i = 0; i < response.body().getResponse().get(0).size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", response.body().getResponse().get(0).get(i).getName());
                    map.put("id", response.body().getResponse().get(0).get(i).getId());
                    techarraylist.add(map);
                }
                System.out.println("asdfgfgcghedddd" + techarraylist.size());
            } else {
                Toast.makeText(Outside_referal.this, "Server Problem", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {
        }
    };

    /**
     * Any exception from the camera launch is printed and swallowed, so the dialog handler still
     * sets the camera flag afterwards.
     */
    void camerapic() {
        try {
            cameras.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chooser for any image type; the result returns to onActivityResult with PICK_IMAGE
     * as its request code.
     */
    private void opengallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
    }

    /**
     * Only results whose request code equals Camera.REQUEST_TAKE_PHOTO are handled; resultCode is
     * not checked, so a cancelled result is still processed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera bitmap, when present, wins; otherwise the result intent is read as a picked
        // content URI.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO) {
            Bitmap bitmap = cameras.getCameraBitmap();
            if (bitmap != null) {
                img.setImageBitmap(bitmap);
                // The bitmap is copied into the media store and resolved to a file path, so the
                // upload does not depend on the camera library's own file.
                path = getRealPathFromURI(getImageUri(getApplicationContext(), bitmap));
                System.out.println("pathasd" + path);
                // Safe to remove the library's temporary image only because the media store copy
                // made above now backs path.
                cameras.deleteImage();
            } else {
                // Intent data missing lands in the NullPointerException catch, and unreadable
                // streams in the IO catches; in each case path keeps its previous value.
                try {
                    System.out.println("sddsdds" + path);
                    Uri contentURI = data.getData();
                    InputStream inputStream = getContentResolver().openInputStream(contentURI);
                    Bitmap bitmapq = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    img.setImageBitmap(bitmapq);
                    // The decoded image is written to a new file so that path points to a real
                    // file rather than to a content URI.
                    path = saveImage(bitmapq);
                    System.out.println("Image Path : " + path);
                } catch (NullPointerException e) {
                    Log.e("File not Selected", e.toString());
                } catch (FileNotFoundException e) {
                    Log.e("No file", e.toString());
                } catch (IOException e) {
                    Log.e("No file", e.toString());
                }
            }
        }
    }

    /**
     * Inserts the bitmap into the shared image store with title "Title" and parses the returned
     * content URI string. The JPEG bytes compressed at quality 100 are not used further.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String destination = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(destination);
    }

    /**
     * Reads the DATA column of the first row that the content resolver returns for the URI, which
     * is the stored file's path on the device.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String result = cursor.getString(index);
        cursor.close();
        return result;
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 90 in memory before writing it to disk.
     */
    public String saveImage(Bitmap myBitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);


        // mkdirs creates any missing parent folders as well, and its boolean result is ignored.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        try {
            // Naming by current millis means two saves in the same millisecond would share one
            // file name.
            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo;
            fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // Asks the media scanner to index the new file so it appears in galleries; no
            // completion callback is given.
            MediaScannerConnection.scanFile(this, new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Reached only when creating or writing the file throws an IOException; the caller then
        // stores an empty, non-null path.
        return "";
    }
}
