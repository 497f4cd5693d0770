/*
 * Shows a refreshable list of belly-fat categories for the user passed in the "user" extra,
 * reading the local database first and then the network. onCreate calls setupcontent, which reads
 * the database; updateUI shows the list it gets and, while networkSyncCompleted is false, starts
 * fetchFromNetwork. A successful network reply is saved, reversed and sent back through updateUI.
 * A refusal whose message mentions "device" logs the user out through clearDB. Callbacks partly
 * run on io threads, so the helpers that touch views post their work with runOnUiThread, and
 * networkSubscription is cancelled before each new request and in onDestroy.
 */
package com.lorvalor.anerlisawlp;

import android.annotation.SuppressLint;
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

import com.lorvalor.anerlisawlp.adapters.BellyFatCatAdapter;
import com.lorvalor.anerlisawlp.model.BellyFatCategory;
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

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BellyBurning extends AppCompatActivity implements BellyFatCatAdapter.Listener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.back_btn)
    ImageButton imageButton;
    BellyFatCatAdapter bellyFatCatAdapter;

    /**
     * Backs the adapter and is what onCategoryClicked indexes; updateUI repoints it at each
     * non-empty list it receives.
     */
    List<BellyFatCategory> cache = new ArrayList<>();
    /**
     * Last list parsed from the network; saveToDB writes this list to the database.
     */
    List<BellyFatCategory> networkCache = new ArrayList<>();
    User user;
    /**
     * Set true just before a network request is made and false when there is no connection.
     * updateUI starts a network fetch only while it is false, so the list coming back from a
     * successful reply does not trigger a second request.
     */
    boolean networkSyncCompleted = false;

    Subscription networkSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belly_burning);
        ButterKnife.bind(this);
        // The activity needs an extras bundle holding a "user" entry, whose tokens are read on
        // every network fetch.
        user = (User) getIntent().getExtras().get("user");
        // The adapter starts on the empty cache list and is replaced by updateUI once rows arrive.
        bellyFatCatAdapter = new BellyFatCatAdapter(this, cache, this);
        recyclerView.setAdapter(bellyFatCatAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        setupcontent();
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void clearDB() {
            // Deletes the user row and then every table on an io thread. The completion steps run
            // only if both succeed; otherwise the error toast shows and clearLogin is not called.
            Completable.fromAction(() -> {

                AppDatabase.getInstance(BellyBurning.this).userDao().deleteUser(user);

                AppDatabase.getInstance(BellyBurning.this).clearAllTables();

            }) .doOnComplete(() -> {

                ServiceUtils.clearLogin(BellyBurning.this);

                // NEW_TASK together with CLEAR_TASK drops the current task, so back navigation
                // cannot return to these screens after logout.
                Intent intent = new Intent(BellyBurning.this, StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(intent);
                finish();

            }) .doOnSubscribe(disposable -> showToast("You will be logged out." +
                    "All the local data will be lost.")). doOnError(throwable -> showToast("Could not logout.")).
                    subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
    }

    @OnClick(R.id.empty_view)
    public void setupcontent() {
        fetchFromCache();
    }

    @OnClick(R.id.empty_view)
    public void fetchFromNetwork() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Marked before the request is made, so the updateUI that follows a successful reply
            // does not start another fetch.
            networkSyncCompleted = true;

            // Cancels any earlier request so at most one pending reply from this method can reach
            // the screen.
            if (networkSubscription != null && !networkSubscription.isUnsubscribed()) {
                networkSubscription.unsubscribe();
            }

            networkSubscription = NetworkUtils.getInstance().fatBellyBurning(user.getDeviceToken(),
                    user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnSubscribe(() -> {
                        // Hides the empty view and shows the list container before the spinner
                        // starts.
                        runOnUiThread(() -> {
                            if (emptyView.getVisibility() != View.GONE)
                                emptyView.setVisibility(View.GONE);

                            if (swipeRefreshLayout.getVisibility() != View.VISIBLE)
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                        });

                        startRefresh();
                    })
                    .subscribe(new SingleSubscriber<ResponseBody>() {
                        @Override
                        public void onError(Throwable error) {
                            error.printStackTrace();
                            BellyBurning.this.stopRefresh();

                            // The empty view comes back only when neither the database nor the
                            // network has produced any rows; otherwise the list already shown
                            // stays visible.
                            if (cache.isEmpty() && networkCache.isEmpty()) {
                                if (swipeRefreshLayout.getVisibility() != View.GONE)
                                    swipeRefreshLayout.setVisibility(View.GONE);

                                if (emptyView.getVisibility() != View.VISIBLE)
                                    emptyView.setVisibility(View.VISIBLE);
                            }
                            showSnackBar("Connection timed out.Check your Internet " +
                                    "connection and retry.");
                        }

                        @Override
                        public void onSuccess(ResponseBody t) {
                            BellyBurning.this.stopRefresh();

                            try {
                                String responseBody = t.string();

                                Log.i("DT", responseBody);

                                JSONObject jsonObject = new JSONObject(responseBody);

                                // A true "status" means "data" holds the category array. Any other
                                // value is treated as a refusal, and its "message", if present, is
                                // shown.
                                if (jsonObject.getBoolean("status")) {
                                    networkCache = ServiceUtils.parseBellyFat(jsonObject.
                                            getJSONArray("data"));

                                    //Add to database and refresh UI list
                                    saveToDB();

                                    Collections.reverse(networkCache);
                                    updateUI(networkCache);
                                } else {
                                    if (jsonObject.has("message")) {
                                        showToast(jsonObject.getString("message"));

                                        // A message containing "device" triggers clearDB, which
                                        // wipes local data and returns to StartActivity.
                                        if (jsonObject.getString("message").contains("device"))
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
            // Leaving this false lets the next updateUI try the network again.
            networkSyncCompleted = false;

            if (cache.isEmpty()) {
                if (swipeRefreshLayout.getVisibility() != View.GONE)
                    swipeRefreshLayout.setVisibility(View.GONE);

                if (emptyView.getVisibility() != View.VISIBLE)
                    emptyView.setVisibility(View.VISIBLE);
            }

            showSnackBar("Can't connect to Internet");
        }
    }

    private void showToast(String s) {
        // Callers include io-thread callbacks, so the toast is posted to the main thread.
        runOnUiThread(() -> {
            Toast.makeText(BellyBurning.this, s, Toast.LENGTH_SHORT).show();
        });
    }

    @SuppressLint("CheckResult")
    private void fetchFromCache() {
        // The read runs on an io thread. On success the rows go to updateUI, which may in turn
        // start the network fetch.
        AppDatabase.getInstance(BellyBurning.this).bellyFatCatDao().findAll()
                .subscribeOn(Schedulers.io())
                .doOnSuccess(bellyFatCategories -> {
                    BellyBurning.this.stopRefresh();
                    updateUI(bellyFatCategories);
                }).
                doOnError(throwable -> {
                    throwable.printStackTrace();
                    BellyBurning.this.stopRefresh();
                }).doOnSubscribe(disposable -> startRefresh())
                // A failed read falls back to the network fetch.
                .subscribe(categories -> { }, throwable -> runOnUiThread(this::fetchFromNetwork));
    }


    private void updateUI(List<BellyFatCategory> bellyFatCategories) {
        runOnUiThread(() -> {
            BellyBurning.this.stopRefresh();

            // An empty result never replaces a list already shown. Otherwise the old list is
            // emptied, the field is repointed, and a new adapter is built around the new list.
            if (!bellyFatCategories.isEmpty()) {
                cache.clear();
                cache = bellyFatCategories;
                bellyFatCatAdapter = new BellyFatCatAdapter(BellyBurning.this, cache, BellyBurning.this);
                recyclerView.setAdapter(bellyFatCatAdapter);
            }

            // An empty cache here means no non-empty list has arrived yet, so the empty view is
            // shown in place of the list.
            if (cache.isEmpty()) {
                if (swipeRefreshLayout.getVisibility() != View.GONE)
                    swipeRefreshLayout.setVisibility(View.GONE);

                if (emptyView.getVisibility() != View.VISIBLE)
                    emptyView.setVisibility(View.VISIBLE);
            }

            if (!networkSyncCompleted)
                fetchFromNetwork();

        });
    }

    @SuppressLint("CheckResult")
    private void saveToDB() {
        Completable.fromAction(() -> {
            //Save it in cache
            AppDatabase.getInstance(BellyBurning.this.getBaseContext()).bellyFatCatDao()
                    .insertAll(networkCache);

            Date date = new Date();
            // The cutoff is now minus 3,600,000 ms (60 × 60 × 1000, one hour). It is passed to
            // deleteAllOld after the fresh rows are inserted.
            date.setTime(new Date().getTime() - 3600000);
            AppDatabase.getInstance(BellyBurning.this).bellyFatCatDao().
                    deleteAllOld(date);

        }).doOnError(Throwable::printStackTrace).
                subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    @Override
    public void onRefresh() {
        fetchFromNetwork();
    }

    /**
     * startRefresh and stopRefresh are also called from io-thread callbacks, so both post to the
     * main thread and change the spinner only when its state differs.
     */
    private void startRefresh() {
        runOnUiThread(() -> {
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

    private void showSnackBar(String message) {
        runOnUiThread(() -> {
            Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG).show();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending network request so its callbacks do not touch the views of a destroyed
        // activity.
        if (networkSubscription != null && !networkSubscription.isUnsubscribed())
            networkSubscription.unsubscribe();
    }

    @Override
    public void onCategoryClicked(int position) {
        // position indexes cache, the same list the current adapter was built on.
        BellyFatCategory category = cache.get(position);

        Intent intent = new Intent(BellyBurning.this, BellyFatBurningDay.class);
        intent.putExtra("user", user);
        intent.putExtra("category", category);
        startActivity(intent);
    }
}
