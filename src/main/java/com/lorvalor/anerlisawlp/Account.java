/*
 * Shows the logged-in user's name, email and avatar and offers editing and logout. The logged-in
 * id from ServiceUtils is looked up in the local database on create and on each resume. A missing
 * id, a missing row or a failed query shows a timeout toast and closes the screen. Logout calls
 * the server with the user's tokens. On a success status, or on any request error, it clears the
 * local database and stored login and restarts at StartActivity in a fresh task.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

public class Account extends AppCompatActivity {

    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.edit_btn)
    View editBtn;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    /**
     * Created on the first showDialog call and reused after that.
     */
    private ACProgressFlower dialog;
    /**
     * Logged-in id from ServiceUtils; -1 is treated as no valid session.
     */
    long userId;
    /**
     * Loaded by findUser; logout does nothing while it is null.
     */
    User user;
    @BindView(R.id.back_btn)
    ImageButton backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Crashlytics is set up here, before logUser adds identifiers to crash reports.
        Fabric.with(this, new Crashlytics());
        ButterKnife.bind(this);
        userId = ServiceUtils.getLoggedUserId(this);
        if (userId == -1) {
            invalidState();
        }
        findUser();
    }

    public void logUser() {
        if (user != null) {
            // Tags later crash reports with the user's web id, email and name; skipped until
            // findUser has loaded a user.
            Crashlytics.setUserIdentifier("userId:" + user.getWebId());
            Crashlytics.setUserEmail(user.getEmail());
            Crashlytics.setUserName(user.getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the lookup happens twice on first open and
        // again on every return, reloading the shown details from the database.
        findUser();
    }

    private void findUser() {
        long userid = ServiceUtils.getLoggedUserId(Account.this);
        if (userid == -1)
            invalidState();
        else
            AppDatabase.getInstance(this).userDao().findByWebId(userid)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(u -> {

                        if (u != null) {
                            user = u;
                            logUser();
                            runOnUiThread(() -> updateUI());
                        } else {
                            invalidState();
                        }
                    })
                    .doOnError(throwable -> invalidState())
                    .subscribe(u -> { }, Throwable::printStackTrace);
    }

    private void updateUI() {
        // Can be called from any thread because the view updates are posted to the main thread;
        // Picasso shows user_holder while loading and if the image fails.
        runOnUiThread(() -> {
            name.setText(user.getName());
            email.setText(user.getEmail());
            Picasso.with(Account.this).load(user.getAvatarUrl())
                    .error(R.drawable.user_holder).placeholder(R.drawable.user_holder)
                    .into(avatar);
        });
    }

    private void invalidState() {
        // Reached from background callbacks, so the toast and finish are posted to the main
        // thread; finish closes only this screen.
        runOnUiThread(() -> {
            Toast.makeText(Account.this, "Session timed out.Login again",
                    Toast.LENGTH_SHORT)
                    .show();
            finish();
        });
    }

    @OnClick(R.id.edit_btn)
    public void editAccount() {
        startActivity(new Intent(this, EditAccount.class));
    }

    private void showDialog() {


        runOnUiThread(() -> {
            // Built with a transparent background and made non-cancelable so it stays up while
            // logout runs; later calls only show it again.
            if (dialog == null) {
                dialog = new
                        ACProgressFlower.Builder(Account.this)
                        .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                        .themeColor(Color.WHITE)
                        .textColor(Color.WHITE)
                        .bgAlpha(0.0f)
                        .fadeColor(Color.DKGRAY).build();
                dialog.setCancelable(false);
                dialog.show();
            } else if (!dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    private void hideDialog() {
        runOnUiThread(() -> {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        });
    }

    @OnClick(R.id.logout)
    public void logout() {

        // Does nothing until a user is loaded, and without a network it shows a toast and sends no
        // request.
        if (user != null) {
            if (NetworkUtils.isNetworkAvailable(this))
                NetworkUtils.getInstance().logout(user.getDeviceToken(),
                        user.getAccessToken())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(() -> showDialog())
                        .subscribe(new SingleSubscriber<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody responseBody) {
                                String responseStr = "";
                                try {
                                    responseStr = responseBody.string();
                                    Log.i("LOGOUT", responseStr);
                                    JSONObject jsonObject = new JSONObject(responseStr);
                                    // Only the exact string "success" logs out; any other status
                                    // shows the server's "message", or a default text, and keeps
                                    // the session. A missing "status" throws JSONException and
                                    // lands in the catch below.
                                    if (jsonObject.getString("status").equals("success")) {
                                        clearDB();
                                    } else {
                                        showToast(jsonObject.optString("message", "Could not log out."));
                                        hideDialog();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    hideDialog();
                                    showToast("Could not log out.");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    hideDialog();
                                    showToast("Could not log out.");
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                error.printStackTrace();
                                clearDB();
                            }
                        });
            else showToast("Can't connect to Internet");
        }
    }

    public void clearDB() {
        // Deletes the user row and then clears every table on an IO thread. When both succeed, the
        // dialog is hidden, the stored login is cleared and StartActivity opens with NEW_TASK and
        // CLEAR_TASK, so back cannot return to the old screens.
        Completable.fromAction(() -> {
            AppDatabase.getInstance(Account.this).userDao().deleteUser(user);
            AppDatabase.getInstance(Account.this).clearAllTables();
        }).doOnComplete(() -> {
            hideDialog();
            ServiceUtils.clearLogin(Account.this);
            Intent login = new Intent(Account.this, StartActivity.class);
            login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(login);
            finish();
        }).doOnSubscribe(disposable -> {

            // This warning shows as soon as the work is subscribed, before any data is removed.
            showToast("You will be logged out.All the local data will be lost.");

        }).doOnError(throwable -> {
            // On failure the stored login is kept and only this toast reports it.
            showToast("Could not logout.");
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    private void showToast(String message) {
        // Posted to the main thread so callbacks running on IO threads can call it.
        runOnUiThread(() -> Toast.makeText(Account.this, message,
                Toast.LENGTH_SHORT).show());
    }

    /**
     * The back_btn click is bound here too, so it acts like the system back key.
     */
    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
