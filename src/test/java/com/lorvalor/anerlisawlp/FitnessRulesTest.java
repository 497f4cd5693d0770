/*
 * Robolectric tests of the rules behind the fitness screens: BMI arithmetic and the gauge range on
 * a fresh FitnessCalculator, input bounds, logout after a login from another device makes the
 * server refuse this one, and recovery when the user row, the server or the network is missing.
 * Some tests hold RxJava io work on a TestScheduler to fix the order of background steps, then
 * release it with triggerActions off the main thread. Scheduler hooks are reset in finally blocks
 * so that later tests run on the real schedulers.
 */
package com.lorvalor.anerlisawlp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvalor.anerlisawlp.fragments.BmiCalculator;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import rx.plugins.RxJavaHooks;

import static com.lorvalor.anerlisawlp.FitnessJobsTest.shows;
import static com.lorvalor.anerlisawlp.FitnessJobsTest.tap;
import static com.lorvalor.anerlisawlp.TestSupport.offMainThread;
import static com.lorvalor.anerlisawlp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the fitness jobs rest on: BMI figures and gauge range, input bounds, one-device logout, quick-fix day titles,
 * and what the screens do when the user row, the server or the network fails them or the user leaves early.
 */
@RunWith(RobolectricTestRunner.class)
public class FitnessRulesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own calculator activity with
     * fresh fields and units.
     */
    private FitnessCalculator screen = Robolectric.buildActivity(FitnessCalculator.class).setup().get();
    /**
     * The fragment can be looked up as soon as setup has run, so field lookups and bmi() work from
     * the first line of a test.
     */
    private BmiCalculator bmi = (BmiCalculator) screen.getSupportFragmentManager().findFragmentById(R.id.bmi_calculator);

    private TextView field(int id) {
        return screen.findViewById(id);
    }

    private String shown(int id) {
        return field(id).getText().toString();
    }

    /** Picks the item at the position in the popup menu the unit label opens (after the click debounce ends). */
    private void pickUnit(int label, int position) {
        // Runs pending main-looper work first so that a debounce left by an earlier click cannot
        // swallow this one.
        shadowOf(Looper.getMainLooper()).idle();
        field(label).performClick();
        // The label's click opens a popup menu, which Robolectric records as the latest popup
        // window; the unit choices sit in its ListView, and position 1 gives ft+in for height or
        // lb for weight.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        list.performItemClick(null, position, position);
        // Lets ButterKnife's click debounce end, or the next test's clicks are ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first ListView under view; null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    @Test
    public void bmiFiguresInBothUnitSystems() {
        field(R.id.etAge).setText("30");
        field(R.id.etHeight).setText("180");
        field(R.id.etWeight).setText("81");
        // 81 / (1.8 × 1.8) is exactly 25.0, compared with no tolerance.
        assertEquals(25.0, bmi.bmi(), 0);
        tap(screen, "Female");
        assertEquals("72.0 kg", shown(R.id.tvIdealWeight));
        assertEquals("31.5 %", shown(R.id.bodyFatTV));
        assertEquals("1622.39 cal.", shown(R.id.caloriesTV));

        tap(screen, "Male");
        // Switching units clears the weight field, as the assert on etWeight shows, so the
        // imperial values are entered anew.
        pickUnit(R.id.tvHeightUnit, 1);
        pickUnit(R.id.tvWeightUnit, 1);
        assertEquals("ft+in", shown(R.id.tvHeightUnit));
        assertEquals("lb", shown(R.id.tvWeightUnit));
        assertEquals("", shown(R.id.etWeight));
        field(R.id.etHeightFt).setText("5");
        field(R.id.etHeightIn).setText("10");
        field(R.id.etWeight).setText("154");
        // 5 ft 10 in is 70 in, and 703 × 154 / 70² ≈ 22.09; the exact comparison with 22.1 shows
        // that bmi() rounds to one decimal.
        assertEquals(22.1, bmi.bmi(), 0);
        assertEquals("166.0 lb", shown(R.id.tvIdealWeight));
        assertEquals("17.22 %", shown(R.id.bodyFatTV));
        assertEquals("1714.0 cal.", shown(R.id.caloriesTV));
    }

    @Test
    public void gaugeRangeFollowsBmi() {
        field(R.id.etAge).setText("30");
        field(R.id.etHeight).setText("180");
        String[] weights = {"110", "50", "70", "85", "58"};
        // The ranges index SetChartVal's lower bounds 0, 18.5, 25 and 30: at 180 cm, 110 kg gives
        // 34.0 (range 3), 50 gives 15.4 (0), 70 gives 21.6 (1), 85 gives 26.2 (2) and 58 gives
        // 17.9 (0), moving both up and down across the ranges.
        int[] ranges = {3, 0, 1, 2, 0};
        for (int i = 0; i < weights.length; i++) {
            field(R.id.etWeight).setText(weights[i]);
            assertEquals("weight " + weights[i], ranges[i], bmi.range);
        }
    }

    @Test
    public void inputsStayWithinBounds() {
        field(R.id.etAge).setText("30");
        // setText runs the field's filters on the whole new value, and a refused value leaves the
        // field empty rather than at its old text, as the step from 30 to 131 shows; 130 passes, 0
        // and 251 fall outside the height bounds, and a weight of 250 is accepted.
        field(R.id.etAge).setText("131");
        assertEquals("", shown(R.id.etAge));
        field(R.id.etAge).setText("130");
        assertEquals("130", shown(R.id.etAge));
        field(R.id.etHeight).setText("0");
        assertEquals("", shown(R.id.etHeight));
        field(R.id.etHeight).setText("251");
        assertEquals("", shown(R.id.etHeight));
        field(R.id.etWeight).setText("250");
        assertEquals("250", shown(R.id.etWeight));
    }

    @Test
    public void refusalNamingTheDeviceLogsOut() throws Exception {
        User user = TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
        // A second login for the same user under another device id; blocking on the RxJava 1
        // observable ensures it is done before the screen opens.
        NetworkUtils.getInstance().emailLogin(user.getEmail(), "secret123", "another-device").toBlocking().first();
        Activity list = TestSupport.openFromHome("Belly fat burning");
        // The screen's next load gets the refusal, so the screen must finish, start StartActivity
        // and reset the saved user id to -1.
        TestSupport.await(list::isFinishing);
        assertEquals(StartActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, ServiceUtils.getLoggedUserId(list));
    }

    @Test
    public void quickFixDaysNamingAWeekdayKeepTheirName() throws Exception {
        TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
        // main_id 2 selects the quick fix whose day titles are weekday names; such titles must
        // appear as they are, without a "Day" prefix.
        QuickFixDetails days = Robolectric.buildActivity(QuickFixDetails.class, new Intent().putExtra("main_id", 2L)).setup().get();
        shows(days, "Saturday", "Sunday");
        assertFalse(text(days).contains("Day Saturday"));
    }

    @Test
    public void missingUserRowClosesScreensWithoutACrash() throws Exception {
        TestSupport.backend();
        // The saved id has no user row, so each screen must finish itself rather than crash.
        ServiceUtils.saveLoggedUser(987654L, RuntimeEnvironment.getApplication());
        for (Class<? extends Activity> type : Arrays.asList(Exercises.class, QuickFixes.class, QuickFixDetails.class,
                CaloriesBurning.class)) {
            Activity screen = Robolectric.buildActivity(type, new Intent().putExtra("main_id", 1L)).setup().get();
            TestSupport.await(screen::isFinishing);
        }
        // The pause gives late background callbacks time to run, so that any crash they report
        // reaches TestSupport.crashes before the check.
        Thread.sleep(200);
        assertTrue(TestSupport.crashes.toString(), TestSupport.crashes.isEmpty());
    }

    @Test
    public void deviceRefusalOnPlansAndExercises() throws Exception {
        User user = TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
        Activity weekly = TestSupport.openFromHome("Weekly plans");
        shows(weekly, "Four-week slim down");
        // This device's session is invalidated only after the list has loaded, so only the later
        // requests get the refusal.
        NetworkUtils.getInstance().emailLogin(user.getEmail(), "secret123", "another-device").toBlocking().first();
        // The refusal is no array of weeks: the empty view shows, to retry.
        tap(weekly, "Four-week slim down");
        WPlanDetails weeks = TestSupport.started(weekly);
        TestSupport.await(() -> weeks.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, weeks.tabLayout.getVisibility());
        // The refusal gives no plans: the empty view shows.
        ExamplePlans examples = TestSupport.openFromHome("Example plans");
        TestSupport.await(() -> examples.emptyView.getVisibility() == View.VISIBLE);
        // The refusal gives no exercises to save; it names the device, so the user is logged out.
        Activity exercises = TestSupport.openFromHome("Exercises");
        TestSupport.await(exercises::isFinishing);
        assertEquals(StartActivity.class.getName(), shadowOf(exercises).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(200);
        assertTrue(TestSupport.crashes.toString(), TestSupport.crashes.isEmpty());
    }

    @Test
    public void unreachableServerOrNoNetworkEndsTheSpinner() throws Exception {
        TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
        ExamplePlans examples = TestSupport.openFromHome("Example plans");
        shows(examples, "Beginner week");
        // Exercises with nothing cached, the server refusing connections: the empty view shows, to retry.
        System.setProperty("api.base.url", "http://127.0.0.1:1/store/api/");
        Exercises exercises = Robolectric.buildActivity(Exercises.class).setup().get();
        TestSupport.await(() -> exercises.emptyView.getVisibility() == View.VISIBLE);
        assertFalse(exercises.swipeRefreshLayout.isRefreshing());

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // A pull on example plans while offline: the pull's spinner stops.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        examples.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(examples.swipeRefreshLayout)).onRefresh();
        // Checked at once, with no await: while offline, the pull must stop the spinner before
        // onRefresh returns.
        assertFalse(examples.swipeRefreshLayout.isRefreshing());
        // Quick fixes opened offline with nothing cached: the spinner stops and the empty view shows.
        QuickFixes fixes = Robolectric.buildActivity(QuickFixes.class).setup().get();
        TestSupport.await(() -> fixes.emptyView.getVisibility() == View.VISIBLE);
        assertFalse(fixes.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void quickFixPullBeforeTheUserIsLoaded() throws Exception {
        TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
        TestScheduler io = new TestScheduler();
        // RxJava 2 io work is routed to a TestScheduler, so the user lookup stays pending while
        // fetchCategories runs; the categories must still load once the lookup completes.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        QuickFixes grid;
        try {
            grid = Robolectric.buildActivity(QuickFixes.class).setup().get();
            // What a pull runs, while the user lookup still waits for its io thread.
            grid.fetchCategories();
        } finally {
            // Reset in finally so that a failure here still leaves later tests on the real io
            // scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Runs the held io tasks on a thread other than the main one, as the real io scheduler
        // would.
        offMainThread(io::triggerActions);
        shows(grid, "3-day detox", "Weekend slim");
    }

    @Test
    public void screensLeftWhileLoadingTakeNoLateResult() throws Exception {
        TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
        Activity weekly = TestSupport.openFromHome("Weekly plans");
        shows(weekly, "Four-week slim down");
        tap(weekly, "Four-week slim down");
        // The intents from the taps are kept so that the same screens can be built again under
        // held schedulers.
        Intent weeksIntent = shadowOf(weekly).getNextStartedActivity();
        Activity belly = TestSupport.openFromHome("Belly fat burning");
        shows(belly, "Core burner");
        tap(belly, "Core burner");
        Intent daysIntent = shadowOf(belly).getNextStartedActivity();

        // The request and the cache read wait on held io schedulers while each screen opens and is left.
        rx.schedulers.TestScheduler network = new rx.schedulers.TestScheduler();
        TestScheduler cache = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> network);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> cache);
        ActivityController<WPlanDetails> weeks;
        ActivityController<BellyFatBurningDay> days;
        try {
            weeks = Robolectric.buildActivity(WPlanDetails.class, weeksIntent).setup();
            // Each screen is destroyed before any of its held work has run.
            weeks.pause().stop().destroy();
            days = Robolectric.buildActivity(BellyFatBurningDay.class, daysIntent).setup();
            days.pause().stop().destroy();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        offMainThread(() -> {
            network.triggerActions();
            cache.triggerActions();
        });
        // Pumps the main looper for 1.5 s so that any result posted back to a destroyed screen is
        // delivered before the check.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Neither destroyed screen may add page fragments from a late result.
        assertTrue(weeks.get().fragments.isEmpty());
        assertTrue(days.get().fragments.isEmpty());
    }
}
