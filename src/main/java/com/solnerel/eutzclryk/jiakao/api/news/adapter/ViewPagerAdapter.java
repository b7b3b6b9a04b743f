/*
 * Pages every fragment of a list by passing the list's own size to the parent's two-argument
 * setFragmentList.
 */
package com.solnerel.eutzclryk.jiakao.api.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.solnerel.eutzclryk.jiakao.api.ui.adapter.ViewPagerAnswerAdapter;

import java.util.List;

/**
 * Pages over the whole fragment list it is given.
 */
public class ViewPagerAdapter extends ViewPagerAnswerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(List<Fragment> list) {
        // The count is taken from the list, so an empty list gives 0 pages.
        setFragmentList(list, list.size());
    }
}
