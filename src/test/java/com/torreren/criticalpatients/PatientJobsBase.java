package com.torreren.criticalpatients;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the patient job tests: the rows a list shows once the server has answered. */
abstract class PatientJobsBase extends AppTestBase {

    /** Waits for the list to hold count rows, lays it out and returns its row views. */
    static List<View> rows(RecyclerView list, int count) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
                return laidOut(list);
    }

    static List<View> rows(Activity a, int listId, int count) {
        return rows((RecyclerView) a.findViewById(listId), count);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The URL that a Webview screen loaded. */
    static String shownUrl(Webview w) {
        return shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** A report or bill link of the stand-in. */
    String link(String folder, String file) {
        return "http://127.0.0.1:" + server.port() + "/" + folder + "/" + file;
    }
}
