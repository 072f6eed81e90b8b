/*
 * Shows a list of driver records fetched from the server and lets the user switch the toolbar into
 * a search mode that queries by typed text. onCreate binds the views, sets up the RecyclerView and
 * starts the full-list request. The search icon hides the list and installs a text watcher that
 * calls callSearchApi. The cross icon restores the toolbar and reloads the full list through
 * callApi. Both request paths share one ProgressDialog, shown before each call and hidden in every
 * callback branch, and each usable reply replaces the adapter with a new DriverAmtAdapter built
 * from that reply.
 */
package com.torreren.criticalpatients.surya.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.DriverAmtModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverAmtActivity extends AppCompatActivity {
    ImageView search;
    EditText searchedit;
    ImageView leftimageCross;
    TextView textName;
    ProgressDialog pDialog;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    DriverAmtAdapter driverAmtAdapter;
    Common_data common_data;
    Toolbar toolbar;
    /**
     * Kept in a field so the search click can remove the previous watcher before adding a new one;
     * without that, each tap on the search icon would stack another watcher and send one request
     * per watcher for every keystroke.
     */
    TextWatcher searchWatcher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_amt);
        // initObject must run before setRecyclerView and setSupportActionBar, because both use the
        // recyclerView and toolbar fields it assigns; setRecyclerView would dereference a null
        // field otherwise.
        initObject();
        setSupportActionBar(toolbar);
        setToolbar();
        setRecyclerView();
        // The dialog is created before the first showDialog call, since showDialog and hideDialog
        // both dereference pDialog.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        showDialog();
        callApi();

        textName.setVisibility(View.VISIBLE);
        leftimageCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the search mode set by the search icon: the field is hidden, the title
                // and search icon come back, and the full list is requested again to replace
                // whatever search result was shown.
                searchedit.setVisibility(View.GONE);
                textName.setVisibility(View.VISIBLE);
                search.setVisibility(View.VISIBLE);
                leftimageCross.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                callApi();

            }
        });

        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                textName.setVisibility(View.GONE);
                search.setVisibility(View.GONE);
                leftimageCross.setVisibility(View.VISIBLE);

                searchedit.setVisibility(View.VISIBLE);
                // The list stays hidden until a search reply with at least one row makes it
                // visible again in callSearchApi.
                recyclerView.setVisibility(View.GONE);
                searchedit.removeTextChangedListener(searchWatcher);
                searchWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 2) { // search once at least three characters are typed
                            // Each keystroke past the threshold starts its own request, so typing
                            // "abcd" sends one request for "abc" and one for "abcd".
                            callSearchApi(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                searchedit.addTextChangedListener(searchWatcher);
            }
        });
    }

    /**
     * Sends the API key and the search text. When the reply still matches the field and holds at
     * least one row, the list is shown with a fresh adapter; a non-success status or an empty row
     * list toasts the HTTP status message instead. A reply for "abc" that arrives after the user
     * has typed "abcd" only closes the dialog.
     */
    private void callSearchApi(String search) {
        showDialog();
        Call<DriverAmtModel> driverAmtModelCall = common_data.service.searchDriver(common_data.ApiKey,search);
        driverAmtModelCall.enqueue(new Callback<DriverAmtModel>() {
            @Override
            public void onResponse(@NonNull Call<DriverAmtModel> call, @NonNull Response<DriverAmtModel> response) {
                // A reply for text no longer in the search field is ignored.
                if (!search.equals(searchedit.getText().toString())) {
                    hideDialog();
                    return;
                }
                DriverAmtModel driverAmtModel = response.body();
                // On an empty row list the list stays hidden, because only this branch sets it
                // visible.
                if (response.isSuccessful()&& driverAmtModel.getResponse().size()>0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    driverAmtAdapter=new DriverAmtAdapter(DriverAmtActivity.this,driverAmtModel);
                    recyclerView.setAdapter(driverAmtAdapter);
                    hideDialog();

                }
                else {
                    Toast.makeText(DriverAmtActivity.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                    hideDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DriverAmtModel> call, @NonNull Throwable t) {
                Toast.makeText(DriverAmtActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                hideDialog();
            }
        });

    }

    /**
     * The isShowing guard lets overlapping requests, such as one search per keystroke, call this
     * without showing the dialog twice; setCancelable(true) lets the back key dismiss the dialog
     * without cancelling the request.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    /**
     * The first callback to arrive dismisses the single shared dialog, even while another request
     * is still pending.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is destroyed, because a dialog still showing on
        // a destroyed activity leaks its window.
        hideDialog();
        super.onDestroy();
    }

    private void setToolbar() {
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());
    }

    private void initObject() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        layoutManager=new LinearLayoutManager(getApplicationContext());
        common_data=new Common_data(this);
        search = findViewById(R.id.leftimage);
        searchedit = findViewById(R.id.edt_tool);
        leftimageCross=findViewById(R.id.leftimageCross);
        textName = findViewById(R.id.textName);
    }

    private void setRecyclerView() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Fetches the full list with only the API key. Unlike callSearchApi, it never changes the
     * list's visibility, so it relies on onCreate or the cross click having left the list visible.
     * A non-success or empty reply keeps the current adapter and toasts the status message.
     */
    private void callApi() {
        showDialog();
        Call<DriverAmtModel> driverAmtModelCall = common_data.service.driverListSurya(common_data.ApiKey);
        driverAmtModelCall.enqueue(new Callback<DriverAmtModel>() {
            @Override
            public void onResponse(@NonNull Call<DriverAmtModel> call, @NonNull Response<DriverAmtModel> response) {
                DriverAmtModel driverAmtModel = response.body();
                if (response.isSuccessful()&& driverAmtModel.getResponse().size()>0) {
                    driverAmtAdapter=new DriverAmtAdapter(DriverAmtActivity.this,driverAmtModel);
                    recyclerView.setAdapter(driverAmtAdapter);
                    hideDialog();

                }
                else {
                    Toast.makeText(DriverAmtActivity.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                    hideDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DriverAmtModel> call, @NonNull Throwable t) {
                Toast.makeText(DriverAmtActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                hideDialog();
            }
        });
    }
}
