/*
 * Shows a server-supplied list of referral records in a RecyclerView. onCreate wires the views,
 * shows a progress dialog and starts an asynchronous Retrofit call through Common_data's service.
 * When the server answers with status "1", the callback builds a Yatin_adap from the whole
 * response model and attaches it. The toolbar back icon routes through onBackPressed, and one menu
 * item opens SearchMe with a marker extra. The shared ProgressDialog is shown before the request
 * and dismissed on response, on failure and on destroy.
 */
package com.torreren.criticalpatients.Referral;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.referalmodels.YatinModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Yatin_Sir extends AppCompatActivity
{
    RecyclerView recyclerView;
    Yatin_adap yatin_adap;
    LinearLayout loading_layout;
    ProgressDialog pDialog;
    View Snackbarview;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Toolbar toolbar;
    Common_data common_data;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.count_adapter_act);

        recyclerView = findViewById(R.id.Dashboard_Detail_recycler);
        toolbar = findViewById(R.id.toolBar);
        loading_layout = findViewById(R.id.loading_layout);
        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        Snackbarview = findViewById(android.R.id.content);
        pDialog = new ProgressDialog(this);
        setSupportActionBar(toolbar);

        // Without a layout manager the RecyclerView lays out no rows; this one gives a vertical
        // list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        common_data = new Common_data(this);

        // Html.fromHtml turns the font tag into styled text, so the title is drawn white whatever
        // the toolbar theme sets.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'> Forwarded To Yatin </font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The dialog is shown before the call is enqueued so it covers the whole wait; both
        // callbacks dismiss it.
        showDialog();
        getServiceResponse();

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.searchc_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.helpVocherListMenu:
                // SearchMe receives an extra whose key and value are the same string, set only on
                // this path.
                Intent intent = new Intent(Yatin_Sir.this, SearchMe.class);
                intent.putExtra("yatin", "yatin");
                startActivity(intent);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the search item as handled; every other item goes to the
        // superclass.
        return true;
    }

    private void getServiceResponse()
    {
        // enqueue runs the request in the background and, on Android, delivers both callbacks on
        // the main thread, which is why they can touch views directly. The two arguments are fixed
        // literals passed as they stand.
        common_data.service.get_yatin_sir_referral("1234","").enqueue(new Callback<YatinModel>()
        {
            @Override
            public void onResponse(@NonNull Call<YatinModel> call, @NonNull Response<YatinModel> response)
            {
                YatinModel responseService = response.body();
                hideDialog();

                // The list appears only for an HTTP success whose body status is "1". A success
                // with any other status leaves the screen empty and shows no message. A
                // non-success code shows the HTTP reason phrase in a toast.
                if (response.isSuccessful())
                {
                    if (responseService.getStatus().equals("1"))
                    {
                        recyclerView.setVisibility(View.VISIBLE);
                        yatin_adap = new Yatin_adap(Yatin_Sir.this, responseService);
                        recyclerView.setAdapter(yatin_adap);

                        hideDialog();
                    }
                }
                else
                {
                    Toast.makeText(Yatin_Sir.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<YatinModel> call, @NonNull Throwable t)
            {
                hideDialog();
                // Joining with an empty string turns a null message into the text "null" instead
                // of passing null to the toast.
                Toast.makeText(Yatin_Sir.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog()
    {
        // The isShowing guard keeps repeated calls from showing an already visible dialog again.
        if (!pDialog.isShowing())
            pDialog.show();

        // Cancelable lets the user close the dialog with back; the request keeps running and its
        // callback still runs.
        pDialog.setCancelable(true);
    }

    private void hideDialog()
    {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy()
    {
        // Dismissing the dialog before the activity is torn down keeps its window from outliving
        // the activity.
        hideDialog();
        super.onDestroy();
    }
}
