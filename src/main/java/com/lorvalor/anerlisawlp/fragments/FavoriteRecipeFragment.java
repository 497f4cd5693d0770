/*
 * Lists the user's favourite recipes of one category, read from the app database. newInstance
 * stores a category key, and onCreate reads it into type. onCreateView binds the views and calls
 * fetchRecipes, which picks the matching DAO query. Each query runs on an IO thread, stores its
 * result in that category's list and calls updateUI. updateUI switches to the main thread to build
 * the adapter, set the layout manager and show or hide the empty view. Clicks read the item at the
 * clicked position from the same list and open the Recipe screen with the category and the recipe
 * id.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.Recipe;
import com.lorvalor.anerlisawlp.adapters.RecipesAdapter;
import com.lorvalor.anerlisawlp.adapters.SmoothiesAdapter;
import com.lorvalor.anerlisawlp.model.DetoxWater;
import com.lorvalor.anerlisawlp.model.FatBurning;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.MeatRecipe;
import com.lorvalor.anerlisawlp.model.Salad;
import com.lorvalor.anerlisawlp.model.Smoothie;
import com.lorvalor.anerlisawlp.model.VeganRecipe;
import com.lorvalor.anerlisawlp.utils.AppDatabase;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the click listener for both adapters it creates; which adapter is in use depends
 * on type.
 */
public class FavoriteRecipeFragment extends Fragment implements
        RecipesAdapter.RecipeClickListener, SmoothiesAdapter.SmoothieClickListerner {

    /**
     * This key is matched against the same seven strings in fetchRecipes, updateUI and
     * onRecipeClicked, and it is also passed on to the Recipe screen.
     */
    String type;
    RecipesAdapter recipesAdapter;
    /**
     * Each list starts empty and is replaced whole by its query's result. Until the query
     * finishes, or if it fails, the list stays empty.
     */
    List<VeganRecipe> veganRecipes = new ArrayList<>();
    List<FoodRecipe> foodRecipes = new ArrayList<>();
    List<FatBurning> fatBurningRecipes = new ArrayList<>();
    List<MeatRecipe> meatRecipes = new ArrayList<>();
    List<Smoothie> smoothies = new ArrayList<>();
    List<DetoxWater> detoxWaters = new ArrayList<>();
    List<Salad> salads = new ArrayList<>();

    SmoothiesAdapter smoothiesAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    View emptyView;

    public FavoriteRecipeFragment() {
        // Required empty public constructor
    }

    public static FavoriteRecipeFragment newInstance(String type) {
        FavoriteRecipeFragment fragment = new FavoriteRecipeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorite_recipe, container, false);
        ButterKnife.bind(this, view);
        // This runs each time the view is created, so coming back to the fragment reads the
        // favourites again.
        fetchRecipes();
        return view;
    }


    public void fetchRecipes() {
        // A key that matches none of the cases starts no query, so the list stays empty and
        // updateUI is not called for it.
        switch (type) {
            case "vegan":
                fetchVeganRecipes();
                break;
            case "normal":

                fetchFoodRecipes();

                break;
            case "fat":

                fetchFatBurningFoodRecipes();

                break;
            case "smoothie":
                fetchSmoothies();
                break;
            case "meat":
                fetchMeat();
                break;
            case "detox":
                fetchDetox();
                break;
            case "salad":
                fetchSalads();
                break;
        }
    }

    private void fetchSalads() {
        // subscribeOn moves the query to the IO scheduler. An error is printed and leaves salads
        // unchanged. The success callback runs off the main thread, which is why updateUI posts
        // its work to the UI thread. The other fetch methods follow the same pattern with their
        // own DAO and list.
        AppDatabase.getInstance(getContext()).saladDao().findFavorites()
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .doOnSuccess(t -> {
                    salads = t;
                    updateUI();
                })
                .subscribe();
    }

    private void fetchDetox() {
        AppDatabase.getInstance(getContext()).detoxDao().findFavorites()
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .doOnSuccess(t -> {
                    detoxWaters = t;
                    updateUI();
                })
                .subscribe();
    }

    private void fetchMeat() {
        AppDatabase.getInstance(getContext()).meatRecipeDao().findFavorites()
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .doOnSuccess(t -> {
                    meatRecipes = t;
                    updateUI();
                })
                .subscribe();
    }

    private void fetchSmoothies() {
        // The query is the same as for the other categories; smoothies differ only in the adapter
        // and layout that updateUI gives them.
        AppDatabase.getInstance(getContext()).smoothiesDao().findFavorites()
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .doOnSuccess(t -> {
                    smoothies = t;
                    updateUI();
                })
                .subscribe();
    }

    private void updateUI() {
        // The query can finish after the fragment is detached. With no activity there is nothing
        // to post to, so the result is dropped.
        if (getActivity() == null)
            return;

        // The RecyclerView and the empty view must be changed on the main thread, but this method
        // is called from the query's IO thread.
        getActivity().runOnUiThread(() -> {
            switch (type) {
                case "vegan":
                    // Each result rebuilds the adapter, sets a vertical LinearLayoutManager and
                    // updates the empty view; the existing adapter is not updated in place.
                    recipesAdapter = new RecipesAdapter(getContext(), veganRecipes, this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(recipesAdapter);
                    if (veganRecipes.isEmpty())
                        showEmptyView();
                    else hideEmptyView();
                    break;
                case "normal":
                    recipesAdapter = new RecipesAdapter(getContext(), foodRecipes, this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(recipesAdapter);
                    if (foodRecipes.isEmpty())
                        showEmptyView();
                    else hideEmptyView();
                    break;
                case "fat":
                    recipesAdapter = new RecipesAdapter(getContext(), fatBurningRecipes, this);

                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(recipesAdapter);
                    if (fatBurningRecipes.isEmpty())
                        showEmptyView();
                    else hideEmptyView();
                    break;
                case "smoothie":
                    // Smoothies get a SmoothiesAdapter in a two-column grid, and their clicks
                    // arrive through onSmoothieClicked. Every other category uses RecipesAdapter
                    // and onRecipeClicked.
                    smoothiesAdapter = new SmoothiesAdapter(getContext(), smoothies, this);
                    Log.i("smoothies", smoothies.toString());
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    recyclerView.setAdapter(smoothiesAdapter);
                    if (smoothies.isEmpty())
                        showEmptyView();
                    else hideEmptyView();

                    break;
                case "meat":
                    recipesAdapter = new RecipesAdapter(getContext(), meatRecipes, this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(recipesAdapter);
                    if (meatRecipes.isEmpty())
                        showEmptyView();
                    else hideEmptyView();
                    break;
                case "detox":
                    // Detox waters take the RecipesAdapter path, so their clicks come back through
                    // onRecipeClicked.
                    recipesAdapter = new RecipesAdapter(getContext(), detoxWaters, this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(recipesAdapter);
                    if (detoxWaters.isEmpty())
                        showEmptyView();
                    else hideEmptyView();
                    break;
                case "salad":
                    recipesAdapter = new RecipesAdapter(getContext(), salads, this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(recipesAdapter);
                    if (salads.isEmpty())
                        showEmptyView();
                    else hideEmptyView();
                    break;
            }
        });
    }

    void hideEmptyView() {
        // Visibility changes only when it differs. GONE is used so the hidden empty view takes no
        // space in the layout.
        if (emptyView.getVisibility() != View.GONE)
            emptyView.setVisibility(View.GONE);
    }

    /**
     * Counterpart of hideEmptyView; updateUI calls it when the current category's list is empty.
     */
    void showEmptyView() {
        if (emptyView.getVisibility() != View.VISIBLE)
            emptyView.setVisibility(View.VISIBLE);
    }

    private void fetchVeganRecipes() {
        // Vegan favourites use the same query pattern as fetchSalads, storing the result into
        // veganRecipes.
        AppDatabase.getInstance(getContext()).veganRecipeDao().findFavorites()
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .doOnSuccess(t -> {
                    veganRecipes = t;
                    updateUI();
                })
                .subscribe();
    }

    private void fetchFoodRecipes() {

        AppDatabase.getInstance(getContext()).foodRecipeDao().findFavorites()
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .doOnSuccess(t -> {
                    foodRecipes = t;
                    updateUI();
                })
                .subscribe();

    }

    private void fetchFatBurningFoodRecipes() {

        AppDatabase.getInstance(getContext()).fatBurningDao().findFavorites()
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .doOnSuccess(t -> {
                    fatBurningRecipes = t;
                    updateUI();
                })
                .subscribe();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * position indexes the current category list; the database id is read from the item at that
     * position. Every category model is assignable to FoodRecipe, so one
     * variable covers all cases.
     */
    @Override
    public void onRecipeClicked(int position) {
        // Only the category key and the id are passed on, not the recipe object.
        Intent intent = new Intent(getContext(), Recipe.class);
        intent.putExtra("type", type);
        FoodRecipe recipe = null;
        // position must be a valid index in the current type's list. That list is the object
        // updateUI last gave to the adapter, since both read the same field.
        switch (type) {
            case "vegan":
                recipe = veganRecipes.get(position);

                break;
            case "fat":
                recipe = fatBurningRecipes.get(position);
                break;
            case "normal":
                recipe = foodRecipes.get(position);
                break;
            case "smoothie":
                recipe = smoothies.get(position);
                break;
            case "meat":
                recipe = meatRecipes.get(position);
                break;
            case "detox":
                recipe = detoxWaters.get(position);
                break;
            case "salad":
                recipe = salads.get(position);
                break;
        }

        intent.putExtra("id", recipe.getId());
        startActivity(intent);
    }

    @Override
    public void onSmoothieClicked(int position) {
        // This reads from smoothies whatever type is. SmoothiesAdapter is only created for the
        // "smoothie" category, so the two lists agree.
        Intent intent = new Intent(getContext(), Recipe.class);
        intent.putExtra("type", type);
        intent.putExtra("id", smoothies.get(position).getId());
        startActivity(intent);
    }
}
