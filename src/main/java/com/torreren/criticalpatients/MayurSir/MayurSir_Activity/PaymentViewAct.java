/*
 * Requests the details of one ledger voucher, using the id and type extras, and shows the "Voucher
 * Date" of the first entry in the reply as a toast. The request goes through Common_data.Callback
 * with the tag "paymentview". This activity implements HandleResponse, whose success method parses
 * the reply and whose failure method logs the error; both close the progress dialog that is opened
 * before the call.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.HandleResponse;
import com.torreren.criticalpatients.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PaymentViewAct extends AppCompatActivity implements HandleResponse {

    private ProgressDialog pDialog;

    Common_data common_data;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_view);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Payment Detailed View");

        common_data=new Common_data(this);
        pDialog = new ProgressDialog(this);
        // startProgressDialog makes the dialog cancelable again once it is shown, so this setting
        // applies only until then.
        pDialog.setCancelable(false);

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String v_id = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("type");

        // This replaces the Common_data instance created a few lines above, and the request is
        // sent through the new one.
        common_data = new Common_data(this);
        Map<String, Object> hashmap = new HashMap<>();
        hashmap.put("KEY", "1234");
        hashmap.put("id", v_id);
        hashmap.put("type", type);
        startProgressDialog();
        // "ladger_voucher_detail" is passed as the endpoint name, and "paymentview" is the type
        // string handed to the success method.
        common_data.Callback("ladger_voucher_detail", hashmap, "paymentview");

    }

    private void stopProgressDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
   }

    @Override
    protected void onDestroy() {
        stopProgressDialog();
        super.onDestroy();
    }

    private void startProgressDialog(){
        if(!pDialog.isShowing()) {
            pDialog.show();
            pDialog.setCancelable(true);
        }
    }


    @Override
    public void success(Response<ResponseBody> response, String type) {

        // The dialog opens when the request starts and is closed on both the parsed and the
        // exception path.
        startProgressDialog();
        JSONObject jsonObject = null;
        try {
            // The body stream can be read only once, so the whole reply is parsed in a single pass
            // here.
            jsonObject = new JSONObject(response.body().string());
            JSONArray historyArray = jsonObject.getJSONArray("response");
            // Only the first entry is read. An empty "response" array throws a JSONException,
            // which is handled by the catch below.
            JSONObject object = historyArray.getJSONObject(0);

            String date = object.getString("Voucher Date");
            Toast.makeText(this, ""+date, Toast.LENGTH_SHORT).show();
            System.out.println("date "+date);
            stopProgressDialog();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            stopProgressDialog();
        }
    }

    @Override
    public void failure(Throwable t) {
        stopProgressDialog();
        System.out.println("failurereport"+t.toString());
    }
}
