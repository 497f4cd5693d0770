package com.lorvalor.anerlisawlp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.adapters.DayPlanAdapter;

/**
 * One day of a weekly diet plan: the day's plans, given as the JSON text of an array of strings,
 * shown as numbered steps.
 */
public class DailyDietPlan extends Fragment {

    public static DailyDietPlan newInstance(String plans) {
        DailyDietPlan fragment = new DailyDietPlan();
        Bundle args = new Bundle();
        args.putString("plans", plans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_belly, container, false);
        view.setAdapter(new DayPlanAdapter(getContext(), new Gson().fromJson(getArguments().getString("plans"), String[].class)));
        return view;
    }
}
