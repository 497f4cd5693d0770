/*
 * Lists the smoothies of one category in a two-column grid and opens the recipe screen for a
 * tapped item. On create, and on a tap on the empty view, fetchFromCache shows the cached rows for
 * mainId and then calls fetchSmoothies; swipe-to-refresh calls fetchSmoothies directly. A
 * successful network reply replaces smoothies, is written back to the cache by saveToDB and is
 * redrawn. A reply whose message contains "device" triggers clearDB, which wipes local data,
 * clears the login and restarts at StartActivity. Network calls use RxJava 1 and database calls
 * use RxJava 2, which is why two scheduler packages appear.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.SmoothiesAdapter;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.Smoothie;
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

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SmoothiesDetailsActivity extends AppCompatActivity implements SmoothiesAdapter.SmoothieClickListerner{
    @BindView(R.id.title)
    TextView appTitle;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * Filled first from the cache and then replaced by each successful network reply; the adapter
     * is rebuilt after each replacement.
     */
    List<Smoothie>smoothies=new ArrayList<>();
    /**
     * Read from the "main_id" extra; Bundle.getLong yields 0 when the key is absent.
     */
    long mainId;
    String title;
    Subscription subscription;
    User user;
    private boolean networkSyncCompleted = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smoothies_details);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        user =(User)getIntent().getExtras().get("user");
        mainId =getIntent().getExtras().getLong("main_id");
        title = getIntent().getExtras().getString("title");
        // The category name gets " Smoothies" appended, so "Green" is shown as "Green Smoothies".
        title = title + " Smoothies";
        appTitle.setText(title);
        // A pull goes straight to the network and skips the cache read.
        swipeRefreshLayout.setOnRefreshListener(() -> SmoothiesDetailsActivity.this.fetchSmoothies());
        setupcontent();
    }
    @OnClick(R.id.empty_view)
    public void setupcontent(){
        fetchFromCache();
    }
    /**
     * Deletes the user row and then every table on the io thread. Only when both succeed does
     * doOnComplete clear the saved login and start StartActivity with NEW_TASK and CLEAR_TASK, so
     * Back cannot return here. The warning toast shows on subscribe, before the work starts. On
     * failure the user sees "Could not logout." and stays on this screen.
     */
    public void clearDB() {
        Completable
                .fromAction(() -> {
                    AppDatabase.getInstance(this)
                            .userDao()
                            .deleteUser(user);
                    AppDatabase.getInstance(this).clearAllTables();
                })
                .doOnComplete(() -> {
                    ServiceUtils.clearLogin(this);
                    Intent intent = new Intent(this, StartActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                })
                .doOnSubscribe(disposable -> showToast("You will be logged out.All the local data will be lost."))
                .doOnError(throwable -> showToast("Could not logout."))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }
    /**
     * Posts to the UI thread because callers such as clearDB's callbacks run on the io scheduler.
     */
    private void showToast(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    private void fetchSmoothies() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            networkSyncCompleted = true;
            // Cancels a request still in flight, so only the newest reply updates the list.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            this.subscription = NetworkUtils
                    .getInstance()
                    .findSmoothiesInCat(mainId,user.getDeviceToken(), user.getAccessToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> {
                        runOnUiThread(() -> {
                            if (emptyView.getVisibility() != View.GONE)
                                emptyView.setVisibility(View.GONE);
                            if (swipeRefreshLayout.getVisibility() != View.VISIBLE)
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                        });
                        startRefresh();
                    })
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Toast.makeText(SmoothiesDetailsActivity.this, "Could not find smoothies.", Toast.LENGTH_SHORT).show();
                            stopRefreshing();
                            // After an error the current items stay on screen; the empty view
                            // appears only when nothing is loaded.
                            if (smoothies.isEmpty()) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            stopRefreshing();
                            try {
                                String response = responseBody.string();
                                Log.i("RSP", response);
                                JSONObject jsonObject = new JSONObject(response);
                                // Only a reply with status "success", in any letter case, replaces
                                // the list, by parsing its "data" array with mainId. Otherwise any
                                // "message" is shown as a toast, and a message containing "device"
                                // logs the user out. A reply with neither key changes nothing.
                                if (jsonObject.has("status") &&
                                        jsonObject.getString("status").equalsIgnoreCase("success")) {
                                    smoothies = ServiceUtils.parseSmoothies(jsonObject.getJSONArray("data"),mainId);
                                   saveToDB();
                                    updateRecyclerView();
                                } else if (jsonObject.has("message")) {

                                    showToast(jsonObject.getString("message"));
                                    // see if we need to log out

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
            // no network
            networkSyncCompleted = false;
            // Offline with nothing loaded, the refresh layout is hidden and the empty view shown.
            // If items are already on screen, they stay.
            if (smoothies.isEmpty()) {
                runOnUiThread(() -> {
                    if (swipeRefreshLayout.getVisibility() != View.GONE)
                        swipeRefreshLayout.setVisibility(View.GONE);
                    if (emptyView.getVisibility() != View.VISIBLE)
                        emptyView.setVisibility(View.VISIBLE);
                });
            }
            showToast("Can't connect to Internet");
        }

    }
    /**
     * Reads the cached rows for mainId on the io thread and delivers them on the main thread,
     * starting the spinner on subscribe. On success the cache is shown first and then
     * fetchSmoothies refreshes from the network, so an offline user still sees cached items. On a
     * database error the spinner stops and no network fetch follows.
     */
    private void fetchFromCache() {
        AppDatabase.getInstance(this).smoothiesDao()
                .findAllByCategory(mainId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(foodRecipes -> {
                    stopRefreshing();
                    smoothies = foodRecipes;

                    runOnUiThread(() -> {
                        stopRefreshing();
                        updateRecyclerView();
                    });
                    fetchSmoothies();
                })
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(this::stopRefreshing);
                })
                .doOnSubscribe(disposable -> startRefresh())
                .subscribe(foodRecipes -> { }, Throwable::printStackTrace);
    }
    SmoothiesAdapter adapter;
    /**
     * Builds a new adapter and a new two-column layout manager on each call, so the grid follows
     * the current smoothies reference, and then toggles the empty view. It never changes the
     * refresh layout's visibility.
     */
    private void updateRecyclerView() {
        runOnUiThread(() -> {
            adapter = new SmoothiesAdapter(this, smoothies, this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

            recyclerView.setAdapter(adapter);
            if (smoothies.isEmpty()) {
                if (emptyView.getVisibility() != View.VISIBLE)
                    emptyView.setVisibility(View.VISIBLE);
            } else if (emptyView.getVisibility() != View.GONE)
                emptyView.setVisibility(View.GONE);
        });
    }
    private void startRefresh() {
        runOnUiThread(() -> {
            if (!swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(true);
        });
    }
    private void stopRefreshing() {
        runOnUiThread(() -> {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        });
    }
    /**
     * Runs on the io thread: it upserts each fetched smoothie and then calls deleteAllOld with a
     * cutoff of now minus 3,600,000 ms, that is 60 × 60 × 1000, one hour.
     */
    private void saveToDB() {
        Completable
                .fromAction(() -> {
                    // Copies the favorite flag from the cached row, so a refresh does not reset
                    // it.
                    for (Smoothie recipe : smoothies) {
                        FoodRecipe recipeCache = AppDatabase.getInstance(getBaseContext())
                                .smoothiesDao()
                                .findOneById(recipe.getId());
                        if (recipeCache != null) recipe.setFavorite(recipeCache.getFavorite());
                        AppDatabase.getInstance(getBaseContext()).smoothiesDao().insert(recipe);
                    }
                    Date date = new Date();
                    date.setTime((new Date().getTime() - 3600000));
                    AppDatabase.getInstance(this).smoothiesDao().deleteAllOld(date);
                })
                .doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }
    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onSmoothieClicked(int position) {
        // The recipe screen gets type "smoothie" and the item's id under "id".
        Intent intent = new Intent(this, Recipe.class);
        intent.putExtra("type", "smoothie");
        intent.putExtra("id", smoothies.get(position).getId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending reply from touching the views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }
}
