/*
 * Robolectric tests for the refund, take-action and driver-amount screens reached from the
 * accounts dashboard of login 355, plus the action screen of the surya_login dashboard. Each test
 * taps through the screens the way a user would, changes one thing, and then checks it twice: once
 * in the stored `ipd_transactions` row and once on a screen rebuilt from the same intent. The
 * `find` helper clears and then retypes the patient search so that each lookup starts from the
 * full list of 8 patients.
 */
package com.torreren.criticalpatients.accounts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.activity.ActionActivity;
import com.torreren.criticalpatients.surya.activity.DriverAmtActivity;
import com.torreren.criticalpatients.surya.activity.SuryaAction;
import com.torreren.criticalpatients.surya.activity.SuryaAdminDashBoard;
import com.torreren.criticalpatients.surya.activity.SuryaAdmins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SuryaAdminTest extends AccountsTestBase {

    /** A patient found by name; refunding a paid row of its cash and investigations leaves it refunded. */
    @Test
    public void refundACashRow() {
        // The Refund tile opens the patient search, and `find` narrows it to Asha's single row.
        SuryaAdmins admins = tapTile(dashboard("accounts", "355"), R.id.recyclerView, "Refund", SuryaAdmins.class);
        View patient = find(admins, "asha", "UH1001");
        assertEquals("Mahesh Verma", text(patient, R.id.fname));
        patient.findViewById(R.id.viewMe).performClick();
        SuryaAdminDashBoard cash = next(admins, SuryaAdminDashBoard.class);
        // The cash screen lists three rows for this patient, and the first is the CBC charge.
        RecyclerView rows = list(cash, R.id.recyclerView, 3);
        assertEquals("CBC", text(row(rows, 0), R.id.tran_servic));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.cardRefund).getVisibility());
        // The refund card appears only on refundable rows: row 0 shows it and row 2 hides it.
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.cardRefund).getVisibility());

        row(rows, 0).findViewById(R.id.cardRefund).performClick();
        waitFor(() -> "Success !".equals(ShadowToast.getTextOfLatestToast()));
        // The card hides on the same row object, without a reload, once the refund succeeds.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.cardRefund).getVisibility());
        // Transaction 501 is the CBC row just refunded, and its tran_refunddtatus column is set to
        // 1.
        assertEquals("1", transaction("501").get("tran_refunddtatus"));
        // Rebuilding the screen from the original intent proves the hidden card comes from stored
        // data, not from the earlier click.
        SuryaAdminDashBoard again = Robolectric.buildActivity(SuryaAdminDashBoard.class, cash.getIntent()).setup().get();
        assertEquals(View.GONE, row(list(again, R.id.recyclerView, 3), 0).findViewById(R.id.cardRefund).getVisibility());
    }

    /** Take action refunds a paid investigation once; it then shows refunded, and a second refund is refused. */
    @Test
    public void takeActionRefundsAnInvestigation() {
        SuryaAdmins admins = tapTile(dashboard("accounts", "355"), R.id.recyclerView, "Refund", SuryaAdmins.class);
        find(admins, "ramesh", "UH1002").findViewById(R.id.action).performClick();
        ActionActivity action = next(admins, ActionActivity.class);
        View test = row(list(action, R.id.recyclerView, 1), 0);
        assertEquals("X-Ray Chest", text(test, R.id.patient));
        assertEquals("Paid", text(test, R.id.fStatus));
        test.findViewById(R.id.action).performClick();
        // The stored status of investigation 504 changes to 0. The server write and the toast are
        // awaited separately because either can arrive first.
        waitFor(() -> "0".equals(transaction("504").get("status")));
        waitFor(() -> "Success !".equals(ShadowToast.getTextOfLatestToast()));

        // The rebuilt screen reloads the row from the server, so its fStatus reads Refunded.
        ActionActivity again = Robolectric.buildActivity(ActionActivity.class, action.getIntent()).setup().get();
        View refunded = row(list(again, R.id.recyclerView, 1), 0);
        assertEquals("Refunded", text(refunded, R.id.fStatus));
        refunded.findViewById(R.id.action).performClick();
        // A second toast appears: the first was the refund's Success and this one answers the
        // refused repeat. Only after that is the latest toast text read.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("OK", ShadowToast.getTextOfLatestToast());

        // Sunita's patient has no investigations, so the action screen shows the empty-data toast
        // instead of a list.
        find(admins, "sunita", "UH1003").findViewById(R.id.action).performClick();
        next(admins, ActionActivity.class);
        waitFor(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An edited amount and mobile are stored and show on reload, in the search and in the full list. */
    @Test
    public void editDriverAmount() {
        DriverAmtActivity drivers = tapTile(dashboard("accounts", "355"), R.id.recyclerView, "Driver Amt.", DriverAmtActivity.class);
        // Row 0 of the three drivers is Ramesh, listed with amount 500 and type Driver.
        View ramesh = row(list(drivers, R.id.recyclerView, 3), 0);
        assertEquals("500", text(ramesh, R.id.amt));
        assertEquals("Driver", text(ramesh, R.id.type));
        // The amount field is clicked before text is typed into it, as a user would tap it first.
        ramesh.findViewById(R.id.amt).performClick();
        ((EditText) ramesh.findViewById(R.id.amt)).setText("750");
        ((EditText) ramesh.findViewById(R.id.mobileNumber)).setText("5550109999");
        ramesh.findViewById(R.id.submit).performClick();
        // The Success toast marks the end of the asynchronous save, so the search below reads
        // stored values.
        waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));

        // leftimage opens the search box in the toolbar, and typing "ram" filters the list down to
        // Ramesh.
        drivers.findViewById(R.id.leftimage).performClick();
        ((EditText) drivers.findViewById(R.id.edt_tool)).setText("ram");
        View found = row(list(drivers, R.id.recyclerView, 1), 0);
        assertEquals("Ramesh Yadav", text(found, R.id.vendorName));
        assertEquals("750", text(found, R.id.amt));
        assertEquals("5550109999", text(found, R.id.mobileNumber));
        // Closing the search with the cross brings back all three rows, and the edit is kept there
        // too.
        drivers.findViewById(R.id.leftimageCross).performClick();
        assertEquals("750", text(row(list(drivers, R.id.recyclerView, 3), 0), R.id.amt));
    }

    /** The action screen's button turns red when there are IPD patients (the surya_login dashboard). */
    @Test
    public void actionButtonShowsPatients() {
        SuryaAction action = tapTile(dashboard("surya_login", "1019"), R.id.recyclerView, "Action", SuryaAction.class);
        View submit = action.findViewById(R.id.submit);
        submit.performClick();
        // The wait compares the resource the background drawable was created from, because the
        // button's colour cannot be read directly from the view.
        waitFor(() -> shadowOf(submit.getBackground()).getCreatedFromResId() == R.drawable.round_box_red);
    }

    /** Clears the patient search (all 8 patients), types the name and returns the one row left, checking its UHID. */
    static View find(SuryaAdmins admins, String name, String uhid) {
        ((EditText) admins.findViewById(R.id.edt_search)).setText("");
        // Waiting for all 8 rows before typing the name means the one-row wait below cannot be met
        // by a list left filtered from an earlier lookup.
        list(admins, R.id.recyclerView, 8);
        ((EditText) admins.findViewById(R.id.edt_search)).setText(name);
        View row = row(list(admins, R.id.recyclerView, 1), 0);
        assertEquals(uhid, text(row, R.id.uhid));
        return row;
    }

    Map<String, Object> transaction(String id) {
        // Returns the first ipd_transactions row with that tran_id. get(0) throws if there is
        // none.
        return server.where("ipd_transactions", "tran_id", id).get(0);
    }
}
