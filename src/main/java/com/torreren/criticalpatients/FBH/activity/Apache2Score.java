/*
 * Collects a patient's vitals, oxygenation, chemistry and hematology values plus several yes/no
 * flags on one screen. It prefills some of them from the server, validates them, and posts them to
 * a scoring endpoint, then opens a result screen with the returned scores and rates. onCreate
 * binds the views, fills the two spinners and fires getApiData with the uhid and ipd extras from
 * the launching intent. The check-change and spinner listeners keep string flags and boolean gates
 * in fields; onClick reads the gates through isValid and isValids, and calucateApiData copies
 * every input and flag into one map for the request. Both network replies arrive through Retrofit
 * callbacks, which update the views or start the next screen directly.
 */
package com.torreren.criticalpatients.FBH.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.APIService;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.FBH.model.Apache2Model;
import com.torreren.criticalpatients.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own listener for clicks, yes/no button changes, spinner picks and radio group
 * changes, so each callback switches on the id of the view that fired it.
 */
public class Apache2Score extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
  Toolbar toolbar;
  RadioButton switch_Ventilation_Yes;

  Intent intent;
  EditText vitals_Gcs;
  EditText vitals_Rr;
  EditText vitals_Hr;
  EditText vitals_Map;
  EditText vitals_Temp;
  Button calculateMe;
  Common_data common_data;

  /**
   * Set while the dose inputs are shown; onClick runs isValids only when this is true.
   */
  boolean checked = false;
  /**
   * Becomes true when the hematology Yes button is checked, and false once a spinner item from 1
   * to 3 is picked or No is checked; while true, isValid fails and paints the spinner red.
   */
  boolean checkedmotologySpinner = false;
  /**
   * Starts true, so isValid rejects the form until a urine option at position 1 to 3 is chosen;
   * choosing position 0 sets it back to true.
   */
  boolean urineSpinnerStringChecked = true;

  EditText chemistry_Creatinine;
  EditText oxygenation_Ph;
  EditText oxygenation_FiO2;
  EditText oxygenation_PaO2;
  EditText editText_Dobutamine;
  EditText editText_Norepinephrine;
  EditText editText_Epinephrine;
  EditText editText_Dopamin;
  EditText chemistry_Sodium;
  EditText chemistry_Potassium;
  EditText coagulation_Platelets;
  EditText hematology_Hematocrit;
  EditText hematology_Wbc;
  EditText bilirubin_Liver;
  RadioGroup VetilationRadioGrout;
  RadioGroup Acute_renal;
  RadioGroup Hematology_radiogroup;
  RadioGroup Vasopressors_radiogroup;

  RadioButton chemistry_CreatinineAcute_SwitchCompat;
  RadioButton switch_Ventilation_no;
  RadioButton chemistry_CreatinineAcute_SwitchCompatno;
  RadioButton checkbox_Hematology_Yes;
  RadioButton checkbox_Hematology_No;


  /**
   * The next four flags hold "1" or "0" as set by the yes/no handlers and go into the request map
   * as strings; the defaults are sent if no button is touched.
   */
  String ventilator = "0";
  String Vasopressors = "0";
  String CreatinineAcute = "0";
  String Hematology = "0";
  /**
   * Spinner labels sent with the request: position 0 stores "no", positions 1 to 3 store a fixed
   * label each.
   */
  String motologySpinnerString="0";
  String urineSpinnerString="0";

  TextView hideMotologyText;
  TextView textView_Norepinephrine;
  TextView textView_Dopamin;
  TextView textView_Epinephrine;
  TextView textView_Dobutamine;
  String[] hideMotologySpinnerList;
  String[] spinner_UrineList;
  Spinner spinner_Urine;
  Spinner hideMotologySpinner;
  RadioButton checkbox_Vasopressors_Yes;
  RadioButton checkbox_Vasopressors_No;
  /**
   * Rebuilt on each submit, so no value from an earlier request carries over.
   */
  HashMap<String, String> hashMap;
  /**
   * Filled from the intent extras in onCreate and used by both requests.
   */
  String uhidID = "";
  String ipdId = "";
  /**
   * Copied from the first element of the scoring reply and forwarded to the result screen.
   */
  String sofascore = "";
  String apachescore = "";
  String sofamoralityrate = "";
  String apachemoralityrate = "";

  @Override
  @TargetApi(Build.VERSION_CODES.CUPCAKE)
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the soft keyboard closed when the screen opens, although most inputs are text fields.
    getWindow().setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    setContentView(R.layout.activity_apache2_score);
    common_data = new Common_data(this);
    setTitle("Apache2 Score");
    toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.back);
    // The toolbar back arrow behaves like the system back button.
    toolbar.setNavigationOnClickListener(view -> Apache2Score.this.onBackPressed());


    //********************* 1. Ventilation ************************
    switch_Ventilation_Yes = findViewById(R.id.switch_Ventilation_Yes);
    // Every yes/no button registers this activity, so onCheckedChanged handles all of them by id.
    switch_Ventilation_Yes.setOnCheckedChangeListener(this);
    intent = getIntent();

    vitals_Gcs = findViewById(R.id.vitals_Gcs);
    vitals_Rr = findViewById(R.id.vitals_Rr);
    vitals_Hr = findViewById(R.id.vitals_Hr);
    vitals_Map = findViewById(R.id.vitals_Map);
    vitals_Temp = findViewById(R.id.vitals_Temp);

    calculateMe = findViewById(R.id.calculateMe);

    // Chemistry
    chemistry_Creatinine = findViewById(R.id.chemistry_Creatinine);

    //*************** Oxygenation *************************
    oxygenation_Ph = findViewById(R.id.oxygenation_Ph);
    oxygenation_FiO2 = findViewById(R.id.oxygenation_FiO2);
    oxygenation_PaO2 = findViewById(R.id.oxygenation_PaO2);

    //*************** 3. vasopressors *****************************/
    editText_Dobutamine = findViewById(R.id.editText_Dobutamine);
    editText_Norepinephrine = findViewById(R.id.editText_Norepinephrine);
    editText_Epinephrine = findViewById(R.id.editText_Epinephrine);
    editText_Dopamin = findViewById(R.id.editText_Dopamin);


    //*************** 4. Hematology ********************/
    chemistry_Sodium = findViewById(R.id.chemistry_Sodium);
    chemistry_Potassium = findViewById(R.id.chemistry_Potassium);
    coagulation_Platelets = findViewById(R.id.coagulation_Platelets);
    hematology_Hematocrit = findViewById(R.id.hematology_Hematocrit);
    hematology_Wbc = findViewById(R.id.hematology_Wbc);
    bilirubin_Liver = findViewById(R.id.bilirubin_Liver);

    checkbox_Hematology_Yes = findViewById(R.id.checkbox_Hematology_Yes);
    checkbox_Hematology_Yes.setOnCheckedChangeListener(this);

    hideMotologyText = findViewById(R.id.hideMotologyText);
    textView_Norepinephrine = findViewById(R.id.textView_Norepinephrine);
    textView_Dobutamine = findViewById(R.id.textView_Dobutamine);
    textView_Epinephrine = findViewById(R.id.textView_Epinephrine);
    textView_Dopamin = findViewById(R.id.textView_Dopamin);

    hideMotologySpinner = findViewById(R.id.hideMotologySpinner);
    spinner_Urine = findViewById(R.id.spinner_Urine);
    // Listeners are set before the adapters below; Android reports the initial position 0 through
    // onItemSelected once the spinners are laid out, which sets both labels to "no".
    spinner_Urine.setOnItemSelectedListener(this);
    hideMotologySpinner.setOnItemSelectedListener(this);

    checkbox_Vasopressors_No = findViewById(R.id.checkbox_Vasopressors_No);
    checkbox_Vasopressors_No.setOnCheckedChangeListener(this);
    chemistry_CreatinineAcute_SwitchCompat = findViewById(R.id.chemistry_CreatinineAcute_SwitchCompat);
    chemistry_CreatinineAcute_SwitchCompat.setOnCheckedChangeListener(this);
    switch_Ventilation_no = findViewById(R.id.switch_Ventilation_no);
    switch_Ventilation_no.setOnCheckedChangeListener(this);
    checkbox_Vasopressors_Yes = findViewById(R.id.checkbox_Vasopressors_Yes);
    checkbox_Vasopressors_Yes.setOnCheckedChangeListener(this);

    chemistry_CreatinineAcute_SwitchCompatno = findViewById(R.id.chemistry_CreatinineAcute_SwitchCompatno);
    chemistry_CreatinineAcute_SwitchCompatno.setOnCheckedChangeListener(this);

    checkbox_Hematology_No = findViewById(R.id.checkbox_Hematology_No);
    checkbox_Hematology_No.setOnCheckedChangeListener(this);


    // Adapters come from string array resources, and the positions tested in onItemSelected depend
    // on the item order in those arrays.
    setHideMotologySpinner();
    setSpinner_Urine();


    calculateMe.setOnClickListener(this);
    // uhid and ipd are the extra keys the launching screen must supply; both feed getApiData and
    // the submit map.
    uhidID = intent.getStringExtra("uhid");
    ipdId = intent.getStringExtra("ipd");

    // Both ids are written to logcat and to standard output as received from the intent.
    Log.e("uhidID", uhidID);
    Log.e("ipdId", ipdId);
    System.out.println(ipdId);
    System.out.println(uhidID);

    // Starts the prefill request at once; its reply arrives later on the main thread and sets the
    // text of the fields it covers, replacing anything typed meanwhile.
    getApiData();

    VetilationRadioGrout = findViewById(R.id.ventilation_radiogroup);
    Acute_renal = findViewById(R.id.Acute_renal_failure_radiogroup);
    Hematology_radiogroup = findViewById(R.id.Hematology_radiogroup);
    Vasopressors_radiogroup = findViewById(R.id.Vasopressors_radiogroup);




  }

  @Override
  public void onClick(View v) {
    // Only the calculate button is handled; the outcomes are a base-form error toast, a dose-field
    // error toast while the dose inputs are shown, or sending the request.
    switch (v.getId()) {
      case R.id.calculateMe:
        if (isValid()) {
          // The dose inputs are checked only while checked is true; otherwise they are not
          // validated and their current text, empty or not, is still sent.
          if (checked) {
            if (isValids()) {
              calucateApiData();
            } else {
              Toast.makeText(this, "All fields required !", Toast.LENGTH_SHORT).show();
            }
          } else {
            calucateApiData();
          }

        } else {
          Toast.makeText(this, "All Field Requires !", Toast.LENGTH_SHORT).show();
        }
        break;

    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Each yes/no pair works as a toggle: checking one unchecks its partner and sets the matching
    // flag. Unchecking the partner calls back into this method, but that branch tests isChecked()
    // and does nothing, so the calls do not loop.
    switch (buttonView.getId()) {
      case R.id.switch_Ventilation_Yes:
        if (switch_Ventilation_Yes.isChecked()) {
          switch_Ventilation_no.setChecked(false);
          ventilator = "1";
        }
        break;
      case R.id.switch_Ventilation_no:
        if (switch_Ventilation_no.isChecked()) {
          switch_Ventilation_Yes.setChecked(false);
          switch_Ventilation_Yes.setLinkTextColor(Color.CYAN);
          ventilator = "0";
        }
        break;
      case R.id.checkbox_Vasopressors_No:
        // Shows the urine spinner and the four dose labels and inputs, and sets checked so onClick
        // also runs isValids.
        if (checkbox_Vasopressors_No.isChecked()) {
          spinner_Urine.setVisibility(View.VISIBLE);
          textView_Norepinephrine.setVisibility(View.VISIBLE);
          textView_Dobutamine.setVisibility(View.VISIBLE);
          textView_Epinephrine.setVisibility(View.VISIBLE);
          textView_Dopamin.setVisibility(View.VISIBLE);
          editText_Dobutamine.setVisibility(View.VISIBLE);
          editText_Norepinephrine.setVisibility(View.VISIBLE);
          editText_Epinephrine.setVisibility(View.VISIBLE);
          editText_Dopamin.setVisibility(View.VISIBLE);
          checked = true;
          Vasopressors = "1";
          checkbox_Vasopressors_Yes.setChecked(false);
        }
        break;
      case R.id.checkbox_Vasopressors_Yes:
        // Hides the dose inputs and clears checked; text already typed in them stays and is still
        // placed in the request map.
        if (checkbox_Vasopressors_Yes.isChecked()) {
          checkbox_Vasopressors_No.setChecked(false);
          textView_Norepinephrine.setVisibility(View.GONE);
          textView_Dobutamine.setVisibility(View.GONE);
          textView_Epinephrine.setVisibility(View.GONE);
          textView_Dopamin.setVisibility(View.GONE);
          editText_Dobutamine.setVisibility(View.GONE);
          editText_Norepinephrine.setVisibility(View.GONE);
          editText_Epinephrine.setVisibility(View.GONE);
          editText_Dopamin.setVisibility(View.GONE);
          checked = false;
          Vasopressors = "0";
        }
        break;

      case R.id.checkbox_Hematology_Yes:
        // Shows the second spinner and raises its gate, so isValid fails until an item at position
        // 1 to 3 is picked.
        if (checkbox_Hematology_Yes.isChecked()) {
          hideMotologySpinner.setVisibility(View.VISIBLE);
          checkedmotologySpinner = true;
          Hematology = "1";
          checkbox_Hematology_No.setChecked(false);

        }
        break;
      case R.id.checkbox_Hematology_No:
        // Hides the spinner and lowers its gate; the last picked label stays in
        // motologySpinnerString and is still sent.
        if (checkbox_Hematology_No.isChecked()) {
          checkbox_Hematology_Yes.setChecked(false);
          hideMotologySpinner.setVisibility(View.GONE);
          checkedmotologySpinner = false;
          Hematology = "0";
        }
        break;

      // The creatinine pair sets CreatinineAcute the same way as the other pairs, with "0" kept if
      // neither button is touched.
      case R.id.chemistry_CreatinineAcute_SwitchCompat:
        if (chemistry_CreatinineAcute_SwitchCompat.isChecked()) {
          CreatinineAcute = "1";
          chemistry_CreatinineAcute_SwitchCompatno.setChecked(false);
        }
        break;
        case R.id.chemistry_CreatinineAcute_SwitchCompatno:
        if (chemistry_CreatinineAcute_SwitchCompatno.isChecked()) {
          CreatinineAcute = "0";
          chemistry_CreatinineAcute_SwitchCompat.setChecked(false);
        }
        break;
    }
  }

  private void calucateApiData() {

    // Keys mostly repeat the view ids; the four flag keys carry the "1"/"0" strings and the two
    // spinner keys carry labels, and every value is raw text with no number parsing.
    hashMap = new HashMap<>();
    hashMap.put("uhid", uhidID);
    hashMap.put("ipdid", ipdId);
    hashMap.put("vitals_Gcs", vitals_Gcs.getText().toString());
    hashMap.put("vitals_Rr", vitals_Rr.getText().toString());
    hashMap.put("vitals_Hr", vitals_Hr.getText().toString());
    hashMap.put("vitals_Map", vitals_Map.getText().toString());
    hashMap.put("vitals_Temp", vitals_Temp.getText().toString());
    hashMap.put("editText_Dobutamine", editText_Dobutamine.getText().toString());
    hashMap.put("editText_Norepinephrine", editText_Norepinephrine.getText().toString());
    hashMap.put("editText_Dopamin", editText_Dopamin.getText().toString());
    hashMap.put("editText_Epinephrine", editText_Epinephrine.getText().toString());
    hashMap.put("oxygenation_Ph", oxygenation_Ph.getText().toString());
    hashMap.put("oxygenation_FiO2", oxygenation_FiO2.getText().toString());
    hashMap.put("oxygenation_PaO2", oxygenation_PaO2.getText().toString());
    hashMap.put("chemistry_Sodium", chemistry_Sodium.getText().toString());
    hashMap.put("chemistry_Potassium", chemistry_Potassium.getText().toString());
    hashMap.put("chemistry_Creatinine", chemistry_Creatinine.getText().toString());
    hashMap.put("coagulation_Platelets", coagulation_Platelets.getText().toString());
    hashMap.put("hematology_Hematocrit", hematology_Hematocrit.getText().toString());
    hashMap.put("hematology_Wbc", hematology_Wbc.getText().toString());
    hashMap.put("bilirubin_Liver", bilirubin_Liver.getText().toString());
    hashMap.put("switch_Ventilation_Yes", ventilator);
    hashMap.put("checkbox_Vasopressors_No", Vasopressors);
    hashMap.put("chemistry_CreatinineAcute_SwitchCompat", CreatinineAcute);
    hashMap.put("checkbox_Hematology_Yes", Hematology);
    hashMap.put("hideMotologySpinner", motologySpinnerString);
    hashMap.put("spinner_Urine", urineSpinnerString);
    APIService service = common_data.service;
    // The first argument is a fixed string passed unchanged to the API interface method along with
    // the map.
    Call<Apache2Model> fbh_model_call = service.calucateApiData("1234", hashMap);

    // enqueue runs the request off the main thread and delivers both callbacks on it, which is why
    // the views and startActivity can be used inside them.
    fbh_model_call.enqueue(new retrofit2.Callback<Apache2Model>() {
      @Override
      public void onResponse(@NonNull Call<Apache2Model> call, @NonNull Response<Apache2Model> response) {

        System.out.println("fbhModel response = " + response.body());
        Apache2Model fbhModel = response.body();
        // Only the first element of the response list is read; an unsuccessful reply or an empty
        // list leaves the form open with no message.
        if (response.isSuccessful() && fbhModel.getResponse().size() > 0) {
          sofamoralityrate = fbhModel.getResponse().get(0).getSofamoralityrate();
          apachemoralityrate = fbhModel.getResponse().get(0).getApachemoralityrate();
          apachescore = fbhModel.getResponse().get(0).getApachescore();
          sofascore = fbhModel.getResponse().get(0).getSofascore();
          // The result screen opens only when the sofa rate string is non-empty; finish() then
          // removes this form, so back from the result skips it.
          if (sofamoralityrate.length() > 0) {
            Intent intent = new Intent(Apache2Score.this, ApacheResultActivity.class);
            intent.putExtra("sofamoralityrate", sofamoralityrate);
            intent.putExtra("apachemoralityrate", apachemoralityrate);
            intent.putExtra("apachescore", apachescore);
            intent.putExtra("sofascore", sofascore);
            startActivity(intent);
            finish();
          }
        }

      }

      @Override
      public void onFailure(@NonNull Call<Apache2Model> call, @NonNull Throwable t) {
        // Shows the exception message; concatenating with "" turns a null message into the text
        // "null" rather than passing null to the toast.
        Toast.makeText(Apache2Score.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
      }
    });

  }

  private void getApiData() {
    APIService service = common_data.service;
    // Asks the server for stored values for this patient and admission so the form starts partly
    // filled.
    Call<Apache2Model> fbh_model_call = service.getApiData(uhidID, ipdId);
    fbh_model_call.enqueue(new retrofit2.Callback<Apache2Model>() {
      @Override
      public void onResponse(@NonNull Call<Apache2Model> call, @NonNull Response<Apache2Model> response) {

        System.out.println("fbhModel response = " + response.body());
        Apache2Model fbhModel = response.body();
        if (response.isSuccessful() && fbhModel.getResponse().size() > 0) {

          // The record is treated as usable only when both the respiratory and heart rate values
          // are present; otherwise the user is told to check the ids.
          if (fbhModel.getResponse().get(0).getRr() != null && fbhModel.getResponse().get(0).getHr() != null) {
            vitals_Gcs.setText(fbhModel.getResponse().get(0).getGcs());
            vitals_Rr.setText(fbhModel.getResponse().get(0).getRr());
            vitals_Hr.setText(fbhModel.getResponse().get(0).getHr());
            vitals_Map.setText(fbhModel.getResponse().get(0).getMap());
            vitals_Temp.setText(fbhModel.getResponse().get(0).getTemp());
            chemistry_Sodium.setText(fbhModel.getResponse().get(0).getSodium());
            chemistry_Potassium.setText(fbhModel.getResponse().get(0).getPotassium());
            chemistry_Creatinine.setText(fbhModel.getResponse().get(0).getCretinine());
            coagulation_Platelets.setText(fbhModel.getResponse().get(0).getPlatelets());
            hematology_Hematocrit.setText(fbhModel.getResponse().get(0).getHaemocrit());
            hematology_Wbc.setText(fbhModel.getResponse().get(0).getWbc());
            // The stored ventilator flag replaces the default only when present; checking the Yes
            // button then runs onCheckedChanged, which unchecks No and sets ventilator to "1"
            // again.
            if (fbhModel.getResponse().get(0).getVentilator() != null)
              ventilator = fbhModel.getResponse().get(0).getVentilator();
            if (ventilator.equals("1"))
              switch_Ventilation_Yes.setChecked(true);

          } else {
            Toast.makeText(Apache2Score.this, "Check Uhid and Ipdid !", Toast.LENGTH_SHORT).show();
          }
        } else
          Toast.makeText(Apache2Score.this, "No Data Found !", Toast.LENGTH_SHORT).show();

      }

      @Override
      public void onFailure(@NonNull retrofit2.Call<Apache2Model> call, @NonNull Throwable t) {

      }
    });


  }

  private void setSpinner_Urine() {
    // Position 0 of this array maps to "no" and positions 1 to 3 map to the three urine ranges in
    // onItemSelected, so the array order must match those labels.
    spinner_UrineList = getResources().getStringArray(R.array.mUrine);

    // Create the instance of ArrayAdapter class
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
      this,
      R.layout.support_simple_spinner_dropdown_item,
      spinner_UrineList);
    spinner_Urine.setAdapter(adapter);

  }

  private void setHideMotologySpinner() {
    // Positions 1 to 3 of this array map to the three admission labels in onItemSelected; any item
    // past position 3 changes neither the label nor the gate.
    hideMotologySpinnerList = getResources().getStringArray(R.array.admissionclassification);

    // Create the instance of ArrayAdapter class
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
      this,
      R.layout.support_simple_spinner_dropdown_item,
      hideMotologySpinnerList);
    hideMotologySpinner.setAdapter(adapter);

  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Each spinner keeps a label and a gate: picking position 1 to 3 stores the label, lowers the
    // gate and restores the background that isValid painted red. Example: position 2 on the urine
    // spinner stores "200-500" and lets isValid pass its last check.
    switch (parent.getId()){
      case R.id.hideMotologySpinner:
        if(position == 0){
          motologySpinnerString = "no";
        }else if (position >0){
          if(position == 1){
            motologySpinnerString = "non-operative";
            checkedmotologySpinner = false;
            hideMotologySpinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbg));
          }else if(position == 2){
            motologySpinnerString = "Emergency";
            checkedmotologySpinner = false;
            hideMotologySpinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbg));
          }else if(position == 3){
            motologySpinnerString = "Elective";
            checkedmotologySpinner = false;
            hideMotologySpinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbg));
          }
        }
        break;
      case R.id.spinner_Urine:
        // Position 0 raises the urine gate again, so the form cannot be sent until a range is
        // chosen.
        if(position == 0){
          urineSpinnerString = "no";
          urineSpinnerStringChecked = true;
        }else if (position >0){
          if(position == 1){
            urineSpinnerString = ">500";
            urineSpinnerStringChecked = false;
            spinner_Urine.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbg));
          }else if(position == 2){
            urineSpinnerString = "200-500";
            urineSpinnerStringChecked = false;
            spinner_Urine.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbg));
          }else if(position == 3){
            urineSpinnerString = "<200";
            urineSpinnerStringChecked = false;
            spinner_Urine.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbg));
          }
        }
        break;
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * Checks the required inputs in a fixed order and stops at the first empty one, marking only
   * that field; for example, with temperature filled and MAP empty, MAP shows the error and false
   * is returned. Length is tested on the raw text, so a single space counts as filled. The two
   * spinner gates are checked last and are shown by a red background instead of an error text.
   */
  private Boolean isValid() {
    if (vitals_Temp.getText().toString().length() <= 0) {
      vitals_Temp.setError("This field is required !");
      vitals_Temp.setFocusable(true);
      return false;
    } else if (vitals_Map.getText().toString().length() <= 0) {
      vitals_Map.setError("This field is required !");
      vitals_Temp.setFocusable(true);
      return false;
    } else if (vitals_Hr.getText().toString().length() <= 0) {
      vitals_Hr.setError("This field is required !");
      vitals_Temp.setFocusable(true);
      return false;
    } else if (vitals_Rr.getText().toString().length() <= 0) {
      vitals_Rr.setError("This field is required !");
      vitals_Temp.setFocusable(true);
      return false;
    } else if (vitals_Gcs.getText().toString().length() <= 0) {
      vitals_Gcs.setError("This field is required !");
      vitals_Gcs.requestFocus();
      return false;

    } else if (oxygenation_PaO2.getText().toString().length() <= 0) {
      oxygenation_PaO2.requestFocus();
      oxygenation_PaO2.requestFocus(View.FOCUS_UP);
      oxygenation_PaO2.setSelection(oxygenation_PaO2.getText().toString().length());
      oxygenation_PaO2.setError("This field is required !");
      return false;

    } else if (oxygenation_FiO2.getText().toString().length() <= 0) {
      oxygenation_FiO2.requestFocus();
      oxygenation_FiO2.setError("This field is required !");
      return false;

    } else if (oxygenation_Ph.getText().toString().length() <= 0) {
      oxygenation_Ph.requestFocus();
      oxygenation_Ph.setError("This field is required !");
      return false;
    } else if (chemistry_Sodium.getText().toString().length() <= 0) {
      chemistry_Sodium.requestFocus();
      chemistry_Sodium.setError("This field is required !");
      return false;
    } else if (chemistry_Potassium.getText().toString().length() <= 0) {
      chemistry_Potassium.requestFocus();
      chemistry_Potassium.setError("This field is required !");
      return false;
    } else if (chemistry_Creatinine.getText().toString().length() <= 0) {
      chemistry_Creatinine.requestFocus();
      chemistry_Creatinine.setError("This field is required !");
      return false;

    } else if (coagulation_Platelets.getText().toString().length() <= 0) {
      coagulation_Platelets.requestFocus();
      coagulation_Platelets.setError("This field is required !");
      return false;
    } else if (bilirubin_Liver.getText().toString().length() <= 0) {
      bilirubin_Liver.requestFocus();
      bilirubin_Liver.setError("This field is required !");
      return false;
    } else if (hematology_Hematocrit.getText().toString().length() <= 0) {
      hematology_Hematocrit.requestFocus();
      hematology_Hematocrit.setError("This field is required !");
      return false;
    } else if (hematology_Wbc.getText().toString().length() <= 0) {
      hematology_Wbc.requestFocus();
      hematology_Wbc.setError("This field is required !");
      return false;
    }
    else if (checkedmotologySpinner){
      hideMotologySpinner.requestFocus(View.FOCUS_UP);
      hideMotologySpinner.setFocusable(true);
      hideMotologySpinner.setFocusableInTouchMode(true);
      hideMotologySpinner.requestFocus();
      hideMotologySpinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.rededittext));
      return false;
    }else if (urineSpinnerStringChecked){
      spinner_Urine.requestFocus();
      spinner_Urine.requestFocus(View.FOCUS_UP);
      spinner_Urine.setBackgroundDrawable(getResources().getDrawable(R.drawable.rededittext));
      return false;
    }

    return true;
  }

  /**
   * Applies the same first-empty-wins rule to the four dose inputs, starting with dopamine;
   * onClick calls it only while checked is true, after isValid has passed.
   */
  private boolean isValids() {
    if (editText_Dopamin.getText().toString().length() <= 0) {
      editText_Dopamin.requestFocus();
      editText_Dopamin.requestFocus(View.FOCUS_FORWARD);
      editText_Dopamin.setError("This field is required !");
      return false;

    } else if (editText_Epinephrine.getText().toString().length() <= 0) {
      editText_Epinephrine.requestFocus();
      editText_Epinephrine.setError("This field is required !");
      return false;
    } else if (editText_Norepinephrine.getText().toString().length() <= 0) {
      editText_Norepinephrine.requestFocus();
      editText_Norepinephrine.setError("This field is required !");
      return false;
    } else if (editText_Dobutamine.getText().toString().length() <= 0) {
      editText_Dobutamine.requestFocus();
      editText_Dobutamine.setError("This field is required !");
      return false;
    }

    return true;
  }

  /**
   * Shows a short toast naming the ventilation button that the group reports as checked; any other
   * checked id is ignored.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    if( checkedId ==  R.id.switch_Ventilation_Yes)
    {
      Toast.makeText(Apache2Score.this, "switch_Ventilation_Yes", Toast.LENGTH_SHORT).show();
    }else if(checkedId==R.id.switch_Ventilation_no){
      Toast.makeText(Apache2Score.this, "switch_Ventilation_ No", Toast.LENGTH_SHORT).show();
    }
  }

}
