/*
 * Shows the logged-in user's exercise list, reading it first from the local Room database and then
 * refreshing it from the server. onCreate resolves the user through findUser, which leads to
 * fetchFromCache; updateUI fills the RecyclerView and, while networkSyncCompleted is false, starts
 * fetchFromNetwork. The server result lands in networkCache, is written by saveToDB and is read
 * back through fetchFromCache. The cache list backs both the adapter and item clicks. A server
 * message mentioning a device triggers clearDB, which wipes local data and returns to
 * StartActivity.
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
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.lorvalor.anerlisawlp.adapters.ExercisesAdapter;
import com.lorvalor.anerlisawlp.model.Exercise;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class Exercises extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        ExercisesAdapter.ExerciseClickListener {

    private static final String TAG = "exercises#";
    User user;
    /**
     * Exercises currently shown; updateUI replaces it with the list read from the database, and
     * the empty checks in the error paths and onExerciseClicked read from it.
     */
    List<Exercise> cache = new ArrayList<>();
    /**
     * Parsed result of the latest server reply whose status is success; it stays null until such a
     * reply arrives, and saveToDB does nothing while it is null.
     */
    List<Exercise> networkCache;
    ExercisesAdapter exercisesAdapter;
    /**
     * The in-flight server request, kept so that a new request or onDestroy can cancel it.
     */
    private Subscription subscription;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * Set when a network request is started, not when it ends, so updateUI does not start another
     * request when it runs again after saveToDB reloads the cache. It is only set when a
     * connection is available, so after an offline attempt the next cache load tries the network
     * again.
     */
    private boolean networkSyncCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Fabric.with(this, new Crashlytics());
        ButterKnife.bind(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Everything else, including the first cache load, waits on the user lookup because the
        // network request needs the user's tokens.
        findUser();
    }

    /**
     * Attaches the user's web id, email and name to Crashlytics reports; does nothing while user
     * is still null.
     */
    public void logUser() {
        if (user != null) {
            Crashlytics.setUserIdentifier("userId:" + user.getWebId());
            Crashlytics.setUserEmail(user.getEmail());
            Crashlytics.setUserName(user.getName());
        }
    }

    private void findUser() {

        long loggedId = ServiceUtils.getLoggedUserId(this);

        // -1 is treated as no logged-in session, so the screen closes at once.
        if (loggedId == -1) {
            Toast.makeText(this, "Session timed out", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The lookup runs on an io thread, so the success branch posts fetchFromCache to the
            // UI thread; a null user and a failed query both end in invalidState.
            AppDatabase.getInstance(this).userDao().findByWebId(loggedId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSuccess(user -> {
                        if (user != null) {
                            this.user = user;
                            logUser();
                            runOnUiThread(Exercises.this::fetchFromCache);
                        } else {
                            invalidState();
                        }
                    })
                    .doOnError(throwable -> invalidState())
                    .subscribe(user -> { }, Throwable::printStackTrace);
        }

    }

    /**
     * Posts to the UI thread because it is called from database callbacks running on the io
     * thread.
     */
    private void invalidState() {
        runOnUiThread(() -> {
            Toast.makeText(Exercises.this, "Session timed out.Login again", Toast.LENGTH_SHORT).show();
            Exercises.this.finish();
        });
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Also bound to taps on the empty view, so an empty or failed list can be retried by tapping
     * it.
     */
    @OnClick(R.id.empty_view)
    public void fetchFromNetwork() {
        if (NetworkUtils.isNetworkAvailable(this)) {

            // Cancels a still-running request so that two replies cannot both fill networkCache
            // and trigger a save.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            networkSyncCompleted = true;

            // Sends the user's device and access tokens; the request runs on an io thread and
            // results arrive on the main thread.
            subscription = NetworkUtils.getInstance()
                    .findExercises(user.getDeviceToken(), user.getAccessToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {

                        // doOnCompleted runs after onNext has parsed the body, so networkCache is
                        // filled by now if the status was success; otherwise saveToDB returns
                        // without writing and only the spinner is stopped.
                        saveToDB();

                        runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
                    })
                    .doOnSubscribe(() ->
                            runOnUiThread(() -> {
                                swipeRefreshLayout.setRefreshing(true);
                                // The empty view is hidden while loading so the spinner shows;
                                // onError brings it back if nothing is cached.
                                if (emptyView.getVisibility() != View.GONE) {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }))
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (swipeRefreshLayout.isRefreshing())
                                swipeRefreshLayout.setRefreshing(false);
                            e.printStackTrace();
                            // Only HTTP errors and timeouts show a message; any other failure
                            // shows none.
                            if (e instanceof HttpException) {
                                // show error
                                HttpException httpException = (HttpException) e;

                                // Example: a 404 shows Content load error; only a 500 shows Server
                                // error.
                                if (httpException.code() != 500) {
                                    showSnackBar("Content load error.");
                                } else {
                                    showSnackBar("Server error");
                                }
                            }

                            if (e instanceof SocketTimeoutException) {
                                showSnackBar("Connection timed out.Check your Internet connection and retry.");
                            }
                            // With nothing cached, the empty view comes back so the user can tap it
                            // to retry.
                            if (cache.isEmpty()) {
                                emptyView.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            try {
                                // body.string() reads the whole response once; the text is then
                                // parsed as one JSON object.
                                String data = body.string();
                                Log.i("EXER", data);

                                JSONObject responseObj = new JSONObject(data);

                                if (responseObj.has("status")) {

                                    String status = responseObj.getString("status");

                                    // Only a success status with a data array updates
                                    // networkCache; a missing data array makes getJSONArray throw
                                    // JSONException, which is printed below and leaves
                                    // networkCache unchanged.
                                    if (status.equalsIgnoreCase("success")) {

                                        networkCache = ServiceUtils.parseExercises(responseObj.getJSONArray("data"));


                                    } else if (responseObj.has("message")) {

                                        // Any other status shows the server's message, if the
                                        // reply has one.
                                        Toast.makeText(getBaseContext(), responseObj.getString("message"), Toast.LENGTH_SHORT).show();

                                        // A message containing device ends the session: clearDB
                                        // logs out and returns to StartActivity. The same check is
                                        // repeated below for replies without a status field.
                                        if (responseObj.getString("message").contains("device")) {
                                            clearDB();
                                        }

                                    }
                                } else {
                                    // Replies without a status field get the same message handling
                                    // as a failed status.
                                    if (responseObj.has("message")) {

                                        Toast.makeText(getBaseContext(), responseObj.getString("message"), Toast.LENGTH_SHORT).show();

                                        if (responseObj.getString("message").contains("device")) {
                                            clearDB();
                                        }

                                    }
                                }

                                Log.i(TAG, data);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else {
            // Offline, no request is made and networkSyncCompleted stays false, so the next cache
            // load tries the network again.
            showSnackBar("Can't connect to Internet");
            if (cache.isEmpty()) {
                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (swipeRefreshLayout.getVisibility() != View.GONE) {
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Deletes the stored user and then every table on an io thread; only after both succeed does
     * it clear the saved login and start StartActivity with NEW_TASK and CLEAR_TASK, which drops
     * this activity and everything below it from the back stack. A failure is only printed,
     * leaving the user on this screen.
     */
    public void clearDB() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(Exercises.this).userDao().deleteUser(user);
            AppDatabase.getInstance(Exercises.this).clearAllTables();
        }).doOnComplete(() -> {
            ServiceUtils.clearLogin(Exercises.this);

            Intent intent = new Intent(Exercises.this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Exercises.this.startActivity(intent);
            finish();
        })
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnError(throwable -> {

        })
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    private void showSnackBar(String message) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Loads all stored exercises on an io thread and passes them to updateUI through doOnSuccess;
     * the observer itself only logs. The spinner starts on subscribe and stops in updateUI or on
     * error.
     */
    private void fetchFromCache() {
        AppDatabase.getInstance(getBaseContext()).exerciseDao().findAll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess(this::updateUI)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
                })
                .doOnSubscribe(disposable -> runOnUiThread(() -> swipeRefreshLayout.setRefreshing(true)))
                .subscribe(new SingleObserver<List<Exercise>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("RX JAVA", "onSubscribe");

                    }

                    @Override
                    public void onSuccess(List<Exercise> exercises) {
                        Log.i("RX JAVA", "OnSuccess");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("RX JAVA", e.getMessage());
                    }
                });
    }

    /**
     * Non-empty data replaces cache, gets a fresh adapter and makes the list visible; empty data
     * shows the empty view instead and leaves cache as it was.
     */
    private void updateUI(List<Exercise> data) {
        runOnUiThread(() -> {
            swipeRefreshLayout.setRefreshing(false);

            if (!data.isEmpty()) {
                cache.clear();
                cache = data;
                exercisesAdapter = new ExercisesAdapter(getBaseContext(), cache, Exercises.this);
                recyclerView.setAdapter(exercisesAdapter);

                if (emptyView.getVisibility() != View.GONE) {
                    emptyView.setVisibility(View.GONE);
                }
                if (swipeRefreshLayout.getVisibility() != View.VISIBLE) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }


            } else {

                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }

                if (swipeRefreshLayout.getVisibility() != View.GONE) {
                    swipeRefreshLayout.setVisibility(View.GONE);
                }

            }

            // Example: on the first load from the database the flag is false, so the server is
            // queried; after saveToDB reloads the cache the flag is true and the chain stops here.
            if (!networkSyncCompleted) {
                fetchFromNetwork();
            }
        });
    }

    /**
     * Writes networkCache through the exercise DAO on an io thread, then reloads from the database
     * so the screen shows what was stored.
     */
    private void saveToDB() {
        if (networkCache == null) return;
        Completable.fromAction(() -> AppDatabase.getInstance(Exercises.this).exerciseDao().inserAll(networkCache))
                .doOnComplete(this::fetchFromCache)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    @Override
    public void onRefresh() {
        fetchFromNetwork();
    }

    @Override
    public void onExerciseClicked(int position) {
        Intent intent = new Intent(this, ExerciseDetails.class);
        intent.putExtra("exercise", cache.get(position));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the request so its callbacks stop touching the views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
