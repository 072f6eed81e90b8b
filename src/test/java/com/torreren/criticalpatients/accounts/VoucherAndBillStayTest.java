/*
 * Robolectric tests for the voucher search, the live voucher search and the bill-stay search. The
 * voucher search is filled in by `find`, which may set the date through its picker, and then opens
 * the `Account` result screen. Bill stay uses the same form-then-results path, `BillStaySearching`
 * to `BillStay`. Each row's views are checked to show which approval steps a bill has passed and
 * which are still open.
 */
package com.torreren.criticalpatients.accounts;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.sourabhvarma.Account;
import com.torreren.criticalpatients.sourabhvarma.AccountSearching;
import com.torreren.criticalpatients.sourabhvarma.BillStay;
import com.torreren.criticalpatients.sourabhvarma.BillStaySearching;
import com.torreren.criticalpatients.sourabhvarma.Rate_Quote_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VoucherAndBillStayTest extends AccountsTestBase {

    /** Vouchers by name, by amount and picked date, and none; each row shows its account group. */
    @Test
    public void voucherSearch() {
        AccountSearching search = tapTile(dashboard("accounts", "1119"), R.id.recyclerView, "Account", AccountSearching.class);
        // A name alone, with no amount and no date, finds the single voucher of Shree medical
        // agency.
        View row = row(list(find(search, "shree", "", false), R.id.accounts_recyler, 1), 0);
        assertEquals("Shree medical agency", text(row, R.id.paid_to_d));
        assertEquals("Purchase", text(row, R.id.Group_d));
        assertEquals("12500", text(row, R.id.amount_d));

        // The amount 12500 combined with the picked date 6 January 2024 also narrows the results
        // to one row.
        RecyclerView onDay = list(find(search, "", "12500", true), R.id.accounts_recyler, 1);
        assertEquals("06-01-2024", text(row(onDay, 0), R.id.date_d));

        Account none = find(search, "nobody", "", false);
        // A name with no vouchers opens the result screen with the no-data view shown, and the
        // test waits for that view.
        waitFor(() -> none.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
    }

    /** Typing in the live search lists the vouchers of that payee. */
    @Test
    public void liveVoucherSearch() {
        // The live search is built directly, so its search box is shown from the start and needs
        // no tap to open.
        Rate_Quote_Activity live = Robolectric.buildActivity(Rate_Quote_Activity.class).setup().get();
        assertTrue(live.findViewById(R.id.edt_tool).isShown());
        ((EditText) live.findViewById(R.id.edt_tool)).setText("traders");
        View row = row(list(live, R.id.accounts_recyler, 1), 0);
        assertEquals("Office expenses", text(row, R.id.Group_d));
        assertEquals("Stationery", text(row, R.id.Nature_d));
    }

    /** Each bill shows its steps done (with who) and the steps still open. */
    @Test
    public void billStaySteps() {
        BillStaySearching search = tapTile(dashboard("accounts", "1119"), R.id.recyclerView, "Bill Stay", BillStaySearching.class);
        ((EditText) search.findViewById(R.id.name)).setText("shree");
        search.findViewById(R.id.search).performClick();
        // A finished step shows who did it in its "from" view and hides its "wrong" marker. An
        // open step shows the marker and hides the name.
        View bill = row(list(next(search, BillStay.class), R.id.accounts_recyler, 1), 0);
        assertEquals("Rs. 12500", text(bill, R.id.amount));
        assertEquals("Anjani", text(bill, R.id.anjali_from));
        assertEquals(View.GONE, bill.findViewById(R.id.anjali_wrong).getVisibility());
        assertEquals(View.VISIBLE, bill.findViewById(R.id.neeraj_wrong).getVisibility());
        assertEquals(View.GONE, bill.findViewById(R.id.neeraj_from).getVisibility());

        ((EditText) search.findViewById(R.id.name)).setText("");
        ((EditText) search.findViewById(R.id.amount)).setText("3000");
        search.findViewById(R.id.search).performClick();
        View other = row(list(next(search, BillStay.class), R.id.accounts_recyler, 1), 0);
        assertEquals("Gupta Caterers", text(other, R.id.name));
        // The Gupta Caterers bill still has both its upload and mayank steps open.
        assertEquals(View.VISIBLE, other.findViewById(R.id.upload_wrong).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.mayank_wrong).getVisibility());
    }

    /** Fills the search form (the date through its picker: 6 January 2024) and opens the result. */
    static Account find(AccountSearching search, String name, String amount, boolean pickDay) {
        ((EditText) search.findViewById(R.id.name)).setText(name);
        ((EditText) search.findViewById(R.id.amount)).setText(amount);
        ((EditText) search.findViewById(R.id.date)).setText("");
        if (pickDay) {
            search.findViewById(R.id.date).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from 0, so month 0 with day 6 gives the field text
            // 06-01-2024.
            picker.updateDate(2024, 0, 6);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The field is filled by the picker's callback, so the test waits for that text before
            // pressing search.
            waitFor(() -> ((EditText) search.findViewById(R.id.date)).getText().toString().equals("06-01-2024"));
        }
        search.findViewById(R.id.search).performClick();
        return next(search, Account.class);
    }
}
