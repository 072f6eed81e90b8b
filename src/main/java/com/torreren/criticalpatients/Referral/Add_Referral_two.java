/*
 * Collects a patient referral: the user picks a driver, doctor, employee and technician from four
 * search-as-you-type lists, attaches one photo from the camera or the gallery, and submits it all
 * with the patient's uhid and regId. On start, runapis waits until the device is online and then
 * starts a chain of four list requests, each callback filling one list and, on success, enqueuing
 * the next. Each text watcher filters its list into a RecyclerView of SpinnerRecyAdapTwo rows. The
 * picked values in the static doc, emp, driv and tech fields are read on submit. The image is
 * turned into a file path in onActivityResult, and submit hands that path and the form values to
 * Common_data.commonImages.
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

public class Add_Referral_two extends AppCompatActivity {

    /**
     * Delay in milliseconds (5000 = 5 s) before runapis checks connectivity again while the device
     * is offline.
     */
    public  int API_TIME_OUT=5000;

    @SuppressLint("StaticFieldLeak")
    static EditText ref_dri;
    /**
     * Picked values sent by sendimg. onCreate empties them, so any one that was not picked on
     * this screen is sent as "".
     */
    public static String doc="",emp="",driv="",tech="";
    @SuppressLint("StaticFieldLeak")
    static EditText ref_doc_edt,delay_remark,Referralemp,technitian;
    @SuppressLint("StaticFieldLeak")
    static EditText orderby;
    @SuppressLint("StaticFieldLeak")
    static EditText vehicle_no;
    @SuppressLint("StaticFieldLeak")
    static RecyclerView refrerral_doc_re, Technician_recy, refrerral_driver_re, refrerral_emp_re;

    /**
     * Driver entries, each a map with "name" and "id", appended by count2_chairman from get_driver
     * and filtered by the ref_dri watcher.
     */
    ArrayList<HashMap<String, String>> dat = new ArrayList<>();
    /**
     * Doctor entries from list request "4", appended by count_chairman and filtered by the
     * ref_doc_edt watcher.
     */
    ArrayList<HashMap<String, String>> data = new ArrayList<>();
    /**
     * Employee entries from list request "2", appended by count_2 and filtered by the Referralemp
     * watcher.
     */
    ArrayList<HashMap<String, String>> data1 = new ArrayList<>();
    /**
     * Technician entries from list request "6", appended by count_3 and filtered by the technitian
     * watcher.
     */
    ArrayList<HashMap<String, String>> data2 = new ArrayList<>();
    /**
     * Static, cleared in onCreate, and mutually exclusive. Submit needs one of them set, and the
     * choice is recorded when a dialog option is tapped, before any image comes back.
     */
    public static Boolean camera=false,gallery=false;

    ImageView img;
    Button add_referral_btn;
    LinearLayout uploadimg;
    View Snackbarview;
    String uhid = "";
    String regId = "";
    String userId = "122";
    /**
     * Absolute file path of the chosen image, set in onActivityResult; it stays null until an
     * image result arrives, and submit refuses to send while it is null.
     */
    String path ;
    Camera cameras;
    SpinnerRecyAdapTwo spinnerRecyAdap;
    /**
     * Request code for the gallery chooser; onActivityResult only acts when the returned code
     * equals Camera.REQUEST_TAKE_PHOTO.
     */
    static int PICK_IMAGE = 1;
    Common_data common_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__referral_two);
        // Static fields live as long as the process, so the previous screen's picks and image
        // choice are cleared here before this screen is used.
        doc = emp = driv = tech = "";
        camera = gallery = false;

        Intent intent =  getIntent();
        // Either extra is null if the caller did not supply it; sendimg rejects a null or empty
        // uhid, but regId is passed on as it is.
        regId = intent.getStringExtra("regId");
        uhid = intent.getStringExtra("uhid");


        img =  findViewById(R.id.img);
        uploadimg =  findViewById(R.id.uploadimg);

        ref_dri =  findViewById(R.id.ref_Driver_edt);
        ref_doc_edt =  findViewById(R.id.ref_doc_edt);
        Referralemp =  findViewById(R.id.Referralemp);
        refrerral_doc_re =  findViewById(R.id.refrerral_doc_re);
        refrerral_driver_re =  findViewById(R.id.refrerral_driver_re);
        refrerral_emp_re =  findViewById(R.id.refrerral_emp_re);
        Technician_recy =  findViewById(R.id.Technician_recy);
        vehicle_no =  findViewById(R.id.vehicle_no);


		/*permission for camera*/
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);

        }

        // The camera library sends its photo result back with request code 1, the same value as
        // PICK_IMAGE, under a file name made unique by the current time.
        cameras = new Camera.Builder()
                .resetToCorrectOrientation(true)// it will rotate the camera bitmap to the correct orientation from meta data
                .setTakePhotoRequestCode(1)
                .setDirectory("pics")
                .setName("bh"+ System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)// it will try to achieve this height as close as possible maintaining the aspect ratio;
                .build(this);

        orderby = findViewById(R.id.orderby);
        technitian =  findViewById(R.id.technitian);
        delay_remark =  findViewById(R.id.delay_remark);
        add_referral_btn =  findViewById(R.id.add_referral_btn);
        common_data = new Common_data(this);
        Snackbarview = findViewById(android.R.id.content);
        // Starts the chained list downloads; the four lists stay empty, and their search fields
        // show nothing, until the matching responses arrive.
        runapis();

        uploadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CharSequence[] items = {"Take Photo", "Choose from Library",
                        "Cancel"};

                AlertDialog.Builder builder = new AlertDialog.Builder(Add_Referral_two.this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Options are matched by their label text, so any change to the strings in
                        // items must be repeated in these checks.
                        if (items[item].equals("Take Photo")) {
                            camerapic();
                            camera=true;
                            gallery=false;
                        } else if (items[item].equals("Choose from Library")) {
                            opengallery();
                            gallery=true;
                            camera=false;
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
                // Only the doctor field is required here; driver, employee and technician may be
                // left empty and are then sent as "".
                EditText[] check={ref_doc_edt};

                if (Vali(check)) {
                    // Either image flag plus a non-null path is required; saveImage returns "" on
                    // a write error, and that empty path still passes this check.
                    if((camera || gallery) && path != null){
                        sendimg(driv,doc,emp,tech, orderby.getText().toString(), delay_remark.getText().toString(), vehicle_no.getText().toString());
                    }else {
                        Toast.makeText(Add_Referral_two.this,"please select image",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Add_Referral_two.this,"Please Fill All the Details",Toast.LENGTH_SHORT).show();
                }
            }
        });

        ref_dri.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // Lower-cased and trimmed input is matched as a substring of each lower-cased
                // name, so empty input lists every entry; for example " Ab " becomes "ab" and
                // matches "ABLE" and "TABLE" but not "BOX".
                String userInput = s.toString().toLowerCase().trim();
                    ArrayList<HashMap<String,String>> arrayList = new ArrayList<>();
                    arrayList.clear();
                    refrerral_driver_re.setVisibility(View.VISIBLE);
                    for (int l = 0; l < dat.size(); l++) {
                        if (dat.get(l).get("name").toLowerCase().contains(userInput))
                        {
                            arrayList.add(dat.get(l));
                        }
                        // The last argument differs per list (4 here, 1, 2 and 3 in the other
                        // watchers) and is all that tells the shared adapter class which list it
                        // is showing.
                        spinnerRecyAdap = new SpinnerRecyAdapTwo(arrayList, Add_Referral_two.this, 4);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        refrerral_driver_re.setLayoutManager(layoutManager);
                        refrerral_driver_re.setItemAnimator(new DefaultItemAnimator());
                        refrerral_driver_re.setHasFixedSize(true);
                        refrerral_driver_re.setAdapter(spinnerRecyAdap);

                    }

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ref_doc_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                String userInput = s.toString().toLowerCase().trim();
                    ArrayList<HashMap<String,String>> arrayList = new ArrayList<>();
                    arrayList.clear();
                    // Same substring filter as the driver field, applied to the doctor list with
                    // adapter number 1.
                    refrerral_doc_re.setVisibility(View.VISIBLE);
                    for (int l = 0; l < data.size(); l++) {
                        if (data.get(l).get("name").toLowerCase().contains(userInput))
                        {
                            arrayList.add(data.get(l));
                        }
                        spinnerRecyAdap = new SpinnerRecyAdapTwo(arrayList, Add_Referral_two.this, 1);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        refrerral_doc_re.setLayoutManager(layoutManager);
                        refrerral_doc_re.setItemAnimator(new DefaultItemAnimator());

                        refrerral_doc_re.setHasFixedSize(true);
                        refrerral_doc_re.setAdapter(spinnerRecyAdap);

                    }


            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Referralemp.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                String userInput = s.toString().toLowerCase().trim();
                    ArrayList<HashMap<String,String>> arrayList = new ArrayList<>();
                    arrayList.clear();
                    // Same substring filter, applied to the employee list with adapter number 2.
                    refrerral_emp_re.setVisibility(View.VISIBLE);
                    for (int l = 0; l < data1.size(); l++) {
                        if (data1.get(l).get("name").toLowerCase().contains(userInput))
                        {
                            arrayList.add(data1.get(l));
                        }
                        spinnerRecyAdap = new SpinnerRecyAdapTwo(arrayList, Add_Referral_two.this, 2);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        refrerral_emp_re.setLayoutManager(layoutManager);
                        refrerral_emp_re.setItemAnimator(new DefaultItemAnimator());

                        refrerral_emp_re.setHasFixedSize(true);
                        refrerral_emp_re.setAdapter(spinnerRecyAdap);

                    }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        technitian.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                String userInput = s.toString().toLowerCase().trim();
                    ArrayList<HashMap<String,String>> arrayList = new ArrayList<>();
                    arrayList.clear();
                    // Same substring filter, applied to the technician list with adapter number 3.
                    Technician_recy.setVisibility(View.VISIBLE);
                    for (int l = 0; l < data2.size(); l++) {
                        if (data2.get(l).get("name").toLowerCase().contains(userInput))
                        {
                            arrayList.add(data2.get(l));
                        }
                        spinnerRecyAdap = new SpinnerRecyAdapTwo(arrayList, Add_Referral_two.this, 3);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        Technician_recy.setLayoutManager(layoutManager);
                        Technician_recy.setItemAnimator(new DefaultItemAnimator());

                        Technician_recy.setHasFixedSize(true);
                        Technician_recy.setAdapter(spinnerRecyAdap);

                    }


            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Parameters come in driver, doctor, employee, technician order, but commonImages receives
     * them as driver, employee, doctor, technician, so the order of the call below must match what
     * commonImages expects, not this signature.
     */
    void sendimg(String driver, String doctor, String employee, String technician, String orderBy, String remark,String vehicle) {
        // A null or empty uhid only shows a toast; nothing is sent and the form stays as it is.
        if (uhid==null || uhid.length() == 0) {
            Toast.makeText(this, "uhid not null !", Toast.LENGTH_SHORT).show();
        } else {
            // The path is the one set in onActivityResult, and the sender id comes from
            // MainActivity.user_id.
            common_data.commonImages("add_admit_ref",path,uhid,MainActivity.user_id,regId,driver, employee, doctor, technician, remark,"500", orderBy, vehicle);
        }
    }

    /**
     * First link of the list chain: it handles the driver response and, on success, starts request
     * "4", whose response goes to count_chairman.
     */
    retrofit2.Callback<ReferralMode>  count2_chairman = new retrofit2.Callback<ReferralMode>() {
        @Override
        public void onResponse(@NonNull Call<ReferralMode> call, @NonNull Response<ReferralMode> response) {
            System.out.println("sdja"+response.isSuccessful());
            if (response.isSuccessful()){
                // The next request is enqueued before this body is parsed, and only on a
                // successful response; a failure or error code here leaves the later three lists
                // empty.
                common_data.service.get_list_referral_nidhi(getResources().getString(R.string.KEY),"4").enqueue(count_chairman);
                // The driver response is a flat list, whereas the other three responses are read
                // as a list whose first element holds the entries.
                for (int i = 0; i<response.body().getResponse().size();i++){
                    HashMap <String,String> datas= new HashMap<>();
                    datas.put("name",response.body().getResponse().get(i).getName());
                    datas.put("id",response.body().getResponse().get(i).getId());
                    dat.add(datas);
                }
                System.out.println("asdfgghh"+data.size());

            }else {
                Toast.makeText(Add_Referral_two.this,"Server Problem",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ReferralMode> call, @NonNull Throwable t) {
            System.out.println("checngfireld"+t.toString());
            Toast.makeText(Add_Referral_two.this,"Network Problem",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Second link: it fills the doctor list from request "4" and, on success, starts request "2"
     * for count_2.
     */
    retrofit2.Callback<ReferralPojo>  count_chairman = new retrofit2.Callback<ReferralPojo>() {
        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
                if (response.isSuccessful()){
                    common_data.service.get_list_referral_nidhi(getResources().getString(R.string.KEY),"2").enqueue(count_2);
                    // Only the first inner list, getResponse().get(0), is read; any further inner
                    // lists are ignored.
                    for (int i = 0; i<response.body().getResponse().get(0).size();i++){
                        HashMap <String,String> datas= new HashMap<>();
                        datas.put("name",response.body().getResponse().get(0).get(i).getName());
                        datas.put("id",response.body().getResponse().get(0).get(i).getId());
                        data.add(datas);
                    }
                    System.out.println("checnaf"+data.size());

                }else {
                    Toast.makeText(Add_Referral_two.this,"Server Problem",Toast.LENGTH_SHORT).show();
                }
        }

        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {
            System.out.println("checngfireld"+t.toString());
        }
    };

    /**
     * Third link: it fills the employee list from request "2" and, on success, starts request "6"
     * for count_3.
     */
    retrofit2.Callback<ReferralPojo>  count_2 = new retrofit2.Callback<ReferralPojo>() {
        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
            if (response.isSuccessful()){
                common_data.service.get_list_referral_nidhi(getResources().getString(R.string.KEY),"6").enqueue(count_3);
                for (int i = 0; i<response.body().getResponse().get(0).size();i++){
                    HashMap <String,String> datas= new HashMap<>();
                    datas.put("name",response.body().getResponse().get(0).get(i).getName());
                    datas.put("id",response.body().getResponse().get(0).get(i).getId());
                    data1.add(datas);
                }
                System.out.println("chefffffcnaf"+data1.size());

            }else {
                Toast.makeText(Add_Referral_two.this,"Server Problem",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {

        }
    };

    /**
     * Last link: it fills the technician list and starts no further request.
     */
    retrofit2.Callback<ReferralPojo>  count_3 = new retrofit2.Callback<ReferralPojo>() {
        @Override
        public void onResponse(@NonNull Call<ReferralPojo> call, @NonNull Response<ReferralPojo> response) {
            if (response.isSuccessful()){
                for (int i = 0; i<response.body().getResponse().get(0).size();i++){
                    HashMap <String,String> datas= new HashMap<>();
                    datas.put("name",response.body().getResponse().get(0).get(i).getName());
                    datas.put("id",response.body().getResponse().get(0).get(i).getId());
                    data2.add(datas);
                }
                System.out.println("asdfgfgcghedddd"+data2.size());

            }else {
                Toast.makeText(Add_Referral_two.this,"Server Problem",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ReferralPojo> call, @NonNull Throwable t) {

        }
    };
    /**
     * Returns false at the first field whose text is exactly empty; a field holding only spaces
     * counts as filled, and an empty array returns true.
     */
    public boolean Vali(EditText[] fields) {
        for (EditText field : fields) {
            String value = field.getText().toString();
            if (value.equals("")) {
                return false;
            }
        }
        return true;
    }


    /**
     * Offline, it schedules itself again after API_TIME_OUT ms and keeps doing so until isOnline
     * reports a connection, then sends the driver request once.
     */
    void runapis(){
        if (common_data.isOnline(Snackbarview)) {
            System.out.println("chciengapiworking");
            common_data.service.get_driver(getResources().getString(R.string.KEY)).enqueue(count2_chairman);
        }else {
            // The Handler is created on the thread calling runapis, which for the first call is
            // the main thread, so each retry runs there too.
            final Handler handler =new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runapis();
                }
            },API_TIME_OUT);
        }
    }

    void camerapic(){
        try {
            // Launches the camera activity; the photo comes back later through onActivityResult.
            cameras.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void opengallery() {
        Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(getIntent, "Select Picture");
        startActivityForResult(chooserIntent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled camera or gallery screen also enters this
        // branch when its request code matches.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO) {
            // A non-null bitmap means the camera produced a photo; otherwise the intent's data URI
            // is treated as a gallery pick.
            Bitmap bitmap = cameras.getCameraBitmap();
            if (bitmap != null) {
                img.setImageBitmap(bitmap);
                // The photo is copied into the MediaStore and the copy's file path is kept,
                // because the camera's own file is deleted on the next line.
                path= getRealPathFromURI(getImageUri(getApplicationContext(),bitmap));
                System.out.println("pathasd" + path);
                cameras.deleteImage();
            } else {
                try {
                    System.out.println("sddsdds" + path);
                    // With no result intent, as after a cancelled pick, data is null and the
                    // NullPointerException branch below only logs it, leaving path unchanged.
                    Uri selectedImage = data.getData();
                    InputStream stream = getContentResolver().openInputStream(selectedImage);
                    Bitmap bitmaps = BitmapFactory.decodeStream(stream);
                    stream.close();
                    img.setImageBitmap(bitmaps);
                    // The decoded image is written again as a JPEG file, so path always names a
                    // file this activity wrote, not the picked source.
                    path = saveImage(bitmaps);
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

//    stores the bitmap in the media store and returns its uri
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap under the title "Title" and returns the new entry's
        // content URI as a string, which is parsed into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
    public String getRealPathFromURI(Uri uri) {
        // Expects the URI to resolve to at least one row; the first row's DATA column holds the
        // image's file-system path.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String result = cursor.getString(idx);
        cursor.close();
        return result;
    }
    /**
     * Folder under external storage where saveImage writes gallery picks.
     */
    private static final String IMAGE_DIRECTORY = "/metrodoc";
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Re-encodes the bitmap as JPEG at quality 90, so the saved file can differ in size and
        // quality from the picked source.
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {

            // The file is named by the current time in milliseconds; two saves within the same
            // millisecond map to one name and the later write replaces the earlier file.
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // Scanning the new file adds it to the MediaStore so gallery apps can list it.
            MediaScannerConnection.scanFile(this,
                    new String[] { f.getPath() },
                    new String[] { "image/jpeg" }, null);
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return f.getAbsolutePath();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Reached only after an IOException; callers get "" instead of a path.
        return "";
    }
}
