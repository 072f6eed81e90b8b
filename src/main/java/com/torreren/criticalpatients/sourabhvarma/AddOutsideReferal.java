/*
 * Builds a referral entry form with text fields for patient details, a date field filled from a
 * picker, and spinners for PRO, gender, referrer type and the person of that type. On creation it
 * requests the PRO list. Choosing a type shows one of three person spinners and requests that
 * spinner's list. Each request uses the same service call, and a matching loader rebuilds the
 * spinner adapter with a prompt entry first. Spinner listeners copy the current choice into
 * pro_id, gender, type_id and type_name, and the Save button runs isValidate over those fields and
 * the text inputs.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.model.CashReportModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddOutsideReferal extends AppCompatActivity {
    private int STORAGE_PERMISSION_CODE = 23;
    View Snackbarview;
    Common_data common_data;
    TextView activityName;
    public LinearLayout nodata;
    int positionlayout;
    Shared_Common_Pref shared_common_pref;
    private static final String SHOWCASE_ID = "1";
    ArrayList<HashMap<String, String>> dete = new ArrayList<>();
    String backbutton = "open";
    Toolbar toolbar;
    Rate_quote_adapter adapter;
    TextView searchItem;
    RecyclerView recyclerView;
    EditText Patient_name,Age,Date,Remark,City;
    Button Save;
    Spinner PRO_name,Gender,Type,Driver,Doctor,Technician;
    /**
     * Display strings for the PRO spinner: index 0 is the "Select PRO" prompt, so spinner position
     * i matches proList index i-1.
     */
    List<String> pro_list = new ArrayList<>();
     public List<CashReportModel.Response> proList = new ArrayList<>();
     /**
      * pro_id, type_id and type_name hold spinner positions as strings, not values from the
      * response; gender holds the selected label text. An empty string means the prompt is
      * selected.
      */
     String pro_id, gender,type_id,type_name;
    /**
     * Set to today's date each time the date field is clicked, to give the picker its starting
     * day.
     */
    int mYear, mMonth, mDay;

    List<String> driver_list = new ArrayList<>();
    public List<CashReportModel.Response> driverList = new ArrayList<>();

    List<String> doctor_list = new ArrayList<>();
    public List<CashReportModel.Response> doctorList = new ArrayList<>();

    List<String> tech_list = new ArrayList<>();
    public List<CashReportModel.Response> techList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read with a default of 0 when the extra is absent; in this class it is only printed.
        positionlayout = getIntent().getIntExtra("posi", 0);
        setContentView(R.layout.add_referal);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Add Referal Firm</font>"));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Snackbarview = findViewById(android.R.id.content);
        common_data=new Common_data(this);
        shared_common_pref=new Shared_Common_Pref(this);
        System.out.println("posituibsadaou"+positionlayout);
        // Safe to call before PRO_name is looked up below, because enqueue is asynchronous and
        // Retrofit delivers the Android callback on the main thread after onCreate has returned.
        callApiPro();

        Patient_name=findViewById(R.id.patient_name);
        Age=findViewById(R.id.age);
        Date=findViewById(R.id.date);
        Remark=findViewById(R.id.remark);
        City=findViewById(R.id.city);
        Save=findViewById(R.id.save);


        PRO_name = findViewById(R.id.pro_name);
        Gender = findViewById(R.id.gender);


        // Position 0 is a prompt; the Gender listener treats it as no choice and leaves gender
        // empty.
        List<String> gender_list = new ArrayList<>();
        gender_list.add("Select Gender");
        gender_list.add("Male");gender_list.add("Female");

        ArrayAdapter<String> gender_adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, gender_list);
        gender_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Gender.setAdapter(gender_adapter);

        Type = findViewById(R.id.type);

        List<String> type_list = new ArrayList<>();
        // This list has no prompt entry, so the spinner starts on "Driver" and its first selection
        // event already shows the Driver spinner and loads the driver list.
        type_list.add("Driver");type_list.add("Doctor");type_list.add("Technician");
        ArrayAdapter<String> type_adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, type_list);
        type_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Type.setAdapter(type_adapter);

        // Only one of these three spinners is visible at a time; the Type listener switches
        // between them.
        Driver = findViewById(R.id.driver);Doctor = findViewById(R.id.doctor);Technician = findViewById(R.id.technician);

        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isValidate shows a toast for the first empty field; the click handler makes no
                // further use of its Boolean result.
                isValidate();
            }
        });
        PRO_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reset first so that going back to the prompt clears an earlier choice. For
                // example, picking the second PRO from the response (position 2) stores "2", which
                // is proList index 1.
                pro_id = "";
                if(i>0){
                    pro_id=String.valueOf(i);
                    Toast.makeText(AddOutsideReferal.this, "" + pro_id, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the label itself ("Male" or "Female"), unlike the other listeners, which
                // store the position.
                gender="";
                if(i>0) {
                    gender= Gender.getSelectedItem().toString();
                    Toast.makeText(AddOutsideReferal.this, "" + gender, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // type_id becomes "0" for Driver, "1" for Doctor and "2" for Technician. Each
                // change of type sends a new request for that spinner's list.
                type_id="";
                if (i==0)
                {
                    Driver.setVisibility(View.VISIBLE); Doctor.setVisibility(View.GONE);Technician.setVisibility(View.GONE);
                    callApiDriverName();
                    type_id=String.valueOf(i);
                    Toast.makeText(AddOutsideReferal.this, "" + type_id, Toast.LENGTH_SHORT).show();

                }
                else if (i==1)
                {
                    Driver.setVisibility(View.GONE); Doctor.setVisibility(View.VISIBLE);Technician.setVisibility(View.GONE);
                    callApiDoctorName();
                    type_id=String.valueOf(i);
                    Toast.makeText(AddOutsideReferal.this, "" + type_id, Toast.LENGTH_SHORT).show();

                }
                else
                {
                    // Position 2, Technician, is the only case left, because the type list has
                    // exactly three entries.
                    callApiTechName();
                    type_id=String.valueOf(i);
                    Toast.makeText(AddOutsideReferal.this, "" + type_id, Toast.LENGTH_SHORT).show();
                    Driver.setVisibility(View.GONE);
                    Doctor.setVisibility(View.GONE);
                    Technician.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        Driver.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the Driver spinner has a listener here, so type_name reflects the driver
                // choice and is not changed by the Doctor or Technician spinners.
                type_name="";
                if(i>0){
                    type_name=String.valueOf(i);
                    Toast.makeText(AddOutsideReferal.this, "" + type_name, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The picker always opens on today's date, not on a date chosen earlier.
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(AddOutsideReferal.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                                    Calendar calendar = Calendar.getInstance();
                                    // monthOfYear is zero-based like Calendar.MONTH, so it is
                                    // passed through unchanged; month index 2 prints as "03" in
                                    // the dd-MM-yyyy text.
                                    calendar.set(year, monthOfYear, dayOfMonth);
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                    String dateString = sdf.format(calendar.getTime());
                                    Date.setText(dateString);
                                }
                            }, mYear, mMonth, mDay);
                    // Hides the calendar view so the dialog shows only the day, month and year
                    // fields.
                    datePickerDialog.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog.show();


            }
        });
    }

    private void callApiPro() {

        // The PRO, driver, doctor and technician lists all come from this same call and argument;
        // only the loader that handles the response differs.
        common_data.service.get_cashreport_srv("1234").enqueue(new Callback<CashReportModel>() {
            @Override
            public void onResponse(@NonNull Call<CashReportModel> call, @NonNull Response<CashReportModel> response) {
                // A non-2xx response is dropped without a message; only a transport failure
                // reaches onFailure and its toast.
                if (response.isSuccessful()) {
                    CashReportModel cashReportModel = response.body();
                    loaddata(cashReportModel);
                }
            }
            @Override
            public void onFailure(@NonNull Call<CashReportModel> call, @NonNull Throwable t) {
                Toast.makeText(AddOutsideReferal.this, "Unable to load PRO list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loaddata(CashReportModel cashReportModel) {

        // Clearing first keeps the prompt at index 0 and stops entries from piling up if the list
        // is loaded again. An empty response leaves only the prompt.
        pro_list.clear();
        pro_list.add("Select PRO");
        // Replaces the field with the response's own list, which the item strings below are read
        // from.
        proList = cashReportModel.getResponse();
        for (int i=0; i<proList.size();i++){
            pro_list.add(proList.get(i).getItem());
        }

        // A new adapter is built on each load rather than updating the old one.
        ArrayAdapter<String> pro_adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, pro_list);
        pro_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        PRO_name.setAdapter(pro_adapter);
    }



    //Driver
    private void callApiDriverName() {

        common_data.service.get_cashreport_srv("1234").enqueue(new Callback<CashReportModel>() {
            @Override
            public void onResponse(@NonNull Call<CashReportModel> call, @NonNull Response<CashReportModel> response) {
                if (response.isSuccessful()) {
                    CashReportModel cashReportModel = response.body();
                    loaddatadriver(cashReportModel);
                }
            }
            @Override
            public void onFailure(@NonNull Call<CashReportModel> call, @NonNull Throwable t) {
                Toast.makeText(AddOutsideReferal.this, "Unable to load driver list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loaddatadriver(CashReportModel cashReportModel) {

        // Needed because this loader runs every time Driver is selected as the type; without the
        // clear, each reload would append a second copy of the names.
        driver_list.clear();
        driver_list.add("Select Driver");
        driverList = cashReportModel.getResponse();
        for (int i=0; i<driverList.size();i++){
            driver_list.add(driverList.get(i).getItem());
        }

        ArrayAdapter<String> driver_adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, driver_list);
        driver_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Driver.setAdapter(driver_adapter);
    }

//Doctor
    private void callApiDoctorName() {

        common_data.service.get_cashreport_srv("1234").enqueue(new Callback<CashReportModel>() {
            @Override
            public void onResponse(@NonNull Call<CashReportModel> call, @NonNull Response<CashReportModel> response) {
                if (response.isSuccessful()) {
                    CashReportModel cashReportModel = response.body();
                    loaddatadoctor(cashReportModel);
                }
            }
            @Override
            public void onFailure(@NonNull Call<CashReportModel> call, @NonNull Throwable t) {
                Toast.makeText(AddOutsideReferal.this, "Unable to load doctor list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loaddatadoctor(CashReportModel cashReportModel) {


        doctor_list.clear();
        doctor_list.add("Select Doctor");
        // Same prompt-first layout as the PRO list: Doctor spinner position i matches doctorList
        // index i-1.
        doctorList = cashReportModel.getResponse();
        for (int i=0; i<doctorList.size();i++){
            doctor_list.add(doctorList.get(i).getItem());
        }

        ArrayAdapter<String> doctor_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, doctor_list);
        doctor_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Doctor.setAdapter(doctor_adapter);
    }

    //Technician
    private void callApiTechName() {

        common_data.service.get_cashreport_srv("1234").enqueue(new Callback<CashReportModel>() {
            @Override
            public void onResponse(@NonNull Call<CashReportModel> call, @NonNull Response<CashReportModel> response) {
                if (response.isSuccessful()) {
                    CashReportModel cashReportModel = response.body();
                    loaddatatech(cashReportModel);
                }
            }
            @Override
            public void onFailure(@NonNull Call<CashReportModel> call, @NonNull Throwable t) {
                Toast.makeText(AddOutsideReferal.this, "Unable to load technician list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loaddatatech(CashReportModel cashReportModel) {


        tech_list.clear();
        tech_list.add("Select Technician");
        // Reloaded each time Technician is selected, so the list is cleared and the prompt is
        // added again first.
        techList = cashReportModel.getResponse();
        for (int i=0; i<techList.size();i++){
            tech_list.add(techList.get(i).getItem());
        }

        ArrayAdapter<String> tech_adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, tech_list);
        tech_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Technician.setAdapter(tech_adapter);

    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees only one message
     * at a time. Text fields must equal "" exactly to fail, so input made only of spaces passes.
     */
    public Boolean isValidate() {
        // pro_id stays null until the PRO list has loaded
        if (pro_id == null || pro_id.equals("")) {
            Toast.makeText(this, "Please Select PRO", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (gender.equals("")) {
            Toast.makeText(this, "Please Select Gender", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Patient_name.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Patient Name", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (Age.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Age", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (Date.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Date", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Remark.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Remark", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (City.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter City", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only PRO, gender and the five text fields are checked; the type and person spinners are
        // not part of this check.
        return true;
    }


    @Override
    public void onBackPressed() {
        // Closes the activity directly; the toolbar back icon also ends up here through
        // onBackPressed.
        finish();
    }
}
