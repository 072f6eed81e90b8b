/*
 * Shows a searchable list of patient enquiries that are fetched from a remote service as the user
 * types. Each change to the search field with text in it calls apicall. apicall sends the query
 * through the shared service and, when a reply still matches the field, rebuilds the dete list and
 * a new Enquiry_Adapter over it. Clearing the field empties dete and shows the no-data panel. The
 * text watcher, the reply callback and the adapter share dete, and the adapter holds it by
 * reference.
 */
package com.torreren.criticalpatients.Mark;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Enquiry_mark extends AppCompatActivity {

    RecyclerView recyclerView;
    Common_data common_data;
    EditText searchedit;
    public LinearLayout nodata;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Toolbar toolbar;
    private static final String SHOWCASE_ID = "1";
    View Snackbarview;
    TextView searchItem, activityName;
    ImageView rightimage;
    /**
     * Rows handed to each Enquiry_Adapter built here. The list is cleared and refilled in place
     * and never reassigned, so the current adapter sees the latest content after a notify.
     */
    ArrayList<HashMap<String, String>> dete = new ArrayList<>();
    /**
     * Back-arrow mode. "hide" makes the home button reset the search UI and restart the screen;
     * any other value closes the screen. Only "open" is assigned here.
     */
    String backbutton = "open";
    Shared_Common_Pref shared_common_pref;
    Enquiry_Adapter adapter;
    /**
     * Read from the "posi" intent extra, 0 when absent, and passed to each adapter as its layout
     * id.
     */
    int positionlayout;

    /**
     * Request code sent with the storage permission request so the result callback can match the
     * answer to it.
     */
    private int STORAGE_PERMISSION_CODE = 23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        positionlayout = getIntent().getIntExtra("posi", 0);

        setContentView(R.layout.enquiry_layout);
        rightimage = findViewById(R.id.rightimage);
        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        searchedit = findViewById(R.id.edt_tool);
        nodata = findViewById(R.id.nodata);
        Snackbarview = findViewById(android.R.id.content);
        common_data = new Common_data(this);
        shared_common_pref = new Shared_Common_Pref(this);
        System.out.println("posituibsadaou" + positionlayout);
        searchItem = findViewById(R.id.searchItem);
        activityName = findViewById(R.id.activityName);
        searchItem.setVisibility(View.VISIBLE);
        // Getting Recycle view ID
        recyclerView = findViewById(R.id.accounts_recyler);
        // getting tool bar id
        toolbar = findViewById(R.id.toolBar);
        // setting tool bar as support action bar
        setSupportActionBar(toolbar);
        // getting the support action bar
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Pharmacy</font>"));

        // Pulling down only turns the indicator off again. It sends no request and leaves the list
        // as it is.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            System.out.println("tesnline");
                        }

                    }
                }
        );


        rightimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // search bar

        searchedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("counstasdas" + s.length());
                // Every keystroke sends a request while the text is non-empty. Replies can arrive
                // in any order, so only a reply whose query still matches the field refills dete.
                if (s.length() > 0) {
                    apicall(searchedit.getText().toString());
                    // The indicator is turned on after the request is queued; the reply or failure
                    // callback turns it off.
                    mSwipeRefreshLayout.setRefreshing(true);


                } else {
                    // Empty field: the old results are dropped and the no-data panel is shown. The
                    // adapter is notified only if a reply has already created one, because until
                    // then recyclerView has no adapter.
                    nodata.setVisibility(View.VISIBLE);
                    dete.clear();
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Attaches another watcher with the same request logic. On an empty field it hides the no-data
     * panel and clears dete without notifying an adapter or stopping the indicator.
     * addTextChangedListener adds rather than replaces, so this watcher would run alongside the
     * one from onCreate.
     */
    public void searchingmoney() {
        // search bar

        searchedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("counstasdas" + s.length());
                if (s.length() > 0) {
                    apicall(searchedit.getText().toString());
                    mSwipeRefreshLayout.setRefreshing(true);


                } else {
                    nodata.setVisibility(View.GONE);
                    dete.clear();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * From API level M on, the storage permission is checked at runtime. If it is missing, the
     * system dialog is requested and false returns at once, so a caller must wait for the
     * permission result before writing. Earlier levels grant the permission at install, so the
     * method returns true.
     */
    public boolean hasPermissionWriteExternalStorage() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ActivityCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                return false;
            }

        } else return true;
    }


    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Reset mode clears and hides the search field, restores the title and the right
                // image, then restarts the screen with its own intent so it comes back fresh.
                if (backbutton.equals("hide")) {
                    Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(null);
                    searchedit.setText("");
                    searchedit.setVisibility(View.GONE);
                    rightimage.setVisibility(View.VISIBLE);
                    activityName.setVisibility(View.VISIBLE);
                    Intent intent = getIntent();
                    // finish() only schedules the close, so the lines after it still run on this
                    // instance.
                    finish();
                    startActivity(intent);
                    backbutton = "open";
                    // getCurrentFocus can be null. requireNonNull then throws, and the catch
                    // prints the error and leaves the keyboard as it is.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Any mode other than "hide" just closes the screen.
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }


    /**
     * Called from the text watcher on the main thread. The callback captures didid, the query
     * text, and compares it against the field when the reply comes back.
     */
    private synchronized void apicall(final String didid) {
        System.out.println("gettxexttoString" + didid);
        // Both panels are hidden before the request so neither stays visible while a reply is
        // pending; the reply decides which one to show.
        nodata.setVisibility(View.GONE);
        searchItem.setVisibility(View.GONE);
        // The request is queued with the KEY string resource and the query only when the online
        // check passes.
        if (common_data.isOnline(Snackbarview)) {
            common_data.service.Nidhi_Enquirylist(getResources().getString(R.string.KEY), didid).
                    enqueue(new Callback<EnquiryModel>() {
                        @Override
                        public void onResponse(@NonNull Call<EnquiryModel> call, @NonNull Response<EnquiryModel> response) {
                            if (!didid.equals(searchedit.getText().toString())) {
                                return;
                            }
                            dete.clear();

                            // Gson serializes a null body as the text "null", so this tests
                            // whether the reply has a body. Retrofit leaves body() null for
                            // non-2xx replies.
                            if (!new Gson().toJson(response.body()).equals("null")) {

                                // Each record becomes a map under the keys Enquiry_Adapter reads,
                                // with "dischrge_from" spelled as the adapter expects. A reply of
                                // three records gives three rows.
                                for (int i = 0; i < response.body().getResponse().size(); i++) {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("Date", response.body().getResponse().get(i).getDate());
                                    hashMap.put("name", response.body().getResponse().get(i).getName());
                                    hashMap.put("uhid", response.body().getResponse().get(i).getUhid());
                                    hashMap.put("regno", response.body().getResponse().get(i).getReg_id());
                                    hashMap.put("location", response.body().getResponse().get(i).getLocation());
                                    hashMap.put("drname", response.body().getResponse().get(i).getDr_name());
                                    hashMap.put("adv", response.body().getResponse().get(i).getAdv());
                                    hashMap.put("dischrge_from", response.body().getResponse().get(i).getDis_from());
                                    hashMap.put("discharge_on", response.body().getResponse().get(i).getDis_on());


                                    dete.add(hashMap);


                                }
                                // apicall hid nodata earlier, so an empty result has to show it
                                // again here; a non-empty one makes the list visible.
                                if (dete.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    nodata.setVisibility(View.VISIBLE);
                                }

                                if (mSwipeRefreshLayout != null) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                                // Every accepted reply sets a fresh layout manager and adapter
                                // over dete. Fixed size tells RecyclerView that changes to its
                                // content do not resize the view itself.
                                recyclerView.setLayoutManager(new LinearLayoutManager(Enquiry_mark.this));
                                recyclerView.setHasFixedSize(true);
                                System.out.println("lentgdhquery" + dete.size());
                                adapter = new Enquiry_Adapter(Enquiry_mark.this, dete, positionlayout);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                // No body: the server message is shown and the indicator stopped.
                                // dete was already cleared above, so notifying an existing adapter
                                // blanks the list.
                                Toast.makeText(Enquiry_mark.this, "server data" + response.message(), Toast.LENGTH_SHORT).show();
                                if (mSwipeRefreshLayout != null) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<EnquiryModel> call, @NonNull Throwable t) {
                            // On failure the message is shown and the refreshing indicator is
                            // turned off.
                            Toast.makeText(Enquiry_mark.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
        }

    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
