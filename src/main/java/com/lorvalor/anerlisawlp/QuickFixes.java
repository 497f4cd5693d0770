/*
 * Lists quick-fix categories in a two-column grid and opens QuickFixDetails for the tapped one. It
 * first resolves the logged-in user on an IO thread, then shows cached categories and always
 * follows with a network fetch. A JSON array reply replaces the list, redraws it and is saved with
 * a one-hour prune; any other reply is read as an object whose "message" is toasted, after which
 * the user row and all tables are deleted, the login is cleared and StartActivity opens as a new
 * task. Pull-to-refresh and the empty view both rerun the fetch.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.lorvalor.anerlisawlp.adapters.FixCategoryAdapter;
import com.lorvalor.anerlisawlp.model.FixCategory;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.Subscription;

public class QuickFixes extends AppCompatActivity implements FixCategoryAdapter.CategoryClickListener {

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    FixCategoryAdapter fixCategoryAdapter;
    /**
     * Reassigned, not changed in place, on each cache or network result; refreshViews builds the
     * adapter from it and onCategoryClicked indexes into it, so positions match.
     */
    List<FixCategory> fixCategories = new ArrayList<>();
    Subscription subscription;
    /**
     * Set by findUser; fetchCategories does nothing while it is null.
     */
    User user;
    private ACProgressFlower dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_fixes);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);

        // A pull goes straight to the network fetch, which returns early until the user is known.
        swipeRefreshLayout.setOnRefreshListener(this::fetchCategories);

        findUser();
    }

    /**
     * Posted to the UI thread, and the state check avoids restarting a spinner that is already
     * running.
     */
    private void showRefresh() {
        runOnUiThread(() -> {
            if (!QuickFixes.this.swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    private void hideRefresh() {
        runOnUiThread(() -> {
            if (QuickFixes.this.swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The spinner starts when the read begins; cached categories are drawn only if there are some,
     * so an empty cache does not flash the empty view before the network reply.
     */
    private void fetchFromCache() {
        AppDatabase.getInstance(this).fixCategoryDao()
                .findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showRefresh())
                .subscribe(new SingleObserver<List<FixCategory>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<FixCategory> value) {
                        fixCategories = value;
                        if (!fixCategories.isEmpty()) {
                            refreshViews();
                        }
                        fetchCategories();
                    }
                });
    }

    /**
     * Also bound to the empty view and to pull-to-refresh. Without connectivity it stops the
     * spinner and shows the empty view if no categories are held.
     */
    @OnClick(R.id.empty_view)
    public void fetchCategories() {
        // Until the user lookup ends there are no tokens; its cache read fetches afterwards.
        if (user == null) return;
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The request carries the user's device and access tokens.
            subscription = NetworkUtils.getInstance()
                    .quickFixesList(user.getDeviceToken(), user.getAccessToken())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnSubscribe(() -> {
                        // Before the request starts, the list is made visible, the empty view is
                        // hidden and the spinner starts, so a tap on the empty view turns back
                        // into a loading list.
                        if (swipeRefreshLayout.getVisibility() != View.VISIBLE) {
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        if (emptyView.getVisibility() != View.GONE) {
                            emptyView.setVisibility(View.GONE);
                        }
                        showRefresh();
                    })
                    .subscribe(new SingleSubscriber<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody value) {
                            // Stopped before parsing so the spinner ends even when reading or
                            // parsing fails.
                            hideRefresh();
                            try {
                                String content = value.string();
                                Log.i("QF",content);
                                // A JSON array is the category list; any other body is read as an
                                // object with a "message" field, and that path logs the user out.
                                if (content.startsWith("[")) {
                                    JSONArray jsonArray = new JSONArray(content);
                                    fixCategories = ServiceUtils.parseFixCategories(jsonArray);
                                    refreshViews();
                                    saveToDB(fixCategories);
                                } else {
                                    JSONObject jsonObject = new JSONObject(content);
                                    Toast.makeText(QuickFixes.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    // Deletes the local data and the login, then returns to the
                                    // start screen.
                                    clearDB();
                                }
                            } catch (IOException e) {
                                // On a read or parse failure the current list and views are left
                                // as they are.
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            error.printStackTrace();
                            hideRefresh();
                            // Redraws from whatever is held, which shows the empty view when no
                            // categories are held.
                            refreshViews();
                        }
                    });
        } else {
            hideRefresh();
            refreshViews();
        }
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * On an IO thread, deletes the user row and then clears every table; only when both finish
     * does it clear the stored login and restart at StartActivity.
     */
    public void clearDB() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(QuickFixes.this).userDao().deleteUser(user);
            AppDatabase.getInstance(QuickFixes.this).clearAllTables();
        })
                .doOnComplete(() -> {
                    hideDialog();
                    ServiceUtils.clearLogin(QuickFixes.this);
                    Intent intent = new Intent(QuickFixes.this, StartActivity.class);
                    // NEW_TASK with CLEAR_TASK drops the existing back stack, so back cannot
                    // return to this screen after logout.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    QuickFixes.this.finish();
                })
                .doOnSubscribe(disposable -> {
                })
                .doOnError(e -> e.printStackTrace())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /**
     * Inserts the categories, then passes deleteOld a cutoff of now minus 3,600,000 ms, one hour,
     * so a save at 12:00 uses 11:00.
     */
    private void saveToDB(List<FixCategory> categories) {
        rx.Completable.fromAction(() -> {
            AppDatabase.getInstance(QuickFixes.this).fixCategoryDao().insertAll(categories);
            Date date = new Date();
            date.setTime((new Date().getTime() - (3600000)));
            AppDatabase.getInstance(QuickFixes.this).fixCategoryDao().deleteOld(date);
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /**
     * Each call builds a new adapter and a two-column grid layout manager from the current list,
     * then shows the list or the empty view by its size.
     */
    private void refreshViews() {
        runOnUiThread(() -> {
            fixCategoryAdapter = new FixCategoryAdapter(QuickFixes.this,
                    fixCategories, QuickFixes.this);
            recyclerView.setLayoutManager(new GridLayoutManager(QuickFixes.this, 2));
            recyclerView.setAdapter(fixCategoryAdapter);

            if (fixCategories.isEmpty()) {
                if (swipeRefreshLayout.getVisibility() != View.GONE) {
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (swipeRefreshLayout.getVisibility() != View.VISIBLE) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                if (emptyView.getVisibility() != View.GONE) {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showDialog() {
        runOnUiThread(() -> {
            if (dialog == null) {
                dialog = new ACProgressFlower.Builder(QuickFixes.this)
                        .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                        .themeColor(Color.WHITE)
                        .bgAlpha(0f)
                        .fadeColor(Color.DKGRAY).build();
                dialog.setCancelable(false);
                dialog.show();
            } else {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    private void hideDialog() {
        runOnUiThread(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posted to the UI thread because it is reached from database callbacks on an IO thread.
     */
    private void invalidState() {
        runOnUiThread(() -> {
            Toast.makeText(QuickFixes.this, "Session timed out.Login again", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    private void findUser() {
        long loggedId = ServiceUtils.getLoggedUserId(this);
        // -1 means no logged-in user id is stored, so the screen closes at once.
        if (loggedId == -1) {
            Toast.makeText(this, "Session timed out", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // There is no observeOn, so these callbacks run on the IO thread and the cache read is
            // posted back to the UI thread.
            AppDatabase.getInstance(this).userDao()
                    .findByWebId(loggedId)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(user -> {
                        if (user != null) {
                            this.user = user;
                            runOnUiThread(this::fetchFromCache);
                        } else {
                            invalidState();
                        }
                    })
                    .doOnError(throwable -> invalidState())
                    .subscribe(user -> { }, Throwable::printStackTrace);
        }
    }

    @Override
    public void onCategoryClicked(int position) {
        // The position comes from the adapter built on this same list, so it indexes fixCategories
        // directly.
        FixCategory fixCategory = fixCategories.get(position);
        Intent intent = new Intent(QuickFixes.this, QuickFixDetails.class);
        // QuickFixDetails reads this extra with a default of 0.
        intent.putExtra("main_id", fixCategory.getMainId());
        startActivity(intent);
    }
}
