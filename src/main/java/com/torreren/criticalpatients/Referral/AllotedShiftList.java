/*
 * Lists the shifts allotted under a firm that the user picks from a spinner. onCreate sets up the
 * toolbar and recycler and, when a connection is reported, fetches the firms. It fills the spinner
 * with a "Select Firm" placeholder followed by the firm names. Picking any entry but the
 * placeholder looks up that firm's id in emplist, one index below the spinner position, and
 * requests its shifts; the reply either replaces the recycler's adapter with an OlaCabAdapter or
 * shows textNoData. The spinner labels and emplist must stay in step, and loaddataTosearch keeps
 * them so by rebuilding both from one reply.
 */
package com.torreren.criticalpatients.Referral;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllotedShiftList extends AppCompatActivity {
    Common_data common_data;
    List<DeptartmentModel.Response> shiftlist = new ArrayList<>();
    List<String> shift_list = new ArrayList<String>();
    /**
     * Despite its name, this holds the firms from the latest reply; entry i matches spinner
     * position i + 1 because position 0 is the placeholder.
     */
    public List<FirmsModel.Response> emplist = new ArrayList<>();
    /**
     * Spinner labels: "Select Firm" at index 0, then the firm names in reply order.
     */
    List<String> emp_list = new ArrayList<String>();
    public List<DeptartmentModel.Response> firmlist = new ArrayList<>();

    TextView date;
    Toolbar toolbar;
    RecyclerView recyclerView;
    String empid;
    List<String> firm_list = new ArrayList<String>();
    Spinner Firm;
    TextView textNoData;
    int mYear;
    int mMonth;
    int mDay;
    String firm_id;
    String shift_id;
    OlaCabAdapter olaCabAdapter;
    /**
     * Progress dialog
     */
    private ProgressDialog pDialog;
    View Snackbarview;

    @SuppressLint("SetTextI18n")

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_alloted);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Alloted Shift");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        textNoData = findViewById(R.id.textNoData);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> AllotedShiftList.this.onBackPressed());
        Firm = findViewById(R.id.firm);
        common_data = new Common_data(this);
        pDialog = new ProgressDialog(this);
        // initProgressDialog sets cancelable back to true on every show, so this setting lasts
        // only until the first request.
        pDialog.setCancelable(false);
        setLayout();
        Firm();
        Calendar cal = Calendar.getInstance();

        int month = cal.get(Calendar.MONTH);

        // Choosing the placeholder, including the selection that follows setting the adapter, only
        // clears empid, so no shift request goes out until a real firm is picked. Example: with
        // firms [A, B], choosing B (position 2) reads emplist.get(1) and passes B's id to callApi.
        Firm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reset first so that the placeholder leaves no firm id behind; choosing it sends
                // no request, so the last firm's rows stay in the recycler.
                empid = "";
                if (position > 0) {
                    empid = emplist.get(position - 1).getFirm_id();
                    callApi(empid);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }


    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The recycler's own size doesn't change with its adapter contents, and with nested
        // scrolling off it sends no nested scroll events to a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }

    private void Firm() {
        // The firm request is sent only when isOnline reports a connection; otherwise no dialog
        // appears and the spinner stays empty.
        if (common_data.isOnline(Snackbarview)) {
            initProgressDialog();
            common_data.service.getfirm("1234").enqueue(new Callback<FirmsModel>() {

                @Override
                public void onResponse(@NonNull Call<FirmsModel> call, @NonNull Response<FirmsModel> response) {
                    // Dismissed before the reply is checked, so a non-2xx code or a status other
                    // than "1" leaves the spinner empty with no message. The second stop call
                    // below does nothing once the dialog is gone.
                    stopProgressDialog();
                    if (response.isSuccessful()) {
                        FirmsModel firm = response.body();
                        if (firm.getStatus().equals("1")) {
                            loaddataTosearch(firm);
                            stopProgressDialog();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FirmsModel> call, @NonNull Throwable t) {
                    // A failed firm request only dismisses the dialog and shows nothing else.
                    stopProgressDialog();
                }
            });
        }
    }

    private void initProgressDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void stopProgressDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Dismissing here keeps the dialog window from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        stopProgressDialog();
        super.onDestroy();
    }

    /**
     * Rebuilds the labels from scratch and replaces emplist with the reply's list, so index p - 1
     * in emplist matches spinner position p. Example: a reply of [A, B] gives the labels ["Select
     * Firm", A, B].
     */
    private void loaddataTosearch(FirmsModel response) {

        emp_list.clear();
        emp_list.add("Select Firm");
        emplist = response.getResponse();
        for (int c = 0; c < emplist.size(); c++) {
            emp_list.add((emplist.get(c).getFirm_name()));

        }
        final ArrayAdapter<String> verhicallist = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emp_list);
        verhicallist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Firm.setAdapter(verhicallist);
        // Showing the placeholder after each rebuild means no firm counts as chosen until the user
        // picks one.
        Firm.setSelection(0);

    }

    private void vibrate() {
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    private void callApi(String id) {
        common_data.service.get_empshift("1234", id).enqueue(new Callback<AllotedModel>() {
            @Override
            public void onResponse(@NonNull Call<AllotedModel> call, @NonNull Response<AllotedModel> response) {
                // Cleared on every reply before any check, so an error or empty reply never leaves
                // the previous firm's rows beside the no-data text.
                recyclerView.setAdapter(null);
                if (response.isSuccessful()) {
                    AllotedModel allotedModel = response.body();
                    if (allotedModel.getStatus().equals("1")) {
                        if (allotedModel.getResponse().size() > 0) {
                            // A new adapter is built for each reply that has rows; it reads the
                            // reply's list directly.
                            olaCabAdapter = new OlaCabAdapter(AllotedShiftList.this, allotedModel);
                            recyclerView.setAdapter(olaCabAdapter);
                            if (olaCabAdapter.getItemCount() > 0) {
                                textNoData.setVisibility(View.GONE);
                            } else {
                                textNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        textNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    textNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AllotedModel> call, @NonNull Throwable t) {
                // The adapter is not cleared on failure, so rows from an earlier firm stay in the
                // recycler while textNoData is shown.
                textNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Inner adapter over the shift list of one AllotedModel reply; each allotedsingle row shows
     * the name, shift name and from and to dates.
     */
    public class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.ViewHolder> {

        Context context;
        List<AllotedModel.Response> responseList;

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView Name;
            TextView Shift;
            TextView From;
            TextView To;
            TextView Code;

            public ViewHolder(View v) {
                super(v);
                Name = v.findViewById(R.id.Name);
                Shift = v.findViewById(R.id.Shift);
                From = v.findViewById(R.id.From);
                To = v.findViewById(R.id.To);
            }
        }

        public OlaCabAdapter(Context context, AllotedModel ola) {
            this.context = context;
            responseList = ola.getResponse();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent without attaching it, since RecyclerView adds the row view
            // itself.
            View v = LayoutInflater.from(context).inflate(R.layout.allotedsingle, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            AllotedModel.Response Location_Modal = responseList.get(position);
            holder.Name.setText(Location_Modal.getName());
            holder.Shift.setText(Location_Modal.getShift_name());
            holder.From.setText(Location_Modal.getShift_fromdate());
            holder.To.setText(Location_Modal.getShift_todate());
        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }

    }


}
