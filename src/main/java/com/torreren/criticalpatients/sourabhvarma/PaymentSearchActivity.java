/*
 * Activity whose search form takes a UHID and a patient name and opens Search_SecondPayment with
 * them as the "UHID" and "Patient" extras. The toolbar's back icon calls onBackPressed. The firm
 * and vendor lists, the id fields and the date fields start empty or at zero, and onCreate does
 * not fill them.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentSearchActivity extends AppCompatActivity {

    EditText UHID, Patient;

    Button Search_btn;
    Context context;
    public List<FirmModel.Response> firmlist=new ArrayList<>();
    public List<VenderModel.Response> vendorlist=new ArrayList<>();
    String firm_id="";
    String vendor_name="";
    String vendor_id="";
    Common_data common_data;
    int mYear;
    int mMonth;
    int mDay;
    Toolbar toolbar;

    List<String> firm_list=new ArrayList<>();
    List<String> vendor_list=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_search);

        // The toolbar is styled on the view itself and not set as the support action bar, so the
        // title and its colour are applied directly here.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Search");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        common_data=new Common_data(this);  

        UHID = findViewById(R.id.uhid);
        Patient = findViewById(R.id.patient_name);
        Search_btn = findViewById(R.id.search_btn);
        Search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are sent as typed, possibly empty; the target activity decides what
                // blank input means.
                Intent intent = new Intent(PaymentSearchActivity.this, Search_SecondPayment.class);
                intent.putExtra("UHID", UHID.getText().toString());
                intent.putExtra("Patient",Patient.getText().toString());
                startActivity(intent);
            }
        });
    }
}
