/*
 * Supplies the referral tests with row lookup by shown text and toast reading. It also feeds the
 * photo screens: a tap on the photo box and a dialog choice produce an intent started for a
 * result, which the tests answer as cancelled, as a camera capture written to the requested output
 * file, or as a gallery file URI. A small content provider registered under the MediaStore
 * authority gives camera images a file in the cache directory that can be written and read back.
 */
package com.torreren.criticalpatients;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the referral tests: list rows, photos from the camera stand-in or a gallery pick. */
abstract class ReferralTestBase extends AppTestBase {
    /** The row of the list that shows the text. */
    static View row(RecyclerView list, String text) {
        // The first matching row in list order wins; when none matches the test fails with the
        // missing text in its message.
        for (View v : rows(list)) if (shows(v, text)) return v;
        throw new AssertionError("no row " + text);
    }

    /**
     * Gives one text per row, in list order, read from the view with the given id.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View v : rows(list)) out.add(text(v, id));
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the photo box and the dialog item ("Take Photo" 0, "Choose from Library" 1); returns the intent started for a result. */
    static ShadowActivity.IntentForResult photoDialog(Activity a, int item) {
        // The dialog shown by the tap is taken as the latest alert dialog, and the chosen item
        // must start an activity for result with request code 1 on both photo paths.
        a.findViewById(R.id.uploadimg).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        return started;
    }

    /** The device's media store, where the screens copy a camera photo (MediaStore.Images.Media.insertImage). */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each item id maps to media<id>.jpg in the cache directory, so query and delete reach the
         * file that insert's stream wrote.
         */
        File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media" + ContentUris.parseId(uri) + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is System.nanoTime(), so successive inserts get distinct URIs.
            Uri item = ContentUris.withAppendedId(uri, System.nanoTime());
            // Writes to the new URI go into its file through the registered output stream
            // supplier; a file that cannot be opened becomes an IllegalStateException.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file(item));
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return item;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers one row with only the DATA column holding the file path,
            // whatever projection or selection is passed.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Returns 1 only when the file existed and was removed, and 0 otherwise.
            return file(uri).delete() ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    /** The camera app writes a photo into the output file that the camera stand-in asked for. */
    static void takePhoto(Activity a) throws IOException {
        // The provider is registered before the dialog is used so that the screen's capture path
        // can reach the media store.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ShadowActivity.IntentForResult started = photoDialog(a, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        // The JPEG is written at the path of the EXTRA_OUTPUT URI the screen passed, before the OK
        // result with no data is delivered.
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(out.getPath()));
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> true);
    }

    /** The gallery hands back a picked image file. */
    static void pickFromGallery(Activity a) throws IOException {
        ShadowActivity.IntentForResult started = photoDialog(a, 1);
        // The gallery choice arrives wrapped in a chooser, and the result carries a file URI to
        // picked.jpg in the cache directory.
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        File picked = new File(context().getCacheDir(), "picked.jpg");
        writeJpeg(picked);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> true);
    }

    static void writeJpeg(File f) throws IOException {
        // Parent folders are created first; the 40 by 30 single-colour bitmap compressed as JPEG
        // at quality 90 gives a small, non-empty image file.
        f.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
