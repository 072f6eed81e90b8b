/*
 * Tests the issue-letter screens: the letters list and its add form, the picker upload, the
 * camera-free upload screen and the image grid of one letter. VoucherSupport supplies picture
 * seeding (addPicture), picking (pickImages) and laidOut for visible rows. The record intent
 * carries the extras an upload screen reads; its id becomes the letter number and is reused by
 * MainIssueLetterTest. New letters appear above older ones. The add form checks its fields before
 * it checks for images.
 */
package com.torreren.criticalpatients;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.IssueLetter2;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.IssueLetterTrail;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.ShowimgGrid;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.VoucherListTesting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue letters: the Issue Letter tile's list and form, the picker upload screen, a letter's images (jobs 8 and 9). */
public class IssueLetterTest extends VoucherSupport {

    static String letterNo(View row) {
        // Reads a row's letter number; MainIssueLetterTest uses it too.
        return ((TextView) row.findViewById(R.id.Letter)).getText().toString();
    }

    static List<View> letters(RecyclerView list) {
        // The adapter is set only after the server answers, so rows are read after it appears.
        waitFor(() -> list.getAdapter() != null);
        return laidOut(list);
    }

    /** The screens that upload for a record: the extras an OT row would hand on. */
    static Intent record(Class<?> screen) {
        // The "id" extra becomes the stored letter number, which the tests then find by "OT-5".
        return new Intent(context(), screen).putExtra("name", "Asha Verma").putExtra("date", "02-01-2024")
                .putExtra("uhidpt", "UH1001").putExtra("reg_no", "IPD2001").putExtra("id", "OT-5");
    }

    @Test
    public void issueLetterTileListsLettersAndAddsOneWithPickedImages() throws Exception {
        // Two pictures in the Camera folder let pickImages select both, by positions 0 and 1.
        addPicture("Camera", 100);
        addPicture("Camera", 200);
        IssueLetterTrail trail = tapTile(dashboard("Req_Payment", "692"), R.id.recyclerView, "Issue Letter", IssueLetterTrail.class);
        RecyclerView list = trail.findViewById(R.id.recyclerView);
        // The seeded letter L-101 is the only row before anything is added.
        assertEquals("L-101", letterNo(letters(list).get(0)));

        trail.findViewById(R.id.addLetter).performClick();
        assertEquals(View.VISIBLE, trail.findViewById(R.id.letterForm).getVisibility());
        ((EditText) trail.findViewById(R.id.letterNo)).setText("L-102");
        ((EditText) trail.findViewById(R.id.letterDate)).setText("09-01-2024");
        ((EditText) trail.findViewById(R.id.letterFrom)).setText("Health Department");
        ((EditText) trail.findViewById(R.id.letterSubject)).setText("Bed audit");
        trail.findViewById(R.id.saveLetter).performClick();
        // Four of the five fields are filled, so the form refuses.
        assertEquals("All Fields Required !", ShadowToast.getTextOfLatestToast());
        ((EditText) trail.findViewById(R.id.letterForward)).setText("Chairman sir");
        trail.findViewById(R.id.saveLetter).performClick();
        // With every field filled, the image check is the one that refuses.
        assertEquals("please select images *", ShadowToast.getTextOfLatestToast());

        trail.findViewById(R.id.chooseFile).performClick();
        pickImages(trail, 0, 1);
        assertEquals("2 image(s) selected", ((TextView) trail.findViewById(R.id.imageCount)).getText().toString());
        trail.findViewById(R.id.saveLetter).performClick();
        waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads with the new letter added, two rows in all.
        waitFor(() -> laidOut(list).size() == 2);
        View first = laidOut(list).get(0);
        // The new letter is the first row, above the seeded one.
        assertEquals("L-102", letterNo(first));
        assertEquals("Bed audit", ((TextView) first.findViewById(R.id.Subject)).getText().toString());
        assertEquals("Chairman sir", ((TextView) first.findViewById(R.id.Forwarded)).getText().toString());
        // A successful save hides the form again.
        assertEquals(View.GONE, trail.findViewById(R.id.letterForm).getVisibility());

        // its two images
        first.findViewById(R.id.view_btn).performClick();
        // The row's view button opens the image grid for that letter, which holds the two picked
        // images.
        ShowimgGrid grid = next(trail, ShowimgGrid.class);
        RecyclerView images = grid.findViewById(R.id.recyclerView);
        waitFor(() -> images.getAdapter() != null);
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.findViewById(R.id.textNoData).getVisibility());
    }

    @Test
    public void pickerUploadOfIssueLetter2ShowsInTheLettersList() throws Exception {
        addPicture("Camera", 100);
        addPicture("Camera", 200);
        IssueLetter2 screen = Robolectric.buildActivity(IssueLetter2.class, record(IssueLetter2.class)).setup().get();
        screen.findViewById(R.id.issueChoosefile).performClick();
        pickImages(screen, 0, 1);
        screen.findViewById(R.id.issueSave).performClick();
        // The screen stays open until the server answers, and closes only after "Done".
        assertFalse(screen.isFinishing());
        waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        // The stored letter's letter_id links it to its image rows.
        String id = (String) server.where("letters", "letter_no", "OT-5").get(0).get("letter_id");
        assertEquals(2, server.where("letter_images", "letter_id", id).size());

        IssueLetterTrail trail = tapTile(dashboard("Req_Payment", "692"), R.id.recyclerView, "Issue Letter", IssueLetterTrail.class);
        List<View> rows = letters(trail.findViewById(R.id.recyclerView));
        assertEquals("OT-5", letterNo(rows.get(0)));
        // The uploaded letter lists above the seeded L-101.
        assertEquals("L-101", letterNo(rows.get(1)));
    }

    @Test
    public void letterWithoutImagesShowsNoData() {
        // VoucherListTesting shows the same letters list, with the seeded letter first.
        VoucherListTesting list = Robolectric.buildActivity(VoucherListTesting.class).setup().get();
        View seed = letters(list.findViewById(R.id.recyclerView)).get(0);
        assertEquals("Collector Office", ((TextView) seed.findViewById(R.id.From)).getText().toString());
        seed.findViewById(R.id.view_btn).performClick();
        ShowimgGrid grid = next(list, ShowimgGrid.class);
        // The grid receives the seeded letter's id "1" as an extra.
        assertEquals("1", grid.getIntent().getStringExtra("letter_id"));
        RecyclerView images = grid.findViewById(R.id.recyclerView);
        waitFor(() -> images.getAdapter() != null);
        assertEquals(0, images.getAdapter().getItemCount());
        // A letter with no images shows the no-data text and keeps the grid open.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.textNoData).getVisibility());
        assertFalse(grid.isFinishing());
    }
}
