/*
 * Presents a recipe as a bottom sheet with three tabbed pages (ingredients, directions and
 * nutrition), a close button, and one action button whose meaning follows the page on screen. The
 * recipe JSON from the arguments is parsed for logging and passed unchanged to each page's
 * newInstance, so each page parses its own copy. onPageSelected records the current page and swaps
 * the action button's icon or hides it. onButtonClicked uses that record to forward the tap to the
 * matching page's ButtonListener.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import biz.laenger.android.vpbs.ViewPagerBottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.adapters.MyPagerAdapter;
import com.lorvalor.anerlisawlp.callback.ButtonListener;
import com.lorvalor.anerlisawlp.model.FoodRecipe;

import java.util.ArrayList;
import java.util.List;

public class RecipeDetails extends ViewPagerBottomSheetDialogFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.close_btn)
    ImageButton closeBtn;
    @BindView(R.id.btn)
    ImageButton button;
    FoodRecipe foodRecipe;
    String recipeString;
    MyPagerAdapter pagerAdapter;
    /**
     * fragments and titles are parallel lists filled in the same order, so index 0 is ingredients,
     * 1 directions and 2 nutrition, the same numbers the switches below use.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, the pager's first page.
     */
    int selectedPage = 0;
    /**
     * Only the first two pages get listeners; the nutrition page has no action.
     */
    ButtonListener ingradientListener, directionListener;

    public RecipeDetails() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recipeString = getArguments().getString("recipe");
            Gson gson = new Gson();
            foodRecipe = gson.fromJson(recipeString, FoodRecipe.class);
            Log.i("RECIPE", foodRecipe.getDifficulty());

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recipe_details, container);
        ButterKnife.bind(this, view);

        setViewPager();


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    List<String> titles = new ArrayList<>();

    private void setViewPager() {
        titles.add("Ingredients");
        // Each page receives the recipe's raw JSON rather than the parsed object.
        Ingradients ingradients = Ingradients.newInstance(recipeString);
        ingradientListener = ingradients;
        fragments.add(ingradients);
        titles.add("Directions");
        Directions directions = Directions.newInstance(recipeString);
        directionListener = directions;
        fragments.add(directions);


        titles.add("Nutrition");
        Nutrition nutrition = Nutrition.newInstance(recipeString);
        fragments.add(nutrition);

        // The child fragment manager ties the pages to this dialog rather than to the activity.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getContext(), titles, fragments);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        // Links the tabs to the pager once the adapter is in place, so tab taps and swipes stay in
        // step.
        tabLayout.setupWithViewPager(viewPager);


    }


    @OnClick(R.id.close_btn)
    public void onCloseBtn() {
        dismiss();
    }

    @OnClick(R.id.btn)
    public void onButtonClicked() {
        // Page 2, nutrition, has no action, and the button is hidden there anyway.
        switch (selectedPage) {
            case 0:
                ingradientListener.onButtonClicked();
                break;
            case 1:
                directionListener.onButtonClicked();
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        selectedPage = position;
        switch (position) {
            case 0:
                if (button.getVisibility() != View.VISIBLE) {
                    button.setVisibility(View.VISIBLE);
                }
                button.setImageResource(R.drawable.ic_shopping_add);

                break;
            case 1:
                if (button.getVisibility() != View.VISIBLE) button.setVisibility(View.VISIBLE);
                button.setImageResource(R.drawable.ic_edit);

                break;
            // On nutrition the button is hidden, matching the empty case in onButtonClicked.
            case 2:

                if (button.getVisibility() != View.GONE) button.setVisibility(View.GONE);
                break;
            // Any other position resets the record to the ingredients page without touching the
            // button.
            default:
                selectedPage = 0;
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
