/*
 * Signs a user in: the login button insists on a chosen user type, then sends the typed username
 * and password through the shared APIService, and a successful answer is stored and leads to the
 * main screen. The first request carries rmoUserType, and its callback, whatever that request
 * returned, reads the selected radio button and sends a second request with a type code of "1" or
 * "2"; only this second response decides the outcome. On success the first record of the response
 * goes into the LoginPrefs preferences, the push token is posted to the server on a background
 * thread, and the activity moves on and finishes. One ProgressDialog covers the requests and is
 * hidden on each way out, including destruction.
 */
package com.torreren.criticalpatients;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.surya.adapters.OutsideReferalAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login_Activity extends AppCompatActivity {
    ProgressDialog pDialog;
    public static final String PREFS_NAME = "LoginPrefs";
    EditText username, pwd;
    Button login;
    Common_data common_data;
    CheckBox switchCompat;
    private RadioButton radioButton;
    private RadioGroup radioGroup;
    /**
     * Type code sent with the second login request: "1" when the selected radio button reads
     * "Employee", otherwise "2".
     */
    String user;
    String count;
    /**
     * Sent with the first login request and assigned only after a successful login, so on a first
     * attempt it has not been set by this class.
     */
    String rmoUserType;
    Shared_Common_Pref shared_common_pref;

    protected List<Pojo> albumList;
    OutsideReferalAdapter outsideReferalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logins);
        FirebaseApp.initializeApp(this);
        pDialog = new ProgressDialog(this);
        // Starts non-cancelable, but showDialog makes it cancelable from the first request on.
        pDialog.setCancelable(false);
        FirebaseApp.initializeApp(this);
        login = findViewById(R.id.login);
        username = findViewById(R.id.username);
        pwd = findViewById(R.id.pwd);
        switchCompat = findViewById(R.id.switchs);
        radioGroup = findViewById(R.id.radiogrp);
        common_data = new Common_data(this);
        shared_common_pref=new Shared_Common_Pref(this);
        // The checkbox toggles password visibility: checked shows plain text and unchecked masks
        // it again, keeping whatever was typed.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                System.out.println("asdcheckout");
                if (Login_Activity.this.switchCompat.isChecked()) {
                    Login_Activity.this.pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    Login_Activity.this.pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        login.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // With no type chosen, getCheckedRadioButtonId returns -1; the user gets a prompt
                // and no request is sent.
                if (Login_Activity.this.radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(Login_Activity.this, "Please Select User Type", Toast.LENGTH_SHORT).show();
                    return;
                }
                Login_Activity.this.showDialog();
                System.out.println("UrlClass////====" + Common_data.URL);
                APIService apiService = Login_Activity.this.common_data.service;
                // The result of this request is not read: success or not, its onResponse only
                // starts the second request below.
                apiService.Login("API_KEY_PLACEHOLDER", Login_Activity.this.username.getText().toString(), Login_Activity.this.pwd.getText().toString(), Login_Activity.this.rmoUserType).enqueue(new Callback<Login>() {

                    public void onResponse(@NonNull Call<Login> call, @NonNull Response<Login> response) {
                        // The selection is read again here because the user may have changed it
                        // while the first request was running.
                        int selectedId = Login_Activity.this.radioGroup.getCheckedRadioButtonId();
                        if (Login_Activity.this.radioGroup.getCheckedRadioButtonId() == -1) {
                            Toast.makeText(Login_Activity.this, "Please Select User Type", Toast.LENGTH_SHORT).show();
                            Login_Activity.this.hideDialog();
                            return;
                        }
                        Login_Activity.this.radioButton = Login_Activity.this.findViewById(selectedId);
                        Login_Activity.this.showDialog();
                        // The label text decides the code: for example "Employee" gives user "1",
                        // and any other label gives "2".
                        if (Login_Activity.this.radioButton.getText().equals("Employee")) {
                            Login_Activity.this.user = "1";
                        } else {
                            Login_Activity.this.user = "2";
                        }
                        Login_Activity.this.common_data.service.Login("API_KEY_PLACEHOLDER", Login_Activity.this.username.getText().toString(), Login_Activity.this.pwd.getText().toString(), Login_Activity.this.user.toString()).enqueue(new Callback<Login>() {

                            public void onResponse(@NonNull Call<Login> call, @NonNull Response<Login> response) {
                                System.out.println(response.isSuccessful() + "logindd" + new Gson().toJson(response.body()));
                                // The && stops on an unsuccessful response before body() is read;
                                // a successful response whose record list is empty counts as a
                                // failed login.
                                if (response.isSuccessful() && response.body().getResponse().size() > 0) {// if user login success
                                    SharedPreferences settings = Login_Activity.this.getSharedPreferences("LoginPrefs", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = settings.edit();
                                    editor.putString("logged", "logged");
                                    editor.putString("user_group_name", response.body().getResponse().get(0).getLogUsergroupname());
                                    editor.putString("user_id", response.body().getResponse().get(0).getLogUserid());
                                    editor.putString("user_name", response.body().getResponse().get(0).getLogUsername());
                                    editor.putString("group_id", response.body().getResponse().get(0).getGroupid());
                                    editor.putString("emp_id", response.body().getResponse().get(0).getEmp_id());
                                    Login_Activity.this.shared_common_pref.save("asdf",response.body().getResponse().get(0).getLogUserid());
                                    System.out.println("logintypesss" + response.body().getResponse().get(0).getLogUsergroupname());
                                    System.out.println("logintypesss" + response.body().getResponse().get(0).getLogUsername());
                                    // Keeps the group name as the type value for any later first
                                    // request made from this activity.
                                    Login_Activity.this.rmoUserType = response.body().getResponse().get(0).getLogUsergroupname();
                                    // apply writes in the background, so the values read back just
                                    // below come from the in-memory preferences.
                                    editor.apply();
                                    // only report whether a push token exists, never the token itself
                                    System.out.println((FirebaseInstanceId.getInstance().getToken() != null) + "frbtknasmesgdas");
                                    System.out.println(settings.getString("group_id", "") + "groupidid");
                                    System.out.println(settings.getString("user_id", "") + "useridid");

                                    // registers the push token for this user on the server
                                    new Thread(new Runnable() {

                                        // Runs on its own thread because OkHttp's execute blocks,
                                        // and Android forbids network calls on the main thread;
                                        // the response is closed unread and an IOException is only
                                        // logged, so login goes on even if registration fails.
                                        public void run() {
                                            SharedPreferences settings = Login_Activity.this.getSharedPreferences("LoginPrefs", MODE_PRIVATE);
                                            try {
                                                String token = FirebaseInstanceId.getInstance().getToken();
                                                if (token != null) {
                                                    // Nothing is posted when no token exists yet; the
                                                    // form carries the token, the key and the user id
                                                    // saved just above as EMPID.
                                                    new OkHttpClient().newCall(new Request.Builder().post(new FormBody.Builder().add("TOKENNO", token).add("KEY", "API_KEY_PLACEHOLDER").add("EMPID", settings.getString("user_id", "")).build()).url(Common_data.URL + "add_notify").build()).execute().close();
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    // The preferences and the saved id must be written before this
                                    // point, because the extra is read from shared_common_pref at
                                    // this moment.
                                    Login_Activity.this.common_data.CommonIntentwithFinishExtra(MainActivity.class,"count",Login_Activity.this.shared_common_pref.getvalue("asdf"));
                                    Login_Activity.this.finish();
                                    Login_Activity.this.hideDialog();
                                } else {
                                    // A rejected login only hides the dialog and shows no message,
                                    // unlike a network failure.
                                    Login_Activity.this.hideDialog();
                                }
                            }

                            // A transport failure on the second request dismisses the dialog and
                            // tells the user to check the connection.
                            public void onFailure(@NonNull Call<Login> call, @NonNull Throwable t) {
                                System.out.println("chaaaaa" + t.toString());
                                Login_Activity.this.hideDialog();
                                Toast.makeText(Login_Activity.this, "Login failed, please check your connection", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    // A failure of the first request ends the attempt here, so the second request
                    // is never sent.
                    public void onFailure(Call<Login> call, Throwable t) {
                        System.out.println("sadas" + t.toString());
                        Login_Activity.this.hideDialog();
                        Toast.makeText(Login_Activity.this, "Login failed, please check your connection", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Checking isShowing first avoids showing the dialog twice, since the flow calls this once per
     * request.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
        pDialog.setCancelable(true);
    }

    /**
     * Safe to call when nothing is shown, which lets onDestroy and every callback call it without
     * tracking state.
     */
    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity window
        // after a finish or rotation.
        hideDialog();
        super.onDestroy();
    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists only from API level 21, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.parseColor("#2c3e50"));
        }
    }
}
