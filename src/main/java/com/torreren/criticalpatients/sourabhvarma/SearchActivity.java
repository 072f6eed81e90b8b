/*
 * Collects search filters and passes them to YellowPaylistActivity as intent extras. On creation
 * it requests the firm list, and a reply with status "1" fills the firm spinner behind a "Select
 * Firm" prompt at position 0. Choosing a real firm stores its id and requests that firm's vendors,
 * which fill the vendor spinner the same way; choosing a vendor stores its name and id. The two
 * date fields open pickers that write day-month-year text. The search button sends the firm id,
 * vendor id, amount, particular and both dates, with empty strings for any selection left unset.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity {
    Toolbar toolbar;
    Spinner Firm_spinner,Vendor_spinner;
    Common_data common_data;
    Context context;
    EditText Amount,Fromdate,Todate,Particular;
    Button Search_btn;
    /**
     * Today's date, read again on every date-field tap and used as the picker's starting date;
     * both date fields share these three fields.
     */
    int mYear, mMonth, mDay;
    /**
     * Firm records in server order. Spinner position p maps to index p - 1 here, because position
     * 0 holds the prompt.
     */
    public List<FirmModel.Response> firmlist = new ArrayList<>();
    public List<VenderModel.Response> vendorlist = new ArrayList<>();
    /**
     * An empty string means nothing is chosen; the spinner listeners reset these values before
     * reading a new selection.
     */
    String firm_id = "",vendor_name="",vendor_id="";
    /**
     * Spinner labels: the prompt first, then one name per record, in the same order as the record
     * lists.
     */
    List<String> firm_list = new ArrayList<>();
    List<String> vendor_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Search");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener((view) -> {
            SearchActivity.this.onBackPressed();

        });
        common_data = new Common_data(SearchActivity.this);
        Firm_spinner = findViewById(R.id.firm_spinner);
        Vendor_spinner = findViewById(R.id.vendor_spinner);
        Amount = findViewById(R.id.amount);
        Particular = findViewById(R.id.particular);
        Fromdate = findViewById(R.id.fromdate);
        Todate = findViewById(R.id.todate);
        // The request runs asynchronously, so the firm spinner stays empty until a successful
        // reply arrives.
        FirmcallApi();
        Fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(SearchActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear counts from 0, hence the + 1. Day 7 of the first
                                // month gives text starting '7-1-', and neither day nor month is
                                // zero-padded.
                                Fromdate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            }
                        }, mYear, mMonth, mDay);


                datePickerDialog.getDatePicker().setCalendarViewShown(false);

                datePickerDialog.show();
            }
        });
        Todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(SearchActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Todate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            }
                        }, mYear, mMonth, mDay);


                datePickerDialog.getDatePicker().setCalendarViewShown(false);

                datePickerDialog.show();
            }
        });
        Firm_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Clearing first means that picking the prompt leaves no firm filter. For a real
                // firm, position 2 reads firmlist index 1.
                firm_id = "";
                if (pos > 0) {
                    firm_id = firmlist.get(pos - 1).getFirm_id();
                    // Each real firm selection sends a new vendor request, and its reply replaces
                    // the vendor spinner's contents.
                    VendorcallApi(firm_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Vendor_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                vendor_name = "";
                vendor_id = "";
                if(pos>0) {
                    // Taking the name from the spinner text matches the record at pos - 1, because
                    // vendor_list is built from getVendor_name in list order.
                    vendor_name = Vendor_spinner.getSelectedItem().toString();
                    vendor_id = vendorlist.get(pos -1).getVendor_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Search_btn = findViewById(R.id.search_btn);
        Search_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unset selections arrive as empty strings. The amount, particular and date extras
                // are whatever text the fields hold, which may also be empty.
                Intent intent = new Intent(SearchActivity.this, YellowPaylistActivity.class);
                intent.putExtra("vendorid",vendor_id);
                intent.putExtra("firmid",firm_id);
                intent.putExtra("amount",Amount.getText().toString());
                intent.putExtra("particular",Particular.getText().toString());
                intent.putExtra("todate",Todate.getText().toString());
                intent.putExtra("fromdate",Fromdate.getText().toString());
                startActivity(intent);
            }
        });
    }
    private void FirmcallApi() {
        Call<FirmModel> callFirms = common_data.service.Firm_Name("1234");
        callFirms.enqueue(new Callback<FirmModel>() {
            @Override
            public void onResponse(@NonNull Call<FirmModel> call, @NonNull Response<FirmModel> response) {
                if (response.isSuccessful()) {
                    FirmModel mainResponseEntity = response.body();
                    // Only status "1" loads the list. Any other status, or an unsuccessful HTTP
                    // reply, leaves the spinner as it was with no message.
                    if (mainResponseEntity.getStatus().equals("1")) {
                        loaddataTosearch(mainResponseEntity);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FirmModel> call, @NonNull Throwable t) {
                // Only network or conversion failures reach this handler and show the toast.
                Toast.makeText(SearchActivity.this, "Could not load firms", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void VendorcallApi(String firm_id) {
        // Shows the selected firm id before the vendor request is sent.
        Toast.makeText(this, ""+firm_id, Toast.LENGTH_SHORT).show();
        Call<VenderModel> vendorcall = common_data.service.vander_name("1234",firm_id);
        vendorcall.enqueue(new Callback<VenderModel>() {
            @Override
            public void onResponse(@NonNull Call<VenderModel> call, @NonNull Response<VenderModel> response) {
                if (response.isSuccessful()) {

                    VenderModel mainResponseEntity = response.body();
                    if (mainResponseEntity.getStatus().equals("1")) {
                        loadvendorTosearch(mainResponseEntity);
                    }
                }
            }

            // On failure the vendor spinner keeps the entries it already had.
            @Override
            public void onFailure(@NonNull Call<VenderModel> call, @NonNull Throwable t) {

            }
        });
    }
    /**
     * Clearing before adding keeps a repeated load from duplicating names behind the prompt.
     */
    private void loaddataTosearch(FirmModel firmModel) {
        firm_list.clear();
        firm_list.add("Select Firm");
        // The record list is replaced together with the labels, so label i + 1 always matches
        // record i.
        firmlist = firmModel.getResponse();
        for (int i = 0; i < firmlist.size(); i++) {
            firm_list.add(firmlist.get(i).getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, firm_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Firm_spinner.setAdapter(adapter);
        // The spinner starts on the prompt, so no firm is chosen until the user picks one.
        Firm_spinner.setSelection(0);
    }
    /**
     * Works like loaddataTosearch: the labels are rebuilt behind a "Select Vendor" prompt, and
     * selection returns to position 0.
     */
    private void loadvendorTosearch(VenderModel vendorModel) {
        vendor_list.clear();
        vendor_list.add("Select Vendor");
        vendorlist = vendorModel.getResponse();
        for (int i = 0; i < vendorlist.size(); i++) {
            vendor_list.add(vendorlist.get(i).getVendor_name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, vendor_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Vendor_spinner.setAdapter(adapter);
        Vendor_spinner.setSelection(0);
    }
}
