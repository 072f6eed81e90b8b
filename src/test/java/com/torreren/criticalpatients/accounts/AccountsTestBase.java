package com.torreren.criticalpatients.accounts;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.torreren.criticalpatients.AppTestBase;

/** Lists on the accounts screens: waits for a filled RecyclerView, lays it out and reads its rows. */
public abstract class AccountsTestBase extends AppTestBase {

    /** The list once its adapter holds n rows, laid out so that every row is bound. */
    static RecyclerView list(Activity a, int id, int n) {
        RecyclerView list = a.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
                laidOut(list);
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
