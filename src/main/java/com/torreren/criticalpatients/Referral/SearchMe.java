/*
 * Looks up a referral record by the registration number typed into searchPatients and lists what
 * comes back in a RecyclerView. onCreate checks three intent extras ("oladis", "yatin", "ola") and
 * copies the first non-empty one into olaCab, yatin or admit. The search button then chooses one
 * of three Retrofit requests by which of those strings is set, tested in that same order. Each
 * callback needs HTTP success, a non-empty response list and status "1" before it attaches a new
 * adapter, and otherwise shows the custom not-found toast. All requests share pDialog, which each
 * callback branch and onDestroy dismiss through hideDialog.
 */
package com.torreren.criticalpatients.Referral;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.referalmodels.DischargeModel;
import com.torreren.criticalpatients.Referral.referalmodels.YatinModel;
import com.torreren.criticalpatients.pojo.AdmitPojo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchMe extends AppCompatActivity {

    Toolbar toolbar;
    Button searchMe;
    RecyclerView recyclerView;
    EditText searchPatients;
    DischargeModel arrayList;
    discharge_adap admit_adap;
    SearchAdapter searchAdapter;
    com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.Admit_adap admitAdap;
    Common_data common_data;
    ProgressDialog pDialog;
    Yatin_adap yatin_adap;

    /**
     * onCreate's if/else chain sets at most one of these three. If all stay empty, the search
     * click falls through to its "record not found" branch.
     */
    String olaCab="";
    String yatin="";
    String admit="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_me);
        initView();
        initObject();
        setRecyclerView();

        // The extras are tested in the order oladis, yatin, ola, and the first one that is
        // non-null and non-empty wins. An intent that carries both "yatin" and "ola" therefore
        // only sets yatin.
        Intent intent =  getIntent();
        if( intent.getStringExtra("oladis")!=null && intent.getStringExtra("oladis").length()!=0)
        {
            olaCab = intent.getStringExtra("oladis");
        }
        else if(intent.getStringExtra("yatin")!=null && intent.getStringExtra("yatin").length()!=0)
        {
            yatin = intent.getStringExtra("yatin");
        }
        else if(intent.getStringExtra("ola")!=null && intent.getStringExtra("ola").length()!=0)
        {
            admit = intent.getStringExtra("ola");
        }
        // At most one of the three strings is non-empty, so the toast shows that value, or empty
        // text when no extra matched.
        Toast.makeText(this, yatin+olaCab+admit, Toast.LENGTH_SHORT).show();
        System.out.println("olaola"+yatin);

    }

    /**
     * Builds a long toast from the custom_toast layout, centred vertically, with a fixed not-found
     * message. All three search callbacks fall back to it when no usable record arrives.
     */
    private void customToast() {
        // Get the custom layout view.
        View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_container));

        // Set the text in the Toast.
        TextView toastTextView = toastView.findViewById(R.id.text);
        toastTextView.setText("Record Not Found Use Another Reg No.!");

        // Display the custom Toast.
        Toast toast = new Toast(getApplicationContext());
        int gravity = Gravity.CENTER_VERTICAL;
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * common_data.service and pDialog are only used from the click handler and callbacks. Those
     * fire after onCreate returns, so creating them after initView is still early enough.
     */
    public void initObject() {
        common_data = new Common_data(SearchMe.this);
        pDialog = new ProgressDialog(SearchMe.this);
    }

    /**
     * Runs after initView because recyclerView is only assigned there. A layout manager must be in
     * place before any adapter set later can lay out rows.
     */
    public void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        searchMe = findViewById(R.id.searchMe);
        searchPatients = findViewById(R.id.searchPatients);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchMe.this.onBackPressed();
            }
        });

        searchMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // length() is the length of the EditText's current text. An empty field only
                // prompts the user and sends no request.
                if(searchPatients.length()>0)
                {
                    // The same order as onCreate's extra checks: discharge, then yatin, then
                    // admit.
                    if(olaCab.length()!=0)
                    {
                        getDataForDischarge();
                    }
                    else if(yatin.length()!=0)
                    {
                        getDataForYatin();
                    }
                    else if(admit.length()!=0)
                    {
                        getApiData();
                    }
                    else
                    {
                        // No dialog has been shown on this path. hideDialog dismisses only when
                        // the dialog is showing, so this call does nothing harmful.
                        hideDialog();
                        Toast.makeText(SearchMe.this, "record not found", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(SearchMe.this, "Plese type a Reg. no.", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    private void getDataForYatin() {
        showDialog();
        // The typed registration number is read at click time and sent as the second argument.
        // enqueue runs the request off the main thread and delivers the callbacks on it.
        common_data.service.get_yatin_sir_referral("1234",searchPatients.getText().toString()).enqueue(new Callback<YatinModel>() {
            @Override
            public void onResponse(@NonNull Call<YatinModel> call, @NonNull Response<YatinModel> response) {
                YatinModel list1 = response.body();
                // The list size is checked before the status. An empty list goes to customToast
                // even when status is "1", and a non-empty list with any other status goes there
                // as well.
                if (response.isSuccessful() && list1.getResponse().size() > 0) {
                    if (list1.getStatus().equals("1")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is built for every successful search, so the previous
                        // results are replaced rather than appended.
                        yatin_adap=new Yatin_adap(SearchMe.this,list1);
                        recyclerView.setAdapter(yatin_adap);
                        hideDialog();
                    } else {
                        hideDialog();
                        customToast();
                    }
                } else {
                    hideDialog();
                    customToast();
                }
            }

            @Override
            public void onFailure(@NonNull Call<YatinModel> call, @NonNull Throwable t) {
                // On a network or parsing failure the dialog closes silently, with no toast to the
                // user.
                hideDialog();
            }
        });
    }

    private void getDataForDischarge() {
        // Follows the same success, size and status checks as getDataForYatin, but uses
        // get_discharge_referral and shows the DischargeModel through discharge_adap.
        common_data.service.get_discharge_referral("1234",searchPatients.getText().toString()).enqueue(new Callback<DischargeModel>() {
            @Override
            public void onResponse(@NonNull Call<DischargeModel> call, @NonNull Response<DischargeModel> response) {
                DischargeModel list1 = response.body();
                if (response.isSuccessful() && list1.getResponse().size() > 0) {
                    if (list1.getStatus().equals("1")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        admit_adap = new discharge_adap(SearchMe.this,list1);
                        recyclerView.setAdapter(admit_adap);
                        hideDialog();
                    } else {
                        customToast();
                        hideDialog();
                    }
                } else {
                    customToast();
                    hideDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DischargeModel> call, @NonNull Throwable t) {
                hideDialog();
                // This path only prints the throwable's cause to standard output; the user sees no
                // message.
                System.out.println("coused by"+t.getCause());
            }
        });
    }

    public void getApiData() {
        showDialog();
        // Follows the same flow as the other two searches, using get_admit_referral and the
        // Admit_adap class from the MayurSir package.
        common_data.service.get_admit_referral("1234",searchPatients.getText().toString()).enqueue(new Callback<AdmitPojo>() {
            @Override
            public void onResponse(@NonNull Call<AdmitPojo> call, @NonNull Response<AdmitPojo> response) {
                AdmitPojo list1 = response.body();
                if (response.isSuccessful() && list1.getResponse().size() > 0) {
                    if (list1.getStatus().equals("1")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        admitAdap = new com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.Admit_adap(SearchMe.this,list1);
                        recyclerView.setAdapter(admitAdap);
                        hideDialog();
                        System.out.println("data set");
                    } else {
                        customToast();
                        hideDialog();
                    }
                } else {
                    customToast();
                    hideDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AdmitPojo> call, @NonNull Throwable t) {
                hideDialog();
                // The "" prefix turns a null message into the text "null" instead of passing null
                // to makeText.
                Toast.makeText(SearchMe.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialog() {
        // The guard stops a second show() while a request is still pending. setCancelable(true)
        // then lets the back key close the dialog.
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        // Only dismisses when the dialog is showing, so calling it several times, or before any
        // show, does nothing.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so it is not left attached to
        // a window that no longer exists.
        hideDialog();
        super.onDestroy();
    }


    /**
     * Binds each DischargeModel.Response to a discharge_single_layout_referal row.
     */
    class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

        List<DischargeModel.Response> arrayList;
        Context context;

        SearchAdapter(DischargeModel arrayList, Context context) {
            // Keeps only the model's response list, so the model passed in must be non-null.
            this.arrayList = arrayList.getResponse();
            this.context = context;
        }

        @NonNull
        @Override
        public SearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.discharge_single_layout_referal, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull SearchAdapter.ViewHolder holder, int position) {
            DischargeModel.Response response = arrayList.get(position);
            holder.reg.setText(response.getReg());
            // The receipt amount is shown with the R.string.Rs prefix in front of it.
            holder.receiptBill.setText(context.getResources().getString(R.string.Rs) + response.getRec());
            holder.name.setText(response.getName());
            holder.distName.setText(response.getDistrict());
            holder.doctorAmount.setText(response.getDoctorAmount());
            holder.driverAmount.setText(response.getDriverAmount());
            holder.doctorName.setText(response.getDoctor());
            holder.driverName.setText(response.getDriver());
            holder.admitDate.setText(response.getEntrydt());
            holder.exitDate.setText(response.getExitdt());

            // These lines only ever switch the layout to VISIBLE, and only when the name is
            // non-empty. getDoctor() and getDriver() must not return null here.
            if (response.getDoctor().length() != 0) {
                holder.doctorLayout.setVisibility(View.VISIBLE);
            }
            if (response.getDriver().length() != 0) {
                holder.driverLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Each inflated row looks up its views once in the constructor. onBindViewHolder then
             * only sets text and visibility.
             */
            TextView reg, receiptBill, distName, doctorAmount, driverAmount, name, doctorName, driverName, admitDate, exitDate;
            LinearLayout doctorLayout, driverLayout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                reg = itemView.findViewById(R.id.regNo);
                receiptBill = itemView.findViewById(R.id.receiptBill);
                distName = itemView.findViewById(R.id.city);
                doctorAmount = itemView.findViewById(R.id.doctorAmount);
                driverAmount = itemView.findViewById(R.id.driverAmount);
                name = itemView.findViewById(R.id.name);
                doctorLayout = itemView.findViewById(R.id.doctorLayout);
                driverLayout = itemView.findViewById(R.id.driverLayout);
                doctorName = itemView.findViewById(R.id.doctorName);
                driverName = itemView.findViewById(R.id.driverName);
                admitDate = itemView.findViewById(R.id.admitDate);
                exitDate = itemView.findViewById(R.id.exitDate);
            }
        }
    }
}
