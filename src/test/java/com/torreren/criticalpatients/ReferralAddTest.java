/*
 * Drives the referral-adding screens under Robolectric against the local test server held in the
 * inherited server field. It covers the admission lookup by registration number, the new-referral
 * form reached from that lookup, the add-referrer form opened from an admitted row, and both
 * outside-referral forms. The shared helpers type into a pick field until its suggestion list
 * fills, tap a suggestion, press submit and wait for a given toast, so each test reads as user
 * steps followed by checks on the rows the server stored. Photo results (cancelled, camera or
 * gallery) come from the base class and are delivered before the final submit. Several tests first
 * open and leave an earlier form, then check that a later form starts without its picks or photo.
 */
package com.torreren.criticalpatients;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.Referral.AddReferal;
import com.torreren.criticalpatients.Referral.Add_Referral;
import com.torreren.criticalpatients.Referral.Add_Referral_two;
import com.torreren.criticalpatients.Referral.Admit;
import com.torreren.criticalpatients.Referral.Outside_referal;
import com.torreren.criticalpatients.Referral.Outside_referal_new;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.HospitalService.str;

/** Adding referrals: the admission lookup, new referrals with a photo, referrers added to an admission, outside referrals. */
public class ReferralAddTest extends ReferralTestBase {

    /** Types into a pick field until its suggestion list (filled from the server) shows rows; returns their names. */
    static List<String> suggest(EditText field, RecyclerView list, String text) {
        // Setting the text inside the condition re-types it on every check, so the suggestion
        // request is triggered again until the adapter holds at least one row; an empty answer
        // keeps the wait going.
        waitFor(() -> {
            field.setText(text);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // The names are read from each row's label view in list order, so the assertions compare
        // ordered lists.
        return texts(list, R.id.label);
    }

    /**
     * A pick counts as done only when the tapped row's lablay view hides the suggestion list; the
     * assertion below fails if the tap did not close it.
     */
    static void pick(EditText field, RecyclerView list, String text, String name) {
        suggest(field, list, text);
        row(list, name).findViewById(R.id.lablay).performClick();
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * The screen is opened with extra posi set to 1 and searched at once; with an empty reg this
     * gives the Enter Reg. Number toast that the first test checks without waiting.
     */
    static AddReferal lookup(String reg) {
        AddReferal add = Robolectric.buildActivity(AddReferal.class,
                new Intent(context(), AddReferal.class).putExtra("posi", 1)).setup().get();
        find(add, reg);
        return add;
    }

    /** The new-referral form of an admission without a referrer, as the lookup's Add opens it. */
    static Add_Referral_two newReferralForm(String reg) {
        // The add button becomes visible only after the lookup has answered for an admission
        // without a referrer, so the click waits for it; the form is then taken as the next screen
        // the lookup started.
        AddReferal add = lookup(reg);
        waitFor(() -> add.findViewById(R.id.addMe).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.addMe).performClick();
        return next(add, Add_Referral_two.class);
    }

    /**
     * The answer comes back asynchronously, so callers wait on a toast or a view rather than
     * reading the result right after the tap.
     */
    static void find(AddReferal add, String reg) {
        ((EditText) add.findViewById(R.id.editText)).setText(reg);
        add.findViewById(R.id.mFind).performClick();
    }

    /** The referral rows of a patient. */
    List<Map<String, Object>> referrals(String uhid) {
        // Rows come back in storage order, and the tests take index 0 as the one referral added
        // for that patient.
        return server.where("referrals", "ref_uhid", uhid);
    }

    /**
     * The wait ends as soon as the latest toast equals the text, so a toast with the same text
     * left by an earlier step would end it at once; this is why cancelledPhoto clears the toast
     * before the same message is expected again.
     */
    static void submit(android.app.Activity a, String expectedToast) {
        a.findViewById(R.id.add_referral_btn).performClick();
        waitFor(() -> expectedToast.equals(toast()));
    }

    /** "Take Photo" is chosen and the camera comes back cancelled, without a photo; the last toast is cleared. */
    static void cancelledPhoto(Activity a) {
        // Item 0 of the photo dialog starts the capture intent, and it is answered with
        // RESULT_CANCELED and no data, so the screen still has no image.
        shadowOf(a).receiveResult(photoDialog(a, 0).intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        ShadowToast.reset();
    }

    @Test
    public void lookupShowsTheAdmissionAndOffersAddOnlyWithoutAReferrer() {
        // An empty number is refused before any request, so its toast is read directly; the
        // unknown IPD2099 waits for the server's No Record Found.
        AddReferal add = lookup("");
        assertEquals("Enter Reg. Number !", toast());
        find(add, "IPD2099");
        waitFor(() -> "No Record Found".equals(toast()));

        // IPD2001 already has a referrer, so once its name, status and UHID are shown, the add
        // button stays GONE.
        find(add, "IPD2001");
        waitFor(() -> "Asha Verma".equals(text(add.getWindow().getDecorView(), R.id.name)));
        assertEquals("Admitted", text(add.getWindow().getDecorView(), R.id.status));
        assertEquals("UH1001", text(add.getWindow().getDecorView(), R.id.uhid));
        assertEquals(View.GONE, add.findViewById(R.id.addMe).getVisibility());
    }

    @Test
    public void newReferralWithACameraPhotoShowsInTheAdmitList() throws Exception {
        dashboard("marketing", "1006");
        // Each pick field suggests from its own list for the same letter r, giving one driver, two
        // doctors, one staff member and one technician.
        Add_Referral_two two = newReferralForm("IPD2003");

        EditText doctor = two.findViewById(R.id.ref_doc_edt);
        RecyclerView doctors = two.findViewById(R.id.refrerral_doc_re);
        assertEquals(Arrays.asList("Ramesh Yadav"), suggest(two.findViewById(R.id.ref_Driver_edt), two.findViewById(R.id.refrerral_driver_re), "r"));
        assertEquals(Arrays.asList("Dr. Anil Mehta", "Dr. Priya Nair"), suggest(doctor, doctors, "r"));
        assertEquals(Arrays.asList("Ravi Kumar"), suggest(two.findViewById(R.id.Referralemp), two.findViewById(R.id.refrerral_emp_re), "r"));
        assertEquals(Arrays.asList("Suresh Patil"), suggest(two.findViewById(R.id.technitian), two.findViewById(R.id.Technician_recy), "r"));

        // The doctor field is cleared after the suggestion typing, so the first submit fails the
        // required-field check before the photo is asked for.
        doctor.setText("");
        submit(two, "Please Fill All the Details");
        pick(doctor, doctors, "anil", "Dr. Anil Mehta");
        assertEquals("Dr. Anil Mehta", doctor.getText().toString());
        // After a valid doctor pick the photo is the next check, and a cancelled camera result
        // leaves it still missing.
        submit(two, "please select image");
        cancelledPhoto(two);
        submit(two, "please select image");

        // Driver, staff and technician are left unpicked: they go as "".
        takePhoto(two);
        ((EditText) two.findViewById(R.id.vehicle_no)).setText("MP09 AB 1234");
        submit(two, "success");
        // The stored row holds the registration, the picked doctor, empty driver and employee,
        // stage admit, the user id 1006 given to dashboard, and the typed vehicle number.
        Map<String, Object> stored = referrals("UH1003").get(0);
        assertEquals(Arrays.asList("IPD2003", "Dr. Anil Mehta", "", "", "admit", "1006", "MP09 AB 1234"),
                Arrays.asList(stored.get("reg"), stored.get("doctor"), stored.get("driver"), stored.get("employee"),
                        stored.get("stage"), stored.get("user_id"), stored.get("vehicle_no")));
        // The photo column is a file path, and a non-empty file there shows the captured JPEG
        // reached the server.
        assertTrue(new File(str(stored.get("photo"))).length() > 0);

        // A fresh admitted list shows this admission's patient with the doctor just stored as its
        // referring doctor.
        Admit admit = Robolectric.buildActivity(Admit.class).setup().get();
        View sunita = row(admit.findViewById(R.id.Dashboard_Detail_recycler), "Sunita Jain");
        assertEquals("Dr. Anil Mehta", text(sunita, R.id.refDoc));
    }

    /** A second new-referral screen sends none of the first one's picks and asks for its own photo. */
    @Test
    public void aSecondReferralFormStartsWithNothingPicked() throws Exception {
        dashboard("marketing", "1006");
        // The first form gets driver, staff and technician picks and a camera intent that is never
        // answered before the screen is left.
        Add_Referral_two first = newReferralForm("IPD2003");
        pick(first.findViewById(R.id.ref_Driver_edt), first.findViewById(R.id.refrerral_driver_re), "ram", "Ramesh Yadav");
        pick(first.findViewById(R.id.Referralemp), first.findViewById(R.id.refrerral_emp_re), "ravi", "Ravi Kumar");
        pick(first.findViewById(R.id.technitian), first.findViewById(R.id.Technician_recy), "sur", "Suresh Patil");
        photoDialog(first, 0); // Take Photo chosen, then the screen is left

        Add_Referral_two second = newReferralForm("IPD2004");
        pick(second.findViewById(R.id.ref_doc_edt), second.findViewById(R.id.refrerral_doc_re), "anil", "Dr. Anil Mehta");
        // Still asking for a photo here shows that the earlier form's pending camera intent did
        // not carry over to this form.
        submit(second, "please select image");
        takePhoto(second);
        submit(second, "success");
        Map<String, Object> stored = referrals("UH1004").get(0);
        // Only the doctor picked on this form is sent; the three fields picked on the first form
        // are stored as empty strings.
        assertEquals(Arrays.asList("Dr. Anil Mehta", "", "", ""),
                Arrays.asList(stored.get("doctor"), stored.get("driver"), stored.get("employee"), stored.get("technician")));
    }

    @Test
    public void referrersAddedToAnAdmissionWithAGalleryPhoto() throws Exception {
        Admit admit = Robolectric.buildActivity(Admit.class).setup().get();
        RecyclerView list = admit.findViewById(R.id.Dashboard_Detail_recycler);
        // an earlier screen, left after picking a staff member and the gallery
        row(list, "Asha Verma").findViewById(R.id.add_ref_nidhi).performClick();
        Add_Referral earlier = next(admit, Add_Referral.class);
        pick(earlier.findViewById(R.id.Referralemp), earlier.findViewById(R.id.refrerral_emp_re), "ravi", "Ravi Kumar");
        photoDialog(earlier, 1);

        row(list, "Ramesh Gupta").findViewById(R.id.add_ref_nidhi).performClick();
        Add_Referral add = next(admit, Add_Referral.class);
        // The tapped row passes its referral id as the string extra ref_id, here 2 for this
        // admitted referral.
        assertEquals("2", add.getIntent().getStringExtra("ref_id"));

        pick(add.findViewById(R.id.ref_doc_edt), add.findViewById(R.id.refrerral_doc_re), "priya", "Dr. Priya Nair");
        pick(add.findViewById(R.id.technitian), add.findViewById(R.id.Technician_recy), "sur", "Suresh Patil");
        // Doctor and technician alone are not enough: the order-by and delay remark fields are
        // also required before the photo check.
        submit(add, "Please Fill All the Details");
        ((EditText) add.findViewById(R.id.orderby)).setText("Dr. Shah");
        ((EditText) add.findViewById(R.id.delay_remark)).setText("came at night");
        submit(add, "please select image");
        cancelledPhoto(add);
        submit(add, "please select image");
        pickFromGallery(add);
        submit(add, "success");
        // A successful submit finishes the screen.
        assertTrue(add.isFinishing());

        Map<String, Object> stored = referrals("UH1002").get(0);
        // No driver was picked on this form, so the stored driver is data the server already held;
        // the employee picked on the earlier, abandoned form is empty.
        assertEquals(Arrays.asList("Dr. Priya Nair", "Suresh Patil", "Ramesh Yadav", "", "Dr. Shah", "came at night"),
                Arrays.asList(stored.get("doctor"), stored.get("technician"), stored.get("driver"), stored.get("employee"),
                        stored.get("orderby"), stored.get("remark")));
        // A newly built admitted list now shows refDoc for this row, which the lists test finds
        // hidden before any doctor is added.
        View ramesh = row(Robolectric.buildActivity(Admit.class).setup().get().<RecyclerView>findViewById(R.id.Dashboard_Detail_recycler), "Ramesh Gupta");
        assertTrue(ramesh.findViewById(R.id.refDoc).isShown());
        assertEquals("Dr. Priya Nair", text(ramesh, R.id.refDoc));
    }

    @Test
    public void outsideReferralNeedsAProAndOneReferrerAndIsSaved() {
        MainActivity main = dashboard("outside_referal", "1016");
        // The form is opened from the dashboard tile of the outside_referal role with user 1016;
        // its spinners fill from the server.
        Outside_referal_new out = tapTile(main, R.id.recyclerView, "Outside Referal", Outside_referal_new.class);
        Spinner firm = out.findViewById(R.id.firm), city = out.findViewById(R.id.city), gender = out.findViewById(R.id.gender);
        // The firm adapter holds one more item than the firms table, and the wait also needs the
        // city adapter, so both spinners are ready before items are read.
        waitFor(() -> firm.getAdapter() != null && firm.getAdapter().getCount() == 1 + server.table("firms").size() && city.getAdapter() != null);
        assertEquals("Metro Pharmacy", firm.getAdapter().getItem(2));
        assertEquals("Ujjain", city.getAdapter().getItem(2));

        // Submit checks run in order: the PRO first, then at least one of driver, doctor,
        // technician or staff.
        submit(out, "Please Select PRO");
        EditText pro = out.findViewById(R.id.ref_pro_edt), driver = out.findViewById(R.id.ref_Driver_edt);
        pick(pro, out.findViewById(R.id.refrerral_pro_re), "pank", "Pankaj Verma");
        submit(out, "Please Select Atleast One( Driver/Doctor/Technician/Staff )");
        // A driver picked and then erased is not sent.
        pick(driver, out.findViewById(R.id.refrerral_driver_re), "ram", "Ramesh Yadav");
        // Erasing the driver text after the pick means the driver id is sent empty, as pout_driid
        // shows below.
        driver.setText("");
        pick(out.findViewById(R.id.ref_doc_edt), out.findViewById(R.id.refrerral_doc_re), "anil", "Dr. Anil Mehta");
        ((TextView) out.findViewById(R.id.ref_patient_name)).setText("Vikas Rathore");
        ((TextView) out.findViewById(R.id.doctor_amount)).setText("500");
        firm.setSelection(2);
        city.setSelection(1);
        gender.setSelection(1);
        // An always-true wait is used to let the spinner selections settle before the submit.
        waitFor(() -> true);
        submit(out, "Outside referral saved");

        Map<String, Object> saved = server.table("outside_referrals").get(0);
        // The saved ids are PRO 6, doctor 1, empty driver, doctor amount 500 and the typed
        // patient; firm_id 2 matches selection index 2, and city and gender store 1 for index 1.
        assertEquals(Arrays.asList("6", "1", "", "500", "Vikas Rathore", "2", "1", "1"),
                Arrays.asList(saved.get("pout_proid"), saved.get("pout_docid"), saved.get("pout_driid"), saved.get("pout_docamt"),
                        saved.get("pout_patient"), saved.get("firm_id"), saved.get("pout_city"), saved.get("pout_gender")));
    }

    @Test
    public void outsideReferralWithAPhotoFindsNoReferrersInTheFlatListButIsSaved() throws Exception {
        dashboard("marketing", "1006");
        Intent form = new Intent(context(), Outside_referal.class).putExtra("regId", "IPD2006").putExtra("uhid", "UH1006");
        // An earlier screen with the same extras gets a gallery dialog and is left, so the later
        // screen must still ask for its own photo.
        photoDialog(Robolectric.buildActivity(Outside_referal.class, form).setup().get(), 1); // an earlier screen, left
        Outside_referal out = Robolectric.buildActivity(Outside_referal.class, form).setup().get();
        EditText doctor = out.findViewById(R.id.ref_doc_edt);
        // The doctor name is typed, not picked from a suggestion, which is why the stored doctor
        // below is empty.
        doctor.setText("Dr. Anil Mehta");
        submit(out, "please select image");
        cancelledPhoto(out);
        submit(out, "please select image");
        takePhoto(out);
        // The submit succeeds on the camera photo alone, because this form accepts a referral with
        // no picked referrer.
        submit(out, "success");
        // get_outside_referral2 answers flat lists (ReferralPojoNew); read nested, they fail, so nothing is suggested.
        doctor.setText("D");
        assertNull(out.<RecyclerView>findViewById(R.id.refrerral_doc_re).getAdapter());

        Map<String, Object> stored = referrals("UH1006").get(0);
        // The stored row keeps the registration from the regId extra and stage admit, with the
        // doctor empty.
        assertEquals(Arrays.asList("IPD2006", "", "admit"), Arrays.asList(stored.get("reg"), stored.get("doctor"), stored.get("stage")));
    }
}
