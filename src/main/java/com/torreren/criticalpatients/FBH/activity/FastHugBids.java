/*
 * Checklist form whose patient identity arrives in Intent extras, with the eleven checkboxes
 * looked up by id. Submit builds a form map from the four identity values and the state of each
 * box, then posts it with a progress dialog showing. The server's message is shown, and only a
 * status of "1" closes the screen. An HTTP error or a network failure leaves the ticks in place
 * for another try.
 */
package com.torreren.criticalpatients.FBH.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.FBH.model.FbhModel;
import com.torreren.criticalpatients.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Bedside FAST HUGS BID checklist for the patient that MainDash passes ("uhid", "ipd", "pname",
 * "uderid", "shift"). Each ticked item is sent as "1", an unticked one as "0", through fhb_insert.
 */
public class FastHugBids extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView pname, uhid, ipd, shift;
    Button mSubmit;
    Common_data common_data;
    String uhidID = "", ipdId = "", userId = "", shiftName = "";
    /**
     * Rebuilt on every submit, so nothing from a previous attempt carries over.
     */
    HashMap<String, String> hashMap;

    /**
     * Checklist views and the request keys they are sent under, index for index. The keys follow
     * the view ids.
     */
    int[] checkIds = {R.id.feeding, R.id.analgesia, R.id.sedation, R.id.thromboprophylaxis,
            R.id.head_elevation, R.id.ulcer_prophylaxis, R.id.glycemic_control,
            R.id.spontaneous_breathing, R.id.bowel_care, R.id.indwelling_catheter, R.id.deescalation};
    /**
     * Must keep the same length and order as checkIds. checkBoxes is sized from checkIds and the
     * send loop indexes checkKeys with the same i, so a shorter checkKeys throws
     * ArrayIndexOutOfBoundsException and a reordered one files a box under another key.
     */
    String[] checkKeys = {"feeding", "analgesia", "sedation", "thromboprophylaxis",
            "head_elevation", "ulcer_prophylaxis", "glycemic_control",
            "spontaneous_breathing", "bowel_care", "indwelling_catheter", "deescalation"};
    /**
     * Sized from checkIds when the object is built and filled in onCreate, so it holds nulls until
     * then.
     */
    CheckBox[] checkBoxes = new CheckBox[checkIds.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_hug_bids);
        common_data = new Common_data(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Fast Hug Bid");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The user id travels under "uderid", the spelling MainDash uses.
        Intent intent = getIntent();
        uhidID = intent.getStringExtra("uhid");
        ipdId = intent.getStringExtra("ipd");
        userId = intent.getStringExtra("uderid");
        // A missing extra leaves its field null; valueOf replaces it with an empty string when
        // sending.
        shiftName = intent.getStringExtra("shift");

        pname = findViewById(R.id.pname);
        uhid = findViewById(R.id.uhid);
        ipd = findViewById(R.id.ipd);
        shift = findViewById(R.id.shift);
        pname.setText(intent.getStringExtra("pname"));
        uhid.setText(uhidID);
        ipd.setText(ipdId);
        shift.setText(shiftName);

        // Must run after setContentView; otherwise findViewById returns null and submitting would
        // throw.
        for (int i = 0; i < checkIds.length; i++) {
            checkBoxes[i] = findViewById(checkIds[i]);
        }
        mSubmit = findViewById(R.id.mSubmit);
        mSubmit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still showing if the screen is destroyed mid-request.
        common_data.stopProgressDialog(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mSubmit:
                sendAllDataToServer();
                break;
        }
    }

    private void sendAllDataToServer() {
        hashMap = new HashMap<>();
        // Some keys differ from the extras: the "ipd" extra goes out as "ipd_id" and "uderid" goes
        // out as "user_id".
        hashMap.put("uhid", valueOf(uhidID));
        hashMap.put("ipd_id", valueOf(ipdId));
        hashMap.put("user_id", valueOf(userId));
        hashMap.put("shift", valueOf(shiftName));
        for (int i = 0; i < checkBoxes.length; i++) {
            // Example: with only feeding and analgesia ticked, the map holds feeding=1,
            // analgesia=1 and the other nine keys at 0.
            hashMap.put(checkKeys[i], checkBoxes[i].isChecked() ? "1" : "0");
        }
        // Shown just before enqueue and dismissed as the first step of both callbacks, so either
        // outcome closes it.
        common_data.startProgressDialog(this);
        APIService service = common_data.service;
        // The first argument is the same fixed key string that CasultuRegActivity sends.
        Call<FbhModel> fbh_model_call = service.sendAllDataToServer("1234", hashMap);
        fbh_model_call.enqueue(new retrofit2.Callback<FbhModel>() {
            @Override
            public void onResponse(@NonNull Call<FbhModel> call, @NonNull Response<FbhModel> response) {
                common_data.stopProgressDialog(FastHugBids.this);
                FbhModel fbhModel = response.body();
                // Non-2xx replies and a null body both go to the else branch, which shows the HTTP
                // reason phrase.
                if (response.isSuccessful() && fbhModel != null) {
                    // The "" + prefix makes the argument a String even when the message is null,
                    // in which case "null" is shown.
                    Toast.makeText(FastHugBids.this, "" + fbhModel.getMessage(), Toast.LENGTH_SHORT).show();
                    // Saved: the checklist closes, as MainDash closed itself when opening it.
                    if ("1".equals(fbhModel.getStatus())) {
                        finish();
                    }
                } else {
                    Toast.makeText(FastHugBids.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<FbhModel> call, @NonNull Throwable t) {
                common_data.stopProgressDialog(FastHugBids.this);
                Toast.makeText(FastHugBids.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A missing extra is sent as "", since the form map must not hold null values.
     */
    private String valueOf(String value) {
        return value == null ? "" : value;
    }
}
