/*
 * Runs a three-slide onboarding pager on first launch and otherwise goes straight to SplashScreen.
 * The layouts array sets the page count, the number of indicator dots and when the Next button
 * finishes. Each slide is inflated by MyViewPagerAdapter and shows a gif asset in a WebView.
 * launchHomeScreen clears the PrefManager first-launch flag, so later launches skip the pager.
 */
package com.torreren.criticalpatients;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity {

    private ViewPager viewPager;
    protected MyViewPagerAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    protected TextView[] dots;
    private int[] layouts;
    private Button btnSkip, btnNext;
    private PrefManager prefManager;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        prefManager = new PrefManager(this);
        // finish() does not return, so the rest of onCreate still builds the pager for this
        // instance after the SplashScreen start.
        if (!prefManager.isFirstTimeLaunch()) {
            launchHomeScreen();
            finish();
        }
        setContentView(R.layout.activity_welcome);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        btnSkip = findViewById(R.id.btn_skip);
        // The skip button starts hidden, and the page listener only ever hides it again.
        btnSkip.setVisibility(View.GONE);
        btnNext = findViewById(R.id.btn_next);
        layouts = new int[]{
                R.layout.slideone,
                R.layout.slidethree,
                R.layout.slidefour};
        addBottomDots(0);
        changeStatusBarColor();

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        btnSkip.setOnClickListener(v -> launchHomeScreen());

        // getItem(1) is the next index: with three layouts, Next on page 0 moves to page 1, and on
        // page 2 it yields 3, which is not below 3, so the home screen launches.
        btnNext.setOnClickListener(v -> {
            int current = getItem(1);
            if (current < layouts.length) {
                viewPager.setCurrentItem(current);
            } else {
                launchHomeScreen();
            }
        });
    }

    /**
     * Rebuilds the dots for each selected page, and on the final index swaps the Next label for
     * the start string.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
            if (position == layouts.length - 1) {
                btnNext.setText(getString(R.string.start));
                btnSkip.setVisibility(View.GONE);
            } else {
                btnNext.setText(getString(R.string.next));
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Recreates every dot on each call. Both color arrays come from the same resource and are
     * indexed by currentPage, so the array needs at least layouts.length entries, and the current
     * dot gets the same color as the others.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];
        int[] activeDots = getResources().getIntArray(R.array.whiteslist);
        int[] inactiveDots = getResources().getIntArray(R.array.whiteslist);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // fromHtml turns the numeric HTML entity into a single character, which serves as the
            // dot glyph.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveDots[currentPage]);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[currentPage].setTextColor(activeDots[currentPage]);
    }

    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * The flag is cleared before SplashScreen starts, so the next onCreate takes the early branch.
     */
    private void launchHomeScreen() {
        prefManager.setFirstTimeLaunch(false);
        startActivity(new Intent(WelcomeActivity.this, SplashScreen.class));
        finish();
    }

    /**
     * setStatusBarColor exists only from API 21, and it needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
     * set for the color to be drawn.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
        }
    }


    /**
     * Each page is the slide layout at the same index plus the gif URL at that index, loaded into
     * the slide's WebView.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        List<String> arrayList = new ArrayList<>();

        MyViewPagerAdapter() {
        }

        @Override @SuppressLint("SetJavaScriptEnabled")
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            // The three URLs are appended on every call, so the list grows by three each time.
            // Indexes 0 to 2 still hold the first three URLs, so get(position) picks the right
            // gif.
            arrayList.add("file:///android_asset/ola.gif");
            arrayList.add("file:///android_asset/three.gif");
            arrayList.add("file:///android_asset/last.gif");
            // The shared webView field is overwritten with whichever page was instantiated last.
            webView = view.findViewById(R.id.webView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(arrayList.get(position));
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison matches a view to its page.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
