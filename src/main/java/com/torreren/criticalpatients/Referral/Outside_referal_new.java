/*
 * Collects an outside referral for a patient and posts it to the server through the Retrofit
 * service held by Common_data. onCreate binds the views and starts the firm and city requests that
 * fill two spinners. It also wires five text fields (PRO, driver, doctor, employee, technician) to
 * per-keystroke search requests, whose results fill matching RecyclerViews through OutsideAdapter.
 * Spinner listeners turn selections into firm_id, city_id and type, and the values sent as the
 * five people's ids sit in the static strings pro, driv, doc, tech and emp. The Save button
 * empties ids whose fields are blank, runs validate, then sends every value in one insert call.
 */
package com.torreren.criticalpatients.Referral;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Doctor.Pjo_Model.OutsideModel;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.sourabhvarma.CityModel;
import com.torreren.criticalpatients.sourabhvarma.FirmModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Outside_referal_new extends AppCompatActivity {
    Spinner Firm_spinner, City;
    Common_data common_data;
    /**
     * Static, so these references outlive the activity instance and are overwritten by each
     * onCreate; only the most recently created form's views are reachable through them.
     */
    static EditText Patient_name, Age, Pro, Doctor, Driver, Employee, Date, Remark, Technician, Doctor_amount, Driver_amount, Emp_amount, Tech_amount;
    /**
     * Shared by all five searches; each response replaces it with a new adapter, so it refers to
     * whichever list was filled last.
     */
    OutsideAdapter adapter;
    /**
     * Suggestion rows for each search field, one HashMap per row with keys "name" and "id"; a list
     * is cleared when its field empties or when a response for the current text arrives.
     */
    ArrayList<HashMap<String, String>> prolist = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> drivlist = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> doclist = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> emplist = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> techlist = new ArrayList<HashMap<String, String>>();
    /**
     * Each shows the suggestions of one search field and is hidden while its list is empty.
     */
    static RecyclerView Pro_recycler, Dri_recycler, Doc_recycler, Emp_recycler, Tech_recycler, Firm_recycler;
    Spinner Gender;
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Gender code taken from the spinner: "" for the placeholder, otherwise the selected position
     * as text.
     */
    String type;
    Button Save;
    int positionlayout;
    /**
     * Values sent as the PRO, driver, doctor, technician and staff ids. Being public and static
     * they can be written from outside this activity; within it they are only reset to empty, in
     * onCreate and on Save for fields left blank.
     */
    public static String pro = "",driv="",doc="",tech="",emp="";
    /**
     * Server rows in the same order as the spinner items after the placeholder, so spinner
     * position p maps to index p - 1.
     */
    public List<FirmModel.Response> firmlist = new ArrayList<>();
    public List<CityModel.Response> citylist = new ArrayList<>();
    /**
     * Display strings for the two spinners; once loaded, index 0 holds the "Select ..."
     * placeholder.
     */
    List<String> firm_list = new ArrayList<>(), city_list = new ArrayList<>();
    /**
     * Null until a spinner reports a selection, "" for the placeholder, otherwise the id of the
     * chosen row.
     */
    String firm_id, city_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the launching intent has no "posi" extra; it is only printed here.
        positionlayout = getIntent().getIntExtra("posi", 0);
        // Static values can survive from an earlier instance of this screen, so they are reset
        // before any field can be used.
        pro = ""; driv = ""; doc = ""; tech = ""; emp = "";

        setContentView(R.layout.activity_outside__referral);
        common_data = new Common_data(Outside_referal_new.this);
        System.out.println("posituibsadaou" + positionlayout);
        Patient_name = findViewById(R.id.ref_patient_name);
        Firm_spinner = findViewById(R.id.firm);
        City = findViewById(R.id.city);
        Age = findViewById(R.id.age);
        Pro = findViewById(R.id.ref_pro_edt);
        Driver = findViewById(R.id.ref_Driver_edt);
        Doctor = findViewById(R.id.ref_doc_edt);
        Employee = findViewById(R.id.Referralemp);
        Technician = findViewById(R.id.technitian);
        Date = findViewById(R.id.date);
        Remark = findViewById(R.id.delay_remark);
        Doctor_amount = findViewById(R.id.doctor_amount);
        Driver_amount = findViewById(R.id.driver_amount);
        Emp_amount = findViewById(R.id.staff_amount);
        Tech_amount = findViewById(R.id.technician_amount);
        Gender = findViewById(R.id.gender);

        // Both requests run asynchronously and independently; each spinner stays empty until its
        // response arrives, and either may finish first.
        FirmcallApi();
        citycallApi();
        Save = findViewById(R.id.add_referral_btn);
        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A field the user cleared may still carry an id from an earlier pick, so the id
                // is emptied to match the blank text before validation and sending.
                if(Driver.getText().toString().equals("")){driv="";}
                if(Doctor.getText().toString().equals("")){doc="";}
                if(Technician.getText().toString().equals("")){tech="";}
                if(Employee.getText().toString().equals("")){emp="";}

                System.out.println("DRIV = "+driv);
                System.out.println("DOC = "+doc);
                System.out.println("TECH = "+tech);
                System.out.println("STAFF = "+emp);
                System.out.println("PRO = "+pro);
                // Only PRO and at least one of the other four fields are checked; firm, city,
                // gender, date and the amounts are sent as they are, so firm_id or city_id can
                // still be "" or null here.
                if(validate()){
                    SaveApi(firm_id,pro
                            ,Patient_name.getText().toString(),city_id,Age.getText().toString()
                            ,type,Date.getText().toString(),Remark.getText().toString()
                            ,driv,Driver_amount.getText().toString(),doc
                            ,Doctor_amount.getText().toString(),tech,Tech_amount.getText().toString()
                            ,emp,Emp_amount.getText().toString());
                }

            }
        });
        Pro_recycler = findViewById(R.id.refrerral_pro_re);
        Doc_recycler = findViewById(R.id.refrerral_doc_re);
        Dri_recycler = findViewById(R.id.refrerral_driver_re);
        Emp_recycler = findViewById(R.id.refrerral_emp_re);
        Tech_recycler = findViewById(R.id.Technician_recy);
        List<String> categories = new ArrayList<>();
        // The placeholder at index 0 keeps the spinner position equal to the code sent: Male gives
        // "1", Female gives "2".
        categories.add("Select Gender");
        categories.add("Male");
        categories.add("Female");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Outside_referal_new.this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Gender.setAdapter(dataAdapter);
        Gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                type = "";
                if (position > 0) {
                    type = String.valueOf(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on today's date each time, not on the date already shown in the
                // field.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); //Current Year
                mMonth = c.get(Calendar.MONTH); //Current Month
                mDay = c.get(Calendar.DAY_OF_MONTH); //Current Day
                DatePickerDialog datePickerDialog = new DatePickerDialog(Outside_referal_new.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        // monthOfYear is zero-based like Calendar's month, so it passes straight
                        // through; month index 2 with day 5 formats as 05-03- followed by the
                        // year.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String date = simpleDateFormat.format(calendar.getTime());
                        Date.setText(date);
                    }
                }, mYear, mMonth, mDay);
                // Shows the spinner-style picker without the calendar view.
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
                datePickerDialog.show();
            }
        });
        Firm_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select Firm" placeholder and yields an empty id; position 3
                // reads firmlist.get(2).
                firm_id = "";
                if (position > 0) {
                    firm_id = firmlist.get(position - 1).getFirm_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        City.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same one-slot offset as the firm spinner: position 1 is the first entry of
                // citylist.
                city_id = "";
                if (position > 0) {
                    city_id = citylist.get(position - 1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Pro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("counstasdas" + s.length());
                // Any non-empty text, even one character, sends a search. Empty text clears the
                // suggestions and hides the list; a response for text no longer in the field is
                // ignored.
                if (s.length() > 0) {
                    apicall(Pro.getText().toString());
                } else {
                    prolist.clear();
                    Pro_recycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Works like the PRO watcher, searching with drivapicall and clearing drivlist and hiding
        // Dri_recycler when the field empties.
        Driver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("counstasdas" + s.length());
                if (s.length() > 0) {
                    drivapicall(Driver.getText().toString());
                } else {
                    drivlist.clear();
                    Dri_recycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Works like the PRO watcher, searching with docapicall and clearing doclist and
        // Doc_recycler when empty.
        Doctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("counstasdas" + s.length());
                if (s.length() > 0) {
                    docapicall(Doctor.getText().toString());
                } else {
                    doclist.clear();
                    Doc_recycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Works like the PRO watcher, searching with empapicall and clearing emplist and
        // Emp_recycler when empty.
        Employee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("counstasdas" + s.length());
                if (s.length() > 0) {
                    empapicall(Employee.getText().toString());
                } else {
                    emplist.clear();
                    Emp_recycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Works like the PRO watcher, searching with techapicall and clearing techlist and
        // Tech_recycler when empty.
        Technician.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("counstasdas" + s.length());
                if (s.length() > 0) {
                    techapicall(Technician.getText().toString());
                } else {
                    techlist.clear();
                    Tech_recycler.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns false with one toast at the first rule that fails: a blank PRO is reported first,
     * then all four of driver, doctor, technician and staff blank. With PRO filled and only Doctor
     * filled it returns true; only the text in the fields is checked, not the stored ids.
     */
    private boolean validate() {
        boolean va;
        if (Pro.getText().toString().equals("")) {
            Toast.makeText(this, "Please Select PRO", Toast.LENGTH_SHORT).show();
            va = false;
        } else if (Driver.getText().toString().equals("")&& Doctor.getText().toString().equals("")&& Technician.getText().toString().equals("")&& Employee.getText().toString().equals("")) {
            va = false;
            Toast.makeText(this, "Please Select Atleast One( Driver/Doctor/Technician/Staff )", Toast.LENGTH_SHORT).show();
        }  else {
            va = true;
        }
        return va;
    }

    /**
     * Arguments go to insert_mhpateints_referral in this same order, after two fixed leading
     * values.
     */
    private void SaveApi(String firm_id,String pro,String patient_name,
                         String city_id,String age,String type,String date,String remark,
                         String driv,String driv_amount,String doc,String doc_amount,String tech,String tech_amount
            ,String emp,String emp_amount) {
       System.out.println("devuser....");
        // The call is enqueued, so SaveApi returns at once and the outcome is reported later on a
        // toast.
        common_data.service.insert_mhpateints_referral("1234", "1", firm_id,  pro,patient_name,city_id,age,type,date,remark,driv,driv_amount,doc
                ,doc_amount,tech,tech_amount
                ,emp,emp_amount).enqueue(new Callback<OutsideModel>() {
            @Override
            public void onResponse(@NonNull Call<OutsideModel> call, @NonNull Response<OutsideModel> response) {
                System.out.println("devuser..../////////");
                OutsideModel itemdata = response.body();
                // A body with status "1" shows the server's message. Any other status or a null
                // body shows a message too, and the form keeps its contents.
                if (itemdata != null && itemdata.getStatus().equals("1")) {
                    System.out.println("devuser12345");
                   Toast.makeText(Outside_referal_new.this, ""+itemdata.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // With a null body, response.message() supplies the HTTP reason text instead
                    // of a server message.
                    Toast.makeText(Outside_referal_new.this, "" + (itemdata != null ? itemdata.getMessage() : response.message()), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(@NonNull Call<OutsideModel> call, @NonNull Throwable t) {
                // Called on a network error or a response that could not be processed; the form is
                // left unchanged so Save can be pressed again.
                Toast.makeText(Outside_referal_new.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void FirmcallApi() {
        common_data.service.Firm_Name("1234").enqueue(new Callback<FirmModel>() {
            @Override
            public void onResponse(@NonNull Call<FirmModel> call, @NonNull Response<FirmModel> response) {
                // A non-2xx response or a status other than "1" leaves the spinner without items
                // and shows no message.
                if (response.isSuccessful()) {
                    FirmModel list = response.body();
                    if (list.getStatus().equals("1")) {
                        loaddataTosearch(list);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FirmModel> call, @NonNull Throwable t) {
                Toast.makeText(Outside_referal_new.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds the spinner from scratch: the placeholder goes first, then one name per server row
     * in server order, keeping firm_list and firmlist aligned with a one-slot offset. Selecting 0
     * afterwards shows the placeholder, so no firm is chosen until the user picks one.
     */
    private void loaddataTosearch(FirmModel list) {
        firm_list.clear();
        firm_list.add("Select Firm");
        // firmlist is replaced, not appended to, so the listener's position - 1 lookup reads the
        // newest rows.
        firmlist = list.getResponse();
        for (int i = 0; i < firmlist.size(); i++) {
            firm_list.add(firmlist.get(i).getName());
        }
        ArrayAdapter String = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, firm_list);
        String.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Firm_spinner.setAdapter(String);
        Firm_spinner.setSelection(0);
    }

    private void citycallApi() {
        System.out.println("hellllloooo.....");
        common_data.service.get_city("1234").enqueue(new Callback<CityModel>() {
            @Override
            public void onResponse(@NonNull Call<CityModel> call, @NonNull Response<CityModel> response) {
                System.out.println("hellllloooo.....////////");
                if (response.isSuccessful()) {
                    CityModel list = response.body();
                    if (list.getStatus().equals("1")) {
                        loadcity(list);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CityModel> call, @NonNull Throwable t) {
                Toast.makeText(Outside_referal_new.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same layout as loaddataTosearch, labelling each item with the district and keeping citylist
     * for the ids.
     */
    private void loadcity(CityModel list) {
        city_list.clear();
        city_list.add("Select City");
        citylist = list.getResponse();
        for (int i = 0; i < citylist.size(); i++) {
            city_list.add(citylist.get(i).getDistrict());
        }
        ArrayAdapter String = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, city_list);
        String.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        City.setAdapter(String);
        City.setSelection(0);
    }

    /**
     * The lock is held only while the request is enqueued; onResponse runs later, outside it. Each
     * keystroke starts a new request, and only a response whose query still matches the PRO field
     * clears prolist and fills it again.
     */
    private synchronized void apicall(final String string) {


        System.out.println("gettxexttoString" + string);

        // The key comes from string resources and the second argument "1" selects this search;
        // results are shown with OutsideAdapter mode 1.
        common_data.service.get_outside_referral_new(getResources().getString(R.string.KEY), "1",string).enqueue(new Callback<ReferralPojoNew>() {
            @Override
            public void onResponse(Call<ReferralPojoNew> call, Response<ReferralPojoNew> response) {
                // Example: typing "ab" sends "a" then "ab"; if the reply for "a" arrives after
                // "ab" is in the field, it is dropped here, so the list never shows matches for
                // older text.
                if (!string.equals(Pro.getText().toString())) {
                    return;
                }
                prolist.clear();
                // a missing body serializes to "null"
                if (!(new Gson().toJson(response.body()).equals("null"))) {
                    // Each server row becomes a map holding its display name and its id.
                    for (int i = 0; i < response.body().getResponse().size(); i++) {
                        HashMap<String, String> item = new HashMap();
                        item.put("name", response.body().getResponse().get(i).getName());
                        item.put("id", response.body().getResponse().get(i).getId());

                        prolist.add(item);
                    }

                    // An empty result hides the list instead of showing an empty box.
                    if(prolist.size()>0) {
                        Pro_recycler.setVisibility(View.VISIBLE);
                    }else{
                        Pro_recycler.setVisibility(View.GONE);
                    }
                    // A fresh layout manager and adapter are set on every response rather than
                    // updating the old adapter's data.
                    Pro_recycler.setLayoutManager(new LinearLayoutManager(Outside_referal_new.this));
                    Pro_recycler.setHasFixedSize(true);
                    System.out.println("lentgdhquery" + prolist.size());
                    adapter = new OutsideAdapter(Outside_referal_new.this, prolist,1);
                    Pro_recycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    // Reached only when the body is null, such as on a non-2xx response;
                    // response.message() then gives the HTTP reason text.
                    Toast.makeText(Outside_referal_new.this, "server data" + response.message(), Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<ReferralPojoNew> call, Throwable t) {
                // Each failed keystroke request shows its own toast, so a lost connection can
                // produce several in a row.
                Toast.makeText(Outside_referal_new.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same flow as apicall for the driver field: search code "2", responses checked against the
     * current Driver text, results into drivlist and Dri_recycler with adapter mode 2.
     */
    private synchronized void drivapicall(final String string) {


        System.out.println("gettxexttoString" + string);

        common_data.service.get_outside_referral_new(getResources().getString(R.string.KEY), "2",string).enqueue(new Callback<ReferralPojoNew>() {
            @Override
            public void onResponse(Call<ReferralPojoNew> call, Response<ReferralPojoNew> response) {
                if (!string.equals(Driver.getText().toString())) {
                    return;
                }
                drivlist.clear();
                if (!(new Gson().toJson(response.body()).equals("null"))) {
                    for (int i = 0; i < response.body().getResponse().size(); i++) {
                        HashMap<String, String> item = new HashMap();
                        item.put("name", response.body().getResponse().get(i).getName());
                        item.put("id", response.body().getResponse().get(i).getId());

                        drivlist.add(item);
                    }

                    if(drivlist.size()>0) {
                        Dri_recycler.setVisibility(View.VISIBLE);
                    }else{
                        Dri_recycler.setVisibility(View.GONE);
                    }

                    Dri_recycler.setLayoutManager(new LinearLayoutManager(Outside_referal_new.this));
                    Dri_recycler.setHasFixedSize(true);
                    System.out.println("lentgdhquery" + drivlist.size());
                    adapter = new OutsideAdapter(Outside_referal_new.this, drivlist,2);
                    Dri_recycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(Outside_referal_new.this, "server data" + response.message(), Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<ReferralPojoNew> call, Throwable t) {
                Toast.makeText(Outside_referal_new.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same flow as apicall for the doctor field, with search code "5" and adapter mode 3; unlike
     * the PRO and driver searches, the two numbers differ here.
     */
    private synchronized void docapicall(final String string) {


        System.out.println("gettxexttoString" + string);

        common_data.service.get_outside_referral_new(getResources().getString(R.string.KEY), "5",string).enqueue(new Callback<ReferralPojoNew>() {
            @Override
            public void onResponse(Call<ReferralPojoNew> call, Response<ReferralPojoNew> response) {
                // A reply for text no longer in the Doctor field is ignored, leaving the current
                // suggestions in place.
                if (!string.equals(Doctor.getText().toString())) {
                    return;
                }
                doclist.clear();
                if (!(new Gson().toJson(response.body()).equals("null"))) {
                    for (int i = 0; i < response.body().getResponse().size(); i++) {
                        HashMap<String, String> item = new HashMap();
                        item.put("name", response.body().getResponse().get(i).getName());
                        item.put("id", response.body().getResponse().get(i).getId());

                        doclist.add(item);
                    }
                    if(doclist.size()>0) {
                        Doc_recycler.setVisibility(View.VISIBLE);
                    }else{
                        Doc_recycler.setVisibility(View.GONE);
                    }
                    Doc_recycler.setLayoutManager(new LinearLayoutManager(Outside_referal_new.this));
                    Doc_recycler.setHasFixedSize(true);
                    System.out.println("lentgdhquery" + doclist.size());
                    adapter = new OutsideAdapter(Outside_referal_new.this, doclist,3);
                    Doc_recycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(Outside_referal_new.this, "server data" + response.message(), Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<ReferralPojoNew> call, Throwable t) {
                Toast.makeText(Outside_referal_new.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same flow as apicall for the employee field, with search code "4" and adapter mode 4,
     * filling emplist and Emp_recycler.
     */
    private synchronized void empapicall(final String string) {


        System.out.println("gettxexttoString" + string);

        common_data.service.get_outside_referral_new(getResources().getString(R.string.KEY), "4",string).enqueue(new Callback<ReferralPojoNew>() {
            @Override
            public void onResponse(Call<ReferralPojoNew> call, Response<ReferralPojoNew> response) {
                // A reply for text no longer in the Employee field is ignored, leaving the current
                // suggestions in place.
                if (!string.equals(Employee.getText().toString())) {
                    return;
                }
                emplist.clear();
                if (!(new Gson().toJson(response.body()).equals("null"))) {
                    for (int i = 0; i < response.body().getResponse().size(); i++) {
                        HashMap<String, String> item = new HashMap();
                        item.put("name", response.body().getResponse().get(i).getName());
                        item.put("id", response.body().getResponse().get(i).getId());

                        emplist.add(item);
                    }
                    if(emplist.size()>0) {
                        Emp_recycler.setVisibility(View.VISIBLE);
                    }else{
                        Emp_recycler.setVisibility(View.GONE);
                    }
                    Emp_recycler.setLayoutManager(new LinearLayoutManager(Outside_referal_new.this));
                    Emp_recycler.setHasFixedSize(true);
                    System.out.println("lentgdhquery" + emplist.size());
                    adapter = new OutsideAdapter(Outside_referal_new.this, emplist,4);
                    Emp_recycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(Outside_referal_new.this, "server data" + response.message(), Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<ReferralPojoNew> call, Throwable t) {
                Toast.makeText(Outside_referal_new.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same flow as apicall for the technician field, with search code "3" and adapter mode 5; as
     * with the doctor search, the two numbers differ.
     */
    private synchronized void techapicall(final String string) {


        System.out.println("gettxexttoString" + string);

        common_data.service.get_outside_referral_new(getResources().getString(R.string.KEY), "3",string).enqueue(new Callback<ReferralPojoNew>() {
            @Override
            public void onResponse(Call<ReferralPojoNew> call, Response<ReferralPojoNew> response) {
                // A reply for text no longer in the Technician field is ignored, leaving the
                // current suggestions in place.
                if (!string.equals(Technician.getText().toString())) {
                    return;
                }
                techlist.clear();
                if (!(new Gson().toJson(response.body()).equals("null"))) {
                    for (int i = 0; i < response.body().getResponse().size(); i++) {
                        HashMap<String, String> item = new HashMap();
                        item.put("name", response.body().getResponse().get(i).getName());
                        item.put("id", response.body().getResponse().get(i).getId());

                        techlist.add(item);
                    }
                    if(techlist.size()>0) {
                        Tech_recycler.setVisibility(View.VISIBLE);
                    }else{
                        Tech_recycler.setVisibility(View.GONE);
                    }
                    Tech_recycler.setLayoutManager(new LinearLayoutManager(Outside_referal_new.this));
                    Tech_recycler.setHasFixedSize(true);
                    System.out.println("lentgdhquery" + techlist.size());
                    adapter = new OutsideAdapter(Outside_referal_new.this, techlist,5);
                    Tech_recycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(Outside_referal_new.this, "server data" + response.message(), Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<ReferralPojoNew> call, Throwable t) {
                Toast.makeText(Outside_referal_new.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
