/*
 * Supplies the pages of a tabbed view. For the first position it builds a FirstFrag, passing the
 * patient's UHID and an "investigation" value of "1" as arguments.
 */
package com.torreren.criticalpatients.PatientAdapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torreren.criticalpatients.Fragment.FirstFrag;

public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    String UHID;
    Bundle bundle;


    public PagerAdapter(FragmentManager fm, int NumOfTabs, String UHID) {

        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.UHID = UHID;
        System.out.println("UHID " + UHID);
        bundle = new Bundle();

    }

    @Override
    public Fragment getItem(int position) {

        // Only position 0 yields a fragment; every other position returns null, while getCount
        // reports mNumOfTabs.
        switch (position) {

            case 0:
                FirstFrag firstFrag = new FirstFrag();
                // A fresh Bundle per call gives each new fragment its own arguments, since
                // FragmentStatePagerAdapter can call getItem again for a page it has destroyed.
                bundle = new Bundle();
                bundle.putString("UHID", UHID);
                bundle.putString("investigation", "1");
                firstFrag.setArguments(bundle);
                return firstFrag;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
