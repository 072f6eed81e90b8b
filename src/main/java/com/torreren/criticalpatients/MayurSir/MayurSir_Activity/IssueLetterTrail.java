/*
 * Shows the letters issued so far and lets the user add one. onCreate wires the views and loads
 * the list through getLetters. "Choose file" opens AlbumSelectActivity with a limit of six, and
 * onActivityResult stores the picked paths in pathList. Save checks every field and that images
 * are picked, then uploadLetter sends the text fields and images as one multipart request; on
 * status "1" it clears the form and reloads the list. Both calls share one progress dialog through
 * showDialog and hideDialog.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.MayurSir.imagegallery.AlbumSelectActivity;
import com.torreren.criticalpatients.MayurSir.imagegallery.Image;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.pojo.Trail;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Issue Letter" tile: the letters issued so far (show_multiimage), each opening its images
 * in ShowimgGrid, and a form that uploads a new letter with its images (multiimag).
 */
public class IssueLetterTrail extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to tell the picker's result apart from any other
     * result.
     */
    private static final int PICK_IMAGES = 2000;

    Toolbar toolbar;
    RecyclerView recyclerView;
    TextView textNoData, imageCount;
    CardView addLetter, chooseFile, saveLetter;
    LinearLayout letterForm;
    EditText letterNo, letterDate, letterFrom, letterSubject, letterForward;
    ProgressDialog pDialog;
    Common_data common_data;
    /**
     * Absolute file paths of the images picked for the letter being written; each pick replaces
     * it, and clearForm empties it after a successful upload.
     */
    ArrayList<String> pathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_letter_trail);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        textNoData = findViewById(R.id.textNoData);
        imageCount = findViewById(R.id.imageCount);
        addLetter = findViewById(R.id.addLetter);
        chooseFile = findViewById(R.id.chooseFile);
        saveLetter = findViewById(R.id.saveLetter);
        letterForm = findViewById(R.id.letterForm);
        letterNo = findViewById(R.id.letterNo);
        letterDate = findViewById(R.id.letterDate);
        letterFrom = findViewById(R.id.letterFrom);
        letterSubject = findViewById(R.id.letterSubject);
        letterForward = findViewById(R.id.letterForward);

        toolbar.setTitle("Issue Letter");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        addLetter.setOnClickListener(this);
        chooseFile.setOnClickListener(this);
        saveLetter.setOnClickListener(this);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        common_data = new Common_data(this);
        // The list loads here and is reloaded only after a successful upload.
        getLetters();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addLetter:
                // The add tile toggles the form between visible and gone; typed values are kept
                // while it is hidden.
                letterForm.setVisibility(letterForm.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.chooseFile:
                Intent intent = new Intent(this, AlbumSelectActivity.class);
                // The picker caps the selection at six images through its "limit" extra.
                intent.putExtra("limit", 6);
                startActivityForResult(intent, PICK_IMAGES);
                break;
            case R.id.saveLetter:
                // Fields are trimmed before the check, so input of only spaces counts as empty;
                // the image check runs only once all five fields pass.
                if (isEmpty(letterNo) || isEmpty(letterDate) || isEmpty(letterFrom) || isEmpty(letterSubject) || isEmpty(letterForward)) {
                    Toast.makeText(this, "All Fields Required !", Toast.LENGTH_SHORT).show();
                } else if (pathList.isEmpty()) {
                    Toast.makeText(this, "please select images *", Toast.LENGTH_SHORT).show();
                } else {
                    uploadLetter();
                }
                break;
        }
    }

    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new pick replaces the previous one.
        if (requestCode == PICK_IMAGES && resultCode == RESULT_OK && data != null) {
            // The picker returns Image objects under "images"; only each path is kept, because
            // uploadLetter builds files from paths.
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            pathList.clear();
            for (Image image : images) {
                pathList.add(image.path);
            }
            // Example: picking three images shows "3 image(s) selected".
            imageCount.setText(pathList.size() + " image(s) selected");
        }
    }

    /*--------------letters issued so far--------------*/

    private void getLetters() {
        showDialog();
        // Only the KEY string resource is sent; the Trail in the reply feeds LetterAdapter.
        common_data.service.getvoucherlist(getResources().getString(R.string.KEY)).enqueue(new Callback<Trail>() {
            @Override
            public void onResponse(@NonNull Call<Trail> call, @NonNull Response<Trail> response) {
                hideDialog();
                Trail trail = response.body();
                // The list is shown only when the call succeeded, the body parsed, the list is
                // non-empty and status is "1"; any other case shows the no-data text and keeps
                // whatever adapter was set before.
                if (response.isSuccessful() && trail != null && trail.getResponse() != null
                        && trail.getResponse().size() > 0 && "1".equals(trail.getStatus())) {
                    recyclerView.setAdapter(new LetterAdapter(IssueLetterTrail.this, trail));
                    textNoData.setVisibility(View.GONE);
                } else {
                    textNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Trail> call, @NonNull Throwable t) {
                hideDialog();
                textNoData.setVisibility(View.VISIBLE);
                // The "" prefix turns a null message into the text "null" instead of passing null.
                Toast.makeText(IssueLetterTrail.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*--------------upload a new letter--------------*/

    private void uploadLetter() {
        showDialog();
        MediaType text = MediaType.parse("text/plain");
        // One part per picked path, in pick order; every part shares the field name "userfile[]"
        // and carries the file's own name.
        MultipartBody.Part[] parts = new MultipartBody.Part[pathList.size()];
        for (int index = 0; index < pathList.size(); index++) {
            File file = new File(pathList.get(index));
            // Each file is sent as-is under the generic multipart/form-data type, whatever its
            // image format.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts[index] = MultipartBody.Part.createFormData("userfile[]", file.getName(), body);
        }

        // The text parts follow the images in this order: key, letter no, date, from, subject,
        // forwarded to. The order must match the parameters of uploadIssueLettesrs.
        common_data.service.uploadIssueLettesrs(parts,
                RequestBody.create(text, getResources().getString(R.string.KEY)),
                RequestBody.create(text, letterNo.getText().toString().trim()),
                RequestBody.create(text, letterDate.getText().toString().trim()),
                RequestBody.create(text, letterFrom.getText().toString().trim()),
                RequestBody.create(text, letterSubject.getText().toString().trim()),
                RequestBody.create(text, letterForward.getText().toString().trim()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        hideDialog();
                        // Starts empty, so a failed call, an empty body or unreadable JSON all end
                        // in the "No Record Sent" branch.
                        String status = "";
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                // optString gives "" when the key is missing, so a reply without a
                                // status also counts as a failure.
                                status = new JSONObject(response.body().string()).optString("status");
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (status.equals("1")) {
                            Toast.makeText(IssueLetterTrail.this, "Done", Toast.LENGTH_SHORT).show();
                            // Clearing before the reload hides the form and empties pathList, so
                            // the next save needs a new pick.
                            clearForm();
                            getLetters();
                        } else {
                            Toast.makeText(IssueLetterTrail.this, "No Record Sent !", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        hideDialog();
                        Toast.makeText(IssueLetterTrail.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void clearForm() {
        letterNo.getText().clear();
        letterDate.getText().clear();
        letterFrom.getText().clear();
        letterSubject.getText().clear();
        letterForward.getText().clear();
        pathList.clear();
        imageCount.setText("");
        letterForm.setVisibility(View.GONE);
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        // The user can dismiss the dialog with back, but the call is not cancelled and its
        // callback still updates the views.
        pDialog.setCancelable(true);
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the window goes avoids a leaked-window error.
        hideDialog();
        super.onDestroy();
    }

    /**
     * One row per letter (PARAM1 its id, PARAM2..6 letter no, date, from, subject, forwarded to);
     * "view" opens the letter's images. Also used by SuryaMultiImg.
     */
    public static class LetterAdapter extends RecyclerView.Adapter<LetterAdapter.ViewHolder> {

        Context context;
        List<Trail.Response> arrayList;

        /**
         * Keeps whatever getResponse returns; getItemCount calls size on it, so a Trail with a
         * null list must not be passed.
         */
        public LetterAdapter(Context context, Trail trail) {
            this.context = context;
            this.arrayList = trail.getResponse();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.voucher_list_adap, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The click handler captures this row's letter and is set again on every bind, so a
            // recycled holder opens the letter it currently shows.
            final Trail.Response letter = arrayList.get(position);

            holder.letter.setText(letter.getPARAM2());
            holder.date.setText(letter.getPARAM3());
            holder.from.setText(letter.getPARAM4());
            holder.subject.setText(letter.getPARAM5());
            holder.frwrdto.setText(letter.getPARAM6());

            holder.view_btn.setOnClickListener(view -> {
                Intent intent = new Intent(context, ShowimgGrid.class);
                // PARAM1 goes out as "letter_id", the extra ShowimgGrid reads to fetch the images.
                intent.putExtra("letter_id", letter.getPARAM1());
                context.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView letter, date, from, subject, frwrdto, view_btn;

            ViewHolder(View itemView) {
                super(itemView);
                letter = itemView.findViewById(R.id.Letter);
                date = itemView.findViewById(R.id.Date);
                from = itemView.findViewById(R.id.From);
                subject = itemView.findViewById(R.id.Subject);
                frwrdto = itemView.findViewById(R.id.Forwarded);
                view_btn = itemView.findViewById(R.id.view_btn);
            }
        }
    }
}
