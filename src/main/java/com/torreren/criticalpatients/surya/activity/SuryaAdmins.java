/*
 * Loads the admitted patients once, on creation, through getIpdApi and binds the reply to a
 * SuryaIpdAdapter in the list, with a progress dialog shown while the call runs. The search
 * field's watcher and the reply handler both feed the current text to the adapter's filter, so the
 * order does not matter: text typed after the reply goes through the watcher, and text typed
 * before it is applied once the adapter exists. An empty, unsuccessful or failed reply shows the
 * no-data label instead, and a failure also toasts its message.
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
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.adapters.SuryaIpdAdapter;
import com.torreren.criticalpatients.surya.model.SuryaModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the admitted (IPD) patients; typing in the search field filters the rows by patient name.
 */
public class SuryaAdmins extends AppCompatActivity {
    Toolbar toolbar;
    EditText searchedit;
    TextView textNoData;
    RecyclerView recyclerView;
    ProgressDialog pDialog;
    Common_data common_data;
    /**
     * Null until a reply with at least one patient arrives, which is why the watcher tests it
     * before filtering.
     */
    SuryaIpdAdapter suryaIpdAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surya_admins);

        toolbar = findViewById(R.id.toolbar);
        searchedit = findViewById(R.id.edt_search);
        textNoData = findViewById(R.id.textNoData);
        recyclerView = findViewById(R.id.recyclerView);

        toolbar.setTitle("IPD Patients");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The filter searches the list already loaded; nothing is sent to the server.
        searchedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing while the list is still loading is ignored here; the reply handler picks
                // the text up later.
                if (suryaIpdAdapter != null) {
                    suryaIpdAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The service holder and the dialog must both exist before callApi, which uses them at
        // once.
        common_data = new Common_data(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        callApi();
    }

    /**
     * An empty regno asks for every admitted patient, as SuryaAction does.
     */
    private void callApi() {
        showDialog();
        // The call runs in the background and Retrofit delivers both callbacks on the main thread,
        // so the views can be touched directly.
        common_data.service.getIpdApi("1234", "").enqueue(new Callback<SuryaModel>() {
            @Override
            public void onResponse(@NonNull Call<SuryaModel> call, @NonNull Response<SuryaModel> response) {
                // Dismissed first so the dialog closes on every kind of reply.
                hideDialog();
                SuryaModel suryaModel = response.body();
                // An error status leaves the body null, and a missing or zero-length list falls to
                // the no-data branch as well.
                if (response.isSuccessful() && suryaModel != null && suryaModel.getResponse() != null
                        && suryaModel.getResponse().size() > 0) {
                    suryaIpdAdapter = new SuryaIpdAdapter(SuryaAdmins.this, suryaModel);
                    recyclerView.setAdapter(suryaIpdAdapter);
                    textNoData.setVisibility(View.GONE);
                    // Text typed before the reply came applies to the new list too.
                    if (searchedit.getText().length() > 0) {
                        suryaIpdAdapter.getFilter().filter(searchedit.getText().toString());
                    }
                } else {
                    textNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SuryaModel> call, @NonNull Throwable t) {
                hideDialog();
                textNoData.setVisibility(View.VISIBLE);
                // The empty-string prefix turns a null message into the text "null".
                Toast.makeText(SuryaAdmins.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        // Cancelling only closes the dialog; the request keeps running, and hideDialog's isShowing
        // check then turns the later dismiss into a no-op.
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog window is not left behind by the destroyed activity.
        hideDialog();
        super.onDestroy();
    }
}
