/*
 * Loads the weekly plans of one plan category from the server and shows them as tabbed pages, one
 * WeekPlanFragment per week. onCreate reads the user and the category from the intent and calls
 * fetchWeekPlans, which shows a progress dialog while the request runs. Every outcome, whether
 * success, parse failure, request error or no network, ends in populateViewPager. That method
 * shows the empty view when no weeks are held, and a tap on the empty view fetches again.
 */
package com.lorvalor.anerlisawlp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.lorvalor.anerlisawlp.adapters.MyPagerAdapter;
import com.lorvalor.anerlisawlp.fragments.WeekPlanFragment;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.model.WPlanCat;
import com.lorvalor.anerlisawlp.model.WPlanWeek;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WPlanDetails extends AppCompatActivity {

    MyPagerAdapter pagerAdapter;
    /**
     * fragments and titles run in parallel: entry i of each is the page and the tab label for the
     * same week.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Replaced only when a reply parses; populateViewPager reads it on every path.
     */
    List<WPlanWeek> wPlanWeeks = new ArrayList<>();
    Subscription subscription;
    User user;
    WPlanCat wPlanCat;
    private ACProgressFlower dialog;


    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.back_btn)
    ImageButton backBtn;

    @BindView(R.id.empty_view)
    View emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wplan_details);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and shows it blank
        // in the recent-apps list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        // The launching intent must carry a User under "user" and a WPlanCat under "wplan"; both
        // are read before the first fetch uses them.
        user = (User) getIntent().getExtras().get("user");
        wPlanCat = (WPlanCat) getIntent().getExtras().get("wplan");
        fetchWeekPlans();
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.empty_view)
    public void fetchWeekPlans() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // doOnSubscribe runs when subscribe is called, from onCreate or a click on the main
            // thread, and observeOn sends the Observer callbacks to the main thread, so both
            // change views directly.
            subscription = NetworkUtils.getInstance().findPlans(wPlanCat.getId(), user.getDeviceToken(),
                    user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        if (tabLayout.getVisibility() != View.VISIBLE) {
                            tabLayout.setVisibility(View.VISIBLE);
                        }
                        if (emptyView.getVisibility() != View.GONE) {
                            emptyView.setVisibility(View.GONE);
                        }
                        showDialog();
                    })
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            hideDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideDialog();
                            Toast.makeText(WPlanDetails.this, "Could not get Weekly Plans.", Toast.LENGTH_SHORT).show();
                            // populateViewPager chooses between pages and the empty view from
                            // whatever wPlanWeeks holds at that point.
                            populateViewPager();
                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String response = value.string();
                                Log.i("SPP", response);
                                // The reply must be a bare JSON array of weeks, which
                                // ServiceUtils.parsePlanWeeks turns into the list shown.
                                JSONArray result = new JSONArray(response);
                                wPlanWeeks = ServiceUtils.parsePlanWeeks(result);
                                populateViewPager();
                            } catch (IOException e) {
                                e.printStackTrace();
                                populateViewPager();
                            } catch (JSONException e) {
                                // A reply that is not an array, such as a refusal, takes the
                                // failure path.
                                e.printStackTrace();
                                populateViewPager();
                            }
                        }
                    });
        } else {
            Toast.makeText(this, "Can't connect to Internet", Toast.LENGTH_SHORT).show();
            populateViewPager();
        }
    }


    private void populateViewPager() {
        runOnUiThread(() -> {
            // With no weeks, the tabs are hidden, the empty view is shown and the pager is left as
            // it was.
            if (wPlanWeeks.isEmpty()) {
                if (tabLayout.getVisibility() != View.GONE) {
                    tabLayout.setVisibility(View.GONE);
                }
                if (emptyView.getVisibility() != View.VISIBLE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Each week appends one fragment and a tab title from its week number, so week 3 gives
            // "Week 3".
            for (WPlanWeek wPlanWeek : wPlanWeeks) {
                fragments.add(WeekPlanFragment.newInstance(wPlanWeek));
                titles.add("Week " + wPlanWeek.getWeek());
            }
            if (tabLayout.getVisibility() != View.VISIBLE) {
                tabLayout.setVisibility(View.VISIBLE);
            }
            if (emptyView.getVisibility() != View.GONE) {
                emptyView.setVisibility(View.GONE);
            }
            // The adapter receives the fragments with their titles, and setupWithViewPager then
            // fills the tab strip from the pager.
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, titles, fragments);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a request in flight, so its callbacks don't touch this finished screen.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }


    private void showDialog() {
        runOnUiThread(() -> {
            // Built once on first use and reused; setCancelable(false) keeps a back press from
            // dismissing it, so it stays up until hideDialog runs.
            if (dialog == null) {
                dialog = new ACProgressFlower.Builder(this)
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
            // The null check covers a hide that comes before any show, since the dialog is built
            // lazily.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }


}
