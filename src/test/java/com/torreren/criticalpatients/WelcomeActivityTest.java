package com.torreren.criticalpatients;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheFirstPage() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(welcome.getString(R.string.next), ((Button) welcome.findViewById(R.id.btn_next)).getText().toString());
    }
}
