/*
 * Builds a tabbed pager from the daily and weekly plans stored locally, and fetches both lists
 * from the server at most once per successful start. fetchFromCache reads the two tables together
 * and starts the network fetch unless one already began. fetchFromNetwork requests both lists
 * together and hands them to saveToDB, which reloads from the cache only when no tab exists yet.
 * fragments and titles are parallel lists rebuilt together, so tab i shows fragment i under title
 * i.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.lorvalor.anerlisawlp.adapters.MyPagerAdapter;
import com.lorvalor.anerlisawlp.fragments.DayDietPlan;
import com.lorvalor.anerlisawlp.fragments.WeekPlanFragment;
import com.lorvalor.anerlisawlp.model.DailyPlan;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.model.WeekPlan;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One DayDietPlan tab per day of the diet plan, then one WeekPlanFragment tab per weekly plan. The
 * cached plans show first; the server's plans are then cached, and shown if nothing was cached before.
 */
public class DietPlans extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    View emptyView;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    User user;
    /**
     * Set when a network fetch starts, not when it ends, so the cache reload that follows a save
     * does not start a second fetch.
     */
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
        // Tapping the empty view retries the server, not the cache.
        emptyView.setOnClickListener(v -> fetchFromNetwork());
        fetchFromCache();
    }

    private void fetchFromCache() {
        AppDatabase db = AppDatabase.getInstance(this);
        // zip waits for both table reads and pairs them, daily plans first.
        Single.zip(db.dailyPlanDao().findAll(), db.weekPlanDao().findAll(), Pair::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plans -> {
                    // When both tables are empty the existing tabs are left as they are, and the
                    // empty view then depends on whether any tab was built earlier.
                    if (!plans.first.isEmpty() || !plans.second.isEmpty()) setUpViewPager(plans.first, plans.second);
                    emptyView.setVisibility(fragments.isEmpty() ? View.VISIBLE : View.GONE);
                    if (!networkSyncCompleted) fetchFromNetwork();
                }, Throwable::printStackTrace);
    }

    private void setUpViewPager(List<DailyPlan> plans, List<WeekPlan> weeks) {
        fragments.clear();
        titles.clear();
        // Days come before weeks: 7 daily rows and 2 weekly rows give 9 tabs, the first 7 titled
        // by day.
        for (DailyPlan plan : plans) {
            fragments.add(DayDietPlan.newInstance(plan));
            titles.add(plan.getDay());
        }
        for (WeekPlan week : weeks) {
            fragments.add(WeekPlanFragment.newInstance(week.getId()));
            titles.add(week.getWeek());
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, titles, fragments));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void fetchFromNetwork() {
        // Offline, the flag is left unset and only a toast is shown; tapping the empty view tries
        // again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Can't connect to Internet", Toast.LENGTH_SHORT).show();
            return;
        }
        networkSyncCompleted = true;
        // Both requests use the same tokens; zipWith emits only when both succeed, and an error in
        // either ends in the generic toast.
        NetworkUtils.getInstance().findDietPlans("daily", user.getDeviceToken(), user.getAccessToken())
                .zipWith(NetworkUtils.getInstance().findDietPlans("weekly", user.getDeviceToken(), user.getAccessToken()),
                        (daily, weekly) -> new ResponseBody[]{daily, weekly})
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bodies -> {
                    try {
                        JSONObject daily = new JSONObject(bodies[0].string());
                        JSONObject weekly = new JSONObject(bodies[1].string());
                        // The daily answer tells of a refusal first; when it succeeded, the weekly one does.
                        JSONObject response = daily.getString("status").equalsIgnoreCase("success") ? weekly : daily;
                        // Both answers must succeed before anything is stored; then both data
                        // arrays are parsed and saved together.
                        if (response.getString("status").equalsIgnoreCase("success")) {
                            saveToDB(ServiceUtils.parserDailyPlans(daily.getJSONArray("data")),
                                    ServiceUtils.parseWeekPlans(weekly.getJSONArray("data")));
                        } else {
                            // The refusing answer's message is shown, or a fallback text if it has
                            // none.
                            Toast.makeText(this, response.optString("message", "Content load error."), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException | JSONException e) {
                        Toast.makeText(this, "Content load error.", Toast.LENGTH_SHORT).show();
                    }
                }, error -> Toast.makeText(this, "Content load error.", Toast.LENGTH_SHORT).show());
    }

    private void saveToDB(List<DailyPlan> plans, List<WeekPlan> weeks) {
        AppDatabase db = AppDatabase.getInstance(this);
        Completable.fromAction(() -> {
                    db.dailyPlanDao().inserAll(plans);
                    db.weekPlanDao().inserAll(weeks);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // If tabs already exist, the fresh data is stored but not shown until the
                    // cache is read again; if none exist, the cache is reread and the new plans
                    // appear.
                    if (fragments.isEmpty()) fetchFromCache();
                }, Throwable::printStackTrace);
    }
}
