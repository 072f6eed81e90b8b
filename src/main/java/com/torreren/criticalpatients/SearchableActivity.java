/*
 * Searches referral records by UHID, name or date and lists the matches in a RecyclerView. The
 * three radio buttons set a mode code in flag ("1", "2" or "3") and switch the input type of the
 * single text field. The search button checks the mode and text, then getServiceResponse sends
 * both to the service. When the reply is non-empty with status "1", the rows are shown through
 * RajivReferralAdap. A ProgressDialog covers each request and is hidden on every reply path and in
 * onDestroy. The nested SearchableAdapter binds the same PendingReferralModel rows into a card
 * layout and carries helpers that post a decline reason from a dialog or call the referral
 * endpoint.
 */
package com.torreren.criticalpatients;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.PatientAdapters.RajivReferralAdap;
import com.torreren.criticalpatients.pojo.DeclineModel;
import com.torreren.criticalpatients.pojo.PendingReferralModel;
import com.torreren.criticalpatients.pojo.RefferalModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchableActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared input field for all three search modes; onClick swaps its hint and keyboard type to
     * match the chosen mode.
     */
    EditText Uhid;
    Button search_button;
    /**
     * onClick clears the other two by hand, so only one of these stays checked at a time.
     */
    AppCompatRadioButton nameRadioButton, dateRadioButton, uhidRadioButton;
    Toolbar toolbar;
    RecyclerView recyclerView;
    private RajivReferralAdap searchableAdapter;
    private Common_data common_data;
    PendingReferralModel pendingReferralModel;
    /**
     * Text last read from the input field; for name searches it is replaced by the result of
     * parseString before the request is sent.
     */
    String searchStringUhid = "";
    /**
     * Index of the first space found by parseString; it is reset to 0 on every call, so no value
     * carries over from a previous search.
     */
    int count = 0;
    ProgressDialog pDialog;
    /**
     * Mode code sent to the service: "1" for UHID, "2" for name and "3" for date. It stays empty
     * until a radio button is checked, and an empty value blocks searching.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchable);
        initView();
        // The dialog starts non-cancelable here, but showDialog makes it cancelable as soon as a
        // request starts.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        common_data = new Common_data(this);
        toolbar.setTitle("Search");
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // All three radio buttons go to this activity's onClick, which picks the mode by view id.
        uhidRadioButton.setOnClickListener(this);
        nameRadioButton.setOnClickListener(this);
        dateRadioButton.setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name mode replaces this with the cut text from parseString, so "ab cd" is
                // searched as "ab". Other modes send the raw text.
                searchStringUhid = Uhid.getText().toString();
                if (flag.equals("2")) {
                    searchStringUhid = parseString();
                    // Inside the name branch flag is "2", so this check passes and only the
                    // empty-text check can stop the request.
                    if (flag.length() > 0) {
                        if (searchStringUhid.length() > 0) {
                            getServiceResponse(flag, searchStringUhid);
                        } else {
                            Toast.makeText(SearchableActivity.this, "please enter field !", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SearchableActivity.this, "please select Uhid*Name*Date !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty flag means no mode has been picked yet, so nothing is sent.
                    if (flag.length() > 0) {
                        if (searchStringUhid.length() > 0) {
                            getServiceResponse(flag, searchStringUhid);
                        } else {
                            Toast.makeText(SearchableActivity.this, "please enter some word !", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SearchableActivity.this, "please select Uhid*Name*Date !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    // Cuts a name search down to the text before the first space
    private String parseString() {
        // Example: "ab cd" has its first space at index 2 and returns "ab". " ab" has it at index
        // 0, so count stays 0 and the text comes back uncut, leading space included. Text without
        // spaces is returned as it is.
        String str = Uhid.getText().toString();
        count = 0;
        if (str.indexOf(' ') != -1) {
            count = str.indexOf(' ');
            System.out.println("ola" + count);
        }
        if (count > 0) {
            str = str.substring(0, count);
        }
        System.out.println("parse string = " + str);
        return str;
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        Uhid = findViewById(R.id.Uhid);
        search_button = findViewById(R.id.search_button);
        uhidRadioButton = findViewById(R.id.uhidRadioButton);
        nameRadioButton = findViewById(R.id.nameRadioButton);
        dateRadioButton = findViewById(R.id.dateRadioButton);
    }

    /**
     * Posts the mode and text to the search endpoint with a fixed first argument and fills the
     * list from the reply. The call is asynchronous, so its callbacks run after this method
     * returns.
     */
    private void getServiceResponse(String flag, String searchstring) {
        showDialog();
        common_data.service.getSearchedListItem("1234", flag, searchstring).enqueue(new Callback<PendingReferralModel>() {
            @Override
            public void onResponse(@NonNull Call<PendingReferralModel> call, @NonNull Response<PendingReferralModel> response) {
                pendingReferralModel = response.body();
                // The dialog is hidden before any check, so every path below, including the empty
                // and error ones, leaves it closed.
                hideDialog();
                if (response.isSuccessful()) {

                    // A new adapter replaces the list only when rows came back and the status is
                    // "1". Rows with any other status leave the previous results on screen and
                    // show no message.
                    if (pendingReferralModel.getResponse().size() > 0) {
                        if (pendingReferralModel.getStatus().equals("1")) {
                            System.out.println("olacab =" + pendingReferralModel.getResponse().size());
                            searchableAdapter = new RajivReferralAdap(SearchableActivity.this, pendingReferralModel);
                            recyclerView.setAdapter(searchableAdapter);
                            hideDialog();
                        }
                    } else {
                        // An empty response list keeps the previous adapter and its results in
                        // place.
                        Toast.makeText(SearchableActivity.this, "Record Not Found !", Toast.LENGTH_SHORT).show();
                        hideDialog();
                    }
                } else {
                    // An unsuccessful HTTP reply shows the status message from the response.
                    Toast.makeText(SearchableActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PendingReferralModel> call, @NonNull Throwable t) {
                // On a network or conversion failure the dialog is closed and the throwable's
                // message is shown.
                hideDialog();
                Toast.makeText(SearchableActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {


        // Each case acts only when its button ends up checked. It then clears the other two
        // buttons, sets the hint and keyboard type, and stores the mode code read by the search
        // button.
        switch (view.getId()) {
            case R.id.uhidRadioButton:
                if (uhidRadioButton.isChecked()) {
                    Uhid.setHint("Enter U H I D");
                    nameRadioButton.setChecked(false);
                    dateRadioButton.setChecked(false);
                    // A numeric keyboard is used for UHID entry.
                    Uhid.setInputType(InputType.TYPE_CLASS_NUMBER);
                    flag = "1";
                }
                break;
            case R.id.nameRadioButton:
                if (nameRadioButton.isChecked()) {
                    uhidRadioButton.setChecked(false);
                    dateRadioButton.setChecked(false);
                    Uhid.setHint("Enter Name");
                    Uhid.setInputType(InputType.TYPE_CLASS_TEXT);
                    flag = "2";
                }
                break;
            case R.id.dateRadioButton:
                if (dateRadioButton.isChecked()) {

                    nameRadioButton.setChecked(false);
                    uhidRadioButton.setChecked(false);
                    Uhid.setHint("Enter Date");
                    // Date-class input gives a keyboard suited to dates; the text is still sent as
                    // typed.
                    Uhid.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                    flag = "3";
                }
                break;
        }
    }

    /**
     * Binds each PendingReferralModel.Response into referal_single_layout2 and holds its own
     * Common_data for the decline and referral calls.
     */
    class SearchableAdapter extends RecyclerView.Adapter<SearchableAdapter.MyViewHolder> {

        /**
         * Taken directly from the model's response list in the constructor; getItemCount and
         * onBindViewHolder read it by position.
         */
        private List<PendingReferralModel.Response> referralList;
        private Context mContext;
        DeclineModel declineModel;
        private Common_data common_data;
        Dialog dialog;
        protected RefferalModel refferalModel;


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.referal_single_layout2, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {


            // Referral counts and paid amounts get two trailing spaces appended; the percent
            // fields are set exactly as returned.
            PendingReferralModel.Response referralModel = referralList.get(position);
            holder.distName.setText(referralModel.getDist_name());
            System.out.println("d name " + referralModel.getDist_name());
            holder.refDoc.setText(referralModel.getDocRef() + "  ");
            holder.refTec.setText(referralModel.getTechRef() + "  ");
            holder.refDriver.setText(referralModel.getDrivRef() + "  ");
            holder.refEmp.setText(referralModel.getEmpRef() + "  ");
            holder.PayDriver.setText(referralModel.getDriverPaid() + "  ");
            holder.payDoc.setText(referralModel.getDrPaid() + "  ");
            holder.PayTech.setText(referralModel.getTechnisionPaid() + "  ");
            holder.PayEmp.setText(referralModel.getStaffPaid() + "  ");
            holder.personName.setText(referralModel.getName());
            holder.PercentDoc.setText(referralModel.getPersentAmountToTodcotro());
            holder.PercentDriver.setText(referralModel.getPersentAmountToDriver());
            holder.PercentTech.setText(referralModel.getPersentAmountToTotechni());
            holder.PercentEmp.setText(referralModel.getPersentAmountToTostaff());
            System.out.println("uber =" + referralModel.getAdmitDate() + referralModel.getName());


        }

        /**
         * Builds a centred dialog with no title that shows the row's name and a text field. The OK
         * button sends the typed reason, with the row's ids and flag, through the four-argument
         * getServiceResponse. The dialog is dismissed only when that call succeeds.
         */
        private void DialogBox(final String ref_id, String name, final String flag, final String vendorId) {

            dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setTitle(null);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.refferal_dialoge);
            final EditText EtName = dialog.findViewById(R.id.EtName);
            TextView mName = dialog.findViewById(R.id.Name);
            Button button = dialog.findViewById(R.id.okButton);
            mName.setText(name);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reason is read when OK is tapped, so an empty field sends an empty
                    // reason.
                    getServiceResponse(ref_id, flag, vendorId, EtName.getText().toString());
                }
            });
            dialog.show();
        }

        /**
         * Posts the decline to the service. On a successful, non-empty reply with status "1" it
         * closes the dialog that DialogBox stored, so DialogBox must have run before this method.
         */
        private void getServiceResponse(String ref_id, String flag, String vendorId, String reason) {
            common_data.service.getdeclineItem("1234", ref_id, vendorId, flag, reason)
                    .enqueue(new Callback<DeclineModel>() {
                        @Override
                        public void onResponse(@NonNull Call<DeclineModel> call, @NonNull Response<DeclineModel> response) {

                            declineModel = response.body();
                            if (response.isSuccessful()) {

                                // A non-empty reply with a status other than "1" leaves the dialog
                                // open and shows nothing.
                                if (declineModel.getResponse().size() > 0) {
                                    if (declineModel.getStatus().equals("1")) {
                                        dialog.dismiss();
                                        System.out.println("olacab  " + declineModel.getMessage() + declineModel.getStatus());
                                        System.out.println("olacab =" + declineModel.getResponse().size());
                                    }
                                } else {
                                    Toast.makeText(mContext, "Record Not Found !", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DeclineModel> call, @NonNull Throwable t) {
                            Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        /**
         * Stores the referral reply body in refferalModel. Failures are ignored and leave the
         * field unchanged.
         */
        private void getApiCallRefferal(String ref_id) {

            common_data.service.setRefferalApi("1234", ref_id).enqueue(new Callback<RefferalModel>() {
                @Override
                public void onResponse(@NonNull Call<RefferalModel> call, @NonNull Response<RefferalModel> response) {

                    refferalModel = response.body();

                }

                @Override
                public void onFailure(@NonNull Call<RefferalModel> call, @NonNull Throwable t) {

                }
            });
        }


        @Override
        public int getItemCount() {
            return referralList.size();
        }

        /**
         * The model must carry a non-null response list, because size() and get() are called on it
         * directly.
         */
        SearchableAdapter(Context context, PendingReferralModel pendingReferralModel) {
            mContext = context;
            referralList = pendingReferralModel.getResponse();
            common_data = new Common_data(mContext);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView distName, mAdmitDate, ref_uhit, reg;
            TextView personName;
            TextView refDoc, refTec, refDriver, refEmp;
            TextView PayEmp, PayDriver, PayTech;
            TextView payDoc, PercentEmp;
            TextView PercentDoc, PercentTech, PercentDriver;

            TextView textView_ref_verify;

            /**
             * Looks up, once per inflated row, the views that onBindViewHolder writes to.
             */
            MyViewHolder(View itemView) {
                super(itemView);

                personName = itemView.findViewById(R.id.personName);
                distName = itemView.findViewById(R.id.dist);
                refDoc = itemView.findViewById(R.id.refDoc);
                refDriver = itemView.findViewById(R.id.refDriver);
                refTec = itemView.findViewById(R.id.refTec);
                refEmp = itemView.findViewById(R.id.refEmp);
                payDoc = itemView.findViewById(R.id.payDoc);
                PayDriver = itemView.findViewById(R.id.PayDriver);
                PayTech = itemView.findViewById(R.id.PayTech);
                PayEmp = itemView.findViewById(R.id.PayEmp);
                PercentTech = itemView.findViewById(R.id.PercentTech);
                PercentDriver = itemView.findViewById(R.id.PercentDriver);
                PercentDoc = itemView.findViewById(R.id.PercentDoc);
                PercentEmp = itemView.findViewById(R.id.PercentEmp);
            }
        }
    }

    /**
     * Shows the progress dialog only if it is not already up, so a repeated search doesn't stack
     * dialogs. It then makes the dialog cancelable so back can close it during a request.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        hideDialog();
        super.onDestroy();
    }
}
