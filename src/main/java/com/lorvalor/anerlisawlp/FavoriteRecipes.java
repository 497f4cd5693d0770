/*
 * Shows favorite recipes in seven tabs through a ViewPager tied to a TabLayout, with one
 * FavoriteRecipeFragment per category key: normal, vegan, fat, smoothie, meat, detox and salad.
 * titles and fragmentList are parallel lists, so entry i of one labels entry i of the other, and
 * both go to MyPagerAdapter. onResume clears and rebuilds both lists, so each return to the screen
 * gets fresh fragments. Because onResume follows onCreate, the first display builds the pager
 * twice.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.MyPagerAdapter;
import com.lorvalor.anerlisawlp.fragments.FavoriteRecipeFragment;

import java.util.ArrayList;
import java.util.List;

public class FavoriteRecipes extends AppCompatActivity {

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Must stay the same length and order as fragmentList.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    MyPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_recipes);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        updateViewPager();
    }

    /**
     * Only appends, so callers must clear both lists first unless they are empty, as onResume
     * does.
     */
    private void updateViewPager() {
        fragmentList.add(FavoriteRecipeFragment.newInstance("normal"));
        titles.add("Recipe");
        fragmentList.add(FavoriteRecipeFragment.newInstance("vegan"));
        titles.add("Vegan Recipe");

        fragmentList.add(FavoriteRecipeFragment.newInstance("fat"));
        titles.add("Fat Burning");
        fragmentList.add(FavoriteRecipeFragment.newInstance("smoothie"));
        titles.add("Smoothies");
        fragmentList.add(FavoriteRecipeFragment.newInstance("meat"));
        titles.add("Meat Based");
        fragmentList.add(FavoriteRecipeFragment.newInstance("detox"));
        titles.add("Detox Water Recipes");
        fragmentList.add(FavoriteRecipeFragment.newInstance("salad"));
        titles.add("Salads");

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, titles, fragmentList);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the clears, the lists would grow to 14, then 21 entries on later resumes.
        fragmentList.clear();
        titles.clear();
        updateViewPager();
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
