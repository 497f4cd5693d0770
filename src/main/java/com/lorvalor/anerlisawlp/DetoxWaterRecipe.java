/*
 * Shows detox water recipes from the local table first, then replaces them with the server's list,
 * stores that list and redraws. cache always holds the list the adapter shows, so clicks and
 * offline redraws use the same positions. A failed refresh falls back to cache. A refusal whose
 * message mentions "device" logs the user out and wipes every local table. The screen expects a
 * User in the "user" extra, whose tokens sign each request.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvalor.anerlisawlp.adapters.RecipesAdapter;
import com.lorvalor.anerlisawlp.model.DetoxWater;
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
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.Subscription;

/**
 * Lists detox water recipes: the stored rows first, then the server's list, which is saved
 * keeping each stored favorite flag. A tap opens Recipe with type "detox".
 */
public class DetoxWaterRecipe extends AppCompatActivity implements RecipesAdapter.RecipeClickListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View emptyView;

    /**
     * Replaced, not merged, by each updateUI; it starts empty, so an offline refresh before any
     * load shows the empty view.
     */
    List<DetoxWater> cache = new ArrayList<>();
    User user;
    /**
     * Held so onDestroy can cancel a request still in flight.
     */
    Subscription networkSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detox_water_recipe);
        ((TextView) findViewById(R.id.title)).setText("Detox Water Recipes");
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        emptyView = findViewById(R.id.empty_view);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        // Tapping the empty view reloads from the database and then from the server.
        emptyView.setOnClickListener(v -> setupcontent());
        user = (User) getIntent().getExtras().get("user");
        swipeRefreshLayout.setOnRefreshListener(this);
        setupcontent();
    }

    public void setupcontent() {
        AppDatabase.getInstance(this).detoxDao().findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((recipes, throwable) -> {
                    if (recipes != null) updateUI(recipes);
                    onRefresh();
                });
    }

    @Override
    public void onRefresh() {
        // Offline, the spinner stops and the last shown list is drawn again, so a pull-to-refresh
        // leaves the screen as it was.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            swipeRefreshLayout.setRefreshing(false);
            updateUI(cache);
            Snackbar.make(recyclerView, "Can't connect to Internet", Snackbar.LENGTH_LONG).show();
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        networkSubscription = NetworkUtils.getInstance().detox(user.getDeviceToken(), user.getAccessToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // Status is compared ignoring case; an answer with neither a success
                            // status nor a message is ignored silently.
                            if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                                List<DetoxWater> recipes = ServiceUtils.parseDetox(jsonObject.getJSONArray("data"));
                                // Saving runs in the background while the new list is drawn at
                                // once; the two do not wait for each other.
                                saveToDB(recipes);
                                updateUI(recipes);
                            } else if (jsonObject.has("message")) {
                                Toast.makeText(DetoxWaterRecipe.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                // Any refusal whose message contains the word "device" triggers
                                // the full logout.
                                if (jsonObject.getString("message").contains("device")) clearDB();
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        // On a network error the last list stays on screen.
                        updateUI(cache);
                        Snackbar.make(recyclerView, "Connection timed out.Check your Internet connection and retry.", Snackbar.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Builds a new adapter each time instead of updating the old one; the empty view shows exactly
     * when the list has no rows.
     */
    private void updateUI(List<DetoxWater> recipes) {
        cache = recipes;
        recyclerView.setAdapter(new RecipesAdapter(this, cache, this));
        emptyView.setVisibility(cache.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void saveToDB(List<DetoxWater> recipes) {
        Completable.fromAction(() -> {
            for (DetoxWater recipe : recipes) {
                // Before each insert, the stored row with the same id lends its favorite flag, so
                // a refresh keeps a favorite the user set. For example, if stored recipe 5 is a
                // favorite and the server sends recipe 5 unmarked, the inserted row stays a
                // favorite. This runs on io, and errors are only printed.
                FoodRecipe stored = AppDatabase.getInstance(this).detoxDao().findOneById(recipe.getId());
                if (stored != null) recipe.setFavorite(stored.getFavorite());
                AppDatabase.getInstance(this).detoxDao().insert(recipe);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {}, Throwable::printStackTrace);
    }

    /**
     * The server no longer accepts this device: removes the user and all local data, then starts
     * over at StartActivity.
     */
    public void clearDB() {
        Toast.makeText(this, "You will be logged out.All the local data will be lost.", Toast.LENGTH_SHORT).show();
        Completable.fromAction(() -> {
            // The user row is deleted first, then every table, both on io and before the login
            // state is cleared.
            AppDatabase.getInstance(this).userDao().deleteUser(user);
            AppDatabase.getInstance(this).clearAllTables();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            ServiceUtils.clearLogin(this);
            // CLEAR_TASK with NEW_TASK drops every screen in the back stack, so back cannot return
            // to a screen of the old session.
            startActivity(new Intent(this, StartActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }, throwable -> Toast.makeText(this, "Could not logout.", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onRecipeClicked(int position) {
        Intent intent = new Intent(this, Recipe.class);
        // position indexes cache, which is the same list the adapter was built from in updateUI.
        intent.putExtra("id", cache.get(position).getId());
        intent.putExtra("type", "detox");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a late answer from touching the views of a destroyed screen.
        if (networkSubscription != null && !networkSubscription.isUnsubscribed()) networkSubscription.unsubscribe();
    }
}
