/*
 * Runs the payment list search with filters handed in by the launching intent and shows each
 * matching voucher as a card. onCreate reads six string extras and passes them to callApi; the
 * refresh listener captures the same values, so every pull repeats the identical search. callApi's
 * callback installs a new OlaCabAdapter only for a 2xx reply with status "1" and at least one row,
 * and otherwise shows the no-data text. onBindViewHolder copies a row's fields into its card and
 * makes the card's image open that voucher's file through an ACTION_VIEW intent.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class YellowPaylistActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    OlaCabAdapter olaCabAdapter;
    SwipeRefreshLayout refreshLayout;
    Toolbar toolbar;
    TextView textNoData;
    Common_data common_data;
    int mDay, mMonth, mYear;
    /**
     * Overwritten by each image tap with the address just opened; all rows share this single
     * activity field.
     */
    String fileUrl;
    TextView date;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses activity_cash, so the same toolbar, textNoData, recyclerView and onSwipe ids must
        // be present.
        setContentView(R.layout.activity_cash);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Yellow Paylist");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData = findViewById(R.id.textNoData);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        common_data=new Common_data(this);

        setLayout();
        refreshLayout.setRefreshing(true);
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        // The intent must carry extras; a key that is absent yields null from getString, and that
        // null is passed on to the request.
        Bundle extras=getIntent().getExtras();
        String vendorid=extras.getString("vendorid");
        String firmid=extras.getString("firmid");
        String amount=extras.getString("amount");
        String particular=extras.getString("particular");
        String todate=extras.getString("todate");
        // These locals are never reassigned, which lets the refresh lambda capture them.
        String fromdate=extras.getString("fromdate");

        // The extras are read vendor first, but callApi expects firm first; the argument order
        // here is the one that counts.
        callApi(firmid,vendorid,amount,fromdate,todate,particular);

        refreshLayout.setOnRefreshListener(() -> {

            callApi(firmid,vendorid,amount,fromdate,todate,particular);
        });
    }

    private void setLayout() {

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }
    /**
     * Forwards its six filters unchanged after the fixed first value, in the service method's
     * positional order.
     */
    private void callApi(String firm,String vendid,String amount,String frmdate,String todate,String particular)
    {

        refreshLayout.setRefreshing(true);

        common_data.service.Srv_Varma_SearchyellowPaylist("1234",firm,
                vendid,amount,frmdate,todate,particular)
                .enqueue(new retrofit2.Callback<YellowPaylist>() {
                    @Override
                    public void onResponse(@NonNull Call<YellowPaylist> call, @NonNull Response<YellowPaylist> response) {
                        if (response.isSuccessful()) {
                            YellowPaylist peopleList = response.body();
                            // A null status fails the literal-first comparison without throwing
                            // and lands in the else branch.
                            if ("1".equals(peopleList.getStatus()) && peopleList.getResponse() != null) {
                                if (peopleList.getResponse().size() > 0) {
                                    // A new adapter for each successful load replaces whatever
                                    // rows were shown before.
                                    olaCabAdapter = new OlaCabAdapter(YellowPaylistActivity.this, peopleList);
                                    recyclerView.setAdapter(olaCabAdapter);
                                    textNoData.setVisibility(View.GONE);
                                    refreshLayout.setRefreshing(false);
                                } else {
                                    // An empty list clears the old rows as well as showing the
                                    // no-data text.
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
                            textNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<YellowPaylist> call, @NonNull Throwable t) {
                        // Transport failures behave like an HTTP error: old rows stay, and the
                        // no-data text shows.
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }


    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        Context context;
        List<YellowPaylist.Response> responseList;

        public OlaCabAdapter(Context mContext, YellowPaylist peopleLData) {
            this.context = mContext;
            this.responseList = peopleLData.getResponse();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each card comes from yellowcardview, inflated without attaching so RecyclerView can
            // add it.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yellowcardview,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final YellowPaylist.Response ola = responseList.get(position);
            // Each TextView gets the row's value as stored; a null field leaves the view with no
            // text.
            holder.Firm.setText(ola.getFirm_short_name());
            holder.RefNo.setText(ola.getVoch_id());
            holder.Vendor.setText(ola.getVoch_paidto());
            holder.Date.setText(ola.getDate());
            holder.Purpose.setText(ola.getVoch_purpose());
            holder.Amount.setText(ola.getAmmount());
            holder.Particular.setText(ola.getVoch_paidto());
            holder.Remark.setText(ola.getRemark());
            // Every occurrence of "/CNV/" collapses to "/", e.g. "/CNV/a.pdf" becomes "/a.pdf",
            // before the path is appended to the storage base address. A null image URL leaves
            // the path null and a tap on the row's image does nothing.
            final String url=ola.getVoch_image_url()==null ? null : ola.getVoch_image_url().replace("/CNV/","/");
            // Concatenation turns a null path into the text "null", so this log line prints even
            // for rows without an image.
            System.out.println("image url ......."+"https://s3.amazonaws.com/sample-bucket"+url);
            // A fresh listener is set on every bind, replacing the one from the holder's previous
            // row, so a recycled card opens the file of the row it now shows.
            holder.Image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (url == null) return;
                    fileUrl="https://s3.amazonaws.com/sample-bucket"+url;
                    System.out.println("..........file url "+fileUrl);
                    // ACTION_VIEW lets the system choose an app for the address; if no app can
                    // handle it, startActivity throws ActivityNotFoundException.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                    // context is the activity passed into the constructor, so no new-task flag is
                    // needed to start another activity from it.
                    context.startActivity(i);
                }
            });


        }



        @Override
        public int getItemCount() {
            // Size of the list taken from the reply; the callback only builds this adapter when
            // that list is non-null and non-empty.
            return responseList.size();
        }

        /**
         * Builds a dialog around a WebView from yellow_upload_image, loads the row's stored image
         * URL into it and turns on JavaScript, zoom controls and wide-viewport overview mode.
         */
        private void showUploadAlertDialog(Context context, int position) {
            YellowPaylist.Response ola = responseList.get(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.yellow_upload_image, null);
            builder.setView(view);
            WebView webView = view.findViewById(R.id.webView1);
            String pdfURL="https://s3.amazonaws.com/sample-bucket"+ola.getVoch_image_url();

            webView.loadUrl(ola.getVoch_image_url());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        /**
         * Holds the card's eight TextViews and the image view that acts as the tap target for
         * opening the voucher file.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView Firm, RefNo, Vendor, Date, Purpose, Amount, Particular,Remark;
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
