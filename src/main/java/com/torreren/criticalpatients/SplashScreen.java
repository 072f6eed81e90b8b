/*
 * Shows an animated splash, compares the server's version code with the installed one, then opens
 * the main or login screen. versioncheckapi and newurl make the same request. When one fails or
 * gets an unsuccessful reply, it sets an alternate base URL through UrlClass and hands over to the
 * other. fallbackTried limits this chain, so the version call is made at most four times before
 * the app moves on. A higher server code shows an update dialog. An equal or lower code, a parse
 * error or the end of the retry chain calls getInitActivity, which waits five seconds on a worker
 * thread and opens MainActivity or Login_Activity based on the saved login flag.
 */
package com.torreren.criticalpatients;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.Common_CLasses.UrlClass;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {
Shared_Common_Pref shared_common_pref;
WebView webView;

    Common_data common_data;
    Context context;

    /**
     * Server version code parsed from the reply. It keeps its previous value, 0 at start, if the
     * package lookup throws first.
     */
    int newvr=0;
    /**
     * Installed versionCode read from PackageManager.
     */
    int crntgrdlever=0;
    /**
     * Set the first time newurl fails; on its next failure newurl stops retrying and calls
     * getInitActivity.
     */
    boolean fallbackTried=false;

    public View Snackbarview;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        changeStatusBarColor();

        webView = findViewById(R.id.webView);
        // The GIF asset is shown in a WebView; overview mode with a wide viewport scales it to fit
        // the view width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/two.gif");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        Snackbarview = findViewById(android.R.id.content);
        shared_common_pref=new Shared_Common_Pref(this);


        context=this;
        // Starts the version check. The splash moves on only from this check's callbacks or from
        // its dialog buttons.
        versioncheckapi();

    }

    // Checks the server version; on failure switches to the other server and retries through newurl()
    void versioncheckapi(){

        // Common_data is rebuilt on each attempt, after any UrlClass.setUrl call, before the
        // request is made.
        common_data = new Common_data(this);
        common_data.service.get_version_code("1234","metro").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {


                System.out.println(response.isSuccessful() + "logindd" + new Gson().toJson(response.body()));

                if (response.isSuccessful()) {
                    try {
                        // Expected shape: an object with a "response" array whose first element
                        // has a "version_code" field. A missing key or an empty array throws
                        // JSONException, which falls through to getInitActivity below.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        System.out.println("sadmetro" + jsonObject.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("response");


                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        String versioncode = jsonObject1.getString("version_code");

                        try {
                            // If the package lookup throws, newvr and crntgrdlever keep their
                            // earlier values (0 at start), so the comparison below is false and
                            // the app proceeds.
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            newvr = Integer.parseInt(versioncode);
                            crntgrdlever = pInfo.versionCode;

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Example: a server value of "12" against installed 11 shows the update
                        // dialog; "11" or "10" skips it.
                        if (newvr > crntgrdlever) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
                            LayoutInflater inflater = getLayoutInflater();

                            // Back and outside touches can't dismiss the dialog, so one of its two
                            // buttons must be pressed.
                            builder.setCancelable(false);
                            builder.setIcon(R.mipmap.logo1);
                            builder.setView(inflater.inflate(R.layout.alert_single, null))

                            .setNegativeButton("LATER",new DialogInterface.OnClickListener() {
                        @         Override
                        public void onClick(DialogInterface dialog, int id) {

                                getInitActivity();


                                }


                                }).setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        // Opens the store page for this package through a market: intent. This
                        // button does not call getInitActivity, so the splash stays behind the
                        // store page.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                                context.getPackageName())));


                        }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();

                        } else {

                            getInitActivity();
                        }





                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        getInitActivity();
                    }

                }else{
                    // On an unsuccessful reply, switch to the first alternate base URL and retry
                    // through newurl.
                    UrlClass.setUrl("https://203.0.113.10:8081/example_path/index.php/admin/DOC_WEBSER/");
                    newurl();
                }}

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A network failure takes the same path as an unsuccessful reply.
                UrlClass.setUrl("https://203.0.113.10:8081/example_path/index.php/admin/DOC_WEBSER/");
                newurl();
            }
        });
        }



    /**
     * Makes the same request with the same reply handling as versioncheckapi. Its failure paths
     * switch to the second alternate base URL and, on the first such failure, call versioncheckapi
     * again.
     */
    void newurl(){

        common_data = new Common_data(this);
        context=this;
        common_data.service.get_version_code("1234","metro").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {


                System.out.println(response.isSuccessful() + "logindd" + new Gson().toJson(response.body()));

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        System.out.println("sadmetro" + jsonObject.toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("response");

                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        String versioncode = jsonObject1.getString("version_code");


                        try {
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            newvr = Integer.parseInt(versioncode);
                            crntgrdlever = pInfo.versionCode;

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (newvr > crntgrdlever) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
                            LayoutInflater inflater = getLayoutInflater();

                            builder.setCancelable(false);
                            builder.setIcon(R.mipmap.logo1);
                            builder.setView(inflater.inflate(R.layout.alert_single, null))

                            .setNegativeButton("LATER",new DialogInterface.OnClickListener() {
                                @         Override
                                public void onClick(DialogInterface dialog, int id) {

                                    getInitActivity();


                                }


                            }).setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                                            context.getPackageName())));


                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();

                        } else {

                            getInitActivity();
                        }





                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        getInitActivity();
                    }


                }
                else{
                    UrlClass.setUrl("https://fallback-host.example/example_path/index.php/admin/DOC_WEBSER/");
                    // Trace: versioncheckapi fails; newurl fails and sets fallbackTried;
                    // versioncheckapi fails again; newurl fails with fallbackTried already true
                    // and moves on. Any success ends the chain earlier.
                    if (fallbackTried) { getInitActivity(); } else { fallbackTried = true; versioncheckapi(); }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                UrlClass.setUrl("https://fallback-host.example/example_path/index.php/admin/DOC_WEBSER/");
                if (fallbackTried) { getInitActivity(); } else { fallbackTried = true; versioncheckapi(); }
                System.out.println("chaaaaa"+t.toString());
            }
        });    }


    private void getInitActivity(){
        Thread myThread = new Thread(){
            @Override
            public void run() {
                try {
                    // A five-second hold on the worker thread keeps the splash visible before
                    // navigation.
                    sleep(5000);

                    SharedPreferences sharedpreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);

                    // A missing "logged" entry defaults to an empty string and leads to the login
                    // screen.
                    if (sharedpreferences.getString("logged", "").equals("logged")) {
                        Intent intent = new Intent(SplashScreen.this,MainActivity.class);
                        startActivity(intent);
                        // finish removes the splash, so back from the next screen doesn't return
                        // to it.
                        finish();
                    } else {

                        System.out.println("wreisgounttwo");
                        Intent intent = new Intent(SplashScreen.this, Login_Activity.class);
                        startActivity(intent);
                        finish();
                    }

                } catch (InterruptedException e) {
                    // An interrupt skips navigation entirely.
                    e.printStackTrace();
                }
            }
        };
        myThread.start();
    }
    private void changeStatusBarColor() {
        // setStatusBarColor exists from Lollipop on; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the bar in the chosen white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
        }
    }
}
