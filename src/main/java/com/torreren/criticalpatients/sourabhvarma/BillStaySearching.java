/*
 * Activity with a form that collects a name and an amount and opens BillStay with them as the
 * "Name" and "Amnt" extras. Both the toolbar's back icon and the back button finish this activity.
 * The "posi" extra is read into positionlayout and printed.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BillStaySearching extends AppCompatActivity {

    private static final String SHOWCASE_ID = "1";
    Toolbar toolbar;
    View Snackbarview;
    Shared_Common_Pref shared_common_pref;
    Common_data common_data;
    TextView searchItem;
    TextView activityName;
    int positionlayout;
    RecyclerView recyclerView;
    Rate_quote_adapter adapter;
    ArrayList<HashMap<String, String>> dete = new ArrayList<>();
    String backbutton = "open";
    private int STORAGE_PERMISSION_CODE = 23;
    public LinearLayout nodata;
    int mYear;
    int mMonth;
    int mDay;
    Button Search;
    EditText Name, Amount, Date, Bill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the starting intent carries no "posi" extra.
        positionlayout = getIntent().getIntExtra("posi", 0);
        setContentView(R.layout.billstay_searching);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // Html.fromHtml renders the title in white through a font tag; getSupportActionBar is
        // non-null here because setSupportActionBar has just been called.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Bill Stay" + "</font>"));

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        // android.R.id.content is the root of this activity's content area.
        Snackbarview = findViewById(android.R.id.content);
        common_data = new Common_data(BillStaySearching.this);
        shared_common_pref = new Shared_Common_Pref(BillStaySearching.this);

        System.out.println("posituibsadaou" + positionlayout);

        Name = findViewById(R.id.name);
        Amount = findViewById(R.id.amount);
        Search = findViewById(R.id.search);
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are passed as typed, including empty strings; nothing is checked here, so
                // BillStay must handle blank fields.
                Intent intent = new Intent(BillStaySearching.this, BillStay.class);
                intent.putExtra("Name", Name.getText().toString());
                intent.putExtra("Amnt", Amount.getText().toString());
                startActivity(intent);

            }
        });


    }


    @Override
    public void onBackPressed() {
        // Closes this activity, returning to whatever started it.
        finish();

    }
}
