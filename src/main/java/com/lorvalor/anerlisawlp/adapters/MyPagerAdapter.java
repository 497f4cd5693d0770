/*
 * Supplies pages and tab titles for a fragment pager from two parallel lists. getPageTitle and
 * getItem read titles and fragments at the same position, and getCount uses the size of titles, so
 * fragments needs at least as many entries as titles. The caller creates the fragments and hands
 * them over, and FragmentPagerAdapter asks for each one by position through getItem.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;

import com.lorvalor.anerlisawlp.model.FoodRecipe;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    private FoodRecipe foodRecipe;
    private List<String> titles;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public MyPagerAdapter(FragmentManager fm, Context mContext, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.mContext = mContext;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
