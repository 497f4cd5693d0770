/*
 * Shows one recipe's ingredients in a list and collects the ones the user picks into a shopping
 * list that can be saved to the local database. The recipe arrives as a JSON string in the
 * fragment arguments and is parsed in onCreate. Its ingredient array backs the adapter, and the
 * adapter's add and remove callbacks look up entries in it by position. The picks stay in
 * shoppingList until onButtonClicked, reached from the hosting dialog's shared button, either
 * prompts the user or writes them out on a background thread.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.adapters.IngradientAdapter;
import com.lorvalor.anerlisawlp.callback.ButtonListener;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.Ingradient;
import com.lorvalor.anerlisawlp.model.ShoppingList;
import com.lorvalor.anerlisawlp.utils.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Ingradients extends Fragment implements IngradientAdapter.Listener, ButtonListener {
    /**
     * Ingredients picked so far, in pick order; whether it is empty decides if onButtonClicked
     * saves or prompts.
     */
    List<Ingradient> shoppingList = new ArrayList<>();
    FoodRecipe foodRecipe;
    IngradientAdapter adapter;
    Ingradient[] ingradients;
    View rootView;
    ButtonListener mListener;

    @BindView(R.id.add_shopping_list_btn)
    View btnShoppingList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    public Ingradients() {

    }

    /**
     * Stores the recipe JSON under "recipe", the same key onCreate reads back.
     */
    public static Ingradients newInstance(String foodRecipe) {
        Ingradients fragment = new Ingradients();
        Bundle args = new Bundle();
        args.putString("recipe", foodRecipe);
        fragment.setArguments(args);

        return fragment;
    }

    ShoppingList myList;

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
        rootView = inflater.inflate(R.layout.fragment_ingradients, container, false);
        ButterKnife.bind(this, rootView);

        // Needs foodRecipe already parsed in onCreate; the positions later passed to the add and
        // remove callbacks index into this same array.
        ingradients = foodRecipe.getIngradients();
        adapter = new IngradientAdapter(getContext(), ingradients, this);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("RESUME", "INGRADIENTS");
    }

    @Override
    public void addToShoppingList(int position) {
        // Each call appends, so two adds for one position leave two entries; the strike flag is
        // set to "false" before the ingredient is stored.
        Ingradient ing = ingradients[position];
        ing.setStriked("false");
        shoppingList.add(ing);

    }

    @Override
    public void removeFromShoppingList(int position) {
        Ingradient ing = ingradients[position];
        // Matching uses Ingradient's equals, and remove drops only the first matching entry.
        if (shoppingList.contains(ing)) {

            shoppingList.remove(ing);
        }


    }

    /**
     * Hides the save button while nothing is picked and shows it otherwise; visibility is compared
     * first so it is set only when it changes.
     */
    public void updateBtn() {
        if (shoppingList.isEmpty()) {
            if (btnShoppingList.getVisibility() != View.GONE) btnShoppingList.setVisibility(View.GONE);
        } else {
            if (btnShoppingList.getVisibility() != View.VISIBLE) btnShoppingList.setVisibility(View.VISIBLE);
        }
    }

    public void addToList() {
        // A new ShoppingList is built on every save, tagged with the recipe's name and holding the
        // current picks.
        myList = new ShoppingList();
        myList.setRecipeName(foodRecipe.getName());
        myList.setIngradients(shoppingList);

        // The lambda reads myList when it runs on the io thread, not when it is created.
        // The insert runs on an io thread. Both callbacks come back on the main thread, where the
        // toasts are shown.
        Completable.fromAction(() -> AppDatabase.getInstance(getContext()).shoppingListDao().insert(myList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                Toast.makeText(getContext(), "Added to shopping list.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "error", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onButtonClicked() {
        // Reached through ButtonListener when the details dialog's button is tapped while the
        // ingredients page is selected.
        if (shoppingList.isEmpty()) {
            Toast.makeText(getContext(), "Select ingredients to add to shopping List", Toast.LENGTH_SHORT).show();
        } else addToList();
    }
}
