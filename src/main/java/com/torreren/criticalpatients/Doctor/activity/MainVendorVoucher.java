/*
 * Collects a vendor voucher and uploads it as a multipart request: bill number, date, amount,
 * purpose, a firm picked from a spinner filled by the server, and up to four gallery images.
 * onCreate wires the views and calls apicall, which fills three parallel lists (labels, firm ids,
 * vendor ids). The spinner listener reads those lists by position. Picking images opens the album
 * picker, and onActivityResult decodes and shows the picks. It then merges them into one 2x2
 * bitmap, saves that to the media store and records its file path in newListPath. Saving checks
 * the text fields, the firm choice and the image flag, then sendUserImage posts the fields with
 * every recorded path and closes the screen.
 */
package com.torreren.criticalpatients.Doctor.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.MayurSir.imagegallery.AlbumSelectActivity;
import com.torreren.criticalpatients.MayurSir.imagegallery.Image;
import com.torreren.criticalpatients.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainVendorVoucher extends AppCompatActivity implements View.OnClickListener{
    /**
     * Spinner position last selected; 0 is the "Select" placeholder, which isValidTextField
     * rejects.
     */
    int firm_check=0;
    /**
     * File paths of the current picker selection; onRestart uses its size to decide which image
     * rows to show.
     */
    ArrayList<String> pathList=new ArrayList<>();
    Spinner firmname;
    Button saveVoucher;
    EditText billno,Purpose,billamount;
    LinearLayout setImageButton,choosefile;
    LinearLayout imagLay,imagLay2;
    TextView billdate;
    /**
     * Firm ids, parallel to commonary and vendorid; index 0 holds an empty placeholder so that
     * spinner position i maps to index i.
     */
    ArrayList<String> firmidar=new ArrayList<>();
    Toolbar toolbar;
    Common_data common_data;
    /**
     * Both start at "0" and are overwritten only when a position above 0 is chosen; sendUserImage
     * sends only vendorids.
     */
    public String firmids="0";
    public String vendorids="0";
    ArrayList<String> vendorid=new ArrayList<>();
    ImageView testImage;
    ImageView imageView,imageView2,imageView3,imageView4,imageView5,imageView6;
    /**
     * Spinner labels, starting with "Select" at index 0.
     */
    ArrayList<String> commonary=new ArrayList<>();
    String path="";
    List<Uri> imageList=new ArrayList<>();
    protected SimpleDateFormat dateFormatter;
    protected DatePickerDialog fromDatePickerDialog;
    /**
     * Stays "000" until the date picker sets it; isValidTextField does not check it, so saving
     * without picking a date sends "000".
     */
    String date = "000";
    Bitmap[] listBmp;
    List<Bitmap> listOfBitmap = new ArrayList<>();
    /**
     * Set true once a merged image has been saved; the save button requires it.
     */
    boolean isImageSelectedOrNot = false;
    /**
     * Paths of merged images to upload; onActivityResult appends to it and nothing in this class
     * clears it, so each successful pick adds one more entry and all are sent.
     */
    ArrayList<String> newListPath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_vendor_voucher);
        common_data=new Common_data(this);
        initObj();
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        setImageButton.setOnClickListener(this);
        billdate.setOnClickListener(this);
        saveVoucher.setOnClickListener(this);
        choosefile.setVisibility(View.VISIBLE);
        // The request is asynchronous, so the spinner has no adapter, and therefore no entries,
        // until the response arrives.
        apicall();
        firmname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the placeholder with empty ids, so the ids change only above 0;
                // going back to 0 keeps the previous ids, but firm_check = 0 then blocks saving.
                if(pos>0){
                    firmids=  firmidar.get(pos);
                    vendorids=vendorid.get(pos);
                    firm_check=pos;
                }else {
                    firm_check=pos;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog still showing from a pending request, so it is not left
        // attached to a destroyed activity.
        common_data.stopProgressDialog(this);
        super.onDestroy();
    }
    private void initObj() {
        setImageButton=findViewById(R.id.setImageButton);
        choosefile=findViewById(R.id.choosefile);
        imagLay=findViewById(R.id.imagLay);
        imagLay2=findViewById(R.id.imagLay2);
        billdate=findViewById(R.id.bill_date);
        imageView=findViewById(R.id.img);
        testImage = findViewById(R.id.imgs);
        imageView2=findViewById(R.id.img2);
        imageView3=findViewById(R.id.img3);
        billno=findViewById(R.id.bill_no);
        firmname=findViewById(R.id.firmname);
        Purpose=findViewById(R.id.vendor_purpose);
        billamount=findViewById(R.id.Amount);
        toolbar=findViewById(R.id.toolBar);
        saveVoucher=findViewById(R.id.add_Voucher);
        imageView4=findViewById(R.id.img4);
        imageView5=findViewById(R.id.img5);
        imageView6=findViewById(R.id.img6);
    }
    private void setbilldate() {
        Calendar newCalendar = Calendar.getInstance();
        // The picker opens on today's date. monthOfYear is zero-based, as Calendar.set expects, so
        // picking month index 2, day 5 formats as "05-03-" followed by the year.
        fromDatePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, monthOfYear, dayOfMonth);
            System.out.println("asdjjklll");
            dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            date=dateFormatter.format(newDate.getTime());
            System.out.println("date====="+date+ dateFormatter.format(newDate.getTime()));
            billdate.setText(date);
        },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        fromDatePickerDialog.show();
    }

    // Returns whether the last field in the array is non-empty
    public boolean Vali(EditText[] texts){
        // Each pass overwrites value, so {filled, empty, filled} gives true, {filled, filled,
        // empty} gives false, and an empty array gives false.
        boolean value=false;
        for(EditText item:texts){
            if(item.getText().toString().length()>0){
                System.out.println("checkadataaa");
                value=true;
            }
            else {
                value=false;
            }
        }
        return value;
    }

    /**
     * True only when bill number, amount and purpose are non-empty and a firm above position 0 is
     * chosen; whitespace counts as filled, and the date is not checked here.
     */
    private boolean isValidTextField() {
        if(billno.getText().toString().length()>0){
            if(billamount.getText().toString().length()>0){
                if(Purpose.getText().toString().length()>0){
                    if(firm_check>0){
                        return true;
                    }
                    else {
                        return false;
                    }
                }
                else {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        else
            return false;
    }

    // Lays the bitmaps out in a 2x2 grid sized from the largest width and height
    private Bitmap mergeMultiple(List<Bitmap> parts){
        // parts must be non-empty. A largest image of 400x300 gives an 800x600 canvas; with fewer
        // than four parts, the unused quadrants stay transparent.
        int cellW = 0, cellH = 0;
        for (Bitmap part : parts) {
            cellW = Math.max(cellW, part.getWidth());
            cellH = Math.max(cellH, part.getHeight());
        }
        Bitmap result = Bitmap.createBitmap(cellW *2, cellH *2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint Paint = new Paint();
        for (int i = 0; i < parts.size(); i++) {
            // Part i goes to column i % 2 and row i / 2, offset by the cell size, so parts of
            // different sizes never overlap.
            canvas.drawBitmap(parts.get(i), cellW *(i % 2), cellH *(i /2), Paint);
        }
        return result;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These run only when the picker returns a selection.
        if(requestCode == 2000 && resultCode == RESULT_OK && data !=null){
            choosefile.setVisibility(View.GONE);
            imagLay.setVisibility(View.VISIBLE);
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            // Clearing these three lists makes a new pick replace the previous selection;
            // newListPath is not cleared here.
            imageList.clear();
            pathList.clear();
            listOfBitmap.clear();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at 1/8 of the width and height, so a 4000x3000 photo becomes 500x375 and a
            // merged grid of such photos is 1000x750.
            options.inSampleSize = 8;
            for(int i=0;i<images.size();i++){
                imageList.add(Uri.parse((images.get(i).path)));
                pathList.add(images.get(i).path);

                Bitmap bitmap = BitmapFactory.decodeFile(pathList.get(i), options);
                listOfBitmap.add(bitmap);
                // The first four picks fill imageView to imageView4 in order, matching the picker
                // limit of 4 set in onClick.
                if(i==0){
                    imageView.setImageURI(Uri.parse(images.get(i).path));
                }
                else if(i==1){
                    imageView2.setImageURI(Uri.parse(images.get(i).path));
                }
                else if(i==2){
                    imageView3.setImageURI(Uri.parse(images.get(i).path));
                }
                else if(i==3){
                    imageView4.setImageURI(Uri.parse(images.get(i).path));
                    // The second row of image views becomes visible only when a fourth image is
                    // present.
                    if(pathList.size()>3){
                        imagLay2.setVisibility(View.VISIBLE);
                    }
                }
                else if(i==3){
                    imageView4.setImageURI(Uri.parse(images.get(i).path));
                }
            }
            // Only this single merged image is uploaded, not the individual picks.
            Uri mergedUri = getImageUri(mergeMultiple(listOfBitmap));
            // On a failed save nothing is recorded and isImageSelectedOrNot keeps its previous
            // value.
            if (mergedUri == null) {
                Toast.makeText(this,"Unable to save images",Toast.LENGTH_SHORT).show();
                return;
            }
            // The upload builds a File from this path, so the content URI must be turned into a
            // filesystem path.
            path = getRealPathFromURI(mergedUri);
            System.out.println("pathpathpathpathpathpath"+path);
            newListPath.add(path);
            isImageSelectedOrNot=true;
        }
    }
    /**
     * Stores the bitmap through MediaStore.Images.Media.insertImage under the title "Title" and
     * returns its content URI, or null when the insert gives no URI string.
     */
    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), inImage, "Title", null);
        if (path != null)
            return Uri.parse(path);
        else
            return null;
    }
    private void apicall() {
        System.out.println("noasdasdm");
        // Resets all three lists to the single placeholder entry, so labels and ids stay aligned
        // by index even if this is called again.
        commonary.clear();
        firmidar.clear();
        vendorid.clear();
        commonary.add("Select");
        firmidar.add("");
        vendorid.add("");
        String Key=getResources().getString(R.string.KEY);
        // Requests firms for MainActivity.group_id using the key from string resources.
        common_data.service.show_firm_for_vendor(Key,MainActivity.group_id).enqueue(new Callback<Firm>() {
            @Override
            public void onResponse(@NonNull Call<Firm> call, @NonNull Response<Firm> response) {
                Firm firm=response.body();
                // A null body or an empty firm list leaves the spinner without an adapter, so
                // firm_check stays 0 and saving is refused.
                if(firm!=null && firm.getResponse().size()>0){
                    for(int i = 0; i<firm.getResponse().size(); i++){
                        HashMap<String,String> hashMap = new HashMap<>();
                        hashMap.put("firm_id",firm.getResponse().get(i).getFirmId());
                        hashMap.put("firm_name",firm.getResponse().get(i).getFirmName());
                        hashMap.put("vendor_id",firm.getResponse().get(i).getVendor_id());
                        commonary.add(firm.getResponse().get(i).getFirmName());
                        firmidar.add(firm.getResponse().get(i).getFirmId());
                        vendorid.add(firm.getResponse().get(i).getVendor_id());
                    }
                    // With two firms A and B this gives {"Select", A, B}, and choosing position 2
                    // reads firmidar.get(2) and vendorid.get(2).
                    String[] strings=new String[commonary.size()];
                    strings=commonary.toArray(strings);
                    ArrayAdapter adapter=new ArrayAdapter<String>(MainVendorVoucher.this, R.layout.spinner,strings);
                    firmname.setAdapter(adapter);
                }
            }
            @Override
            public void onFailure(@NonNull Call<Firm> call, @NonNull Throwable t) {
                System.out.println("faiure"+t.toString());
                // Shows the failure message; the spinner stays empty.
                Toast.makeText(MainVendorVoucher.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bill_date:
                setbilldate();
                break;
            case R.id.setImageButton:
                Intent in = new Intent(this, AlbumSelectActivity.class);
                // A limit of 4 matches the four image views and the 2x2 grid in mergeMultiple.
                in.putExtra("limit",4);
                startActivityForResult(in,2000);
                break;
            case R.id.add_Voucher:
                EditText[] list={billno,billamount,Purpose};
                if(isValidTextField()) {
                    // Text validation comes first, so an empty field reports "All Fields Required
                    // !" before the missing-image message.
                    if(isImageSelectedOrNot) {
                        common_data.startProgressDialog(this);
                        sendUserImage(billno.getText().toString(), date, billamount.getText().toString(), Purpose.getText().toString());
                    }else{
                        Toast.makeText(this,"please select images *",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(this,"All Fields Required !",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores layout visibility from pathList whenever the activity restarts, for example
        // after returning from the picker; with four paths both rows show, and with none the
        // chooser returns.
        if(pathList.size()>0){
            isImageSelectedOrNot=true;
            imagLay.setVisibility(View.VISIBLE);
            choosefile.setVisibility(View.GONE);
            if(pathList.size()>3){
                imagLay2.setVisibility(View.VISIBLE);
            }
        }
        else{
            isImageSelectedOrNot=false;
            choosefile.setVisibility(View.VISIBLE);
            imagLay.setVisibility(View.GONE);
            imagLay2.setVisibility(View.GONE);
        }
    }
    /**
     * Reads the DATA column of the first row returned for the URI; if the query returns no cursor,
     * it falls back to the URI's own path component.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String result;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }
    /**
     * Each path in newListPath becomes one "USERFILE" part carrying its file name; the other
     * fields go as text/plain parts alongside the spinner's vendorids.
     */
    private void sendUserImage(String bill_no,String date,String total_amount,String purpose){
        common_data.startProgressDialog(this);
        System.out.println(newListPath+"  asdsaccccd");
        MultipartBody.Part[] imageArray=new MultipartBody.Part[newListPath.size()];
        for(int i=0;i<newListPath.size();i++){
            System.out.println("fhgjhdfkgdkgfhgjhdfkgdkg"+newListPath.get(i));
            File file=new File(newListPath.get(i));
            RequestBody imageBody= RequestBody.create(MediaType.parse("multipart/form-data"),file);
            imageArray[i]= MultipartBody.Part.createFormData("USERFILE",file.getName(),imageBody);
        }
        // Sends a fixed literal as the key, unlike apicall, which reads R.string.KEY.
        RequestBody key=RequestBody.create(MediaType.parse("text/plain"),"1234");
        RequestBody bill_no1=RequestBody.create(MediaType.parse("text/plain"),bill_no);
        RequestBody vendorids1=RequestBody.create(MediaType.parse("text/plain"),vendorids);
        RequestBody date1=RequestBody.create(MediaType.parse("text/plain"),date);
        RequestBody total_amount1=RequestBody.create(MediaType.parse("text/plain"),total_amount);
        RequestBody purpose1=RequestBody.create(MediaType.parse("text/plain"),purpose);
        common_data.service.upload_Vouchers(key,vendorids1,date1,bill_no1,total_amount1,purpose1,imageArray).enqueue(bodyCallback);
        // enqueue is asynchronous, so the screen closes straight away and the outcome is only
        // reported by bodyCallback's toast.
        finish();
    }

    /**
     * Judges the result by HTTP status alone: isSuccessful covers codes 200 to 299, and the body
     * is not read.
     */
    Callback<ResponseBody> bodyCallback=new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            if(response.isSuccessful()){
                Toast.makeText(MainVendorVoucher.this,"Success !",Toast.LENGTH_SHORT).show();
            }
            else{
                Toast.makeText(MainVendorVoucher.this,"Failed !",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            Toast.makeText(MainVendorVoucher.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
        }
    };
}
