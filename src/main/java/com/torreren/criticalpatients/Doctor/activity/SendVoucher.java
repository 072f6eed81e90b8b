/*
 * Collects a payment voucher in a form and posts it to the server. On start it downloads every
 * firm once into commonary, and typing in the firm field filters that list locally into
 * firm_rcylr. Typing a vendor name instead queries the server with the current firmid and type and
 * shows matches in vendorname. firmid, vendorid and the firm and vendor EditTexts are public
 * static and start at "0" or fresh views on each onCreate, so code outside this class, such as the
 * list adapter, can reach them. The spinners store type, payment mode and forward-to choices. The
 * save button checks six text fields and then sends everything as one request, and success and
 * failure end the progress dialog it opened.
 */
package com.torreren.criticalpatients.Doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.Common_CLasses.HandleResponse;
import com.torreren.criticalpatients.Doctor.Pjo_Model.Firm;
import com.torreren.criticalpatients.Doctor.Pjo_Model.Nane;
import com.torreren.criticalpatients.Doctor.adapter.SendVoucherAdapter;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.VoucherList;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements HandleResponse so the outcome of the save request is reported through success and
 * failure.
 */
public class SendVoucher extends AppCompatActivity implements HandleResponse {

    /**
     * Public static so code outside this activity can write to them; onDestroy sets them to null,
     * so any reader must allow for null after the screen closes.
     */
    public static EditText firms, VendorNameedt, paidto, vendermob;
    EditText billamount, purpose, remarks, discount, netpaid, paidthrgh;
    Spinner Type, paymode, forward;
    Common_data common_data;
    View Snackbarview;
    public static RecyclerView firm_rcylr;
    public static RecyclerView vendorname;
    /**
     * These are public static so other classes can read and write them. SendVoucherAdapter sets
     * them when a firm or vendor is picked from the lists; onCreate sets them back to "0".
     */
    public static String firmid = "0", vendorid = "0";
    /**
     * types holds the Type spinner index as text ("1" or "2"), while paymt and sugestedby hold the
     * chosen label itself; each keeps its initial value until a non-prompt item is picked, and
     * that value is what gets sent.
     */
    String types = "1", netipaid = "0", sugestedby = "0", paymt = "0";
    /**
     * commonary is the full firm list loaded once by apicall and filtered locally; nameary holds
     * the latest vendor search results from apicall2 and is cleared and refilled on each search.
     */
    ArrayList<HashMap<String, String>> commonary = new ArrayList<>(), nameary = new ArrayList<HashMap<String, String>>(),
            ledgerary = new ArrayList<HashMap<String, String>>();
    Button saveVoucher;
    Context mContext = SendVoucher.this;
    ArrayList<String> mStringList = new ArrayList<>();
    Toolbar toolbar;
    /**
     * Index 0 of each array is a prompt; the spinner listeners ignore position 0, so it never
     * becomes a stored value.
     */
    String[] type = {"Select Type", "General", "Confidential"}, mode = {"Select Type", "Cash", "Cheque", "Online"}
            ,forwrd = {"Select Forward To", "Chairman sir", "Arun sir", "Mohan sir", "Neha Madam", "Karan sir", "Priya Madam", "Suresh Kumar Sir", "Vikram Sir"};
    SendVoucherAdapter voucherAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_voucher);
        // Resets the shared static ids so a selection left from an earlier instance of this screen
        // is not sent with a new voucher.
        firmid = vendorid = "0";
        firms = findViewById(R.id.firm);
        paidto = findViewById(R.id.Paid_to);
        vendermob = findViewById(R.id.Mob);
        billamount = findViewById(R.id.Amount);
        purpose = findViewById(R.id.purpose);
        paidthrgh= findViewById(R.id.paidthrgh);
        remarks = findViewById(R.id.remarks);
        discount = findViewById(R.id.discount);
        VendorNameedt = findViewById(R.id.VendorNameedt);
        netpaid = findViewById(R.id.netpaid);
        toolbar = findViewById(R.id.toolbar);
        saveVoucher = findViewById(R.id.add_Voucher);

        setSupportActionBar(toolbar);
        // Root content view, handed to isOnline in both lookups.
        Snackbarview = findViewById(android.R.id.content);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        firm_rcylr = findViewById(R.id.firm_rcylr);
        vendorname = findViewById(R.id.vendorname);
        common_data = new Common_data(SendVoucher.this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Starts the single firm download; the firm filter has nothing to search until it
        // completes.
        apicall();

        saveVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Discount, net paid, paid through and mobile are not checked, so they may be sent
                // empty; spinners are not checked either and fall back to their initial values.
                EditText[] allEts = {firms, VendorNameedt, paidto, billamount, remarks, purpose};
                boolean checkboole = Vali(allEts);
                System.out.println("checkboole" + checkboole);

                if (checkboole == true) {
                    // firmid and vendorid come from the shared static fields, not from the text
                    // boxes, so a name typed but never picked from a list is sent with id "0".
                    sendUserImage(firmid, types, paymt, vendorid, paidto.getText().toString(), remarks.getText().toString()
                            , billamount.getText().toString(), discount.getText().toString(), netpaid.getText().toString(), sugestedby, purpose.getText().toString(),
                            remarks.getText().toString(), MainActivity.user_id,paidthrgh.getText().toString());
                } else {
                    Toast.makeText(mContext, "Please Fill All the Details", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Type = findViewById(R.id.Type);
        paymode = findViewById(R.id.paymode);
        forward = findViewById(R.id.forward);

        ArrayAdapter ArrTypee = new ArrayAdapter(this, (R.layout.spinner), type);
        Type.setAdapter(ArrTypee);
        ArrayAdapter ArrTypeee = new ArrayAdapter(this, (R.layout.spinner), mode);
        paymode.setAdapter(ArrTypeee);
        ArrayAdapter ArrTypeeee = new ArrayAdapter(this, (R.layout.spinner), forwrd);
        forward.setAdapter(ArrTypeeee);

        //calculate manual netpaid from amount
        discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Net paid is bill amount minus discount, e.g. 1000 and 150 give "850 " with a
                // trailing space, and 1000 and 1200 give "-200 ". A non-integer or empty bill
                // amount makes parseInt throw and shows "0". Only discount edits run this, so
                // changing the bill amount afterwards leaves net paid as it was.
                if (editable.length() > 0) {
                    try {
                        int ba = Integer.parseInt(billamount.getText().toString());
                        int d = Integer.parseInt(discount.getText().toString());
                        netpaid.setText((ba - d) + " ");
                    } catch (NumberFormatException e) {
                        netpaid.setText("0");
                    }
                } else {
                    netpaid.setText("0");
                }
            }
        });
        firms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i0, int i1, int i2) {
                // Case-insensitive substring match against each firm name in commonary.
                String text = charSequence.toString().toLowerCase().trim();
                ArrayList<HashMap<String, String>> filtered = new ArrayList<>();

                filtered.clear();

                int len = firms.getText().toString().length();
                // The list appears from the third character; shorter text hides it and clears the
                // vendor fields, because vendor lookups are scoped by the chosen firmid.
                if (len > 2) {
                    firm_rcylr.setVisibility(View.VISIBLE);
                } else {
                    VendorNameedt.setText("");
                    paidto.setText("");
                    vendermob.setText("");
                    firm_rcylr.setVisibility(View.GONE);
                }
                // The mode-1 adapter is rebuilt and set on every pass of this loop, so after the
                // last pass it holds all matches; with an empty commonary no adapter is set and
                // the list keeps its previous contents.
                for (int i = 0; i < commonary.size(); i++) {
                    if (commonary.get(i).get("firm_name").toLowerCase().contains(text)) {
                        filtered.add(commonary.get(i));
                    }

                    voucherAdapter = new SendVoucherAdapter(filtered, SendVoucher.this, 1);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    firm_rcylr.setLayoutManager(mLayoutManager);
                    firm_rcylr.setItemAnimator(new DefaultItemAnimator());
                    firm_rcylr.setHasFixedSize(true);
                    firm_rcylr.setAdapter(voucherAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        VendorNameedt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // A server search runs on every text change once the field holds two or more
                // characters; shorter text hides the list without a request.
                if (VendorNameedt.getText().toString().length() > 1) {
                    vendorname.setVisibility(View.VISIBLE);

                    apicall2(VendorNameedt.getText().toString());

                } else {
                    mStringList.clear();
                    vendorname.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner also fires for position 0 when first laid out, which this check
                // ignores.
                if (i > 0) {
                    switch (i) {
                        // Changing type clears any picked vendor and reloads vendors for the new
                        // type with an empty search text. setText("") also fires the vendor
                        // watcher, which hides the list because the text is now under two
                        // characters.
                        case 1:
                            types = String.valueOf(i);
                            vendorid = "0";
                            VendorNameedt.setText("");
                            paidto.setText("");
                            vendermob.setText("");
                            apicall2(VendorNameedt.getText().toString());

                            break;
                        case 2:
                            vendorid = "0";
                            VendorNameedt.setText("");
                            paidto.setText("");
                            vendermob.setText("");
                            types = String.valueOf(i);
                            apicall2(VendorNameedt.getText().toString());
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        forward.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    // Stores the label text, not its index.
                    sugestedby = forwrd[i];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        paymode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {

                    // Stores the mode label, e.g. "Cash" for position 1.
                    paymt = mode[i];

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Packs the form into the request map under the server's field names and posts it through
     * Common_data while a progress dialog shows. Discount and net paid go as raw field text, so
     * net paid may carry the trailing space added by the discount watcher.
     */
    private void sendUserImage(String firmid, String types, String paymt, String vendorid, String paidto, String remarks, String billamount
            , String discount, String netpaid, String sugestedby, String purpose, String remarks1, String user_id,String paidthrgh) {
        common_data.startProgressDialog(SendVoucher.this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("voch_vendor", vendorid);
        params.put("voch_paidto", paidto);
        params.put("voch_paymode", paymt);
        params.put("voch_type", types);
        params.put("voch_purpose", purpose);
        params.put("amount", billamount);
        params.put("voch_paidthrough",paidthrgh);
        params.put("voch_suggestedby", sugestedby);
        params.put("voch_firmname", firmid);
        params.put("voch_remark", remarks);
        params.put("voch_tds_amtpaid", netpaid);
        params.put("voch_discount", discount);
        params.put("KEY", "1234");
        params.put("USERID", MainActivity.user_id);

        System.out.println(params + "  asdsaccccd");
        common_data.Callback("new_vocher", params, "send_voucher_activity");
    }

    /**
     * Downloads every firm into commonary as firm_id and firm_name maps for the firm text watcher
     * to filter. It does nothing when offline, and a failed call only logs, leaving the list
     * empty.
     */
    private void apicall() {

        if (common_data.isOnline(Snackbarview)) {
            System.out.println("noasdasdm");

            // Cleared before the request so a repeated call does not duplicate entries.
            commonary.clear();
            Call<Firm> messagecall = common_data.service.show_firm(getResources().getString(R.string.KEY));
            messagecall.enqueue(new retrofit2.Callback<Firm>() {
                @Override
                public void onResponse(Call<Firm> call, Response<Firm> response) {

                    if (response.body() != null && response.body().getResponse().size() > 0) {
                        for (int i = 0; i < response.body().getResponse().size(); i++) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("firm_id", response.body().getResponse().get(i).getFirmId());
                            map.put("firm_name", response.body().getResponse().get(i).getFirmName());
                            commonary.add(map);
                        }


                    }
                }

                @Override
                public void onFailure(Call<Firm> call, Throwable t) {
                    System.out.println("faiure" + t.toString());
                }

            });
        }
    }

    /**
     * Returns false at the first empty field; text made only of spaces passes, and true is
     * returned only when every field has some text.
     */
    public boolean Vali(EditText[] allEts) {

        for (int i = 0; i < allEts.length; i++) {

            if (allEts[i].getText().toString() == null || allEts[i].getText().toString().equals("")) {
                return false;
            }
            System.out.println("checkadataaa");

        }

        return true;
    }

    /**
     * Searches vendors for the current firmid, types and the given text. It replaces nameary with
     * the results and shows them in vendorname through a mode-2 adapter, and an empty result hides
     * the list and shows "No Record Found".
     */
    private void apicall2(final String dat) {
        if (common_data.isOnline(Snackbarview)) {

            System.out.println("noasdasdm" + firmid + "    vvvvv    " + types + "      " + dat);
            mStringList.clear();
            Call<Nane> nanecall = common_data.service.Nane(getResources().getString(R.string.KEY), firmid, types, dat);
            nanecall.enqueue(new retrofit2.Callback<Nane>() {
                @Override
                public void onResponse(Call<Nane> call, Response<Nane> response) {

                    // vendorname is set to null in onDestroy, so a reply arriving after the screen
                    // closed stops here instead of touching a released view.
                    if (response.body() == null || vendorname == null) {
                        return;
                    }
                    System.out.println(firmid + "     " + types + "whynodata" + response.body().getResponse().size());
                    nameary.clear();
                    if (response.body().getResponse().size() > 0) {
                        for (int i = 0; i < response.body().getResponse().size(); i++) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("name", response.body().getResponse().get(i).getName());
                            map.put("mobile", response.body().getResponse().get(i).getMobile());
                            map.put("vendor_id", response.body().getResponse().get(i).getvendor_id());
                            nameary.add(map);
                        }
                        if (nameary.size() > 0) {

                            voucherAdapter = new SendVoucherAdapter(nameary, SendVoucher.this, 2);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            vendorname.setLayoutManager(mLayoutManager);
                            vendorname.setItemAnimator(new DefaultItemAnimator());
                            vendorname.setHasFixedSize(true);
                            vendorname.setAdapter(voucherAdapter);
                        }
                    } else {
                        vendorname.setVisibility(View.GONE);
                        Toast.makeText(mContext, "No Record Found", Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<Nane> call, Throwable t) {
                    System.out.println("faiure" + t.toString());
                }
            });
        }
    }

    /**
     * Closes the screen on any success response without reading its body.
     */
    @Override
    public void success(Response<ResponseBody> response, String calledFrom) {
        Toast.makeText(mContext, "Success", Toast.LENGTH_SHORT).show();
        finish();
        common_data.stopProgressDialog(SendVoucher.this);
    }

    /**
     * Shows the throwable's text and leaves the form filled in so the user can save again.
     */
    @Override
    public void failure(Throwable throwable) {
        common_data.stopProgressDialog(SendVoucher.this);
        Toast.makeText(mContext, throwable.toString(), Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.help_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The help item opens the voucher list screen; other items go to the default handling.
            case R.id.helpVocherListMenu:
                Intent intent = new Intent(this, VoucherList.class);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        common_data.stopProgressDialog(this);
        // The shared static views are cleared only if they still belong to this instance; a newer
        // SendVoucher whose onCreate already replaced them keeps its own.
        if (firms == findViewById(R.id.firm)) {
            firms = VendorNameedt = paidto = vendermob = null;
            firm_rcylr = vendorname = null;
        }
        super.onDestroy();
    }

}
