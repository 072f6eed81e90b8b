/*
 * Fakes the device services that the voucher screens depend on: a MediaStore provider that keeps
 * image rows in an in-memory SQLite table and backs each row with a real file, a camera that
 * writes a photo to the Uri it is asked for, and drivers for the date picker and the album picker.
 * Tests add pictures with addPicture, then let a screen start the camera or the picker and answer
 * with takePhoto or pickImages. Each helper that clicks also idles the main looper, so posted work
 * has run before the test looks.
 */
package com.torreren.criticalpatients;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.torreren.criticalpatients.MayurSir.imagegallery.AlbumSelectActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The device parts that the voucher and letter screens use: the MediaStore, the camera app, pickers. */
abstract class VoucherSupport extends AppTestBase {

    /**
     * Before each test the provider is registered under the "media" authority, which is the
     * authority of the MediaStore Uris, so the app's MediaStore queries and inserts reach Media.
     */
    @Before
    public void device() {
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** Logs in as a user of the seed, with the group_id that its login gives (the outside vendor's is its contact). */
    static MainActivity login(String group, String userId, String groupId) {
        // The same prefs keys that a login leaves are written before MainActivity is built: emp_id
        // repeats the user id and user_name repeats the group name.
        context().getSharedPreferences(Login_Activity.PREFS_NAME, 0).edit().putString("logged", "logged")
                .putString("user_group_name", group).putString("user_id", userId).putString("user_name", group)
                .putString("emp_id", userId).putString("group_id", groupId).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
    /** Taps the row of the list that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        // The first row showing the text is clicked. If no row shows it, the method throws
        // AssertionError instead of doing nothing.
        for (View row : laidOut(list))
            if (shows(row, text)) {
                clickable(row).performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no row " + text);
    }

    /** Sets the date in the date picker that the view opens and presses OK. */
    static void pickDate(View opener, int year, int month, int day) {
        opener.performClick();
        // The latest dialog must be the DatePickerDialog that the click opened, otherwise the cast
        // fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static Bitmap picture(int width, int height) {
        // Every fake picture is a solid blue bitmap, which is enough for decoding and scaling.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        return b;
    }

    static void write(Bitmap bitmap, File file) throws IOException {
        // Parent folders such as DCIM/<album> are created first, and the picture is written as
        // JPEG at quality 90.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The camera app: writes a photo where the screen asked for it and returns to the screen. */
    static void takePhoto(Activity screen) throws IOException {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        // The screen's EXTRA_OUTPUT Uri is taken as a file path. The 800x600 photo is written
        // there before RESULT_OK with null data is delivered, so the screen finds the file when it
        // handles the result.
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(picture(800, 600), new File(out.getPath()));
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
    }

    /** A picture on the device: its file and its MediaStore row in the album (bucket) named. */
    static Uri addPicture(String album, long dateAdded) throws IOException {
        // The file name includes dateAdded, so two pictures in one album need different dates to
        // keep separate files.
        File file = new File(context().getFilesDir(), "DCIM/" + album + "/IMG_" + dateAdded + ".jpg");
        write(picture(400, 300), file);
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // Pictures in the same album get the same bucket id because it is the album name's hash,
        // and that is how the picker groups them.
        v.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(album.hashCode()));
        v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        v.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        return context().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    static String path(Uri picture) {
        // The row Uri ends in its numeric _id, so Media.query returns just that row.
        try (Cursor c = context().getContentResolver().query(picture, null, null, null, null)) {
            c.moveToFirst();
            return c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
        }
    }

    /** Taps a cell of the picker's grid. */
    static void tapCell(AlbumSelectActivity picker, int position) {
        GridView grid = picker.findViewById(R.id.gridView);
        // No view is passed; the position also serves as the item id.
        grid.performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Goes through the picker that the screen started: opens the first album, ticks the images at
     * the positions given, presses Done and hands the result back to the screen.
     */
    static void pickImages(Activity screen, int... positions) {
        // The permission is granted before the picker is built, so it can read the MediaStore.
        // Tapping cell 0 opens the album with the newest picture, and the given positions then
        // index images within that album.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AlbumSelectActivity.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AlbumSelectActivity picker = Robolectric.buildActivity(AlbumSelectActivity.class, asked.intent).setup().get();
        tapCell(picker, 0);
        for (int p : positions) tapCell(picker, p);
        picker.findViewById(R.id.done).performClick();
        ShadowActivity sp = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, sp.getResultCode());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, sp.getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** The device's MediaStore: image rows in SQLite; a row inserted without a file gets one in the app's files. */
    public static class Media extends ContentProvider {
        /**
         * The database is in memory (create(null)), so each registered provider starts with an
         * empty table.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, bucket_id TEXT,"
                    + " bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, _display_name TEXT,"
                    + " mime_type TEXT, is_pending INTEGER)");
            return true;
        }

        /**
         * Returns the Uri's last segment only when it is all digits, so ".../media/7" gives "7"
         * and the collection Uri gives null.
         */
        static String id(Uri uri) {
            String last = uri.getLastPathSegment();
            return last != null && last.matches("\\d+") ? last : null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String id = id(uri);
            // A collection Uri uses the caller's selection and sort. A row Uri ignores both and
            // selects by _id.
            return id == null ? db.query("images", projection, selection, args, null, null, sort)
                    : db.query("images", projection, "_id = ?", new String[]{id}, null, null, null);
        }

        /** The row's file is read and written through the resolver's streams (Robolectric opens no file descriptors here). */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The _id is needed for the default path, so a row inserted without _data is first
            // stored and then updated to Pictures/<id>.jpg in the Pictures bucket. The int hash is
            // kept as text because the column is TEXT.
            long id = db.insert("images", null, values);
            if (!values.containsKey(MediaStore.Images.Media.DATA)) {
                ContentValues file = new ContentValues();
                file.put(MediaStore.Images.Media.DATA, new File(getContext().getFilesDir(), "Pictures/" + id + ".jpg").getAbsolutePath());
                file.put(MediaStore.Images.Media.BUCKET_ID, "Pictures".hashCode());
                file.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Pictures");
                db.update("images", file, "_id = " + id, null);
            }
            Uri row = ContentUris.withAppendedId(uri, id);
            File file;
            // The path is read back from the row, whether the caller supplied it or the default
            // was assigned.
            try (Cursor c = query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                file = new File(c.getString(0));
            }
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            // Streams are opened only when the resolver asks for them. The writer creates the
            // folders first, and a missing file surfaces as IllegalStateException.
            resolver.registerOutputStreamSupplier(row, () -> {
                file.getParentFile().mkdirs();
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            resolver.registerInputStreamSupplier(row, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Only the row named by the Uri's id is changed; the selection and args are ignored.
            return db.update("images", values, "_id = ?", new String[]{id(uri)});
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("images", "_id = ?", new String[]{id(uri)});
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri, whether a row or the collection, reports the JPEG type.
            return "image/jpeg";
        }
    }
}
