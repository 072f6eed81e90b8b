/*
 * Binds a list of pending referral rows into cards that show patient, bill and per-role amount
 * details, and lets the user edit four amounts and approve the referral. onBindViewHolder fills
 * each card and attaches two click handlers: one opens the row's image in a dialog, and the other
 * hands the edited amounts and the row's current position to approveMe. approveMe sends them
 * through the service held by common_data. When the server answers with status "1", it removes the
 * matching entry from referralList and notifies the adapter, so referralList is the state that the
 * binding code and the network callback share.
 */
package com.torreren.criticalpatients.PatientAdapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.ApproveModel;
import com.torreren.criticalpatients.pojo.DeclineModel;
import com.torreren.criticalpatients.pojo.PendingReferralModel;
import com.torreren.criticalpatients.pojo.RefferalModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RajivReferralAdap extends RecyclerView.Adapter<RajivReferralAdap.MyViewHolder> {
    RefferalModel refferalModel;
    DeclineModel pendingReferralModel;
    protected Common_data common_data;
    protected Context mContext;
    private List<PendingReferralModel.Response> referralList;
    public static int timeout = 5000;
    String urls;

    /**
     * The adapter keeps the list that model.getResponse() returns and removes approved rows from
     * it in place, so that list must be non-null and support remove; an unmodifiable list would
     * throw when an approval succeeds.
     */
    public RajivReferralAdap(Context mContext, PendingReferralModel model) {
        this.mContext=mContext;
        referralList=model.getResponse();
        // common_data supplies the service used for the approve request, so it is built once here
        // rather than on every click.
        common_data=new Common_data(mContext);
    }
    @NonNull
    @Override
    public RajivReferralAdap.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives the inflated root its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.referal_single_layout2, parent,false);
        return new RajivReferralAdap.MyViewHolder(view);

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The row is captured here, so both click handlers act on the entry bound at this time;
        // rebinding a recycled holder replaces the handlers with ones for the new row.
        final PendingReferralModel.Response response = referralList.get(position);

        // The image button shows a toast when the row's image URL is null or empty; otherwise it
        // opens a cancelable dialog whose image view Glide fills asynchronously, so the dialog may
        // appear before the picture does.
        holder.pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url=response.getImage_url();
                if (url==null || url.length()==0){
                    Toast.makeText(mContext, "No Image Found!", Toast.LENGTH_SHORT).show();
                }else {

                    Dialog dialog=new Dialog(mContext);

                    dialog.setContentView(R.layout.dialogimg);
                    dialog.setCancelable(true);
                    ImageView imageView=dialog.findViewById(R.id.imgdia);

                    Glide.with(mContext).load(response.getImage_url()).into(imageView);
                    dialog.show();

                }
            }
        });
        holder.regNo.setText(response.getRefReg());

        holder.personName.setText(response.getName());
        holder.dist.setText(response.getDist_name());
        // Selecting the view is what lets a TextView with marquee ellipsizing scroll, so a
        // diagnosis too long for the card can move across it.
        holder.scrolltxt.setSelected(true);
        holder.scrolltxt.setText(response.getDignos());
        holder.bill.setText(response.getRefBill());
        holder.toatal_bill.setText(response.getRecBill());
        // Each role has two read-only amount views, and its edit field is prefilled with the same
        // value as the second of them; the approve handler sends what the edit fields hold, so a
        // value the user does not touch goes back unchanged.
        holder.driv_ammountbynidhi.setText(response.getDriv_ammountbynidhi());
        holder.driv_ammountbyyatin.setText(response.getDriv_ammountbyyatin());
        holder.drivEdit.setText(response.getDriv_ammountbyyatin());
        holder.doc_ammountbynidhi.setText(response.getDoc_ammountbynidhi());
        holder.doc_ammountbyyatin.setText(response.getDoc_ammountbyyatin());
        holder.docEdit.setText(response.getDoc_ammountbyyatin());
        holder.tech_ammountbynidhi.setText(response.getTech_ammountbynidhi());
        holder.tech_ammountbyyatin.setText(response.getTech_ammountbyyatin());
        holder.techEdit.setText(response.getTech_ammountbyyatin());
        holder.staff_ammountbynidhi.setText(response.getStaff_ammountbynidhi());
        holder.staff_ammountbyyatin.setText(response.getStaff_ammountbyyatin());
        holder.staffEdit.setText(response.getStaff_ammountbyyatin());
        // Each person section is made visible only when its name is non-null and non-empty. Otherwise
        // the section is hidden, so a recycled row does not keep the previous row's section.
        if (response.getDoc_name() != null && response.getDoc_name().length()!=0){
            holder.linearLayoutDoc.setVisibility(View.VISIBLE);
            holder.doc_name.setText(response.getDoc_name());
        }else {
            holder.linearLayoutDoc.setVisibility(View.GONE);
        }if (response.getTech_name() != null && response.getTech_name().length()!=0){
            holder.linearLayoutTec.setVisibility(View.VISIBLE);
            holder.tech_name.setText(response.getTech_name());
        }else {
            holder.linearLayoutTec.setVisibility(View.GONE);
        }if (response.getStaff_name() != null && response.getStaff_name().length()!=0){
            holder.linearLayoutStaff.setVisibility(View.VISIBLE);
            holder.staff_name.setText(response.getStaff_name());
        }else {
            holder.linearLayoutStaff.setVisibility(View.GONE);
        }if (response.getDriv_name() != null && response.getDriv_name().length()!=0){
            holder.linearLayoutDriver.setVisibility(View.VISIBLE);
            holder.driv_name.setText(response.getDriv_name());
        }else {
            holder.linearLayoutDriver.setVisibility(View.GONE);
        }
        // These two texts are set even when the section stays hidden; only the paid driver name
        // decides visibility, so a paid amount with an empty name is never shown.
        holder.paidamount_drivername.setText(response.getPaidamount_drivername());
        holder.driv_paidamount.setText(response.getDriv_paidamount());
        if (response.getPaidamount_drivername() != null && response.getPaidamount_drivername().length()!=0){
            holder.olaCabLayout.setVisibility(View.VISIBLE);
        }else {
            holder.olaCabLayout.setVisibility(View.GONE);
        }
       // The four amounts are read when the button is tapped, not when the row is bound, so edits
       // typed after binding are included; empty fields are sent as empty strings, since nothing
       // checks them.
       holder.aprv.setOnClickListener(view->{
           String docAmt=holder.docEdit.getText().toString();
           String driAmt=holder.drivEdit.getText().toString();
           String techAmt=holder.techEdit.getText().toString();
           String staffAmt=holder.staffEdit.getText().toString();
           System.out.println(" docAmt " +docAmt+" driAmt "+driAmt+" techAmt "+techAmt+" staffAmt "+staffAmt);
           // the row's current position, since earlier removals shift the rows
           approveMe(response.getRef_id(),docAmt,driAmt,techAmt,staffAmt,holder.getAdapterPosition());
       });


    }
    /**
     * Sends the four amounts exactly as typed. On status "1" it drops the row that was at position; any
     * other status from a successful body leaves the row and shows nothing. An HTTP error shows
     * its message, and a network failure is ignored.
     */
    private void approveMe(String refId, String docAmt, String driAmt, String techAmt, String staffAmt, int position) {
        // The entry is captured before the request so the callback can find it by value later,
        // matched with equals. If the holder has no position (NO_POSITION, -1), item is null.
        // Example: rows [A, B, C], B tapped at position 1, and A is removed while the request
        // runs; indexOf(B) then returns 0, and index 0 is removed and notified.
        final PendingReferralModel.Response item = position != RecyclerView.NO_POSITION ? referralList.get(position) : null;
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callback on the main thread, so the list change and notifyItemRemoved happen on the UI
        // thread as the adapter requires.
        common_data.service.approveMe(refId,docAmt,driAmt,techAmt,staffAmt).enqueue(new Callback<ApproveModel>() {
            @Override
            public void onResponse(@NonNull Call<ApproveModel> call, @NonNull Response<ApproveModel> response) {
                if (response.isSuccessful()&&response.body()!=null){
                    if (response.body().getStatus().equals("1")){
                       // The row is looked up again, since other removals may have shifted it
                       // while the request was pending. -1 means it is no longer in the list; in
                       // that case the list is left as is, but "Approved !" is still shown.
                       int index = referralList.indexOf(item);
                       if (index != -1) {
                           referralList.remove(index);
                           notifyItemRemoved(index);
                       }
                        Toast.makeText(mContext, "Approved !", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // This branch also covers a successful response whose body is null, which
                    // toasts the HTTP reason phrase; the empty-string prefix makes the argument a
                    // String even when message() returns null.
                    Toast.makeText(mContext, ""+response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApproveModel> call, @NonNull Throwable t) {

            }
        });
    }

    private void declineMe(PendingReferralModel.Response response) {
        common_data.service.decline("","","","","").enqueue(new Callback<DeclineModel>() {
            @Override
            public void onResponse(@NonNull Call<DeclineModel> call, @NonNull Response<DeclineModel> response) {
            }

            @Override
            public void onFailure(@NonNull Call<DeclineModel> call, @NonNull Throwable t) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows referralList, so it drops by one each time an approval removes a row.
        return referralList.size();
    }

    /**
     * Holds the views of one referral card, each looked up once by id so binding does no
     * searching; the fields are read and written only by onBindViewHolder and its click handlers.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout olaCabLayout;
        TextView aprv;
        TextView paidamount_drivername;
        TextView driv_paidamount;
        TextView driv_ammountbynidhi;
        TextView driv_ammountbyyatin;
        TextView doc_ammountbynidhi;
        TextView doc_ammountbyyatin;
        TextView tech_ammountbynidhi;
        TextView tech_ammountbyyatin;
        TextView staff_ammountbynidhi;
        TextView staff_ammountbyyatin;
        TextView regNo;
        TextView personName;
        TextView dist;
        TextView scrolltxt;
        TextView bill;
        TextView toatal_bill;
        TextView driv_name;
        TextView tech_name;
        TextView doc_name;
        TextView staff_name;
        EditText docEdit;
        EditText drivEdit;
        EditText techEdit;
        EditText staffEdit;
        LinearLayout linearLayoutDriver;
        LinearLayout linearLayoutDoc;
        LinearLayout linearLayoutTec;
        LinearLayout linearLayoutStaff;
        ImageView pdf;

        MyViewHolder(View view) {
            super(view);
            aprv=view.findViewById(R.id.aprv);
            paidamount_drivername=view.findViewById(R.id.paidamount_drivername);
            driv_paidamount=view.findViewById(R.id.driv_paidamount);
            driv_ammountbynidhi=view.findViewById(R.id.driv_ammountbynidhi);
            driv_ammountbyyatin=view.findViewById(R.id.driv_ammountbyyatin);
            doc_ammountbynidhi=view.findViewById(R.id.doc_ammountbynidhi);
            doc_ammountbyyatin=view.findViewById(R.id.doc_ammountbyyatin);
            tech_ammountbynidhi=view.findViewById(R.id.tech_ammountbynidhi);
            tech_ammountbyyatin=view.findViewById(R.id.tech_ammountbyyatin);
            staff_ammountbynidhi=view.findViewById(R.id.staff_ammountbynidhi);
            staff_ammountbyyatin=view.findViewById(R.id.staff_ammountbyyatin);
            regNo=view.findViewById(R.id.regNo);
            personName=view.findViewById(R.id.personName);
            dist=view.findViewById(R.id.dist);
            scrolltxt=view.findViewById(R.id.scrolltxt);
            bill=view.findViewById(R.id.bill);
            toatal_bill=view.findViewById(R.id.toatal_bill);
            driv_name=view.findViewById(R.id.driv_name);
            tech_name=view.findViewById(R.id.tech_name);
            doc_name=view.findViewById(R.id.doc_name);
            staff_name=view.findViewById(R.id.staff_name);
            docEdit=view.findViewById(R.id.docEdit);
            drivEdit=view.findViewById(R.id.drivEdit);
            techEdit=view.findViewById(R.id.techEdit);
            staffEdit=view.findViewById(R.id.staffEdit);
            // The paid-driver section is stored under a field name that differs from its id,
            // driver_paid_layout; it is the layout shown or hidden by the paid driver name.
            olaCabLayout=view.findViewById(R.id.driver_paid_layout);
            linearLayoutDriver=view.findViewById(R.id.linearLayoutDriver);
            linearLayoutDoc=view.findViewById(R.id.linearLayoutDoc);
            linearLayoutTec=view.findViewById(R.id.linearLayoutTec);
            linearLayoutStaff=view.findViewById(R.id.linearLayoutStaff);
            pdf=view.findViewById(R.id.pdf);
        }
    }
}
