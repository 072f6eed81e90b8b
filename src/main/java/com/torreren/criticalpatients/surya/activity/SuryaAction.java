/*
 * Shows a single submit button. Each press sends a getIpdApi request, and if the reply has a body
 * with at least one row, the button's background turns to the round red box. An empty or failed
 * reply leaves the button as it is, and nothing turns it back once it is red.
 */
package com.torreren.criticalpatients.surya.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.SuryaModel;

import retrofit2.Call;
import retrofit2.Response;

public class SuryaAction extends AppCompatActivity {
    Button submit;
    Common_data common_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surya_action);

        common_data = new Common_data(this);

        submit = findViewById(R.id.submit);

        submit.setOnClickListener(view -> callApi());

    }

    private void callApi() {

        APIService service = common_data.service;
        // Each press queues a new request, so several quick presses produce several replies, and
        // each of them can only set the red background.
        service.getIpdApi("1234", "").enqueue(new retrofit2.Callback<SuryaModel>() {
            @Override
            public void onResponse(@NonNull Call<SuryaModel> call, @NonNull Response<SuryaModel> response) {
                if (response.body() != null && response.body().getResponse().size() > 0) {
                    submit.setBackground(getResources().getDrawable(R.drawable.round_box_red));
                }

            }

            @Override
            public void onFailure(@NonNull Call<SuryaModel> call, @NonNull Throwable t) {

            }
        });
    }
}
