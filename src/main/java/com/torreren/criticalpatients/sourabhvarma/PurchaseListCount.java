/*
 * Shows a two-column grid of purchase categories, each with a count fetched from the server.
 * onCreate sets up the toolbar, the grid and a progress dialog, then setArrayList enqueues the
 * request. The callback either installs a ListAdapter built from the response list or shows a
 * toast, and dismisses the dialog in each branch. Tapping a card opens PurchaseList with a title
 * and a 1-based position. The inner adapter uses the activity's typeface tf and its startActivity,
 * so it lives only inside this activity.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PurchaseListCount extends AppCompatActivity {

    RecyclerView recyclerView;
    Common_data common_data;
    Typeface tf;
    Toolbar toolbar;
    TextView toolbarText;
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_list_count);
        // Loaded once here and reused by onBindViewHolder for every card label.
        tf = Typeface.createFromAsset(getAssets(), "montserratregular.ttf");
        toolbar = findViewById(R.id.toolbar);
        toolbarText = findViewById(R.id.toolbarText);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbarText.setTypeface(tf);
        common_data = new Common_data(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // A span count of 2 lays the cards out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading please wait....");
        // Shown before the request is sent, so it stays up until one of the callback branches
        // dismisses it.
        progressDialog.show();
        setArrayList();


    }

    @Override
    protected void onDestroy() {
        // If the activity closes before the request finishes, the dialog would still be showing,
        // and a showing dialog leaks its window when the activity is destroyed.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    private void setArrayList() {
        // enqueue returns at once; the result arrives later in callback.
        common_data.service.getListCount("1234").enqueue(callback);
    }

    /**
     * Initialised as a field when the activity is constructed, so it already exists when onCreate
     * calls setArrayList.
     */
    retrofit2.Callback<PurchaseCountModel> callback = new retrofit2.Callback<PurchaseCountModel>() {
        @Override
        public void onResponse(Call<PurchaseCountModel> call, Response<PurchaseCountModel> response) {
            if (response.isSuccessful()) {
                PurchaseCountModel model = response.body();
                // Only a status of "1" counts as success; any other status shows the model's own
                // message instead.
                if (model.getStatus().equals("1")) {
                    // An empty list gets a toast and no adapter, so the grid stays blank.
                    if (model.getResponse().size() > 0) {
                        ListAdapter listAdapter = new ListAdapter(model, PurchaseListCount.this);
                        recyclerView.setAdapter(listAdapter);
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(PurchaseListCount.this, "No Data Found !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(PurchaseListCount.this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                progressDialog.dismiss();
                // An unsuccessful HTTP response has no model to read, so the toast shows the HTTP
                // status text.
                Toast.makeText(PurchaseListCount.this, "" + response.message(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<PurchaseCountModel> call, Throwable t) {
            // A network failure only closes the dialog and shows no message.
            progressDialog.dismiss();

        }
    };

    /**
     * A non-static inner class, so it can reach tf and start activities through the enclosing
     * activity.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        List<PurchaseCountModel.Response> arrayList;
        Context context;

        ListAdapter(PurchaseCountModel purchaseCountModel, Context context) {
            this.arrayList = purchaseCountModel.getResponse();
            this.context = context;
        }

        /**
         * Icons are matched to rows by index: row 0 gets the first drawable, row 1 the second, and
         * so on.
         */
        int[] covers = new int[]
                {
                        R.drawable.pending,
                        R.drawable.verify_me,
                        R.drawable.discuss_me,
                        R.drawable.accounts,
                        R.drawable.forward1
                };

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchlistcount, parent, false);
            return new ViewHolder(v);
        }

        @SuppressLint("RtlHardcoded")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            holder.label.setText(arrayList.get(position).getTitle());
                holder.label.setTypeface(tf);

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the card is clicked rather than captured at bind
                    // time, so it reflects where the holder is at that moment.
                    openClass(holder.getAdapterPosition());
                }
            });
            holder.imageView.setImageResource(covers[position]);
            holder.textCount.setText(arrayList.get(position).getSize());

        }


        private void openClass(int adapterPosition) {
            Intent intent = new Intent(context, PurchaseList.class);
            // For example, adapterPosition 2 sends title "Approved" with position 3. Positions
            // outside 0 to 4 start nothing.
            switch (adapterPosition) {
                case 0:
                    intent.putExtra("title", "Pending");
                    intent.putExtra("position",adapterPosition + 1);
                    startActivity(intent);
                    break;
                case 1:
                    intent.putExtra("title", "Discuss");
                    intent.putExtra("position",adapterPosition + 1);
                    startActivity(intent);
                    break;
                case 2:

                    intent.putExtra("title", "Approved");
                    intent.putExtra("position",adapterPosition + 1);
                    startActivity(intent);
                    break;
                case 3:

                    intent.putExtra("title", "Hold");
                    intent.putExtra("position",adapterPosition + 1);
                    startActivity(intent);
                    break;
                case 4:

                    intent.putExtra("title", "Forward");
                    intent.putExtra("position",adapterPosition + 1);
                    startActivity(intent);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the server list.
            return arrayList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;
            TextView label;
            TextView textCount;
            ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                textCount = itemView.findViewById(R.id.textCount);
                label = itemView.findViewById(R.id.label);
                cardView = itemView.findViewById(R.id.cardView);
                imageView = itemView.findViewById(R.id.imageView);

            }
        }

    }
}
