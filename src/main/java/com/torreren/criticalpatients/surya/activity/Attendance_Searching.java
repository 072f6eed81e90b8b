/*
 * Searches employees by name as the user types and lists the matches. Each edit that leaves text
 * in the field calls apicall, which sends the key resource and the full text to
 * fetchemployeesbyname. A response whose text still matches the field rebuilds the shared dete
 * list into name and punching-code rows and attaches a fresh Attendance_search_adapter over that
 * same list. Tapping a row opens EmployeeAttendance with that row's punching code. Clearing the
 * field empties dete in place, so the adapter already attached shows an empty list without a new
 * request.
 */
package com.torreren.criticalpatients.surya.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.Hr.Activitys.EmployeeAttendance;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.SearchAttenModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Attendance_Searching extends AppCompatActivity
{
    private static final String SHOWCASE_ID = "1";
    RecyclerView recyclerView;
    View Snackbarview;

    /**
     * Result rows, each a map with the keys "Name" and "Punchid". Every adapter is built over this
     * same list instance, so dete.clear() followed by notifyDataSetChanged() empties what is on
     * screen.
     */
    ArrayList<HashMap<String, String>> dete = new ArrayList<>();
    Attendance_search_adapter adapter;
    EditText searchedit;
    TextView searchItem;
    ImageView rightimage;
    String backbutton = "open";
    Toolbar toolbar;
    Common_data common_data;
    TextView activityName;
    public LinearLayout nodata;
    /**
     * Request code handed to requestPermissions in hasPermissionWriteExternalStorage, used to
     * match the asynchronous permission result.
     */
    private int STORAGE_PERMISSION_CODE = 23;
    Shared_Common_Pref shared_common_pref;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Value of the "posi" intent extra, forwarded to every Attendance_search_adapter as its layout
     * field.
     */
    int positionlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getIntExtra returns 0 when the launching intent carries no "posi" extra.
        positionlayout = getIntent().getIntExtra("posi", 0);
        setContentView(R.layout.atten_search_layout);
        /*binding buttons with its id*/

        rightimage = findViewById(R.id.rightimage);

        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        searchedit = findViewById(R.id.edt_tool);
        nodata = findViewById(R.id.nodata);
        Snackbarview = findViewById(android.R.id.content);
        common_data = new Common_data(this);
        shared_common_pref = new Shared_Common_Pref(this);
        System.out.println("posituibsadaou" + positionlayout);
        searchItem = findViewById(R.id.searchItem);
        activityName = findViewById(R.id.activityName);
        // searchItem starts visible and stays so until the first search, where apicall hides it.
        searchItem.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.accounts_recyler);
        toolbar = findViewById(R.id.toolBar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Pharmacy</font>"));


        // A pull-to-refresh only stops the spinner; it does not re-run the search.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener()
                {
                    @Override
                    public void onRefresh()
                    {

                        if (mSwipeRefreshLayout != null)
                        {
                            mSwipeRefreshLayout.setRefreshing(false);
                            System.out.println("tesnline");
                        }
                    }
                }
        );
        rightimage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });


        // This watcher starts a search on every edit, not only when editing finishes.
        searchedit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                System.out.println("counstasdas" + s.length());
                // Every change that leaves text in the box sends a request with the full current
                // text. Only a response for the text still in the box replaces the whole list.
                if (s.length() > 0)
                {
                    apicall(searchedit.getText().toString());
                }
                else
                {
                    // The adapter is still null until the first successful response creates one,
                    // hence the null check.
                    nodata.setVisibility(View.VISIBLE);
                    dete.clear();
                    if (adapter != null)
                    {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    /**
     * Registers a further watcher on the same field, and every watcher registered on an EditText
     * fires on each change. If this runs after onCreate, each edit starts a request from each
     * watcher. This variant also shows the refresh spinner, which apicall's response turns off
     * only when the body is non-null.
     */
    public void searchingmoney()
    {
        searchedit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                System.out.println("counstasdas" + s.length());
                if (s.length() > 0)
                {
                    apicall(searchedit.getText().toString());
                    mSwipeRefreshLayout.setRefreshing(true);
                }
                else
                {
                    nodata.setVisibility(View.VISIBLE);
                    dete.clear();
                    if (adapter != null)
                    {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    /**
     * Below API 23 the permission is granted at install, so the method returns true. On 23 and
     * above, a missing grant starts the system request and returns false at once, because the
     * user's answer arrives later through the permission-result callback with
     * STORAGE_PERMISSION_CODE.
     */
    public boolean hasPermissionWriteExternalStorage()
    {
        if (Build.VERSION.SDK_INT >= 23)
        {
            // Android M Permission check
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                return false;
            }
            return true;
        }
        else
        {
            return true;
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

    }

    @Override
    protected void onRestart()
    {

        super.onRestart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId())
        {
            case android.R.id.home:
                // Resets the search UI, then finishes and restarts this activity with its own
                // launch intent, which rebuilds the screen from onCreate.
                if (backbutton.equals("hide"))
                {
                    Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(null);
                    searchedit.setText("");
                    searchedit.setVisibility(View.GONE);
                    rightimage.setVisibility(View.VISIBLE);
                    activityName.setVisibility(View.VISIBLE);
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                    backbutton = "open";
                    try
                    {
                        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus() can be null when no view has focus; requireNonNull
                        // then throws, and the catch below absorbs it so the restart still
                        // completes.
                        inputManager.hideSoftInputFromWindow(Objects.requireNonNull(this.getCurrentFocus()).getWindowToken(), 0);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
                else
                {
                    finish();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Back always finishes directly and skips the search reset done by the home button.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }

    /*while search view adapter call the Api*/
    private synchronized void apicall(final String gettxexttoString)
    {
        System.out.println("gettxexttoString" + gettxexttoString);
        nodata.setVisibility(View.GONE);
        searchItem.setVisibility(View.GONE);
        common_data.service.fetchemployeesbyname(getResources().getString(R.string.KEY), gettxexttoString).enqueue(new Callback<SearchAttenModel>()
        {
            @Override
            public void onResponse(Call<SearchAttenModel> call, Response<SearchAttenModel> response)
            {
                // A response for text no longer in the box is ignored.
                if (!gettxexttoString.equals(searchedit.getText().toString()))
                {
                    return;
                }
                dete.clear();
                Gson gson = new Gson();
                // Gson serializes a null body as the text "null", so this check separates an empty
                // body, such as on a non-2xx response, from a real result.
                String json = gson.toJson(response.body());
                if (!json.equals("null"))
                {
                    // Each entry becomes one row keyed "Name" and "Punchid", the keys
                    // onBindViewHolder reads back. For example, three employees in the response
                    // give three maps in dete.
                    for (int i = 0; i < response.body().getResponse().size(); i++)
                    {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Name", response.body().getResponse().get(i).getEmployee_name());
                        map.put("Punchid", response.body().getResponse().get(i).getPunching_code());
                        dete.add(map);
                    }
                    // Zero matches show the no-data view; the recycler's own visibility is left as
                    // it was.
                    if (dete.size() > 0)
                    {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        nodata.setVisibility(View.VISIBLE);
                    }
                    // The spinner is cleared only on this non-null-body path; the toast path and
                    // onFailure leave it as it is.
                    if (mSwipeRefreshLayout != null)
                    {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    recyclerView.setLayoutManager(new LinearLayoutManager(Attendance_Searching.this));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(Attendance_Searching.this));
                    recyclerView.setHasFixedSize(true);
                    System.out.println("lentgdhquery" + dete.size());
                    // A new adapter is attached for each accepted response, but all of them wrap
                    // the same dete list.
                    adapter = new Attendance_search_adapter(Attendance_Searching.this, dete, positionlayout);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    // response.message() carries the HTTP status text, so a non-2xx reply shows
                    // that text after the "server data" prefix.
                    Toast.makeText(Attendance_Searching.this, "server data" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            // On a network or parsing failure, the current rows and the no-data view stay
            // unchanged. A null message is shown as the text "null" because of the string
            // concatenation.
            @Override
            public void onFailure(Call<SearchAttenModel> call, Throwable t)
            {
                Toast.makeText(Attendance_Searching.this, t.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        });

    }




    /*Attendance Details Search Adapter*/
    public class Attendance_search_adapter extends RecyclerView.Adapter<Attendance_search_adapter.ViewHolder>
    {
        /**
         * The same list object as the activity's dete, so clearing or refilling dete changes what
         * this adapter reports.
         */
        private ArrayList<HashMap<String, String>> acntdta;
        private Context context;
        /**
         * Receives positionlayout from the activity.
         */
        protected int layout;

        public Attendance_search_adapter(Context context, ArrayList<HashMap<String, String>> objects, int layout)
        {
            this.acntdta = objects;
            this.context = context;
            this.layout = layout;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v1 = inflater.inflate(R.layout.listsingleatten, parent, false);
            return new ViewHolder(v1);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
        {

            // Reassigns the enclosing activity's common_data field with a new instance on every
            // bind.
            common_data = new Common_data(context);

            holder.Name.setText(acntdta.get(position).get("Name"));
            holder.Code.setText(acntdta.get(position).get("Punchid"));
            // The click handler reads the row at the bound position and passes its punching code
            // to EmployeeAttendance under the "Punch_Code" extra.
            holder.View.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent singlepatientlist = new Intent(Attendance_Searching.this, EmployeeAttendance.class);
                    singlepatientlist.putExtra("Punch_Code", acntdta.get(position).get("Punchid"));
                    startActivity(singlepatientlist);
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // Reflects the live size of the shared dete list.
            return acntdta.size();
        }
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView Name, Code, View;

            public ViewHolder(View itemView) {
                super(itemView);
                // The three ids must exist in listsingleatten, the layout inflated in
                // onCreateViewHolder.
                Name = itemView.findViewById(R.id.emp_name);
                Code = itemView.findViewById(R.id.emp_code);
                View = itemView.findViewById(R.id.view_atten);

            }
        }




    }



}
