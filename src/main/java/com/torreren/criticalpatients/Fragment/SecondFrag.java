/*
 * Lists critical patients and reloads the list on a pull-to-refresh gesture. onCreateView only
 * inflates the layout; onViewCreated looks up the views, builds the helpers, starts the first load
 * and then registers the refresh listener. apicalls opens a progress dialog, checks connectivity
 * and enqueues critical_pataientlist. When the reply has a body, the callback binds a new
 * SecondFragadapter. Every exit from the callback closes the dialog and stops the refresh spinner.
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
import com.torreren.criticalpatients.PatientAdapters.SecondFragadapter;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondFrag extends Fragment {
    public LinearLayout nodata;
    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    SecondFragadapter opd_adapter;
    View Snackbarview;
    criticalpatient criticalmodel;
    Shared_Common_Pref shared_common_pref;

    Common_data common_data;
    ProgressDialog pDialog;

    ArrayList<HashMap<String, String>> datas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // View lookups happen in onViewCreated, where the inflated view is passed in.
        return inflater.inflate(R.layout.second_frag, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Created first because apicalls uses both its isOnline check and its service.
        common_data = new Common_data(getActivity());

        // Must be found before pulldowntorefresh registers its listener on it.
        mSwipeRefreshLayout = v.findViewById(R.id.swipe_container);
        recyclerView = v.findViewById(R.id.accounts_recylers);
        nodata = v.findViewById(R.id.nodata);
        shared_common_pref = new Shared_Common_Pref(getActivity());

        Snackbarview = getActivity().findViewById(android.R.id.content);
        apicalls();
        // Registered after the first load has started, so a pull during that load starts a second
        // request with its own dialog.
        pulldowntorefresh();
    }

    @Override
    public void onDestroyView() {
        // Only the most recent dialog is held in pDialog, so only that one is closed here.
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
                            // The spinner stays on until the callback switches it off.
                            mSwipeRefreshLayout.setRefreshing(true);
                            apicalls();
                        }else {
                            // Offline, no request runs, so the spinner must be cleared here.
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );

    }

    void apicalls() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        pDialog = progressDialog;
        progressDialog.setMessage("Loading.....");
        progressDialog.show();
        if (common_data.isOnline(Snackbarview)) {
            common_data.service.critical_pataientlist("1234").enqueue(new Callback<criticalpatient>() {
                @Override
                public void onResponse(Call<criticalpatient> call, Response<criticalpatient> response) {
                    criticalmodel = response.body();
                    // A missing body, as Retrofit gives for a non-2xx status, ends here and leaves
                    // the adapter already shown in place.
                    if (criticalmodel == null) {
                        progressDialog.dismiss();
                        mSwipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    // The first entry is read for the log only when the list is non-empty; an
                    // empty list is still bound below.
                    if (criticalmodel.getResponse() != null && !criticalmodel.getResponse().isEmpty()) {
                        System.out.println("aspppp" + criticalmodel.getResponse().get(0).getName());
                    }
                    // Each reply builds a new adapter, which replaces the whole previous list
                    // rather than merging into it.
                    opd_adapter = new SecondFragadapter(criticalmodel, getActivity());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(opd_adapter);

                    opd_adapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);

                }

                @Override
                public void onFailure(Call<criticalpatient> call, Throwable t) {
                    // On failure the old list stays visible; only the progress indicators are
                    // cleared.
                    progressDialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            // Offline, the dialog closes at once; the pull path clears its spinner in onRefresh.
            progressDialog.dismiss();
        }
    }


}
