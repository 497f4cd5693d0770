/*
 * Shows a week as swipeable tabs, one child page per day. A WPlanWeek passed in the arguments is
 * rendered at once, while a bare id triggers a database lookup on an I/O thread whose result is
 * switched back to the UI thread before the pager is filled. Both paths clear and refill the
 * shared titles and fragments lists, wrap them in a new MyPagerAdapter, and attach the tabs to the
 * pager.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.adapters.MyPagerAdapter;
import com.lorvalor.anerlisawlp.model.DPlan;
import com.lorvalor.anerlisawlp.model.WPlanDays;
import com.lorvalor.anerlisawlp.model.WPlanWeek;
import com.lorvalor.anerlisawlp.model.WeekPlan;
import com.lorvalor.anerlisawlp.utils.AppDatabase;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WeekPlanFragment extends Fragment {

    /**
     * Filled in step: index i of titles labels the page at index i of fragments. Both are cleared
     * before every refill so a recreated view does not add pages twice.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    MyPagerAdapter myPagerAdapter;
    /**
     * Stays 0 when the arguments carry no id, as when the fragment was built from a WPlanWeek; it
     * is then unused.
     */
    long id;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    WPlanWeek wPlanWeek;
    WeekPlan weekPlan;


    public WeekPlanFragment() {
    }

    /**
     * This factory supplies only an id: the week's diet plan is then read from the weekly_plans table.
     */
    public static WeekPlanFragment newInstance(long id) {
        WeekPlanFragment fragment = new WeekPlanFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public static WeekPlanFragment newInstance(WPlanWeek wPlanWeek){
        WeekPlanFragment fragment = new WeekPlanFragment();
        Bundle args = new Bundle();
        args.putSerializable("week", wPlanWeek);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getLong("id", 0);
            // Each factory sets only one key, so the other field keeps its default.
            wPlanWeek = (WPlanWeek) getArguments().get("week");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_week_plan, container, false);
        ButterKnife.bind(this, view);
        if (wPlanWeek != null) {
            setUpContent();
        } else {
            // The query is subscribed on the I/O scheduler, so setUpViewPager is called off the
            // main thread; errors are only printed.
            AppDatabase.getInstance(getContext()).weekPlanDao().findById(id)
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::setUpViewPager, Throwable::printStackTrace);
        }


        return view;
    }

    private void setUpContent() {
        titles.clear();
        fragments.clear();
        for (WPlanDays days : wPlanWeek.getwPlanDays()) {
            // Titles are "Day " plus the day value, e.g. day 3 gives "Day 3".
            titles.add("Day " + days.getDay());
            fragments.add(WPlanFragment.newInstance(days));
        }

        // The child fragment manager is used because the day pages live inside this fragment.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getContext(), titles, fragments);
        viewPager.setAdapter(myPagerAdapter);

        // setupWithViewPager builds the tabs from the adapter now on the pager, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setUpViewPager(WeekPlan weekPlan) {
        this.weekPlan = weekPlan;
        final DPlan[] plans = weekPlan.getDplans();
        // The pager and tabs may only be touched on the UI thread, hence the hop; here each
        // DPlan's day is used as the title as it stands.
        getActivity().runOnUiThread(() -> {
            titles.clear();
            fragments.clear();
            for (int i = 0; i < plans.length; i++) {
                DPlan dPlan = plans[i];
                titles.add(dPlan.getDay());
                fragments.add(DailyDietPlan.newInstance(dPlan.getPlans()));
            }

            myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getContext(), titles, fragments);
            viewPager.setAdapter(myPagerAdapter);

            tabLayout.setupWithViewPager(viewPager);
        });
    }



}
