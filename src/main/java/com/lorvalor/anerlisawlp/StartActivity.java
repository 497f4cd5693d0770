/*
 * Picks the first screen at launch from the stored login state. findUser reads the saved user id
 * and looks that user up in the local database off the main thread. A missing id, a missing user
 * or a failed query wipes all tables and the saved login and shows the next button. A found user's
 * expiry time then selects either a server token check, which ends in HomeActivity or a logout, or
 * an immediate logout to LoginActivity. validateToken and googleServerLogin share
 * loginSubscription and the token, method and user fields, so a newer request cancels an older
 * one.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StartActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife in onCreate. It is made visible when no valid login is found, and
     * tapping it calls onNextClick.
     */
    @BindView(R.id.next_btn) View nextBtn;
    /**
     * The network call in flight. Each request unsubscribes a live one first, so at most one runs
     * at a time.
     */
    private Subscription loginSubscription;
    /**
     * Written in onNext of the social login and read in onCompleted, so it must be set before the
     * stream completes.
     */
    String token;
    private String deviceToken, method;
    /**
     * Set by findUser before validateToken, which reads its access and device tokens, or by
     * parsing the social login response.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_start);
        // FLAG_SECURE blocks screenshots and keeps this window's content off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        Fabric.with(this, new Crashlytics());
        // Must follow setContentView so that next_btn exists, and must precede findUser, whose
        // callbacks may change nextBtn.
        ButterKnife.bind(this);
        findUser();
    }

    private void findUser() {
        // A value of -1 is treated as having no stored login.
        long id = ServiceUtils.getLoggedUserId(this);
        if (id == -1) {
            showGetStartedLogout();
        } else {
            // The query and its callbacks run on an io thread, which is why the follow-up methods
            // switch to the UI thread themselves. Errors go to showGetStartedLogout. The final
            // error handler only prints the error.
            AppDatabase.getInstance(this)
                    .userDao()
                    .findByWebId(id)
                    .subscribeOn(Schedulers.io())
                    .doOnError(throwable -> showGetStartedLogout())
                    .doOnSuccess(user -> {
                        if (null != user) {
                            // Both values are compared as plain longs. For example, expires 1000
                            // and current 2000 leads to validateToken, while current 500 leads to
                            // logoutLogin.
                            long currentTime = new Date().getTime();
                            long expires = user.getExpiresIn();

                            if (currentTime > expires) {
                                this.user=user;
                                validateToken();
                            } else {
                                logoutLogin();
                            }
                        } else {
                            showGetStartedLogout();
                        }
                    }).subscribe(u -> { }, Throwable::printStackTrace);
        }
    }

    private void validateToken() {

        // When offline the token is not checked and the user goes straight to HomeActivity.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (null != loginSubscription && !loginSubscription.isUnsubscribed()) {
                loginSubscription.unsubscribe();
            }

            // observeOn main means onNext and onError run on the UI thread.
            loginSubscription = com.lorvalor.anerlisawlp.utils.NetworkUtils.getInstance().validateToken(user.getAccessToken(),user.getDeviceToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            //unable to validate login => continue to the app anyway
                            e.printStackTrace();
                            goHome();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {


                            try {
                                // string() consumes the body, so it can be read only once.
                                String json = responseBody.string();
                                Log.i("SUB",json);

                                JSONObject object = new JSONObject(json);
                                // true opens HomeActivity and false logs out. A missing or
                                // non-boolean "status" throws JSONException, which also opens
                                // HomeActivity.
                                if (object.getBoolean("status")) {
                                    goHome();
                                } else {
                                    logoutLogin();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                goHome();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                goHome();
                            }

                        }
                    });
        } else {
            goHome();
        }
    }

    /**
     * Unlike logoutLogin, this does not navigate. The screen stays put, showing the next button,
     * until the user taps it.
     */
    private void showGetStartedLogout() {
        Completable.fromAction(() -> AppDatabase.getInstance(this).clearAllTables())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs on the io thread, but clearing preferences together with
                        // the view change is done on the UI thread.
                        runOnUiThread(() -> {
                            ServiceUtils.clearLogin(getBaseContext());

                            if (nextBtn.getVisibility() != View.VISIBLE) {
                                nextBtn.setVisibility(View.VISIBLE);
                            }

                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private void emailLogin() {

    }

    private void facebookLogin() {

    }

    /**
     * Clears the database and the saved login, then replaces this screen with LoginActivity.
     * Calling finish keeps Back from returning here.
     */
    private void logoutLogin() {
        Completable.fromAction(() -> AppDatabase.getInstance(this).clearAllTables())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(() -> {
                            ServiceUtils.clearLogin(getBaseContext());

                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            finish();
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Wrapped in runOnUiThread so that callers on any thread can navigate.
     */
    private void goHome() {
        runOnUiThread(() -> {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
    }

    /**
     * Reuses the last Google account if it has not expired. Otherwise it signs out of Google,
     * clears the saved login and shows the next button.
     */
    private void googleLogin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null && !account.isExpired()) {
            String imageUrl = "";
            if (null != account.getPhotoUrl()) {
                // getPath keeps only the path of the photo URI, without its scheme and host.
                imageUrl = account.getPhotoUrl().getPath();
            }
            googleServerLogin(account.getEmail(), account.getDisplayName(), account.getId(), imageUrl, "google");
        } else {
            mGoogleSignInClient.signOut();

            ServiceUtils.clearLogin(this);
            if (nextBtn.getVisibility() != View.VISIBLE) {
                nextBtn.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Sends the account fields as a string map. The device UUID goes both in the map and as a
     * separate argument.
     */
    private void googleServerLogin(String email, String name, String id, String providerImageUrl, String providerName) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Map<String, String> data = new HashMap<>();
            data.put("email", email);
            data.put("name", name);
            data.put("provider_user_id", id);
            data.put("provider_image_url", providerImageUrl);
            data.put("provider_name", providerName);
            data.put("uuid", ServiceUtils.getUUID(this));

            if (null != loginSubscription && !loginSubscription.isUnsubscribed()) {
                loginSubscription.unsubscribe();
            }

            loginSubscription = com.lorvalor.anerlisawlp.utils.NetworkUtils.getInstance().socialLogin(data, ServiceUtils.getUUID(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new Observer<ResponseBody>() {
                        // Runs after onNext. The token and user are saved, and saveUser continues
                        // to HomeActivity, only if onNext parsed them. Otherwise nothing further
                        // happens on this screen.
                        @Override
                        public void onCompleted() {

                            if (token != null && user != null) {
                                ServiceUtils.saveToken(token, deviceToken,method, StartActivity.this);
                                ServiceUtils.saveLoggedUser(user.getWebId(), StartActivity.this);
                                saveUser();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Network failure falls back to the LoginActivity screen.
                            onNextClick();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String responseData = responseBody.string();
                                JSONObject json = new JSONObject(responseData);
                                // Without "tokens" the fields keep their earlier values, so
                                // onCompleted may skip saving if token or user is null.
                                if (json.has("tokens")) {
                                    JSONObject tokens = json.getJSONObject("tokens");
                                    token = tokens.getString("access_token");
                                    // The login method is taken from the nested user object, while
                                    // the user itself is built by ServiceUtils.parseUser from the
                                    // whole response.
                                    method=json.getJSONObject("user").getString("socialAuthProvider");
                                    user = ServiceUtils.parseUser(json);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            onNextClick();
        }

    }

    /**
     * Inserts the user on an io thread, then opens HomeActivity. An insert failure opens
     * LoginActivity instead, with both paths switching to the UI thread.
     */
    private void saveUser() {
        Completable.fromAction(() -> AppDatabase.getInstance(this).userDao().insertAll(user))
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        startActivity(new Intent(this, HomeActivity.class));
                        finish();
                    });
                })
                .doOnError(throwable ->
                        runOnUiThread(this::onNextClick))
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /**
     * Also called directly on failure paths. Either way it opens LoginActivity and finishes this
     * activity.
     */
    @OnClick(R.id.next_btn)
    public void onNextClick() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
