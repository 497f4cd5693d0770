/*
 * Shows one day's diet plan. newInstance stores a DailyPlan as a Serializable argument, onCreate
 * reads it back, and onCreateView binds the views with ButterKnife before filling them. The
 * recommendation text is shown unless it is null or reads "n/a" in any letter case; in that case
 * its title view is hidden. The plan's entries go to a DayPlanAdapter on the recycler view.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.adapters.DayPlanAdapter;
import com.lorvalor.anerlisawlp.model.DailyPlan;

public class DayDietPlan extends Fragment {


    @BindView(R.id.recommendation)
    TextView recom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recommendation_tt)
    TextView recomTT;

    DayPlanAdapter dayPlanAdapter;

    DailyPlan plan;

    public DayDietPlan() {
        // Required empty public constructor
    }

    /**
     * Arguments are restored when the fragment is re-created, so the plan travels in the Bundle
     * under "plan" rather than in a field; onCreate reads the same key.
     */
    public static DayDietPlan newInstance(DailyPlan plan) {
        DayDietPlan fragment = new DayDietPlan();
        Bundle args = new Bundle();
        args.putSerializable("plan",plan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            plan = (DailyPlan) getArguments().getSerializable("plan");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_day_diet_plan, container, false);
        // Binding must come before setUpContent, which writes to the bound views.
        ButterKnife.bind(this, view);
        setUpContent();
        return view;
    }

    private void setUpContent() {
        // When this check fails, only the title view recomTT is hidden; recom keeps whatever text
        // the layout gives it.
        if (plan.getRecommendation()!=null && !plan.getRecommendation().equalsIgnoreCase("n/a")) {
            recom.setText(plan.getRecommendation());
        }else{
            recomTT.setVisibility(View.GONE);
        }
        dayPlanAdapter =new DayPlanAdapter(getContext(),plan.getPlans());

        recyclerView.setAdapter(dayPlanAdapter);

    }

}
