/*
 * Takes a punch code typed by the user and opens EmployeeAttendance with it; the only work happens
 * when the search button is pressed.
 */
package com.torreren.criticalpatients.surya.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torreren.criticalpatients.Hr.Activitys.EmployeeAttendance;
import com.torreren.criticalpatients.R;

public class SearchAttendance extends AppCompatActivity {
    Toolbar toolbar;
    Button Search;
    EditText Code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_attendance);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Attendance");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        // The toolbar is not installed as the action bar here, so its title, colour and back icon
        // are set directly on the toolbar.
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Code = findViewById(R.id.code);
        Search = findViewById(R.id.search);
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchAttendance.this, EmployeeAttendance.class);
                // The text is passed exactly as typed under the key "Punch_Code", including an
                // empty string when nothing was entered, so EmployeeAttendance must read that same
                // key.
                intent.putExtra("Punch_Code", Code.getText().toString());
                startActivity(intent);

            }
        });

    }
}
