/*
 * Shows the report list for one patient and one investigation. onCreateView reads both values from
 * the fragment arguments, then initilize looks up views, builds the preference and network helpers
 * and starts apicalls. apicalls opens a progress dialog and, when common_data reports a
 * connection, enqueues patient_reportlist with those values; its callback binds a FirstFragadpater
 * to the RecyclerView or shows a toast. The dialog is also kept in pDialog so onDestroyView can
 * close it if the view goes away while a request is pending.
 */
package com.torreren.criticalpatients.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.PatientAdapters.FirstFragadpater;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.patientreport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstFrag extends Fragment {
    public LinearLayout nodata;
    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
FirstFragadpater opd_adapter;
    View Snackbarview;
    patientreport criticalmodel;
    Shared_Common_Pref shared_common_pref;

    Common_data common_data;
    ProgressDialog pDialog;
    String UHID,investigation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.first_frag, container, false);
        // The arguments must be set and hold both keys, and they are read before initilize because
        // the first request, started from there, sends them.
        UHID=getArguments().getString("UHID");
        investigation=getArguments().getString("investigation");
        System.out.println("UHID "+UHID+"investigation "+investigation);
        initilize(v);


        return v;
    }

    @Override
    public void onDestroyView() {
        // pDialog is replaced on every apicalls, so only the latest dialog is checked and closed
        // here.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroyView();
    }

    private void pulldowntorefresh() {
        // When online, the spinner stays on and apicalls runs again; offline, the spinner is
        // cleared at once because no callback will follow.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        System.out.println("testactwertgonline");

                        if (common_data.isOnline(Snackbarview)) {
                            mSwipeRefreshLayout.setRefreshing(true);
                            apicalls();
                        }else {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );

    }

    void initilize(View v) {
        recyclerView = v.findViewById(R.id.accounts_recyler);

        nodata = v.findViewById(R.id.nodata);
        shared_common_pref = new Shared_Common_Pref(getContext());
        // The activity's content root, passed to common_data.isOnline on every connectivity check.
        Snackbarview = getActivity().findViewById(android.R.id.content);
        common_data = new Common_data(getActivity());
        // Runs last because it reads common_data and Snackbarview, which are set just above.
        apicalls();
    }

    void apicalls() {
        // The final local lets the callback close exactly the dialog it opened, even if a later
        // call has already replaced pDialog.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        pDialog = progressDialog;
        progressDialog.setMessage("Loading.....");
        progressDialog.show();
        if (common_data.isOnline(Snackbarview)) {
            System.out.println("UHIDAPI "+UHID+" investigation "+investigation);


            // enqueue runs the request in the background; the callback arrives after onCreateView
            // has returned.
            common_data.service.patient_reportlist("1234",UHID,investigation).enqueue(new Callback<patientreport>() {
                @Override
                public void onResponse(@NonNull Call<patientreport> call, @NonNull Response<patientreport> response) {
                    criticalmodel = response.body();
                    // The list is bound only when the status is successful and at least one entry
                    // came back; a successful reply with zero entries takes the toast branch
                    // instead.
                    if (response.isSuccessful() && criticalmodel.getResponse().size() > 0){
                        System.out.println("aspppp" + criticalmodel.getResponse().get(0).getName());
                        opd_adapter = new FirstFragadpater(criticalmodel, getActivity());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setAdapter(opd_adapter);
                        progressDialog.dismiss();
                    }
                    else {
                        // getContext is null once the fragment is detached, so the toast is
                        // skipped if the reply arrives after that.
                        if (getContext() != null) {
                            Toast.makeText(getContext(),"No Report Found",Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<patientreport> call, @NonNull Throwable t) {
                    // A network failure only closes the dialog; no message is shown and the list
                    // keeps what it had.
                    progressDialog.dismiss();
                }
            });
        } else {
            // Offline, no request is made and the dialog closes straight away.
            progressDialog.dismiss();
        } }
}
