/*
 * Checks the new-arrival and admitted-patient lists of a doctor set up through the dashboard with
 * group lab_admin. Each test taps a tile, reads the cards through PatientJobsBase's rows and text
 * helpers, then taps a card to open that patient's report list. The expected texts keep the
 * trailing spaces the cards show. A user id with no patients leaves the list without any adapter.
 */
package com.torreren.criticalpatients;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torreren.criticalpatients.PatientActivity.AdmittedPatient;
import com.torreren.criticalpatients.PatientActivity.NewPatient;
import com.torreren.criticalpatients.PatientActivity.PatientListAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The lab_admin doctor's new arrivals and admitted patients, as the dashboard badges count them. */
public class NewAndAdmittedPatientTest extends PatientJobsBase {

    @Test
    public void newArrivalsShowTheDoctorsNewPatientsAndOpenTheirReports() {
        MainActivity main = dashboard("lab_admin", "1015");
        NewPatient arrivals = tapTile(main, R.id.recyclerView, "New Arrival patient", NewPatient.class);
        // Expects three cards for user 1015.
        List<View> cards = rows(arrivals, R.id.recyclerView, 3);
        assertEquals("Mohan Lal ", text(cards.get(0), R.id.Patient));
        assertEquals("UH1005", text(cards.get(1), R.id.acc_no_d));
        assertEquals("E-05 ", text(cards.get(1), R.id.bedNumber));
        cards.get(1).findViewById(R.id.card_view).performClick();
        PatientListAct reports = next(arrivals, PatientListAct.class);
        // The tapped card's UHID is passed on to the report list.
        assertEquals("UH1005", reports.getIntent().getStringExtra("uhid"));
        assertEquals("Blood Glucose", text(rows(reports, R.id.accounts_recyler, 1).get(0), R.id.test_name));
    }

    @Test
    public void admittedPatientsShowTheDoctorsAdmittedPatientsAndOpenTheirReports() {
        MainActivity main = dashboard("lab_admin", "1015");
        AdmittedPatient admitted = tapTile(main, R.id.recyclerView, "Admitted patient", AdmittedPatient.class);
        List<View> cards = rows(admitted, R.id.recyclerView, 3);
        assertEquals("Asha Verma ", text(cards.get(0), R.id.Patient));
        assertEquals("UH1002 ", text(cards.get(1), R.id.acc_no_d));
        cards.get(2).findViewById(R.id.card_view).performClick();
        PatientListAct reports = next(admitted, PatientListAct.class);
        // The patient name is read from the report screen's content root.
        assertEquals("Sunita Jain", text(reports.findViewById(android.R.id.content), R.id.nametxt));
        assertEquals("Haemoglobin", text(rows(reports, R.id.accounts_recyler, 1).get(0), R.id.test_name));
    }

    @Test
    public void aDoctorWithoutPatientsGetsAnEmptyList() {
        MainActivity main = dashboard("lab_admin", "1005");
        NewPatient arrivals = tapTile(main, R.id.recyclerView, "New Arrival patient", NewPatient.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The adapter is never set when there are no patients, so it is null rather than empty.
        assertEquals(null, ((RecyclerView) arrivals.findViewById(R.id.recyclerView)).getAdapter());
    }
}
