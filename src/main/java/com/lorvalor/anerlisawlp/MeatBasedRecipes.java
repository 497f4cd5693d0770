/*
 * Shows the list of meat-based recipes, first from the local database and then from the server,
 * and keeps the two in step. onCreate binds the views and calls setupcontent, which loads the
 * stored rows on an IO thread. updateUI then puts them in the adapter and, if no network request
 * has been started yet, calls fetchFromNetwork. A successful response is parsed, reversed, written
 * back by saveToDB and shown through updateUI; a failure reply whose message mentions "device"
 * makes clearDB log the user out. The cache list, the networkSyncCompleted flag and the one
 * networkSubscription are shared by these paths, and every view change is posted to the UI thread.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.RecipesAdapter;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.MeatRecipe;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MeatBasedRecipes extends AppCompatActivity implements RecipesAdapter.RecipeClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "recipes#";
    @BindView(R.id.back_btn)
    ImageButton imageButton;

    RecipesAdapter recipesAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Rows the adapter shows; updateUI replaces this reference with a new non-empty list, and
     * onRecipeClicked indexes into it.
     */
    List<MeatRecipe> cache = new ArrayList<>();
    /**
     * Last list parsed from the server; saveToDB walks it on a background thread, so it is
     * reassigned before saveToDB is called.
     */
    List<MeatRecipe> networkCache = new ArrayList<>();
    User user;

    /**
     * Set true as soon as a request is started with a network present, not when it finishes, and
     * false when offline; updateUI reads it, so the first cache load triggers exactly one network
     * fetch.
     */
    boolean networkSyncCompleted = false;
    /**
     * Kept so a new fetch or onDestroy can cancel the request still in flight.
     */
    Subscription networkSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meat_based_recipes);
        ButterKnife.bind(this);
        // Requires the launching intent to carry a "user" extra; its tokens are sent with every
        // network request.
        user = (User) getIntent().getExtras().get("user");
        recipesAdapter = new RecipesAdapter(this, cache, this);
        recyclerView.setAdapter(recipesAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        setupcontent();
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Deletes the user and empties every table on an IO thread, then clears the saved login and
     * restarts at StartActivity; NEW_TASK with CLEAR_TASK drops this activity's back stack so the
     * user cannot navigate back into it.
     */
    public void clearDB() {

        Completable.fromAction(() -> {
                    AppDatabase.getInstance(this).userDao().deleteUser(user);
                    AppDatabase.getInstance(this).clearAllTables();
                }
        ).doOnComplete(() -> {

            ServiceUtils.clearLogin(MeatBasedRecipes.this);
            Intent intent = new Intent(MeatBasedRecipes.this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();


        }).doOnSubscribe(disposable ->
                MeatBasedRecipes.this.showToast("You will be logged out.All the local data will be lost.")
        ).doOnError(throwable -> {
            MeatBasedRecipes.this.showToast("Could not logout.");

        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);

    }

    @OnClick(R.id.empty_view)
    public void setupcontent() {
        fetchFromCache();
    }

    @OnClick(R.id.empty_view)
    public void fetchFromNetwork() {

        // When offline, no request is made: the empty view replaces the list only if nothing is
        // cached, and a snackbar reports the problem.
        if (NetworkUtils.isNetworkAvailable(this)) {
            networkSyncCompleted = true;

            // Cancels an earlier request so two responses cannot both update the list.
            if (networkSubscription != null && !networkSubscription.isUnsubscribed()) {
                networkSubscription.unsubscribe();
            }

            // The request runs on an IO thread and its result is delivered on the main thread; the
            // visibility changes are still posted with runOnUiThread because doOnSubscribe runs on
            // whichever thread subscribes.
            networkSubscription = NetworkUtils.getInstance().meatDiet(user.getDeviceToken(), user.getAccessToken()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(() -> {
                        MeatBasedRecipes.this.runOnUiThread(() -> {
                            if (emptyView.getVisibility() != View.GONE) {
                                emptyView.setVisibility(View.GONE);
                            }
                            if (swipeRefreshLayout.getVisibility() != View.VISIBLE) {
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        });
                        startRefresh();
                    }).subscribe(new SingleSubscriber<ResponseBody>() {

                        @Override
                        public void onError(Throwable error) {
                            error.printStackTrace();
                            stopRefresh();

                            // The empty view is shown only when neither list has rows, so a failed
                            // refresh keeps earlier results on screen.
                            if (cache.isEmpty() && networkCache.isEmpty()) {
                                if (swipeRefreshLayout.getVisibility() != View.GONE) {
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                }
                                if (emptyView.getVisibility() != View.VISIBLE) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }

                            showSnackBar("Connection timed out.Check your Internet connection and retry.");

                        }

                        @Override
                        public void onSuccess(ResponseBody result) {
                            String json;
                            stopRefresh();

                            try {
                                json = result.string();
                                Log.i("DT", json);
                                JSONObject jsonObject = new JSONObject(json);
                                // Only a "status" of "success" (any letter case) is treated as
                                // data; anything else is handled as an error message.
                                if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    networkCache = ServiceUtils.parseMeatBased(jsonArray);
                                    // The server order is reversed before it is saved and shown,
                                    // so [A, B, C] is displayed as C, B, A.
                                    Collections.reverse(networkCache);

                                    // Saving runs in the background while updateUI shows the same
                                    // list at once, without waiting for the write.
                                    saveToDB();

                                    updateUI(networkCache);
                                } else {
                                    if (jsonObject.has("message")) {
                                        showToast(jsonObject.getString("message"));
                                        // A message containing "device" logs the user out through
                                        // clearDB, wiping all local data.
                                        if (jsonObject.getString("message").contains("device")) {
                                            MeatBasedRecipes.this.clearDB();
                                        }
                                    }
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } else {
            networkSyncCompleted = false;
            if (cache.isEmpty()) {
                if (swipeRefreshLayout.getVisibility() != View.GONE) {
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            showSnackBar("Can't connect to Internet");
        }
    }

    private void showToast(String message) {


        MeatBasedRecipes.this.runOnUiThread(() -> {

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        });
    }

    private void fetchFromCache() {



        // No observeOn is set, so the callbacks run on the IO thread; stopRefresh and updateUI
        // post their own work to the UI thread.
        AppDatabase.getInstance(this).meatRecipeDao().findAll()
                .subscribeOn(Schedulers.io())
                .doOnSuccess(foodRecipes -> {
                    stopRefresh();
                    updateUI(foodRecipes);
                })
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    stopRefresh();

                })
                .doOnSubscribe(disposable -> {
                    startRefresh();
                })
                .subscribe(foodRecipes -> { }, Throwable::printStackTrace);
    }

    /**
     * An empty dataSet leaves the current list and adapter in place; the old list is cleared
     * before the new one is adopted, and a fresh adapter is made around the new list.
     */
    private void updateUI(List<MeatRecipe> dataSet) {

        MeatBasedRecipes.this.runOnUiThread(() -> {

            stopRefresh();
            if(!dataSet.isEmpty()) {

                cache.clear();
                cache = dataSet;
                recipesAdapter = new RecipesAdapter(this, cache, this);
                recyclerView.setAdapter(recipesAdapter);
            }

            if (cache.isEmpty()) {
                if (swipeRefreshLayout.getVisibility() != View.GONE) {
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            // This is how a cache load chains into the network fetch; once a request has started,
            // later updateUI calls do not fetch again.
            if (!networkSyncCompleted) {
                fetchFromNetwork();
            }

        });


    }

    /**
     * Each stored recipe with the same id passes its favorite flag to the incoming row before
     * insert, so a refresh does not reset favorites.
     */
    private void saveToDB() {

        Completable.fromAction(() -> {

                    for (MeatRecipe rowData : networkCache) {

                        // Keep the favorite flag of an already stored recipe
                        FoodRecipe foodRecipe = AppDatabase.getInstance(getBaseContext()).meatRecipeDao().findOneById(rowData.getId());
                        if (foodRecipe != null) {
                            rowData.setFavorite(foodRecipe.getFavorite());
                        }
                        AppDatabase.getInstance(getBaseContext()).meatRecipeDao().insert(rowData);
                    }
                    // Remove entries older than one hour
                    Date date = new Date();
                    // With the current time T in milliseconds, rows dated before T - 3,600,000 are
                    // removed.
                    date.setTime(new Date().getTime() - 60 * 60 * 1000);
                    AppDatabase.getInstance(this).meatRecipeDao().deleteAllOld(date);
                }
        ).doOnError(Throwable::printStackTrace).subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
    }

    @Override
    public void onRecipeClicked(int position) {


        // position must be a valid index into cache; only the id and the "meat" type are passed on
        // to the Recipe screen.
        FoodRecipe recipe = cache.get(position);
        recipe.setType("meat");

        Intent intent = new Intent(this, Recipe.class);
        intent.putExtra("id", recipe.getId());
        intent.putExtra("type", "meat");
        this.startActivity(intent);
    }


    @Override
    public void onRefresh() {
        // A swipe always forces a network request, whatever networkSyncCompleted holds.
        fetchFromNetwork();
    }

    private void startRefresh() {

        MeatBasedRecipes.this.runOnUiThread(() -> {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    private void stopRefresh() {

        MeatBasedRecipes.this.runOnUiThread(() -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void showSnackBar(String message) {
        MeatBasedRecipes.this.runOnUiThread(() -> Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG).show());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a late response from touching views after the activity is gone.
        if (networkSubscription != null && !networkSubscription.isUnsubscribed()) {
            networkSubscription.unsubscribe();
        }
    }
}
