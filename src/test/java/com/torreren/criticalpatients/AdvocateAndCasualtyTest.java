/*
 * Opens screens from the dashboard of a seeded user, waits for each list to reach its expected row
 * count and checks what the rows show. The approval case also reads the service's stored table to
 * confirm the write, then builds the screen again to see the change come back from a fresh load.
 */
package com.torreren.criticalpatients;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torreren.criticalpatients.PatientActivity.AdvocateBillDetails;
import com.torreren.criticalpatients.PatientActivity.TwentyFourPatientList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rajeev's advocate bills and 24-hour casualty list. */
public class AdvocateAndCasualtyTest extends PatientJobsBase {

    @Test
    public void approvingABillShowsItApprovedOnTheNextLoad() {
        // dashboard writes the login prefs and starts MainActivity; tapTile finds the tile showing
        // that text, clicks it and starts the screen it opened.
        AdvocateBillDetails bills = tapTile(dashboard("rajeev", "1001"), R.id.recyclerView, "Advocate Bill", AdvocateBillDetails.class);
        List<View> rows = rows(bills, R.id.recyclerView, 3);
        assertEquals("Ramesh Gupta", text(rows.get(0), R.id.patientName));
        assertEquals("7000", text(rows.get(0), R.id.diffAmount));
        // The second bill is already approved in the seed, so its button reads Approved and is
        // disabled.
        assertEquals("Approved", text(rows.get(1), R.id.approveMe));
        assertFalse(rows.get(1).findViewById(R.id.approveMe).isEnabled());
        Button approve = rows.get(0).findViewById(R.id.approveMe);
        assertEquals("Approve", approve.getText().toString());

        approve.performClick();
        // The reply arrives asynchronously, so the main looper runs until the Success toast
        // appears.
        waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        // Checks the stored flag itself, not only the toast.
        assertEquals("1", server.where("advocate_bills", "advo_id", "1").get(0).get("advo_appro"));
        // A fresh activity fetches the bills again, so its first row reflects what the service
        // saved.
        AdvocateBillDetails again = Robolectric.buildActivity(AdvocateBillDetails.class).setup().get();
        assertEquals("Approved", text(rows(again, R.id.recyclerView, 3).get(0), R.id.approveMe));
    }

    @Test
    public void searchingByRegistrationNumberNarrowsTheList() {
        AdvocateBillDetails bills = tapTile(dashboard("rajeev", "1001"), R.id.recyclerView, "Advocate Bill", AdvocateBillDetails.class);
        rows(bills, R.id.recyclerView, 3);
        // Tapping this view must leave the search field visible, as the next assertion checks.
        bills.findViewById(R.id.leftimage).performClick();
        EditText search = bills.findViewById(R.id.searchDeatil);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Lowercase input still finds the uppercase registration number, so the match ignores
        // case.
        search.setText("ipd2006");
        List<View> rows = rows(bills, R.id.recyclerView, 1);
        assertEquals("IPD2006", text(rows.get(0), R.id.regNo));
        // That bill has no advocate, and its row shows an empty name.
        assertEquals("", text(rows.get(0), R.id.advocateName));
    }

    @Test
    public void theCasualtyListShowsItsRowsWithTheirDiagnosis() {
        TwentyFourPatientList list = tapTile(dashboard("rajeev", "1001"), R.id.recyclerView, "Patient List", TwentyFourPatientList.class);
        List<View> rows = rows(list, R.id.recyclerView, 3);
        assertEquals("Ravi Yadav", text(rows.get(0), R.id.personName));
        assertEquals("Age (22 )", text(rows.get(0), R.id.age));
        // The expected text starts with a space, as the row shows it.
        assertEquals(" Road traffic accident, fracture left forearm", text(rows.get(0), R.id.scrolltxt));
        // ll24h is shown for the first row and hidden for the second, while the second row's name
        // stays visible.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.ll24h).getVisibility());
        assertEquals("Kavita Sharma", text(rows.get(1), R.id.personName));
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.ll24h).getVisibility());
        assertTrue(rows.get(1).findViewById(R.id.personName).isShown());
        assertEquals("UH1004", text(rows.get(2), R.id.uhidNo));
    }
}
