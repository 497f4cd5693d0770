/*
 * Shows four salad tabs, Breakfast, Lunch, Dinner and Snack, each a SaladFragment built with the
 * numbers 1 to 4 and the signed-in user. The user id comes from the saved login, and the matching
 * row is loaded from the database on an io thread. The pager and tabs are built on the UI thread
 * only after that row is found. A missing login, missing row or database error shows a session
 * message and closes the screen.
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
import com.lorvalor.anerlisawlp.fragments.SaladFragment;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SaladsActivity extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.back_btn)
    ImageButton backBtn;

    MyPagerAdapter pagerAdapter;

    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salad);
        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        findUser();
    }

    /**
     * Also bound to the back button through the click annotation.
     */
    @Override
    @OnClick(R.id.back_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void findUser() {
        final long id = ServiceUtils.getLoggedUserId(this);
        // -1 is the no-login value; the screen closes before any database work.
        if (id == -1) {
            Toast.makeText(this, "Session timed out", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            AppDatabase.getInstance(this).userDao().findByWebId(id)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(user -> {
                        // A null user is treated like a database error: both end in invalidState.
                        if (user != null) {
                            this.user = user;
                            // setUpViewPager touches views, so it is posted to the UI thread from
                            // this io callback.
                            runOnUiThread(() -> {
                                setUpViewPager();
                            });
                        } else {
                            invalidState();
                        }

                    }).doOnError(throwable -> {
                invalidState();
            }).subscribe(user -> { }, Throwable::printStackTrace);
        }
    }

    /**
     * Posts to the UI thread because it is called from io-thread callbacks.
     */
    private void invalidState() {
        runOnUiThread(() -> {
            Toast.makeText(this, "Session timed out.Login again", Toast.LENGTH_SHORT).show();
            finish();
        });

    }

    /**
     * Must run once, after user is set, because each call appends four more fragments and titles
     * to the shared lists. Titles and fragments are added in pairs so that title i labels fragment
     * i.
     */
    private void setUpViewPager() {
        fragmentList.add(SaladFragment.newInstance(1, user));
        titles.add("Breakfast");
        fragmentList.add(SaladFragment.newInstance(2, user));
        titles.add("Lunch");
        fragmentList.add(SaladFragment.newInstance(3, user));
        titles.add("Dinner");
        fragmentList.add(SaladFragment.newInstance(4, user));
        titles.add("Snack");

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, titles, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
