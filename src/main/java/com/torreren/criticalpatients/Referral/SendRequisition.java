/*
 * Builds a stock requisition. onCreate calls FirmApi to fill the Firm spinner. Picking a real firm
 * clears dept_id and calls DeptApi to fill the Department spinner for that firm. The add-item
 * control passes dept_id with the quantity and both remark fields to AddItemRequisition. Both
 * spinners hold a placeholder at position 0, so position n maps to index n-1 of firmlist or
 * deptlist. ItemApi fills dete with item maps that OlaCabAdapter lists, and a tap on a row sets
 * Item and item_id. SaveApi posts a requisition with MainActivity.user_id. All requests share the
 * one pDialog.
 */
package com.torreren.criticalpatients.Referral;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.activity.RequisitionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendRequisition extends AppCompatActivity {
    Spinner Firm, Department;
    EditText Item, Quantity, Dep_Remark, Remark;
    CardView Save;
    Toolbar toolbar;
    TextView additem;
    View Snackbarview;
    RecyclerView recyclerView;
    ImageView rightimage;
    LinearLayout lablay111;
    OlaCabAdapter olaCabAdapter;
    private ProgressDialog pDialog;
    /**
     * Server firm rows, in the same order as the spinner labels after the placeholder.
     */
    public List<FirmsModel.Response> firmlist = new ArrayList<>();
    /**
     * Spinner labels: "Select Firm" followed by one name per entry in firmlist.
     */
    List<String> firm_list = new ArrayList<>();
    /**
     * Server department rows for the current firm, aligned with dept_list after its placeholder.
     */
    public List<FirmDeptModel.Response> deptlist = new ArrayList<>();
    List<String> dept_list = new ArrayList<>();
    /**
     * Empty until a real firm is picked; validate rejects a zero-length firm_id.
     */
    String firm_id = "";
    String quant,rmrk,dep_rmrk,itm;
    String dept_id = "";
    String item_id = "";
    /**
     * One map per stock item, with keys "Name", "Id" and "sizes", filled by ItemApi and read by
     * OlaCabAdapter.
     */
    ArrayList<HashMap<String, String>> dete = new ArrayList<>();
    Common_data common_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_requisition);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        common_data = new Common_data(this);
        pDialog = new ProgressDialog(this);
        // initProgressDialog sets the dialog back to cancelable on every show, so this setting
        // only holds until the first request.
        pDialog.setCancelable(false);
        // Assigns recyclerView and configures it before the other views are looked up.
        setLayout();
        Firm = findViewById(R.id.Firm);
        rightimage = findViewById(R.id.rightimage);
        lablay111 = findViewById(R.id.lablay111);
        Department = findViewById(R.id.department);
        additem = findViewById(R.id.additem);
        Dep_Remark = findViewById(R.id.dep_remark);
        Quantity = findViewById(R.id.Quantity);
        Remark = findViewById(R.id.remark);


        additem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields are read when the control is clicked, so the latest typed text is
                // sent. dept_id can still be empty if no department has been picked.
                quant = Quantity.getText().toString();
                dep_rmrk = Dep_Remark.getText().toString();
                rmrk = Remark.getText().toString();



                Intent intent = new Intent(SendRequisition.this,AddItemRequisition.class);
                intent.putExtra("Dept_id", dept_id);
                intent.putExtra("Quant",quant);
                intent.putExtra("Dept_rem",dep_rmrk);
                intent.putExtra("Rmrk",rmrk);
                startActivity(intent);
            }
        });

        rightimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ss = new Intent(SendRequisition.this, RequisitionList.class);
                startActivity(ss);
            }
        });

        // Called before the Firm listener is attached, but the response arrives later.
        // loaddataTosearch's setSelection(0) can then reach onItemSelected with position 0, which
        // the listener ignores.
        FirmApi();

        Firm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select Firm" placeholder. For example, position 2 reads
                // firmlist.get(1), the second firm from the server.
                if (position > 0) {
                    firm_id = firmlist.get(position - 1).getFirm_id();


                    // Every real firm choice reloads the department spinner. dept_id and the
                    // department spinner are cleared first, since the reset to position 0 does
                    // not change dept_id.
                    dept_id = "";
                    Department.setAdapter(new ArrayAdapter<>(SendRequisition.this, android.R.layout.simple_spinner_item, new ArrayList<String>()));
                    DeptApi(firm_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same n-1 mapping as the firm spinner. The placeholder at position 0
                // leaves dept_id unchanged.
                if (position > 0) {
                    dept_id = deptlist.get(position - 1).getDep_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Checks the quantity, item, remark and firm in that order. The first missing one shows its
     * toast and returns false. dept_id is not checked.
     */
    private boolean validate() {
        if (Quantity.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Item.getText().toString().equals("")) {
            Toast.makeText(this, "Please Select Item", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Remark.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Remark", Toast.LENGTH_SHORT).show();
            return false;

        } else if (firm_id.length() == 0) {
            Toast.makeText(this, "Please Select Firm", Toast.LENGTH_SHORT).show();
            return false;

        }
        else
            return true;
    }

    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The null item animator and fixed size skip change animations and re-measuring. Turning
        // off nested scrolling lets the list scroll together with its parent.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        v.vibrate(100);
    }


    /**
     * Shows the dialog only if it is not already up, so overlapping requests do not stack it, and
     * makes it cancelable.
     */
    private void initProgressDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void stopProgressDialog() {
        // Dismisses only a showing dialog, so the repeated calls in the callbacks do no harm.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        stopProgressDialog();
        super.onDestroy();
    }

    /**
     * Requests the firm list. The dialog is stopped as soon as any response arrives, so the second
     * stopProgressDialog inside the success branch does nothing.
     */
    private void FirmApi() {
        initProgressDialog();
        common_data.service.getfirm("1234").enqueue(new Callback<FirmsModel>() {
            @Override
            public void onResponse(@NonNull Call<FirmsModel> call, @NonNull Response<FirmsModel> response) {
                stopProgressDialog();
                if (response.isSuccessful()) {
                    FirmsModel medication_pojo = response.body();
                    if (medication_pojo.getStatus().equals("1")) {
                        loaddataTosearch(medication_pojo);
                        stopProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FirmsModel> call, @NonNull Throwable t) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Rebuilds the firm labels from the response. For example, a response of [A, B] gives ["Select
     * Firm", A, B], and spinner position 2 maps to firmlist index 1, which is B.
     */
    private void loaddataTosearch(FirmsModel medication_pojo) {
        firm_list.clear();
        firm_list.add("Select Firm");
        firmlist = medication_pojo.getResponse();
        for (int i = 0; i < firmlist.size(); i++)
            firm_list.add(firmlist.get(i).getFirm_name());

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, firm_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting a new adapter and selecting 0 leaves the placeholder shown, so no firm counts as
        // picked until the user chooses one.
        Firm.setAdapter(adapter);
        Firm.setSelection(0);
    }

    /**
     * mAcntId is the firm_id chosen in the Firm spinner. The stopProgressDialog after the branch
     * also closes the dialog when the status is not "1".
     */
    private void DeptApi(String mAcntId) {
        initProgressDialog();
        common_data.service.getfirmwise_dep("1234", mAcntId).enqueue(new Callback<FirmDeptModel>() {
            @Override
            public void onResponse(@NonNull Call<FirmDeptModel> call, @NonNull Response<FirmDeptModel> response) {
                if (response.isSuccessful()) {
                    FirmDeptModel medication_pojo = response.body();
                    if (medication_pojo.getStatus().equals("1")) {
                        loaddataTodeptsearch(medication_pojo);
                        stopProgressDialog();
                    }
                }
                stopProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<FirmDeptModel> call, @NonNull Throwable t) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Works like loaddataTosearch, with a "Select Deparment" placeholder at position 0 followed by
     * one name per entry in deptlist.
     */
    private void loaddataTodeptsearch(FirmDeptModel medication_pojo) {
        dept_list.clear();
        dept_list.add("Select Deparment");
        deptlist = medication_pojo.getResponse();
        for (int i = 0; i < deptlist.size(); i++)
            dept_list.add(deptlist.get(i).getDep_name());

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, dept_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Department.setAdapter(adapter);
        Department.setSelection(0);
    }


    /**
     * On every successful HTTP response, dete is cleared. If the status is "1", it is then
     * refilled with one map per stock item: name, store item id and pack size.
     */
    private void ItemApi() {
        initProgressDialog();
        common_data.service.getstockitem("1234").enqueue(new Callback<ItemModel>() {
            @Override
            public void onResponse(@NonNull Call<ItemModel> call, @NonNull Response<ItemModel> response) {
                if (response.isSuccessful()) {
                    ItemModel itemModel = response.body();
                    dete.clear();
                    if (itemModel.getStatus().equals("1")) {
                        for (int i = 0; i < (response.body().getResponse().size()); i++) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("Name", response.body().getResponse().get(i).getItem_name());
                            map.put("Id", response.body().getResponse().get(i).getStore_item_id());
                            map.put("sizes", response.body().getResponse().get(i).getItem_packsize());
                            dete.add(map);
                            System.out.println("hiiii////////////////" + dete);

                        }


                        stopProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ItemModel> call, @NonNull Throwable t) {
                stopProgressDialog();
            }
        });
    }


    /**
     * Lists the maps in dete by name and pack size. Tapping a row hides that row, fills Item with
     * the name and stores its "Id" in item_id. It also hides the whole list and lablay111.
     */
    private class OlaCabAdapter extends RecyclerView.Adapter<OlaCabAdapter.Viewholder> {

        Context context;
        private ArrayList<HashMap<String, String>> acntdta;

        public OlaCabAdapter(Context context, ArrayList<HashMap<String, String>> accountdata) {
            this.context = context;
            this.acntdta = accountdata;

        }

        @Override
        public OlaCabAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Viewholder(LayoutInflater.from(context).inflate(R.layout.voucher_adap, parent, false));
        }

        @Override
        public void onBindViewHolder(Viewholder holder, int position) {

            // Each bind replaces the activity's common_data with a new instance built from the
            // adapter's context.
            common_data = new Common_data(context);
            // Holders are recycled and a tap sets lablay to GONE, so each bind first makes it
            // VISIBLE again.
            holder.lablay.setVisibility(View.VISIBLE);

            holder.label.setText(acntdta.get(position).get("Name"));
            holder.size.setText(acntdta.get(position).get("sizes"));

            holder.lablay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.lablay.setVisibility(View.GONE);
                    holder.lablay.setVisibility(View.GONE);
                    // The chosen name is written with three trailing spaces. item_id, not this
                    // text, carries the id.
                    Item.setText(acntdta.get(position).get("Name") + "   " );
                    item_id = acntdta.get(position).get("Id");
                    System.out.println("tttttttttttt" + item_id);
                    recyclerView.setVisibility(View.GONE);
                    lablay111.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return acntdta.size();
        }

        public class Viewholder extends RecyclerView.ViewHolder {

            TextView label;
            TextView size;
            LinearLayout lablay;

            public Viewholder(View v) {

                super(v);
                label = v.findViewById(R.id.label);
                lablay = v.findViewById(R.id.lablay);
                size = v.findViewById(R.id.size);

            }
        }
    }


    /**
     * Sends the arguments in the order firm, department, item, quantity, size and remark, after
     * the fixed first argument and MainActivity.user_id. On status "1" it shows the server's
     * message.
     */
    private void SaveApi(String firm_id, String dept_id, String item_id, String quantity, String size, String remark) {
        initProgressDialog();
        common_data.service.insert_requisition("1234", MainActivity.user_id, firm_id, dept_id, item_id, quantity, size, remark)
                .enqueue(new Callback<OnCallSubmitModel>() {
                    @Override
                    public void onResponse(@NonNull Call<OnCallSubmitModel> call, @NonNull Response<OnCallSubmitModel> response) {
                        if (response.isSuccessful()) {
                            OnCallSubmitModel model = response.body();
                            if (model.getStatus().equals("1")) {
                                Toast.makeText(SendRequisition.this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();

                                stopProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<OnCallSubmitModel> call, @NonNull Throwable t) {
                        // A failed request only closes the dialog, with no message to the user.
                        stopProgressDialog();
                    }
                });
    }

}
