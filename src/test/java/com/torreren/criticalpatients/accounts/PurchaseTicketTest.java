/*
 * Robolectric tests that drive the purchase-ticket screens from the accounts dashboard against the
 * in-memory `server`. The tests walk the status-count grid, open a status card's ticket list, tap
 * row actions, and then check both the stored `purchase_tickets` rows and what a freshly built
 * screen shows. Cards are addressed by position in the grid order Pending, Discuss, Approved,
 * Hold, Forward, so positions 0 to 4 follow that order. `open` and `counts` each wait for the
 * expected number of rows, so a later tap never lands on a list that is still loading.
 */
package com.torreren.criticalpatients.accounts;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.sourabhvarma.PurchaseList;
import com.torreren.criticalpatients.sourabhvarma.PurchaseListCount;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PurchaseTicketTest extends AccountsTestBase {

    /** The five status counts; a pending ticket forwarded shows under Forward and in the counts; an edit is stored. */
    @Test
    public void forwardAndEditAPendingTicket() {
        // Starting from the dashboard means the count screen is reached through its tile, the way
        // a user gets there.
        PurchaseListCount counts = tapTile(dashboard("accounts", "1119"), R.id.recyclerView, "Purchase Ticket", PurchaseListCount.class);
        assertEquals("[Pending 2, Discuss 1, Approved 1, Hold 1, Forward 1]", counts(counts).toString());

        // Card 0 is Pending, and its count of 2 above is the row count `open` waits for.
        PurchaseList pending = open(counts, 0, 2);
        RecyclerView list = pending.findViewById(R.id.recyclerView);
        assertEquals("Surgical Gloves", text(row(list, 0), R.id.itemName));
        int[] captioned = {R.id.three, R.id.mQuantity, R.id.four, R.id.mNetRate, R.id.five, R.id.mAmnt, R.id.six, R.id.mVendorName, R.id.seven, R.id.mContactNumber};
        View gloves = row(list, 0);
        List<String> shown = new ArrayList<>();
        // The loop steps by two and joins each caption view with the value view listed after it,
        // so ten ids give five "caption value" strings. For example, index 0 and index 1 give
        // "Department ICU".
        for (int i = 0; i < captioned.length; i += 2) shown.add(text(gloves, captioned[i]) + " " + text(gloves, captioned[i + 1]));
        assertEquals("Department ICU, Created by Sister Mary, Stock 20, Quantity 100, Amount 1500", String.join(", ", shown));
        row(list, 0).findViewById(R.id.forward).performClick();
        waitFor(() -> "Ticket moved to Forward".equals(ShadowToast.getTextOfLatestToast()));
        // Ticket 1 is the gloves row that was just forwarded, and 8 is the stored status this test
        // expects after a forward. The moved_by column records the dashboard login, 1119.
        assertEquals("8", ticket("1"));
        assertEquals("1119", server.where("purchase_tickets", "purchid", "1").get(0).get("moved_by"));

        // After the forward, the pending list reloads to 1 row, and waiting for that count makes
        // row 0 the remaining ticket, purchid 2, rather than the gloves row.
        row(list(pending, R.id.recyclerView, 1), 0).findViewById(R.id.edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.editQty)).setText("3");
        // Only the quantity is typed, yet the amount field reads 60, so the dialog works the
        // amount out from the quantity: 3 units at 20 each.
        assertEquals("60", ((EditText) edit.findViewById(R.id.editAmt)).getText().toString());
        edit.findViewById(R.id.save).performClick();
        // The wait is on qty because the save goes through the server asynchronously, and amt is
        // only checked once qty has landed.
        waitFor(() -> "3".equals(server.where("purchase_tickets", "purchid", "2").get(0).get("qty")));
        assertEquals("60", server.where("purchase_tickets", "purchid", "2").get(0).get("amt"));

        // A new count screen refetches the counts, showing one ticket moved from Pending (2 to 1)
        // to Forward (1 to 2).
        PurchaseListCount again = Robolectric.buildActivity(PurchaseListCount.class).setup().get();
        assertEquals("[Pending 1, Discuss 1, Approved 1, Hold 1, Forward 2]", counts(again).toString());
        // Card 4 is Forward, which now holds 2 tickets with the gloves first.
        assertEquals("Surgical Gloves", text(row(open(again, 4, 2).findViewById(R.id.recyclerView), 0), R.id.itemName));
    }

    /** Approved goes on hold and stays listed until reloaded; hold and discuss go to approved. */
    @Test
    public void approvedHoldAndDiscussTicketsMove() {
        PurchaseListCount counts = Robolectric.buildActivity(PurchaseListCount.class).setup().get();
        // The call is made only for its wait on the five cards, so the taps below do not race the
        // grid loading.
        counts(counts);
        PurchaseList approved = open(counts, 2, 1);
        RecyclerView list = approved.findViewById(R.id.recyclerView);
        row(list, 0).findViewById(R.id.cardViewHold).performClick();
        waitFor(() -> "6".equals(ticket("4")));
        // The held ticket is still listed because the approved list is not reloaded after a hold.
        assertEquals(1, list.getAdapter().getItemCount());

        // The hold card now waits for 2 rows, the existing held ticket plus ticket 4 just put on
        // hold, and row 0 is ticket 4.
        PurchaseList hold = open(counts, 3, 2);
        ViewGroup approve = row(hold.findViewById(R.id.recyclerView), 0).findViewById(R.id.cardViewRemark);
        assertEquals("Approve", ((TextView) approve.getChildAt(0)).getText().toString());
        approve.performClick();
        PurchaseList discuss = open(counts, 1, 1);
        row(discuss.findViewById(R.id.recyclerView), 0).findViewById(R.id.cardViewRemark).performClick();
        // Both approvals are asynchronous, so the test waits for the two statuses together. Ticket
        // 3 comes from Discuss and ticket 4 from Hold.
        waitFor(() -> "5".equals(ticket("3")) && "5".equals(ticket("4")));
        // Ticket 5 is the other held ticket, which was not tapped, so it keeps status 6.
        assertEquals("6", ticket("5"));
        assertEquals(2, list(open(counts, 2, 2), R.id.recyclerView, 2).getAdapter().getItemCount());
    }

    /**
     * Returns the stored status of the first purchase_tickets row with that purchid. get(0) throws
     * if no row matches.
     */
    String ticket(String id) {
        return (String) server.where("purchase_tickets", "purchid", id).get(0).get("status");
    }

    /** "Title count" of each status card. */
    static List<String> counts(PurchaseListCount counts) {
        // The call waits for all five status cards before any label is read.
        RecyclerView grid = list(counts, R.id.recyclerView, 5);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 5; i++) out.add(text(row(grid, i), R.id.label) + " " + text(row(grid, i), R.id.textCount));
        return out;
    }

    /** Taps a status card and waits for its list of n tickets. */
    static PurchaseList open(PurchaseListCount counts, int card, int n) {
        row(counts.findViewById(R.id.recyclerView), card).findViewById(R.id.cardView).performClick();
        PurchaseList list = next(counts, PurchaseList.class);
        list(list, R.id.recyclerView, n);
        return list;
    }
}
