/*
 * Builds a two-column grid of six user type labels and hands them to LoginDeciseAdap, whose tiles
 * each open the login screen tagged with the tapped position.
 */
package com.torreren.criticalpatients;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

public class LoginDecider extends AppCompatActivity {

    RecyclerView recyclerView;
    List<String> arrylist;
    LoginDeciseAdap loginDeciseAdap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_decider);

        recyclerView = findViewById(R.id.usertypes);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The 5 dp spacing is converted to pixels before it reaches the decoration, together with
        // the column count of 2.
        recyclerView.addItemDecoration(new MainActivity.GridSpacingItemDecoration(2, dpToPx(5), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The order of these labels fixes the position each one is sent with, so Chairman is 0 and
        // Patient is 3; reordering changes what the login screen receives.
        arrylist = new ArrayList<>();

        arrylist.add("Chairman");
        arrylist.add("Vendor");
        arrylist.add("Doctor");
        arrylist.add("Patient");
        arrylist.add("Jordan Sir");
        arrylist.add("FBH");

        loginDeciseAdap = new LoginDeciseAdap(arrylist, this);
        recyclerView.setAdapter(loginDeciseAdap);

    }

    /**
     * TypedValue.applyDimension scales dp by display density and Math.round takes the nearest
     * whole pixel, e.g. 5 dp at density 1.5 gives 7.5, rounded to 8.
     */
    public int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
