package com.torreren.criticalpatients.accounts;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.AppTestBase;

import org.junit.Before;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** Lists on the accounts screens: waits for a filled RecyclerView, lays it out and reads its rows. */
public abstract class AccountsTestBase extends AppTestBase {

    static {
        // Retrofit calls back on the main looper only on Android's VM (Platform.findPlatform); on the JVM it calls
        // back on OkHttp's threads, where the screens' views and toasts cannot be touched.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** If an earlier test in this sandbox made Retrofit's platform before the property was set, puts Android's in. */
    @Before
    public void mainThreadCallbacks() throws Exception {
        Field platform = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
        platform.setAccessible(true);
        if (platform.get(null).getClass().getName().endsWith("$Android")) return;
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
        unsafe.putObject(unsafe.staticFieldBase(platform), unsafe.staticFieldOffset(platform), android.newInstance());
    }

    /** The list once its adapter holds n rows, laid out so that every row is bound. */
    static RecyclerView list(Activity a, int id, int n) {
        RecyclerView list = a.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list;
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the spinner to offer the label, then picks it as a user would (again if a reload reset it meanwhile). */
    static void pick(Spinner spinner, String label) {
        waitFor(() -> {
            int p = position(spinner, label);
            if (p < 0 || spinner.getSelectedItemPosition() == p) return p >= 0;
            spinner.setSelection(p);
            spinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            spinner.layout(0, 0, 1080, 200);
            return false;
        });
    }

    static int position(Spinner spinner, String label) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
            if (label.equals(String.valueOf(spinner.getAdapter().getItem(i)))) return i;
        return -1;
    }
}
