package com.torreren.criticalpatients;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.Doctor.activity.MainVendorVoucher;
import com.torreren.criticalpatients.MayurSir.MayurSir_Activity.PaymentViewAct;
import com.torreren.criticalpatients.MayurSir.MayurSir_Adapter.PaymentDetails;
import com.torreren.criticalpatients.MayurSir.imagegallery.Album;
import com.torreren.criticalpatients.MayurSir.imagegallery.AlbumSelectActivity;
import com.torreren.criticalpatients.MayurSir.imagegallery.Image;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The outside vendor's bill upload and payments, and the image picker (jobs 4 to 7). */
public class VendorVoucherTest extends VoucherSupport {

    /**
     * Reads the text of the TextView with that id inside a list row; it throws if the id is
     * missing or is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void vendorUploadsABillOfTwoImagesAndSeesItFirstInPaymentDetails() throws Exception {
        // Both pictures go into the Camera album, so the picker's first album holds exactly these
        // two images at positions 0 and 1.
        addPicture("Camera", 100);
        addPicture("Camera", 200);
        MainActivity home = login("out_side_vendor", "1014", "501");
        MainVendorVoucher upload = tapTile(home, R.id.recyclerView, "Upload Voucher", MainVendorVoucher.class);
        Spinner firms = upload.findViewById(R.id.firmname);
        // The firm spinner is read only once it has an adapter, because the firms arrive from the
        // service after the screen opens.
        waitFor(() -> firms.getAdapter() != null);
        assertEquals(3, firms.getAdapter().getCount()); // "Select" and the vendor's two firms
        assertEquals("Metro Hospital", firms.getAdapter().getItem(1));
        // Position 1 is the first real firm; position 0 is the placeholder.
        select(firms, 1);
        ((EditText) upload.findViewById(R.id.bill_no)).setText("B-201");
        ((EditText) upload.findViewById(R.id.Amount)).setText("4500");
        ((EditText) upload.findViewById(R.id.vendor_purpose)).setText("Linen");
        // Months are zero-based in DatePickerDialog, so (2024, 0, 9) is 9 January 2024, which the
        // stored row shows as "09-01-2024".
        pickDate(upload.findViewById(R.id.bill_date), 2024, 0, 9);
        upload.findViewById(R.id.setImageButton).performClick();
        // Opens the Camera album and ticks both images, so the bill carries two pictures.
        pickImages(upload, 0, 1);
        upload.findViewById(R.id.add_Voucher).performClick();
        // The screen finishes at once on submit, while the success toast comes only after the
        // service replies, hence the wait.
        assertTrue(upload.isFinishing());
        waitFor(() -> "Success !".equals(ShadowToast.getTextOfLatestToast()));

        // The service's row is checked rather than the screen: the date in dd-MM-yyyy form, and
        // the amount and remark exactly as typed.
        Map<String, Object> bill = server.where("vendor_bills", "voch_billno", "B-201").get(0);
        assertEquals("11", bill.get("vendor_id"));
        assertEquals("09-01-2024", bill.get("voch_date"));
        assertEquals("4500", bill.get("voch_amount"));
        assertEquals("Linen", bill.get("voch_remark"));

        PaymentDetails payments = tapTile(home, R.id.recyclerView, "Payment Details", PaymentDetails.class);
        RecyclerView list = payments.findViewById(R.id.recylerview);
        waitFor(() -> list.getAdapter() != null);
        // The new bill must be the first row, as the list shows the newest bill first.
        View first = laidOut(list).get(0);
        assertEquals("B-201", text(first, R.id.paymentBill));
        assertEquals("Submit Your Hard Copy of Bill to Group Office", text(first, R.id.status_pay_detail));
    }

    @Test
    public void billUploadNeedsTheFieldsAFirmAndImages() throws Exception {
        // The validation order is traced here: no firm selected, then no images, then a picker
        // closed without a pick.
        MainVendorVoucher upload = tapTile(login("out_side_vendor", "1014", "501"), R.id.recyclerView, "Upload Voucher", MainVendorVoucher.class);
        Spinner firms = upload.findViewById(R.id.firmname);
        waitFor(() -> firms.getAdapter() != null);
        ((EditText) upload.findViewById(R.id.bill_no)).setText("B-300");
        ((EditText) upload.findViewById(R.id.Amount)).setText("100");
        ((EditText) upload.findViewById(R.id.vendor_purpose)).setText("Tape");
        upload.findViewById(R.id.add_Voucher).performClick();
        // The fields are filled but the spinner is still on "Select", so the firm check is what
        // fails first.
        assertEquals("All Fields Required !", ShadowToast.getTextOfLatestToast());
        select(firms, 2);
        upload.findViewById(R.id.add_Voucher).performClick();
        // With a firm chosen, the missing images are reported next.
        assertEquals("please select images *", ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.setImageButton).performClick(); // the picker is left without a pick
        // A cancelled picker returns RESULT_CANCELED with null data, which the screen must handle
        // without taking any images.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The toast is cleared so the next assertion sees a new toast and not the one left from
        // the earlier click.
        ShadowToast.reset();
        upload.findViewById(R.id.add_Voucher).performClick();
        assertEquals("please select images *", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
        // No row for this bill number reaches the service after any of the failed submits.
        assertTrue(server.where("vendor_bills", "voch_billno", "B-300").isEmpty());
    }

    @Test
    public void pickerShowsAlbumsAndReturnsUpToTheLimit() throws Exception {
        // The pictures' dates are 100 and 300 in Camera and 200 in Screenshots. Camera holds the
        // newest picture (300), so it sorts first and its cover is that picture.
        String old = path(addPicture("Camera", 100));
        String newer = path(addPicture("Camera", 300));
        String shot = path(addPicture("Screenshots", 200));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A limit of 1 makes a second tick raise the "Only 1 images allowed !" toast.
        Intent ask = new Intent(context(), AlbumSelectActivity.class).putExtra("limit", 1);
        AlbumSelectActivity picker = Robolectric.buildActivity(AlbumSelectActivity.class, ask).setup().get();
        assertEquals("Select Album", ((Toolbar) picker.findViewById(R.id.toolbar)).getTitle().toString());
        GridView grid = picker.findViewById(R.id.gridView);
        TextView done = picker.findViewById(R.id.done);
        // one album per bucket, the one with the newest picture first, its newest picture as cover
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Camera", ((Album) grid.getAdapter().getItem(0)).name);
        assertEquals(newer, ((Album) grid.getAdapter().getItem(0)).cover);
        // Pressing Done before any pick only shows a toast and returns nothing.
        done.performClick();
        assertEquals("please select images *", ShadowToast.getTextOfLatestToast());

        // Tapping album 0 opens Camera; its images are newest first, so position 0 is the picture
        // dated 300 and position 1 is the one dated 100.
        tapCell(picker, 0);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer, ((Image) grid.getAdapter().getItem(0)).path);
        tapCell(picker, 0);
        tapCell(picker, 1);
        assertEquals("Only 1 images allowed !", ShadowToast.getTextOfLatestToast());
        tapCell(picker, 0); // untick
        tapCell(picker, 1);
        assertEquals("Done (1/1)", done.getText().toString());
        picker.onBackPressed(); // back to the albums; the pick is kept
        assertFalse(picker.isFinishing());
        // Album 1 is Screenshots, whose single image is the one dated 200.
        tapCell(picker, 1);
        assertEquals(shot, ((Image) grid.getAdapter().getItem(0)).path);
        // Only the older Camera picture ticked earlier comes back, which shows that a pick
        // survives moving between albums.
        done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<Image> images = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("images");
        assertEquals(1, images.size());
        assertEquals(old, images.get(0).path);
    }

    @Test
    public void paymentDetailsListsTheVendorsBillsNewestFirstWithTheirStatus() {
        PaymentDetails payments = tapTile(login("out_side_vendor", "1014", "501"), R.id.recyclerView, "Payment Details", PaymentDetails.class);
        RecyclerView list = payments.findViewById(R.id.recylerview);
        waitFor(() -> list.getAdapter() != null);
        List<View> rows = laidOut(list);
        assertEquals(3, rows.size()); // bill 11 belongs to another vendor
        // The rows go by reference id, highest first (12, 10, 9), and each row's status text
        // depends on that bill.
        assertEquals("12", text(rows.get(0), R.id.ref_id_payd));
        assertEquals("Metro Pharmacy", text(rows.get(0), R.id.firmName));
        assertEquals("Please Collect Your Cheque", text(rows.get(0), R.id.status_pay_detail));
        assertEquals("10", text(rows.get(1), R.id.ref_id_payd));
        assertEquals("Payment Done Through NEFT or RTGS", text(rows.get(1), R.id.status_pay_detail));
        assertEquals("9", text(rows.get(2), R.id.ref_id_payd));
        assertEquals("04-01-2024", text(rows.get(2), R.id.rec_voch_date));
        assertEquals("On Process...", text(rows.get(2), R.id.status_pay_detail));
    }

    @Test
    public void paymentViewShowsTheDateOfTheVoucherAsked() {
        // The extras name voucher 10 with type "2"; the screen reports the voucher's date as a
        // toast.
        Intent bill = new Intent(context(), PaymentViewAct.class).putExtra("id", "10").putExtra("type", "2");
        Robolectric.buildActivity(PaymentViewAct.class, bill).setup();
        waitFor(() -> "05-01-2024".equals(ShadowToast.getTextOfLatestToast()));
    }
}
