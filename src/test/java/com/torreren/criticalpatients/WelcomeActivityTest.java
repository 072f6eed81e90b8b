/*
 * Robolectric tests for the first-launch pager and the splash screen that follows it. The first
 * test relies on launch order within one test: the first WelcomeActivity clears the first-launch
 * flag in PrefManager, so the second goes straight to SplashScreen. The splash tests set the
 * server's version row or the login preferences before starting SplashScreen. The splash then
 * shows an update dialog, the login screen or the dashboard.
 */
package com.torreren.criticalpatients;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the onboarding pager on the first launch, then SplashScreen's version check. */
public class WelcomeActivityTest extends AppTestBase {
    @Test
    public void firstLaunchPagesThroughThenLaterLaunchGoesStraightToSplash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        Button next = welcome.findViewById(R.id.btn_next);
        assertEquals(3, pager.getAdapter().getCount());
        next.performClick();
        next.performClick();
        // Two clicks move from page 0 to the last of three pages, where the button reads Start and
        // nothing has launched yet.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(welcome.getString(R.string.start), next.getText().toString());
        assertEquals(null, shadowOf(welcome).peekNextStartedActivity());
        next.performClick();
        assertEquals(SplashScreen.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Leaving the pager stores that the first launch is over, which the second launch below
        // depends on.
        assertFalse(new PrefManager(context()).isFirstTimeLaunch());

        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(SplashScreen.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void newerServerVersionAsksForTheUpdateAndLaterGoesOnToTheLogin() {
        // Setting the server's version code to 2 is what makes the splash ask for an update.
        server.table("version").get(0).put("version_code", "2");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the dialog is up, the splash starts nothing.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button passes over the update and continues to login.
        next(splash, Login_Activity.class);
    }

    @Test
    public void sameVersionGoesToTheDashboardWhenLoggedIn() {
        // A stored login with group RMO and user 1009 lets the splash skip login; commit writes at
        // once, before the splash starts.
        context().getSharedPreferences(Login_Activity.PREFS_NAME, 0).edit().putString("logged", "logged")
                .putString("user_group_name", "RMO").putString("user_id", "1009").commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
