package com.torreren.criticalpatients;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.torreren.criticalpatients.Common_CLasses.Shared_Common_Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.HospitalService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test): starts the stand-in service on 127.0.0.1, points the app at it and
 * launches WelcomeActivity under Robolectric, doing the host's part only: it starts each activity
 * that the app starts and runs the main looper, prints what each screen shows and writes a PNG of it
 * to target/screens/. It stops when no new screen comes within start.quiet ms (the app then waits for
 * the person).
 * <p>
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * [-Dstandin.port=8080] [-Dstart.later=true] [-Dstart.user=doctor] [-Dstart.quiet=6000]
 * <p>
 * The device starts fresh (first launch: the onboarding pager waits for "Next"). start.later=true is a
 * later launch (the onboarding seen before); start.user=NAME is a later launch with that seed user
 * still logged in (LoginPrefs as Login_Activity leaves them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        HospitalService server = HospitalService.start(Integer.getInteger("standin.port", 0));
        try {
            AppTestBase.pointAppAt(server.baseUrl());
            say("stand-in hospital service: " + server.baseUrl());
            prepareDevice(server);
            screens.mkdirs();
            File[] old = screens.listFiles();
            if (old != null) for (File f : old) f.delete();

            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            long quiet = Long.getLong("start.quiet", 6000);
            for (int n = 1; ; n++) {
                Intent next = settle(screen, quiet);
                show(n, screen);
                if (next == null) break;
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
            say("no new screen for " + quiet + " ms: the app waits for the person. Screens: " + screens.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The device's state before the launch: fresh, or a later launch, or a later launch with a user logged in. */
    private static void prepareDevice(HospitalService server) {
        Context c = RuntimeEnvironment.getApplication();
        String user = System.getProperty("start.user", "");
        if (!Boolean.getBoolean("start.later") && user.isEmpty()) {
            say("device: first launch");
            return;
        }
        new PrefManager(c).setFirstTimeLaunch(false);
        say("device: a later launch" + (user.isEmpty() ? "" : ", " + user + " logged in"));
        if (user.isEmpty()) return;
        List<Map<String, Object>> rows = server.where("users", "username", user);
        if (rows.isEmpty()) throw new IllegalArgumentException("no seed user " + user);
        Map<String, Object> u = rows.get(0);
        SharedPreferences.Editor e = c.getSharedPreferences(Login_Activity.PREFS_NAME, 0).edit().putString("logged", "logged");
        for (String k : new String[]{"user_group_name", "user_id", "user_name", "group_id", "emp_id"})
            e.putString(k, HospitalService.str(u.get(k)));
        e.commit();
        new Shared_Common_Pref(c).save("asdf", HospitalService.str(u.get("user_id")));
    }

    /**
     * Runs the main looper, its clock kept in step with the real one (delayed tasks and animations
     * run as on a device), until the app starts one of its own activities, or nothing comes for quiet ms.
     */
    private static Intent settle(Activity screen, long quiet) throws InterruptedException {
        long last = System.currentTimeMillis(), end = last + quiet;
        while (System.currentTimeMillis() < end) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getPackageName().equals(screen.getPackageName())) {
                    shadowOf(Looper.getMainLooper()).idle();
                    return i;
                }
                say("  (the app asks the system: " + i.getAction() + (i.getDataString() == null ? "" : " " + i.getDataString()) + ")");
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Prints the screen's title, texts and tiles (and any dialog and toast over it) and writes its PNG. */
    private void show(int n, Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        DisplayMetrics dm = screen.getResources().getDisplayMetrics();
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Toolbar bar = find(root, Toolbar.class);
        CharSequence title = bar != null && bar.getTitle() != null ? bar.getTitle() : screen.getTitle();
        say("");
        say("== screen " + n + ": " + screen.getClass().getSimpleName() + "  (title: " + title + ")"
                + (screen.isFinishing() ? "  [finishing]" : ""));
        List<String> lines = new ArrayList<>();
        describe(root, "  ", lines);
        for (String l : lines) say(l);

        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing() || d.getOwnerActivity() != null && d.getOwnerActivity() != screen) continue;
            View dv = d.getWindow().getDecorView();
            List<String> dl = new ArrayList<>();
            describe(dv, "    ", dl);
            say("  dialog " + d.getClass().getSimpleName() + ":");
            for (String l : dl) say(l);
            if (dv.getWidth() == 0) {
                dv.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels * 9 / 10, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
                dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            }
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        if (ShadowToast.getLatestToast() != null) say("  toast: " + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        BufferedImage img = new BufferedImage(bmp.getWidth(), bmp.getHeight(), BufferedImage.TYPE_INT_ARGB);
        img.setRGB(0, 0, bmp.getWidth(), bmp.getHeight(), px, 0, bmp.getWidth());
        File png = new File(screens, String.format("%02d_%s.png", n, screen.getClass().getSimpleName()));
        ImageIO.write(img, "png", png);
        say("  png: " + png.getPath());
    }

    /** One line per visible text, field, button and web page; a RecyclerView as its tiles. */
    private static void describe(View v, String indent, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof WebView) out.add(indent + "web page: " + ((WebView) v).getUrl()); // the host draws no web content
        if (!v.getGlobalVisibleRect(new Rect())) return; // off screen
        if (v instanceof SliderLayout && ((SliderLayout) v).getCurrentSlider() != null)
            out.add(indent + "slider: " + ((SliderLayout) v).getCurrentSlider().getDescription());
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            out.add(indent + "tiles (" + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + "):");
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                texts(list.getChildAt(i), texts);
                out.add(indent + "  [" + String.join(" | ", texts) + "]");
            }
            return;
        }
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            out.add(indent + "field: " + (e.getText().length() > 0 ? e.getText() : "(" + e.getHint() + ")"));
        } else if (v instanceof CompoundButton) {
            out.add(indent + (((CompoundButton) v).isChecked() ? "(x) " : "( ) ") + ((CompoundButton) v).getText());
        } else if (v instanceof Button) {
            out.add(indent + "[" + ((Button) v).getText() + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), indent, out);
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    private static void say(String line) {
        System.out.println("| " + line);
    }
}
