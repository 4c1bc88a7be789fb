/*
 * Serves a list of fragments to a pager through FragmentStatePagerAdapter, with the page count
 * equal to the list size. getItemPosition marks the six company, enterprise and professional info
 * fragment types as POSITION_NONE. As a result, each notifyDataSetChanged makes the pager drop and
 * recreate those pages, while every other page is reported as unchanged.
 */
package com.garnera.ddt.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.garnera.ddt.ui.cheyidainew.view.CheYiDaiCompanyInfoFragment;
import com.garnera.ddt.ui.cheyidainew.view.CheYiDaiEnterpriseInfoFragment;
import com.garnera.ddt.ui.echedai.examine.view.EEnterpriseInfoFragment;
import com.garnera.ddt.ui.echedai.examine.view.EProfessionalInfoFragment;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiCompanyInfoFragment;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiEnterpriseInfoFragment;

import java.util.List;

/**
 * Fragment适配器
 */

public class TableFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private FragmentTransaction currentTransaction = null;


    public TableFragmentPagerAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        // Runs the base notification once at construction.
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        // Positions below the list size come back unchanged; only a position at or beyond it wraps
        // around, for example position 4 with 3 fragments gives index 1.
        return fragments.get(position % fragments.size());
    }

    @Override
    public int getItemPosition(Object object) {
       if(object instanceof CheYiDaiCompanyInfoFragment||object instanceof CheYiDaiEnterpriseInfoFragment||object instanceof XinDiDaiCompanyInfoFragment||object instanceof XinDiDaiEnterpriseInfoFragment
               ||object instanceof EProfessionalInfoFragment||object instanceof EEnterpriseInfoFragment){
           //刷新该界面
           return POSITION_NONE;
       }else{
           return POSITION_UNCHANGED;
       }

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
