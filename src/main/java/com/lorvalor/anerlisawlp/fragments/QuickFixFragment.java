/*
 * Lays out one quick fix: up to three images, two descriptions, a list of plans and a list of
 * schedules. The user object and the quick fix, as a JSON string, come in the arguments, and
 * onCreate restores both. onCreateView binds the views and hands off to setContent, which fills
 * each part or hides it when its data is empty.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.adapters.QFPlanAdapter;
import com.lorvalor.anerlisawlp.adapters.QFScheduleAdapter;
import com.lorvalor.anerlisawlp.model.QuickFix;
import com.lorvalor.anerlisawlp.model.User;

public class QuickFixFragment extends Fragment {
    User user;
    @BindView(R.id.schedules)
    RecyclerView schedules;
    @BindView(R.id.plans)
    RecyclerView plans;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.second_image)
    ImageView secondImage;
    @BindView(R.id.small_description)
    TextView smallDescription;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.schedule_container)
    View scheduleContainer;
    @BindView(R.id.schedule_tt)
    TextView scheduleTT;
    @BindView(R.id.top_container)
    View topContainer;
    @BindView(R.id.second_container)
    View secondContainer;

    QuickFix quickFix;
    String quickFixString;
    QFScheduleAdapter scheduleAdapter;
    QFPlanAdapter planAdapter;
    @BindView(R.id.image_container)
    View imageContainer;
    @BindView(R.id.image)
    ImageView image;

    /**
     * The user travels as a Serializable and the quick fix as JSON text, under the "user" and
     * "quick_fix" keys that onCreate reads.
     */
    public static QuickFixFragment newInstance(User user, String quickFixString) {
        QuickFixFragment fragment = new QuickFixFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        args.putString("quick_fix", quickFixString );
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // get returns Object, so the value is cast back to User.
            user = (User) getArguments().get("user");
            quickFixString = getArguments().getString("quick_fix");
            Gson gson = new Gson();
            quickFix = gson.fromJson(quickFixString, QuickFix.class);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quick_fix, container, false);

        ButterKnife.bind(this, rootView);


        // Runs after binding, since setContent writes to the bound views, and it needs quickFix
        // already parsed in onCreate.
        setContent();
        return rootView;
    }

    /**
     * Each optional part follows the same rule: a null or empty value hides its view or container
     * instead of leaving a blank slot.
     */
    private void setContent() {
        // For example, an empty top image URL skips Picasso and sets topContainer to GONE;
        // otherwise the grey placeholder shows until the download finishes.
        if (quickFix.getTopImage() != null && !quickFix.getTopImage().isEmpty()) {
            Picasso.with(getContext())
                    .load(quickFix.getTopImage())
                    .placeholder(R.drawable.grey_placeholder)
                    .into(topImage);

        } else topContainer.setVisibility(View.GONE);

        if (quickFix.getSecondImage() != null && !quickFix.getSecondImage().isEmpty()) {
            Picasso.with(getContext())
                    .load(quickFix.getSecondImage())
                    .placeholder(R.drawable.grey_placeholder)
                    .into(secondImage);

        } else secondContainer.setVisibility(View.GONE);


        if (quickFix.getImage() != null && !quickFix.getImage().isEmpty()) {
            // Unlike the other two images, this container is also set visible explicitly, so it
            // appears even if the layout starts it hidden.
            if(imageContainer.getVisibility() != View.VISIBLE){
                imageContainer.setVisibility(View.VISIBLE);
            }
            Picasso.with(getContext())
                    .load(quickFix.getImage())
                    .placeholder(R.drawable.grey_placeholder)
                    .into(image);

        } else imageContainer.setVisibility(View.GONE);


        if (quickFix.getDescription() != null && !quickFix.getDescription().isEmpty()) {
            description.setText(quickFix.getDescription());
        } else description.setVisibility(View.GONE);

        if (quickFix.getSmallDescription() != null && !quickFix.getSmallDescription().isEmpty()) {
            smallDescription.setText(quickFix.getSmallDescription());
        } else smallDescription.setVisibility(View.GONE);

        // The plan and schedule lists go straight to their adapters with no null check, so
        // getPlans and getSchedules must return lists.
        planAdapter = new QFPlanAdapter(getContext(), quickFix.getPlans());
        plans.setAdapter(planAdapter);

        scheduleAdapter = new QFScheduleAdapter(getContext(), quickFix.getSchedules());
        schedules.setAdapter(scheduleAdapter);

        // With no schedules, both the list's container and its title are hidden; the adapter is
        // still set.
        if(quickFix.getSchedules().isEmpty()){
            scheduleContainer.setVisibility(View.GONE);
            scheduleTT.setVisibility(View.GONE);
        }

    }
}
