/*
 * A dashboard for one patient that lists three assessment screens and opens the tapped one,
 * passing along the patient identifiers it was started with. onCreate wires the back button, fills
 * the list through setRecyclerView, then copies the uhid, ipd, pname, uderid and shift extras into
 * fields. Those fields are read only when a row is tapped, so reading them after the adapter is
 * set is enough. Taps are routed by row position, and each of the three routes finishes this
 * activity after starting the next one.
 */
package com.torreren.criticalpatients.FBH.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.criticalpatients.FBH.model.RemoUser;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;
import java.util.List;

public class MainDash extends AppCompatActivity {

    RecyclerView recyclerView;

  /**
   * This is the same list instance DashAdapter holds, so items added here appear in the adapter.
   */
  List<RemoUser> arrayList;
    DashAdapter adapter;
    /**
     * Filled from extras in onCreate; a value is null if its extra was absent, and it is forwarded
     * unchanged.
     */
    String uhid="",ipd="",pname="",shift="",userId="";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dash);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        setRecyclerView();
        Intent intent = getIntent();
         uhid = intent.getStringExtra("uhid");
         ipd = intent.getStringExtra("ipd");
         pname = intent.getStringExtra("pname");
         // The key is spelled uderid, matching what PatienDetailFrag puts and what this activity
         // forwards.
         userId = intent.getStringExtra("uderid");
         shift = intent.getStringExtra("shift");

    }


    private void setRecyclerView() {
        // The adapter is built before items are added; this works because it shares the list
        // object and is attached only after the list is filled.
        arrayList = new ArrayList<>();
        adapter = new DashAdapter(arrayList, this);
        RemoUser remoUser = new RemoUser();
        remoUser.setName("Fast Hug Bid");
        // Order matters: the tap handler maps positions 0, 1 and 2 to these three entries, so
        // reordering or inserting rows changes which screen opens.
        arrayList.add(remoUser);

        RemoUser remoUser1 = new RemoUser();
        remoUser1.setName("Apache Score2");
        arrayList.add(remoUser1);

        RemoUser remoUser2 = new RemoUser();
        remoUser2.setName("Vital Signs");
        arrayList.add(remoUser2);

        RemoUser remoUser3 = new RemoUser();
        remoUser3.setName("IntakeOutput");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }


    /**
     * An inner adapter, so its click handler can read MainDash's patient fields and call
     * startActivity and finish directly.
     */
    class DashAdapter extends RecyclerView.Adapter<DashAdapter.ViewHolder>{
        List<RemoUser> arrayList;
        Context context;
        DashAdapter(List<RemoUser> arrayList, Context context){
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_single,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public long getItemId(int position) {
            return arrayList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the name's length, so rows with different name lengths use separate
            // holder pools even though all inflate main_single; for example, Fast Hug Bid gives
            // 12, Vital Signs 11 and Apache Score2 13.
            return arrayList.get(position).getName().length();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            RemoUser remoUser = arrayList.get(position);
            holder.textView.setText(remoUser.getName());
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at tap time: 0 opens FastHugBids with all five values, 1
                    // opens Apache2Score and 2 opens VitalSigns with only uhid, ipd and uderid,
                    // and any other position does nothing.
                    switch (holder.getAdapterPosition()){
                        case 0:
                            Intent intent = new Intent(MainDash.this,FastHugBids.class);
                            intent.putExtra("uhid",uhid);
                            intent.putExtra("ipd",ipd);
                            intent.putExtra("pname",pname);
                            intent.putExtra("uderid",userId);
                            intent.putExtra("shift",shift);
                            startActivity(intent);
                            // Finishing drops this dashboard from the back stack, so Back from the
                            // next screen goes to the screen below it.
                            finish();
                            break;
                        case 1:
                            Intent intent1 = new Intent(MainDash.this,Apache2Score.class);
                            intent1.putExtra("uhid",uhid);
                            intent1.putExtra("ipd",ipd);
                            intent1.putExtra("uderid",userId);
                            startActivity(intent1);
                            finish();
                            break;
                        case 2:
                            holder.textView.setTextColor(Color.parseColor("#ffffff"));
                            holder.cardView.setBackgroundColor(Color.parseColor("#4fb3bf"));
                          Intent intent2 = new Intent(MainDash.this,VitalSigns.class);
                            intent2.putExtra("uhid",uhid);
                            intent2.putExtra("ipd",ipd);
                            intent2.putExtra("uderid",userId);
                            startActivity(intent2);
                            finish();
                            break;

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView textView;
            CardView cardView;
            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textView);
                cardView = itemView.findViewById(R.id.cardView);
            }
        }
    }
}
