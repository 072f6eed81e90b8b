/*
 * Fetches four referral counts from the service and shows them as a two-column grid of tiles.
 * onCreate binds the views, shows the progress dialog and calls apicalls. apicalls enqueues the
 * request when the device is online, or retries every API_TIME_OUT milliseconds until it is. The
 * count_chairman callback reads the counts from the first element of the reply's response array
 * into data, then builds the grid adapter over that list. Both failure paths hide the loading
 * views and show a toast instead.
 */
package com.torreren.criticalpatients.Referral;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralReport extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Delay in milliseconds between connectivity checks in apicalls: 5000 means one retry every
     * five seconds while offline.
     */
    public int API_TIME_OUT = 5000;
    RecyclerView recyclerView;
    com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.Referral_Report_Adap referral_adapter;
    /**
     * Rows for the grid, each a map with a count key and a title key. The list is cleared and
     * refilled on every successful reply.
     */
    ArrayList<HashMap<String, String>> data = new ArrayList<>();
    ProgressDialog pDialog;
    Common_data common_data;
    /**
     * No code here assigns this field, so it keeps Java's default of 0 when it is printed and when
     * it is passed to the grid adapter.
     */
    int getposition;
    LinearLayout loading_layout;
    View Snackbarview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.count_adapter_act);
        recyclerView = findViewById(R.id.Dashboard_Detail_recycler);
        toolbar = findViewById(R.id.toolBar);
        loading_layout = findViewById(R.id.loading_layout);
        Snackbarview = findViewById(android.R.id.content);
        pDialog = new ProgressDialog(ReferralReport.this);
        setSupportActionBar(toolbar);
        common_data=new Common_data(this);
        System.out.println("postsdad" + getposition);

        // The title is rendered from HTML so that the text appears in white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Referral Report</font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The progress dialog is hidden when the reply or the failure arrives. It is cancelable,
        // so the user can still dismiss it with back.
        showDialog();

        apicalls();



    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The isShowing check stops a second call from showing the dialog again while it is already
     * up.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity is destroyed keeps the dialog's window from
        // outliving the activity.
        hideDialog();
        super.onDestroy();
    }
    Callback<ResponseBody> count_chairman = new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            // Clearing first means a repeated reply replaces the rows instead of adding to them.
            data.clear();
            if (response.isSuccessful()) {
                loading_layout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                try {

                    // The body is read once as a string and parsed as a JSON object whose response
                    // array holds the counts.
                    String s = response.body().string();
                    JSONObject posts = new JSONObject(s);
                    System.out.println("sdadfvv" + posts.toString());
                    JSONArray postsArray = posts.getJSONArray("response");
                    // Only the first array element is used. An empty array throws JSONException,
                    // which is caught below and leaves data empty.
                    JSONObject jsonObject = postsArray.getJSONObject(0);
                    String count4 = jsonObject.getString("count_admit");
                    String count5 = jsonObject.getString("count_discharge");
                    String count6 = jsonObject.getString("count_yatin_sir");
                    String count7 = jsonObject.getString("count_appr_rajeev_sir");

                    // The two arrays are parallel, so index i pairs a count with its heading. A
                    // reply with count_admit 3 gives a first row with count 3 and title Admit.
                    String countarr[] = {count4, count5, count6, count7};
                    String headingarr[] = {"Admit", "Discharge", "Yatin Sir", "Appr. by Rajiv Sir"};

                    for (int i = 0; i < countarr.length; i++) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("count", countarr[i]);
                        hashMap.put("title", headingarr[i]);
                        data.add(hashMap);
                    }


                } catch (JSONException | IOException e) {

                    // After a read or parse error, the code still goes on to build the adapter,
                    // using whatever rows were added before the error.
                    e.printStackTrace();
                }
                System.out.println("countssssize" + data.size());
                hideDialog();

                referral_adapter = new com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.Referral_Report_Adap(ReferralReport.this, data, getposition);
                // With two columns, the four tiles are laid out in two rows.
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(ReferralReport.this, 2);

                recyclerView.setLayoutManager(mLayoutManager);


                recyclerView.setAdapter(referral_adapter);

            } else {
                // Shows a toast and closes the progress dialog and the loading layout.
                loading_layout.setVisibility(View.GONE);
                hideDialog();
                Toast.makeText(ReferralReport.this, "Server Problem", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            loading_layout.setVisibility(View.GONE);
            hideDialog();
            // Prefixing an empty string means a null message is shown as the text null instead of
            // causing a failure.
            Toast.makeText(ReferralReport.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };
    void apicalls() {
        // Connectivity is checked on each attempt. While offline, the Handler reposts this method
        // after API_TIME_OUT, so attempts repeat every five seconds until the check passes and a
        // request is enqueued.
        if (common_data.isOnline(Snackbarview)) {
            // The KEY string resource is sent with the call, and count_chairman handles the reply
            // asynchronously.
            common_data.service.count_for_ref((getResources().getString(R.string.KEY))).
                    enqueue(count_chairman);
        }
        else
        {
            // Retry later while offline
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    apicalls();
                }
            }, API_TIME_OUT);
        }
    }
}
