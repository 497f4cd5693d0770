/*
 * Shows one day of a weekly plan. The day's WPlanDays object travels through the fragment
 * arguments, is read back in onCreate, and is rendered in onCreateView once ButterKnife has bound
 * the views. Two optional images are loaded with Picasso, two text fields are filled, and the
 * day's plans and schedules are handed to their own RecyclerView adapters.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.adapters.QFPlanAdapter;
import com.lorvalor.anerlisawlp.adapters.QFScheduleAdapter;
import com.lorvalor.anerlisawlp.model.WPlanDays;

public class WPlanFragment extends Fragment {

    /**
     * Null unless the fragment was built through newInstance or has arguments holding "day";
     * setContent reads it without a check, so any other construction path fails when the view is
     * created.
     */
    WPlanDays wPlanDays;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.second_image)
    ImageView secondImage;
    @BindView(R.id.small_description)
    TextView smallDescription;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.schedules)
    RecyclerView schedules;
    @BindView(R.id.plans)
    RecyclerView plans;
    @BindView(R.id.top_container)
    View top_container;
    @BindView(R.id.second_container)
    View second_container;
    /**
     * Both adapters are rebuilt from the same day object each time the view is created.
     */
    QFScheduleAdapter scheduleAdapter;
    QFPlanAdapter planAdapter;

    public WPlanFragment() {
    }

    public static WPlanFragment newInstance(WPlanDays wPlanDays) {
        WPlanFragment fragment = new WPlanFragment();
        Bundle args = new Bundle();
        // Stored as Serializable so the framework can restore the arguments if it recreates the
        // fragment.
        args.putSerializable("day", wPlanDays);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wPlanDays  = (WPlanDays) getArguments().getSerializable("day");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_quick_fix, container, false);
        // Binding has to come before setContent, which writes into the bound views.
        ButterKnife.bind(this, view);
        setContent();
        return view;
    }

    private void setContent() {

        // A null or empty URL hides both the image and its container, so no empty block is left in
        // the layout; otherwise the grey placeholder shows until Picasso finishes loading.
        if (wPlanDays.getTopImage() != null && !wPlanDays.getTopImage().isEmpty()) {
            Picasso
                    .with(getContext())
                    .load(wPlanDays.getTopImage())
                    .placeholder(R.drawable.grey_placeholder)
                    .into(topImage);
        } else {
            topImage.setVisibility(View.GONE);
            top_container.setVisibility(View.GONE);
        }

        // Same rule for the second image and its own container, checked independently of the
        // first.
        if (wPlanDays.getSecondImage() != null && !wPlanDays.getSecondImage().isEmpty()) {
            Picasso
                    .with(getContext())
                    .load(wPlanDays.getSecondImage())
                    .placeholder(R.drawable.grey_placeholder)
                    .into(secondImage);
        } else {
            secondImage.setVisibility(View.GONE);
            second_container.setVisibility(View.GONE);
        }


        // A null text leaves the view empty.
        smallDescription.setText(wPlanDays.getSmallDescription());
        description.setText(wPlanDays.getDescription());


        //schedules and plans
        planAdapter = new QFPlanAdapter(getContext(), wPlanDays.getPlans());
        // Attach the adapter to the recyclerview to populate items
        plans.setAdapter(planAdapter);

        scheduleAdapter = new QFScheduleAdapter(getContext(), wPlanDays.getSchedules());
        // Attach the adapter to the recyclerview to populate items
        schedules.setAdapter(scheduleAdapter);
    }

}
