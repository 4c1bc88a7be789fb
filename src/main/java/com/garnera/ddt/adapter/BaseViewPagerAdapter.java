/*
 * Supplies a ViewPager with fragments and tab titles held in two parallel collections that share
 * the same position index. The fragment list alone sets the page count, so the titles array needs
 * at least as many entries. updateData swaps both collections and refreshes the pager.
 */
package com.garnera.ddt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments =  new ArrayList<>();
    private String[] titles;

    public BaseViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titleList) {
        super(fm);
        this.fragments = fragments;
        this.titles = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for any object makes the pager treat every page as changed on
        // notifyDataSetChanged, so updateData rebuilds all pages instead of keeping old fragments.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void updateData(ArrayList<Fragment> fragments, String[] titleList){
        this.fragments = fragments;
        this.titles = titleList;
        notifyDataSetChanged();
    }

}
