/*
 * Checks the pending-referral approval screen, its bill image, the referral search and the verify
 * screen against referral_bills rows kept by the test server. Each test opens a screen, waits for
 * its list rows or a toast, acts on a row and then reads back the changed server row by ref_id.
 * Messages that depend on a server reply are awaited with the local toast helper, while those
 * raised before any request are read directly.
 */
package com.torreren.criticalpatients;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torreren.criticalpatients.pojo.RajeevSirActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Pending referrals (Rajeev and the chairman), their search, and the verification of their amounts. */
public class ReferralApprovalTest extends PatientJobsBase {

    /**
     * Waits until the latest toast equals the text, for messages that come only after a server
     * reply arrives.
     */
    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void approvingAPendingReferralWithTypedAmountsTakesItOffTheList() {
        RajeevSirActivity pending = tapTile(dashboard("rajeev", "1001"), R.id.recyclerView, "Pending Referal", RajeevSirActivity.class);
        // The pending list starts with two referrals; the first shows doctor amount 1800 in an
        // editable field and shows the driver-paid layout.
        List<View> rows = rows(pending, R.id.recyclerView, 2);
        assertEquals("Ramesh Gupta", text(rows.get(0), R.id.personName));
        assertEquals("1800", text(rows.get(0), R.id.docEdit));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.driver_paid_layout).getVisibility());
        ((EditText) rows.get(0).findViewById(R.id.docEdit)).setText("1500");
        rows.get(0).findViewById(R.id.aprv).performClick();
        toast("Approved !");
        // After approval the list reloads with one row, the second referral.
        assertEquals("Imran Khan", text(rows(pending, R.id.recyclerView, 1).get(0), R.id.personName));
        Map<String, Object> approved = server.where("referral_bills", "ref_id", "301").get(0);
        assertEquals("1", approved.get("ref_status"));
        assertEquals("1500", approved.get("doc_ammountbyrajeev"));
        assertEquals("500", approved.get("driv_ammountbyrajeev"));

        // Approving the last row empties the list, and a freshly opened screen then shows the
        // no-data text.
        rows(pending, R.id.recyclerView, 1).get(0).findViewById(R.id.aprv).performClick();
        rows(pending, R.id.recyclerView, 0);
        RajeevSirActivity none = Robolectric.buildActivity(RajeevSirActivity.class).setup().get();
        waitFor(() -> none.findViewById(R.id.textNoData).getVisibility() == View.VISIBLE);
    }

    /** Approve tapped on both rows before the replies come: each reply takes off its own referral. */
    @Test
    public void approvingBothReferralsBeforeTheRepliesTakesBothOffTheList() throws Exception {
        RajeevSirActivity pending = Robolectric.buildActivity(RajeevSirActivity.class).setup().get();
        List<View> rows = rows(pending, R.id.recyclerView, 2);
        // The loop gives the server up to about 15 seconds (750 sleeps of 20 ms) to set referral
        // 301's status away from 0, and stops early once it does.
        rows.get(0).findViewById(R.id.aprv).performClick();
        // the first referral is approved on the server, and its reply waits on the main looper
        for (int i = 0; i < 750 && "0".equals(server.where("referral_bills", "ref_id", "301").get(0).get("ref_status")); i++)
            Thread.sleep(20);
        rows.get(1).findViewById(R.id.aprv).performClick();
        // Both rows must leave the list, and referral 302 must be approved on the server as well.
        rows(pending, R.id.recyclerView, 0);
        assertEquals("1", server.where("referral_bills", "ref_id", "302").get(0).get("ref_status"));
    }

    @Test
    public void theBillImageOpensInADialogOrIsReportedMissing() {
        RajeevSirActivity pending = Robolectric.buildActivity(RajeevSirActivity.class).setup().get();
        List<View> rows = rows(pending, R.id.recyclerView, 2);
        // The second referral has no bill image, so its button only shows a toast; the first opens
        // a dialog holding the imgdia view.
        rows.get(1).findViewById(R.id.pdf).performClick();
        assertEquals("No Image Found!", ShadowToast.getTextOfLatestToast());
        rows.get(0).findViewById(R.id.pdf).performClick();
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        assertNotNull(image.findViewById(R.id.imgdia));
    }

    /**
     * Radio 0 leaves no search mode chosen; any other id is tapped before the text is typed and
     * the search button pressed.
     */
    SearchableActivity search(int radio, String text) {
        SearchableActivity s = Robolectric.buildActivity(SearchableActivity.class).setup().get();
        if (radio != 0) s.findViewById(radio).performClick();
        ((EditText) s.findViewById(R.id.Uhid)).setText(text);
        s.findViewById(R.id.search_button).performClick();
        return s;
    }

    @Test
    public void searchingReferralsByUhidNameOrDate() {
        // A UHID search uses the digits 1002 and finds IPD2002; the name and date searches each
        // return exactly one row.
        assertEquals("IPD2002", text(rows(search(R.id.uhidRadioButton, "1002"), R.id.recyclerView, 1).get(0), R.id.regNo));
        assertEquals("Asha Verma", text(rows(search(R.id.nameRadioButton, "Asha Verma"), R.id.recyclerView, 1).get(0), R.id.personName));
        assertEquals("Imran Khan", text(rows(search(R.id.dateRadioButton, "05-01-2024"), R.id.recyclerView, 1).get(0), R.id.personName));
    }

    @Test
    public void theSearchsMessagesForNoChoiceAnEmptyFieldAndNoRecord() {
        // The empty-field message differs between UHID and name modes; only the not-found case
        // waits, since it comes from the server.
        search(0, "1002");
        assertEquals("please select Uhid*Name*Date !", ShadowToast.getTextOfLatestToast());
        search(R.id.uhidRadioButton, "");
        assertEquals("please enter some word !", ShadowToast.getTextOfLatestToast());
        search(R.id.nameRadioButton, "");
        assertEquals("please enter field !", ShadowToast.getTextOfLatestToast());
        search(R.id.nameRadioButton, "Zubin Mehta");
        toast("Record Not Found !");
    }

    /**
     * The reference id goes in as the string extra referenceid; 999 matches no referral in the
     * server data.
     */
    VerifyViewActivity verify(String referenceId) {
        return Robolectric.buildActivity(VerifyViewActivity.class,
                new Intent(context(), VerifyViewActivity.class).putExtra("referenceid", referenceId)).setup().get();
    }

    @Test
    public void verifyingStoresTheAmountsTyped() {
        VerifyViewActivity v = verify("301");
        // The doctor name is the last field awaited, after which the shown amounts and the doctor
        // field hint are checked.
        waitFor(() -> "Dr. Anil Joshi".equals(text(v.findViewById(android.R.id.content), R.id.doctorName)));
        View screen = v.findViewById(android.R.id.content);
        assertEquals("1800", text(screen, R.id.nidhiDoctorAmt));
        assertEquals("500", text(screen, R.id.driverAmount));
        assertEquals("Doctor Amount", ((EditText) screen.findViewById(R.id.doctorAmount)).getHint().toString());
        ((EditText) v.findViewById(R.id.doctorAmount)).setText("1700");
        ((EditText) v.findViewById(R.id.staffAmount)).setText("150");
        v.findViewById(R.id.verrifyMe).performClick();
        waitFor(v::isFinishing);
        // The stored columns are: shown driver amount 500 in verified_ref_dr_amt_alok, typed
        // doctor amount 1700 in verified_ref_emp_amt_alok_sir and typed staff amount 150 in
        // verified_ref_dir_amt, with ref_verified set to 1.
        Map<String, Object> row = server.where("referral_bills", "ref_id", "301").get(0);
        assertEquals("1", row.get("ref_verified"));
        assertEquals("500", row.get("verified_ref_dr_amt_alok"));
        assertEquals("1700", row.get("verified_ref_emp_amt_alok_sir"));
        assertEquals("150", row.get("verified_ref_dir_amt"));

        // Verify on the unknown id fails with a toast that names the id.
        verify("999").findViewById(R.id.verrifyMe).performClick();
        toast("No referral 999");
    }

    @Test
    public void decliningNeedsARemarkAndTakesTheReferralOffThePendingList() {
        VerifyViewActivity v = verify("302");
        waitFor(() -> "Dr. Priya Rao".equals(text(v.findViewById(android.R.id.content), R.id.doctorName)));
        // Tapping the doctor name opens a remark dialog titled Doctor; OK with an empty remark
        // shows a toast and keeps the dialog open.
        v.findViewById(R.id.doctorName).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        assertEquals("Doctor", text(remark.findViewById(android.R.id.content), R.id.mName));
        remark.findViewById(R.id.okButton).performClick();
        assertEquals("Please enter Remark !", ShadowToast.getTextOfLatestToast());
        assertTrue(remark.isShowing());
        ((EditText) remark.findViewById(R.id.EtName)).setText("Not referred by this doctor");
        remark.findViewById(R.id.okButton).performClick();
        // With a remark, the server sets ref_status 2 and stores the remark text, and the pending
        // list then has one row left.
        waitFor(() -> "2".equals(server.where("referral_bills", "ref_id", "302").get(0).get("ref_status")));
        assertEquals("Not referred by this doctor", server.where("referral_bills", "ref_id", "302").get(0).get("decline_remark"));
        rows(Robolectric.buildActivity(RajeevSirActivity.class).setup().get(), R.id.recyclerView, 1);
    }
}
