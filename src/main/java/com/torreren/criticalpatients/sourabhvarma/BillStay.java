/*
 * Loads and lists the records for a name and amount passed in the launching intent. onCreate sets
 * up the list, toolbar and pull-to-refresh, then calls apicall, which checks connectivity, shows a
 * progress dialog and sends Srv_Varma_BillStay. Each response record becomes one string map in
 * dete, and the list is handed to a new BillStayAdapter together with the posi extra.
 * stopProgressDialog closes the dialog when the call succeeds, fails, cannot be sent because the
 * device is offline, and when the activity is destroyed.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillStay extends AppCompatActivity {
    private ProgressDialog pDialog;
    private int STORAGE_PERMISSION_CODE = 23;
    View Snackbarview;
    Common_data common_data;
    TextView activityName;
    public LinearLayout nodata;
    int positionlayout;
    Shared_Common_Pref shared_common_pref;
    private static final String SHOWCASE_ID = "1";
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * One map per response record, rebuilt in full on each successful response.
     */
    ArrayList<HashMap<String, String>> dete = new ArrayList<>();
    String backbutton = "open";
    Toolbar toolbar;
    BillStayAdapter adapter;
    ImageView rightimage;
    TextView searchItem;
    RecyclerView recyclerView;
    EditText searchedit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        positionlayout = getIntent().getIntExtra("posi", 0);
        setContentView(R.layout.account_layout);

        pDialog = new ProgressDialog(this);
        // Built non-cancelable here, but initProgressDialog switches it to cancelable as soon as
        // it is shown.
        pDialog.setMessage("Loading"+" "+ ", Please Wait.....");
        pDialog.setCancelable(false);
        mSwipeRefreshLayout=findViewById(R.id.swipe_container);
        nodata=findViewById(R.id.nodata);
        Snackbarview = findViewById(android.R.id.content);
        common_data=new Common_data(this);
        shared_common_pref=new Shared_Common_Pref(this);
        System.out.println("posituibsadaou"+positionlayout);

        searchItem = findViewById(R.id.searchItem);
        activityName = findViewById(R.id.activityName);
        // Shown here but hidden again at the start of apicall, which runs later in onCreate.
        searchItem.setVisibility(View.VISIBLE);


        recyclerView = findViewById(R.id.accounts_recyler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Account</font>"));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refreshing only stops the spinner animation; no new request is sent, so
                        // the list keeps its current rows.
                        if(mSwipeRefreshLayout!=null){
                            mSwipeRefreshLayout.setRefreshing(false);
                            System.out.println("tesnline");
                        }

                    }
                }
        );

        // getExtras() must be non-null, so the activity has to be started with extras. A missing
        // Name or Amnt key is passed on to the request as null.
        String name=getIntent().getExtras().getString("Name");
        String amnt=getIntent().getExtras().getString("Amnt");
               apicall(name,amnt);

    }
    /**
     * Runs only from onCreate here. The response is handled later in the callback, not inside this
     * method.
     */
    private synchronized void apicall(final String name,String amnt) {
        initProgressDialog();
        nodata.setVisibility(View.GONE);
        searchItem.setVisibility(View.GONE);
        // When offline, only the dialog is dismissed: nodata stays hidden and the list stays
        // empty.
        if (common_data.isOnline(Snackbarview)) {
            common_data.service.Srv_Varma_BillStay(getResources().getString(R.string.KEY),1, name,amnt).enqueue(new Callback<BillStayModel>() {

                @Override
                public void onResponse(Call<BillStayModel> call, Response<BillStayModel> response) {
                    stopProgressDialog();
                    // Cleared before filling so a repeated call replaces the rows instead of
                    // adding to them.
                    dete.clear();
                    Gson gson = new Gson();
                    // Gson serializes a null body as the text "null", so this check catches
                    // responses that have no body, such as error replies.
                    String headerString = gson.toJson(response.body());
                    if (!headerString.equals("null")) {
                        for (int i = 0; i < response.body().getResponse().size(); i++) {
                            // Each record is flattened into a map with fixed keys; renaming a key
                            // changes what any reader of dete finds under it.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("Name", response.body().getResponse().get(i).getVoch_paidto());
                            map.put("Amount", response.body().getResponse().get(i).getAmmount());
                            map.put("Mode", response.body().getResponse().get(i).getVoch_paymode());
                            map.put("Receive", response.body().getResponse().get(i).getReceive());
                            map.put("Upload", response.body().getResponse().get(i).getUpload());
                            map.put("Acchead", response.body().getResponse().get(i).getAcchead());
                            map.put("Mayank", response.body().getResponse().get(i).getMayank());
                            map.put("Anjani", response.body().getResponse().get(i).getAnjani());
                            map.put("Neeraj", response.body().getResponse().get(i).getNeeraj());
                            map.put("Approve", response.body().getResponse().get(i).getApprove());
                            map.put("Cheque", response.body().getResponse().get(i).getCheque());
                            map.put("CollectCheque", response.body().getResponse().get(i).getChequecollect());
                            map.put("Image_url", response.body().getResponse().get(i).getVoch_image_url());
                            map.put("Image_name", response.body().getResponse().get(i).getVoch_imagename());



                            dete.add(map);
                        }

                        // An empty result shows the nodata view; the adapter is still set below,
                        // with no rows.
                        if (dete.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            stopProgressDialog();
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                        }
                        if(mSwipeRefreshLayout!=null){
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        stopProgressDialog();
                        System.out.println("lentgdhquery" + dete.size()) ;
                        // A new adapter is made for each response and is given the posi value read
                        // in onCreate.
                        adapter = new BillStayAdapter(BillStay.this, dete,positionlayout);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                    else {
                        // Reached when the body is null; response.message() carries the HTTP
                        // status text.
                        Toast.makeText(BillStay.this, "server data" +response.message(), Toast.LENGTH_SHORT).show();
                        stopProgressDialog();
                    }
                }
                @Override
                public void onFailure(Call<BillStayModel> call, Throwable t) {
                    Toast.makeText(BillStay.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    stopProgressDialog();
                }
            });
        } else {
            stopProgressDialog();
        }
    }

    private void initProgressDialog() {
        if (!pDialog.isShowing()) {
            // The guard stops a second show call when the dialog is already open.
            pDialog.show();
        }
        // From here on the user can close the dialog by pressing back while the request is still
        // running.
        pDialog.setCancelable(true);
    }

    private void stopProgressDialog() {
        // Dismissing only a showing dialog lets every exit path call this, even when the dialog
        // was never shown or is already closed.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog's window does not outlive the activity that
        // owns it.
        stopProgressDialog();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
