/*
 * Collects a bill voucher on one Android screen and uploads it with a photo as a multipart
 * request. On creation it loads the firm list once into memory; typing in the firm box filters
 * that list locally, while typing a vendor name or picking a Type asks the server for matching
 * names and then for ledgers, which fill the Ledger spinner. The firm and vendor ids sent with the
 * voucher come from the public static firmid and vendorid fields, not from the text boxes. The
 * photo comes back through onActivityResult as a file path, and saving needs every required box
 * filled, a photo option tapped and that path set.
 */
package com.torreren.criticalpatients.Doctor.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Doctor.Pjo_Model.Firm;
import com.torreren.criticalpatients.Doctor.Pjo_Model.Nane;
import com.torreren.criticalpatients.Doctor.Pjo_Model.UploadImageUhidModel;
import com.torreren.criticalpatients.Doctor.Pjo_Model.ledger;
import com.torreren.criticalpatients.Doctor.adapter.VoucherAdapter;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.mindorks.paracamera.Camera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen for entering one voucher; the work happens in listeners wired up in onCreate and in the
 * Retrofit callbacks they start.
 */
public class AddVoucher extends AppCompatActivity
{
    EditText billno,
            billamount,
            orderby,
            receivedby;
    TextView billdate,
            billreceiveddate;
    /**
     * These are static; onDestroy clears the views while they still belong to this screen. onCreate sets firmid and
     * vendorid back to "0", so a later AddVoucher screen starts with neither picked.
     */
    public static EditText firm,
            paidto,
            vendermob;
    Button saveVoucher;
    Toolbar toolbar;
    Common_data common_data;
    View Snackbarview;

    /**
     * Type picks the party kind, Ledger is filled from the server, and forward picks who the
     * voucher goes to.
     */
    Spinner Type, Ledger, forward;
    /**
     * Both stay "0" until a non-placeholder spinner entry is picked; types becomes "1" for Vendor
     * or "2" for Employee, the spinner position as text.
     */
    String types = "0",forwdrd = "0";
    String userids = "0";
    String SELECTLED = "0";
    String uhid;
    public static EditText VendorName;
    /**
     * Public static, so it can be reached without an instance; sendUserImage sends this value as
     * the firm field in place of the firm box's text.
     */
    public  static  String firmid = "0";
    public static RecyclerView firm_rcylr, vendorname;
    VoucherAdapter voucherAdapter;
    /**
     * Full firm list from apicall, one map per firm with keys firm_id and firm_name; the firm box
     * filters it locally.
     */
    ArrayList<HashMap<String, String>> commonary = new ArrayList<>();
    /**
     * Name results from the last apicall2 reply, each with name, mobile and vendor_id; cleared
     * before each refill.
     */
    ArrayList<HashMap<String, String>> nameary = new ArrayList<>();
    /**
     * Sent as the vendor field and used for the ledger query; a Type change puts it back to "0".
     */
    public  static String vendorid = "0";
    /**
     * Folder under external storage where saveImage writes gallery picks.
     */
    private final static String IMAGE_DIRECTORY = "/metrodoc";
    LinearLayout selectImg;
    Context mContext = this;
    ImageView imgview;
    /**
     * Request code for the gallery chooser; the camera helper is also built with request code 1.
     */
    static int PICK_IMAGE=1;
    /**
     * Absolute path of the image to upload; null until onActivityResult sets it.
     */
    String  path ;
    /**
     * Labels for the Ledger spinner; index 0 is always the "Select Ledger" placeholder when the
     * list is built, so it runs one ahead of ledgerary.
     */
    ArrayList<String> mStringList = new ArrayList<>();
    /**
     * Ledger rows with keys ladger_id and name, in the same order as mStringList from index 1.
     */
    ArrayList<HashMap<String, String>> ledgerary = new ArrayList<>();
    /**
     * Ledger id sent with the voucher; stays "0" until a real ledger entry is picked.
     */
    public   String ledgeidk = "0";
    /**
     * Static flags, cleared in onCreate. They record the last option tapped in the photo dialog
     * and are set as soon as it is tapped, before any image comes back.
     */
    public  static Boolean camera=false,gallery=false;
    Camera cameras;
    DatePickerDialog toDatePickerDialog;

    /**
     * Spinner labels; index 0 is a placeholder that the listeners ignore, so a real pick is
     * position 1 or higher.
     */
    String [] type = {"Select Type","Vendor","Employee"};
    String [] forwrd = {"Select Forward To","Arun sir","Deepak sir","Kavita Mam"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_voucher);
        // Clears state a previous AddVoucher left in the static fields, so this screen begins with
        // no photo option and no firm or vendor picked.
        camera = gallery = false;
        firmid = vendorid = "0";
        billno  = findViewById(R.id.bill_no);
        firm = findViewById(R.id.firm);
        billdate = findViewById(R.id.bill_date);
        paidto = findViewById(R.id.Paid_to);
        vendermob = findViewById(R.id.Mob);
        billreceiveddate=findViewById(R.id.billrecvedt);
        billamount = findViewById(R.id.Amount);
        orderby = findViewById(R.id.orderby);
        receivedby = findViewById(R.id.receivedBy);
        toolbar = findViewById(R.id.toolBar);
        saveVoucher = findViewById(R.id.add_Voucher);
        selectImg = findViewById(R.id.choosefile);
        imgview = findViewById(R.id.img);
        setSupportActionBar(toolbar);
        Snackbarview =  findViewById(android.R.id.content);

         // The file name is built once here, so every photo taken on this screen uses the same
         // "bh" plus creation-time name; images are JPEG at quality 75 scaled toward 1000 pixels
         // high.
         cameras = new Camera.Builder()
                .resetToCorrectOrientation(true)// it will rotate the camera bitmap to the correct orientation from meta data
                .setTakePhotoRequestCode(1)
                .setDirectory("pics")
                .setName("bh" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)// it will try to achieve this height as close as possible maintaining the aspect ratio;
                .build(AddVoucher.this);


        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        firm_rcylr = findViewById(R.id.firm_rcylr);
        vendorname = findViewById(R.id.vendorname);
        common_data = new Common_data(AddVoucher.this);
        // Must be set before either date picker is used, as both callbacks format with it.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Fills commonary in the background; until it returns, the firm filter has nothing to
        // match.
        apicall();

        saveVoucher.setOnClickListener(v -> {
            // Only these seven boxes are required; vendermob and the two date fields are not
            // checked and may be sent empty.
            EditText key[] = {billno,

                    firm,
                    VendorName,
                    paidto,
                    billamount,
                    orderby,
                    receivedby };
            System.out.println("checkboole"+Vali(key));
             if (Vali(key))
             {
                // Needs both a photo option tapped and a path set; the flags alone are set as soon
                // as the option is tapped, so path is what shows an image actually came back.
                if ((camera==true || gallery ==true) && path != null)
                 {
                     sendUserImage(billno.getText().toString(), firm.getText().toString(),
                             types, VendorName.getText().toString(), ledgeidk,
                             billdate.getText().toString(),paidto.getText().toString(),
                             vendermob.getText().toString(),billreceiveddate.getText().toString(),
                             billamount.getText().toString(),orderby.getText().toString(),
                             receivedby.getText().toString(),forwdrd, MainActivity.user_id);

                 }else {
                    Toast.makeText(AddVoucher.this, "please select image", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(mContext, "Please Fill All the Details", Toast.LENGTH_SHORT).show();
            } });


        billdate.setOnClickListener(v->{
            setbilldate();
        });

        billreceiveddate.setOnClickListener(v->{
            setbillrecievedate();
        });

        selectImg.setOnClickListener(v -> {
            final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(AddVoucher.this);
            builder.setTitle("Add Photo!");
            builder.setItems(items, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int item) {

                    // Matches on the label text, so the labels in items and these strings must
                    // stay identical.
                    if (items[item].equals("Take Photo"))
                    {
                        camerapic();
                        camera=true;
                        gallery =false;
                    }

                    else if (items[item].equals("Choose from Library"))
                    {
                        opengallery();
                        gallery =true;
                        camera=false;
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();

        });

        Type = findViewById(R.id.Type);
        VendorName= findViewById(R.id.VendorName);
        Ledger = findViewById(R.id.Ledger);
        forward = findViewById(R.id.forward);
        // Static labels; the Ledger spinner gets its adapter later, from the ledger reply in
        // apicall2.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner,type);
        Type.setAdapter(adapter);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner,forwrd);
        forward.setAdapter(adapter1);

        firm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The match is case-insensitive and ignores surrounding spaces: typing " Med"
                // searches for "med".
                String search = s.toString().toLowerCase().trim();
                ArrayList<HashMap<String, String>> temp = new ArrayList<>();
                temp.clear();

                    // The list shows only from three characters, counted before trimming; shorter
                    // text also wipes the vendor name, payee and mobile boxes, since they belonged
                    // to the earlier firm.
                    if (firm.getText().toString().length() > 2) {
                        firm_rcylr.setVisibility(View.VISIBLE);

                    } else {
                        VendorName.setText("");
                        paidto.setText("");
                        vendermob.setText("");
                        firm_rcylr.setVisibility(View.GONE);
                    }

                    // Rebuilds the adapter with temp on each pass, so after the loop it shows
                    // every firm whose name contains the search; with an empty commonary the list
                    // keeps its old adapter.
                    for (int i = 0; i < commonary.size(); i++)
                    {
                        if (commonary.get(i).get("firm_name").toLowerCase().contains(search)
                        )
                        {
                            temp.add(commonary.get(i));
                        }
                        voucherAdapter = new VoucherAdapter(temp, AddVoucher.this, 1);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        firm_rcylr.setLayoutManager(mLayoutManager);
                        firm_rcylr.setItemAnimator(new DefaultItemAnimator());
                        firm_rcylr.setHasFixedSize(true);
                        firm_rcylr.setAdapter(voucherAdapter);
                    }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        VendorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // From two characters each change sends a fresh apicall2 request with the current
                // text, e.g. typing "abc" sends one for "ab" and one for "abc".
                if (VendorName.getText().toString().length() > 1) {
                    vendorname.setVisibility(View.VISIBLE);
                    apicall2(VendorName.getText().toString());

                } else {

                    // Drops old ledger labels when the name is cleared; the spinner keeps its
                    // current adapter until a new ledger reply arrives.
                    mStringList.clear();
                    vendorname.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        Type.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        // Position 0 is the placeholder, which the spinner reports when its
                        // adapter is first set, so it never resets anything.
                        if (position > 0 ) {
                            switch (position) {
                                case 1:
                                    types = String.valueOf(position);
                                    vendorid = "0";
                                    // Emptying VendorName also fires its watcher, which hides the
                                    // name list and clears mStringList before the fresh query
                                    // below.
                                    VendorName.setText("");
                                    paidto.setText("");
                                    vendermob.setText("");
                                    // VendorName was just emptied, so this asks for all names of
                                    // the new type under the current firmid.
                                    apicall2(VendorName.getText().toString());
                                    break;
                                case 2:
                                    vendorid = "0";
                                    VendorName.setText("");
                                    paidto.setText("");
                                    vendermob.setText("");
                                    types = String.valueOf(position);
                                    apicall2(VendorName.getText().toString());

                                    break;

                            }
                        }
                    }
                    public void onNothingSelected(AdapterView<?> parent) {   }
                });


        Ledger.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        // position 0 is the "Select Ledger" placeholder
                        if (position > 0 ) {
                            // Subtracts one because the spinner's first row is the placeholder:
                            // position 2 reads ledgerary index 1.
                            System.out.println(position+ "getselecte"+ledgerary.get(position-1).get("ladger_id"));
                            ledgeidk = ledgerary.get(position-1).get("ladger_id");
                        }
                    }
                    public void onNothingSelected(AdapterView<?> parent) {   }
                });


        forward.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        // Maps each pick to a fixed id sent as the forward field; position 0
                        // leaves forwdrd at its last value, "0" if nothing was picked.
                        if (position > 0 ) {
                            switch (position) {
                                case 1:
                                    forwdrd = "86";
                                    break;
                                case 2:
                                    forwdrd = "429";
                                    break;
                                case 3:
                                    forwdrd = "498";
                                    break;
                            }
                        }
                    }
                    public void onNothingSelected(AdapterView<?> parent) {   }
                });


    }


    private DatePickerDialog fromDatePickerDialog;
    private SimpleDateFormat dateFormatter;

    /**
     * Opens a picker at today's date; the chosen day is written to billdate as dd-MM-yyyy.
     */
    private void setbilldate() {
        final Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            // monthOfYear is zero-based, as Calendar expects, so month index 2 is formatted as 03.
            newDate.set(year, monthOfYear, dayOfMonth);
            System.out.println("asdjjklll");
            billdate.setText(dateFormatter.format(newDate.getTime()));
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        fromDatePickerDialog.show();
    }


    /**
     * Same as setbilldate but fills billreceiveddate; both share fromDatePickerDialog, so the
     * field holds whichever picker opened last.
     */
    private void setbillrecievedate() {
        final Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, monthOfYear, dayOfMonth);
            billreceiveddate.setText(dateFormatter.format(newDate.getTime()));
            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
              fromDatePickerDialog.show();

    }


     /**
      * Any exception from the camera helper is printed and dropped, so path keeps its earlier
      * value.
      */
     void camerapic()
     {

     try {
         cameras.takePicture();
     }catch (Exception ex)
     {ex.printStackTrace();
         }
     }

    /**
     * Lets the user pick any image through a chooser; the reply arrives in onActivityResult with
     * request code PICK_IMAGE.
     */
    final void opengallery()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
    }

    /**
     * The firm and VendorName arguments are not sent; the firm and vendor parts carry the static
     * firmid and vendorid instead, and every other value goes as a text/plain part next to the
     * image file.
     */
    private void sendUserImage(String billno, String firm,
                               String type, String
                                       VendorName, String Ledger,
                               String billdate, String paidto, String vendermob,
                               String billreceiveddate, String billamount, String orderby,
                               String receivedby,String forward, String user_id)
    {
        // Shown before the upload; each handled reply path below, and onDestroy, takes it down.
        common_data.startProgressDialog(this);
        HashMap<String, String> map;
        map = new HashMap<>();
        System.out.println(path + "  asdsaccccd");
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server reads the image from the USERFILE part, and the full local path is sent as
        // its file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("USERFILE", file.getPath(), requestFile);
        RequestBody key = RequestBody.create(MediaType.parse("text/plain"), "1234");
        RequestBody billno1 = RequestBody.create(MediaType.parse("text/plain"), billno);
        RequestBody firm1 = RequestBody.create(MediaType.parse("text/plain"), firmid);
        RequestBody type1 = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody VendorName1 = RequestBody.create(MediaType.parse("text/plain"), vendorid);
        RequestBody Ledger1 = RequestBody.create(MediaType.parse("text/plain"), Ledger);
        RequestBody billdate1 = RequestBody.create(MediaType.parse("text/plain"), billdate);
        RequestBody paidto1 = RequestBody.create(MediaType.parse("text/plain"), paidto);
        RequestBody vendermob1 = RequestBody.create(MediaType.parse("text/plain"), vendermob);
        RequestBody billreceiveddate1 = RequestBody.create(MediaType.parse("text/plain"), billreceiveddate);
        RequestBody billamount1 = RequestBody.create(MediaType.parse("text/plain"), billamount);
        RequestBody orderby1 = RequestBody.create(MediaType.parse("text/plain"), orderby);
        RequestBody receivedby1 = RequestBody.create(MediaType.parse("text/plain"), receivedby);
        RequestBody user_id1 = RequestBody.create(MediaType.parse("text/plain"), user_id);
        RequestBody forward1 = RequestBody.create(MediaType.parse("text/plain"), forward);
        Call<UploadImageUhidModel> call1 = common_data.service.upload_Voucher("bill_recvdetail",
                body, key, billno1, firm1, type1, VendorName1, Ledger1, billdate1,
                paidto1, vendermob1, billreceiveddate1, billamount1, orderby1, receivedby1,forward1,user_id1);
        call1.enqueue(new retrofit2.Callback<UploadImageUhidModel>()
        {
            @Override
            public void onResponse(@NonNull Call<UploadImageUhidModel> call, @NonNull Response<UploadImageUhidModel> response) {
                UploadImageUhidModel uploadImageUhidModel = response.body();
                // An empty body, such as an HTTP error, only removes the progress dialog, leaving
                // the form as it was for another try.
                if (uploadImageUhidModel == null) {
                    common_data.stopProgressDialog(AddVoucher.this);
                    return;
                }
                System.out.println(uploadImageUhidModel.getStatus()+"cheeckasdsd"+uploadImageUhidModel.getMessage());
                // Status "1" shows the server message and closes the screen; "0" shows the message
                // and keeps the form open.
                switch (uploadImageUhidModel.getStatus()) {
                    case "1":
                        common_data.stopProgressDialog(AddVoucher.this);
                        Toast.makeText(AddVoucher.this, uploadImageUhidModel.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case "0":
                        Toast.makeText(AddVoucher.this, uploadImageUhidModel.getMessage(), Toast.LENGTH_SHORT).show();
                        common_data.stopProgressDialog(AddVoucher.this);
                        break;
                }

            }
            @Override
            public void onFailure(@NonNull Call<UploadImageUhidModel> call, @NonNull Throwable t) {
                System.out.println("asdsadasdsadsa"+t.toString());
                common_data.stopProgressDialog(AddVoucher.this);

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         if(requestCode == Camera.REQUEST_TAKE_PHOTO)
         {
            Bitmap bitmap = cameras.getCameraBitmap();
            if(bitmap != null) {
                imgview.setImageBitmap(bitmap);
                // Copies the photo into the media store and reads back its file path, so the
                // upload uses that copy once deleteImage removes the helper's own file.
                Uri tempUri = getImageUri(getApplicationContext(), bitmap);
                path = getRealPathFromURI(tempUri);
                 cameras.deleteImage();
                System.out.println("pathasd" + path);

            }
            else
            try {
                // With no camera bitmap the reply is taken as a gallery pick; a missing intent or
                // URI ends up in the NullPointerException catch and path is left unchanged.
                Uri contentURI = data.getData();
                Bitmap bitmap1;
                try (InputStream in = getContentResolver().openInputStream(contentURI)) {
                    bitmap1 = BitmapFactory.decodeStream(in);
                }
                imgview.setImageBitmap(bitmap1);
                // Re-encodes the picked image into a new local file, so the upload always works
                // from a file path even when the URI was not a file.
                path = saveImage(bitmap1);
                System.out.println("Image Path : " + path);
            } catch (NullPointerException nullpo) {
                Log.e("File not Selected", nullpo.toString());
            } catch (FileNotFoundException exp) {
                Log.e("No file", exp.toString());
            } catch (IOException exp) {
                Log.e("No file", exp.toString());
            }
        }
     }


    /**
     * Inserts the bitmap into the media store with the title "Title" and returns the content URI
     * it gives back.
     */
    public Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row, the file path on disk; the cursor is closed in
     * finally even if reading throws.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }


    /**
     * Writes the bitmap as JPEG at quality 90 to a new file named by the current time in
     * milliseconds, asks the media scanner to index it and returns its absolute path; on
     * IOException it returns an empty string.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        String imagePath;
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
            // Lets the media store see the new file; the scan runs in the background and the
            // method does not wait for it.
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());
            imagePath = f.getAbsolutePath();
            return imagePath;
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }


    /**
     * Runs only when online; the reply is appended to the freshly cleared commonary, so an offline
     * start leaves the firm search empty.
     */
    private void apicall() {
        if (common_data.isOnline(Snackbarview))
        {
            System.out.println("noasdasdm");
            commonary.clear();
            Call<Firm> responseCall = common_data.service.show_firm(getResources().getString(R.string.KEY));
            responseCall.enqueue(new retrofit2.Callback<Firm>() {
                @Override
                public void onResponse(@NonNull Call<Firm> call, @NonNull Response<Firm> response) {
                    Firm firm = response.body();
                    if (firm != null && firm.getResponse().size() > 0) {
                        for (int i = 0; i < firm.getResponse().size(); i++) {
                            HashMap<String, String> map;
                            map = new HashMap<>();
                            map.put("firm_id", firm.getResponse().get(i).getFirmId());
                            map.put("firm_name", firm.getResponse().get(i).getFirmName());
                            commonary.add(map);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Firm> call, @NonNull Throwable t) {
                            System.out.println("faiure"+t.toString());

                }
            });
        }
    }

    /**
     * Returns false at the first empty box and true only if every box has text; an empty array
     * gives true.
     */
    public boolean Vali(EditText[] key)
    {
        for (int i = 0; i < key.length; i++)
        {
            if ((key[i].getText().toString() == null) || (key[i].getText().toString()).equals("")) {
                return false;
            } else {
                System.out.println("checkadataaa");
            }
        }
        return true;
    }

    /**
     * Asks for names matching search under the current firmid and types, shows them, then asks for
     * ledgers using vendorid, types and firmid.
     */
    private void apicall2(String search) {
        if (common_data.isOnline(Snackbarview)) {
            System.out.println("noasdasdm" + firmid+"    vvvvv    "+types+"      "+search);
            // Cleared here so the ledger labels are rebuilt from scratch for this search.
            mStringList.clear();
            Call<com.torreren.criticalpatients.Doctor.Pjo_Model.Nane> responseCall = common_data.service.Nane(getResources().getString(R.string.KEY),firmid, types,search);
            responseCall.enqueue(new retrofit2.Callback<Nane>()
            {
                @Override
                public void onResponse(@NonNull Call<Nane> call, @NonNull Response<Nane> response)
                {
                    Nane Nane = response.body();
                    // vendorname is null once onDestroy has cleared it, so a reply after the
                    // screen closes is ignored.
                    if (Nane == null || vendorname == null) {
                        return;
                    }
                    System.out.println(firmid+"     "+types+"whynodata"+Nane.getResponse().size());
                    nameary.clear();
                    if (Nane.getResponse().size() > 0) {
                        for (int i = 0; i < Nane.getResponse().size(); i++) {
                            HashMap<String, String> map;
                            map = new HashMap<>();
                            map.put("name", Nane.getResponse().get(i).getName());
                            map.put("mobile", Nane.getResponse().get(i).getMobile());
                            map.put("vendor_id", Nane.getResponse().get(i).getvendor_id());
                            nameary.add(map);
                        }
                        if (nameary.size() > 0)
                        {
                            // Mode 2 marks this adapter as the name list; the firm list uses mode
                            // 1.
                            voucherAdapter = new VoucherAdapter(nameary, AddVoucher.this, 2);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            vendorname.setLayoutManager(mLayoutManager);
                            vendorname.setItemAnimator(new DefaultItemAnimator());
                            vendorname.setHasFixedSize(true);
                            vendorname.setAdapter(voucherAdapter);


                          // Uses vendorid as it stands when the names arrive, so right after a
                          // Type change it is "0".
                          Call<com.torreren.criticalpatients.Doctor.Pjo_Model.ledger> ledger = common_data.service.ledger(getResources().getString(R.string.KEY), vendorid, types,firmid);
                          mStringList.add("Select Ledger");
                          System.out.println("scjspinne     "+vendorid+"    "+ types+"      "+   firmid);
                            ledger.enqueue(new retrofit2.Callback<ledger>()
                            {
                                @Override
                                public void onResponse(@NonNull Call<ledger> call, @NonNull Response<ledger> response) {
                                    ledger ledger = response.body();
                                    if (ledger.getResponse().size() > 0)
                                    {
                                        // Only a non-empty reply replaces ledgerary and the
                                        // spinner; an empty one keeps the previous entries.
                                        ledgerary.clear();
                                        mStringList.clear();
                                        mStringList.add("Select Ledger");
                                        for (int i = 0; i < ledger.getResponse().size(); i++)
                                        {
                                            HashMap<String, String> map;
                                            map = new HashMap<>();
                                            map.put("ladger_id", ledger.getResponse().get(i).getFirmId());
                                            map.put("name",ledger.getResponse().get(i).getFirmName());
                                            ledgerary.add(map);
                                            mStringList.add(ledger.getResponse().get(i).getFirmName());
                                        }

                                        // The placeholder at index 0 keeps spinner positions one
                                        // ahead of ledgerary, which the Ledger listener relies on.
                                        String[] mysArrays = new String[mStringList.size()];
                                        String str[] = mStringList.toArray(mysArrays);
                                        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(AddVoucher.this, R.layout.spinner, str);
                                        Ledger.setAdapter(adapter1);

                                    }

                                }

                                @Override
                                public void onFailure(@NonNull Call<ledger> call, @NonNull Throwable t) {
                                    System.out.println("faiure" + t.toString());
                                }
                            });

                        }

                    } else {
                        // No names for this search hides the list and says so.
                        vendorname.setVisibility(View.GONE);
                        Toast.makeText(mContext, "No Record Found", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<Nane> call, @NonNull Throwable t) {
                    System.out.println("faiure" + t.toString());
                }


            });
        }
    }

    @Override
    protected void onDestroy() {
        common_data.stopProgressDialog(this);
        super.onDestroy();
        // findViewById returns this screen's view, so the match fails when a newer AddVoucher has
        // already stored its own views, and those are kept.
        if (firm == findViewById(R.id.firm)) {
            firm = paidto = vendermob = VendorName = null;
            firm_rcylr = vendorname = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
