/*
 * Tests the camera path of the issue-letter upload. The first screen picks Take Photo and is
 * abandoned. A second screen built with the same record is refused without an image, then gets a
 * photo through takePhoto, shows its preview and saves. The saved letter is stored under the
 * record's id, links one image, and heads the letters list.
 */
package com.torreren.criticalpatients;

import android.view.View;

import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.MainIssueLetter;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.VoucherListTesting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The camera upload of an issue letter (job 8). */
public class MainIssueLetterTest extends VoucherSupport {

    @Test
    public void cameraUploadOfMainIssueLetterShowsInTheLettersList() throws Exception {
        MainIssueLetter earlier = Robolectric.buildActivity(MainIssueLetter.class, IssueLetterTest.record(MainIssueLetter.class)).setup().get();
        earlier.findViewById(R.id.issueChoosefile).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // Take Photo, then the screen is left
        MainIssueLetter screen = Robolectric.buildActivity(MainIssueLetter.class, IssueLetterTest.record(MainIssueLetter.class)).setup().get();
        screen.findViewById(R.id.issueSave).performClick();
        // The refusal text has two spaces, as the screen shows it.
        assertEquals("Please Select  Image * !", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.issueChoosefile).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // Take Photo
        // The photo is supplied by VoucherSupport's takePhoto, answering the camera started by the
        // Take Photo choice.
        takePhoto(screen);
        // The preview area shows only once a photo has been taken.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout).getVisibility());
        screen.findViewById(R.id.issueSave).performClick();
        // The screen closes after the upload is answered, so waiting for that stands for the
        // server reply.
        waitFor(screen::isFinishing);

        Map<String, Object> letter = server.where("letters", "letter_no", "OT-5").get(0);
        // The record's reg_no extra is stored as the letter's sender.
        assertEquals("IPD2001", letter.get("letter_from"));
        assertEquals(1, server.where("letter_images", "letter_id", (String) letter.get("letter_id")).size());
        VoucherListTesting list = Robolectric.buildActivity(VoucherListTesting.class).setup().get();
        // The uploaded letter is the first row of the letters list.
        assertEquals("OT-5", IssueLetterTest.letterNo(IssueLetterTest.letters(list.findViewById(R.id.recyclerView)).get(0)));
    }
}
