/*
 * Shows a searchable list of pathology patients. onCreate binds the views, sets a vertical layout
 * and loads the list with an empty query. Tapping leftimage clears the list and swaps the title
 * for the search field, and every edit in that field issues a new request. Each request goes
 * through common_data.service with a progress dialog; the callback drops replies whose query no
 * longer matches the field and builds PathapatientListAdap from the rest. Tapping a row opens
 * LaboratoryInvestigationDetails with the patient's uhid, which that screen uses for its own
 * request.
 */
package com.torreren.criticalpatients.pathalogist.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pathalogist.model.PathaModelList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PathalogyPatientLIst extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    Common_data common_data;
    PathapatientListAdap listAdap;

    //    Left Image
    ImageView leftimage;
    EditText searchDeatil;

    //    Text Name
    TextView textName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pathalogy_patient_list);

        initObj();
        setRecycler();
        // This is the initial load with an empty query. The stale-reply check in callApi accepts
        // its reply as long as the search field holds four characters or fewer at that time.
        callApi("");

        //        ToolBar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Switches to search mode: the current rows are removed, and the title and icon are
        // replaced by the search field.
        leftimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setAdapter(null);
                textName.setVisibility(View.GONE);
                leftimage.setVisibility(View.GONE);
                searchDeatil.setVisibility(View.VISIBLE);

            }
        });

        searchDeatil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is lowercased, and only text longer than four characters counts as a
                // query. Typing "abcd" sends "", while "abcde" sends "abcde". Each change starts
                // its own request and progress dialog, including edits that shorten the text.
                String str = s.toString().toLowerCase();
                if (str.length() > 4) {
                    callApi(str);
                } else {
                    callApi("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Hides the dialog in case a request is still running when the activity is destroyed.
        common_data.stopProgressDialog(this);
        super.onDestroy();
    }

    private void initObj()
    {
        common_data=new Common_data(this);
        recyclerView= findViewById(R.id.recyclerView);
        leftimage= findViewById(R.id.leftimage);
        searchDeatil= findViewById(R.id.searchDeatil);
        textName= findViewById(R.id.textName);
    }


    /**
     * str must already be normalised, as either "" or lowercase text longer than four characters,
     * because the callback compares it with the field normalised that same way.
     */
    private void callApi(String str) {

        common_data.startProgressDialog(this);

        retrofit2.Callback<PathaModelList> callback = new retrofit2.Callback<PathaModelList>() {
            @Override
            public void onResponse(@NonNull Call<PathaModelList> call, @NonNull Response<PathaModelList> response) {
                // A response for a search text no longer in the field is ignored.
                String current = searchDeatil.getText().toString().toLowerCase();
                // Suppose a request for "abcde" returns after the user has typed "abcdef". The
                // normalised field value differs from str, so the reply is dropped, and a slower
                // older reply cannot overwrite newer results.
                if (!str.equals(current.length() > 4 ? current : "")) {
                    return;
                }
                PathaModelList list = response.body();
                // The body is read only after a successful call. An empty list shows the toast and
                // leaves the previously attached adapter in place.
                if (response.isSuccessful() && list.getResponse().size() > 0) {
                    listAdap= new PathapatientListAdap(list, PathalogyPatientLIst.this);
                    recyclerView.setAdapter(listAdap);
                    common_data.stopProgressDialog(PathalogyPatientLIst.this);
                } else {
                    Toast.makeText(PathalogyPatientLIst.this, "Can not load records !", Toast.LENGTH_SHORT).show();
                    common_data.stopProgressDialog(PathalogyPatientLIst.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PathaModelList> call, @NonNull Throwable t) {
                // A failure only hides the dialog, without any message.
                common_data.stopProgressDialog(PathalogyPatientLIst.this);
            }
        };
        // enqueue runs each request asynchronously, so replies to quick successive edits can
        // arrive out of order. That is why onResponse checks the field before using a reply.
        common_data.service.getPathaList("1234", str).enqueue(callback);
    }

    private void setRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    class PathapatientListAdap extends RecyclerView.Adapter<PathapatientListAdap.ViewHolder> {
        Context context;
        List<PathaModelList.Response> lists;

        PathapatientListAdap(PathaModelList pathaModelList, Context context) {
            lists = pathaModelList.getResponse();
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(context);
            return new ViewHolder(inflater.inflate(R.layout.patha_single_list,
                    viewGroup, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            final PathaModelList.Response response = lists.get(i);
            viewHolder.personName.setText(response.getPatient_name());
            // Age gets the "( Age ) " prefix only when present. Otherwise a single space is set,
            // so a recycled row does not keep a previous patient's age.
            if (response.getAge() != null && response.getAge().length() > 0) {
                viewHolder.age.setText("( Age ) " + response.getAge());
            } else {
                viewHolder.age.setText(" ");
            }
            viewHolder.test.setText(response.getTest());
            viewHolder.entryDate.setText(response.getDate());
            viewHolder.uhidNo.setText(response.getUhid());
            viewHolder.regNo.setText(response.getRegid());
            viewHolder.location.setText(response.getLocation());
            // This list always hides the closing date, along with its cldt and cldtview parts
            // further down.
            viewHolder.closingDate.setVisibility(View.GONE);
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The uhid is the extra that LaboratoryInvestigationDetails reads to load this
                    // patient's investigations. The activity starts only when the uhid is
                    // non-empty; otherwise a toast appears.
                    Intent intent = new Intent(context, LaboratoryInvestigationDetails.class);
                    intent.putExtra("uhid", response.getUhid());
                    if(response.getUhid()!=null && response.getUhid().length()>0){
                        context.startActivity(intent);
                    }else
                    {
                        Toast.makeText(context, "Uhid Not Found !", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            viewHolder.cldtview.setVisibility(View.GONE);
            viewHolder.cldt.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            // The count is the size of the list from the reply that created this adapter. Each
            // accepted non-empty reply replaces the adapter with a new one.
            return lists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView uhidNo, regNo, personName, test, age, location, closingDate, entryDate;
            LinearLayout cldt;
            View cldtview;
            CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);
                uhidNo = itemView.findViewById(R.id.uhidNo);
                regNo = itemView.findViewById(R.id.regNo);
                personName = itemView.findViewById(R.id.personName);
                test = itemView.findViewById(R.id.test);
                age = itemView.findViewById(R.id.age);
                location = itemView.findViewById(R.id.location);
                closingDate = itemView.findViewById(R.id.closingDate);
                entryDate = itemView.findViewById(R.id.entryDate);
                cardView = itemView.findViewById(R.id.cardView);
                cldt = itemView.findViewById(R.id.cldt);
                cldtview = itemView.findViewById(R.id.cldtview);
            }
        }
    }
}
