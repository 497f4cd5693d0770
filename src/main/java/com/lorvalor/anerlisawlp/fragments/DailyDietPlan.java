/*
 * Shows one day's plan rows in a list. newInstance stores the day's JSON text in the arguments and
 * onCreate reads it back. onCreateView then parses it with Gson into a list of string maps and
 * hands that list to WeekPlanAdapter.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.adapters.WeekPlanAdapter;

import java.util.List;
import java.util.Map;

/**
 * One day of a weekly diet plan. The argument is the day's plans as JSON text, an array of
 * objects with "step" and "plan", shown one row each.
 */
public class DailyDietPlan extends Fragment {

    /**
     * The raw JSON text, left unparsed until the view is built.
     */
    String plans;

    public static DailyDietPlan newInstance(String plans) {
        DailyDietPlan fragment = new DailyDietPlan();
        Bundle args = new Bundle();
        args.putString("plans", plans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plans = getArguments().getString("plans");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout must contain a RecyclerView with id recycler_view.
        View view = inflater.inflate(R.layout.fragment_belly, container, false);
        // Each JSON object becomes a String-to-String map; for example,
        // [{"step":"1","plan":"Oats"}] gives one map with keys step and plan. The anonymous
        // TypeToken subclass keeps the generic type, which a plain class literal would lose to
        // erasure.
        List<Map<String, String>> rows = new Gson().fromJson(plans, new TypeToken<List<Map<String, String>>>() {}.getType());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new WeekPlanAdapter(getContext(), rows));
        return view;
    }
}
