/*
 * Shows a fixed two-column grid of four cashier menu tiles: Cash, Reciept, Return and Advance
 * Return. The tiles are built in onCreate as Pojo entries and handed, with the activity, to
 * CashierAdapter. The grid's spacing comes from dpToPx, which turns 5 dp into pixels for the
 * current screen.
 */
package com.torreren.criticalpatients.surya.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.Pojo;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.adapters.CashierAdapter;

import java.util.ArrayList;
import java.util.List;

public class CashiersActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    CashierAdapter cashierAdapter;
    protected List<Pojo> albumList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashiers);

        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Cashier");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Two columns, so the four tiles form two rows; the decoration gets the same span count 2
        // to size its spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MainActivity.GridSpacingItemDecoration(2, dpToPx(), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Clearing first leaves exactly these four entries in display order.
        albumList.clear();
        Pojo pojo = new Pojo();
        pojo.setString("Cash");
        albumList.add(pojo);
        pojo = new Pojo();
        pojo.setString("Reciept");
        albumList.add(pojo);
        pojo = new Pojo();
        pojo.setString("Return");
        albumList.add(pojo);
        pojo = new Pojo();
        pojo.setString("Advance Return");
        albumList.add(pojo);
        cashierAdapter = new CashierAdapter(albumList, this);
        recyclerView.setAdapter(cashierAdapter);
    }

    /**
     * Converts a fixed 5 dp to pixels using the display density, rounded to the nearest integer:
     * density 2.0 gives 10 px, density 1.5 gives 7.5, which rounds to 8 px.
     */
    public int dpToPx() {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, r.getDisplayMetrics()));
    }
}
