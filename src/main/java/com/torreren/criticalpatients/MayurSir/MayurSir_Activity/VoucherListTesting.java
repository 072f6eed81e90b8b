/*
 * Shows a list of vouchers loaded from a remote service, and reloads it on pull-to-refresh.
 * onCreate shows a progress dialog, wires the views, toolbar and RecyclerView, builds the
 * Common_data service holder and then sends the request. The Retrofit callback hides the dialog
 * and puts a new VoucherAdapter on the RecyclerView only when the response succeeds, its list is
 * non-empty and its status is "1". The inner adapter fills each row from one Trail.Response entry,
 * and its view button opens ShowimgGrid for that entry. initObject must run before getVoucherList,
 * because the request goes through common_data.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.FBH.model.VoucherModel;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.Trail;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherListTesting extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    Toolbar toolbar;
    ProgressDialog pDialog;
    List<VoucherModel> arrayList;

    /**
     * Holds the most recent response body and is replaced on every response, including
     * unsuccessful ones.
     */
    Trail voucherModel;
    Common_data common_data;
    /**
     * Rebuilt on every successful load rather than updated in place.
     */
    VoucherAdapter voucherAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        // Shown before any view setup; it is dismissed by either callback or by onDestroy,
        // whichever comes first.
        showDialog();

        initView();
        setToolbar();
        setRecyclerView();

        // Must come before getVoucherList, which uses common_data and would otherwise find it
        // null.
        initObject();
        getVoucherList();

    }

    /*--------------Initizlizing Views--------------*/

    private void initView(){

        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        toolbar = findViewById(R.id.toolbar);
    }



    /*--------------Setting up Toolbar--------------*/

    private void setToolbar(){

        toolbar.setTitle("Voucher List");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitleTextAppearance(this, android.R.attr.textAppearanceLarge);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /*--------------Setting up Recycler View--------------*/

    private void setRecyclerView(){

        RecyclerView.LayoutManager recyce = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(recyce);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }



    /*--------------Initializing Objects--------------*/

    private void initObject(){

        arrayList = new ArrayList<>();
        common_data = new Common_data(VoucherListTesting.this);
    }


    /*--------------get voucher list--------------*/

    private void getVoucherList(){

        // Stops the pull-to-refresh spinner as soon as the request is sent, so on a refresh it
        // does not stay visible while the call is pending.
        swipeRefreshLayout.setRefreshing(false);

        common_data.service.getvoucherlist(
                getResources().getString(R.string.KEY))
                .enqueue(new Callback<Trail>() {
                    @Override
                    public void onResponse(@NonNull Call<Trail> call, @NonNull Response<Trail> response) {

                        // Runs for every HTTP response, so the loading dialog closes whether the
                        // call succeeded or not.
                        hideDialog();

                        voucherModel = response.body();

                        if (response.isSuccessful()){


                                // An empty list shows nothing and leaves any adapter already set,
                                // so a refresh that returns no rows keeps the old rows on screen.
                                if (voucherModel.getResponse().size() > 0){

                                    // The status is compared as a string: "1" installs the data,
                                    // "0" shows a toast, and any other value changes nothing.
                                    if (voucherModel.getStatus().equals("1")) {

                                        // The activity is passed as the context, so the rows'
                                        // click handlers start ShowimgGrid from it.
                                        voucherAdapter = new VoucherAdapter(VoucherListTesting.this, voucherModel);
                                        recyclerView.setAdapter(voucherAdapter);
                                        swipeRefreshLayout.setRefreshing(false);
                                    }else if (voucherModel.getStatus().equals("0")){

                                        Toast.makeText(VoucherListTesting.this, "Data Not Found !", Toast.LENGTH_SHORT).show();
                                    }

                                }
                        }else {

                            // Concatenating with "" turns a null HTTP reason message into the text
                            // "null" instead of passing null to the toast.
                            Toast.makeText(VoucherListTesting.this, ""+response.message(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Trail> call, @NonNull Throwable t) {
                        // Covers transport-level failures such as no network or a parse error,
                        // which never reach onResponse.
                        Toast.makeText(VoucherListTesting.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        hideDialog();
                    }
                });
    }


    /*------------Get Latest data after pull down refresh------------*/

    @Override
    public void onRefresh() {
        // Sends the same request again without showing the progress dialog; only the swipe spinner
        // marks the reload.
        getVoucherList();
    }



    /*------------Progress Dailogue------------*/

    private void showDialog() {

        // The isShowing guard stops a second show from stacking on a dialog that is already open.
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void hideDialog() {

        // Dismisses only an open dialog, so it does no harm when both a callback and onDestroy
        // call it.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to an
        // activity that is finishing.
        hideDialog();
        super.onDestroy();
    }

    /*------------Search & Help------------*/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            // Returning true marks the help item as handled; every other item falls through to the
            // superclass.
            case R.id.helpVocherListMenu:

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /*---------------Custom RecyclerView Adapter---------------*/

    class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewHolder> {

        Context context;
        /**
         * Shadows the activity's own arrayList; it holds the list that getResponse returned when
         * the adapter was built.
         */
        List<Trail.Response> arrayList;

        VoucherAdapter(Context context, Trail voucherModel){
            this.context = context;
            this.arrayList = voucherModel.getResponse();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.voucher_list_adap, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // Declared final so the click listener below can capture this row's entry.
            final Trail.Response voucherModel =  arrayList.get(position);

            // Row fields take PARAM2 through PARAM6 in order: letter, date, from, subject and
            // forwarded-to.
            holder.letter.setText(voucherModel.getPARAM2());
            holder.date.setText(voucherModel.getPARAM3());
            holder.from.setText(voucherModel.getPARAM4());
            holder.subject.setText(voucherModel.getPARAM5());
            holder.frwrdto.setText(voucherModel.getPARAM6());

            holder.view_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, ShowimgGrid.class);
                    // PARAM1 identifies the entry and is passed to ShowimgGrid under the key
                    // "letter_id".
                    intent.putExtra("letter_id", voucherModel.getPARAM1());

                    context.startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{

            TextView letter, date, from, subject, frwrdto;
            TextView view_btn;


            public ViewHolder(View itemView) {
                super(itemView);

                letter = itemView.findViewById(R.id.Letter);
                date = itemView.findViewById(R.id.Date);
                from = itemView.findViewById(R.id.From);
                subject = itemView.findViewById(R.id.Subject);
                frwrdto = itemView.findViewById(R.id.Forwarded);

                view_btn = itemView.findViewById(R.id.view_btn);

            }
        }
    }

}
