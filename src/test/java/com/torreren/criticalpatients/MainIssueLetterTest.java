package com.torreren.criticalpatients;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.MainIssueLetter;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.VoucherListTesting;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The camera upload of an issue letter (job 8). */
@Config(shadows = MainIssueLetterTest.FileImageView.class)
public class MainIssueLetterTest extends VoucherSupport {

    /**
     * Shows a picture file as the device does. On this JVM (no --add-opens java.base/java.io)
     * Robolectric cannot close the file descriptor that ImageDecoder opens for a file: Uri. It
     * shadows the support ImageView that the layouts inflate to, not the framework's: a shadow of
     * ImageView would meet instances given ShadowView by earlier test classes in the same sandbox.
     */
    @Implements(className = "android.support.v7.widget.AppCompatImageView")
    public static class FileImageView extends ShadowView {
        @RealObject
        ImageView view;

        @Implementation
        protected void setImageURI(Uri uri) {
            view.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    @Before
    public void freshProcess() {
        MainIssueLetter.camera = false;
        MainIssueLetter.gallery = false;
    }

    @Test
    public void cameraUploadOfMainIssueLetterShowsInTheLettersList() throws Exception {
        MainIssueLetter screen = Robolectric.buildActivity(MainIssueLetter.class, IssueLetterTest.record(MainIssueLetter.class)).setup().get();
        screen.findViewById(R.id.issueSave).performClick();
        assertEquals("Please Select  Image * !", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.issueChoosefile).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // Take Photo
        takePhoto(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout).getVisibility());
        screen.findViewById(R.id.issueSave).performClick();
        waitFor(screen::isFinishing);

        Map<String, Object> letter = server.where("letters", "letter_no", "OT-5").get(0);
        assertEquals("IPD2001", letter.get("letter_from"));
        assertEquals(1, server.where("letter_images", "letter_id", (String) letter.get("letter_id")).size());
        VoucherListTesting list = Robolectric.buildActivity(VoucherListTesting.class).setup().get();
        assertEquals("OT-5", IssueLetterTest.letterNo(IssueLetterTest.letters(list.findViewById(R.id.recyclerView)).get(0)));
    }
}
