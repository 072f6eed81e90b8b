/*
 * Shows a dashboard of three sideways-scrolling, two-row grids, all filled from a single network
 * request. onCreate wires the toolbar back button, gives each RecyclerView its own grid layout
 * manager, and only then starts the request. The progress dialog stays up until the Retrofit
 * callback either builds the three adapters or shows an error. All three adapters are built from
 * the same Dashboard response object. The pDialog field is shared by the request code, the show
 * and hide helpers, and onDestroy.
 */
package com.torreren.criticalpatients.FBH.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.FBH.adapters.AdapterThree;
import com.torreren.criticalpatients.FBH.adapters.AdapterTwo;
import com.torreren.criticalpatients.FBH.adapters.MainAdapter;
import com.torreren.criticalpatients.FBH.model.Dashboard;
import com.torreren.criticalpatients.R;

import retrofit2.Call;
import retrofit2.Response;

public class RmoHomeDashBoard extends AppCompatActivity {


    /**
     * The adapters are held as fields but are created only in onResponse, when the response status
     * is "1".
     */
    private MainAdapter adapter;
    Toolbar toolbar;

    protected RecyclerView GroundFloorRv;

    protected RecyclerView FloorRv;

    protected RecyclerView FlooorRv;

    Dashboard dashBoardData;
    private AdapterTwo adapterTwo;
    AdapterThree adapterThree;

    Common_data common_data;
    ProgressDialog pDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmo_home_dash_board);
        // The dialog is created non-cancelable here, and showDialog makes it cancelable once it is
        // on screen.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        common_data = new Common_data(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        GroundFloorRv = findViewById(R.id.GroundFloorRv);
        FloorRv = findViewById(R.id.FloorRv);
        FlooorRv = findViewById(R.id.FlooorRv);

        GroundFloorRv.setHasFixedSize(true);
        // A span count of 2 with HORIZONTAL orientation lays items out in two rows that scroll
        // sideways. Each list gets its own manager because a LayoutManager can be attached to only
        // one RecyclerView at a time.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        GroundFloorRv.setLayoutManager(manager);
        GroundFloorRv.setItemAnimator(new DefaultItemAnimator());


        FloorRv.setHasFixedSize(true);
        GridLayoutManager manager1 = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        FloorRv.setLayoutManager(manager1);
        FloorRv.setItemAnimator(new DefaultItemAnimator());

        FlooorRv.setHasFixedSize(true);
        GridLayoutManager manager2 = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        FlooorRv.setLayoutManager(manager2);
        FlooorRv.setItemAnimator(new DefaultItemAnimator());

        // The request starts only after all three RecyclerViews are found and configured, because
        // the callback sets their adapters directly.
        getServiceResponseData();
    }

    private void getServiceResponseData() {
        showDialog();

        // The call runs asynchronously, and Retrofit on Android delivers the callbacks on the main
        // thread, so they can touch views directly.
        Call<Dashboard> dashBoardContent = common_data.service.getDashBoardContent(common_data.ApiKey);
        dashBoardContent.enqueue(new retrofit2.Callback<Dashboard>() {
            @Override
            public void onResponse(@NonNull Call<Dashboard> call, @NonNull Response<Dashboard> response) {

                System.out.println("responjhmngngj" + String.valueOf(response.body()));
                dashBoardData = response.body();
                // Retrofit leaves the body null for a non-2xx HTTP response, and in that case the
                // dialog is simply closed with no message.
                if (dashBoardData == null) {
                    hideDialog();
                    return;
                }
                // Status is compared as a string. "1" fills all three grids from the same object,
                // while "0" shows the server's message instead.
                if (dashBoardData.getStatus().equals("1")) {
                    adapter = new MainAdapter(RmoHomeDashBoard.this, dashBoardData);
                    GroundFloorRv.setAdapter(adapter);

                    adapterTwo = new AdapterTwo(RmoHomeDashBoard.this, dashBoardData);
                    FloorRv.setAdapter(adapterTwo);

                    adapterThree=new AdapterThree(RmoHomeDashBoard.this,dashBoardData);
                    FlooorRv.setAdapter(adapterThree);


                    hideDialog();
                } else if (dashBoardData.getStatus().equals("0")) {
                    Toast.makeText(RmoHomeDashBoard.this, dashBoardData.getMessage(), Toast.LENGTH_SHORT).show();

                    hideDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Dashboard> call, @NonNull Throwable t) {
                // Covers network errors and bodies that cannot be converted, showing the
                // throwable's own message.
                Toast.makeText(RmoHomeDashBoard.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                hideDialog();

            }
        });
    }


    private void showDialog() {
        // The guard stops the dialog being shown twice. Making it cancelable lets the user dismiss
        // it while the request is pending.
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
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        hideDialog();
        super.onDestroy();
    }
}
