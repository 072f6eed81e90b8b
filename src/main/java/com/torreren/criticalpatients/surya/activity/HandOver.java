/*
 * Shows one day's records of amounts, bill numbers and cashiers as a list, fetched through the
 * Retrofit service held by Common_data. onCreate wires the views through setLayout, then loads
 * today's records. Tapping the date label or pulling to refresh opens a date picker; the chosen
 * day is written to the label and passed to callApi. callApi clears the list, starts a request and
 * records it in lastCall, so only the newest request's reply is shown. The nested adapter maps
 * each record onto one row and turns taps on certain bill-number and difference cells into a short
 * vibration and the start of a detail screen.
 */
package com.torreren.criticalpatients.surya.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.HandOverModel;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HandOver extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * The date each picker opens at. These are reset to the current date every time a picker is
     * built, so a picker never starts at the last chosen day.
     */
    int mYear, mMonth, mDay;
    Common_data common_data;
    OlaCabAdapter olaCabAdapter;
    TextView date, textNoData;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * The most recent request started by callApi. Both callbacks compare their call against it and
     * drop any reply from an earlier request, so a slow answer for an old date cannot overwrite
     * the list for a newer one.
     */
    Call<HandOverModel> lastCall;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_over);

        toolbar = findViewById(R.id.toolbar);
        textNoData = findViewById(R.id.textNoData);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Created before callApi runs, because callApi reaches its service field to build the
        // request.
        common_data = new Common_data(this);
        // Must run before the following lines. It assigns date, recyclerView and refreshLayout,
        // which are used right after and would otherwise still be null.
        setLayout();
        refreshLayout.setRefreshing(true);
        final Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, hence the +1. The text is day-month-year without zero
        // padding, so month index 2 on the fifth day gives "5-3-" followed by the year. The same
        // string is sent as the request's date, so the label and the query always agree.
        date.setText(currentDay + "-" + (currentMonth + 1) + "-" + currentYear);
        callApi(currentDay + "-" + (currentMonth + 1) + "-" + currentYear);

        // Opens a picker preset to today. Confirming a day rewrites the label and reloads;
        // dismissing it leaves the current list untouched.
        date.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c1 = Calendar.getInstance();
            mYear = c1.get(Calendar.YEAR);
            mMonth = c1.get(Calendar.MONTH);
            mDay = c1.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(HandOver.this, (view, year, monthOfYear, dayOfMonth) -> {
                date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                callApi(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            }, mYear, mMonth, mDay);
            // Asks the picker to hide its calendar grid and show only the date fields.
            datePickerDialog.getDatePicker().setCalendarViewShown(false);

            datePickerDialog.show();
        });

        // A pull does not reload directly; it opens the same kind of date picker. The spinner
        // started by the pull keeps running until a date is chosen, after which callApi owns it,
        // or until the dialog is cancelled.
        refreshLayout.setOnRefreshListener(() -> {
            final Calendar c12 = Calendar.getInstance();
            mYear = c12.get(Calendar.YEAR);
            mMonth = c12.get(Calendar.MONTH);
            mDay = c12.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(HandOver.this, (view, year, monthOfYear, dayOfMonth) -> {
                date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                callApi(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);

            // Without this, cancelling the picker would leave the refresh spinner running, because
            // no request is started that would stop it.
            datePickerDialog.setOnCancelListener(d -> refreshLayout.setRefreshing(false));
            datePickerDialog.show();
        });
    }

    /**
     * Looks up the label, list and refresh views and sets the RecyclerView up as a vertical linear
     * list with default item animations.
     */
    private void setLayout() {
        date = findViewById(R.id.date);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.onSwipe);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Declares that adapter changes never alter the RecyclerView's own size, so it can skip
        // re-measuring itself when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Loads the records for a day-month-year string such as the one built in onCreate. The spinner
     * is turned on and the old adapter removed first, so the previous day's rows vanish while the
     * new ones load. textNoData keeps whatever state the last finished request left until this one
     * settles.
     */
    private void callApi(String date) {
        refreshLayout.setRefreshing(true);
        recyclerView.setAdapter(null);
        // The first and third arguments are fixed strings sent with every request; only the date
        // varies. The Call is stored before enqueue because both callbacks compare against it.
        lastCall = common_data.service.getHandOver("1234", date, "154");
        lastCall.enqueue(new Callback<HandOverModel>() {
            @Override
            public void onResponse(@NonNull Call<HandOverModel> call, @NonNull Response<HandOverModel> response) {
                // This reply belongs to a request that a later callApi call has replaced. It is
                // ignored, and the spinner is left for the newer request to stop.
                if (call != lastCall) {
                    return;
                }
                // Rows are shown only for an HTTP success whose status is "1" with a non-empty
                // response list. Every other outcome shows textNoData and stops the spinner.
                if (response.isSuccessful()) {
                    HandOverModel handOverModel = response.body();
                    if (handOverModel.getStatus().equals("1")) {
                        if (handOverModel.getResponse().size() > 0) {
                            olaCabAdapter = new OlaCabAdapter(HandOver.this, handOverModel);
                            recyclerView.setAdapter(olaCabAdapter);
                            refreshLayout.setRefreshing(false);
                            // getItemCount returns the size of the same response list checked just
                            // above.
                            if (olaCabAdapter.getItemCount() > 0) {
                                textNoData.setVisibility(View.GONE);
                            } else {
                                textNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setRefreshing(false);
                        }
                    } else {
                        textNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    textNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<HandOverModel> call, @NonNull Throwable t) {
                // Network or conversion failure. The same stale-call check applies, so a failure
                // from an old request cannot mark a newer load as empty.
                if (call != lastCall) {
                    return;
                }
                textNoData.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Binds each HandOverModel.Response to one inflated handover_single row. The list is taken
     * from the model once, at construction. Each successful load builds a new adapter rather than
     * updating this one.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {
        List<HandOverModel.Response> responseList;
        Context context;

        /**
         * context is used both to inflate rows and as the source of the detail-screen intents.
         */
        public OlaCabAdapter(Context context, HandOverModel homeModel) {
            this.context = context;
            this.responseList = homeModel.getResponse();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.handover_single, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Every bind sets all text fields and replaces the click listeners, so a recycled
            // holder never keeps values or targets from its earlier row. The four numbered groups
            // (no suffix, 1, 2, 3) each hold a bill number, amount, cashier and difference for one
            // section of the record.
            final HandOverModel.Response response = responseList.get(position);
            holder.handOverAmt.setText(response.getHandover_amt());
            holder.fromUser.setText(response.getFrom_user());
            holder.toUser.setText(response.getTo_user());
            holder.mDate.setText(response.getCash_entrydt());
            holder.billNumber.setText(response.getCash_bill_no());
            holder.billNumber1.setText(response.getRec_bill_no());
            holder.billNumber2.setText(response.getRet_bill_no());
            holder.billNumber3.setText(response.getRetby_bill_no());
            holder.amount.setText(response.getCash_amt());
            holder.amount1.setText(response.getRec_amt());
            holder.amount2.setText(response.getRet_amt());
            holder.amount3.setText(response.getRetby_amt());
            holder.mCashier.setText(response.getCash_casier());
            holder.mCashier1.setText(response.getRec_casier());
            holder.mCashier2.setText(response.getRet_casier());
            holder.mCashier3.setText(response.getRetby_casier());
            holder.mDifference.setText(response.getCash_diff());
            holder.mDifference1.setText(response.getRec_diff());
            holder.mDifference2.setText(response.getRet_diff());
            holder.mDifference3.setText(response.getRetby_diff());
            holder.system1.setText(response.getAmt_system());
            holder.system2.setText(response.getDiff_system());
            holder.casier1.setText(response.getAmt_casier());
            holder.casier2.setText(response.getDiff_casier());

            // The first group's difference cell opens ReportShowHandOver with this record's
            // Cashfrom and Cashto values and diff "1". response is final, so each listener
            // captures its own row's record.
            holder.mDifference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReportShowHandOver.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Cashfrom", response.getCash_from());
                    bundle.putString("Cashto", response.getCash_to());
                    bundle.putString("diff", "1");
                    intent.putExtras(bundle);
                    // Vibrates for 500 ms before navigating. API 26 and newer take a
                    // VibrationEffect; older releases use the long-argument vibrate.
                    // getSystemService can return null, hence the checks.
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (vibe != null) {
                            vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    } else {
                        if (vibe != null) {
                            vibe.vibrate(500);
                        }
                    }
                    startActivity(intent);
                }
            });


            // The second group's difference cell opens ReceiptShowHandOver with Recfrom and Recto
            // and diff "1"; billNumber1 further down opens the same screen with diff "0".
            holder.mDifference1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReceiptShowHandOver.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Recfrom", response.getRecv_from());
                    bundle.putString("Recto", response.getRecv_to());
                    bundle.putString("diff", "1");
                    intent.putExtras(bundle);
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (vibe != null) {
                            vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    } else {
                        if (vibe != null) {
                            vibe.vibrate(500);
                        }
                    }
                    startActivity(intent);
                }
            });


            // The third group's difference cell opens ReturnShowHandOver with RetFrom and RetTo
            // and diff "1"; billNumber2 opens it with diff "0". The fourth group receives text
            // only, with no click handlers.
            holder.mDifference2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReturnShowHandOver.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("RetFrom", response.getRet_from());
                    bundle.putString("RetTo", response.getRet_to());
                    bundle.putString("diff", "1");
                    intent.putExtras(bundle);
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (vibe != null) {
                            vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    } else {
                        if (vibe != null) {
                            vibe.vibrate(500);
                        }
                    }
                    startActivity(intent);
                }
            });


            // Opens the same screen with the same extras as the mDifference listener, except that
            // diff is "0".
            holder.billNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReportShowHandOver.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Cashfrom", response.getCash_from());
                    bundle.putString("Cashto", response.getCash_to());
                    bundle.putString("diff", "0");
                    intent.putExtras(bundle);
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (vibe != null) {
                            vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    } else {
                        if (vibe != null) {
                            vibe.vibrate(500);
                        }
                    }
                    startActivity(intent);
                }
            });


            holder.billNumber1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReceiptShowHandOver.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Recfrom", response.getRecv_from());
                    bundle.putString("Recto", response.getRecv_to());
                    bundle.putString("diff", "0");
                    intent.putExtras(bundle);
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (vibe != null) {
                            vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    } else {
                        if (vibe != null) {
                            vibe.vibrate(500);
                        }
                    }
                    startActivity(intent);
                }
            });

            holder.billNumber2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReturnShowHandOver.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("RetFrom", response.getRet_from());
                    bundle.putString("RetTo", response.getRet_to());
                    bundle.putString("diff", "0");
                    intent.putExtras(bundle);
                    Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (vibe != null) {
                            vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    } else {
                        if (vibe != null) {
                            vibe.vibrate(500);
                        }
                    }
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // This is never zero when the adapter comes from callApi, which builds an adapter only
            // for a non-empty list.
            return responseList.size();
        }

        /**
         * Looks up the row's TextViews once per inflated view, so onBindViewHolder only has to set
         * their text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView handOverAmt, fromUser, toUser, mDate, billNumber, amount, mCashier,
                    mDifference, billNumber1, amount1, mCashier1, mDifference1, billNumber2, amount2, mCashier2, mDifference2,
                    billNumber3, amount3, mCashier3, mDifference3, system1, system2,casier1,casier2;

            public ViewHolder(View itemView) {
                super(itemView);

                handOverAmt = itemView.findViewById(R.id.handOverAmt);
                fromUser = itemView.findViewById(R.id.fromUser);
                toUser = itemView.findViewById(R.id.toUser);
                mDate = itemView.findViewById(R.id.mDate);
                system1 = itemView.findViewById(R.id.system1);
                system2 = itemView.findViewById(R.id.system2);
                casier1 = itemView.findViewById(R.id.casier1);
                casier2 = itemView.findViewById(R.id.casier2);

                billNumber = itemView.findViewById(R.id.billNumber);
                billNumber1 = itemView.findViewById(R.id.billNumber1);
                billNumber2 = itemView.findViewById(R.id.billNumber2);
                billNumber3 = itemView.findViewById(R.id.billNumber3);

                amount = itemView.findViewById(R.id.amount);
                amount1 = itemView.findViewById(R.id.amount1);
                amount2 = itemView.findViewById(R.id.amount2);
                amount3 = itemView.findViewById(R.id.amount3);

                mCashier = itemView.findViewById(R.id.mCashier);
                mCashier1 = itemView.findViewById(R.id.mCashier1);
                mCashier2 = itemView.findViewById(R.id.mCashier2);
                mCashier3 = itemView.findViewById(R.id.mCashier3);

                mDifference = itemView.findViewById(R.id.mDifference);
                mDifference1 = itemView.findViewById(R.id.mDifference1);
                mDifference2 = itemView.findViewById(R.id.mDifference2);
                mDifference3 = itemView.findViewById(R.id.mDifference3);
            }
        }
    }
}
