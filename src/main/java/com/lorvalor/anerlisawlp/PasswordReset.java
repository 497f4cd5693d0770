/*
 * Sends the typed email to passwordResetRequest and shows the outcome in a snackbar. Any answer
 * that reaches the success callback shows the server's "message"; an error shows a fixed apology.
 */
package com.lorvalor.anerlisawlp;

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

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server to send password reset instructions to an email address and shows its answer.
 */
public class PasswordReset extends AppCompatActivity {

    @BindView(R.id.change_password_btn)
    View changePasswordBtn;
    @BindView(R.id.email)
    EditText emailAddress;
    @BindView(R.id.close_btn)
    ImageButton closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.change_password_btn)
    public void doChange() {
        // Offline, nothing is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showSnackBar("Can't connect to Internet");
            return;
        }
        // The email is trimmed but not checked here; an empty field is sent as it is.
        NetworkUtils.getInstance().passwordResetRequest(emailAddress.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> showSnackBar(message(body)), e -> showSnackBar("Could not send the request.Try again later"));
    }

    private String message(ResponseBody body) {
        try {
            // body.string() consumes the body, so it is read once; an unreadable body or one
            // without a "message" string yields the same text as a failed request.
            return new JSONObject(body.string()).getString("message");
        } catch (IOException | JSONException e) {
            return "Could not send the request.Try again later";
        }
    }

    @Override
    @OnClick(R.id.close_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showSnackBar(String message) {
        // Anchored to the button view, which the snackbar uses to find the screen's layout.
        Snackbar.make(changePasswordBtn, message, Snackbar.LENGTH_LONG).show();
    }
}
