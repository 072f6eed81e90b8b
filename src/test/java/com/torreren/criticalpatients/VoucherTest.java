/*
 * Robolectric tests that drive the voucher screens through their widgets and then check what
 * reached the test server's tables or the next screen. Each test opens a screen from a dashboard
 * tile for a given user group and id, and fills fields through the static helpers below. It waits
 * with waitFor for lists, toasts and finishing, because loads and saves answer asynchronously. The
 * bill voucher is checked for its stored columns and the order of its refusals. The payment
 * voucher is checked for its stored firm and vendor ids, its net amount and its place in the list.
 */
package com.torreren.criticalpatients;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.Doctor.activity.AddVoucher;
import com.torreren.criticalpatients.Doctor.activity.SendVoucher;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.VoucherList;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bill voucher (AddVoucher), the payment voucher (SendVoucher) and the voucher list (jobs 1 to 3). */
public class VoucherTest extends VoucherSupport {

    /**
     * Setting the text fires the field's text watchers, so typing here also starts whatever search
     * or recalculation the screen ties to that field, as suggest and the net-paid checks rely on.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads a TextView inside a list row; the Activity overload below does the same for a whole
     * screen.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into the field until the list shows the row (the list it searches may still be loading), then taps it. */
    static void suggest(Activity a, int field, String typed, int list, String row) {
        // Looked up once, but its adapter may be set or replaced while the loop runs, so each
        // check reads getAdapter again.
        RecyclerView rv = a.findViewById(list);
        waitFor(() -> {
            // Retyping only while the list is empty fires the watcher again if the first query ran
            // before data was ready; once rows exist the text is left alone so the list is not
            // reset.
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) type(a, field, typed);
            // Done only when a laid-out row shows the wanted text, not as soon as any rows exist,
            // since a prefix such as Metro can match more than one firm.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && laidOut(rv).stream().anyMatch(r -> shows(r, row));
        });
        // The tap is what sets the picked firm or vendor; typing the same name leaves it unset, as
        // the later tests show.
        tapRow(rv, row);
    }

    static void photoDialog(Activity a, int item) {
        // Opens the photo source dialog; item 0 is Take Photo and item 1 Choose from Library.
        a.findViewById(R.id.choosefile).performClick();
        // Clicks by position on the most recent AlertDialog, so this must follow the choosefile
        // click directly.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
    }

    @Test
    public void chairmanAddsABillVoucherWithAPhoto() throws Exception {
        // User id 174 is what comes back as USERID in the stored bill below.
        AddVoucher add = tapTile(dashboard("chairman", "174"), R.id.recyclerView, "Voucher", AddVoucher.class);
        suggest(add, R.id.firm, "Metro", R.id.firm_rcylr, "Metro Hospital");
        assertEquals("Metro Hospital", text(add, R.id.firm));
        select(add.findViewById(R.id.Type), 1); // Vendor: every vendor of the firm
        RecyclerView names = add.findViewById(R.id.vendorname);
        // Two vendors for the picked firm before filtering; typing Ravi then narrows them to one.
        waitFor(() -> names.getAdapter() != null && names.getAdapter().getItemCount() == 2);
        type(add, R.id.VendorName, "Ravi");
        waitFor(() -> names.getAdapter() != null && names.getAdapter().getItemCount() == 1);
        tapRow(names, "Ravi Traders");
        // Picking the vendor also fills Paid to and the mobile number.
        assertEquals("Ravi Traders", text(add, R.id.Paid_to));
        assertEquals("5550200101", text(add, R.id.Mob));
        Spinner ledger = add.findViewById(R.id.Ledger);
        // The ledger list loads after the vendor pick; position 2 of its three entries is chosen
        // and stored as SELECTLED.
        waitFor(() -> ledger.getAdapter() != null && ledger.getAdapter().getCount() == 3);
        select(ledger, 2);
        select(add.findViewById(R.id.forward), 1);
        // Month is zero-based, so (2024, 0, 8) is stored as 08-01-2024, day first and zero-padded.
        pickDate(add.findViewById(R.id.bill_date), 2024, 0, 8);
        type(add, R.id.bill_no, "INV-77");
        type(add, R.id.Amount, "2400");
        type(add, R.id.orderby, "Dr. Rao");
        type(add, R.id.receivedBy, "Store");
        photoDialog(add, 0); // Take Photo
        takePhoto(add);
        add.findViewById(R.id.add_Voucher).performClick();
        // The screen finishing marks the save; only then is the toast read.
        waitFor(add::isFinishing);
        assertEquals("Voucher Added Successfully", ShadowToast.getTextOfLatestToast());

        // An empty result makes get(0) throw, which fails the test if no bill was stored.
        Map<String, Object> bill = server.where("bills", "BILL_NO", "INV-77").get(0);
        // Firm, type, vendor and ledger are stored as ids from the picks, while Paid to keeps the
        // name.
        assertEquals("1", bill.get("FIRME_ID"));
        assertEquals("1", bill.get("VOCHTYPE"));
        assertEquals("11", bill.get("VENDER_ID"));
        assertEquals("22", bill.get("SELECTLED"));
        assertEquals("08-01-2024", bill.get("BIL_DATE"));
        assertEquals("", bill.get("BILL_RECDAT")); // not picked
        assertEquals("Ravi Traders", bill.get("PAID_TO"));
        assertEquals("86", bill.get("FORWORDTO"));
        assertEquals("174", bill.get("USERID"));
    }

    @Test
    public void billVoucherNeedsTheFieldsAPhotoAndAFirmFromTheList() throws Exception {
        // Both screens come from one dashboard, so the second must not take the first one's picked
        // firm, vendor or photo.
        MainActivity home = dashboard("Account_bill", "1146");
        AddVoucher earlier = tapTile(home, R.id.recyclerView, "Voucher", AddVoucher.class); // left after its picks and Take Photo
        suggest(earlier, R.id.firm, "Metro", R.id.firm_rcylr, "Metro Pharmacy");
        select(earlier.findViewById(R.id.Type), 1);
        suggest(earlier, R.id.VendorName, "Ravi", R.id.vendorname, "Ravi Traders");
        photoDialog(earlier, 0);
        AddVoucher add = tapTile(home, R.id.recyclerView, "Voucher", AddVoucher.class);
        // With nothing filled, the field check is the first refusal.
        add.findViewById(R.id.add_Voucher).performClick();
        assertEquals("Please Fill All the Details", ShadowToast.getTextOfLatestToast());
        // the firm typed, not picked: no firm id, so no names are found for it
        type(add, R.id.firm, "Metro Hospital");
        select(add.findViewById(R.id.Type), 1);
        type(add, R.id.VendorName, "Ravi");
        // Without a firm id the vendor search finds nothing; waitFor because that answer comes
        // asynchronously.
        waitFor(() -> "No Record Found".equals(ShadowToast.getTextOfLatestToast()));
        // Fills the remaining required fields so the next refusal can only be the photo.
        for (int id : new int[]{R.id.bill_no, R.id.Paid_to, R.id.Amount, R.id.orderby, R.id.receivedBy}) type(add, id, "9");
        add.findViewById(R.id.add_Voucher).performClick();
        assertEquals("please select image", ShadowToast.getTextOfLatestToast());
        photoDialog(add, 1); // Choose from Library, and the picker is left without a pick
        // A cancelled picker with no data must leave the image unset.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Cleared so the assertion below proves a new toast rather than the earlier one.
        ShadowToast.reset();
        add.findViewById(R.id.add_Voucher).performClick();
        assertEquals("please select image", ShadowToast.getTextOfLatestToast());

        Uri picture = addPicture("Camera", 100);
        photoDialog(add, 1); // Choose from Library
        ShadowActivity.IntentForResult asked = shadowOf(add).getNextStartedActivityForResult();
        // The library option launches a chooser, not a direct gallery intent.
        assertEquals(Intent.ACTION_CHOOSER, asked.intent.getAction());
        shadowOf(add).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));
        add.findViewById(R.id.add_Voucher).performClick();
        // With fields and photo in place, the typed firm is the last thing refused.
        waitFor(() -> "Please select the firm from the list".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // Neither screen stored a bill.
        assertTrue(server.table("bills").isEmpty());
    }

    @Test
    public void paymentVoucherIsStoredWithItsFirmAndListedFirst() {
        // User 693 is the user_id the voucher is looked up by below.
        MainActivity home = dashboard("Req_Payment", "693");
        SendVoucher send = tapTile(home, R.id.recyclerView, "Voucher", SendVoucher.class);
        suggest(send, R.id.firm, "Metro", R.id.firm_rcylr, "Metro Hospital");
        assertEquals("Metro Hospital", text(send, R.id.firm));
        suggest(send, R.id.VendorNameedt, "Raj", R.id.vendorname, "Raj Medicals");
        // Picking the vendor fills its mobile number, while Paid to is typed by hand on this
        // screen.
        assertEquals("5550200102", text(send, R.id.Mob));
        type(send, R.id.Paid_to, "Raj Medicals");
        type(send, R.id.Amount, "1000");
        type(send, R.id.discount, "150");
        select(send.findViewById(R.id.paymode), 2); // Cheque
        select(send.findViewById(R.id.forward), 1);
        type(send, R.id.purpose, "Medicines");
        type(send, R.id.remarks, "February stock");
        send.findViewById(R.id.add_Voucher).performClick();
        waitFor(send::isFinishing);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // Matched on user and purpose so this voucher is found among any others in the table.
        Map<String, Object> v = server.where("vouchers", "user_id", "693", "voch_purpose", "Medicines").get(0);
        assertEquals("1", v.get("voch_firmname"));
        assertEquals("13", v.get("voch_vendor"));
        assertEquals("150", v.get("voch_discount"));
        // 1000 less the 150 discount; the stored amount keeps the trailing space the net-paid
        // field shows.
        assertEquals("850 ", v.get("voch_tds_amtpaid"));
        assertEquals("Chairman sir", v.get("voch_suggestedby"));

        SendVoucher again = tapTile(home, R.id.recyclerView, "Voucher", SendVoucher.class);
        // The voucher list is reached from this screen's menu.
        shadowOf(again).clickMenuItem(R.id.helpVocherListMenu);
        VoucherList list = next(again, VoucherList.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null);
        List<View> rows = laidOut(rv);
        // The new voucher plus one other: the new one first, then the row with purpose Medicine
        // stock.
        assertEquals(2, rows.size());
        // The list shows a short firm label rather than the full firm name.
        assertEquals("MH", text(rows.get(0), R.id.mFirm));
        assertEquals("Raj Medicals", text(rows.get(0), R.id.mPaidTo));
        assertEquals("850 ", text(rows.get(0), R.id.mAmount));
        assertEquals("Cheque", text(rows.get(0), R.id.mCash));
        assertEquals("Medicine stock", text(rows.get(1), R.id.mPurpose));

        SendVoucher later = tapTile(home, R.id.recyclerView, "Voucher", SendVoucher.class);
        type(later, R.id.firm, "Metro Pharmacy"); // typed, not picked: not the earlier screen's firm
        type(later, R.id.VendorNameedt, "Ravi Traders");
        type(later, R.id.Paid_to, "Ravi Traders");
        type(later, R.id.Amount, "500");
        type(later, R.id.purpose, "Bandages");
        type(later, R.id.remarks, "March stock");
        later.findViewById(R.id.add_Voucher).performClick();
        waitFor(later::isFinishing);
        v = server.where("vouchers", "voch_purpose", "Bandages").get(0);
        // Typed names that match a firm and a vendor still store 0 for both; only list picks give
        // ids.
        assertEquals("0", v.get("voch_firmname"));
        assertEquals("0", v.get("voch_vendor"));
    }

    @Test
    public void paymentVoucherDropsThePickedVendorWhenTheTypeChanges() {
        SendVoucher send = tapTile(dashboard("Req_Payment", "693"), R.id.recyclerView, "Voucher", SendVoucher.class);
        suggest(send, R.id.firm, "Metro", R.id.firm_rcylr, "Metro Hospital");
        suggest(send, R.id.VendorNameedt, "Raj", R.id.vendorname, "Raj Medicals");
        select(send.findViewById(R.id.Type), 2); // Confidential
        type(send, R.id.VendorNameedt, "Raj Medicals"); // typed, not picked
        type(send, R.id.Paid_to, "Raj Medicals");
        type(send, R.id.Amount, "300");
        type(send, R.id.purpose, "Syringes");
        type(send, R.id.remarks, "April stock");
        send.findViewById(R.id.add_Voucher).performClick();
        waitFor(send::isFinishing);
        Map<String, Object> v = server.where("vouchers", "voch_purpose", "Syringes").get(0);
        // The firm picked before the type change keeps its id, the type stores position 2, and the
        // vendor picked before the change is stored as 0 even though its name was typed back.
        assertEquals("1", v.get("voch_firmname"));
        assertEquals("2", v.get("voch_type"));
        assertEquals("0", v.get("voch_vendor"));
    }

    @Test
    public void paymentVoucherNetsTheDiscountAndNeedsItsFields() {
        MainActivity home = dashboard("Req_Payment", "692");
        SendVoucher send = tapTile(home, R.id.recyclerView, "Voucher", SendVoucher.class);
        type(send, R.id.discount, "150"); // before the amount
        // With no amount, net paid shows 0, not -150.
        assertEquals("0", text(send, R.id.netpaid));
        type(send, R.id.Amount, "1000");
        type(send, R.id.discount, "150");
        // 1000 - 150 = 850, shown with a trailing space.
        assertEquals("850 ", text(send, R.id.netpaid));
        type(send, R.id.discount, "");
        // Clearing the discount resets net paid to 0, not back to the full 1000.
        assertEquals("0", text(send, R.id.netpaid));
        type(send, R.id.firm, "Metro Pharmacy");
        type(send, R.id.Paid_to, "Ravi Traders");
        // With only amount, firm and Paid to filled, the save is refused and the screen stays
        // open.
        send.findViewById(R.id.add_Voucher).performClick();
        assertEquals("Please Fill All the Details", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
    }
}
