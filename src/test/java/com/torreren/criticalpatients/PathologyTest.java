/*
 * Tests the pathologist's screens: the patient list, a patient's lab tests and the verification of
 * a test's values. patients() opens the Patient List tile for pathologist 1005. Rows are compared
 * as texts joined with " | " by WardTest.rows. Verification writes the pathologist id and status
 * Done to the investigation. A reopened test list then shows Done with "Report generated", the way
 * the already-done CBC row shows it.
 */
package com.torreren.criticalpatients;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torreren.criticalpatients.pathalogist.activity.LaboratoryInvestigationDetails;
import com.torreren.criticalpatients.pathalogist.activity.PathalogyPatientLIst;
import com.torreren.criticalpatients.pathalogist.activity.VerrifyFindingValue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The pathologist's patients, their lab tests and the verification of a test's values. */
public class PathologyTest extends AppTestBase {
    static PathalogyPatientLIst patients() {
        return tapTile(dashboard("lab_pathologist", "1005"), R.id.recyclerView, "Patient List", PathalogyPatientLIst.class);
    }

    @Test
    public void patientsAreFoundByRegistrationNumberAndOpenTheirTests() {
        PathalogyPatientLIst list = patients();
        // A patient's tests are listed in one field, separated by a comma.
        assertEquals(List.of("UH1001 | IPD2001 | Asha Verma | Serum Electrolytes, CBC | ( Age ) 54 | ICU | 02-01-2024",
                "UH1003 | IPD2003 | Sunita Jain | Haemoglobin | ( Age ) 41 | Private Room | 04-01-2024"), WardTest.rows(list, R.id.recyclerView));
        list.findViewById(R.id.leftimage).performClick();
        // The left image clears the list by removing its adapter.
        assertNull(((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter());
        ((EditText) list.findViewById(R.id.searchDeatil)).setText("IPD2003");
        // Searching by registration number narrows the list to one patient.
        assertEquals(1, WardTest.rows(list, R.id.recyclerView).size());

        LaboratoryInvestigationDetails tests = tapTile(list, R.id.recyclerView, "Sunita Jain", LaboratoryInvestigationDetails.class);
        // The tapped patient's UHID goes to the test list.
        assertEquals("UH1003", tests.getIntent().getStringExtra("uhid"));
        assertEquals(List.of("Haemoglobin | 04-01-2024 | Non Emerg | Awaited | 06:20 PM | Pending | Collected by | Not In | Verify"),
                WardTest.rows(tests, R.id.recyclerView));
        VerrifyFindingValue haemoglobin = tapTile(tests, R.id.recyclerView, "Haemoglobin", VerrifyFindingValue.class);
        // A value flagged critical shows "Critical" after it.
        assertEquals(List.of("Haemoglobin | 5.9 | Critical"), WardTest.rows(haemoglobin, R.id.recyclerView));

        ((EditText) list.findViewById(R.id.searchDeatil)).setText("IPD9999");
        // An unknown registration number gives a toast after the server answers.
        waitFor(() -> "Can not load records !".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void verifyingATestMarksItVerifiedInItsList() {
        LaboratoryInvestigationDetails tests = tapTile(patients(), R.id.recyclerView, "Asha Verma", LaboratoryInvestigationDetails.class);
        List<String> rows = WardTest.rows(tests, R.id.recyclerView);
        assertEquals("Serum Electrolytes | 02-01-2024 | Emergency | Awaited | 11:40 AM | Collected | Collected by | In Lab | Verify", rows.get(0));
        assertEquals("CBC | 02-01-2024 | Non Emerg | Done | 11:45 AM | Collected | Collected by | In Lab | Report generated | Verify", rows.get(1));

        VerrifyFindingValue values = tapTile(tests, R.id.recyclerView, "Serum Electrolytes", VerrifyFindingValue.class);
        // The tapped test passes its investigation id "501".
        assertEquals("501", values.getIntent().getStringExtra("id"));
        assertEquals(List.of("Sodium | 131", "Potassium | 6.8 | Critical"), WardTest.rows(values, R.id.recyclerView));
        values.findViewById(R.id.saveCardView).performClick();
        waitFor(() -> "Test verified".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> test = server.where("investigations", "id", "501").get(0);
        // Verifying stores the pathologist's user id 1005 and sets the status to Done.
        assertEquals("1005 Done", test.get("pathologist") + " " + test.get("status"));

        // Reopened with the same intent, so it reloads the tests from the server.
        LaboratoryInvestigationDetails again = Robolectric.buildActivity(LaboratoryInvestigationDetails.class, tests.getIntent()).setup().get();
        assertEquals("Serum Electrolytes | 02-01-2024 | Emergency | Done | 11:40 AM | Collected | Collected by | In Lab | Report generated | Verify",
                WardTest.rows(again, R.id.recyclerView).get(0));
    }

    @Test
    public void aTestWithoutValuesOrIdIsNotVerified() {
        Intent noValues = new Intent(context(), VerrifyFindingValue.class).putExtra("id", "599");
        Robolectric.buildActivity(VerrifyFindingValue.class, noValues).setup();
        // An id with no stored values gives a not-found toast.
        waitFor(() -> "Record Not Found !".equals(ShadowToast.getTextOfLatestToast()));

        VerrifyFindingValue noId = Robolectric.buildActivity(VerrifyFindingValue.class).setup().get();
        noId.findViewById(R.id.saveCardView).performClick();
        // Without an id extra, saving is refused at once, with no wait needed.
        assertEquals("Patient Test id not found !", ShadowToast.getTextOfLatestToast());
        // Investigation 503's pathologist stays "0", so it was not verified.
        assertEquals("0", server.where("investigations", "id", "503").get(0).get("pathologist"));
    }
}
