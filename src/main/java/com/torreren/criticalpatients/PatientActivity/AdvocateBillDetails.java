/*
 * Lists records from advo_list in a RecyclerView through TestAdapter, and switches to a search
 * mode when the left image is tapped. In search mode the title and image are hidden, the list is
 * emptied and each edit in the search box sends advo_Searchlist with the typed text. apicall loads
 * the full list on start and on pull-to-refresh, while apiSearch fills the list from search
 * replies and drops any that no longer match the box. The callbacks dismiss the progress dialog
 * shown in onCreate, except when a stale search reply is dropped.
 */
package com.torreren.criticalpatients.PatientActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvocateBillDetails extends AppCompatActivity {
  Toolbar toolbar;
  RecyclerView recyclerView;
  Common_data common_data;
  EditText searchDeatil;
  ImageView leftimage;
  SwipeRefreshLayout mSwipeRefreshLayout;
  public View Snackbarview;
  ProgressDialog pDialog;
  TextView textName;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tests);
    common_data = new Common_data(this);
    pDialog = new ProgressDialog(this);
    pDialog.setMessage("Loading ...");
    pDialog.setCancelable(false);
    showDialog();
    searchDeatil = findViewById(R.id.searchDeatil);
    leftimage = findViewById(R.id.leftimage);
    recyclerView = findViewById(R.id.recyclerView);
    // The layout manager is set once here, so the callbacks only need to swap adapters.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    toolbar=findViewById(R.id.toolBar);
    textName=findViewById(R.id.textName);

    toolbar.setNavigationIcon(R.drawable.back);
    mSwipeRefreshLayout = findViewById(R.id.swipe_container);
    Snackbarview=findViewById(android.R.id.content);
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.drawable.back);
    // The navigation icon goes back through onBackPressed rather than through an options-menu
    // handler.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    // The search box starts hidden; only a tap on leftimage reveals it.
    searchDeatil.setVisibility(View.GONE);
    leftimage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the adapter here empties the list before any search reply arrives.
        recyclerView.setAdapter(null);
        textName.setVisibility(View.GONE);
        leftimage.setVisibility(View.GONE);
        searchDeatil.setVisibility(View.VISIBLE);
      }
    });
    apicall();
    pulldowntorefresh();
    searchDeatil.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence authors, int start, int before, int count) {

        // A request is sent on every change to non-empty text. Only a reply matching the current
        // text fills the list. Clearing the box sends nothing and
        // leaves the last results.
        if(authors.toString().toLowerCase().length()>0) {
          apiSearch(authors.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  void apiSearch(String search)
  {
    // The search text is sent exactly as typed, without trimming or lowercasing.
    common_data.service.advo_Searchlist("1234",search).enqueue(new Callback<TestModel>() {
      @Override
      public void onResponse(@NonNull Call<TestModel> call, @NonNull Response<TestModel> response) {

        TestModel body = response.body();
        // Replies can arrive out of order: typing "a" then "ab" sends two requests, and if the "a"
        // reply comes last the box holds "ab", so that reply is discarded here. The early return
        // also skips hideDialog.
        if (!search.equals(searchDeatil.getText().toString())) {
          return;
        }
        if (response.isSuccessful()) {
          // An empty result clears the list.
          if(body.getResponse().size()>0) {
            TestAdapter adaptes = new TestAdapter(body, AdvocateBillDetails.this);
            recyclerView.setAdapter(adaptes);
            hideDialog();
          }else {
            recyclerView.setAdapter(null);
            hideDialog();
          }
        }else {
          hideDialog();
        }
      }

      @Override
      public void onFailure(@NonNull Call<TestModel> call, @NonNull Throwable t) {
        System.out.println("chaaaaa"+t.toString());
        hideDialog();
      }
    });


  }

  void apicall()
  {
    common_data.service.advo_list("1234").enqueue(new Callback<TestModel>() {
      @Override
      public void onResponse(@NonNull Call<TestModel> call, @NonNull Response<TestModel> response) {

        TestModel body = response.body();
        // Unlike the search callback, this stops the refresh spinner on every reply, since only
        // apicall is triggered by a pull.
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed reply and an empty list both show the same toast. An empty list also clears
        // the rows shown.
        if (response.isSuccessful() && body.getResponse().size()>0) {
           TestAdapter adaptes = new TestAdapter(body, AdvocateBillDetails.this);
            recyclerView.setAdapter(adaptes);
            hideDialog();
        }else {
          if (response.isSuccessful()) {
            recyclerView.setAdapter(null);
          }
          Toast.makeText(AdvocateBillDetails.this,"Can not load records !",Toast.LENGTH_SHORT).show();
          hideDialog();
        }
      }

      @Override
      public void onFailure(@NonNull Call<TestModel> call, @NonNull Throwable t) {
        // A failure here is only logged; no toast is shown, unlike an empty or unsuccessful reply.
        System.out.println("chaaaaa"+t.toString());
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialog();
      }
    });


  }

  private void pulldowntorefresh() {
    mSwipeRefreshLayout.setOnRefreshListener(
        ()-> {
          System.out.println("testactwertgonline");
          // A refresh always reloads the full list, even while the search box is open, and that
          // reply is not checked against the search text.
          if(common_data.isOnline(Snackbarview)) {
            mSwipeRefreshLayout.setRefreshing(true);
            apicall();
          } else {
            if (mSwipeRefreshLayout != null) {
              mSwipeRefreshLayout.setRefreshing(false);
            }
          }
        }

    );
  }

  @Override
  protected void onDestroy() {
    // Dismissing first keeps a showing dialog from outliving the activity window.
    hideDialog();
    super.onDestroy();
  }

  private void showDialog() {
    if (!pDialog.isShowing())
      pDialog.show();
    // Runs on every call regardless of the if, so the dialog becomes cancelable right after
    // onCreate's setCancelable(false).
    pDialog.setCancelable(true);
  }

  private void hideDialog() {
    if (pDialog.isShowing())
      pDialog.dismiss();
  }

}
