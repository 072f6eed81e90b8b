/*
 * Displays the critical_patient_two layout as its content view, and onCreate does no other work.
 */
package com.torreren.criticalpatients.PatientActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.torreren.criticalpatients.PatientAdapters.RajivReferralAdap;
import com.torreren.criticalpatients.R;

public class RajeevSirActivityTwo extends AppCompatActivity {

    private RajivReferralAdap  rajivReferralAdap;
    private RecyclerView referral;
    String []select_rx_type={"Referral","pay","10%"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.critical_patient_two);
    }
}
