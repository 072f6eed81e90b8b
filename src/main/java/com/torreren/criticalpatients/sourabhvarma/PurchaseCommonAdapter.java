/*
 * Shows purchase records from a PurchasePending response as cards inflated from purchase_list, and
 * sends status-change requests when a card's action views are tapped. The int passed to the
 * constructor picks the display mode. The mode sets the caption on PurchaseList's static
 * toolbarText, decides which panels are visible, and picks the from-status the approve card sends.
 * Each status action goes through callApiMethod, which enqueues ApprovePurchase on the Common_data
 * service. Most actions then remove the row from the local list right away, without waiting for
 * the reply. The edit button opens a dialog that recomputes amount as quantity times rate and
 * posts the values through SaveEdit.
 */
package com.torreren.criticalpatients.sourabhvarma;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseCommonAdapter extends RecyclerView.Adapter<PurchaseCommonAdapter.ViewHolder> {

    private Context context;
    private Common_data common_data;
    /**
     * Holds the list returned by getResponse(). The tap handlers remove entries from it, so
     * getItemCount drops as rows are acted on.
     */
    private List<PurchasePending.Response> pendingModelList;
    /**
     * Display mode from the caller. Values 1, 2, 4 and 5 each get their own branch in
     * onBindViewHolder, and any other value, including 3, takes the final branch. Mode 4 also
     * changes the approve card's from-status.
     */
    private int activityPost;
    public PurchaseCommonAdapter(PurchasePending pendingModelListValue, Context ctx, int position) {
        pendingModelList = pendingModelListValue.getResponse();
        context = ctx;
        // The service field of this Common_data is what both SaveEdit and callApiMethod enqueue
        // on.
        common_data = new Common_data(context);
        activityPost = position;
    }

    @NonNull
    @Override
    public PurchaseCommonAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add the view to the parent twice.
        View view = LayoutInflater.from(context).inflate(R.layout.purchase_list,viewGroup,false);
        return new PurchaseCommonAdapter.ViewHolder(view);
    }
    /**
     * Looks up each row view once, so a recycled row can be rebound without repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The numbered views only receive the typeface during binding. Forward, holdMe, discussMe
         * and verifyMe are the tap targets that send status changes.
         */
        TextView itemName, mDate, mQuantity, mNetRate, mAmnt, mVendorName, mContactNumber, mType, Rpu,
                one, two, three, four, five, six, six1, seven, eight, nine, Forward, holdMe, discussMe, verifyMe;
        ImageButton Edit;
        CardView cardViewApproved, cardViewHold;
        LinearLayout pendingLinearLayout, movingLinear,clickedLinear;
        CardView cardViewStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            clickedLinear = itemView.findViewById(R.id.clickedLinear);
            // cardViewApproved is bound to the cardViewRemark view. It is shown, and acts as the
            // approve card, only in modes 2 and 4.
            cardViewApproved = itemView.findViewById(R.id.cardViewRemark);
            cardViewHold = itemView.findViewById(R.id.cardViewHold);
            pendingLinearLayout = itemView.findViewById(R.id.pendingLinearLayout);
            movingLinear = itemView.findViewById(R.id.movingLinear);
            cardViewStatus = itemView.findViewById(R.id.cardViewStatus);
            Edit = itemView.findViewById(R.id.edit);
            itemName = itemView.findViewById(R.id.itemName);
            mDate = itemView.findViewById(R.id.mDate);
            mQuantity = itemView.findViewById(R.id.mQuantity);
            mNetRate = itemView.findViewById(R.id.mNetRate);
            mAmnt = itemView.findViewById(R.id.mAmnt);
            mVendorName = itemView.findViewById(R.id.mVendorName);
            mContactNumber = itemView.findViewById(R.id.mContactNumber);
            mType = itemView.findViewById(R.id.mType);
            Rpu = itemView.findViewById(R.id.Rpu);
            one = itemView.findViewById(R.id.one);
            two = itemView.findViewById(R.id.two);
            three = itemView.findViewById(R.id.three);
            four = itemView.findViewById(R.id.four);
            five = itemView.findViewById(R.id.five);
            six = itemView.findViewById(R.id.six);
            six1 = itemView.findViewById(R.id.six1);
            seven = itemView.findViewById(R.id.seven);
            eight = itemView.findViewById(R.id.eight);
            nine = itemView.findViewById(R.id.nine);
            Forward = itemView.findViewById(R.id.forward);
            holdMe = itemView.findViewById(R.id.holdMe);
            discussMe = itemView.findViewById(R.id.discussMe);
            verifyMe = itemView.findViewById(R.id.verifyMe);
        }
    }
    /**
     * Fills the text views, applies the font, sets the mode's visibility and attaches new
     * listeners. Each listener captures this row's record and the position it was bound at.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PurchasePending.Response pendingModelValue = pendingModelList.get(position);
        // The font is read from assets on every bind; PurchaseList loads the same file separately
        // for its own toolbar.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "montserratregular.ttf");
        holder.itemName.setText(pendingModelValue.getItem_name());
        holder.mDate.setText(pendingModelValue.getDate());
        // The getters do not match the view names: mQuantity shows the department, mNetRate the
        // creator, mAmnt the stock, mVendorName the quantity, mContactNumber the amount and mType
        // the purchaser.
        holder.mQuantity.setText(pendingModelValue.getDeptname());
        holder.mNetRate.setText(pendingModelValue.getCreator());
        holder.mAmnt.setText(pendingModelValue.getStock());
        holder.mVendorName.setText(pendingModelValue.getQty());
        holder.mContactNumber.setText(pendingModelValue.getAmt());
        holder.mType.setText(pendingModelValue.getPurchby());
        holder.Rpu.setText(pendingModelValue.getRpu());
        holder.itemName.setTypeface(tf);
        holder.mDate.setTypeface(tf);
        holder.mQuantity.setTypeface(tf);
        holder.mNetRate.setTypeface(tf);
        holder.mAmnt.setTypeface(tf);
        holder.mVendorName.setTypeface(tf);
        holder.mContactNumber.setTypeface(tf);
        holder.mType.setTypeface(tf);
        holder.one.setTypeface(tf);
        holder.two.setTypeface(tf);
        holder.three.setTypeface(tf);
        holder.four.setTypeface(tf);
        holder.five.setTypeface(tf);
        holder.six.setTypeface(tf);
        holder.six1.setTypeface(tf);
        holder.seven.setTypeface(tf);
        holder.eight.setTypeface(tf);
        holder.nine.setTypeface(tf);
        // Every branch rewrites the shared toolbar caption with the current list size, so the
        // count follows removals each time a row is rebound. For example, with 3 records in mode 1
        // the caption reads "Pending 3". Mode 1 alone shows the pending action strip and makes
        // clickedLinear clickable.
        if (activityPost == 1) {
            PurchaseList.toolbarText.setText("");
            PurchaseList.toolbarText.setText("Pending " + String.valueOf(pendingModelList.size()));
            holder.pendingLinearLayout.setVisibility(View.VISIBLE);
            holder.cardViewApproved.setVisibility(View.GONE);
            holder.cardViewHold.setVisibility(View.GONE);
            holder.clickedLinear.setClickable(true);
        } else if (activityPost == 2) {
            PurchaseList.toolbarText.setText("");
            PurchaseList.toolbarText.setText("Discuss " + String.valueOf(pendingModelList.size()));
            holder.pendingLinearLayout.setVisibility(View.GONE);
            holder.movingLinear.setVisibility(View.GONE);
            holder.cardViewApproved.setVisibility(View.VISIBLE);
            holder.cardViewHold.setVisibility(View.GONE);
            holder.mDate.setVisibility(View.GONE);
            holder.two.setVisibility(View.GONE);
            holder.nine.setVisibility(View.GONE);
            holder.Edit.setVisibility(View.GONE);
            holder.eight.setVisibility(View.GONE);
            holder.mType.setVisibility(View.GONE);
        } else if (activityPost == 5) {
            PurchaseList.toolbarText.setText("");
            PurchaseList.toolbarText.setText("Forward " + String.valueOf(pendingModelList.size()));
            holder.pendingLinearLayout.setVisibility(View.GONE);
            holder.movingLinear.setVisibility(View.GONE);
            holder.cardViewApproved.setVisibility(View.GONE);
            holder.cardViewHold.setVisibility(View.GONE);
            holder.mDate.setVisibility(View.GONE);
            holder.two.setVisibility(View.GONE);
            holder.nine.setVisibility(View.GONE);
            holder.Edit.setVisibility(View.GONE);
            holder.eight.setVisibility(View.GONE);
            holder.mType.setVisibility(View.GONE);
        } else if (activityPost == 4) {
            PurchaseList.toolbarText.setText("");
            PurchaseList.toolbarText.setText("Hold " + String.valueOf(pendingModelList.size()));
            holder.pendingLinearLayout.setVisibility(View.GONE);
            holder.movingLinear.setVisibility(View.GONE);
            holder.cardViewApproved.setVisibility(View.VISIBLE);
            holder.cardViewHold.setVisibility(View.GONE);
            holder.mDate.setVisibility(View.GONE);
            holder.two.setVisibility(View.GONE);
            holder.nine.setVisibility(View.GONE);
            holder.Edit.setVisibility(View.GONE);
            holder.eight.setVisibility(View.GONE);
            holder.mType.setVisibility(View.GONE);
        } else {
            PurchaseList.toolbarText.setText("Total Verify List " + String.valueOf(pendingModelList.size()));
            holder.pendingLinearLayout.setVisibility(View.GONE);
            holder.movingLinear.setVisibility(View.GONE);
            holder.cardViewApproved.setVisibility(View.GONE);
            holder.cardViewHold.setVisibility(View.VISIBLE);
            holder.mDate.setVisibility(View.GONE);
            holder.two.setVisibility(View.GONE);
            holder.nine.setVisibility(View.GONE);
            holder.Edit.setVisibility(View.GONE);
            holder.eight.setVisibility(View.GONE);
            holder.mType.setVisibility(View.GONE);
        }

        // Forward sends 0 to 8 and drops the row locally before the server replies.
        // notifyItemRangeChanged makes the rows after it rebind, which gives their listeners the
        // shifted positions and refreshes the caption count.
        holder.Forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApiMethod(pendingModelValue.getPurchid(), "0", "8");
                pendingModelList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, pendingModelList.size());
            }
        });

        // Hold sends 0 to 6, then removes the row in the same way as Forward.
        holder.holdMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApiMethod(pendingModelValue.getPurchid(), "0", "6");
                pendingModelList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, pendingModelList.size());
            }
        });
        // Discuss sends 0 to 7, then removes the row in the same way as Forward.
        holder.discussMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApiMethod(pendingModelValue.getPurchid(), "0", "7");
                pendingModelList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, pendingModelList.size());
            }
        });

        // The approve card sends 6 to 5 in hold mode and 7 to 5 in every other mode, then removes
        // the row.
        if (activityPost == 4) {
            holder.cardViewApproved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callApiMethod(pendingModelValue.getPurchid(), "6", "5");
                    pendingModelList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, pendingModelList.size());
                }
            });
        } else {
            holder.cardViewApproved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callApiMethod(pendingModelValue.getPurchid(), "7", "5");
                    pendingModelList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, pendingModelList.size());
                }
            });
        }

        // The hold card sends 5 to 6 but leaves the row in the list, so it stays on screen until
        // the list is reloaded.
        holder.cardViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApiMethod(pendingModelValue.getPurchid(), "5", "6");
            }
        });

        // Opens an edit dialog filled with the record's quantity, rate and amount.
        holder.Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the record at the position captured when this row was last bound.
                final PurchasePending.Response value = pendingModelList.get(position);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                @SuppressLint("InflateParams")
                View myView = inflater.inflate(R.layout.purchase, null);
                alertDialog.setView(myView);
                final AlertDialog dialog = alertDialog.create();
                final EditText qty = myView.findViewById(R.id.editQty);
                final EditText rpu = myView.findViewById(R.id.editRpu);
                final EditText Amt = myView.findViewById(R.id.editAmt);
                Button button = myView.findViewById(R.id.save);
                ImageView imageView = myView.findViewById(R.id.cancel);
                qty.setText(value.getQty());
                rpu.setText(value.getRpu());
                Amt.setText(value.getAmt());

                // Only changes to quantity recompute the amount; editing the rate alone leaves Amt
                // as it is. For example, quantity 3 and rate 40 give an amount of 120.
                qty.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // The length check skips the calculation while quantity is empty. Both
                        // fields must otherwise hold plain integers, since Integer.parseInt throws
                        // NumberFormatException on anything else.
                        if (charSequence.length() > 0) {
                            int sum = Integer.parseInt(qty.getText().toString()) * Integer.parseInt(rpu.getText().toString());
                            Amt.setText(String.valueOf(sum));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Save sends the three fields as strings along with the purchase id, then closes
                // the dialog at once. The row's shown values are not changed locally.
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "hello......", Toast.LENGTH_SHORT).show();
                        final String qtyVAl = qty.getText().toString();
                        final String rpuVAl = rpu.getText().toString();
                        final String AmtVAl = Amt.getText().toString();
                        SaveEdit(qtyVAl, rpuVAl, AmtVAl, value.getPurchid().toString());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Verify sends 0 to 5 and removes the row. It then sets the caption to the remaining
        // count, labelled "Total Pending List".
        holder.verifyMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApiMethod(pendingModelValue.getPurchid(), "0", "5");
                pendingModelList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, pendingModelList.size());
                PurchaseList.toolbarText.setText("");
                PurchaseList.toolbarText.setText("Total Pending List " + String.valueOf(pendingModelList.size()));
            }
        });
    }

    /**
     * Enqueues asynchronously; the reply is handled by callback.
     */
    private void SaveEdit(String qtyVAl, String rpuVAl, String amtVAl, final String purchid) {
        common_data.service.SaveEdit("1234", qtyVAl, rpuVAl, amtVAl, purchid).enqueue(callback);
    }

    /**
     * Shows the server's message only when its status is "1". Other statuses produce no output,
     * and onFailure is empty.
     */
    private Callback<ApprovePurchase> callback = new Callback<ApprovePurchase>() {
        @Override
        public void onResponse(Call<ApprovePurchase> call, Response<ApprovePurchase> response) {
            ApprovePurchase purchase = response.body();
            if (purchase.getStatus() != null && purchase.getStatus().equals("1")) {
                Toast.makeText(context, "" + purchase.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ApprovePurchase> call, Throwable t) {

        }
    };

    /**
     * Sends the purchase id, the from and to status codes and MainActivity.user_id. The reply is
     * handled by callback1.
     */
    private void callApiMethod(final String purchid, String fromStatus, String toStatus) {
        common_data.service.ApprovePurchase("1234", purchid, fromStatus, toStatus, MainActivity.user_id).enqueue(callback1);
    }

    /**
     * Handles replies the same way as callback: a toast only when the status is "1", and nothing
     * on failure.
     */
    private Callback<ApprovePurchase> callback1 = new Callback<ApprovePurchase>() {
        @Override
        public void onResponse(Call<ApprovePurchase> call, Response<ApprovePurchase> response) {
            ApprovePurchase purchase = response.body();
            if (purchase.getStatus() != null && purchase.getStatus().equals("1")) {
                Toast.makeText(context, "" + purchase.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ApprovePurchase> call, Throwable t) {

        }
    };

    @Override
    public int getItemCount() {
        // Counts the live list, so it shrinks as the tap handlers remove rows.
        return pendingModelList.size();
    }


    /**
     * Shows a dialog from single_aler_metro whose submit button and cancel image each only dismiss
     * it.
     */
    private void launchAlert(final PurchasePending.Response pendingResponse, String title) {


        // requireNonNull throws a NullPointerException at this point if context is null.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Objects.requireNonNull(context));
        // With cancelable set to false, the back key and outside taps do not close the dialog;
        // only the two views do.
        alertDialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams")
        View myView = inflater.inflate(R.layout.single_aler_metro, null);
        alertDialog.setView(myView);
        final Button button = myView.findViewById(R.id.submit);
        final TextInputEditText editText = myView.findViewById(R.id.textInputEdit);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ImageView imageView = myView.findViewById(R.id.cancel);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the same dialog as the other launchAlert, for a PurchaseModel.Response record.
     */
    private void launchAlert(final PurchaseModel.Response pendingResponse, String title) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Objects.requireNonNull(context));
        alertDialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams")
        View myView = inflater.inflate(R.layout.single_aler_metro, null);
        alertDialog.setView(myView);
        final Button button = myView.findViewById(R.id.submit);
        final TextInputEditText editText = myView.findViewById(R.id.textInputEdit);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ImageView imageView = myView.findViewById(R.id.cancel);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
