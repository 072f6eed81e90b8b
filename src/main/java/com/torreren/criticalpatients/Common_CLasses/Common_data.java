/*
 * Gathers shared helpers for activities. Each instance builds its own Retrofit client over OkHttp
 * against the static URL, uses a lenient Gson converter, and exposes the resulting APIService.
 * Navigation helpers, toasts, snackbars, connectivity checks and a progress dialog work off the
 * activity or context given to the constructor, so the constructor chosen decides which helpers
 * can run. Callback sends a generic POST and hands the reply to the activity through
 * HandleResponse. The upload methods build multipart bodies, enqueue them and report results with
 * toasts, sharing pDialog with startProgressDialog and stopProgressDialog.
 */
package com.torreren.criticalpatients.Common_CLasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torreren.criticalpatients.Doctor.Pjo_Model.UploadImageUhidModel;
import com.torreren.criticalpatients.Doctor.activity.UhidActivity;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Common_data {
   /**
    * Base address for every Retrofit instance. It is read only when a constructor runs, so
    * reassigning this static field affects only instances built afterwards. Retrofit requires a
    * base URL ending in a slash, which this one keeps so relative endpoint names resolve under it.
    */
   public static String  URL="https://clinic-portal.example/dasuiauysdaisdaosidaid121245321_23232$$$$/index.php/admin/DOC_WEBSER/";
   /**
    * Built once per instance in each constructor; callers use it directly for endpoints not
    * wrapped here.
    */
   public APIService service;
    /**
     * Holds the Intent built most recently by the navigation helpers; each helper overwrites it.
     */
    protected  Intent intent;
    /**
     * Set from activity inside Callback, so the activity passed to the constructor must implement
     * HandleResponse or the cast throws ClassCastException.
     */
    private HandleResponse handleResponse;
    private Retrofit retrofit;
    /**
     * Set only by the two Activity constructors. The navigation helpers, isOnline and every upload
     * callback dereference it, so instances built by the other constructors must not call those
     * methods.
     */
    protected Activity activity;
    /**
     * Set only by the Context constructor and read by vibrator and isOnlineAdapter.
     */
    private Context cc;
    /**
     * Shared by the progress helpers and by every upload callback, which dismiss whichever dialog
     * was started last.
     */
    private ProgressDialog pDialog;
    /**
     * Initialised as a field, so it exists before any constructor body passes it to
     * GsonConverterFactory. Lenient mode lets Gson accept slightly malformed JSON from the server
     * instead of throwing.
     */
    protected Gson gson = new GsonBuilder().setLenient().create();
    private Shared_Common_Pref sharedCommonPref;
    /**
     * Leaves activity and cc null, so only service and the static helper suit an instance built
     * this way. Both read and connect timeouts are 1200 seconds.
     */
    public Common_data()
    {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(1200, TimeUnit.SECONDS)
                .connectTimeout(1200, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();



        service = retrofit.create(APIService.class);

    }

    /**
     * Binds the helpers to an activity and also creates Shared_Common_Pref from it. This client
     * waits up to 600 seconds to connect and to read, half the limit of the other constructors.
     */
    public Common_data(Activity activity)
    {
        this.activity=activity;
        sharedCommonPref=new Shared_Common_Pref(this.activity);


        OkHttpClient okHttpClient= new OkHttpClient.Builder()
                .readTimeout(600, TimeUnit.SECONDS)
                .connectTimeout(600, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();



        service = retrofit.create(APIService.class);
    }



    /**
     * Builds the same fields and the same 600-second client as the single-argument Activity
     * constructor.
     */
    public Common_data(Activity activity,String loginEndeavor)
    {
        this.activity=activity;
        sharedCommonPref=new Shared_Common_Pref(this.activity);


        OkHttpClient okHttpClient= new OkHttpClient.Builder()
                .readTimeout(600, TimeUnit.SECONDS)
                .connectTimeout(600, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();



        service = retrofit.create(APIService.class);

    }
    /**
     * Context-only variant that sets cc for vibrator and isOnlineAdapter but not activity, and
     * uses 1200-second timeouts.
     */
    public Common_data(Context c) {
        this.cc = c;
        OkHttpClient okHttpClient= new OkHttpClient.Builder()
                .readTimeout(1200, TimeUnit.SECONDS)
                .connectTimeout(1200, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        service = retrofit.create(APIService.class);

    }


    /**
     * Sent as the apiKey text part of every multipart upload below.
     */
    public final String ApiKey="YOUR_API_KEY";





    /**
     * Starts name_class from the bound activity and keeps the current activity on the back stack.
     */
    public void CommonIntent(Class name_class)
    {
        intent = new Intent(activity,name_class);
        activity.startActivity(intent);

    }
    /**
     * Like CommonIntent, but it finishes the current activity after starting the next one, so Back
     * does not return here. commonImageSend uses it on status 1.
     */
    private void CommonIntentwithFinish(Class name_class)
    {
        intent = new Intent(activity,name_class);
        activity.startActivity(intent);
        activity.finish();

    }
    /**
     * Puts regNo under the key given in name, starts the target and finishes the current activity.
     * For example, name "key" and regNo "A7" let the target read getStringExtra("key") as "A7".
     */
    public void CommonIntentwithFinishExtra(Class name_class,String name,String regNo)
    {
       intent = new Intent(activity,name_class);
       intent.putExtra(name,regNo);
       activity.startActivity(intent);
       activity.finish();
    }
    /**
     * Same extra handling as CommonIntentwithFinishExtra, but the current activity stays open.
     */
    public void CommonIntentwithoutFinishExtra(Class name_class,String name,String regNo)
    {
        intent = new Intent(activity,name_class);
        intent.putExtra(name,regNo);
        activity.startActivity(intent);
    }
    /**
     * Stores the int extra under KeyValue, then finishes the current activity after starting the
     * target.
     */
    public void commonIntentWithPutExtra(Class name,int value,String KeyValue)
    {
        intent = new Intent(activity,name);
        intent.putExtra(KeyValue,value);
        activity.startActivity(intent);
        activity.finish();
    }
    /**
     * Adds two string extras, id under sendKey and from under the fixed key "From"; the current
     * activity stays open.
     */
    public void commonIntentWithtwoPutExtra(Class name,String id,String sendKey,String from)
    {
        intent = new Intent(activity,name);
        intent.putExtra(sendKey,id);
        intent.putExtra("From",from);
        activity.startActivity(intent);
    }



    /**
     * Treats null, blank text and the literal word null (after trimming) as empty. For example, "
     * null " trims to "null" and returns true, "   " trims to length 0 and returns true, and "nil"
     * returns false. The || chain stops at the first true test, so a null text never reaches
     * trim().
     */
    public static boolean isEmptyString(String text) {
        return (text == null || text.trim().equals("null") || text.trim().length() <= 0 || text.equals(""));
    }


    /**
     * Uses the activity passed in, not the field, so it works whichever constructor built the
     * instance.
     */
    public void commonToast(String data,Activity activity)
    {
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(activity, data, duration);
        toast.show();
    }

    public void commonSnackBar(String data, View view)
    {
        Snackbar snackbar1 = Snackbar.make(view,data,Snackbar.LENGTH_SHORT);
        snackbar1.show();
    }

    /**
     * Vibrates once for 100 milliseconds. It needs the Context constructor because it reads cc.
     */
    public  void vibrator(){
        Vibrator v = (Vibrator) cc.getSystemService(Context.VIBRATOR_SERVICE);
        long pattern = 100;
        v.vibrate(pattern);
    }

    /**
     * Returns true when a network is connected or connecting. Otherwise it shows a long snackbar
     * on view and returns false, so callers can simply skip their request. getActiveNetworkInfo
     * returns null when no network is active, which the null check covers. It reads activity, so
     * it needs an Activity constructor.
     */
    public boolean isOnline(View view) {
        ConnectivityManager cm = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        Snackbar snackbar1 = Snackbar.make(view,"Please check your internet connection",Snackbar.LENGTH_LONG); // Don’t forget to show!
        snackbar1.show();
        return false;
    }

    /**
     * Same test as isOnline, but silent and based on cc, for callers with no view to show a
     * message on.
     */
    public boolean isOnlineAdapter(View view){
        ConnectivityManager connectivityManager = (ConnectivityManager) cc.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Posts jsonParam to endpoint through Call_AsCommon_POST and routes both outcomes to the bound
     * activity as HandleResponse. reference is echoed to success so one activity can tell several
     * requests apart. Retrofit on Android delivers these callbacks on the main thread, so the
     * handler may touch views. A non-2xx reply still goes to success; only errors that prevent any
     * response, such as a timeout, reach failure.
     */
    public void Callback(String endpoint, Map<String,Object> jsonParam, final String reference)
    {
        handleResponse=(HandleResponse)activity;
        System.out.println("stepone");

        Call<ResponseBody> modelCall=service.Call_AsCommon_POST(endpoint,jsonParam);
        handleResponse = (HandleResponse) activity;
        // If the service returns a null Call, nothing is enqueued and the activity hears nothing.
        if(modelCall!=null) {

            modelCall.enqueue(new Callback<ResponseBody>() {


                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    handleResponse.success(response, reference);
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    handleResponse.failure(t);
                }
            });

        }

    }

    /**
     * Creates a fresh dialog on every call and overwrites pDialog, so stopProgressDialog dismisses
     * only the dialog from the latest call.
     */
    public void startProgressDialog(Activity activity) {
        pDialog = new ProgressDialog(activity);
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
        // Set after show, which lets the user dismiss the dialog with Back.
        pDialog.setCancelable(true);

    }

    /**
     * Does nothing when no dialog was created or it is already hidden, which is why upload
     * callbacks may call it more than once.
     */
    public void stopProgressDialog(Activity activity) {

        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }


    /**
     * Uploads the file at path fileName as the userfile part to the endpoint named by name_intent,
     * with fileCode and ApiKey as text parts. It does not show the progress dialog itself; it only
     * dismisses one a caller started. A reply with no body toasts failed plus the HTTP message.
     * Status "0" toasts the server message, and status "1" opens UhidActivity, finishes the
     * current activity and toasts the message. Any other status only dismisses the dialog.
     */
    public void commonImageSend(String fileCode, String name_intent,String fileName){
        File file=new File(fileName);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field name is userfile, and the filename sent is the full local path from
        // file.getPath().
        MultipartBody.Part body = MultipartBody.Part.createFormData("userfile", file.getPath(), requestFile);
        RequestBody folder_name = RequestBody.create(MediaType.parse("text/plain"), fileCode);
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), ApiKey);

        Call<UploadImageUhidModel> call = service.upload_Image(name_intent,apiKey, body, folder_name);
        call.enqueue(new Callback<UploadImageUhidModel>() {
            @Override
            public void onResponse(@NonNull Call<UploadImageUhidModel> call, @NonNull Response<UploadImageUhidModel> response) {
                UploadImageUhidModel uploadImageUhidModel = response.body();
                // response.body() is null for a non-2xx reply or an empty body, so this check runs
                // before getStatus is read.
                if (uploadImageUhidModel == null) {
                    stopProgressDialog(activity);
                    Toast.makeText(activity,"failed"+response.message(),Toast.LENGTH_SHORT).show();
                    return;
                }
                System.out.println(uploadImageUhidModel.getStatus()+"cheeckasdsd"+uploadImageUhidModel.getMessage());
                stopProgressDialog(activity);
                switch (uploadImageUhidModel.getStatus()){
                    case "0":
                        Toast.makeText(activity,uploadImageUhidModel.getMessage(),Toast.LENGTH_SHORT).show();break;
                    case "1":
                        CommonIntentwithFinish(UhidActivity.class);
                        Toast.makeText(activity,uploadImageUhidModel.getMessage(),Toast.LENGTH_SHORT).show();break;
                }
            }

            @Override
            public void onFailure(@NonNull Call<UploadImageUhidModel> call, @NonNull Throwable t) {
                System.out.println("asdsadasdsadsa"+t.toString());
                stopProgressDialog(activity);
                Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Handles the reply like commonImageSend, except status "1" only toasts and does not navigate.
     * Here fileCode is the local path of the file to upload. fileName travels as a separate text
     * part to EndPointName, alongside folder_name, reason, complaint and ApiKey.
     */
    public void commonImageonly(String folder_name, String EndPointName,String fileCode,String reason,String complaint,String fileName){
        File file=new File(fileCode);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("userfile", file.getPath(), requestFile);
        RequestBody folder_names = RequestBody.create(MediaType.parse("text/plain"), folder_name);
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), ApiKey);
        RequestBody reason_penalty = RequestBody.create(MediaType.parse("text/plain"), reason);
        RequestBody complaint_penalty = RequestBody.create(MediaType.parse("text/plain"), complaint);
        RequestBody file_name = RequestBody.create(MediaType.parse("text/plain"), fileName);
        Call<UploadImageUhidModel> call = service.upload_Image_Reg_no(EndPointName,apiKey, body, folder_names,reason_penalty,complaint_penalty,file_name);
        call.enqueue(new Callback<UploadImageUhidModel>() {
            @Override
            public void onResponse(@NonNull Call<UploadImageUhidModel> call, @NonNull Response<UploadImageUhidModel> response) {
                UploadImageUhidModel uploadImageUhidModel = response.body();
                if (uploadImageUhidModel == null) {
                    stopProgressDialog(activity);
                    Toast.makeText(activity,"failed"+response.message(),Toast.LENGTH_SHORT).show();
                    return;
                }
                System.out.println(uploadImageUhidModel.getStatus()+"cheeckasdsd"+uploadImageUhidModel.getMessage());
                stopProgressDialog(activity);
                switch (uploadImageUhidModel.getStatus()){
                    case "0":
                        Toast.makeText(activity,uploadImageUhidModel.getMessage(),Toast.LENGTH_SHORT).show();break;
                    case "1":
                        Toast.makeText(activity,uploadImageUhidModel.getMessage(),Toast.LENGTH_SHORT).show();break;
                }
            }

            @Override
            public void onFailure(@NonNull Call<UploadImageUhidModel> call, @NonNull Throwable t) {
                System.out.println("asdsadasdsadsa"+t.toString());
                stopProgressDialog(activity);
                Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Narrower upload: it sends the file at fileCode with only folder_name, reason and ApiKey as
     * text parts. It handles the reply the same way as commonImageonly.
     */
    public void commonImagecasualtyonly(String folder_name, String EndPointName,String fileCode,String reason,String complaint,String fileName){
        File file=new File(fileCode);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("userfile", file.getPath(), requestFile);
        RequestBody folder_names = RequestBody.create(MediaType.parse("text/plain"), folder_name);
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), ApiKey);
        RequestBody reason_penalty = RequestBody.create(MediaType.parse("text/plain"), reason);
        Call<UploadImageUhidModel> call = service.upload_Image_CasualtyReg_no(EndPointName,apiKey, body, folder_names,reason_penalty);
        call.enqueue(new Callback<UploadImageUhidModel>() {
            @Override
            public void onResponse(@NonNull Call<UploadImageUhidModel> call, @NonNull Response<UploadImageUhidModel> response) {
                UploadImageUhidModel uploadImageUhidModel = response.body();
                if (uploadImageUhidModel == null) {
                    stopProgressDialog(activity);
                    Toast.makeText(activity,"failed"+response.message(),Toast.LENGTH_SHORT).show();
                    return;
                }
                System.out.println(uploadImageUhidModel.getStatus()+"cheeckasdsd"+uploadImageUhidModel.getMessage());
                stopProgressDialog(activity);
                switch (uploadImageUhidModel.getStatus()){
                    case "0":
                        Toast.makeText(activity,uploadImageUhidModel.getMessage(),Toast.LENGTH_SHORT).show();break;
                    case "1":
                        Toast.makeText(activity,uploadImageUhidModel.getMessage(),Toast.LENGTH_SHORT).show();break;
                }
            }
            @Override
            public void onFailure(@NonNull Call<UploadImageUhidModel> call, @NonNull Throwable t) {
                System.out.println("asdsadasdsadsa"+t.toString());
                stopProgressDialog(activity);
                Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads the file at path image under the upper-case part name USERFILE, with eight text
     * parts, and shows the progress dialog itself before enqueueing. folder_name is passed as the
     * first argument of this upload_Image overload rather than as a text part. A 2xx reply toasts
     * success and finishes the activity. Any other reply toasts failed plus the HTTP message, and
     * a failed request toasts the throwable message.
     */
    public void commonImage(String fileName,String  fileCode,String reason,String age,String sex,String spouse,String consultant,String image,String folder_name){
        File file=new File(image);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("USERFILE", file.getPath(), requestFile);
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), ApiKey);
        RequestBody reason_penalty = RequestBody.create(MediaType.parse("text/plain"), reason);
        RequestBody age_false = RequestBody.create(MediaType.parse("text/plain"), age);
        RequestBody consultant_false = RequestBody.create(MediaType.parse("text/plain"), consultant);
        RequestBody sex_false = RequestBody.create(MediaType.parse("text/plain"), sex);
        RequestBody spouse_false = RequestBody.create(MediaType.parse("text/plain"), spouse);
        RequestBody file_name = RequestBody.create(MediaType.parse("text/plain"), fileName);
        RequestBody uhid_name = RequestBody.create(MediaType.parse("text/plain"), fileCode);
        // Shown before enqueue so it stays visible for the whole request; every callback branch
        // dismisses it.
        startProgressDialog(activity);
        // The argument order must match the APIService declaration. Here spouse comes before
        // consultant and sex comes last, unlike this method's own parameter order.
        Call<ResponseBody> call = service.upload_Image(folder_name, body, apiKey, file_name,uhid_name,reason_penalty,age_false,spouse_false,consultant_false,sex_false);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    stopProgressDialog(activity);
                // Only the HTTP status decides the outcome, so a 2xx reply with an error payload
                // in its body still counts as success.
                if (response.isSuccessful())
                {
                //display the success msg on ui
                    Toast.makeText(activity,"success",Toast.LENGTH_SHORT).show();
                    stopProgressDialog(activity);
                    // Closes the screen after a successful upload, returning the user to the
                    // previous one.
                    activity.finish();

                }

                else
                {
                    Toast.makeText(activity,"failed"+response.message(),Toast.LENGTH_SHORT).show();
                    stopProgressDialog(activity);

                }
            }
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                stopProgressDialog(activity);
                Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                System.out.println("asdsadasdsadsa"+t.toString());

            }
        });


    }
    /**
     * Same flow as commonImage with four more text parts: full_month, full_year, charge_tax and
     * Advocate_model. Unlike commonImage, it leaves the activity open on success.
     */
    public void commonImages(String folder_name, String image, String File_name, String fileCode, String reason, String age, String sex, String spouse, String consultant, String full_month, String full_year, String charge_tax, String Advocate_model) {
        File file = new File(image);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("USERFILE", file.getPath(), requestFile);
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), ApiKey);
        RequestBody File_names = RequestBody.create(MediaType.parse("text/plain"), File_name);
        RequestBody fileCodes  = RequestBody.create(MediaType.parse("text/plain"), fileCode);
        RequestBody reasons  = RequestBody.create(MediaType.parse("text/plain"), reason);
        RequestBody ages  = RequestBody.create(MediaType.parse("text/plain"), age);
        RequestBody sexs  = RequestBody.create(MediaType.parse("text/plain"), sex);
        RequestBody spouses  = RequestBody.create(MediaType.parse("text/plain"), spouse);
        RequestBody consultants = RequestBody.create(MediaType.parse("text/plain"), consultant);
        RequestBody full_months  = RequestBody.create(MediaType.parse("text/plain"), full_month);
        RequestBody full_years  = RequestBody.create(MediaType.parse("text/plain"), full_year);
        RequestBody charge_taxs  = RequestBody.create(MediaType.parse("text/plain"), charge_tax);
        RequestBody Advocate_models  = RequestBody.create(MediaType.parse("text/plain"), Advocate_model);
        startProgressDialog(activity);
        // Here sex comes before spouse and consultant, matching this method's parameter list. The
        // order must line up with the fourteen-argument APIService method.
        Call<ResponseBody> call = service.upload_Image(folder_name, body, apiKey, File_names, fileCodes, reasons, ages, sexs, spouses, consultants, full_months, full_years, charge_taxs, Advocate_models);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                stopProgressDialog(activity);
                if (response.isSuccessful()) {
                    Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show();
                    stopProgressDialog(activity);
                } else {
                    Toast.makeText(activity, "failed" + response.message(), Toast.LENGTH_SHORT).show();
                    stopProgressDialog(activity);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                stopProgressDialog(activity);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                System.out.println("asdsadasdsadsa" + t.toString());

            }
        });
    }
}
