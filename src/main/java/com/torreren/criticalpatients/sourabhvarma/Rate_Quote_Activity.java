/*
 * Searches server records as the user types and lists each match. Every non-empty change to
 * searchedit calls apicall. apicall enqueues a request and, if the response still matches the
 * current text, turns each record into a map of string fields in dete and builds a new
 * Rate_quote_adapter over it. Clearing the field empties dete and shows the nodata view. The
 * swipe-refresh spinner acts as the loading indicator: it is switched on before a request and
 * switched off when that request is answered, fails, or cannot be sent.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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
import retrofit2.Response;

public class Rate_Quote_Activity extends AppCompatActivity {
    Toolbar toolbar;
    TextView activityName, searchItem;
    RecyclerView recyclerView;
    Rate_quote_adapter adapter;

    ImageView rightimage;
    /**
     * The row data handed to the adapter. It is cleared by both the empty-text branch and each
     * fresh response, then refilled by the response.
     */
    ArrayList<HashMap<String, String>> dete = new ArrayList<>();
    Common_data common_data;
    private static final String SHOWCASE_ID = "1";
    public LinearLayout nodata;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Shared_Common_Pref shared_common_pref;
    EditText searchedit;
    /**
     * Taken from the "posi" intent extra and passed unchanged to each new adapter.
     */
    int positionlayout;
    /**
     * Selects what the home button does: "hide" resets the search UI and restarts the activity,
     * and any other value just finishes it.
     */
    String backbutton = "open";
    /**
     * The root content view, passed to isOnline.
     */
    View Snackbarview;
    /**
     * Request code sent with the storage permission request, so the result can be matched to it.
     */
    private int STORAGE_PERMISSION_CODE = 23;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the launching intent carries no "posi" extra.
        positionlayout = getIntent().getIntExtra("posi", 0);
        setContentView(R.layout.rate_quote_layout);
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
        recyclerView = findViewById(R.id.accounts_recyler);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        // Html.fromHtml renders the title text in white inside the action bar.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Pharmacy</font>"));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull-to-refresh only stops the spinner; it does not reload anything.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    System.out.println("tesnline");
                }

            }
        });
        rightimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        searchedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("counstasdas" + s.length());
                // Each keystroke sends its own request. For example, typing "abc" sends searches
                // for "a", "ab" and "abc", and only the response matching the current text is
                // kept.
                if (s.length() > 0) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    apicall(searchedit.getText().toString());
                } else {
                    // Empty text sends no request; it shows the nodata view and clears the rows
                    // from the list.
                    nodata.setVisibility(View.VISIBLE);
                    dete.clear();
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
     * Each call adds one more watcher on top of the one attached in onCreate. Every attached
     * watcher runs for the same change, so apicall is called once per watcher.
     */
    public void searchingmoney() {
        searchedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("counstasdas" + s.length());
                if (s.length() > 0) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    apicall(searchedit.getText().toString());
                } else {
                    nodata.setVisibility(View.VISIBLE);
                    dete.clear();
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
     * Below Android M, storage permission is granted at install time, so this returns true. On M
     * and above it returns true only if already granted; otherwise it starts an asynchronous
     * request and returns false.
     */
    public boolean hasPermissionWriteExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                return false;
            }
        }
        return true;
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
        int id = item.getItemId();

        // The toolbar's home/up button.
        if (id == android.R.id.home) {
            if (backbutton.equals("hide")) {
                Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(null);
                searchedit.setText("");
                searchedit.setVisibility(View.GONE);
                rightimage.setVisibility(View.VISIBLE);
                activityName.setVisibility(View.VISIBLE);
                // Finishing and then starting the same intent gives a fresh instance with the same
                // extras, including "posi".
                Intent intent = getIntent();
                finish();
                startActivity(intent);

                backbutton = "open";
                // getCurrentFocus can be null, in which case requireNonNull throws; the catch
                // keeps that from closing the screen.
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(Objects.requireNonNull(Rate_Quote_Activity.this.getCurrentFocus()).getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                finish();
            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Synchronized on the activity; the text watcher calls it from the main thread.
     */
    private synchronized void apicall(final String search) {
        System.out.println("gettxexttoString" + search);
        // Hides the empty-state and hint views while a search is in flight.
        nodata.setVisibility(View.GONE);
        searchItem.setVisibility(View.GONE);
        if (common_data.isOnline(Snackbarview)) {
            Call<ChairmanAccounts> apicall = common_data.service.Chirmain_Panding_Datalist(getResources().getString(R.string.KEY), 1, search, "", "");
            apicall.enqueue(new retrofit2.Callback<ChairmanAccounts>() {
                @Override
                public void onResponse(Call<ChairmanAccounts> call, Response<ChairmanAccounts> response) {
                    // Responses for text that no longer matches the search field are ignored.
                    if (!search.equals(searchedit.getText().toString())) {
                        // When the field was cleared meanwhile, the empty-text branch starts no
                        // newer request, so nothing else would stop the spinner; this branch stops
                        // it.
                        if (searchedit.getText().length() == 0 && mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        return;
                    }
                    // Cleared before refilling so results from an earlier search do not mix with
                    // these.
                    dete.clear();
                    // Gson turns a null body into the text "null", so this branch runs only when
                    // the server returned a body.
                    if (!new Gson().toJson(response.body()).equals("null")) {
                        // Each record becomes one map with twelve fixed keys, such as "Date",
                        // "Amount" and "Voucher_id", each holding that getter's string value.
                        for (int i = 0; i < response.body().getResponse().size(); i++) {
                            HashMap<String, String> item = new HashMap<>();
                            item.put("Date", response.body().getResponse().get(i).getDate());
                            item.put("Paidto", response.body().getResponse().get(i).getVochPaidto());
                            item.put("Group_d", response.body().getResponse().get(i).getGroupName());
                            item.put("Nature", response.body().getResponse().get(i).getNature());
                            item.put("Amount", response.body().getResponse().get(i).getAmmount());
                            item.put("bill", response.body().getResponse().get(i).get_tot_bill());
                            item.put("Voucher_id", response.body().getResponse().get(i).getVochId());
                            item.put("firm_short_name", response.body().getResponse().get(i).getFirmShortName());
                            item.put("Paymode", response.body().getResponse().get(i).getVochPaymode());
                            item.put("voch_image_url", response.body().getResponse().get(i).get_voch_image_url());
                            item.put("purpose_vouch", response.body().getResponse().get(i).getVoch_purpose());
                            item.put("voch_imagename", response.body().getResponse().get(i).getVoch_imagename());

                            dete.add(item);
                        }
                        // An empty result shows the nodata view, but the adapter below is still
                        // installed, with zero rows.
                        if (dete.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                        }
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        // The layout manager and adapter are rebuilt on every accepted response
                        // rather than reused.
                        recyclerView.setLayoutManager(new LinearLayoutManager(Rate_Quote_Activity.this));
                        recyclerView.setHasFixedSize(true);
                        System.out.println("lentgdhquery" + dete.size());
                        adapter = new Rate_quote_adapter(Rate_Quote_Activity.this, dete, positionlayout);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // A missing body gets a toast with the HTTP status text.
                        Toast.makeText(Rate_Quote_Activity.this, "server data" + response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ChairmanAccounts> call, Throwable t) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    Toast.makeText(Rate_Quote_Activity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });


        } else if (mSwipeRefreshLayout != null) {
            // When offline, no request is sent, so the spinner started by the watcher is stopped
            // here.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
