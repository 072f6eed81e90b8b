/*
 * Drives the discharge, casualty, OT and emergency-code screens under Robolectric against the test
 * server and checks what each one shows, toasts and stores. Each test opens a screen, either from
 * a dashboard tile or built directly, types a number and taps the search button. It then reads the
 * shown fields, the latest toast and the rows written to the server's tables. The static helpers
 * read and write views by id, tap a button and wait for its toast, and answer the file chooser
 * with a seven-byte temporary file. An upload test must call pickFile before it taps upload.
 * Toasts are matched by their exact text, spacing and spelling included.
 */
package com.torreren.criticalpatients;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torreren.criticalpatients.Doctor.activity.CasultuRegActivity;
import com.torreren.criticalpatients.Doctor.activity.Detail_Activity;
import com.torreren.criticalpatients.Doctor.activity.OtActivity;
import com.torreren.criticalpatients.Doctor.activity.Ot_Patient_Details;
import com.torreren.criticalpatients.Doctor.activity.UhidActivity;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.Emergency_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discharge (patient by UHID), casualty, OT and emergency-code jobs, with their report uploads. */
public class DischargeOtCasualtyTest extends AppTestBase {

    /**
     * Casts to TextView, so it reads EditText fields as well as labels.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events; any text watchers on the field still fire on
     * setText.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Taps the button and waits for the toast it leads to. */
    private static String toastAfter(Activity a, int button) {
        // Clears the last toast so the wait below can't be met by a toast from an earlier step.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        // The screens answer after a server round trip, so the toast is polled for rather than
        // read right after the click.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps "Choose File" and answers the gallery pick with a small picture file. */
    private static void pickFile(Activity a) throws Exception {
        a.findViewById(R.id.choose_file).performClick();
        // Takes the chooser the click started for a result; its intent is kept because
        // receiveResult routes the answer by that intent.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The temporary file's name ends in ".jpg", which the file_name check below relies on.
        File picked = File.createTempFile("scan", ".jpg");
        // Writes seven bytes; the discharge test expects the stored size "7" from this count.
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5});
        // Answers RESULT_OK with the file's URI as the data, the shape a gallery pick returns.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(text(a, R.id.file_name).endsWith(".jpg"));
    }

    @Test
    public void dischargeTileFindsPatientByUhidAndUploadsReport() throws Exception {
        // The dashboard result is only used to find and tap the DISCHARGE tile, which must open
        // UhidActivity.
        MainActivity main = dashboard("DISCHARGE", "1004");
        UhidActivity lookup = tapTile(main, R.id.recyclerView, "DISCHARGE", UhidActivity.class);
        type(lookup, R.id.uhid, "UH1003");
        lookup.findViewById(R.id.go_to_details).performClick();
        // next only gets a Detail_Activity if the lookup found UH1003, so this line also checks
        // the search succeeded.
        Detail_Activity detail = next(lookup, Detail_Activity.class);
        assertEquals("Sunita Jain", text(detail, R.id.name));
        assertEquals("UH1003", text(detail, R.id.uhid));
        assertEquals("Dr. Lab Admin", text(detail, R.id.consultant));

        pickFile(detail);
        detail.findViewById(R.id.upload).performClick();
        // Upload sends the user back to UhidActivity; waiting for it means the server has
        // answered, so the toast can be read without another wait.
        next(detail, UhidActivity.class);
        assertEquals("Report uploaded", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // Reads the first stored upload; this test makes only one.
        Map<String, Object> stored = server.table("uhid_uploads").get(0);
        assertEquals("UH1003", stored.get("uhid"));
        // The size is stored as the string "7", matching the seven bytes pickFile wrote.
        assertEquals("7", stored.get("size"));
    }

    @Test
    public void uhidLookupAndUploadRefuseWhatIsMissingOrWrong() {
        // Built with no intent and no dashboard, so the UHID field starts empty.
        UhidActivity lookup = Robolectric.buildActivity(UhidActivity.class).setup().get();
        // The empty field gets its own message, different from the one for an unknown UHID below.
        assertEquals("Enter Correct UHID Number !", toastAfter(lookup, R.id.go_to_details));
        type(lookup, R.id.uhid, "UH9999");
        assertEquals("Please enter correct uhid number !", toastAfter(lookup, R.id.go_to_details));
        // Neither refusal opened the detail screen.
        assertNull(shadowOf(lookup).getNextStartedActivity());

        // Given the uhid extra directly, bypassing the lookup, with no file picked.
        Detail_Activity detail = Robolectric.buildActivity(Detail_Activity.class,
                new Intent(context(), Detail_Activity.class).putExtra("uhid", "UH1003")).setup().get();
        assertEquals("Please Select Image * !", toastAfter(detail, R.id.upload));
        // The refused upload stored nothing.
        assertTrue(server.table("uhid_uploads").isEmpty());
    }

    @Test
    public void casualtyTileFindsPatientByRegNoAndUploadsReport() throws Exception {
        MainActivity main = dashboard("casualty", "1011");
        // The casualty dashboard's "Patient Details" tile opens the registration-number search.
        CasultuRegActivity casualty = tapTile(main, R.id.recyclerView, "Patient Details", CasultuRegActivity.class);
        type(casualty, R.id.reg_no, "CAS4002");
        casualty.findViewById(R.id.go_to_details).performClick();
        // The found patient is shown on the same screen by revealing detailLayout, not by opening
        // a new screen, so the test waits on its visibility.
        View details = casualty.findViewById(R.id.detailLayout);
        waitFor(() -> details.getVisibility() == View.VISIBLE);
        assertEquals("Kavita Sharma", text(casualty, R.id.name));
        assertEquals("UH1005", text(casualty, R.id.uhid));

        pickFile(casualty);
        assertEquals("Report uploaded", toastAfter(casualty, R.id.upload));
        Map<String, Object> stored = server.table("casualty_uploads").get(0);
        // The stored row carries the record id 502 with the typed registration number.
        assertEquals("502", stored.get("casu_id"));
        assertEquals("CAS4002", stored.get("reg_no"));
    }

    @Test
    public void casualtyNeedsRegNoAndAFoundPatientBeforeUpload() throws Exception {
        CasultuRegActivity casualty = Robolectric.buildActivity(CasultuRegActivity.class).setup().get();
        assertEquals("Enter Reg. Number !", toastAfter(casualty, R.id.go_to_details));
        pickFile(casualty);
        // A picked file alone isn't enough: upload is refused until a search has found a patient.
        assertEquals("Search the patient first !", toastAfter(casualty, R.id.upload));

        type(casualty, R.id.reg_no, "CAS4001");
        casualty.findViewById(R.id.go_to_details).performClick();
        waitFor(() -> casualty.findViewById(R.id.detailLayout).getVisibility() == View.VISIBLE);
        // A later wrong number hides the patient found before, and the upload is refused again.
        type(casualty, R.id.reg_no, "CAS0000");
        assertEquals("Please enter correct Registration number !", toastAfter(casualty, R.id.go_to_details));
        assertEquals(View.GONE, casualty.findViewById(R.id.detailLayout).getVisibility());
        assertEquals("Search the patient first !", toastAfter(casualty, R.id.upload));
        // None of the refused uploads reached the server.
        assertTrue(server.table("casualty_uploads").isEmpty());
    }

    @Test
    public void otRecordByRegNoAndItsReportUpload() throws Exception {
        // Called only for its side effect; the upload below records user_id "1002", which the
        // directly built OT screen takes from this setup.
        dashboard("ot_manager", "1002");
        OtActivity ot = Robolectric.buildActivity(OtActivity.class).setup().get();
        // The OT search field has the id uhid but takes a registration number.
        type(ot, R.id.uhid, "IPD2002");
        ot.findViewById(R.id.go_to_details).performClick();
        // Only a found OT record opens Ot_Patient_Details.
        Ot_Patient_Details detail = next(ot, Ot_Patient_Details.class);
        assertEquals("Ramesh Gupta", text(detail, R.id.name));
        assertEquals("Dr. Anil Mehta", text(detail, R.id.surgeon_name));
        assertEquals("Major", text(detail, R.id.surgery_type));

        pickFile(detail);
        assertEquals("Report uploaded", toastAfter(detail, R.id.upload));
        Map<String, Object> stored = server.table("ot_uploads").get(0);
        assertEquals("IPD2002", stored.get("reg_no"));
        assertEquals("301", stored.get("ot_id"));
        // The stored type is the same value the details screen showed as the surgery type.
        assertEquals("Major", stored.get("type"));
        assertEquals("1002", stored.get("user_id"));
    }

    @Test
    public void otLookupRefusesEmptyAndUnknownRegNo() {
        OtActivity ot = Robolectric.buildActivity(OtActivity.class).setup().get();
        // Exact text, with the word repeated as the screen shows it.
        assertEquals("Enter Enter Reg. Number !", toastAfter(ot, R.id.go_to_details));
        // IPD2001 is a registration number seeded for a patient (see the enquiry test) but has no
        // OT record, so the search is refused.
        type(ot, R.id.uhid, "IPD2001");
        assertEquals("Please enter correct Registration number !", toastAfter(ot, R.id.go_to_details));
        assertNull(shadowOf(ot).getNextStartedActivity());
    }

    @Test
    public void emergencyCodeEmptyAcceptedAndRefused() {
        Emergency_Activity emergency = Robolectric.buildActivity(Emergency_Activity.class).setup().get();
        assertEquals("Please Enter Number !", toastAfter(emergency, R.id.go_to_details));
        type(emergency, R.id.uhid, "101");
        // An accepted code clears the field and stores one alert row with that code.
        assertEquals("Done  !", toastAfter(emergency, R.id.go_to_details));
        assertEquals("", text(emergency, R.id.uhid));
        assertEquals("101", server.table("emergency_alerts").get(0).get("code"));
        type(emergency, R.id.uhid, "999");
        // A refused code keeps the typed text and adds no alert row, so the count stays 1.
        assertEquals("Please enter carrect  number !", toastAfter(emergency, R.id.go_to_details));
        assertEquals("999", text(emergency, R.id.uhid));
        assertEquals(1, server.table("emergency_alerts").size());
    }
}
