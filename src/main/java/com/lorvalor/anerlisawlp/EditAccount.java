/*
 * Loads the logged-in user row to prefill name and email. It sends the edited values with the
 * user's web id and tokens. An answer that carries an id is handed to ServiceUtils.updateUser with
 * the user, and the row is written back. The screen closes only after that write succeeds; any
 * other answer shows the server's message and keeps the form.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Changes the logged-in user's name and email with update_user, stores the answer in the user row
 * and goes back to Account, which reloads it.
 */
public class EditAccount extends AppCompatActivity {

    EditText name, email;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_account);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.save_btn).setOnClickListener(v -> save());

        // A failed lookup closes the screen, since nothing can be saved without the row.
        AppDatabase.getInstance(this).userDao().findByWebId(ServiceUtils.getLoggedUserId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(u -> {
                    user = u;
                    name.setText(u.getName());
                    email.setText(u.getEmail());
                }, error -> {
                    showToast("Session timed out.Login again");
                    finish();
                });
    }

    private void save() {
        // Checked before connectivity, so a tap before the row has loaded gives no message at all.
        if (user == null) return;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("Can't connect to Internet");
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // The three values go as trimmed text/plain parts; the web id is sent as its decimal
        // string, for example 42 as "42".
        NetworkUtils.getInstance().updateAccount(RequestBody.create(text, name.getText().toString().trim()),
                RequestBody.create(text, email.getText().toString().trim()),
                RequestBody.create(text, String.valueOf(user.getWebId())), user.getDeviceToken(), user.getAccessToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            JSONObject answer = new JSONObject(body.string());
                            // Only an answer with an "id" field counts as the updated account; any
                            // other shows its message, or a fallback.
                            if (!answer.has("id")) {
                                showToast(answer.optString("message", "Could not update your account."));
                                return;
                            }
                            ServiceUtils.updateUser(answer, user);
                            // The user object passed to ServiceUtils.updateUser is the one written
                            // to the row, on io.
                            Completable.fromAction(() -> AppDatabase.getInstance(EditAccount.this).userDao().update(user))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(() -> finish(), error -> showToast("Could not save your account."));
                        } catch (IOException | JSONException e) {
                            showToast("Could not update your account.");
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        showToast("Could not update your account.");
                    }
                });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
