package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The home screen: loads the logged-in user and opens each screen that nothing else starts.
 */
public class HomeActivity extends AppCompatActivity {

    User user;
    LinearLayout entries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        entries = findViewById(R.id.entries);
        findUser();
    }

    private void findUser() {
        // Right after login the user row may still be being written: look again for a short while.
        AppDatabase.getInstance(this).userDao().findByWebId(ServiceUtils.getLoggedUserId(this))
                .retryWhen(errors -> errors.take(20).flatMap(e -> Flowable.timer(100, TimeUnit.MILLISECONDS)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(u -> {
                    user = u;
                    addEntries();
                }, throwable -> finish());
    }

    private void addEntries() {
        addEntry("Shop", Shop.class);
    }

    private void addEntry(String title, Class<?> screen) {
        Button button = new Button(this);
        button.setText(title);
        button.setOnClickListener(v -> startActivity(new Intent(this, screen).putExtra("user", user)));
        entries.addView(button);
    }
}
