// A stand-in for the camera helper com.mindorks.paracamera.Camera, for running the app here:
// only the members that the app calls, written for this project.
package com.mindorks.paracamera;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo with the device's camera app into a file of its own and reads it back as a
 * bitmap. The app's screens all build it with request code 1, the value of REQUEST_TAKE_PHOTO.
 */
public class Camera {

    public static final int REQUEST_TAKE_PHOTO = 1;

    private final Activity activity;
    private final int requestCode;
    private final String directory;
    private final String name;
    private final String imageFormat;
    private final int imageHeight;
    private final boolean resetToCorrectOrientation;
    private String cameraBitmapPath;

    private Camera(Builder builder, Activity activity) {
        this.activity = activity;
        this.requestCode = builder.requestCode;
        this.directory = builder.directory;
        this.name = builder.name;
        this.imageFormat = builder.imageFormat;
        this.imageHeight = builder.imageHeight;
        this.resetToCorrectOrientation = builder.resetToCorrectOrientation;
    }

    /**
     * Starts the camera app (MediaStore.ACTION_IMAGE_CAPTURE) writing to this camera's file; the
     * result comes to the activity's onActivityResult with the builder's request code.
     */
    public void takePicture() {
        File dir = activity.getExternalFilesDir(directory);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), directory);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + dir);
        }
        File file = new File(dir, name + "." + imageFormat);
        cameraBitmapPath = file.getAbsolutePath();
        Uri output = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Given here, the clip keeps the framework from turning the file into a MediaStore entry.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The photo taken, scaled down to the builder's height and turned upright if asked; null when
     * no photo file is there (none taken, cancelled, or deleted).
     */
    public Bitmap getCameraBitmap() {
        if (cameraBitmapPath == null) {
            return null;
        }
        File file = new File(cameraBitmapPath);
        if (!file.isFile() || file.length() == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(cameraBitmapPath);
        if (bitmap == null) {
            return null;
        }
        if (imageHeight > 0 && bitmap.getHeight() > imageHeight) {
            int width = Math.max(1, Math.round(bitmap.getWidth() * (float) imageHeight / bitmap.getHeight()));
            bitmap = Bitmap.createScaledBitmap(bitmap, width, imageHeight, true);
        }
        if (resetToCorrectOrientation) {
            int degrees = rotation(cameraBitmapPath);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        return bitmap;
    }

    /** Removes the photo file; getCameraBitmap gives null afterwards. */
    public void deleteImage() {
        if (cameraBitmapPath != null) {
            File file = new File(cameraBitmapPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static class Builder {
        private int requestCode = REQUEST_TAKE_PHOTO;
        private String directory = "";
        private String name = "camera";
        private String imageFormat = "jpeg";
        private int imageHeight;
        private boolean resetToCorrectOrientation;

        public Builder resetToCorrectOrientation(boolean reset) {
            this.resetToCorrectOrientation = reset;
            return this;
        }

        public Builder setTakePhotoRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImageFormat(String imageFormat) {
            this.imageFormat = imageFormat;
            return this;
        }

        /** Kept for the callers; the stand-in leaves the camera app's file as written. */
        public Builder setCompression(int compression) {
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Camera build(Activity activity) {
            return new Camera(this, activity);
        }
    }
}
