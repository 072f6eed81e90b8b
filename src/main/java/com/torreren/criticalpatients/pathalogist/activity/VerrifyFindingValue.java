/*
 * Loads the recorded result values for one patient test and lets the user confirm them. onCreate
 * binds the views, sets up the toolbar and list, then asks the service for values keyed by the
 * "id" intent extra. Its callback fills testValList and hands the whole model to the inner
 * adapter, which draws one row per result and flags critical rows in red. Tapping the save card
 * sends the same id with MainActivity.user_id through saveDetails. Each request starts the shared
 * progress dialog, and every callback branch stops it again.
 */
package com.torreren.criticalpatients.pathalogist.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pathalogist.model.SaveDetailsModel;
import com.torreren.criticalpatients.pathalogist.model.VerrifyModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VerrifyFindingValue extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built in initObj; holds the service used for both the load and the save requests, and the
     * progress dialog they show.
     */
    Common_data common_data;
    RecyclerView recyclerView;
    CardView saveCardView;
    /**
     * Filled with each result's test value by the load callback; entries are only appended, never
     * cleared.
     */
    ArrayList<String> testValList;
    Toolbar toolbar;
    /**
     * Static, so the id from the last save stays set across instances of this activity; onClick
     * overwrites it from the intent before each save.
     */
    static String ptest_testid = "";

    VerrifyValueAda verrifyValueAda;

    public VerrifyFindingValue() {
        testValList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verrify_finding_value);

        // initObj has to run first: the toolbar, list and request steps all use the views and
        // helper it assigns, and would hit null fields otherwise.
        initObj();
        setToolbar();
        setRecyclerView();
        callApi();
        setClickListerner();
    }

    @Override
    protected void onDestroy() {
        // A load or save can still be pending when the activity goes away, so the dialog started
        // for it is stopped here before teardown.
        common_data.stopProgressDialog(this);
        super.onDestroy();
    }

    private void setClickListerner() {
        saveCardView.setOnClickListener(this);
    }

    private void setToolbar() {
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        // The back arrow behaves the same as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initObj() {
        saveCardView = findViewById(R.id.saveCardView);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        common_data = new Common_data(VerrifyFindingValue.this);
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void callApi() {

        System.out.println("iidddddd"+ getIntent().getStringExtra("id"));
        common_data.startProgressDialog(VerrifyFindingValue.this);

        // getStringExtra returns null when the "id" extra is absent, and that value goes into the
        // request as it is.
        common_data.service.getValuew("1234", getIntent().getStringExtra("id")).enqueue(callback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveCardView:
                // The save only goes out when the intent carries a non-empty id; otherwise a toast
                // is shown and no dialog is started, so none needs stopping.
                ptest_testid = getIntent().getStringExtra("id");
                if (ptest_testid!=null && ptest_testid.length()>0)
                {
                    common_data.startProgressDialog(VerrifyFindingValue.this);
                    System.out.println("uiiofdiid "+ptest_testid+"   "+MainActivity.user_id);
                    // The user id is read from MainActivity's static field, so it is whatever
                    // value was stored there earlier in the session.
                    common_data.service.saveDetails("1234",ptest_testid,MainActivity.user_id).enqueue(saveDetailsModelCallback);

                }
                else {
                    Toast.makeText(this, "Patient Test id not found !", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    retrofit2.Callback<SaveDetailsModel> saveDetailsModelCallback= new retrofit2.Callback<SaveDetailsModel>() {
        @Override
        public void onResponse(@NonNull Call<SaveDetailsModel> call, @NonNull Response<SaveDetailsModel> response) {

            SaveDetailsModel model = response.body();

            // Success needs both an HTTP success code and a body status of "1". On an HTTP error
            // the check stops before the body is read, and every case but full success shows the
            // HTTP reason phrase rather than the body message.
            if (response.isSuccessful() && model.getStatus().equals("1")) {
                Toast.makeText(VerrifyFindingValue.this, ""+model.getMessage(), Toast.LENGTH_SHORT).show();
                common_data.stopProgressDialog(VerrifyFindingValue.this);
            }else {
                Toast.makeText(VerrifyFindingValue.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                common_data.stopProgressDialog(VerrifyFindingValue.this);
            }
        }

        @Override
        public void onFailure(@NonNull Call<SaveDetailsModel> call, @NonNull Throwable t) {

            // Network or conversion failures show the throwable's message; the dialog is stopped
            // here too.
            Toast.makeText(VerrifyFindingValue.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            common_data.stopProgressDialog(VerrifyFindingValue.this);

        }
    };

    retrofit2.Callback<VerrifyModel> callback = new retrofit2.Callback<VerrifyModel>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onResponse(@NonNull Call<VerrifyModel> call, @NonNull Response<VerrifyModel> response) {
            VerrifyModel verrifyModel = response.body();
            // an error response has no body
            if (verrifyModel != null && "Success".equals(verrifyModel.getMessage())) {

                // Only a body whose message is exactly "Success" gets here. Each result's test
                // value is copied into testValList in order, so three results add three entries.
                for (int i = 0; i < verrifyModel.getResponse().size(); i++) {

                    testValList.add(verrifyModel.getResponse().get(i).getPathoresult_testval());
                    System.out.println("jhgkjdsfhgjkds" + testValList);
                    System.out.println("fgjsafgjsgdj" + verrifyModel.getResponse().get(i).getPathoresult_testval());
                }

                // The adapter reads the model's response list directly, so the rows follow the
                // order the server sent.
                verrifyValueAda = new VerrifyValueAda(VerrifyFindingValue.this, verrifyModel);
                recyclerView.setAdapter(verrifyValueAda);

                common_data.stopProgressDialog(VerrifyFindingValue.this);
            } else {
                // Covers both a missing body and any message other than "Success"; the list keeps
                // the adapter it had, which is none on the first load.
                Toast.makeText(VerrifyFindingValue.this, "Record Not Found !", Toast.LENGTH_SHORT).show();
                common_data.stopProgressDialog(VerrifyFindingValue.this);
            }

        }

        @Override
        public void onFailure(@NonNull Call<VerrifyModel> call, @NonNull Throwable t) {
            Toast.makeText(VerrifyFindingValue.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            common_data.stopProgressDialog(VerrifyFindingValue.this);
        }
    };


    /**
     * Adapter over the response list of one VerrifyModel, built once for each successful load.
     */
    private class VerrifyValueAda extends RecyclerView.Adapter<VerrifyValueAda.ViewHolder> {

        Context context;
        List<VerrifyModel.Response> verrifyModelList;

        VerrifyValueAda(Context context, VerrifyModel verrifyModel) {
            this.context = context;
            this.verrifyModelList = verrifyModel.getResponse();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.verrifyfindingvalue_single, parent, false));
        }

        @SuppressLint({"SetTextI18n", "ResourceType"})
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            VerrifyModel.Response verifyModel = verrifyModelList.get(position);
            // A critical flag of "0" hides the container and clears the label, and "1" shows it
            // with a red "Critical" label. Any other value leaves both as the recycled holder had
            // them.
            if (verifyModel.getPathoresult_critical().equals("0")) {
                holder.linearLayout.setVisibility(View.GONE);
                holder.critical.setText("");
            } else if (verifyModel.getPathoresult_critical().equals("1")) {
                holder.critical.setText("Critical");
               int color = Color.parseColor("#ff0000");
                holder.critical.setTextColor(color);
                holder.linearLayout.setVisibility(View.VISIBLE);
            }
            // Test values are drawn in red on every row, whatever the critical flag is.
            int color = Color.parseColor("#ff0000");
            holder.testVal.setTextColor(color);
            holder.testForm.setText(verifyModel.getPtest_test_form());
            // An empty value clears the text and leaves the visibility from the recycled holder.
            if (verifyModel.getPathoresult_testval().length()>0)
            { holder.testVal.setText(verifyModel.getPathoresult_testval());
                holder.testVal.setVisibility(View.VISIBLE);}
            else
            { holder.testVal.setText("");}
             // The unit is set as a hint, so it shows only while the value field is empty; an
             // empty unit leaves the holder's hint unchanged.
             if (verifyModel.getPtest_unit().length()>0)
            { holder.testVal.setHint(verifyModel.getPtest_unit());}

        }

        @Override
        public long getItemId(int position) {
            return verrifyModelList.size();
        }

        @Override
        public int getItemCount() {
            return verrifyModelList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView critical,testForm;
            EditText testVal;
            LinearLayout linearLayout;

            public ViewHolder(View itemView) {
                super(itemView);

                critical = itemView.findViewById(R.id.critical);
                testVal = itemView.findViewById(R.id.testVal);
                testForm = itemView.findViewById(R.id.testForm);
                linearLayout = itemView.findViewById(R.id.linearLayout);
            }
        }
    }
}
