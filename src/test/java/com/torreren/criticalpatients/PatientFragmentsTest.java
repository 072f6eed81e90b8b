/*
 * Tests the patient fragments by hosting each in a plain AppCompatActivity, since no screen of the
 * app hosts them. The pager test puts PagerAdapter on a ViewPager and measures it so its first
 * page is created. The other tests add SecondFrag or ThirdFrag to the content view, tap a row's
 * web button and check the report link that Webview shows.
 */
package com.torreren.criticalpatients;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.torreren.criticalpatients.Fragment.SecondFrag;
import com.torreren.criticalpatients.Fragment.ThirdFrag;
import com.torreren.criticalpatients.PatientAdapters.PagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The patient fragments, which no screen hosts: FirstFrag through PagerAdapter, SecondFrag and ThirdFrag. */
public class PatientFragmentsTest extends PatientJobsBase {

    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    static AppCompatActivity hosting(Fragment f) {
        AppCompatActivity a = host();
        // commitNow attaches the fragment at once, so its views exist when the test reads them.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    @Test
    public void thePagersFirstPageShowsThePatientsReports() {
        AppCompatActivity a = host();
        ViewPager pager = new ViewPager(a);
        // A ViewPager needs a view id before a fragment pager adapter can add pages to it.
        pager.setId(View.generateViewId());
        a.setContentView(pager);
        pager.setAdapter(new PagerAdapter(a.getSupportFragmentManager(), 1, "UH1001"));
        // Measuring makes the ViewPager create its first page, whose two report rows are then
        // read.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        List<View> rows = rows(a, R.id.accounts_recyler, 2);
        assertEquals("Complete Blood Count", text(rows.get(1), R.id.test_name));
    }

    @Test
    public void theSecondAndThirdFragmentsListTheCriticalPatientsAndOpenTheirReports() {
        AppCompatActivity second = hosting(new SecondFrag());
        // The second row's web button opens that patient's report in Webview.
        rows(second, R.id.accounts_recylers, 4).get(1).findViewById(R.id.btnweb).performClick();
        assertEquals(link("reports", "UH1003-haemoglobin.pdf"), shownUrl(next(second, Webview.class)));
        // The host closes once the report screen opens.
        assertTrue(second.isFinishing());

        AppCompatActivity third = hosting(new ThirdFrag());
        rows(third, R.id.accounts_recyler, 4).get(3).findViewById(R.id.btnweb).performClick();
        assertEquals(link("reports", "UH1007-sodium.pdf"), shownUrl(next(third, Webview.class)));
    }

    @Test
    public void theSecondFragmentShowsNoRowWhenNoPatientIsCritical() {
        // Changes the seeded rows in place, so no patient is left marked critical.
        for (Map<String, Object> p : server.where("patients", "critical", "1")) p.put("critical", "0"); // the seed has four
        AppCompatActivity second = hosting(new SecondFrag());
        assertTrue(rows(second, R.id.accounts_recylers, 0).isEmpty());
        // The loading dialog closes even when there is nothing to show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
