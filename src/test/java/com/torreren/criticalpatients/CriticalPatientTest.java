/*
 * Checks the critical patient list, one patient's report list and the report pages they open,
 * using inherited helpers such as rows, text, next and shownUrl. The list is reached through the
 * lab_admin dashboard tile, while the report list is also started directly with uhid and name
 * extras. A patient with no reports must produce only a toast.
 */
package com.torreren.criticalpatients;

import android.content.Intent;
import android.view.View;

import com.torreren.criticalpatients.PatientActivity.Patient;
import com.torreren.criticalpatients.PatientActivity.PatientListAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Critical patients, a patient's reports and the report viewer. */
public class CriticalPatientTest extends PatientJobsBase {

    @Test
    public void criticalPatientsFromTheLabAdminTileOpenTheReportAndAllReports() {
        // The lab_admin dashboard for user 1015 carries the Critical patient tile.
        MainActivity main = dashboard("lab_admin", "1015");
        Patient patients = tapTile(main, R.id.recyclerView, "Critical patient", Patient.class);
        // Reads the list's four rows; the first two are checked by name, test and value.
        List<View> rows = rows(patients, R.id.recyclerView, 4);
        // The expected texts end with a trailing space, exactly as the rows show them.
        assertEquals("Asha Verma ", text(rows.get(0), R.id.name));
        assertEquals("Potassium ", text(rows.get(0), R.id.testname));
        assertEquals("6.8 mmol/L ", text(rows.get(0), R.id.testname_d));
        assertEquals("Sunita Jain ", text(rows.get(1), R.id.name));

        // A row's web button opens Webview on the report file for that row's test.
        rows.get(0).findViewById(R.id.btnweb).performClick();
        assertEquals(link("reports", "UH1001-potassium.pdf"), shownUrl(next(patients, Webview.class)));

        // View all on the second row opens that patient's report list, which holds one report.
        rows.get(1).findViewById(R.id.btnviewall).performClick();
        PatientListAct reports = next(patients, PatientListAct.class);
        assertEquals("Haemoglobin", text(rows(reports, R.id.accounts_recyler, 1).get(0), R.id.test_name));
    }

    @Test
    public void aPatientsReportsEachOpenItsReport() {
        // Started directly with only the uhid and name extras.
        PatientListAct reports = Robolectric.buildActivity(PatientListAct.class,
                new Intent(context(), PatientListAct.class).putExtra("uhid", "UH1001").putExtra("name", "Asha Verma")).setup().get();
        List<View> rows = rows(reports, R.id.accounts_recyler, 2);
        assertEquals("Asha Verma", text(reports.findViewById(android.R.id.content), R.id.nametxt));
        assertEquals("Potassium", text(rows.get(0), R.id.test_name));
        // Rows are numbered from 1, so the second row shows 2 followed by a period and a space.
        assertEquals("2. ", text(rows.get(1), R.id.listcount));
        assertEquals("UH1001", text(rows.get(1), R.id.test_id));
        rows.get(1).findViewById(R.id.btnweb).performClick();
        assertEquals(link("reports", "UH1001-cbc.pdf"), shownUrl(next(reports, Webview.class)));
    }

    @Test
    public void aPatientWithoutReportsGetsNoReportFound() {
        // UH1004 has no reports, so the screen only shows a toast.
        Robolectric.buildActivity(PatientListAct.class,
                new Intent(context(), PatientListAct.class).putExtra("uhid", "UH1004").putExtra("name", "Mohan Lal")).setup();
        waitFor(() -> "No Report Found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
