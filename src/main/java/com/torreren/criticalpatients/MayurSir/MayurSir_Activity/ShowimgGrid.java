/*
 * Loads the image URLs of one letter and shows them in a two-column grid. onCreate reads the
 * "letter_id" extra and calls getImages. Its callback parses the raw JSON body by hand into
 * imageUrls, then sets a fresh ImageAdapter on that list, and Glide loads each URL into a square
 * cell. A progress dialog covers the request, and the no-data text shows when no URL was read.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torreren.criticalpatients.Common_CLasses.Common_data;
import com.torreren.criticalpatients.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The images of one issued letter (extra "letter_id") in a two-column grid. multi_iimag answers
 * {"status":"1","response":[{"image_url":"..."}, ...]}, read here by hand.
 */
public class ShowimgGrid extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    TextView textNoData;
    ProgressDialog pDialog;
    Common_data common_data;
    /**
     * Cleared in the callback before parsing, so a reload never doubles the images; the adapter
     * holds this same list.
     */
    List<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showimg_grid);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        textNoData = findViewById(R.id.textNoData);

        toolbar.setTitle("Letter Images");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Two columns, to match the adapter's cell size of half the screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading ...");
        common_data = new Common_data(this);
        // A missing extra sends null as the letter id.
        getImages(getIntent().getStringExtra("letter_id"));
    }

    private void getImages(String letterId) {
        showDialog();
        common_data.service.getimglist(getResources().getString(R.string.KEY), letterId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        hideDialog();
                        imageUrls.clear();
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                // getJSONArray throws when "response" is missing or is not an
                                // array. If a later entry lacks image_url, the URLs read before it
                                // stay in the list and are still shown.
                                JSONArray images = jsonObject.getJSONArray("response");
                                for (int i = 0; i < images.length(); i++) {
                                    // The reply's status is not checked; any URL found is shown.
                                    imageUrls.add(images.getJSONObject(i).getString("image_url"));
                                }
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(ShowimgGrid.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ShowimgGrid.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                        }
                        // The adapter is set even after an error, so the grid shows whatever was
                        // parsed, possibly nothing, with the no-data text.
                        recyclerView.setAdapter(new ImageAdapter(ShowimgGrid.this, imageUrls));
                        textNoData.setVisibility(imageUrls.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        hideDialog();
                        // On a network failure no adapter is set and only the no-data text and the
                        // toast appear.
                        textNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(ShowimgGrid.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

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
        hideDialog();
        super.onDestroy();
    }

    /**
     * One square cell per image URL, half the screen wide.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        Context context;
        List<String> urls;
        int size;

        ImageAdapter(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
            // The cell side in pixels is fixed when the adapter is made; for example, a screen
            // 1080 px wide gives 540 px squares.
            this.size = context.getResources().getDisplayMetrics().widthPixels / 2;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(context);
            // The padding sits inside the 540 px box, so each image draws in 532 px, with 8 px
            // between neighbouring images.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setPadding(4, 4, 4, 4);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // centerCrop fills the square by cropping the longer side, and the placeholder shows
            // while the image loads.
            Glide.with(context).load(urls.get(position)).placeholder(R.drawable.image_placeholder).centerCrop().into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            ViewHolder(View itemView) {
                super(itemView);
                // The item view is the ImageView built in onCreateViewHolder, so the cast holds.
                imageView = (ImageView) itemView;
            }
        }
    }
}
