package com.solnerel.eutzclryk.jiakao.api.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over a fixed fragment list. The page count comes from pageCount, not from the list size.
 */
public class ViewPagerAnswerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private int pageCount;
    private FragmentManager fm;

    public ViewPagerAnswerAdapter(FragmentManager fm) {
        super(fm);
        this.fm =fm;
    }

    /**
     * Must be called before the pager asks for pages. pageCount must not exceed list.size(), or
     * getItem throws.
     */
    public void setFragmentList(List<Fragment> list,int pageCount){
        this.list = list;
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment already added to the FragmentManager for this position.
        // getItem runs only when none exists yet.
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }


}
