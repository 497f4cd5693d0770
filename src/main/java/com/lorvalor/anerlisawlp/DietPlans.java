package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.lorvalor.anerlisawlp.adapters.MyPagerAdapter;
import com.lorvalor.anerlisawlp.fragments.DayDietPlan;
import com.lorvalor.anerlisawlp.model.DailyPlan;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One DayDietPlan tab per day of the diet plan. The cached days show first; the server's days are
 * then cached, and shown if nothing was cached before.
 */
public class DietPlans extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    View emptyView;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    User user;
    boolean networkSyncCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plans);
        user = (User) getIntent().getSerializableExtra("user");
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        emptyView = findViewById(R.id.empty_view);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        emptyView.setOnClickListener(v -> fetchFromNetwork());
        fetchFromCache();
    }

    private void fetchFromCache() {
        AppDatabase.getInstance(this).dailyPlanDao().findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plans -> {
                    if (!plans.isEmpty()) setUpViewPager(plans);
                    emptyView.setVisibility(fragments.isEmpty() ? View.VISIBLE : View.GONE);
                    if (!networkSyncCompleted) fetchFromNetwork();
                }, Throwable::printStackTrace);
    }

    private void setUpViewPager(List<DailyPlan> plans) {
        fragments.clear();
        titles.clear();
        for (DailyPlan plan : plans) {
            fragments.add(DayDietPlan.newInstance(plan));
            titles.add(plan.getDay());
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, titles, fragments));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void fetchFromNetwork() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Can't connect to Internet", Toast.LENGTH_SHORT).show();
            return;
        }
        networkSyncCompleted = true;
        NetworkUtils.getInstance().findDietPlans(null, user.getDeviceToken(), user.getAccessToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    try {
                        JSONObject response = new JSONObject(body.string());
                        if (response.getString("status").equalsIgnoreCase("success")) {
                            saveToDB(ServiceUtils.parserDailyPlans(response.getJSONArray("data")));
                        } else {
                            Toast.makeText(this, response.optString("message", "Content load error."), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException | JSONException e) {
                        Toast.makeText(this, "Content load error.", Toast.LENGTH_SHORT).show();
                    }
                }, error -> Toast.makeText(this, "Content load error.", Toast.LENGTH_SHORT).show());
    }

    private void saveToDB(List<DailyPlan> plans) {
        Completable.fromAction(() -> AppDatabase.getInstance(this).dailyPlanDao().inserAll(plans))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (fragments.isEmpty()) fetchFromCache();
                }, Throwable::printStackTrace);
    }
}
