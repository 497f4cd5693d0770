package com.lorvalor.anerlisawlp.fragments;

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
import com.lorvalor.anerlisawlp.model.FatBurning;
import com.lorvalor.anerlisawlp.model.FatBurningDao;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fat-burning recipes of one meal category: the cached ones first, then the server's, which are
 * cached keeping each stored recipe's favorite flag. A tap opens Recipe with type "fat".
 */
public class CaloriesBurningFragment extends Fragment implements RecipesAdapter.RecipeClickListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View emptyView;
    List<FatBurning> recipes = new ArrayList<>();
    long category;
    User user;
    boolean networkSyncCompleted = false;

    public static CaloriesBurningFragment newInstance(int category, User user) {
        CaloriesBurningFragment fragment = new CaloriesBurningFragment();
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
        View view = inflater.inflate(R.layout.fragment_calories_burning, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(v -> fetchFromNetwork());
        swipeRefreshLayout.setOnRefreshListener(this::fetchFromNetwork);
        fetchFromCache();
        return view;
    }

    private void fetchFromCache() {
        AppDatabase.getInstance(getContext()).fatBurningDao().findAllByCategory(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cached -> {
                    recipes = cached;
                    updateUI();
                    if (!networkSyncCompleted) fetchFromNetwork();
                }, Throwable::printStackTrace);
    }

    private void fetchFromNetwork() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getContext(), "Can't connect to Internet", Toast.LENGTH_SHORT).show();
            return;
        }
        networkSyncCompleted = true;
        swipeRefreshLayout.setRefreshing(true);
        NetworkUtils.getInstance().fatBurning(category, user.getDeviceToken(), user.getAccessToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    try {
                        JSONObject response = new JSONObject(body.string());
                        if (response.getString("status").equalsIgnoreCase("success")) {
                            saveToDB(ServiceUtils.parseFatBurningRecipes(response.getJSONArray("data")));
                            return;
                        }
                        showError(response.optString("message", "Content load error."));
                    } catch (IOException | JSONException e) {
                        showError("Content load error.");
                    }
                }, error -> showError("Content load error."));
    }

    private void showError(String message) {
        swipeRefreshLayout.setRefreshing(false);
        if (getContext() != null) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the server's recipes, keeping the favorite flag of stored copies, prunes this
     * category's rows older than an hour, then shows the cache again.
     */
    private void saveToDB(List<FatBurning> fetched) {
        FatBurningDao dao = AppDatabase.getInstance(getContext()).fatBurningDao();
        Completable.fromAction(() -> {
            for (FatBurning recipe : fetched) {
                FoodRecipe stored = dao.findOneById(recipe.getId());
                if (stored != null) recipe.setFavorite(stored.getFavorite());
                dao.insert(recipe);
            }
            dao.deleteAllOld(new Date(new Date().getTime() - 3600000), category);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fetchFromCache, Throwable::printStackTrace);
    }

    private void updateUI() {
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setAdapter(new RecipesAdapter(getContext(), recipes, this));
        emptyView.setVisibility(recipes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRecipeClicked(int position) {
        Intent intent = new Intent(getContext(), Recipe.class);
        intent.putExtra("type", "fat");
        intent.putExtra("id", recipes.get(position).getId());
        startActivity(intent);
    }
}
