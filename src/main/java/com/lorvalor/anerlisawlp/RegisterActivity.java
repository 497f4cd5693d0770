/*
 * Sends name, email, password and the device UUID to register. On success it returns RESULT_OK
 * with the email in the "email" extra and closes. On failure it re-enables the button and shows
 * the server's field errors. The subscription is kept so onDestroy can cancel a request still in
 * flight.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import java.util.Iterator;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Creates an account through "register" and returns its email to LoginActivity in the "email" extra.
 */
public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.close_btn)
    ImageButton closeBtn;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.register_btn)
    View registerBtn;

    Subscription registerSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.register_btn)
    public void registerUser() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showSnackBar("Can't connect to Internet");
            return;
        }
        // The email is lowercased and trimmed before sending, and this same string is returned, so
        // the caller gets exactly what was sent.
        String userEmail = email.getText().toString().toLowerCase().trim();
        // Disabled while the request runs so a second tap cannot send a second registration; it is
        // enabled again only on failure, since success closes the screen.
        registerBtn.setEnabled(false);
        registerSubscription = NetworkUtils.getInstance().register(username.getText().toString().trim(), userEmail,
                password.getText().toString().trim(), ServiceUtils.getUUID(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    setResult(RESULT_OK, new Intent().putExtra("email", userEmail));
                    finish();
                }, e -> {
                    registerBtn.setEnabled(true);
                    showSnackBar(errorMessage(e));
                });
    }

    /** The first message of each field in a 422/403 "errors" body, one a line. */
    private String errorMessage(Throwable e) {
        try {
            // An error that is not an HttpException, or whose body lacks an "errors" object of
            // arrays, fails here and falls to the fixed text.
            JSONObject errors = new JSONObject(((HttpException) e).response().errorBody().string()).getJSONObject("errors");
            StringBuilder sb = new StringBuilder();
            // For example, {"errors":{"email":["taken"],"name":["too short","x"]}} gives "taken"
            // and "too short" on separate lines, in key iteration order.
            for (Iterator<String> k = errors.keys(); k.hasNext(); ) sb.append(errors.getJSONArray(k.next()).getString(0)).append("\n");
            // trim drops the trailing newline.
            return sb.toString().trim();
        } catch (Exception ex) {
            return "Could not register.Try again later";
        }
    }

    @OnClick(R.id.sign_in)
    public void backToLogin() {
        // Closes without setting a result, so the caller sees RESULT_CANCELED.
        finish();
    }

    @Override
    @OnClick(R.id.close_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showSnackBar(String message) {
        Snackbar.make(registerBtn, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps a late answer from calling finish or touching the views of a
        // destroyed screen.
        if (registerSubscription != null && !registerSubscription.isUnsubscribed()) {
            registerSubscription.unsubscribe();
        }
    }
}
