/*
 * Shows a list of belly plans and opens a detail screen for the tapped one. The factory method
 * turns the plan list into a JSON string stored in the fragment arguments under "json", and
 * onCreate parses that string back into the plans field. Android calls onCreate before
 * onCreateView, so the list is filled by the time the adapter is built. The adapter and the click
 * handler share that one list, so a clicked position maps straight to a plan.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvalor.anerlisawlp.BellyDetails;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.adapters.BellyAdapter;
import com.lorvalor.anerlisawlp.model.BellyBurningDay;

import java.util.ArrayList;
import java.util.List;

public class BellyFragment extends Fragment implements BellyAdapter.FatClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    BellyAdapter bellyAdapter;
    List<BellyBurningDay.Plan> plans = new ArrayList<>();

    /**
     * Passes the plans as a JSON string so they travel inside the argument Bundle and come back
     * when the fragment is re-created.
     */
    public static BellyFragment newInstance(List<BellyBurningDay.Plan> plans) {
        String send = new Gson().toJson(plans);

        BellyFragment fragment = new BellyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", send);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_belly, container, false);
        // Binding must happen before setup, since setup reads the bound recyclerView field.
        ButterKnife.bind(this, view);
        setuprecyclerview();
        return view;
    }


    private void setuprecyclerview() {
        // The adapter gets the same list object, not a copy, and this fragment as its click
        // listener.
        bellyAdapter = new BellyAdapter(getContext(), plans, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(bellyAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getArguments().getString("json");
        Gson gson = new Gson();
        // Clearing first stops a second onCreate on the same instance from adding the plans twice.
        plans.clear();
        plans.addAll(gson.<List<BellyBurningDay.Plan>> fromJson(data, new TypeToken<List<BellyBurningDay.Plan>>() {}.getType()));
    }

    @Override
    public void onExerciseClicked(int position) {
        // The position comes from the adapter, which holds this same list, so it indexes the same
        // plan.
        BellyBurningDay.Plan plan = plans.get(position);
        Intent intent = new Intent(getContext(), BellyDetails.class);
        intent.putExtra("plan", plan);
        startActivity(intent);
    }
}
