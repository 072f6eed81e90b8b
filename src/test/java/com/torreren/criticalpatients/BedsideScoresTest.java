/*
 * Drives the vital signs, APACHE II / SOFA and checklist screens under Robolectric: it types into
 * their views, clicks submit or calculate, then checks the shown text, toasts, error hints and the
 * rows written to the server's tables. A screen is reached either by tapping a tile on a patient
 * menu built by WardTest.patientMenu, or directly through open, which supplies uhid, ipd and a
 * fixed user id as extras. The helpers text, type and choose wrap view lookups, and choose also
 * idles the main looper so a spinner's selection takes effect before the next assertion. Saved
 * rows are read with last, which takes the newest row of a table.
 */
package com.torreren.criticalpatients;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.FBH.activity.Apache2Score;
import com.torreren.criticalpatients.FBH.activity.ApacheResultActivity;
import com.torreren.criticalpatients.FBH.activity.FastHugBids;
import com.torreren.criticalpatients.FBH.activity.VitalSigns;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vital signs, APACHE II / SOFA and the fast hugs bid checklist of a ward patient. */
public class BedsideScoresTest extends AppTestBase {
    /**
     * Reads any TextView by id, EditText included since it extends TextView, as a plain String; an
     * id naming a view of another type fails with ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Replaces the whole text in one call, so a text watcher sees a single change from the old
     * value to the new; key-by-key typing is simulated by calling this once per prefix, as the
     * systolic test does.
     */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    static void choose(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        // Idles the main looper so the spinner's selection listener runs before the caller reads
        // the screen; without this the screen could still reflect the earlier choice.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * setup runs the activity through create, start and resume with the three extras; the user id
     * is the same 1009 the tile-opened test stores in preferences, so saved rows carry that
     * user_id either way.
     */
    static <T extends Activity> T open(Class<T> type, String uhid, String ipd) {
        Intent i = new Intent(context(), type).putExtra("uhid", uhid).putExtra("ipd", ipd).putExtra("uderid", "1009");
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The APACHE II / SOFA form's fields, in the order the tests type their values. */
    static final int[] APACHE_FIELDS = {R.id.vitals_Gcs, R.id.vitals_Rr, R.id.vitals_Hr, R.id.vitals_Map, R.id.vitals_Temp, R.id.oxygenation_Ph,
            R.id.oxygenation_FiO2, R.id.oxygenation_PaO2, R.id.chemistry_Sodium, R.id.chemistry_Potassium, R.id.chemistry_Creatinine,
            R.id.coagulation_Platelets, R.id.hematology_Hematocrit, R.id.hematology_Wbc, R.id.bilirubin_Liver};

    /**
     * Returns the most recently added row; an empty table makes get(-1) throw
     * IndexOutOfBoundsException, so callers first wait for the save to finish.
     */
    static Map<String, Object> last(List<Map<String, Object>> table) {
        return table.get(table.size() - 1);
    }

    @Test
    public void vitalSignsShowTheirRangesComputeTheMapAndAreSaved() {
        // Puts user id 1009 into shared preferences before the screen opens; the saved row's
        // user_id is checked against this value below.
        context().getSharedPreferences("Shared_Common_Pref", 0).edit().putString("asdf", "1009").commit();
        VitalSigns vs = tapTile(WardTest.patientMenu("UH1002", "IPD2002", "Ramesh Gupta"), R.id.recyclerView, "Vital Signs", VitalSigns.class);
        type(vs, R.id.edittext_Systolic, "250");
        // 250 is above the upper bound 240, so the hint names the value and the bound it crossed;
        // the pulse and SpO2 hints follow the same pattern.
        assertEquals("250 Too High < 240", text(vs, R.id.changeText));
        type(vs, R.id.edittext_Diastolic, "80");
        // With the systolic out of range no MAP is shown, even though both pressures are now
        // typed.
        assertEquals("", text(vs, R.id.calValues));
        type(vs, R.id.edittext_Systolic, "120");
        assertEquals("Normal (30-240)", text(vs, R.id.changeText));
        // MAP is (2 × diastolic + systolic) / 3 = (160 + 120) / 3 = 280 / 3, shown as the full
        // double 93.33333333333333.
        assertEquals("93.33333333333333", text(vs, R.id.calValues));
        type(vs, R.id.edittext_HrPulse, "20");
        assertEquals("20 Too Low > 30", text(vs, R.id.changeText3));
        type(vs, R.id.edittext_HrPulse, "88");
        type(vs, R.id.edittext_SpO2, "101");
        assertEquals("101 Too High < 100", text(vs, R.id.changeText4));
        type(vs, R.id.edittext_SpO2, "95");
        type(vs, R.id.vsTemp, "98.6");
        // Position 2 of the CVP spinner; the saved cvp column below holds that entry's text.
        choose(vs, R.id.spinner, 2);
        for (int field : new int[]{R.id.edittext_Systolic, R.id.edittext_Diastolic, R.id.edittext_HrPulse, R.id.edittext_SpO2}) {
            EditText whole = vs.findViewById(field);
            // Moves the cursor to the end so the key press would append after the digits.
            whole.setSelection(whole.length());
            whole.onKeyDown(KeyEvent.KEYCODE_PERIOD, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD)); // not taken
        }

        vs.findViewById(R.id.mSubmit).performClick();
        // The save finishes asynchronously, so this polls until the success toast appears before
        // reading the table.
        waitFor(() -> "Suucess".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> saved = last(server.table("vital_signs"));
        // All saved columns are joined into one string, so a failure shows every field at once.
        assertEquals("UH1002/IPD2002/1009/120/80/93.33333333333333/88/95/5-10 cm H2O/98.6", String.join("/",
                saved.get("uhid") + "", saved.get("ipd_id") + "", saved.get("user_id") + "", saved.get("hbp") + "", saved.get("lbp") + "",
                saved.get("map") + "", saved.get("hr_pulse") + "", saved.get("spo2") + "", saved.get("cvp") + "", saved.get("temp") + ""));
        // After a save the form is cleared and the systolic hint returns to its normal-range text.
        assertEquals("", text(vs, R.id.edittext_Systolic));
        assertEquals("Normal (30-240)", text(vs, R.id.changeText));
    }

    @Test
    public void vitalSignsNeedEveryFieldAndACvp() {
        // Opened directly, so the only server row that could appear would come from a click in
        // this test.
        VitalSigns vs = open(VitalSigns.class, "UH1002", "IPD2002");
        vs.findViewById(R.id.mSubmit).performClick();
        // An empty form stops at the first required field and marks it with an error hint.
        assertEquals("This field is required !", ((EditText) vs.findViewById(R.id.edittext_Systolic)).getError().toString());
        type(vs, R.id.edittext_Systolic, "120");
        type(vs, R.id.edittext_Diastolic, "80");
        type(vs, R.id.edittext_SpO2, "95");
        type(vs, R.id.edittext_HrPulse, "88");
        type(vs, R.id.vsTemp, "98.6");
        // Every text field is filled, but the CVP spinner is still at its first entry, so this
        // click is refused as well.
        vs.findViewById(R.id.mSubmit).performClick();
        choose(vs, R.id.spinner, 1);
        type(vs, R.id.vsTemp, "");
        vs.findViewById(R.id.mSubmit).performClick();
        // Once a CVP is chosen, the temperature is checked next; emptying it brings back its
        // required error.
        assertEquals("This field is required !", ((EditText) vs.findViewById(R.id.vsTemp)).getError().toString());
        // a click that passed the checks would have toasted the MAP and saved: the CVP was missing, then the temperature
        assertEquals("<5 cm H2O", ShadowToast.getTextOfLatestToast());
        // showedToast looks at every toast shown during the test, not only the latest one, so no
        // click reached the MAP toast.
        assertFalse(ShadowToast.showedToast("93.33333333333333"));
        assertTrue(server.table("vital_signs").isEmpty());
    }

    @Test
    public void aSystolicTypedPastItsRangeLeavesNoMapFromItsFirstDigits() {
        VitalSigns vs = open(VitalSigns.class, "UH1002", "IPD2002");
        // Each prefix goes through the range check in turn, so 31 is briefly an in-range systolic
        // before 310 replaces it.
        for (String keys : new String[]{"3", "31", "310"}) type(vs, R.id.edittext_Systolic, keys); // typed key by key
        assertEquals("310 Too High < 240", text(vs, R.id.changeText));
        // The diastolic arrives after the systolic has settled at 310, so the MAP must not be
        // built from the earlier prefix.
        type(vs, R.id.edittext_Diastolic, "80");
        assertEquals("", text(vs, R.id.calValues)); // not (80 * 2 + 31) / 3
        type(vs, R.id.edittext_HrPulse, "88");
        type(vs, R.id.edittext_SpO2, "95");
        type(vs, R.id.vsTemp, "98.6");
        choose(vs, R.id.spinner, 2);
        vs.findViewById(R.id.mSubmit).performClick();
        // With no MAP, the calculated field itself carries the required error, which blocks the
        // save.
        assertEquals("This field is required !", ((EditText) vs.findViewById(R.id.calValues)).getError().toString());
        assertTrue(server.table("vital_signs").isEmpty());
    }

    @Test
    public void apacheScoresOfThePrefilledFormShowWithTheirBand() {
        // This patient's stored record prefills the form; waiting until the heart rate reads 112
        // means the loaded values have arrived.
        Apache2Score form = tapTile(WardTest.patientMenu("UH1001", "IPD2001", "Asha Verma"), R.id.recyclerView, "Apache Score2", Apache2Score.class);
        waitFor(() -> text(form, R.id.vitals_Hr).equals("112"));
        assertEquals("13/24/68/38.6/131/6.8/1.8/95/31/16.2", String.join("/", text(form, R.id.vitals_Gcs), text(form, R.id.vitals_Rr),
                text(form, R.id.vitals_Map), text(form, R.id.vitals_Temp), text(form, R.id.chemistry_Sodium), text(form, R.id.chemistry_Potassium),
                text(form, R.id.chemistry_Creatinine), text(form, R.id.coagulation_Platelets), text(form, R.id.hematology_Hematocrit), text(form, R.id.hematology_Wbc)));
        // The prefill also selects ventilation yes, which puts the respiratory SOFA points on the
        // ventilated scale.
        assertTrue(((RadioButton) form.findViewById(R.id.switch_Ventilation_Yes)).isChecked());
        type(form, R.id.oxygenation_Ph, "7.30");
        type(form, R.id.oxygenation_FiO2, "0.4");
        // PaO2 58 divided by FiO2 0.4 gives the ratio 58 / 0.4 = 145 used in the SOFA sum.
        type(form, R.id.oxygenation_PaO2, "58");
        type(form, R.id.bilirubin_Liver, "2.5");
        choose(form, R.id.spinner_Urine, 1);
        form.findViewById(R.id.calculateMe).performClick();

        // APACHE II: acute physiology 18 + age 54 (2); SOFA: PaO2/FiO2 145 ventilated 3, platelets 2, bilirubin 2, MAP 1, GCS 1, creatinine 1
        ApacheResultActivity result = next(form, ApacheResultActivity.class);
        // Reads the APACHE score, its mortality text, the SOFA score and its mortality text as one
        // string.
        assertEquals("20 40% 10 50.0%", text(result, R.id.apacheScore) + " " + text(result, R.id.apachemoralityRate) + " "
                + text(result, R.id.sofaScore) + " " + text(result, R.id.sofamoralityRate));
        // The banner is checked by the drawable resource it was created from; a score of 20
        // selects this image.
        assertEquals(R.drawable.twentyfourscore, shadowOf(((ImageView) result.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        // The score is stored as the string 20 in the apache2 table.
        assertEquals("20", last(server.table("apache2")).get("apachescore"));
    }

    @Test
    public void apacheAsksForEveryValueTheAdmissionTypeAndTheVasopressorDoses() {
        Apache2Score form = open(Apache2Score.class, "UH1002", "IPD2002");
        // A patient with no stored record gets this toast; waiting for it ensures the load is over
        // before values are typed.
        waitFor(() -> "No Data Found !".equals(ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.calculateMe).performClick();
        assertEquals("All Field Requires !", ShadowToast.getTextOfLatestToast());
        // Besides the general toast, each empty field gets its own error, temperature among them.
        assertEquals("This field is required !", ((EditText) form.findViewById(R.id.vitals_Temp)).getError().toString());

        String[] values = {"15", "18", "90", "85", "37", "7.40", "0.6", "100", "140", "4", "1.0", "200", "40", "8", "0.8"};
        // values[i] goes into APACHE_FIELDS[i]; both arrays hold 15 entries in the same order.
        for (int i = 0; i < APACHE_FIELDS.length; i++) type(form, APACHE_FIELDS[i], values[i]);
        form.findViewById(R.id.calculateMe).performClick();
        // Three toasts so far: the no-data toast, the empty-form toast and the one from this
        // refused click.
        assertEquals(3, ShadowToast.shownToastCount()); // the urine output is not chosen yet
        choose(form, R.id.spinner_Urine, 2);
        // Ticking hematology yes reveals another spinner that must also be chosen; clicking before
        // choosing it adds a fourth toast.
        form.findViewById(R.id.checkbox_Hematology_Yes).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.hideMotologySpinner).getVisibility());
        form.findViewById(R.id.calculateMe).performClick();
        assertEquals(4, ShadowToast.shownToastCount());
        choose(form, R.id.hideMotologySpinner, 3);

        RadioGroup vasopressors = form.findViewById(R.id.Vasopressors_radiogroup);
        // The Yes button is found by its label among the group's children rather than by id, then
        // clicked.
        for (int i = 0; i < vasopressors.getChildCount(); i++)
            if (((RadioButton) vasopressors.getChildAt(i)).getText().toString().equals("Yes")) vasopressors.getChildAt(i).performClick();
        // Yes reveals the dose fields, which start empty, so the next calculate is refused with
        // its own toast.
        assertEquals(View.VISIBLE, form.findViewById(R.id.editText_Dopamin).getVisibility());
        form.findViewById(R.id.calculateMe).performClick();
        assertEquals("All fields required !", ShadowToast.getTextOfLatestToast());
        // A dopamine dose of 6 is the above-5 dose counted in SOFA; the other three doses are
        // zero.
        type(form, R.id.editText_Dopamin, "6");
        type(form, R.id.editText_Epinephrine, "0");
        type(form, R.id.editText_Norepinephrine, "0");
        type(form, R.id.editText_Dobutamine, "0");
        form.findViewById(R.id.calculateMe).performClick();

        // APACHE II: A-a gradient 278 (2) + age 67 (5) + elective post-operative chronic health (2); SOFA: PaO2/FiO2 167 unventilated 2,
        // dopamine above 5 (3), urine 200-500 (3)
        ApacheResultActivity result = next(form, ApacheResultActivity.class);
        // APACHE II 2 + 5 + 2 = 9 and SOFA 2 + 3 + 3 = 8.
        assertEquals("9 3% 8 33.3%", text(result, R.id.apacheScore) + " " + text(result, R.id.apachemoralityRate) + " "
                + text(result, R.id.sofaScore) + " " + text(result, R.id.sofamoralityRate));
        assertEquals(R.drawable.ninescore, shadowOf(((ImageView) result.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void apacheScoreOfZeroShowsInTheLowestBand() {
        Apache2Score form = open(Apache2Score.class, "UH1005", "IPD2005");
        waitFor(() -> "No Data Found !".equals(ShadowToast.getTextOfLatestToast()));
        // These are the previous test's values except FiO2 0.21, so PaO2/FiO2 = 100 / 0.21 ≈ 476.
        String[] values = {"15", "18", "90", "85", "37", "7.40", "0.21", "100", "140", "4", "1.0", "200", "40", "8", "0.8"};
        for (int i = 0; i < APACHE_FIELDS.length; i++) type(form, APACHE_FIELDS[i], values[i]);
        choose(form, R.id.spinner_Urine, 1);
        form.findViewById(R.id.calculateMe).performClick();

        // all values normal and age 29: no APACHE II or SOFA point
        ApacheResultActivity result = next(form, ApacheResultActivity.class);
        // A score of 0 still shows a non-zero APACHE mortality text, while SOFA shows 0%.
        assertEquals("0 4% 0 0%", text(result, R.id.apacheScore) + " " + text(result, R.id.apachemoralityRate) + " "
                + text(result, R.id.sofaScore) + " " + text(result, R.id.sofamoralityRate));
        // Score 0 falls in the lowest band and selects its image.
        assertEquals(R.drawable.fourscore, shadowOf(((ImageView) result.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fastHugsBidChecklistIsSavedForThePatient() {
        FastHugBids fhb = tapTile(WardTest.patientMenu("UH1007", "IPD2007", "Geeta Patel"), R.id.recyclerView, "Fast Hug Bid", FastHugBids.class);
        // The header shows the patient's name, both ids and the shift, which reads Morning for
        // this patient.
        assertEquals("Geeta Patel UH1007 IPD2007 Morning", text(fhb, R.id.pname) + " " + text(fhb, R.id.uhid) + " "
                + text(fhb, R.id.ipd) + " " + text(fhb, R.id.shift));
        // Ticks three of the five checklist boxes; the saved row below holds 1 for each ticked box
        // and 0 for each unticked one.
        for (int id : new int[]{R.id.feeding, R.id.sedation, R.id.head_elevation}) ((CheckBox) fhb.findViewById(id)).setChecked(true);
        fhb.findViewById(R.id.mSubmit).performClick();
        // The screen finishes only after a successful save, so waiting on isFinishing waits for
        // the server's reply.
        waitFor(fhb::isFinishing);
        assertEquals("Fast hugs bid saved", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = last(server.table("fast_hugs_bid"));
        assertEquals("UH1007 IPD2007 1009 Morning 1 0 1 1 0", saved.get("uhid") + " " + saved.get("ipd_id") + " " + saved.get("user_id") + " "
                + saved.get("shift") + " " + saved.get("feeding") + " " + saved.get("analgesia") + " " + saved.get("sedation") + " "
                + saved.get("head_elevation") + " " + saved.get("deescalation"));

        // For an unknown patient the save is refused with a toast and the screen stays open.
        FastHugBids unknown = open(FastHugBids.class, "UH9999", "IPD9999");
        unknown.findViewById(R.id.mSubmit).performClick();
        waitFor(() -> "Patient not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());
    }
}
