/*
 * Lists the account records matching a name, amount and date handed over in the launching intent.
 * onCreate sets up the toolbar and swipe layout, then calls apicall once with the three intent
 * extras. apicall enqueues an asynchronous Retrofit request through Common_data's service. Its
 * callback rebuilds the shared dete list, one string map per record, and hands it to a new
 * Rate_quote_adapter together with the "posi" value. Whether the list or the nodata panel is shown
 * is decided only after the response arrives.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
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

public class Account extends AppCompatActivity {
    private static final String SHOWCASE_ID = "1";
    TextView activityName;
    View Snackbarview;
    Common_data common_data;
    Shared_Common_Pref shared_common_pref;
    TextView searchItem;
    Rate_quote_adapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on every response, and the
     * adapter receives this same list object.
     */
    ArrayList<HashMap<String, String>> dete=new ArrayList<>();
    Toolbar toolbar;
    ImageView rightimage;
    RecyclerView recyclerView;
    public LinearLayout nodata;
    String backbutton="open";
    private int STORAGE_PERMISSION_CODE = 23;

    int positionlayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    EditText searchedit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the caller set no "posi" extra; it is passed unchanged to
        // Rate_quote_adapter.
        positionlayout=getIntent().getIntExtra("posi",0);

        setContentView(R.layout.account_layout);


        mSwipeRefreshLayout =findViewById(R.id.swipe_container);
        nodata = findViewById(R.id.nodata);

        // Root content view of the activity, passed to common_data.isOnline before each request.
        Snackbarview = findViewById(android.R.id.content);
        common_data = new Common_data(this);
        shared_common_pref = new Shared_Common_Pref(this);
        System.out.println("posituibsadaou"+positionlayout);
        searchItem  = findViewById(R.id.searchItem);
        activityName =findViewById(R.id.activityName);

        searchItem.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.accounts_recyler);
        toolbar=findViewById(R.id.toolBar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Account</font>"));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> Account.this.onBackPressed());

        mSwipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Only switches the refresh spinner off; apicall is not called again, so
                        // pulling down leaves the current list as it is.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            System.out.println("tesnline");

                        }
                    }
                });
        // getExtras() is null when the intent carries no extras, so this screen expects to be
        // started with Name, Amnt and Dte, as AccountSearching's search button does; an absent key
        // alone just yields a null argument.
        apicall(getIntent().getExtras().getString("Name"),getIntent().getExtras().getString("Amnt"),getIntent().getExtras().getString("Dte"));

    }

    /**
     * Both panels are hidden before the request; if isOnline returns false nothing is sent and
     * they stay hidden. synchronized covers only the enqueue on the calling thread, not the later
     * callback.
     */
    private synchronized void apicall(String name,String Amount,String Date) {

        nodata.setVisibility(View.GONE);
        searchItem.setVisibility(View.GONE);
        if (common_data.isOnline(Snackbarview)) {
            // Arguments are the KEY string resource, the constant 1, then name, amount and date
            // exactly as received.
            common_data.service.Chirmain_Panding_Datalist(getResources().getString(R.string.KEY), 1,name,Amount,Date)
                    .enqueue(new Callback<ChairmanAccounts>() {
                        @Override
                        public void onResponse(Call<ChairmanAccounts> call, Response<ChairmanAccounts> response) {

                            // Cleared first so a repeated response replaces the rows instead of
                            // appending duplicates.
                            dete.clear();
                            // Gson serialises a null body to the text "null", so this branch runs
                            // only when a body was parsed; a response with no body goes to the
                            // toast below.
                            if (!new Gson().toJson(response.body()).equals("null")) {


                                // Each record becomes one map, and the key strings are the only
                                // link between these fields and the adapter, which receives just
                                // the maps.
                                for (int i = 0; i < response.body().getResponse().size(); i++) {
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("Date", response.body().getResponse().get(i).getDate());
                                    map.put("Paidto", response.body().getResponse().get(i).getVochPaidto());
                                    map.put("Group_d", response.body().getResponse().get(i).getGroupName()); // Account
                                    map.put("Nature", response.body().getResponse().get(i).getNature()); // Nature
                                    map.put("Amount", response.body().getResponse().get(i).getAmmount()); // Amount
                                    map.put("bill", response.body().getResponse().get(i).get_tot_bill()); // bill
                                    map.put("Voucher_id", response.body().getResponse().get(i).getVochId());
                                    map.put("firm_short_name", response.body().getResponse().get(i).getFirmShortName());
                                    map.put("Paymode",response.body().getResponse().get(i).getVochPaymode());
                                    map.put("voch_image_url", response.body().getResponse().get(i).get_voch_image_url());
                                    map.put("purpose_vouch",response.body().getResponse().get(i).getVoch_purpose());
                                    map.put("voch_imagename",response.body().getResponse().get(i).getVoch_imagename());
                                    dete.add(map);

                                }

                                // An empty result shows nodata; the list view is only ever made
                                // visible here, never hidden again.
                                if (dete.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    nodata.setVisibility(View.VISIBLE);
                                }
                                if (mSwipeRefreshLayout != null) {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                                // Layout manager and adapter are recreated on every response, so
                                // the adapter always starts from the freshly filled dete.
                                recyclerView.setLayoutManager(new LinearLayoutManager(Account.this));
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setNestedScrollingEnabled(false);
                                System.out.println("lentgdhquery"+dete.size());
                                adapter = new Rate_quote_adapter(Account.this, dete,positionlayout);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                            } else {
                                // response.message() is the HTTP status message of the reply that
                                // had no body.
                                Toast.makeText(Account.this, "server data" + response.message(), Toast.LENGTH_SHORT).show();

                            }


                        }


                        @Override
                        public void onFailure(Call<ChairmanAccounts> call, Throwable t) {
                            // Concatenating with "" turns a null throwable message into the text
                            // "null" rather than throwing.
                            Toast.makeText(Account.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly, returning to the activity that started it.
        finish();

    }

}
