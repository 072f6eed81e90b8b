/*
 * Lists critical patients with a pull-to-refresh reload, using the same request as the list
 * fragment that uses SecondFragadapter, but binding a ThirdFragadpater. onCreateView runs
 * initilize, which looks up the views, builds the helpers and starts apicalls, and then registers
 * the refresh listener. apicalls opens a progress dialog, checks connectivity and enqueues
 * critical_pataientlist. Each reply with a body replaces the adapter, and every callback path
 * closes the dialog and the spinner.
 */
package com.torreren.criticalpatients.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.Common_CLasses.criticalpatient;
import com.torreren.criticalpatients.PatientAdapters.ThirdFragadpater;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdFrag extends Fragment {
    public LinearLayout nodata;
    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ThirdFragadpater opd_adapter;
    View Snackbarview;
    criticalpatient criticalmodel;
    Shared_Common_Pref shared_common_pref;

    Common_data common_data;
    ProgressDialog pDialog;

    ArrayList<HashMap<String, String>> datas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.third_frag, container, false);

        // initilize must run before pulldowntorefresh, because it assigns mSwipeRefreshLayout,
        // which the listener is set on.
        initilize(v);
        pulldowntorefresh();


        return v;
    }

    @Override
    public void onDestroyView() {
        // pDialog points at the dialog from the latest apicalls, so only that one is closed when
        // the view is torn down.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroyView();
    }

    private void pulldowntorefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        System.out.println("testactwertgonline");

                        if (common_data.isOnline(Snackbarview)) {
                            // The spinner stays on until the reply or failure callback clears it.
                            mSwipeRefreshLayout.setRefreshing(true);
                            apicalls();
                        }else {
                            // Offline, no request is made, so the spinner is cleared right away.
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );

    }

    void initilize(View v) {
        mSwipeRefreshLayout = v.findViewById(R.id.swipe_container);
        recyclerView = v.findViewById(R.id.accounts_recyler);
        nodata = v.findViewById(R.id.nodata);
        shared_common_pref = new Shared_Common_Pref(getActivity());
        Snackbarview = getActivity().findViewById(android.R.id.content);
        common_data = new Common_data(getActivity());
        // Runs last because it needs common_data and Snackbarview, both set just above.
        apicalls();
    }

    void apicalls() {
        // The final local lets the callback close its own dialog even after a later call has
        // replaced pDialog.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        pDialog = progressDialog;
        progressDialog.setMessage("Loading.....");
        progressDialog.show();
        if (common_data.isOnline(Snackbarview)) {
            common_data.service.critical_pataientlist("1234").enqueue(new Callback<criticalpatient>() {
                @Override
                public void onResponse(Call<criticalpatient> call, Response<criticalpatient> response) {
                    criticalmodel = response.body();
                    // A missing body, as for a non-2xx status, leaves the current list on screen
                    // and only clears the indicators.
                    if (criticalmodel == null) {
                        progressDialog.dismiss();
                        mSwipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    // An empty response list is still bound, giving an empty RecyclerView.
                    opd_adapter = new ThirdFragadpater(criticalmodel, getActivity());
                    // Same vertical list as the other fragments, built with a separate orientation
                    // call; no fixed-size hint is set here.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(opd_adapter);
                    progressDialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(retrofit2.Call<criticalpatient> call, Throwable t) {
                    // A failed request changes no data; the previous adapter stays bound.
                    progressDialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            // Offline, the dialog closes immediately and no callback follows.
            progressDialog.dismiss();
        }
    }


}
