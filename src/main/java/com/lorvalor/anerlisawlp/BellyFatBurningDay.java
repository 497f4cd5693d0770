/*
 * Shows one belly-fat category's day-by-day plans as tabs. It reads the local database first and
 * then refreshes from the network. onCreate reads the user and category from the intent extras and
 * starts fetchFromCache, whose result goes to setUpViewPager. With cached rows, setUpViewPager
 * builds the tabs and still calls fetchFromNetwork; with none, it calls only fetchFromNetwork. A
 * successful response is parsed into networkCache, and on completion saveToDB stores it and, if
 * the cache had been empty, queries the cache again so the tabs come from the stored rows. A false
 * status from the server instead clears the database and returns to StartActivity.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.lorvalor.anerlisawlp.adapters.MyPagerAdapter;
import com.lorvalor.anerlisawlp.fragments.BellyFragment;
import com.lorvalor.anerlisawlp.model.BellyBurningDay;
import com.lorvalor.anerlisawlp.model.BellyFatCategory;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BellyFatBurningDay extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    MyPagerAdapter pagerAdapter;
    /**
     * Paired lists: the title at index i labels the fragment at index i, and setUpViewPager
     * appends to both together.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Stays true until a cache load returns rows; saveToDB reads it to decide whether freshly
     * stored plans must be loaded back from the database to build the tabs.
     */
    boolean cacheEmpty = true;
    boolean networkSync = false;
    User user;
    BellyFatCategory bellyFatCategory;
    /**
     * The dialog most recently shown; showDialog replaces it, and hideDialog dismisses it only
     * while it is showing, so calling hideDialog twice does nothing extra.
     */
    private ACProgressFlower dialog;
    /**
     * Handle of the current RxJava 1 request, unsubscribed before a new request starts and in
     * onDestroy.
     */
    private Subscription subscription;
    /**
     * RxJava 2 handle of the cache query, disposed in onDestroy.
     */
    private Disposable cacheDisposable;
    /**
     * Plans parsed from the last successful response; null until one arrives, and saveToDB writes
     * nothing while it is null or empty.
     */
    private List<BellyBurningDay> networkCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belly_fat_burning_day);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);

        // The starting intent must carry "user" and "category" extras; the category id keys every
        // cache query and request below, and the user supplies the request tokens.
        user = (User) getIntent().getExtras().get("user");
        bellyFatCategory = (BellyFatCategory) getIntent().getExtras().get("category");
        title.setText(bellyFatCategory.getName());

        fetchFromCache();
    }

    /**
     * Builds one tab per cached day, in list order, titled by getDay() and holding a BellyFragment
     * of that day's plans. With rows, the tabs appear at once and the network is still queried to
     * refresh the stored data. With none, only the network is asked, and cacheEmpty stays true so
     * saveToDB reloads from the database afterwards.
     */
    private void setUpViewPager(List<BellyBurningDay> bellyBurningDays) {

        if (bellyBurningDays.isEmpty()) {
            //cache empty get online
            fetchFromNetwork();
            cacheEmpty = true;
        } else {
            cacheEmpty = false;
            for (int i = 0; i < bellyBurningDays.size(); i++) {
                BellyBurningDay bellyBurningDay = bellyBurningDays.get(i);
                titles.add(bellyBurningDay.getDay());
                fragments.add(BellyFragment.newInstance(bellyBurningDay.getPlans()));
            }
            pagerAdapter = new
                    MyPagerAdapter(getSupportFragmentManager(), this,
                            titles, fragments);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);

            hideDialog();
            fetchFromNetwork();
        }
    }


    private void fetchFromCache() {
        // Queries the plans stored for this category on an IO thread; the doOn callbacks wrap
        // their work in runOnUiThread because success and error arrive off the UI thread.
        AppDatabase.getInstance(this)
                .bellyBurningDayDao()
                .findAllByPlan(bellyFatCategory.getId())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> runOnUiThread(() -> {

                    hideDialog();
                    showSnackBar("Content load error.");

                }))
                .doOnSuccess(bellyBurningDays -> runOnUiThread(() -> {

                    hideDialog();
                    setUpViewPager(bellyBurningDays);


                }))
                .doOnSubscribe(disposable -> runOnUiThread(() -> {

                    showDialog();

                }))
                .subscribe(new SingleObserver<List<BellyBurningDay>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose the query.
                        cacheDisposable = d;
                    }

                    @Override
                    public void onSuccess(List<BellyBurningDay> bellyBurningDays) {


                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private void fetchFromNetwork() {

        // Without connectivity only a snackbar is shown, and nothing is retried.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Cancels any earlier request first, so only one response at a time can fill
            // networkCache.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // These are RxJava 1 schedulers, separate from the RxJava 2 ones used for the
            // database. observeOn delivers callbacks on the main thread, which the toast,
            // snackbars and dialog inside them need; subscribeOn runs the request on the IO
            // scheduler.
            subscription = NetworkUtils.getInstance()
                    .fatBellyBurningPlans(bellyFatCategory.getId(),
                            user.getDeviceToken(), user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnSubscribe(() -> runOnUiThread(() -> {

                        showDialog();

                    }))
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                            saveToDB();
                            hideDialog();

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideDialog();
                            if (e instanceof HttpException) {
                                if (((HttpException) e).code() != 500) {
                                    showSnackBar("Content load error.");
                                } else {
                                    showSnackBar("Server error");
                                }
                            }
                            if (e instanceof SocketTimeoutException) {
                                showSnackBar("Connection timed out.Check your Internet connection and retry.");
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String responseString = responseBody.string();
                                JSONObject responseObject =
                                        new JSONObject(responseString);
                                Boolean status =
                                        responseObject.getBoolean("status");
                                if (status) {

                                    JSONArray bellyJsonArray =
                                            responseObject.getJSONArray("data");
                                    networkCache =
                                            ServiceUtils.parsePlans(bellyFatCategory.getId(),
                                                    bellyJsonArray);


                                } else {
                                    Toast.makeText(BellyFatBurningDay.this, responseObject.getString("message"),
                                            Toast.LENGTH_SHORT).show();
                                    clearDB();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            showSnackBar("Can't connect to Internet");
        }
    }

    /**
     * Deletes the user row and then empties every table on an IO thread. On completion it clears
     * the stored login and opens StartActivity in a fresh task with the old one cleared, so back
     * cannot return to this screen.
     */
    public void clearDB() {

        Completable
                .fromAction(() -> {
                    AppDatabase.getInstance(BellyFatBurningDay.this)
                            .userDao()
                            .deleteUser(user);
                    AppDatabase.getInstance(BellyFatBurningDay.this)
                            .clearAllTables();
                })
                .doOnComplete(() -> {
                    hideDialog();

                    ServiceUtils.clearLogin(BellyFatBurningDay.this);
                    Intent intent = new Intent(BellyFatBurningDay.this,
                            StartActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                })
                .doOnSubscribe(disposable -> {

                })
                .doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);

    }

    /**
     * Writes the parsed plans on an IO thread. When no tabs were built yet (cacheEmpty),
     * fetchFromCache runs again so the tabs come from the inserted rows. When tabs already exist,
     * only the stored rows change and the visible tabs stay as they were.
     */
    private void saveToDB() {

        if (networkCache != null && !networkCache.isEmpty()) {
            Completable
                    .fromAction(() -> {
                        AppDatabase.getInstance(getBaseContext())
                                .bellyBurningDayDao()
                                .insertAll(networkCache);
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnError(Throwable::printStackTrace)
                    .doOnComplete(() -> {
                        if (cacheEmpty) {
                            fetchFromCache();
                            runOnUiThread(() -> {
                                hideDialog();

                            });
                        }
                    })
                    .subscribe(() -> { }, Throwable::printStackTrace);

        } else {
            hideDialog();
        }
    }

    /**
     * Bound to the on-screen back button, so it and the system back key close the screen the same
     * way.
     */
    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a new non-cancelable dialog on each call, so the user cannot dismiss it while a load
     * runs; only hideDialog removes it.
     */
    private void showDialog() {

        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .textColor(Color.WHITE)
                .text("Please Wait...")
                .bgAlpha(0)
                .fadeColor(Color.DKGRAY).build();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void hideDialog() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showSnackBar(String message) {
        // Anchored to the tab strip, so it works only after ButterKnife.bind has set tabLayout in
        // onCreate.
        Snackbar.make(tabLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the cache query and the request, so their callbacks don't touch this finished
        // screen.
        if (cacheDisposable != null) cacheDisposable.dispose();
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }
}
