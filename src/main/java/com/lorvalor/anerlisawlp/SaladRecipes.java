/*
 * Shows a list of salad recipes. It first loads the stored salads from the local database and
 * shows them, then asks the server once for a fresh list. It stores that list, keeping each stored
 * item's favorite flag and dropping old rows, and redraws. The fields cache, networkCache and
 * networkSyncCompleted link these steps: updateUI handles results from both sources and calls
 * fetchFromNetwork only while networkSyncCompleted is false, so one database load leads to at most
 * one network request. A server message containing "device" wipes local data and returns to the
 * start screen, while swipe-to-refresh and empty-view taps load again.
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
import com.lorvalor.anerlisawlp.model.Salad;
import com.lorvalor.anerlisawlp.model.User;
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

public class SaladRecipes extends AppCompatActivity implements
        RecipesAdapter.RecipeClickListener,
        SwipeRefreshLayout.OnRefreshListener {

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

    /**
     * Signed-in user from the launching intent's "user" extra; its device and access tokens
     * authenticate the salad request, and clearDB deletes this row.
     */
    User user;
    RecipesAdapter recipesAdapter;

    /**
     * Salads currently shown; onRecipeClicked indexes into it by adapter position, and updateUI
     * replaces it only with a non-empty list, so an empty result keeps what is already on screen.
     */
    List<Salad> cache = new ArrayList<>();
    /**
     * Last list parsed from the server; saveToDB writes this list, so it must be assigned before
     * saveToDB runs.
     */
    List<Salad> networkCache = new ArrayList<>();
    /**
     * Set true as soon as a request is started, not when it finishes, and false when no connection
     * is available; updateUI reads it so the server result does not fire a second request.
     */
    boolean networkSyncCompleted = false;
    /**
     * Pending server request, kept so a new refresh or onDestroy can unsubscribe it before its
     * callbacks touch the views.
     */
    Subscription networkSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detox_water_recipe);
        ButterKnife.bind(this);
        title.setText("Salads");

        // getExtras() must be non-null and hold a User under "user"; otherwise this line throws
        // before the screen is set up.
        user = (User) getIntent().getExtras().get("user");
        // The adapter starts on the empty cache list; updateUI later sets a new adapter instead of
        // updating this one.
        recipesAdapter = new RecipesAdapter(this, cache, this);
        recyclerView.setAdapter(recipesAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        setupcontent();
    }


    /**
     * Also the click handler for the back button, so tapping it behaves like the system back key.
     */
    @Override
    @OnClick(R.id.back_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Loading starts from the database; the network request follows from updateUI.
     */
    @OnClick(R.id.empty_view)
    public void setupcontent() {
        fetchFromCache();
    }

    /**
     * Deletes this user and then every table on an io thread. On success it clears the saved login
     * and starts StartActivity as a new task with the old task cleared, so back cannot return
     * here; on failure only the error toast appears.
     */
    public void clearDB() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this).userDao().deleteUser(user);
            AppDatabase.getInstance(this).clearAllTables();
        }).doOnComplete(() -> {
            ServiceUtils.clearLogin(this);
            Intent i = new Intent(this, StartActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }).doOnSubscribe(disposable -> {
            // These callbacks run on the io thread, which is why showToast posts to the UI thread.
            showToast("You will be logged out.All the local data will be lost.");
        }).doOnError(throwable -> {
            showToast("Could not logout.");
        }).subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /**
     * Requests page 0 of salads with the user's tokens when a connection exists; without one it
     * shows the empty view only if nothing is cached and reports the problem in a snackbar.
     */
    @OnClick(R.id.empty_view)
    public void fetchFromNetwork() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Flagged before the response arrives so the updateUI call made by onSuccess does not
            // start another request.
            networkSyncCompleted = true;
            // Cancels a request still running so two responses cannot both overwrite networkCache
            // and the list.
            if (networkSubscription != null && !networkSubscription.isUnsubscribed()) {
                networkSubscription.unsubscribe();
            }
            networkSubscription = NetworkUtils.getInstance().salads(0,
                    user.getDeviceToken(), user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnSubscribe(() -> {
                        // Hides the empty view and shows the list container so the refresh spinner
                        // is visible while the request runs.
                        runOnUiThread(() -> {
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
                            //show the empty view only if nothing has been loaded yet
                            if (cache.isEmpty()
                                    && networkCache.isEmpty()) {
                                if (swipeRefreshLayout.getVisibility() != View.GONE) {
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                }
                                if (emptyView.getVisibility() != View.VISIBLE) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                            showSnackBar("Connection timed out.Check your Internet " +
                                    "connection and retry.");
                        }

                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            // The spinner stops before parsing, so a malformed reply that throws
                            // below still leaves the indicator off.
                            stopRefresh();
                            try {
                                String response = responseBody.string();
                                Log.i("DT", response);
                                JSONObject jsonObject = new JSONObject(response);
                                // Only a "status" equal to success, ignoring case, counts as data:
                                // {"status":"SUCCESS","data":[...]} is accepted, while
                                // {"status":"error","message":"..."} goes to the message branch,
                                // and a reply with neither key is ignored.
                                if (jsonObject.has("status")
                                        && jsonObject.getString("status").equalsIgnoreCase("success")) {
                                    networkCache = ServiceUtils.parseSalads(jsonObject.getJSONArray("data"));
                                    // saveToDB reads networkCache asynchronously, so the field is
                                    // assigned just before.
                                    saveToDB();
                                    updateUI(networkCache);
                                } else if (jsonObject.has("message")) {
                                    showToast(jsonObject.getString("message"));
                                    // A message mentioning "device" also logs the user out and
                                    // wipes local data through clearDB.
                                    if (jsonObject.getString("message").contains("device")) {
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
            // Cleared so a later updateUI, for example after a database reload, tries the network
            // again.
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

    /**
     * Posts to the UI thread so it can be called from Rx callbacks on io threads.
     */
    private void showToast(String text) {
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }


    /**
     * Loads every stored salad on an io thread and passes it to updateUI, with the spinner started
     * on subscribe and stopped on success or error. On a database error updateUI is not reached,
     * so no network request follows from this path.
     */
    private void fetchFromCache() {
        AppDatabase.getInstance(this)
                .saladDao().findAll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess(salads -> {
                    stopRefresh();
                    updateUI(salads);
                }).doOnError(throwable -> {
            throwable.printStackTrace();
            stopRefresh();
        }).doOnSubscribe(disposable -> {
            startRefresh();
        }).subscribe(salads -> { }, Throwable::printStackTrace);
    }


    /**
     * On first launch with an empty database, cache stays empty, the empty view shows and, with
     * networkSyncCompleted false, fetchFromNetwork runs. Its success sets the flag first, so the
     * second updateUI call stops before another request.
     */
    private void updateUI(List<Salad> recipesList) {
        runOnUiThread(() -> {
            stopRefresh();
            // An empty list never gets past here, so an empty server or database result leaves the
            // shown list unchanged.
            if (!recipesList.isEmpty()) {
                cache.clear();
                cache = recipesList;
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

            //If the internet was available we have fired an network request already to sync.
            //do not fetch from network if we have already run the request
            if (!networkSyncCompleted) {
                fetchFromNetwork();
            }
        });
    }

    /**
     * Writes networkCache on an io thread, one lookup and insert per salad, then deletes stored
     * salads older than the cutoff.
     */
    private void saveToDB() {
        Completable.fromAction(() -> {
            for (Salad salad : networkCache) {

                //Keep the favorite selection of the stored copy
                FoodRecipe tempRecipe = AppDatabase.getInstance(getBaseContext())
                        .saladDao()
                        .findOneById(salad.getId());
                // A null result means the salad is new and keeps the server's favorite value.
                if (tempRecipe != null) {
                    salad.setFavorite(tempRecipe.getFavorite());
                }
                AppDatabase.getInstance(getBaseContext())
                        .saladDao()
                        .insert(salad);

            }

            //Cleanup the recipes which are older than an hour
            Date date = new Date();
            // 1 * 60 * 60 * 1000 = 3,600,000 ms subtracted from now gives the cutoff passed to
            // deleteAllOld.
            date.setTime(new Date().getTime() - 1 * 60 * 60 * 1000);
            AppDatabase.getInstance(this)
                    .saladDao()
                    .deleteAllOld(date);

        }).doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }


    @Override
    public void onRecipeClicked(int position) {
        // The detail screen gets only the id and the type "salad", not the object, so setType
        // changes just the in-memory item.
        Salad fr = cache.get(position);
        fr.setType("salad");
        Intent i = new Intent(this, Recipe.class);
        i.putExtra("id", fr.getId());
        i.putExtra("type", "salad");
        startActivity(i);
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh always goes to the server, even when networkSyncCompleted is already
        // true.
        fetchFromNetwork();
    }


    /**
     * Both spinner helpers post to the UI thread and change state only when needed, so they can be
     * called from any thread and repeatedly.
     */
    private void startRefresh() {
        runOnUiThread(() -> {
            if (!swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(true);
        });
    }

    private void stopRefresh() {
        runOnUiThread(() -> {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void showSnackBar(String text) {
        runOnUiThread(() -> Snackbar.make(recyclerView, text, Snackbar.LENGTH_LONG).show());
    }

    /**
     * Unsubscribing stops the pending request's callbacks from updating views of a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkSubscription != null && !networkSubscription.isUnsubscribed())
            networkSubscription.unsubscribe();
    }

}
