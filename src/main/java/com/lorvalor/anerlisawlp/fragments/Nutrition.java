/*
 * Shows a recipe's nutrition text, the benefits and the recommendation, each under its own title.
 * The recipe comes as JSON in the arguments and is parsed in onCreate. onCreateView then takes two
 * entries from its nutrition array and renders each one as HTML, or hides both its title and body
 * when the entry holds no real value.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.callback.ButtonListener;
import com.lorvalor.anerlisawlp.model.FoodRecipe;

public class Nutrition extends Fragment {
    FoodRecipe foodRecipe;
    @BindView(R.id.recommendation)
    TextView recom;
    @BindView(R.id.benefits)
    TextView ben;
    @BindView(R.id.benefits_tt)
     TextView benTT;
    @BindView(R.id.recommendation_tt)
    TextView recTT;
    private ButtonListener mListener;

    /**
     * The "recipe" key must match the one onCreate reads.
     */
    public static Nutrition newInstance(String foodRecipe) {
        Nutrition fragment = new Nutrition();
        Bundle args = new Bundle();
        args.putString("recipe", foodRecipe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("RESUME", "NUTRITION");

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String recipe = getArguments().getString("recipe");
            Gson gson = new Gson();
            foodRecipe = gson.fromJson(recipe, FoodRecipe.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nutrition, container, false);
        ButterKnife.bind(this, rootView);

        // Index 1 holds the recommendation and index 0 the benefits, so the nutrition array needs
        // at least two entries.
        String rec = foodRecipe.getNutrition()[1];

        String benefits = foodRecipe.getNutrition()[0];
        // The text "null" in any letter case, or any text containing "n/a" or "N/A", counts as
        // missing; for example "N/A" hides recTT and recom together.
        if (rec.equalsIgnoreCase("null") || rec.contains("n/a") || rec.contains("N/A")) {
            recTT.setVisibility(View.GONE);
            recom.setVisibility(View.GONE);
        } else {
            recom.setText(Html.fromHtml(rec));
        }
        if (benefits.equalsIgnoreCase("null")|| benefits.contains("n/a") || benefits.contains("N/A")) {
            benTT.setVisibility(View.GONE);
            ben.setVisibility(View.GONE);
        } else {
            // Html.fromHtml turns markup in the text into styled text instead of showing the tags.
            ben.setText(Html.fromHtml(benefits));
        }
        return rootView;
    }

}
