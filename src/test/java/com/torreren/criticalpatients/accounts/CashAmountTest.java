/*
 * Robolectric tests for the accounts cash screens reached as user 1119: yellow payments, payments,
 * their search screens, and the outside referral form. Lists are read through list, which waits
 * for an exact row count and lays the list out before rows are read. Spinner entries are chosen by
 * label through pick once they are offered. Each search opens from its list's menu and is checked
 * by the result screen it starts and that screen's row count.
 */
package com.torreren.criticalpatients.accounts;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.sourabhvarma.AddOutsideReferal;
import com.torreren.criticalpatients.sourabhvarma.CashAmount;
import com.torreren.criticalpatients.sourabhvarma.PaymentSearchActivity;
import com.torreren.criticalpatients.sourabhvarma.SearchActivity;
import com.torreren.criticalpatients.sourabhvarma.SecondRoundPayment;
import com.torreren.criticalpatients.sourabhvarma.Search_SecondPayment;
import com.torreren.criticalpatients.sourabhvarma.YellowPaylistActivity;
import com.torreren.criticalpatients.sourabhvarma.YellowPayment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CashAmountTest extends AccountsTestBase {

    /** Yellow payments, then searched by firm and vendor, and by dates. */
    @Test
    public void yellowPaymentsAndTheirSearch() {
        CashAmount cash = tapTile(dashboard("accounts", "1119"), R.id.recyclerView, "Cash Amount", CashAmount.class);
        YellowPayment yellow = tapTile(cash, R.id.recyclerView, "Yellow Payment", YellowPayment.class);
        // Three yellow payments, the first from Shree Medical Agency.
        assertEquals("Shree Medical Agency", text(row(list(yellow, R.id.recyclerView, 3), 0), R.id.Vendor));

        shadowOf(yellow).clickMenuItem(R.id.search);
        SearchActivity search = next(yellow, SearchActivity.class);
        // Firm first, since pick then waits for the vendor spinner to offer the vendor.
        pick(search.findViewById(R.id.firm_spinner), "Metro Hospital");
        pick(search.findViewById(R.id.vendor_spinner), "Shivam Traders");
        search.findViewById(R.id.search_btn).performClick();
        YellowPaylistActivity byVendor = next(search, YellowPaylistActivity.class);
        // Firm and vendor together narrow the result to one payment, ref 7002.
        assertEquals("7002", text(row(list(byVendor, R.id.recyclerView, 1), 0), R.id.RefNo));

        // A second search starts from the same yellow list, this time with no firm or vendor
        // picked.
        shadowOf(yellow).clickMenuItem(R.id.search);
        SearchActivity other = next(yellow, SearchActivity.class);
        other.findViewById(R.id.fromdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is zero-based, so (2024, 0, 6) appears as 6-1-2024, with no zero padding.
        picker.updateDate(2024, 0, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "6-1-2024".equals(((EditText) other.findViewById(R.id.fromdate)).getText().toString()));
        ((EditText) other.findViewById(R.id.todate)).setText("7-1-2024");
        other.findViewById(R.id.search_btn).performClick();
        // Dates 6 to 7 January give two payments.
        list(next(other, YellowPaylistActivity.class), R.id.recyclerView, 2);
    }

    /** Payments list and its search screen, which sends the patient name as the particular. */
    @Test
    public void payments() {
        CashAmount cash = tapTile(dashboard("accounts", "1119"), R.id.recyclerView, "Cash Amount", CashAmount.class);
        SecondRoundPayment payments = tapTile(cash, R.id.recyclerView, "Payment", SecondRoundPayment.class);
        list(payments, R.id.recyclerView, 3);
        shadowOf(payments).clickMenuItem(R.id.search);
        PaymentSearchActivity search = next(payments, PaymentSearchActivity.class);
        ((EditText) search.findViewById(R.id.uhid)).setText("UH1001");
        ((EditText) search.findViewById(R.id.patient_name)).setText("Shivam");
        // With both UHID and patient name filled, one payment comes back.
        search.findViewById(R.id.search_btn).performClick();
        list(next(search, Search_SecondPayment.class), R.id.recyclerView, 1);
    }

    /** The referral firm form names its first missing field on Save, in order, until all are filled. */
    @Test
    public void outsideReferralFormChecks() {
        // The form is started on its own, without a dashboard tile.
        AddOutsideReferal form = Robolectric.buildActivity(AddOutsideReferal.class).setup().get();
        // save asserts the latest toast, so each step here must bring a message different from the
        // one before.
        save(form, "Please Select PRO");
        pick(form.findViewById(R.id.pro_name), "Insulin Pen");
        save(form, "Please Select Gender");
        pick(form.findViewById(R.id.gender), "Female");
        save(form, "Please Enter Patient Name");
        ((EditText) form.findViewById(R.id.patient_name)).setText("Geeta Patel");
        save(form, "Please Enter Age");
        ((EditText) form.findViewById(R.id.age)).setText("60");
        save(form, "Please Enter Date");
        ((EditText) form.findViewById(R.id.date)).setText("05-01-2024");
        save(form, "Please Enter Remark");
        ((EditText) form.findViewById(R.id.remark)).setText("Referred by driver");
        save(form, "Please Enter City");
        ((EditText) form.findViewById(R.id.city)).setText("Indore");
        // With all seven fields filled, validation passes; Save is not clicked again.
        assertEquals(true, form.isValidate());

        // Choosing Doctor as the type loads the doctor spinner: the Select Doctor placeholder then
        // two other entries.
        pick(form.findViewById(R.id.type), "Doctor");
        Spinner doctor = form.findViewById(R.id.doctor);
        waitFor(() -> doctor.getAdapter() != null && doctor.getAdapter().getCount() == 3);
        assertEquals("Select Doctor", doctor.getAdapter().getItem(0));
    }

    static void save(AddOutsideReferal form, String message) {
        form.findViewById(R.id.save).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
