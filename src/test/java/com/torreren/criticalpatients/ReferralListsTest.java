/*
 * Covers the referral report screen, which counts referrals per stage and opens one list per tile.
 * It also covers the admitted, discharged, forwarded and approved lists and the search screen by
 * registration number. Screens are built directly with Robolectric and string extras through open,
 * and rows are found by the text they show. The admitted-list test changes server state by
 * forwarding one row and marking another done, then rebuilds the report to see the counts move.
 */
package com.torreren.criticalpatients;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.Referral.AppByRajiv_act;
import com.torreren.criticalpatients.Referral.Add_Referral;
import com.torreren.criticalpatients.Referral.Admit;
import com.torreren.criticalpatients.Referral.Discharge_Act;
import com.torreren.criticalpatients.Referral.ReferralReport;
import com.torreren.criticalpatients.Referral.SearchMe;
import com.torreren.criticalpatients.Referral.Yatin_Sir;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The referral report, its four lists, forward and done, and the search by registration number. */
public class ReferralListsTest extends ReferralTestBase {

    /**
     * Extras are read as key/value pairs; a trailing key without a value is skipped because the
     * loop needs i + 1 inside the array. For example, open(SearchMe.class, "ola", "ola") puts one
     * extra, ola=ola.
     */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(context(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The report and all four lists use the same recycler id.
     */
    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.Dashboard_Detail_recycler);
    }

    /** ReferralReport as Referral_Adapters opens it (extra posi). */
    static ReferralReport report() {
        return Robolectric.buildActivity(ReferralReport.class,
                new Intent(context(), ReferralReport.class).putExtra("posi", 0)).setup().get();
    }

    /**
     * Reads the noticount label of the tile row that shows the given title.
     */
    static String count(ReferralReport report, String tile) {
        return text(row(list(report), tile), R.id.noticount);
    }

    @Test
    public void reportCountsEachStageAndItsTilesOpenTheLists() {
        ReferralReport report = report();
        // The initial counts are two admitted referrals and one in each of the other three stages.
        assertEquals(Arrays.asList("2", "1", "1", "1"), Arrays.asList(count(report, "Admit"), count(report, "Discharge"),
                count(report, "Yatin Sir"), count(report, "Appr. by Rajiv Sir")));
        tapTile(report, R.id.Dashboard_Detail_recycler, "Admit", Admit.class);
        tapTile(report, R.id.Dashboard_Detail_recycler, "Discharge", Discharge_Act.class);
        tapTile(report, R.id.Dashboard_Detail_recycler, "Yatin Sir", Yatin_Sir.class);
        tapTile(report, R.id.Dashboard_Detail_recycler, "Appr. by Rajiv Sir", AppByRajiv_act.class);
    }

    @Test
    public void reportThatCannotReachTheServiceClosesItsDialogAndSaysSo() {
        // Port 1 on the loopback address is not served by the test server, so the report's request
        // fails and an error toast is awaited.
        pointAppAt("http://127.0.0.1:1/");
        ReferralReport report = report();
        waitFor(() -> toast() != null);
        // Once the failure has been handled, both the progress dialog and the loading layout must
        // be hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(report.findViewById(R.id.loading_layout).isShown());
    }

    @Test
    public void admittedReferralsAreForwardedToYatinOrDone() {
        Admit admit = open(Admit.class);
        View asha = row(list(admit), "Asha Verma");
        assertEquals("IPD2001", text(asha, R.id.regNo));
        assertEquals("( 09:15 AM )", text(asha, R.id.admitTime));
        // Asha's row shows refDoc and refTec, while Ramesh's row hides refDoc but still shows
        // refTec.
        assertTrue(asha.findViewById(R.id.refDoc).isShown());
        assertEquals("Ramesh Yadav", text(asha, R.id.refTec));
        View ramesh = row(list(admit), "Ramesh Gupta");
        assertFalse(ramesh.findViewById(R.id.refDoc).isShown());
        assertTrue(ramesh.findViewById(R.id.refTec).isShown());

        // Forward and Done each answer with their own toast, and the list state is then checked
        // from fresh screens.
        asha.findViewById(R.id.forword_nidhi_admit).performClick();
        waitFor(() -> "Forwarded !".equals(toast()));
        ramesh.findViewById(R.id.done_nidhi_admit).performClick();
        waitFor(() -> "Done !".equals(toast()));

        // The forwarded list now holds the newly forwarded row before the one that was already
        // there.
        assertEquals(Arrays.asList("Asha Verma", "Meena Joshi"), texts(list(open(Yatin_Sir.class)), R.id.name));
        ReferralReport report = report();
        // Admit drops from 2 to 0 and the forwarded count rises from 1 to 2; the row marked done
        // leaves Admit without joining the forwarded stage.
        assertEquals("0", count(report, "Admit"));
        assertEquals("2", count(report, "Yatin Sir"));
    }

    @Test
    public void dischargedReferralOpensAddReferralWithItsIds() {
        Discharge_Act discharge = open(Discharge_Act.class);
        View farhan = row(list(discharge), "Farhan Ali");
        assertEquals("28-12-2023", text(farhan, R.id.exitDate));
        // The doctor name is shown while the driver name is hidden, since this row has a doctor
        // but no driver.
        assertTrue(farhan.findViewById(R.id.doctorName).isShown());
        assertEquals("Dr. Priya Nair", text(farhan, R.id.doctorName));
        assertFalse(farhan.findViewById(R.id.driverName).isShown());

        // Add opens the add-referrer form with ref_id 3 and the patient's UHID as string extras.
        farhan.findViewById(R.id.add).performClick();
        Intent intent = next(discharge, Add_Referral.class).getIntent();
        assertEquals("3", intent.getStringExtra("ref_id"));
        assertEquals("UH0990", intent.getStringExtra("uhid"));
    }

    @Test
    public void forwardedToYatinShowsTheStaffWhoReferred() {
        View meena = row(list(open(Yatin_Sir.class)), "Meena Joshi");
        // A staff referral shows the staff name and amount and hides the doctor name.
        assertTrue(meena.findViewById(R.id.staffName).isShown());
        assertEquals("Ravi Kumar", text(meena, R.id.staffName));
        assertEquals("500", text(meena, R.id.staffAmount));
        assertFalse(meena.findViewById(R.id.doctorName).isShown());
    }

    @Test
    public void approvedByRajivOffersThePaymodeDialog() {
        View kailash = row(list(open(AppByRajiv_act.class)), "Kailash Rao");
        assertEquals("Cash", text(kailash, R.id.scheme));
        assertTrue(kailash.findViewById(R.id.doctorName).isShown());
        kailash.findViewById(R.id.mCreate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The paymode spinner in the dialog holds three entries, with Cheque at index 2.
        Spinner paymode = dialog.findViewById(R.id.spinner);
        assertEquals(3, paymode.getAdapter().getCount());
        assertEquals("Cheque", paymode.getAdapter().getItem(2));
    }

    static SearchMe search(String mode, String reg) {
        // An empty mode opens the screen with no extras; otherwise the mode is both key and value
        // of its one extra, with ola for admitted, oladis for discharged and yatin for forwarded.
        SearchMe search = mode.isEmpty() ? open(SearchMe.class) : open(SearchMe.class, mode, mode);
        ((EditText) search.findViewById(R.id.searchPatients)).setText(reg);
        search.findViewById(R.id.searchMe).performClick();
        return search;
    }

    @Test
    public void searchFindsTheRegistrationNumberInEachList() {
        // Each mode searches only its own list, so one registration number from each list finds
        // one row.
        RecyclerView admitted = search("ola", "IPD2002").findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Ramesh Gupta"), texts(admitted, R.id.personName));
        RecyclerView discharged = search("oladis", "IPD1990").findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Farhan Ali"), texts(discharged, R.id.name));
        RecyclerView forwarded = search("yatin", "IPD1991").findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Meena Joshi"), texts(forwarded, R.id.name));
    }

    @Test
    public void searchSaysWhenTheFieldIsEmptyOrNothingIsFound() {
        search("ola", "");
        // An empty field is refused before any request, so its toast is read directly.
        assertEquals("Plese type a Reg. no.", toast());
        // IPD1990 is a discharged referral: not in the admitted list.
        SearchMe search = search("ola", "IPD1990");
        // Not finding the number uses a toast with its own view, whose R.id.text carries the
        // message, and the list gets no adapter.
        waitFor(() -> ShadowToast.getLatestToast().getView() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("Record Not Found Use Another Reg No.!", message.getText().toString());
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertTrue(found.getAdapter() == null);
        // With no mode extra, even an admitted number gives the plain record not found toast.
        search("", "IPD2001");
        assertEquals("record not found", toast());
    }
}
