package com.torreren.criticalpatients;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.Common_CLasses.UrlClass;
import com.torreren.criticalpatients.FBH.retrofit.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.HospitalService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in service on a free port and points the app at it, as the start command does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        // Retrofit hands its callbacks to the main looper only on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected HospitalService server;

    @Before
    public void startServer() throws Exception {
        server = HospitalService.start(0);
        pointAppAt(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void pointAppAt(String url) {
        UrlClass.setUrl(url);
        ApiClient.retrofit = new Retrofit.Builder().baseUrl(url).client(ApiClient.client)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as a user of the seed would be after Login_Activity (LoginPrefs), and opens the dashboard. */
    protected static MainActivity dashboard(String group, String userId) {
        SharedPreferences.Editor editor = context().getSharedPreferences(Login_Activity.PREFS_NAME, 0).edit();
        editor.putString("logged", "logged").putString("user_group_name", group).putString("user_id", userId)
                .putString("user_name", group).putString("emp_id", userId).putString("group_id", "1").commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the tile (a RecyclerView row) that shows the text, and starts the screen it opens. */
    protected static <T extends Activity> T tapTile(Activity from, int listId, String text, Class<T> type) {
        for (View row : rows((RecyclerView) from.findViewById(listId)))
            if (shows(row, text)) {
                clickable(row).performClick();
                return next(from, type);
            }
        throw new AssertionError("no tile " + text);
    }

    /** The rows of a list once it shows at least one, laid out as on a screen. */
    protected static List<View> rows(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return laidOut(list);
    }

    /** Lays the list out as on a screen and returns its row views. */
    protected static List<View> laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /**
     * Picks the spinner's item as a user would: the selection is reported once, by the spinner's
     * layout (Robolectric's setSelection(int) would report it a second time, and each report of a
     * cascade asks the service for the next list again).
     */
    protected static void select(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        spinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 1080, 200);
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    /**
     * Waits for the activity to start another screen (passing over system intents such as permission
     * requests and choosers), checks its class and starts it as the host would.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
