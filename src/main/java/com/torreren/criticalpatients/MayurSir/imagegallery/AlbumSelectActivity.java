/*
 * Lets the user pick images from MediaStore in two stages on one GridView. showAlbums queries all
 * images once, newest first, and keeps the first row of each bucket, so albums and bucketIds grow
 * in step. showImages queries one bucket and marks rows whose path is already in selected. Taps
 * and back act according to showingImages, toggle keeps selected within limit, and sendResult
 * returns that list. Storage permission is asked for first, and refusing it closes the picker.
 */
package com.torreren.criticalpatients.MayurSir.imagegallery;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.torreren.criticalpatients.R;

import java.util.ArrayList;

/**
 * Picks up to the extra "limit" images from the device's albums: the albums grid first, then the
 * images of the tapped album, where a tap ticks or unticks an image. "Done" returns the ticked
 * images as the ParcelableArrayList extra "images" with RESULT_OK.
 */
public class AlbumSelectActivity extends AppCompatActivity {

    /**
     * Request code that onRequestPermissionsResult matches to find the storage permission reply.
     */
    private static final int READ_STORAGE = 100;

    Toolbar toolbar;
    TextView done, textNoData;
    GridView gridView;
    int limit;
    /**
     * bucketIds.get(i) is the MediaStore bucket of albums.get(i).
     */
    ArrayList<Album> albums = new ArrayList<>();
    ArrayList<String> bucketIds = new ArrayList<>();
    ArrayList<Image> images = new ArrayList<>();
    /**
     * Ticked images, kept across albums.
     */
    ArrayList<Image> selected = new ArrayList<>();
    /**
     * True while an album's images fill the grid; it decides what a tap and back do.
     */
    boolean showingImages = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_select);

        // Without the extra, the picker allows a single image.
        limit = getIntent().getIntExtra("limit", 1);

        toolbar = findViewById(R.id.toolbar);
        done = findViewById(R.id.done);
        textNoData = findViewById(R.id.textNoData);
        gridView = findViewById(R.id.gridView);

        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        done.setOnClickListener(v -> sendResult());
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (showingImages) {
                toggle(position);
            } else {
                showImages(position);
            }
        });

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            showAlbums();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_STORAGE) {
            // An empty grant array, as when the request is interrupted, counts as a denial and
            // closes the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAlbums();
            } else {
                Toast.makeText(this, "Permission denied !", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * One album per MediaStore bucket, newest first; its newest image is the cover.
     */
    private void showAlbums() {
        showingImages = false;
        setTitle("Select Album");
        // The query runs only on the first call; returning from an album reuses the lists built
        // then, so images added meanwhile do not appear.
        if (albums.isEmpty()) {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String bucketId = cursor.getString(0);
                    // Example: rows in buckets A, B, A yield albums A then B, and the second A row
                    // is ignored; rows without a bucket id are skipped.
                    if (bucketId != null && !bucketIds.contains(bucketId)) {
                        bucketIds.add(bucketId);
                        // Column 1 is the bucket's display name and column 2 the image path,
                        // matching the projection order.
                        albums.add(new Album(cursor.getString(1), cursor.getString(2)));
                    }
                }
                cursor.close();
            }
        }
        CustomAlbumSelectAdapter adapter = new CustomAlbumSelectAdapter(this, albums);
        gridView.setNumColumns(2);
        // Album cells are half the screen width and image cells a third; on a 1080 px screen that
        // gives 540 px and 360 px.
        adapter.size = getResources().getDisplayMetrics().widthPixels / 2;
        gridView.setAdapter(adapter);
        textNoData.setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
        // Refreshes the count on return from an album.
        updateDone();
    }

    private void showImages(int albumPosition) {
        showingImages = true;
        // albumPosition indexes albums and bucketIds alike, which holds because showAlbums appends
        // to both together.
        setTitle(albums.get(albumPosition).name);
        images.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.BUCKET_ID + " =?", new String[]{bucketIds.get(albumPosition)},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // An image ticked on an earlier visit keeps its tick, because its path is looked
                // up in selected.
                images.add(new Image(path, indexOfSelected(path) >= 0));
            }
            cursor.close();
        }
        CustomImageSelectAdapter adapter = new CustomImageSelectAdapter(this, images);
        gridView.setNumColumns(3);
        adapter.size = getResources().getDisplayMetrics().widthPixels / 3;
        gridView.setAdapter(adapter);
        textNoData.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void toggle(int position) {
        Image image = images.get(position);
        if (image.isSelected) {
            image.isSelected = false;
            // The selected entry is found by path, not by object, because showImages builds new
            // Image objects each time an album opens.
            selected.remove(indexOfSelected(image.path));
        } else if (selected.size() >= limit) {
            Toast.makeText(this, "Only " + limit + " images allowed !", Toast.LENGTH_SHORT).show();
            return;
        } else {
            image.isSelected = true;
            selected.add(image);
        }
        ((CustomImageSelectAdapter) gridView.getAdapter()).notifyDataSetChanged();
        updateDone();
    }

    /**
     * Linear search by path; -1 means the image is not ticked.
     */
    private int indexOfSelected(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateDone() {
        done.setText("Done (" + selected.size() + "/" + limit + ")");
    }

    private void sendResult() {
        // Done with nothing ticked stays in the picker instead of returning an empty list.
        if (selected.isEmpty()) {
            Toast.makeText(this, "please select images *", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // The list is returned in tick order, and IssueLetterTrail keeps that order for its upload
        // parts.
        data.putParcelableArrayListExtra("images", selected);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * From an album's images, back returns to the albums; from the albums it leaves the picker
     * with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (showingImages) {
            showAlbums();
        } else {
            super.onBackPressed();
        }
    }
}
