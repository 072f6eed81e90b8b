/*
 * Lists the laboratory investigations of one patient, identified by the "uhid" string extra of the
 * launching intent. onCreate binds the views, sets a vertical layout and then enqueues an
 * asynchronous request through common_data.service; the callback builds LaboratoryDetailAdap from
 * the reply and attaches it. The shared Common_data instance shows a progress dialog when the
 * request starts and hides it on success, on an empty or unsuccessful reply, on failure, and when
 * the activity is destroyed. Each row colours its status fields and opens VerrifyFindingValue with
 * the row's id when its verify card or icon is tapped.
 */
package com.torreren.criticalpatients.pathalogist.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pathalogist.model.LaboratoryDetailModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LaboratoryInvestigationDetails extends AppCompatActivity
{
    Toolbar toolbar;
    RecyclerView recyclerView;
    Common_data common_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_investigation_details);

        // initObj must run first because setRecycler and callApi both use recyclerView and
        // common_data, which it assigns.
        initObj();
        setRecycler();
        // The request is asynchronous, so the toolbar setup below finishes before any result can
        // be shown.
        callApi();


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
    }

    @Override
    protected void onDestroy() {
        // Hides the dialog in case the request is still pending when the activity goes away.
        common_data.stopProgressDialog(this);
        super.onDestroy();
    }

    private void setRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    private void callApi() {
        common_data.startProgressDialog(this);
        retrofit2.Callback<LaboratoryDetailModel> callback = new retrofit2.Callback<LaboratoryDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<LaboratoryDetailModel> call, @NonNull Response<LaboratoryDetailModel> response) {
                LaboratoryDetailModel laboratoryModel = response.body();
                // The && short-circuits, so the body is read only after a successful (2xx) call. A
                // successful reply with an empty list falls through to the toast, as does any
                // unsuccessful reply.
                if (response.isSuccessful() && laboratoryModel.getResponse().size() > 0) {
                    LaboratoryDetailAdap laboratoryDetailAdap = new LaboratoryDetailAdap(laboratoryModel,LaboratoryInvestigationDetails.this);
                    recyclerView.setAdapter(laboratoryDetailAdap);
                    common_data.stopProgressDialog(LaboratoryInvestigationDetails.this);
                } else {
                    Toast.makeText(LaboratoryInvestigationDetails.this, "Can not load records !", Toast.LENGTH_SHORT).show();
                    common_data.stopProgressDialog(LaboratoryInvestigationDetails.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LaboratoryDetailModel> call, @NonNull Throwable t) {
                // A transport failure only hides the dialog: no message is shown and the list
                // stays empty.
                common_data.stopProgressDialog(LaboratoryInvestigationDetails.this);
            }
        };

        // The patient id comes from the "uhid" extra. If that extra is absent, getStringExtra
        // yields null and that null is passed on as it is.
        common_data.service.getLaboratoryList("1234", getIntent().getStringExtra("uhid")).enqueue(callback);
    }


    private void initObj()
    {
        common_data=new Common_data(this);
        recyclerView= findViewById(R.id.recyclerView);
    }
    /**
     * Adapter over the reply's rows. It reads the list from the model once in its constructor, and
     * the size of that list is the row count.
     */
    class LaboratoryDetailAdap extends RecyclerView.Adapter<LaboratoryDetailAdap.ViewHolder>{

        Context context;
        List<LaboratoryDetailModel.Response> lists;

        LaboratoryDetailAdap(LaboratoryDetailModel laboratoryModel, Context context){
            lists=laboratoryModel.getResponse();
            this.context=context;
        }

        @Override
        public LaboratoryDetailAdap.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The row is inflated unattached (attachToRoot false) so that RecyclerView can add it
            // to the parent itself.
            return new ViewHolder(inflater.inflate(R.layout.laboratorysingle_details,
                    viewGroup, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(LaboratoryDetailAdap.ViewHolder viewHolder, int i) {
            LaboratoryDetailModel.Response response=lists.get(i);
            viewHolder.date.setText(response.getDate());
            viewHolder.collect.setText(response.getCollect());
            viewHolder.inLabs.setText(response.getInlab());
            viewHolder.alloted.setText(response.getTime());
            viewHolder.status.setText(response.getStatus());
            viewHolder.mCode.setText(response.getPtest_code());

            // Priority "1" shows "Non Emerg" in the row's original colour, and "0" shows
            // "Emergency" in red. Restoring defaultPriorityColor matters because rows are
            // recycled, and a reused emergency row would otherwise stay red. Any other value, or
            // an empty or null one, leaves the text and colour as they are.
            if(response.getPriority()!=null && response.getPriority().length()>0){
                if(response.getPriority().equals("1"))
                {
                    viewHolder.priority.setText("Non Emerg");
                    viewHolder.priority.setTextColor(viewHolder.defaultPriorityColor);
                }
                else if(response.getPriority().equals("0"))
                {
                    viewHolder.priority.setText("Emergency");
                    viewHolder.priority.setTextColor(Color.RED);
                }
            }

            // Pathologist "0" shows the verificationstatus icon and hides the text. Any other
            // value, including null, shows the text instead. The constant comes first in equals,
            // so a null field takes the else branch rather than throwing.
            if("0".equals(response.getPathologist())){
                viewHolder.isGenerated.setVisibility(View.VISIBLE);
                viewHolder.isGeneratedText.setVisibility(View.GONE);
                viewHolder.isGenerated.setImageDrawable(context.getResources().getDrawable(R.drawable.verificationstatus));
            }else {
                viewHolder.isGeneratedText.setVisibility(View.VISIBLE);
                viewHolder.isGenerated.setVisibility(View.GONE);
            }


            // The verify card and the icon below share the same action: open VerrifyFindingValue
            // with the row's id under "id". This happens only when the id is non-empty; otherwise
            // the tap does nothing.
            viewHolder.cardVerrify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("ididiidididididi   "+response.getId());
                    Intent intent=new Intent(context,VerrifyFindingValue.class);
                    if(response.getId()!=null && response.getId().length()>0) {
                        intent.putExtra("id", response.getId());
                        context.startActivity(intent);
                    }
                }
            });

            viewHolder.isGenerated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("ididiidididididi   "+response.getId());
                    Intent intent=new Intent(context,VerrifyFindingValue.class);
                    if(response.getId()!=null && response.getId().length()>0) {
                        intent.putExtra("id", response.getId());
                        context.startActivity(intent);
                    }
                }
            });
            // Status "Awaited" turns red and "Done" turns green; any other value keeps its current
            // colour.
            if(response.getStatus()!=null && response.getStatus().length()>0){
                if(response.getStatus().equals("Awaited"))
                {
                    viewHolder.status.setTextColor(Color.RED);
                }
                else if(response.getStatus().equals("Done"))
                {
                    viewHolder.status.setTextColor(Color.GREEN);
                }
            }
            // Collect is red only for exactly "Pending", and any other non-empty value is green. A
            // null or empty value leaves the colour unchanged.
            if(response.getCollect()!=null && response.getCollect().length()>0){
                if(response.getCollect().equals("Pending"))
                {
                    viewHolder.collect.setTextColor(Color.RED);
                }
                else
                {
                    viewHolder.collect.setTextColor(Color.GREEN);
                }
            }

            // The in-lab field follows the same rule, with "Not In" as the only red value.
            if(response.getInlab()!=null && response.getInlab().length()>0){
                if(response.getInlab().equals("Not In"))
                {
                    viewHolder.inLabs.setTextColor(Color.RED);
                }
                else
                {
                    viewHolder.inLabs.setTextColor(Color.GREEN);
                }
            }
        }

        @Override
        public int getItemCount() {
            // The callback creates this adapter only when the list size is above zero, so the
            // count is at least one.
            return lists.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder{
            TextView date,alloted,collect,inLabs,priority;
            ColorStateList defaultPriorityColor;
            TextView status,collectBy,mCode;
            ImageView isGenerated;
            TextView isGeneratedText;
            CardView cardView,cardVerrify;
            public ViewHolder(View itemView) {
                super(itemView);

                date=itemView.findViewById(R.id.date);
                cardView=itemView.findViewById(R.id.cardView);
                status=itemView.findViewById(R.id.status);
                alloted=itemView.findViewById(R.id.alloted);
                collect=itemView.findViewById(R.id.collect);
                inLabs=itemView.findViewById(R.id.inLabs);
                priority=itemView.findViewById(R.id.priority);
                // The colour is read right after the lookup, before any bind changes it, so it
                // holds the layout's own colour for the non-emergency case.
                defaultPriorityColor=priority.getTextColors();
                collectBy=itemView.findViewById(R.id.collectBy);
                mCode=itemView.findViewById(R.id.mCode);
                cardVerrify=itemView.findViewById(R.id.cardVerrify);
                isGenerated=itemView.findViewById(R.id.isGenerated);
                isGeneratedText=itemView.findViewById(R.id.isGeneratedText);
            }
        }
    }
}
