package com.torreren.criticalpatients.staff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.AppTestBase;
import com.torreren.criticalpatients.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Helpers for the staff screens: dashboards of the seed users, spinner picks, list rows and toasts. */
abstract class StaffTestBase extends AppTestBase {

    /** The dashboard of a seed user, logged in with the user's emp_id (dashboard() puts the user id there). */
    static MainActivity login(String group, String userId, String empId) {
        MainActivity main = dashboard(group, userId);
        MainActivity.emp_id = empId;
        return main;
    }

    /** Waits for the spinner to offer the label, then picks it as a user would. */
    static void pick(Spinner spinner, String label) {
        waitFor(() -> position(spinner, label) >= 0);
        select(spinner, position(spinner, label));
    }

    static int position(Spinner spinner, String label) {
        if (spinner.getAdapter() == null) return -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (label.equals(String.valueOf(spinner.getAdapter().getItem(i)))) return i;
        return -1;
    }

    /** The labels a spinner offers. */
    static List<String> options(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
            out.add(String.valueOf(spinner.getAdapter().getItem(i)));
        return out;
    }
    /** Every text of a view and its children, joined by " | ". */
    static String text(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            b.append(b.length() > 0 ? " | " : "").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    /** The texts of the rows a list shows. */
    static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View r : rows(list)) out.add(text(r));
        return out;
    }

    /**
     * Types into a search box whose keystrokes ask the service for the rows that a later keystroke
     * filters: retypes the text and its shorter form until the list shows rows for the text.
     */
    static void typeUntilListed(EditText box, RecyclerView list, String text) {
        String shorter = text.substring(0, text.length() - 1);
        box.setText(shorter);
        waitFor(() -> {
            box.setText(box.getText().toString().equals(text) ? shorter : text);
            return box.getText().toString().equals(text) && list.getAdapter().getItemCount() > 0;
        });
    }

    /** Waits for a toast and checks its text. */
    static void toast(String expected) {
        try {
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
    }
}
