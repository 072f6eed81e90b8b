/*
 * Records one set of vital signs for a patient and posts them to the server. Four TextWatchers
 * check each number as it is typed and relabel a hint view with a normal range or a too-high or
 * too-low message. The systolic and diastolic watchers also share the selected and secSelected
 * flags and the last in-range pressures, and whichever one completes the pair writes (2 ×
 * diastolic + systolic) / 3 into calValues. onClick runs isValid, requires both flags, then calls
 * callMyApi, which sends every field along with the patient ids from the launching Intent. A
 * status of "1" clears the form.
 */
package com.torreren.criticalpatients.FBH.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;
import com.torreren.criticalpatients.FBH.model.Pojo_Rmo;
import com.torreren.criticalpatients.FBH.retrofit.ApiClient;
import com.torreren.criticalpatients.FBH.retrofit.RetroInterface;
import com.torreren.criticalpatients.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class VitalSigns extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    Toolbar toolbar;

    Button mSubmit;

    EditText edittext_Systolic;

    TextView changeText;

    TextView changeText2;

    EditText calValues;

    EditText edittext_Diastolic;

    Spinner spinner;

    EditText edittext_HrPulse;

    EditText edittext_SpO2;

    TextView changeText3;

    TextView changeText4;

    EditText vsTemp;

    /**
     * Last computed pressure result, starting at 0. onClick shows it in a toast just before the
     * request is sent.
     */
    double finalValue = 0;
    /**
     * Set once systolic has been in range (30-240) and cleared by a value above it. vsSystolicsint
     * keeps the last in-range value even if the field later holds an out-of-range one.
     */
    boolean selected = false;
    /**
     * Set when diastolic is within 30-200 and cleared by a value above 200; a value below 30
     * leaves it as it was. The calculation runs, and submit proceeds, only while both this flag
     * and selected are true.
     */
    boolean secSelected = false;
    double vsSystolicsint;
    /**
     * Last in-range diastolic value; out-of-range input never overwrites it.
     */
    double vsDiastolicsint;
    /**
     * String form of finalValue, written into calValues and later sent under the key "map".
     */
    String finalresult;


    Shared_Common_Pref shared_common_pref;
    Common_data common_data;

    /**
     * Entries from R.array.vitalsigns. Index 0 is treated as a placeholder, and spinnerItem holds
     * the chosen entry or "" while the placeholder is selected.
     */
    String[] mSpinnerList;
    /**
     * Filled from the Intent extras "uhid" and "ipd" in onCreate. getStringExtra returns null when
     * an extra is absent, so these can be null at submit time.
     */
    String uhidID = "";
    String ipdId = "";
    String spinnerItem = "";
    HashMap<String, String> hashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vital_signs);
        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        uhidID = getIntent().getStringExtra("uhid");
        ipdId = getIntent().getStringExtra("ipd");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        shared_common_pref = new Shared_Common_Pref(this);
        common_data = new Common_data(this);

        mSubmit = findViewById(R.id.mSubmit);
        edittext_Systolic = findViewById(R.id.edittext_Systolic);
        changeText = findViewById(R.id.changeText);
        changeText2 = findViewById(R.id.changeText2);
        calValues = findViewById(R.id.calValues);

        edittext_Diastolic = findViewById(R.id.edittext_Diastolic);

        spinner = findViewById(R.id.spinner);

        edittext_HrPulse = findViewById(R.id.edittext_HrPulse);
        edittext_SpO2 = findViewById(R.id.edittext_SpO2);
        changeText3 = findViewById(R.id.changeText3);
        changeText4 = findViewById(R.id.changeText4);
        vsTemp = findViewById(R.id.vsTemp);
        // The spinner list is loaded before the listener is attached, so mSpinnerList is already
        // set when onItemSelected reads it.
        setSpinner();
        spinner.setOnItemSelectedListener(this);
        mSubmit.setOnClickListener(this);

        edittext_SpO2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Accepts 60-100 inclusive. For example, 95 shows "Normal (60-100)", 102 shows
                // "102 Too High < 100" in red, and 55 shows "55 Too Low > 60" in red. SpO2 affects
                // only this label, not the pressure flags.
                if (s.length() != 0) {
                    int visiblityValue = Integer.parseInt(s.toString());
                    if (visiblityValue >= 60 && visiblityValue <= 100) {
                        changeText4.setText("Normal (60-100)");
                        changeText4.setTextColor(Color.parseColor("#5D070E07"));
                    } else if (visiblityValue > 100) {
                        changeText4.setText(visiblityValue + " Too High < 100");
                        changeText4.setTextColor(Color.RED);
                    } else if (visiblityValue < 60) {
                        changeText4.setText(visiblityValue + " Too Low > 60");
                        changeText4.setTextColor(Color.RED);
                    }
                } else {
                    // An emptied field restores the neutral range label.
                    changeText4.setText("Normal (60-100)");
                    changeText4.setTextColor(Color.parseColor("#5D070E07"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edittext_HrPulse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Pulse uses the range 30-200 and, like SpO2, changes only its own label; for
                // example, 210 shows "210 Too High < 200" in red.
                if (s.length() != 0) {
                    int visiblityValue = Integer.parseInt(s.toString());
                    if (visiblityValue >= 30 && visiblityValue <= 200) {
                        changeText3.setText("Normal (30-200)");
                        changeText3.setTextColor(Color.parseColor("#5D070E07"));
                    } else if (visiblityValue > 200) {
                        changeText3.setText(visiblityValue + " Too High < 200");
                        changeText3.setTextColor(Color.RED);
                    } else if (visiblityValue < 30) {
                        changeText3.setText(visiblityValue + " Too Low > 30");
                        changeText3.setTextColor(Color.RED);
                    }
                } else {

                    changeText3.setText("Normal (30-200)");
                    changeText3.setTextColor(Color.parseColor("#5D070E07"));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edittext_Diastolic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0) {
                    int visionValue = Integer.parseInt(s.toString());

                    // Only an in-range value is stored and triggers the calculation. Out-of-range
                    // values change the label, and one above the range also clears the result.
                    if (visionValue >= 30 && visionValue <= 200) {
                        changeText2.setText("Normal (30-200)");
                        changeText2.setTextColor(Color.parseColor("#5D070E07"));
                        secSelected = true;
                        vsDiastolicsint = visionValue;
                        if (selected) {
                            // Worked example: with systolic 120 already stored and diastolic 80
                            // typed, (80 × 2 + 120) / 3 = 93.333…, which Double.toString writes as
                            // "93.33333333333333". This only runs once systolic has been in range.
                            finalValue = (vsDiastolicsint * 2 + vsSystolicsint) / 3;
                            finalresult = Double.toString(finalValue);
                            calValues.setText(finalresult);
                        }
                    } else if (visionValue > 200) {
                        changeText2.setText(visionValue + " Too High < 200");
                        changeText2.setTextColor(Color.RED);
                        secSelected = false;
                        // Emptying calValues means isValid rejects submission until a new in-range
                        // pair recomputes it.
                        calValues.getText().clear();
                    } else if (visionValue < 30) {
                        changeText2.setText(visionValue + " Too Low > 30");
                        changeText2.setTextColor(Color.RED);
                    }

                } else {
                    // An empty field resets only the label. secSelected, the stored diastolic
                    // value and calValues keep what they had.
                    changeText2.setText("Normal (30-200)");
                    changeText2.setTextColor(Color.parseColor("#5D070E07"));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edittext_Systolic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    int changedValue = Integer.parseInt(s.toString());
                    // Systolic allows a wider range (30-240) than diastolic (30-200).
                    if (changedValue >= 30 && changedValue <= 240) {
                        changeText.setText("Normal (30-240)");
                        changeText.setTextColor(Color.parseColor("#5D070E07"));
                        selected = true;
                        vsSystolicsint = changedValue;
                        if (secSelected) {
                            // Same formula, using the stored diastolic value. For example,
                            // diastolic 90 then systolic 150 gives (180 + 150) / 3 = 110.0, shown
                            // as "110.0".
                            finalValue = (vsDiastolicsint * 2 + vsSystolicsint) / 3;
                            finalresult = Double.toString(finalValue);
                            calValues.setText(finalresult);
                        }
                    } else if (changedValue > 240) {
                        changeText.setText(changedValue + " Too High < 240");
                        changeText.setTextColor(Color.RED);
                        selected = false;
                        calValues.getText().clear();

                    } else if (changedValue < 30) {
                        changeText.setText(changedValue + " Too Low > 30");
                        changeText.setTextColor(Color.RED);

                    }
                } else {
                    // As with diastolic, an empty field changes only the label and leaves the
                    // flag, the stored value and the result alone.
                    changeText.setText("Normal (30-240)");
                    changeText.setTextColor(Color.parseColor("#5D070E07"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; mSubmit is the only case handled.
        switch (v.getId()) {
            case R.id.mSubmit:
                // isValid runs first so an empty field gets focus and an error. After that, both
                // pressure flags must be true, otherwise the click does nothing and shows no
                // message.
                if (isValid()) {
                    if (selected) {
                        if (secSelected) {
                            Toast.makeText(VitalSigns.this, "" + finalValue, Toast.LENGTH_SHORT).show();
                            callMyApi();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is the placeholder and sets spinnerItem to "", which isValid rejects. Any
        // other position stores that entry's text and restores the normal background, undoing the
        // red marker isValid may have set.
        switch (parent.getId()) {


            case R.id.spinner:
                if (position == 0) {
                    spinnerItem = "";
                } else if (position > 0) {
                    spinnerItem = mSpinnerList[position];
                    Toast.makeText(VitalSigns.this, "" + spinnerItem, Toast.LENGTH_SHORT).show();
                    spinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbg));
                }

                break;
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    private void setSpinner() {
        mSpinnerList = getResources().getStringArray(R.array.vitalsigns);
        // One layout resource is used for both the closed spinner and its drop-down rows.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, mSpinnerList);
        spinner.setAdapter(arrayAdapter);
    }


    /**
     * Checks fields in a fixed order: systolic, diastolic, calValues, SpO2, pulse, CVP spinner,
     * temperature. It stops at the first empty one. It tests only whether each field is empty;
     * ranges are judged by the watchers and by the two flags in onClick.
     */
    private boolean isValid() {
        if (edittext_Systolic.getText().toString().length() <= 0) {
            edittext_Systolic.requestFocus();
            edittext_Systolic.setError("This field is required !");
            return false;
        } else if (edittext_Diastolic.getText().toString().length() <= 0) {
            edittext_Diastolic.requestFocus();
            edittext_Diastolic.setError("This field is required !");
            return false;
        } else if (calValues.getText().toString().length() <= 0) {
            calValues.requestFocus();
            calValues.setError("This field is required !");
            return false;
        } else if (edittext_SpO2.getText().toString().length() <= 0) {
            edittext_SpO2.requestFocus();
            edittext_SpO2.setError("This field is required !");
            return false;
        } else if (edittext_HrPulse.getText().toString().length() <= 0) {
            edittext_HrPulse.requestFocus();
            edittext_HrPulse.setError("This field is required !");
            return false;
        } else if (spinnerItem.length() <= 0) {
            // A Spinner has no setError, so a red background marks the missing choice until
            // onItemSelected picks a real entry.
            spinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.rededittext));
            return false;
        } else if (vsTemp.getText().toString().length() <= 0) {
            vsTemp.requestFocus();
            vsTemp.setError("This field is required !");
            return false;
        } else
            return true;
    }


    private void callMyApi() {


        // A new map is built on each submit. The server keys are hbp for systolic, lbp for
        // diastolic, map for the computed value and cvp for the spinner text. Values are the raw
        // field text, not the parsed numbers.
        hashMap = new HashMap<>();
        hashMap.put("uhid", uhidID);
        hashMap.put("ipd_id", ipdId);
        // The user id is read from shared preferences under the key "asdf".
        hashMap.put("user_id", shared_common_pref.getvalue("asdf"));
        hashMap.put("hbp", edittext_Systolic.getText().toString());
        hashMap.put("lbp", edittext_Diastolic.getText().toString());
        hashMap.put("map", calValues.getText().toString());
        hashMap.put("hr_pulse", edittext_HrPulse.getText().toString());
        hashMap.put("spo2", edittext_SpO2.getText().toString());
        hashMap.put("cvp", spinnerItem);
        hashMap.put("temp", vsTemp.getText().toString());

        // A fresh RetroInterface is created from ApiClient on each call, and ApiClient.Apikey is
        // passed alongside the field map.
        RetroInterface getResponseData = ApiClient.getClient().create(RetroInterface.class);
        Call<Pojo_Rmo> pojoRmoCall = getResponseData.calucateApiVitalSigns(ApiClient.Apikey, hashMap);
        pojoRmoCall.enqueue(new retrofit2.Callback<Pojo_Rmo>() {
            @Override
            public void onResponse(@NonNull Call<Pojo_Rmo> call, @NonNull Response<Pojo_Rmo> response) {

                System.out.println("pojoRmo response = " + response.body());
                Pojo_Rmo pojoRmo = response.body();
                // The form is cleared only when the HTTP response is successful and the body's
                // status is "1". An HTTP error or any other status shows the same "not saved"
                // toast and leaves the fields filled, so the user can submit again.
                if (response.isSuccessful()) {
                    if (pojoRmo.getStatus().equals("1")) {
                        Toast.makeText(VitalSigns.this, "Suucess", Toast.LENGTH_SHORT).show();
                        clearAllViews();
                    } else {
                        Toast.makeText(VitalSigns.this, "Vital signs were not saved", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VitalSigns.this, "Vital signs were not saved", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Pojo_Rmo> call, Throwable t) {
                // On a network or conversion failure, the throwable's message is shown and the
                // form is left as it was.
                Toast.makeText(VitalSigns.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }


    private void clearAllViews() {
        // Clearing each EditText fires its watcher with empty text, which puts back the neutral
        // range labels. The pressure flags, the stored values and spinnerItem are not touched
        // here.
        edittext_Systolic.getText().clear();
        vsTemp.getText().clear();
        edittext_Diastolic.getText().clear();
        calValues.getText().clear();
        edittext_SpO2.getText().clear();
        edittext_HrPulse.getText().clear();
        // Overwrites the first entry of the array the spinner adapter was built from; the current
        // selection is not changed.
        mSpinnerList[0] = "Select CVP";
    }
}
