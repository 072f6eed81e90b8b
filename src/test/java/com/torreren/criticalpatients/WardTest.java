/*
 * Robolectric tests for the RMO ward screens: wards in three floor lists with patient counts, a
 * ward's patients, and the patient menu a patient row opens. Rows are compared as flat strings
 * built by rows and texts, which join each row's visible, non-empty TextViews in depth-first
 * order. Each step opens the next screen by tapping a row and checks the intent extras passed
 * along.
 */
package com.torreren.criticalpatients;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.criticalpatients.FBH.activity.MainDash;
import com.torreren.criticalpatients.FBH.activity.PatienDetailFrag;
import com.torreren.criticalpatients.FBH.activity.RmoHomeDashBoard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Wards with their counts, a ward's patients and the assessment menu of a patient. */
public class WardTest extends AppTestBase {
    /** The texts of each row of the list (a row's visible TextViews joined by " | "), once it has rows. */
    static List<String> rows(Activity a, int listId) {
        List<String> out = new ArrayList<>();
        // The rows helper from the base class supplies the row views; each is flattened to one
        // string.
        for (View row : rows((RecyclerView) a.findViewById(listId))) out.add(texts(row, new StringBuilder()).toString());
        return out;
    }

    /**
     * Walks the view tree depth-first. An invisible or gone view is skipped along with all its
     * children, and empty TextViews add nothing. A row holding Emergency, Patients and 2 therefore
     * becomes "Emergency | Patients | 2".
     */
    static StringBuilder texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return sb;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        return sb;
    }

    /** MainDash for a patient, as the ward's patient list opens it. */
    static MainDash patientMenu(String uhid, String ipd, String name) {
        // Extra keys follow what the ward list passes, including uderid, which the first test
        // reads back from the opened menu.
        Intent i = new Intent(context(), MainDash.class).putExtra("uhid", uhid).putExtra("ipd", ipd)
                .putExtra("pname", name).putExtra("uderid", "1009").putExtra("shift", "Morning");
        // setup runs the lifecycle through resume, so the screen is fully shown.
        return Robolectric.buildActivity(MainDash.class, i).setup().get();
    }

    @Test
    public void wardsPerFloorWithCountsOpenTheirPatients() {
        RmoHomeDashBoard wards = tapTile(dashboard("RMO", "1009"), R.id.recyclerView, "Patient List", RmoHomeDashBoard.class);
        View screen = wards.getWindow().getDecorView();
        // Measured and laid out at 1080x1920 so the three floor lists get real heights for the
        // check below.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        for (int floor : new int[]{R.id.GroundFloorRv, R.id.FloorRv, R.id.FlooorRv}) assertTrue(wards.findViewById(floor).getHeight() > 0);
        // A ward with no patients is still listed, with count 0.
        assertEquals(List.of("Emergency | Patients | 2", "Casualty Observation | Patients | 0"), rows(wards, R.id.GroundFloorRv));
        assertEquals(List.of("ICU | Patients | 2", "Private Rooms | Patients | 1"), rows(wards, R.id.FloorRv));
        assertEquals(List.of("General Ward | Patients | 3"), rows(wards, R.id.FlooorRv));

        PatienDetailFrag ward = tapTile(wards, R.id.FloorRv, "ICU", PatienDetailFrag.class);
        // The ward number and user id reach the ward screen as extras.
        assertEquals("W1", ward.getIntent().getStringExtra("ward_no"));
        assertEquals("1009", ward.getIntent().getStringExtra("uderid"));
        List<String> patients = rows(ward, R.id.PatientDetailRv);
        assertEquals(2, patients.size());
        // startsWith because each row has more text after the bed; the two spaces after the UHID
        // are in the row's text.
        assertTrue(patients.get(0), patients.get(0).startsWith("Asha Verma | UHID-UH1001  | IPD-IPD2001 | ICU-01"));
        assertTrue(patients.get(1), patients.get(1).startsWith("Geeta Patel | UHID-UH1007  | IPD-IPD2007 | ICU-03"));

        MainDash menu = tapTile(ward, R.id.PatientDetailRv, "Geeta Patel", MainDash.class);
        assertEquals("UH1007", menu.getIntent().getStringExtra("uhid"));
        assertEquals("IPD2007", menu.getIntent().getStringExtra("ipd"));
        assertEquals("1009", menu.getIntent().getStringExtra("uderid"));
    }

    @Test
    public void allPatientTileOpensTheWardsAndAnEmptyWardSaysSo() {
        // Another user group reaches the same ward screen from its All Patient tile.
        RmoHomeDashBoard wards = tapTile(dashboard("rajeev", "1001"), R.id.recyclerView, "All Patient", RmoHomeDashBoard.class);
        PatienDetailFrag ward = tapTile(wards, R.id.GroundFloorRv, "Casualty Observation", PatienDetailFrag.class);
        waitFor(() -> "No patient in this ward".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, an empty ward leaves the list with no adapter.
        assertEquals(null, ((RecyclerView) ward.findViewById(R.id.PatientDetailRv)).getAdapter());
    }
}
