/*
 * Shows the quick-fix steps for one category as tabs, with one page per step. Startup runs in a
 * fixed order: the logged-in user is looked up in the local database on an IO thread, then the
 * steps cached for the category id from the intent are read, then the server is asked for fresh
 * steps using the user's device and access tokens. The cacheEmpty flag, set by the cache read,
 * decides whether the network result replaces what is on screen or is only written to the database
 * for the next visit. Tapping the empty view retries the network fetch.
 */
package com.lorvalor.anerlisawlp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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

import com.google.gson.Gson;
import com.lorvalor.anerlisawlp.adapters.MyPagerAdapter;
import com.lorvalor.anerlisawlp.fragments.QuickFixFragment;
import com.lorvalor.anerlisawlp.model.QuickFix;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Completable;
import rx.SingleSubscriber;
import rx.Subscription;

public class QuickFixDetails extends AppCompatActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.empty_view)
    View emptyView;
    MyPagerAdapter pagerAdapter;
    /**
     * Kept parallel with titles: both are cleared and refilled together in populateViewPager, so
     * titles.get(i) labels fragments.get(i).
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Replaced by the cached list on the cache read; when that list was empty, network results are
     * copied into it in place.
     */
    List<QuickFix> quickFixes = new ArrayList<>();
    /**
     * Category id from the "main_id" extra, 0 when absent; the same id keys both the cache query
     * and the network request.
     */
    long mainId;
    User user;
    /**
     * Latest network request; a new fetch unsubscribes a pending one so only the newest response
     * updates the screen.
     */
    Subscription subscription;
    /**
     * True when the cache held no steps for this category, which makes the network reply the one
     * that fills the screen and shows the spinner.
     */
    boolean cacheEmpty = false;
    /**
     * Created on first showDialog and reused afterwards.
     */
    private ACProgressFlower dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_fix_details);
        // FLAG_SECURE keeps the window out of screenshots and blanks it in the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);
        mainId = getIntent().getLongExtra("main_id", 0);
        findUser();
    }

    /**
     * Posted to the UI thread because it is reached from database callbacks that run on an IO
     * thread.
     */
    private void invalidState() {
        runOnUiThread(() -> {
            Toast.makeText(QuickFixDetails.this, "Session timed out.Login again", Toast.LENGTH_SHORT).show();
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
            // There is no observeOn here, so the callbacks run on the IO thread; that is why the
            // next step and the error path go through runOnUiThread.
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

    /**
     * Cache results arrive on the main thread; a network fetch always follows, whether or not
     * anything was cached.
     */
    private void fetchFromCache() {
        AppDatabase.getInstance(this).quickFixesDao().findAllByMainId(mainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .doOnSuccess(quickFixes -> {
                    this.quickFixes = quickFixes;
                    if (quickFixes.isEmpty()) {
                        cacheEmpty = true;
                        // Nothing is drawn yet, so the network reply alone will fill the screen
                        // and the spinner is shown meanwhile.
                        fetchFromNetwork();
                    } else {
                        cacheEmpty = false;
                        // Cached steps are shown at once; the network refresh that follows only
                        // updates the database.
                        updateUI();
                        fetchFromNetwork();
                    }
                })
                .subscribe(list -> { }, Throwable::printStackTrace);
    }

    /**
     * Swaps between the pager with its tabs and the empty view by list size, then rebuilds the
     * pages; the visibility checks skip redundant setVisibility calls.
     */
    private void updateUI() {
        if (quickFixes.isEmpty()) {
            if (viewPager.getVisibility() != View.GONE) viewPager.setVisibility(View.GONE);
            if (tabLayout.getVisibility() != View.GONE) tabLayout.setVisibility(View.GONE);
            if (emptyView.getVisibility() != View.VISIBLE) emptyView.setVisibility(View.VISIBLE);
        } else {
            if (viewPager.getVisibility() != View.VISIBLE) viewPager.setVisibility(View.VISIBLE);
            if (tabLayout.getVisibility() != View.VISIBLE) tabLayout.setVisibility(View.VISIBLE);
            if (emptyView.getVisibility() != View.GONE) emptyView.setVisibility(View.GONE);
        }
        runOnUiThread(this::populateViewPager);
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each step is handed to its fragment as a JSON string together with the user, and a fresh
     * adapter is built every time.
     */
    private void populateViewPager() {
        fragments.clear();
        titles.clear();

        Gson gson = new Gson();

        for (QuickFix quickFix : quickFixes) {
            fragments.add(QuickFixFragment.newInstance(user,
                    gson.toJson(quickFix)));
            // A day text that contains a weekday name is used as the tab title unchanged; any
            // other text gets a prefix, so "3" becomes "Day 3" while "Monday" stays "Monday".
            String day = quickFix.getDay().toLowerCase();
            if (day.contains("monday") ||
                    day.contains("sunday") ||
                    day.contains("tuesday") ||
                    day.contains("wednesday") ||
                    day.contains("thursday") ||
                    day.contains("friday") ||
                    day.contains("saturday")) {
                titles.add(quickFix.getDay());
            } else {
                titles.add("Day " + quickFix.getDay());
            }
        }

        // The new adapter replaces the old one, and setupWithViewPager rebuilds the tabs from the
        // adapter's titles.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Runs on an IO thread: inserts the list, then passes deleteAllOld a cutoff of now minus
     * 3,600,000 ms, one hour, so a save at 12:00 uses 11:00 as the cutoff.
     */
    private void saveToDB(List<QuickFix> quickFixesList) {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(QuickFixDetails.this).quickFixesDao().insertAll(quickFixesList);
            Date date = new Date();
            date.setTime((new Date().getTime() - (3600000)));
            AppDatabase.getInstance(QuickFixDetails.this).quickFixesDao().deleteAllOld(date);
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /**
     * Also bound to the empty view; without connectivity it only shows a snackbar and leaves the
     * screen unchanged.
     */
    @OnClick(R.id.empty_view)
    public void fetchFromNetwork() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = NetworkUtils.getInstance()
                    .quickFixesSteps(mainId,user.getDeviceToken(), user.getAccessToken())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnSubscribe(() -> {
                        // The spinner is only needed when nothing from the cache is on screen.
                        if (cacheEmpty) {
                            showDialog();
                        }
                    })
                    .subscribe(new SingleSubscriber<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody value) {
                            try {
                                // Reads the whole body into a string; a failed read lands in the
                                // IOException branch.
                                String response = value.string();
                                Log.i("QF",response);
                                // Only a JSON array is taken as a step list; any other body is
                                // ignored apart from dismissing the spinner below.
                                if (response.startsWith("[")) {
                                    JSONArray jsonArray = new JSONArray(response);
                                    List<QuickFix> quickFixList = ServiceUtils.parseQuickFixes(jsonArray);
                                    // With an empty cache the reply is shown and saved; otherwise
                                    // it is only saved, and the cached steps stay on screen until
                                    // the next visit.
                                    if (cacheEmpty) {
                                        quickFixes.clear();
                                        quickFixes.addAll(quickFixList);
                                        updateUI();
                                        hideDialog();
                                        saveToDB(quickFixes);
                                    } else {
                                        saveToDB(quickFixList);
                                    }
                                }
                                // Also reached for non-array bodies, which skip the branch above.
                                hideDialog();
                            } catch (IOException e) {
                                e.printStackTrace();
                                hideDialog();
                                // On a read or parse failure the screen is redrawn from whatever
                                // quickFixes holds, which shows the empty view when the cache was
                                // empty.
                                updateUI();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideDialog();
                                updateUI();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            error.printStackTrace();
                            // A failed request only stops the spinner; the views are left as they
                            // are.
                            hideDialog();
                        }
                    });
        } else {
            showSnackBar("Can't connect to Internet");
        }
    }

    /**
     * The dialog is built once, cannot be cancelled by the user, and is shown again only if it is
     * hidden.
     */
    private void showDialog() {
        runOnUiThread(() -> {
            if (dialog == null) {
                dialog = new ACProgressFlower.Builder(QuickFixDetails.this)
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

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    private void hideDialog() {
        runOnUiThread(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The back button only serves as the anchor the snackbar uses to find a parent view.
     */
    private void showSnackBar(String message) {
        runOnUiThread(() -> Snackbar.make(backBtn, message, Snackbar.LENGTH_LONG).show());
    }
}
