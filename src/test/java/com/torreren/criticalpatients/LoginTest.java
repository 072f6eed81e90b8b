/*
 * Tests the user-type chooser and the login against the server's seeded users. logIn opens the
 * login screen, types the user name and password, clicks the radio button whose label equals the
 * given type, and taps Login. A login succeeds when MainActivity starts and the prefs under
 * Login_Activity.PREFS_NAME hold "logged" and the user's fields. A login fails when no activity
 * starts and "logged" stays empty.
 */
package com.torreren.criticalpatients;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: the user-type chooser and the login, against the seed's users. */
public class LoginTest extends AppTestBase {
    @Test
    public void chooserListsTheSixUserTypesAndATapOpensTheLogin() {
        LoginDecider decider = Robolectric.buildActivity(LoginDecider.class).setup().get();
        // The six labels in this order; "Doctor" is third, so the login gets posi 2.
        assertEquals(Arrays.asList("Chairman", "Vendor", "Doctor", "Patient", "Jordan Sir", "FBH"),
                DashboardTest.tiles(decider.findViewById(R.id.usertypes)));
        Login_Activity login = tapTile(decider, R.id.usertypes, "Doctor", Login_Activity.class);
        assertEquals(2, login.getIntent().getIntExtra("posi", -1));
        // The chooser closes once a type is picked.
        assertTrue(decider.isFinishing());
    }

    @Test
    public void seedUserWithItsTypeLandsOnItsDashboardWithLoginPrefsFilled() {
        Login_Activity login = logIn("doctor", "metro123", "Doctor");
        MainActivity main = next(login, MainActivity.class);
        SharedPreferences prefs = context().getSharedPreferences(Login_Activity.PREFS_NAME, 0);
        assertEquals("logged", prefs.getString("logged", ""));
        // The group name comes from the server's user record, not from the picked "Doctor" label.
        assertEquals("lab_admin", prefs.getString("user_group_name", ""));
        assertEquals("1015", prefs.getString("user_id", ""));
        assertEquals("Dr. Lab Admin", prefs.getString("user_name", ""));
        assertEquals("19", prefs.getString("group_id", ""));
        assertEquals("2022", prefs.getString("emp_id", ""));
        // The dashboard receives the user id in its "count" extra.
        assertEquals("1015", main.getIntent().getStringExtra("count"));
        assertEquals("Dr. Lab Admin", ((TextView) main.navigationView.getHeaderView(0).findViewById(R.id.drawer_username)).getText().toString());
        // the push-token step: the Firebase stand-in's token is kept for the user by add_notify
        waitFor(() -> !server.where("notify_tokens", "user_id", "1015").isEmpty());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.where("notify_tokens", "user_id", "1015").get(0).get("token"));
    }

    @Test
    public void noUserTypeAsksForIt() {
        // A null type matches no button label, so no user type is checked.
        Login_Activity login = logIn("doctor", "metro123", null);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please Select User Type", ShadowToast.getTextOfLatestToast());
        // The progress dialog isn't left showing after this refusal.
        assertFalse(login.pDialog.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordStaysOnTheLogin() {
        Login_Activity login = logIn("attendance", "wrong", "Employee");
        // The dialog closing marks the server's answer, after which nothing must have started.
        waitFor(() -> !login.pDialog.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", context().getSharedPreferences(Login_Activity.PREFS_NAME, 0).getString("logged", ""));
        // "Employee" sends user type 1, which this user has
        next(logIn("attendance", "metro123", "Employee"), MainActivity.class);
        // MainActivity keeps the logged-in user's id in a static field.
        assertEquals("1406", MainActivity.user_id);
    }

    @Test
    public void credentialsTheServerRefusesLogNobodyIn() {
        String[][] accounts = {
                {"referral@clinic.example", "PASSWORD_PLACEHOLDER_1"}, {"employee@clinic.example", "PASSWORD_PLACEHOLDER_2"},
                {"partner@cardio.example", "PASSWORD_PLACEHOLDER_1"}, {"staff@clinic.example", "PASSWORD_PLACEHOLDER_1"},
                {"partner@donorcenter.example", "PASSWORD_PLACEHOLDER_1"}, {"pathology", "PASSWORD_PLACEHOLDER_3"},
                {"myadmin", "PASSWORD_PLACEHOLDER_3"}};
        // Each account gets a fresh login screen; the user name is the assertion message, so a
        // failure names the account.
        for (String[] a : accounts) {
            Login_Activity login = logIn(a[0], a[1], "Doctor");
            waitFor(() -> !login.pDialog.isShowing());
            assertNull(a[0], shadowOf(login).getNextStartedActivity());
            assertEquals(a[0], "", context().getSharedPreferences(Login_Activity.PREFS_NAME, 0).getString("logged", ""));
        }
    }

    /** Opens the login, types the user and password, picks the user type (if any) and taps Login. */
    static Login_Activity logIn(String user, String password, String type) {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        DashboardTest.drain(login);
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        RadioGroup types = login.findViewById(R.id.radiogrp);
        // Clicks every button whose label equals type; with null or an unknown label none is
        // clicked.
        for (int i = 0; i < types.getChildCount(); i++) {
            RadioButton b = (RadioButton) types.getChildAt(i);
            if (b.getText().toString().equals(type)) b.performClick();
        }
        login.findViewById(R.id.login).performClick();
        return login;
    }
}
