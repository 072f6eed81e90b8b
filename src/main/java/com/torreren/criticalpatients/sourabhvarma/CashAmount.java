/*
 * onCreate sets up the toolbar and a two-column RecyclerView with equal spacing. It then fills
 * albumList with two Pojo labels and passes the list to CashAmountAdapter, while dpToPx supplies
 * the gap size.
 */
package com.torreren.criticalpatients.sourabhvarma;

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

import java.util.ArrayList;
import java.util.List;

/**
 * "Cash Amount" menu: two tiles, Yellow Payment and Payment, opened by CashAmountAdapter.
 */
public class CashAmount extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    CashAmountAdapter cashAmountAdapter;
    protected List<Pojo> albumList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_amount);

        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Cash Amount");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        recyclerView = findViewById(R.id.recyclerView);
        // Fixed size fits because the list never changes after onCreate.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Passes the same span, 2, as the layout manager, together with the 5dp gap from dpToPx.
        recyclerView.addItemDecoration(new MainActivity.GridSpacingItemDecoration(2, dpToPx(), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Clears any earlier items so the list holds exactly the two tiles added below.
        albumList.clear();
        // The order matters: CashAmountAdapter opens YellowPayment for tile 0 and
        // SecondRoundPayment for tile 1.
        Pojo pojo = new Pojo();
        pojo.setString("Yellow Payment");
        albumList.add(pojo);
        // A fresh Pojo is needed for the second tile. Reusing the first object would make both
        // entries the same instance, and both would show "Payment".
        pojo = new Pojo();
        pojo.setString("Payment");
        albumList.add(pojo);
        cashAmountAdapter = new CashAmountAdapter(albumList, this);
        recyclerView.setAdapter(cashAmountAdapter);
    }

    /**
     * 5dp in whole pixels, the spacing between the tiles.
     */
    public int dpToPx() {
        Resources r = getResources();
        // On a density-2.0 screen, 5dp gives 10.0, so 10 pixels. On density 1.5 it gives 7.5,
        // which Math.round makes 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, r.getDisplayMetrics()));
    }
}
