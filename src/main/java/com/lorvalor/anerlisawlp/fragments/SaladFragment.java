package com.lorvalor.anerlisawlp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.Recipe;
import com.lorvalor.anerlisawlp.adapters.RecipesAdapter;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.model.Salad;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.Subscription;

/**
 * One meal tab of SaladsActivity: the stored salads of its category first, then the server's.
 */
public class SaladFragment extends Fragment implements RecipesAdapter.RecipeClickListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View emptyView;

    List<Salad> cache = new ArrayList<>();
    long category;
    User user;
    Subscription networkSubscription;

    public static SaladFragment newInstance(int category, User user) {
        SaladFragment fragment = new SaladFragment();
        Bundle args = new Bundle();
        args.putInt("category", category);
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getArguments().getInt("category");
        user = (User) getArguments().getSerializable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meal_recipes, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(v -> setupcontent());
        swipeRefreshLayout.setOnRefreshListener(this);
        setupcontent();
        return view;
    }

    /**
     * Shows the stored rows of this category, then fetches the server's list.
     */
    public void setupcontent() {
        AppDatabase.getInstance(getContext()).saladDao().findAllByCategory(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((recipes, throwable) -> {
                    if (recipes != null) updateUI(recipes);
                    onRefresh();
                });
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getContext(), "Can't connect to Internet", Toast.LENGTH_SHORT).show();
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        networkSubscription = NetworkUtils.getInstance().salads(category, user.getDeviceToken(), user.getAccessToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                                List<Salad> recipes = ServiceUtils.parseSalads(jsonObject.getJSONArray("data"));
                                saveToDB(recipes);
                                updateUI(recipes);
                            } else if (jsonObject.has("message")) {
                                Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(getContext(), "Connection timed out.Check your Internet connection and retry.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void updateUI(List<Salad> recipes) {
        cache = recipes;
        recyclerView.setAdapter(new RecipesAdapter(getContext(), cache, this));
        emptyView.setVisibility(cache.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps each stored recipe's favorite flag.
     */
    private void saveToDB(List<Salad> recipes) {
        Context context = getContext().getApplicationContext();
        Completable.fromAction(() -> {
            for (Salad recipe : recipes) {
                FoodRecipe stored = AppDatabase.getInstance(context).saladDao().findOneById(recipe.getId());
                if (stored != null) recipe.setFavorite(stored.getFavorite());
                AppDatabase.getInstance(context).saladDao().insert(recipe);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {}, Throwable::printStackTrace);
    }

    @Override
    public void onRecipeClicked(int position) {
        Intent intent = new Intent(getContext(), Recipe.class);
        intent.putExtra("id", cache.get(position).getId());
        intent.putExtra("type", "salad");
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (networkSubscription != null && !networkSubscription.isUnsubscribed()) networkSubscription.unsubscribe();
    }
}
