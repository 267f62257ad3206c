/*
 * Supplies the order pager's pages, using RunningOrderFragment for both tabs. Position 0 gets
 * "delivered_order" false and position 1 gets true, so the same fragment shows either open or
 * delivered orders. The page count and titles come straight from the titles array, and any
 * position past 1 yields null.
 */
package com.h20.customer.home;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class OrdersPagerAdapter extends FragmentPagerAdapter {

    String[] titles;

    public OrdersPagerAdapter(FragmentManager fm, final Context context, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Only positions 0 and 1 produce a fragment, so the titles array must have at most two
        // entries.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Fragment fragment = RunningOrderFragment.newInstance();
                Bundle bundle = new Bundle();
                // The fragment reads this flag from its arguments to choose which orders it lists.
                bundle.putBoolean("delivered_order", false);
                fragment.setArguments(bundle);
                return fragment;
            case 1:
                Fragment fragment1 = RunningOrderFragment.newInstance();
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("delivered_order", true);
                fragment1.setArguments(bundle1);
                return fragment1;
            default:
                return null;
        }
    }
}
