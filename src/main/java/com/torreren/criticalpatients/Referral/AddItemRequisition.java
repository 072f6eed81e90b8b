/*
 * Lets the user pick a stock item from a server list by typing in a search field and then submits
 * a requisition for it. ItemApi fills the shared list dete with maps keyed Name, Id and sizes. The
 * text watcher filters dete on every keystroke into a new OlaCabAdapter. A tap on a row sets
 * item_id, and Save refuses to submit until item_id is non-empty. SaveApi sends the chosen item
 * together with the department, quantity and remark values that came in the launching intent.
 */
package com.torreren.criticalpatients.Referral;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddItemRequisition extends AppCompatActivity {
    Toolbar toolbar;
    ImageView rightimage;
    public List<FirmsModel.Response> firmlist = new ArrayList<>();
    List<String> firm_list = new ArrayList<>();
    public List<FirmDeptModel.Response> deptlist = new ArrayList<>();
    List<String> dept_list = new ArrayList<>();
    Common_data common_data;
    private ProgressDialog pDialog;
    EditText Item,Dep_Remark,Quantity,Remark;
    CardView Save;
    /**
     * item_id is set only when a row in the suggestion list is tapped. Any later edit of the item
     * field resets it to "".
     */
    String firm_id = "", dept_id = "", item_id = "";
    LinearLayout lablay111;
    String itm;
    /**
     * These hold the launching intent's extras and are what Save sends as department, quantity and
     * both remarks, in place of the text of the Quantity, Remark and Dep_Remark fields.
     */
    String Dept_id,Quant,Dept_rem,Rmrk;
    String quant,rmrk,dep_rmrk;

    TextView additem;

    /**
     * Full item list from the last successful ItemApi response, one map per item with keys Name,
     * Id and sizes; the watcher filters it but never changes it.
     */
    ArrayList<HashMap<String,String>> dete = new ArrayList<HashMap<String, String>>();
    /**
     * Replaced by a new instance on every non-empty keystroke, each wrapping its own filtered copy
     * of dete rows.
     */
    AddItemRequisition.OlaCabAdapter olaCabAdapter;
    RecyclerView recyclerView;
    View Snackbarview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additem_requisition);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        common_data = new Common_data(this);
        pDialog = new ProgressDialog(this);
        // initProgressDialog sets cancelable back to true once a dialog is shown, so this false
        // only lasts until the first request.
        pDialog.setCancelable(false);
        // Must run before the text watcher is added, because the watcher uses recyclerView on the
        // first keystroke.
        setLayout();

        // The four extras are read once here, so later changes to the screen's fields do not alter
        // what Save submits.
        Dept_id=getIntent().getExtras().getString("Dept_id");
        Quant=getIntent().getExtras().getString("Quant");
        Dept_rem=getIntent().getExtras().getString("Dept_rem");
        Rmrk=getIntent().getExtras().getString("Rmrk");
        lablay111 = findViewById(R.id.lablay111);
        Item = findViewById(R.id.Items);
        additem=findViewById(R.id.additem);
        Dep_Remark = findViewById(R.id.dep_remark);
        Quantity = findViewById(R.id.Quantity);
        Remark = findViewById(R.id.remark);
        Save = findViewById(R.id.save);

        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrate();
                // After a tap the field holds the name followed by three spaces; trim removes
                // them, so "Aspirin   " becomes "Aspirin".
                itm=Item.getText().toString().trim();
                // Typing an item's full name still fails this check, because only a tap in the
                // suggestion list sets item_id.
                if (item_id.length() == 0) {
                    Toast.makeText(AddItemRequisition.this, "Please Select Item", Toast.LENGTH_SHORT).show();
                    return;
                }

                System.out.println("quant= "+Quant+"dept id= "+Dept_id+"dep_rmrk= "+Dept_rem+"rmrk= "+Rmrk+"itm= "+itm+
                        "item_id= "+item_id+"user id= "+MainActivity.user_id);


                // Argument order is department id, item name, item id, quantity, remark,
                // department remark, which SaveApi passes on unchanged after the user id.
                SaveApi(Dept_id, itm, item_id, Quant, Rmrk, Dept_rem);
            }
        });

        // Drives the suggestion list; only onTextChanged does work, and it runs on programmatic
        // setText as well as on typing.
        Item.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the tapped row's id; tapping a row sets it again after this call.
                item_id = "";
                // Clearing the field hides the list but leaves lablay111 as it was.
                if (s.length()==0)
                {
                    recyclerView.setVisibility(View.GONE);
                }else{
                    // First character typed: reload the item list before filtering
                    if (s.length()==1)
                    {
                        // The fetch is asynchronous, so the filter below uses dete as it stood
                        // before the response, and the next keystroke sees the refreshed list.
                        ItemApi();
                        lablay111.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Matching is a case-insensitive substring test: typing "pa" gives "PA",
                        // which is found in "PARACETAMOL", so that row is kept.
                        String refinedString = s.toString().toUpperCase();
                        System.out.println("searching" + dete.size());
                        ArrayList<HashMap<String, String>> searchedgrpdata = new ArrayList<HashMap<String, String>>();
                        for (int j = 0; j < dete.size(); j++) {
                            System.out.println("searchingquery1111" + refinedString);
                            // Each match is copied into a new map with the same three keys, so the
                            // adapter never shares map objects with dete.
                            HashMap<String, String> serchHashMap = new HashMap<String, String>();
                            String listId = dete.get(j).get("Name").toUpperCase();
                            if (listId.contains(refinedString)) {

                                System.out.println("searchingquery" + listId);
                                serchHashMap.put("Name", dete.get(j).get("Name"));
                                serchHashMap.put("Id", dete.get(j).get("Id"));
                                serchHashMap.put("sizes", dete.get(j).get("sizes"));
                                searchedgrpdata.add(serchHashMap);
                            }
                        }
                        System.out.println("searchingquery---------------" + searchedgrpdata);

                        olaCabAdapter = new AddItemRequisition.OlaCabAdapter(AddItemRequisition.this, searchedgrpdata);
                        recyclerView.setAdapter(olaCabAdapter);
                    }else
                    {
                        // Two or more characters filter the current dete without fetching again.
                        lablay111.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        String refinedString = s.toString().toUpperCase();
                        System.out.println("searching" + dete.size());
                        ArrayList<HashMap<String, String>> searchedgrpdata = new ArrayList<HashMap<String, String>>();
                        for (int j = 0; j < dete.size(); j++) {
                            System.out.println("searchingquery1111" + refinedString);
                            HashMap<String, String> serchHashMap = new HashMap<String, String>();
                            String listId = dete.get(j).get("Name").toUpperCase();
                            if (listId.contains(refinedString)) {

                                System.out.println("searchingquery" + listId);
                                serchHashMap.put("Name", dete.get(j).get("Name"));
                                serchHashMap.put("Id", dete.get(j).get("Id"));
                                serchHashMap.put("sizes", dete.get(j).get("sizes"));
                                searchedgrpdata.add(serchHashMap);
                            }
                        }
                        System.out.println("searchingquery---------------" + searchedgrpdata);

                        olaCabAdapter = new AddItemRequisition.OlaCabAdapter(AddItemRequisition.this, searchedgrpdata);
                        recyclerView.setAdapter(olaCabAdapter);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }



    /**
     * Checks run in the order quantity, item text, remark, firm_id; only the first failure shows a
     * toast and returns false.
     */
    private boolean validate() {
        boolean valid = true;
        if (Quantity.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (Item.getText().toString().equals("")) {
            Toast.makeText(this, "Please Select Item", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (Remark.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Remark", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (firm_id.length() == 0) {
            Toast.makeText(this, "Please Select Firm", Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            valid = true;
        }

        return valid;
    }

    private void setLayout() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // With no item animator, swapping in a new adapter on each keystroke redraws the list
        // without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void vibrate() {
        // Gives a 100 ms vibration as feedback for the Save tap.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
    }
    /**
     * Shows the dialog only if it is hidden, so overlapping requests share one dialog; it becomes
     * cancelable by the back key.
     */
    private void initProgressDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void stopProgressDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so it does not outlive the activity's window.
        stopProgressDialog();
        super.onDestroy();
    }

    /**
     * Fetches all stock items and rebuilds dete; callers do not wait for it, and the visible
     * adapter only reflects the new list at the next keystroke.
     */
    private void ItemApi() {
        initProgressDialog();
        String api_key = "1234";
        common_data.service.getstockitem(api_key).enqueue(new Callback<ItemModel>() {
            @Override
            public void onResponse(@NonNull Call<ItemModel> call,
                                   @NonNull Response<ItemModel> response) {
                if (response.isSuccessful()) {
                    ItemModel requests = response.body();
                    // dete is cleared before the status check, so a reply with status other than
                    // "1" leaves the list empty.
                    dete.clear();
                    if (requests.getStatus().equals("1")) {
                        // Each response element becomes one map: item name under Name, store item
                        // id under Id, pack size under sizes.
                        for (int i = 0; i < response.body().getResponse().size(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("Name", response.body().getResponse().get(i).getItem_name());
                            map.put("Id", response.body().getResponse().get(i).getStore_item_id());
                            map.put("sizes", response.body().getResponse().get(i).getItem_packsize());
                            dete.add(map);

                            System.out.println("hiiii////////////////"+dete);
                        }
                        stopProgressDialog();
                    } else {
                        stopProgressDialog();
                        Toast.makeText(AddItemRequisition.this, "Unable to load items", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    stopProgressDialog();
                    Toast.makeText(AddItemRequisition.this, "Unable to load items", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ItemModel> call,
                                  @NonNull Throwable t) {
                // A network failure keeps the previous contents of dete and shows no message.
                stopProgressDialog();
            }
        });

    }


    /**
     * Submits one requisition with the current user's id; the activity stays open after the call,
     * whatever its result.
     */
    private void SaveApi(String dept_id, String itemss, String itemsss, String quan, String rem, String dep_rem) {
        initProgressDialog();
        String api_key = "1234";
        common_data.service.insert_requisition(api_key, MainActivity.user_id, dept_id, itemss, itemsss, quan, rem, dep_rem).enqueue(new Callback<OnCallSubmitModel>() {
            @Override
            public void onResponse(@NonNull Call<OnCallSubmitModel> call, @NonNull Response<OnCallSubmitModel> response) {
                if (response.isSuccessful()) {
                    OnCallSubmitModel onCallSubmitModel = response.body();
                    if (onCallSubmitModel.getStatus().equals("1")) {
                        // Both status branches show the server's message; only the message text
                        // tells the user whether the save worked.
                        Toast.makeText(AddItemRequisition.this, "" + onCallSubmitModel.getMessage(), Toast.LENGTH_SHORT).show();
                        stopProgressDialog();
                    } else {
                        stopProgressDialog();
                        Toast.makeText(AddItemRequisition.this, "" + onCallSubmitModel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    stopProgressDialog();
                    Toast.makeText(AddItemRequisition.this, "Unable to save requisition", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<OnCallSubmitModel> call, @NonNull Throwable t) {
                stopProgressDialog();
                Toast.makeText(AddItemRequisition.this, "Unable to save requisition", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Suggestion list adapter over a filtered copy of dete; its click handler writes the
     * activity's Item text, item_id and visibility state.
     */
    private class OlaCabAdapter extends RecyclerView.Adapter<AddItemRequisition.OlaCabAdapter.Viewholder> {
        Context context;
        private ArrayList<HashMap<String,String>> acntdta;

        @Override
        public Viewholder onCreateViewHolder(ViewGroup viewGroup, int type) {
            return new Viewholder((LayoutInflater.from(context).inflate(R.layout.voucher_adap, viewGroup, false)));
        }


        public OlaCabAdapter(Context context, ArrayList<HashMap<String, String>> acntdta) {
            this.context = context;
            this.acntdta = acntdta;
        }
        @Override
        public void onBindViewHolder(AddItemRequisition.OlaCabAdapter.Viewholder holder, final int position) {
            common_data =new Common_data(context);
            holder.lablay.setVisibility(View.VISIBLE);
            holder.label.setText(acntdta.get(position).get("Name"));
            holder.size.setText((acntdta.get(position).get("sizes")));
            holder.lablay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View fd) {
                    // Hides the tapped row at once, before the whole list is hidden below.
                    holder.lablay.setVisibility(View.GONE);
                    holder.lablay.setVisibility(View.GONE);
                    // This setText re-enters the text watcher, which resets item_id and shows the
                    // list again, so the id assignment and the hide calls must come after it.
                    Item.setText(acntdta.get(position).get("Name")+"   ");
                    // Later edits to the item field reset this id to "".
                    item_id=acntdta.get(position).get("Id");
                    System.out.println("tttttttttttt"+item_id);
                    recyclerView.setVisibility(View.GONE);
                    lablay111.setVisibility(View.GONE);

                }
            });


        }

        @Override
        public int getItemCount() {
            // Counts the filtered list given at construction, not dete.
            return acntdta.size();
        }

        /**
         * Binds the voucher_adap row: label shows the name, size the pack size, and lablay is the
         * tap target.
         */
        public class Viewholder extends RecyclerView.ViewHolder
        {
            TextView label,size;
            LinearLayout lablay;

            public Viewholder(@NonNull View itemView) {
                super(itemView);
                label=itemView.findViewById(R.id.label);
                size=itemView.findViewById(R.id.size);
                lablay=itemView.findViewById(R.id.lablay);
            }
        }
    }
}
