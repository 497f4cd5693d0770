/*
 * Shows vegan recipes in four swipeable tabs: onCreate builds one VeganDietFragment per meal, in
 * the order Breakfast, Lunch, Dinner, Snack, and hands fragments and titles to a MyPagerAdapter.
 * The tab strip then takes its labels from that adapter through the ViewPager.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.MyPagerAdapter;
import com.lorvalor.anerlisawlp.fragments.VeganDietFragment;
import com.lorvalor.anerlisawlp.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Vegan recipes by meal: one VeganDietFragment tab per category 1 to 4, for the "user" extra.
 */
public class VeganDiet extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.back_btn)
    ImageButton backBtn;

    MyPagerAdapter pagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegan_diet);
        ButterKnife.bind(this);
        // Expects the launching intent to carry the user under the "user" extra, which every
        // fragment receives.
        user = (User) getIntent().getExtras().get("user");
        String[] meals = {"Breakfast", "Lunch", "Dinner", "Snack"};
        for (int i = 0; i < meals.length; i++) {
            // Category numbers start at 1, so Breakfast is 1 and Snack is 4.
            fragmentList.add(VeganDietFragment.newInstance(i + 1, user));
            titles.add(meals[i]);
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, titles, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    @OnClick(R.id.back_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }
}
