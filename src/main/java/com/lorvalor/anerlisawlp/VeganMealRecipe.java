/*
 * Shows a list of vegan meal recipes, filled first from the local database and then refreshed from
 * the server. Loading runs onCreate, setupcontent, fetchFromCache, then updateUI, and updateUI
 * starts fetchFromNetwork while networkSyncCompleted is false. A successful reply is parsed into
 * networkCache, saved by saveToDB and shown through updateUI again. Background callbacks run on io
 * threads, so each helper that touches views posts to the main thread. A server message that
 * mentions the device leads to clearDB, which wipes local data and returns to StartActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.RecipesAdapter;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.model.VeganRecipe;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A row tap calls onRecipeClicked and a pull gesture calls onRefresh, through the adapter and
 * swipe-layout listener interfaces.
 */
public class VeganMealRecipe extends AppCompatActivity implements RecipesAdapter.RecipeClickListener,
        SwipeRefreshLayout.OnRefreshListener  {


    RecipesAdapter recipesAdapter;
    /**
     * Rows the adapter currently shows; onRecipeClicked indexes this list, and updateUI replaces
     * it only with a non-empty result.
     */
    List<VeganRecipe> cache = new ArrayList<>();
    /**
     * Latest list parsed from the server; saveToDB walks it, and onError checks it together with
     * cache before showing the empty view.
     */
    List<VeganRecipe> networkCache = new ArrayList<>();
    /**
     * Set true as soon as a request is sent, so the updateUI that follows the reply does not start
     * another fetch; offline it goes back to false, so the next cache load retries.
     */
    boolean networkSyncCompleted = false;
    Subscription networkSubscription;
    User user;
    private static final String TAG = "recipes#";

    @BindView(R.id.back_btn)
    ImageButton imageButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detox_water_recipe);
        ButterKnife.bind(this);
        title.setText("Vegan Meal Recipes");
        // The launching intent must carry a User under "user"; its tokens go with each request,
        // and clearDB deletes it.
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
     * On an io thread, deletes the user and clears all tables, then clears the stored login and
     * starts StartActivity with the old task cleared, so back cannot return here; the warning
     * toast shows on subscribe, before deletion begins.
     */
    public void clearDB() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this).userDao().deleteUser(user);
            AppDatabase.getInstance(this).clearAllTables();
        }).doOnComplete(() -> {
            ServiceUtils.clearLogin(this);
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        })
                .doOnSubscribe(disposable -> showToast("You will be logged out.All the local data will be lost."))
                .doOnError(end -> showToast("Could not logout."))
                .subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
    }


    /**
     * This method and fetchFromNetwork are both bound to the empty view, so a tap reloads the
     * cache and also starts a network fetch.
     */
    @OnClick(R.id.empty_view)
    public void setupcontent() {
        fetchFromCache();
    }


    @OnClick(R.id.empty_view)
    public void fetchFromNetwork() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            networkSyncCompleted = true;
            // Cancels a request still running, so a refresh during a load restarts it rather than
            // letting two replies both update the list.
            if (networkSubscription != null && !networkSubscription.isUnsubscribed()) {
                networkSubscription.unsubscribe();
            }
            networkSubscription = NetworkUtils.getInstance().veganDiet(0, user.getDeviceToken(),
                    user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnSubscribe(() -> {
                        // Swaps the empty view for the list before the spinner starts, posting to
                        // the main thread so the views are changed there.
                        runOnUiThread(() -> {
                            if (emptyView.getVisibility() != View.GONE) {
                                emptyView.setVisibility(View.GONE);
                            }
                            if (swipeRefreshLayout.getVisibility() != View.VISIBLE) {
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        });
                        startRefresh();
                    })
                    .subscribe(new rx.SingleSubscriber<ResponseBody>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            stopRefresh();
                            // With nothing from either source, the list gives way to the tappable
                            // empty view; otherwise the rows already shown stay.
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
                        public void onSuccess(ResponseBody value) {
                            stopRefresh();
                            try {
                                JSONObject result = null;
                                String response = value.string();
                                Log.i("DT", response);
                                result = new JSONObject(response);
                                // The status is compared case-insensitively, so
                                // {"status":"SUCCESS","data":[...]} is taken as data, while a
                                // reply with only a message shows it and logs out if it mentions
                                // the device.
                                if (result.has("status") && result.getString("status").equalsIgnoreCase("success")) {
                                    networkCache = ServiceUtils.parseVeganRecipes(result.getJSONArray("data"));
                                    saveToDB();
                                    updateUI(networkCache);
                                } else if (result.has("message")) {
                                    showToast(result.getString("message"));
                                    if (result.getString("message").contains("device")) {
                                        clearDB();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Offline, the flag is cleared so a later cache load tries the network again; the
            // empty view appears only when no rows are shown.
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
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    private void fetchFromCache() {
        // The query and its callbacks run on an io thread, which is why updateUI and stopRefresh
        // post to the main thread.
        AppDatabase.getInstance(this).veganRecipeDao().findAll()
                .subscribeOn(Schedulers.io())
                .doOnSuccess(recipes -> {
                    stopRefresh();
                    updateUI(recipes);
                })
                .doOnError(end -> {
                    end.printStackTrace();
                    stopRefresh();
                })
                .doOnSubscribe(d -> startRefresh()).subscribe(recipes -> { }, Throwable::printStackTrace);
    }

    private void updateUI(List<VeganRecipe> result) {
        // A non-empty result becomes cache with a fresh adapter built over it; an empty result
        // keeps the current rows, and the empty view shows only if cache is still empty.
        runOnUiThread(() -> {
            stopRefresh();
            if (!result.isEmpty()) {
                cache.clear();
                cache = result;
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
            // Chains the first cache load into a network fetch; after a reply the flag is already
            // true, so this does not repeat.
            if (!networkSyncCompleted) {
                fetchFromNetwork();
            }
        });
    }

    private void saveToDB() {
        Completable.fromAction(() -> {
            // Copies the favorite flag from the stored row with the same id before inserting, so a
            // refresh keeps favorites the user set.
            for (VeganRecipe result : networkCache) {
                FoodRecipe foodRecipe = AppDatabase.getInstance(getBaseContext())
                        .veganRecipeDao().findOneById(result.getId());
                if (foodRecipe != null) {
                    result.setFavorite(foodRecipe.getFavorite());
                }
                AppDatabase.getInstance(getBaseContext()).veganRecipeDao().insert(result);
            }
            Date date = new Date();
            // 1000 * 60 * 60 = 3,600,000 ms, so the cutoff passed to deleteAllOld is one hour
            // before now.
            date.setTime(new Date().getTime() - (1000 * 60 * 60));
            AppDatabase.getInstance(this).veganRecipeDao().deleteAllOld(date);
        }).doOnError(Throwable::printStackTrace).subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
    }

    @Override
    public void onRecipeClicked(int position) {
        // position comes from the adapter built over cache, so it indexes this same list; the
        // recipe screen gets only the id and the type "vegan".
        FoodRecipe foodRecipe = cache.get(position);
        foodRecipe.setType("detox");
        Intent intent = new Intent(this, Recipe.class);
        intent.putExtra("id", foodRecipe.getId());
        intent.putExtra("type","vegan");
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        fetchFromNetwork();
    }

    private void startRefresh() {
        runOnUiThread(() -> {
            // Checking the state first means repeated calls from the cache and network callbacks
            // only change the spinner when it differs.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    private void stopRefresh() {
        runOnUiThread(() -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Show a {@link Snackbar} with given text.
     *
     * @param text Text to show.
     */
    private void showSnackBar(String text) {
        runOnUiThread(() -> {
            Snackbar.make(recyclerView, text, Snackbar.LENGTH_LONG).show();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops a reply that arrives after the screen is gone, so onSuccess and
        // onError do not run against destroyed views.
        if (networkSubscription != null && !networkSubscription.isUnsubscribed()) {
            networkSubscription.unsubscribe();
        }
    }
}
