/*
 * Shows four meal tabs (Breakfast, Lunch, Dinner and Snack) for the logged-in user. onCreate binds
 * the views and calls findUser, which reads the stored user id and loads that user from the
 * database on an IO thread. Once the user is found, findUser builds the tabs on the UI thread. A
 * -1 id, a null user or a database error shows a toast and closes the screen.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.MyPagerAdapter;
import com.lorvalor.anerlisawlp.fragments.CaloriesBurningFragment;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CaloriesBurning extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    MyPagerAdapter pagerAdapter;
    /**
     * Paired lists: titles at index i labels fragmentList at index i.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calories_burning);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        findUser();
    }

    private void findUser() {

        long id = ServiceUtils.getLoggedUserId(this);
        // An id of -1 is treated as an ended session, and the screen closes without querying the
        // database.
        if (id == -1) {
            Toast.makeText(this, "Session timed out", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            AppDatabase.getInstance(this)
                    .userDao()
                    .findByWebId(id)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(user -> {
                        if (user != null) {
                            this.user = user;
                            runOnUiThread(this::setUpViewPager);
                        } else {
                            invalidState();
                        }
                    })
                    .doOnError(throwable -> invalidState())
                    .subscribe(user -> { }, Throwable::printStackTrace);
        }
    }

    /**
     * Called from the IO thread, so the toast and finish are posted to the UI thread.
     */
    private void invalidState() {
        runOnUiThread(() -> {
            Toast.makeText(this, "Session timed out.Login again", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    /**
     * Each fragment gets its position number, 1 to 4, together with the user. The pager shows the
     * tabs in the order they are added.
     */
    private void setUpViewPager() {


        fragmentList.add(CaloriesBurningFragment.newInstance(1, user));
        titles.add("Breakfast");
        fragmentList.add(CaloriesBurningFragment.newInstance(2, user));
        titles.add("Lunch");
        fragmentList.add(CaloriesBurningFragment.newInstance(3, user));
        titles.add("Dinner");
        fragmentList.add(CaloriesBurningFragment.newInstance(4, user));
        titles.add("Snack");


        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, titles, fragmentList);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Bound to the on-screen back button, so it and the system back key behave the same.
     */
    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
