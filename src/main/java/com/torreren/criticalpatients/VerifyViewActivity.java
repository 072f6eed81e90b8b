/*
 * Shows the verification record for the reference id passed in the launching Intent and lets the
 * user submit amounts or send a remark. onCreate binds the views through initViews before calling
 * apicall, because the get_vdata callback later writes into those view fields on the main thread.
 * A successful fetch fills the name and amount views and stores the raw amount strings and names
 * in fields. Tapping the verify view sends the edit-field values through editRecords. Tapping a
 * name opens a remark dialog whose text goes to declineMe, and touching the main card hides the
 * error card.
 */
package com.torreren.criticalpatients;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.pojo.DeclinePojo;
import com.torreren.criticalpatients.pojo.Pojo_get_vdata;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click and touch listener, so onClick tells its sources apart only by view id.
 */
public class VerifyViewActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * These four names are static, so they are shared by every instance of this activity and keep
     * the last successful fetch's values after it finishes; they start as empty strings.
     */
    protected static String tName = "";
    protected static String driName = "";
    protected static String sName = "";
    protected static String dName = "";
    /**
     * The nidhi and yatin views are two read-only sets filled from the same five response fields,
     * so they always show identical amounts after a fetch.
     */
    TextView doctorName, driverName, driverPercentName, TechnicianName, StaffName, verrifyMe,nidhiStaffNameAmt,
    nidhiTechnicianAmt,nidhiDriverAmt,nidhidriverpercentAmt, yatinStafAmt,
            yatinDoctorAmt, yatinDriverAmt, yatinDriverTechnicianAmt, nidhiDoctorAmt, yatinDriverpercentAmt;
    /**
     * Stays "" only until onCreate runs, which sets it to getStringExtra's result; that is null
     * when the launching Intent lacks the extra.
     */
    String referenceid = "";
    EditText driverAmount, driverPercentAmount, staffAmount, technicianAmount, doctorAmount;
    /**
     * Raw amount strings copied from the first response item; they stay empty until a fetch
     * succeeds with status "1".
     */
    String  doctorAmt = "",driversAmount="",technsAmount="",staffsAmount="";
    int doctorAmts = 0,driversAmounts=0,technsAmounts=0,staffsAmounts=0;
    LinearLayout cardMain;
    Pojo_get_vdata pojoGetVdata;
    Common_data common_data;
    CardView cardForError;
    private Toolbar toolbar;
    /**
     * Truncated integer value of the doctor amount; only a positive value unlocks the doctor edit
     * field.
     */
    int dAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verrify_single);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Verify");
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        referenceid = getIntent().getStringExtra("referenceid");
        common_data = new Common_data(this);
        // initViews must come before apicall and the setOnClickListener calls, since both use the
        // view fields it assigns.
        initViews();
        System.out.println("referenceid =" + referenceid);
        apicall(referenceid);

        verrifyMe.setOnClickListener(this);
        doctorName.setOnClickListener(this);
        driverName.setOnClickListener(this);
        TechnicianName.setOnClickListener(this);
        StaffName.setOnClickListener(this);
    }

    /**
     * Besides binding views, makes the main card's touches hide the error card through onTouch.
     */
    public void initViews() {
        cardForError = findViewById(R.id.cardForError);
        cardMain = findViewById(R.id.cardMain);
        cardMain.setOnTouchListener(this);
        doctorName = findViewById(R.id.doctorName);
        driverName = findViewById(R.id.driverName);
        driverPercentName = findViewById(R.id.driverPercentName);
        TechnicianName = findViewById(R.id.TechnicianName);
        StaffName = findViewById(R.id.StaffName);
        verrifyMe = findViewById(R.id.verrifyMe);
        driverAmount = findViewById(R.id.driverAmount);
        driverPercentAmount = findViewById(R.id.driverPercentAmount);
        staffAmount = findViewById(R.id.staffAmount);
        technicianAmount = findViewById(R.id.technicianAmount);
        doctorAmount = findViewById(R.id.doctorAmount);

        nidhiStaffNameAmt = findViewById(R.id.nidhiStaffNameAmt);
        nidhiTechnicianAmt = findViewById(R.id.nidhiTechnicianAmt);
        nidhidriverpercentAmt = findViewById(R.id.nidhidriverpercentAmt);
        nidhiDriverAmt = findViewById(R.id.nidhiDriverAmt);
        nidhiDoctorAmt = findViewById(R.id.nidhiDoctorAmt);

        yatinStafAmt = findViewById(R.id.yatinStafAmt);
        yatinDriverTechnicianAmt = findViewById(R.id.yatinDriverTechnicianAmt);
        yatinDriverpercentAmt = findViewById(R.id.yatinDriverpercentAmt);
        yatinDriverAmt = findViewById(R.id.yatinDriverAmt);
        yatinDoctorAmt = findViewById(R.id.yatinDoctorAmt);
    }

    /**
     * The request is asynchronous, so the screen shows layout defaults until onResponse fills it;
     * only the first element of the response list is ever read.
     */
    void apicall(String referenceId) {
        common_data.service.get_vdata(referenceId).enqueue(new Callback<Pojo_get_vdata>() {
            @Override
            public void onResponse(@NonNull Call<Pojo_get_vdata> call, @NonNull Response<Pojo_get_vdata> response) {
                // body() is read before isSuccessful is checked; for a non-2xx response it is null
                // and only the else branch uses the response.
                pojoGetVdata = response.body();

                if (response.isSuccessful()) {
                    // The size check runs first, so an empty list short-circuits before the status
                    // comparison; any status other than "1" leaves the screen unchanged and shows
                    // nothing.
                    if (pojoGetVdata.getResponse().size() > 0 && pojoGetVdata.getStatus().equals("1")) {
                        doctorName.setText(pojoGetVdata.getResponse().get(0).getDoctor());
                        driverName.setText(pojoGetVdata.getResponse().get(0).getDriver());
                        TechnicianName.setText(pojoGetVdata.getResponse().get(0).getTech());
                        StaffName.setText(pojoGetVdata.getResponse().get(0).getStaff());
                        dName = pojoGetVdata.getResponse().get(0).getDoctor();
                        tName = pojoGetVdata.getResponse().get(0).getTech();
                        driName = pojoGetVdata.getResponse().get(0).getDriver();
                        sName = pojoGetVdata.getResponse().get(0).getStaff();

                        technsAmount = pojoGetVdata.getResponse().get(0).getRef_tech_amt();
                        System.out.println("technsAmount ="+technsAmount);
                        driversAmount = pojoGetVdata.getResponse().get(0).getRef_dir_amt();
                        System.out.println("driversAmount ="+driversAmount);
                        staffsAmount = pojoGetVdata.getResponse().get(0).getRef_emp_amount();
                        System.out.println("staffsAmount ="+staffsAmount);

                        nidhiStaffNameAmt.setText(pojoGetVdata.getResponse().get(0).getRef_emp_amount());
                        nidhiDoctorAmt.setText(pojoGetVdata.getResponse().get(0).getRef_amount());
                        nidhiDriverAmt.setText(pojoGetVdata.getResponse().get(0).getRef_dir_amt());
                        nidhidriverpercentAmt.setText(pojoGetVdata.getResponse().get(0).getRef_ten_pre_dev_amt());
                        nidhiTechnicianAmt.setText(pojoGetVdata.getResponse().get(0).getRef_tech_amt());

                        yatinStafAmt.setText(pojoGetVdata.getResponse().get(0).getRef_emp_amount());
                        yatinDoctorAmt.setText(pojoGetVdata.getResponse().get(0).getRef_amount());
                        yatinDriverAmt.setText(pojoGetVdata.getResponse().get(0).getRef_dir_amt());
                        yatinDriverpercentAmt.setText(pojoGetVdata.getResponse().get(0).getRef_ten_pre_dev_amt());
                        yatinDriverTechnicianAmt.setText(pojoGetVdata.getResponse().get(0).getRef_tech_amt());

                        // Only the driver edit field is prefilled, so the other edit fields send
                        // whatever the user typed, possibly empty, when editRecord runs.
                        driverAmount.setText(pojoGetVdata.getResponse().get(0).getRef_dir_amt());
                        doctorAmt = pojoGetVdata.getResponse().get(0).getRef_amount();
                        // Expects the doctor amount as a number string, for example "500". A
                        // missing or non-numeric value is read as 0.
                        doctorAmts = parseAmount(doctorAmt);
                        System.out.println("doctorAmt   " + doctorAmt);
                        // For example "500" gives 500 and unlocks the field, while "0", "" or
                        // "abc" give 0 and leave it in its layout state.
                        dAmount = parseAmount(doctorAmt);
                        if (dAmount > 0) {
                            doctorAmount.setHint("Doctor Amount");
                            doctorAmount.setFocusable(true);
                            doctorAmount.setEnabled(true);
                            doctorAmount.setFocusableInTouchMode(true);
                        }
                    }
                } else {
                    // The "" + prefix makes a null message show as the text "null" instead of
                    // passing null to makeText.
                    Toast.makeText(VerifyViewActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure here shows its message to the user, and the empty amounts can no
            // longer be submitted.
            @Override
            public void onFailure(@NonNull Call<Pojo_get_vdata> call, @NonNull Throwable t) {
                verrifyMe.setEnabled(false);
                Toast.makeText(VerifyViewActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Trims, parses as a double and truncates toward zero: "250.75" gives 250 and "-3.9" gives -3.
     * Null, blank or unparsable text gives 0, and values beyond int range saturate at
     * Integer.MAX_VALUE or MIN_VALUE through the narrowing cast.
     */
    private int parseAmount(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sends the reference id and the five edit-field texts exactly as typed, with no checks here.
     * Status "1" closes the activity, "0" shows the server message, and any other status does
     * nothing.
     */
    private void editRecord() {
        common_data.service.editRecords(referenceid, driverAmount.getText().toString(), driverPercentAmount.getText().toString(), technicianAmount.getText().toString(), doctorAmount.getText().toString(), staffAmount.getText().toString()).
                enqueue(new Callback<Pojo_get_vdata>() {
                    @Override
                    public void onResponse(@NonNull Call<Pojo_get_vdata> call, @NonNull Response<Pojo_get_vdata> response) {
                        pojoGetVdata = response.body();
                        if (response.isSuccessful()) {
                            if (pojoGetVdata.getStatus().equals("1")) {
                                finish();
                            } else if (pojoGetVdata.getStatus().equals("0")) {
                                Toast.makeText(VerifyViewActivity.this, "" + pojoGetVdata.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(VerifyViewActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Pojo_get_vdata> call, @NonNull Throwable t) {
                        Toast.makeText(VerifyViewActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Ids other than these five fall through with no action.
        switch (v.getId()) {
            case R.id.verrifyMe:
                editRecord();
                break;
            case R.id.doctorName:
                DialogBox("Doctor");
                break;
            case R.id.driverName:
                DialogBox("Driver");
                break;
            case R.id.TechnicianName:
                DialogBox("Technician");
                break;
            case R.id.StaffName:
                DialogBox("Staff");
                break;
        }
    }

    /**
     * Only the label shown in the dialog depends on a; the role is not passed on, so every dialog
     * sends its remark through the same declineApi call. The remark is checked by length without
     * trimming, so text of only spaces is accepted.
     */
    public void DialogBox(String a) {
        final Dialog dialog = new Dialog(this);
        // requestWindowFeature has to be called before setContentView, or Android throws when the
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setTitle(null);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.decline_layout);
        final EditText EtName = dialog.findViewById(R.id.EtName);
        TextView mName = dialog.findViewById(R.id.mName);
        Button okButton = dialog.findViewById(R.id.okButton);
        mName.setText(a);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EtName.getText().toString().length() > 0) {
                    declineApi(EtName.getText().toString());
                    dialog.dismiss();
                } else {
                    Toast.makeText(VerifyViewActivity.this, "Please enter Remark !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Passes fixed literal arguments together with the current reference id and the remark text.
     */
    private void declineApi(String a) {
        common_data.service.declineMe("1234", referenceid, "", "1", a).enqueue(new Callback<DeclinePojo>() {
            @Override
            public void onResponse(@NonNull Call<DeclinePojo> call, @NonNull Response<DeclinePojo> response) {
                if (response.isSuccessful()) {
                    // A successful status gives no visible feedback; the dialog has already been
                    // dismissed before this callback runs.
                    if (response.body().getStatus().equals("1")) {
                        // nothing to show on success
                    } else if (response.body().getStatus().equals("0")) {
                        Toast.makeText(VerifyViewActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VerifyViewActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeclinePojo> call, @NonNull Throwable t) {
                Toast.makeText(VerifyViewActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returning false leaves the touch unconsumed, so the card and its children still handle it
     * normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        cardForError.setVisibility(View.GONE);
        return false;
    }

    /**
     * Checks the four fetched strings, not the edit fields, in order doctor, driver, technician,
     * staff; the first empty one shows the error card and returns false.
     */
    private boolean isValidOrNot() {
        if (doctorAmt.length() <= 0) {
            cardForError.setVisibility(View.VISIBLE);
            return false;
        } else if (driversAmount.length() <= 0) {
            cardForError.setVisibility(View.VISIBLE);
            return false;
        }
        else if (technsAmount.length() <= 0) {
            cardForError.setVisibility(View.VISIBLE);
            return false;
        }
        else if (staffsAmount.length() <= 0) {
            cardForError.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }
}
