/*
 * Collects a name, amount and date from three text fields and opens Account with them as intent
 * extras. The date field opens a DatePickerDialog set to today and writes the chosen day back as
 * dd-MM-yyyy. The search button sends whatever text the fields hold, empty strings included;
 * fetching and listing of the results happen in Account. apicall issues the same request Account
 * makes, but with only a name and empty amount and date.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountSearching extends AppCompatActivity {
    private static final String SHOWCASE_ID = "1";
    Toolbar toolbar;
    EditText Name,Amount,Date;
    Button Search;
    TextView activityName;
    View Snackbarview;
    Common_data common_data;
    Shared_Common_Pref shared_common_pref;
    /**
     * List of record maps that apicall fills and hands to Rate_quote_adapter.
     */
    ArrayList<HashMap<String, String>> dete=new ArrayList<>();
    TextView searchItem;
    Rate_quote_adapter adapter;
    RecyclerView recyclerView;
    /**
     * Fields only seed the date dialog; they are overwritten on every click of the date field.
     */
    int mYear, mMonth, mDay;

    public LinearLayout nodata;
    String backbutton="open";
    private int STORAGE_PERMISSION_CODE = 23;
    int positionlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the launching intent with 0 as default; apart from logging it is only used by
        // apicall's adapter.
        positionlayout=getIntent().getIntExtra("posi",0);

        setContentView(R.layout.account_searching);


        toolbar=findViewById(R.id.toolBar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Account</font>"));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> AccountSearching.this.onBackPressed());

        Snackbarview = findViewById(android.R.id.content);
        common_data = new Common_data(this);
        shared_common_pref = new Shared_Common_Pref(this);
        System.out.println("posituibsadaou"+positionlayout);
        Name  = findViewById(R.id.name);
        Amount = findViewById(R.id.amount);
        Date = findViewById(R.id.date);



        Search = findViewById(R.id.search);


        // Each click starts a new Account screen while this one stays underneath, so going back
        // from Account returns here with the fields still filled.
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(AccountSearching.this, Account.class);
                // The keys Name, Amnt and Dte must match the getString keys read in
                // Account.onCreate, or Account receives null for that value.
                intent.putExtra("Name",Name.getText().toString());
                intent.putExtra("Amnt",Amount.getText().toString());
                intent.putExtra("Dte",Date.getText().toString());


                startActivity(intent);

            }
        });
        Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // Read fresh on each click, so the picker always opens on today rather than on the
                // previously chosen day.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(AccountSearching.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar newDate = Calendar.getInstance();
                                // monthOfYear is zero-based like Calendar.set, so it passes
                                // through unchanged; the third month arrives as 2 and the "MM"
                                // pattern prints it as "03", and day 7 prints as "07".
                                newDate.set(year, monthOfYear, dayOfMonth);
                                // Display Selected date in textbox
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                // Formatting uses the device's default locale and time zone.
                                Date.setText(sdf.format(newDate.getTime()));

                            }
                        }, mYear, mMonth, mDay);
                // Asks the picker not to show its calendar view alongside the date fields.
                dpd.getDatePicker().setCalendarViewShown(false);

                dpd.show();
            }
        });

    }

    /**
     * Same flow as Account.apicall: panels hidden first, request only when isOnline returns true,
     * list rebuilt in the callback.
     */
    private synchronized void apicall(String name) {
        System.out.println("gettxexttoString"+name);
        nodata.setVisibility(View.GONE);
        searchItem.setVisibility(View.GONE);
        if (common_data.isOnline(Snackbarview)) {
            // Sends only the name; amount and date go as empty strings.
            common_data.service.Chirmain_Panding_Datalist(getResources().getString(R.string.KEY), 1,name,"","")
                    .enqueue(new Callback<ChairmanAccounts>() {
                        @Override
                        public void onResponse(Call<ChairmanAccounts> call, Response<ChairmanAccounts> response) {

                            // Cleared so each response replaces the previous rows.
                            dete.clear();
                            // A null body serialises to "null", so the rows are rebuilt only when
                            // the server returned a parsed body.
                            if (!new Gson().toJson(response.body()).equals("null")) {


                                // One map per record, with the same keys Account uses so
                                // Rate_quote_adapter reads both lists alike.
                                for (int i = 0; i < response.body().getResponse().size(); i++) {
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("Date", response.body().getResponse().get(i).getDate());
                                    map.put("Paidto", response.body().getResponse().get(i).getVochPaidto());
                                    map.put("Group_d", response.body().getResponse().get(i).getGroupName()); // Account
                                    map.put("Nature", response.body().getResponse().get(i).getNature()); // Nature
                                    map.put("Amount", response.body().getResponse().get(i).getAmmount()); // Amount
                                    map.put("bill", response.body().getResponse().get(i).get_tot_bill()); // bill
                                    map.put("Voucher_id", response.body().getResponse().get(i).getVochId());
                                    map.put("firm_short_name", response.body().getResponse().get(i).getFirmShortName());
                                    map.put("Paymode",response.body().getResponse().get(i).getVochPaymode());
                                    map.put("voch_image_url", response.body().getResponse().get(i).get_voch_image_url());
                                    map.put("purpose_vouch",response.body().getResponse().get(i).getVoch_purpose());
                                    map.put("voch_imagename",response.body().getResponse().get(i).getVoch_imagename());
                                    dete.add(map);

                                }

                                // With no records the nodata panel is shown instead of the list.
                                if (dete.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    nodata.setVisibility(View.VISIBLE);
                                }

                                // A new layout manager and adapter are attached on every response.
                                recyclerView.setLayoutManager(new LinearLayoutManager(AccountSearching.this));
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setNestedScrollingEnabled(false);
                                System.out.println("lentgdhquery"+dete.size());
                                adapter = new Rate_quote_adapter(AccountSearching.this, dete,positionlayout);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                            } else {
                                // Shown when the reply had no body, with the HTTP status message
                                // appended.
                                Toast.makeText(AccountSearching.this, "server data" + response.message(), Toast.LENGTH_SHORT).show();

                            }


                        }


                        @Override
                        public void onFailure(Call<ChairmanAccounts> call, Throwable t) {
                            // A null throwable message appears as the text "null" because of the
                            // string concatenation.
                            Toast.makeText(AccountSearching.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the search screen and returns to the activity that started it.
        finish();

    }


}
