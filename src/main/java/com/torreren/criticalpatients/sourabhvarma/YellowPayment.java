/*
 * Shows a refreshable list of yellow payment vouchers fetched from a remote service, and lets the
 * user open each voucher's document in another app. onCreate wires the toolbar, calls setLayout to
 * bind the RecyclerView and SwipeRefreshLayout, then runs callApi once; every swipe calls callApi
 * again. callApi enqueues one Retrofit request, and its main-thread callback either installs a
 * fresh OlaCabAdapter over the returned list or shows textNoData, stopping the refresh spinner in
 * each branch. The adapter binds one voucher per row and builds the document address only when a
 * row's image is tapped, writing it into the activity's fileUrl field.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YellowPayment extends AppCompatActivity {

    Common_data common_data;
    Toolbar toolbar;
    SwipeRefreshLayout refreshLayout;
    OlaCabAdapter olaCabAdapter;
    RecyclerView recyclerView;
    /**
     * Written by a row's image click just before the view intent starts, so it holds the address
     * of the last document opened, not one per row.
     */
    String fileUrl;
    /**
     * textNoData is the empty-state label; callApi switches it between VISIBLE and GONE depending
     * on whether rows arrived.
     */
    TextView textNoData, date;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Yellow Payment");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData = findViewById(R.id.textNoData);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        common_data = new Common_data(this);
        // setLayout must run before the next line because it is what assigns refreshLayout;
        // calling setRefreshing first would dereference a null field.
        setLayout();
        refreshLayout.setRefreshing(true);
        Calendar calendar = Calendar.getInstance();
        // Initial load; the swipe listener below reuses the same method, so a pull-to-refresh
        // replaces the whole adapter rather than appending rows.
        callApi();
        refreshLayout.setOnRefreshListener(() -> callApi());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning the superclass result keeps the inflated search item in the toolbar; its click
        // is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here and reports the event as consumed; any other id
        // falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.search:
                startActivity(new Intent(this, SearchActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter changes, and
        // nested scrolling is turned off so the list does not pass its scroll to an enclosing
        // scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }



    private void callApi() {
        refreshLayout.setRefreshing(true);
        // The first argument is a fixed value and the remaining six are sent empty, so every load,
        // initial or swipe, issues the same query.
        common_data.service.
                Srv_Varma_SearchyellowPaylist("1234","","","","",
                        "",""
                ).enqueue(new Callback<YellowPaylist>() {
            @Override
            public void onResponse(@NonNull Call<YellowPaylist> call, @NonNull Response<YellowPaylist> response) {
                // Gson turns a null body into the text null, so this log line also runs for error
                // responses.
                System.out.println("hello//////==="+new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    YellowPaylist yellowPaylist = response.body();
                    System.out.println("data////////////= "+response.body().getResponse());
                    // Rows are shown only when status equals "1" and the list is present and
                    // non-empty; putting the literal first keeps a null status on the else path.
                    if ("1".equals(yellowPaylist.getStatus()) && yellowPaylist.getResponse() != null) {
                        if (yellowPaylist.getResponse().size() > 0) {
                            // A new adapter is built on every successful load instead of updating
                            // the old one, so a refresh fully replaces the visible rows.
                            olaCabAdapter = new OlaCabAdapter(YellowPayment.this, yellowPaylist);
                            recyclerView.setAdapter(olaCabAdapter);
                            textNoData.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                        } else {
                            // Detaching the adapter clears rows left from an earlier refresh so
                            // they are not shown under the empty-state label.
                            recyclerView.setAdapter(null);
                            textNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setRefreshing(false);
                        }
                    } else {
                        recyclerView.setAdapter(null);
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    // For a non-2xx response the adapter is left attached, so rows from an earlier
                    // load stay in place while the label is shown.
                    textNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<YellowPaylist> call, @NonNull Throwable t) {
                // Network or conversion failure gets the same handling as a non-2xx response:
                // spinner stopped, label shown, any earlier adapter kept.
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Inner rather than static so the row click handlers can assign the enclosing activity's
     * fileUrl and start activities from its context.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        Context context;
        List<YellowPaylist.Response> responseList;

        public OlaCabAdapter(Context context, YellowPaylist yellowPaylist) {
            this.context = context;
            responseList = yellowPaylist.getResponse();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false for attachToRoot lets RecyclerView add the row itself while the parent
            // still supplies the layout params.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yellowcardview, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // RecyclerView only passes positions from 0 to getItemCount() - 1, so this lookup
            // stays within the list.
            YellowPaylist.Response response = responseList.get(position);
            holder.Firm.setText(response.getFirm_short_name());
            holder.RefNo.setText(response.getVoch_id());
            holder.Vendor.setText(response.getVoch_paidto());
            holder.Date.setText(response.getDate());
            holder.Purpose.setText(response.getVoch_purpose());
            holder.Amount.setText(response.getAmmount());
            holder.Particular.setText(response.getVoch_paidto());
            holder.Remark.setText(response.getRemark());

            // Used only for the log line below; replace removes every "/CNV/" segment, so
            // "/a/CNV/b.pdf" becomes "/a/b.pdf", while a null image path stays null. The click
            // handler uses the unmodified path, so the logged and opened addresses can differ.
            String url=response.getVoch_image_url()==null ? null : response.getVoch_image_url().replace("/CNV/","/");
            System.out.println("image url ......."+"https://s3.amazonaws.com/example-documents"+url);
            // A new listener is set on every bind, replacing the one from the recycled row, so a
            // tap always opens the voucher currently bound to this holder.
            holder.Image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The image path is appended straight to the base prefix; if it is null,
                    // string concatenation adds the text null.
                    fileUrl = "https://s3.amazonaws.com/example-documents"+response.getVoch_image_url();
                    System.out.println("..........file url "+fileUrl);

                    // ACTION_VIEW hands the URI to whichever installed app handles its scheme; if
                    // none does, startActivity throws ActivityNotFoundException.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));

                    context.startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            // The adapter is only built after callApi saw a non-null, non-empty list, so this is
            // at least 1 when first attached.
            return responseList.size();
        }

        /**
         * Looks up the row views once per inflated row so rebinding during scrolling reuses them;
         * Amount uses the lower-case id amount and Image is the Viewpdf view.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView Firm,RefNo,Vendor,Date,Purpose,Amount,Particular,Remark;
            ImageView Image;
            public ViewHolder(View itemView) {
                super(itemView);
                Firm = itemView.findViewById(R.id.Firm);
                RefNo = itemView.findViewById(R.id.RefNo);
                Vendor = itemView.findViewById(R.id.Vendor);
                Date = itemView.findViewById(R.id.Date);
                Purpose = itemView.findViewById(R.id.Purpose);
                Amount = itemView.findViewById(R.id.amount);
                Particular = itemView.findViewById(R.id.Particular);
                Remark = itemView.findViewById(R.id.Remark);
                Image = itemView.findViewById(R.id.Viewpdf);
            }
        }
    }
}
