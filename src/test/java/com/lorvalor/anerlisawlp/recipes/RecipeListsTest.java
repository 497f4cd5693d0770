/*
 * Opens each recipe list from the home screen under Robolectric, waits for the expected names and
 * times to appear, then taps a row to open it in Recipe. The static helpers are also imported by
 * RecipeScreensTest. They run database reads on a separate thread, fetch a stored row by recipe
 * type, poll until text shows, and find a row by name before checking the extras Recipe was
 * started with. setUp logs a user in before each test. The last tests cover a login refused for
 * another device, which must return the app to StartActivity and remove the user and stop the list
 * spinner, and the salads-by-meal screen closing without a crash when no user row exists.
 */
package com.lorvalor.anerlisawlp.recipes;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.Recipe;
import com.lorvalor.anerlisawlp.SaladsActivity;
import com.lorvalor.anerlisawlp.StartActivity;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.Ingradient;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import static com.lorvalor.anerlisawlp.TestSupport.await;
import static com.lorvalor.anerlisawlp.TestSupport.crashes;
import static com.lorvalor.anerlisawlp.TestSupport.loggedInUser;
import static com.lorvalor.anerlisawlp.TestSupport.openFromHome;
import static com.lorvalor.anerlisawlp.TestSupport.started;
import static com.lorvalor.anerlisawlp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14-21: each recipe list from HomeActivity shows the stand-in's recipes and opens one in Recipe. */
@RunWith(RobolectricTestRunner.class)
public class RecipeListsTest {
    /**
     * Set in setUp; the refusal test reads its email and web id.
     */
    private User user;

    @Before
    public void setUp() throws Exception {
        user = loggedInUser(RuntimeEnvironment.getApplication());
    }

    /** Runs a query off the main thread, as Room requires. */
    static <T> T io(Callable<T> call) {
        try {
            // FutureTask.get blocks until the worker thread finishes, so the result comes back
            // synchronously; a failure inside the call arrives wrapped and is rethrown here.
            FutureTask<T> task = new FutureTask<>(call);
            new Thread(task).start();
            return task.get();
        } catch (Exception e) {
            // Rethrowing unchecked keeps io usable inside lambdas that declare no checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps the type extra that Recipe receives to the DAO for that table and reads the row with
     * the given id; the tests treat a null result as no stored row.
     */
    static Object stored(String type, long id) {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        return io(() -> {
            switch (type) {
                case "normal": return db.foodRecipeDao().findOneById(id);
                case "meat": return db.meatRecipeDao().findOneById(id);
                case "vegan": return db.veganRecipeDao().findOneById(id);
                case "salad": return db.saladDao().findOneById(id);
                case "smoothie": return db.smoothiesDao().findOneById(id);
                // Any type not listed above, detox among them, falls through to the detox table.
                default: return db.detoxDao().findOneById(id);
            }
        });
    }

    static void awaitText(Activity activity, String... parts) {
        // Searching the whole window means the toolbar title counts as well as the list rows.
        awaitText(activity.getWindow().getDecorView(), parts);
    }

    static void awaitText(View root, String... parts) {
        // Polls until every part shows in the root's text at the same time; parts match as
        // substrings, so for example 2 is also met by a longer number.
        await(() -> {
            String shown = text(root);
            for (String part : parts) if (!shown.contains(part)) return false;
            return true;
        });
    }

    /** Taps the list row showing the name; checks the Recipe extras and that Recipe shows the stored row. */
    static Recipe openRecipe(Activity list, String name, String type) throws Exception {
        return openRecipe(list, list.getWindow().getDecorView(), name, type);
    }

    static Recipe openRecipe(Activity list, View root, String name, String type) throws Exception {
        // Only rows currently laid out are searched, so the name must be visible without
        // scrolling.
        RecyclerView rows = root.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The row's name text must equal the name, not merely contain it.
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText())) {
                rows.getChildAt(i).performClick();
                // Peeking leaves the intent queued, unlike getNextStartedActivity.
                Intent intent = shadowOf(list).peekNextStartedActivity();
                assertEquals(type, intent.getStringExtra("type"));
                // Recipe loads its row by the id extra, so the row must exist in the table for
                // that type before the screen is checked; 0 is the fallback when the extra is
                // missing.
                await(() -> stored(type, intent.getLongExtra("id", 0)) != null);
                Recipe recipe = started(list);
                awaitText(recipe, name);
                return recipe;
            }
        }
        // Reached when no laid-out row matches, including when the list has not filled yet.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void weightLossRecipes() throws Exception {
        // Dated two hours ago so it counts as old; loading the list is expected to prune it, which
        // the later wait for a null row checks.
        FoodRecipe old = new FoodRecipe();
        old.setId(999);
        old.setCategory(1);
        old.setName("Old porridge");
        old.setUpdated(new Date(System.currentTimeMillis() - 2 * 3600 * 1000));
        old.setImages(new String[0]);
        old.setDirections(new String[0]);
        old.setNutrition(new String[0]);
        old.setIngradients(new Ingradient[0]);
        // Returning null adapts the void insert to the Callable that io takes.
        io(() -> {
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).foodRecipeDao().insert(old);
            return null;
        });
        Activity list = openFromHome("Weight Loss Recipes");
        // The fetched recipes appear along with the 10 mins time on a row.
        awaitText(list, "Weight Loss Recipes", "Oat porridge", "Grilled fish", "10 mins");
        await(() -> stored("normal", 999) == null);
        openRecipe(list, "Grilled fish", "normal");
    }

    @Test
    public void meatBasedRecipes() throws Exception {
        Activity list = openFromHome("Meat Based Recipes");
        awaitText(list, "Meat Based Recipes", "Beef stir fry", "1 hrs 0 mins");
        openRecipe(list, "Roast chicken", "meat");
    }

    @Test
    public void veganMealRecipes() throws Exception {
        Activity list = openFromHome("Vegan Meal Recipes");
        awaitText(list, "Vegan Meal Recipes", "Tofu scramble", "Chickpea bowl", "Bean chili");
        openRecipe(list, "Bean chili", "vegan");
    }

    /** The page of a meal tab: its fragment's view, once shown. */
    static View page(Activity tabs, int position) {
        // The adapter can still be null just after the screen opens, so it is checked before
        // getItem is asked for the page.
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        await(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void veganDietByMeal() throws Exception {
        Activity tabs = openFromHome("Vegan Diet");
        awaitText(tabs, "Breakfast", "Lunch", "Dinner", "Snack");
        // Tab 1 shows Chickpea bowl but not Tofu scramble, which tab 0 shows, so the recipes are
        // split by meal.
        awaitText(page(tabs, 1), "Chickpea bowl");
        assertEquals(false, text(page(tabs, 1)).contains("Tofu scramble"));
        openRecipe(tabs, page(tabs, 0), "Tofu scramble", "vegan");
    }

    @Test
    public void salads() throws Exception {
        Activity list = openFromHome("Salads");
        awaitText(list, "Fruit salad", "Greek salad", "Quinoa salad");
        openRecipe(list, "Greek salad", "salad");
    }

    @Test
    public void saladsByMeal() throws Exception {
        Activity tabs = openFromHome("Salads by Meal");
        awaitText(tabs, "Breakfast", "Lunch", "Dinner", "Snack");
        awaitText(page(tabs, 0), "Fruit salad");
        // Greek salad is in the full salads list but not on the first tab, so each tab shows only
        // its meal.
        assertEquals(false, text(page(tabs, 0)).contains("Greek salad"));
        openRecipe(tabs, page(tabs, 0), "Fruit salad", "salad");
    }

    @Test
    public void smoothies() throws Exception {
        Activity categories = openFromHome("Smoothies");
        awaitText(categories, "Green smoothies", "Berry smoothies", "2");
        ((RecyclerView) categories.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // The second category row is Berry smoothies, and its list title joins the category name
        // with Smoothies.
        Activity smoothies = started(categories);
        awaitText(smoothies, "Berry smoothies Smoothies", "Berry blast", "Strawberry oat");
        // Spinach kiwi is absent, so only the chosen category's smoothies are listed.
        assertEquals(false, text(smoothies).contains("Spinach kiwi"));
        openRecipe(smoothies, "Berry blast", "smoothie");
    }

    @Test
    public void detoxWater() throws Exception {
        Activity list = openFromHome("Detox Water Recipes");
        awaitText(list, "Detox Water Recipes", "Lemon ginger water", "Cucumber water");
        openRecipe(list, "Lemon ginger water", "detox");
    }

    @Test
    public void aRefusalNamingTheDeviceLogsOutAndWipesTheData() throws Exception {
        // Logging the same account in under another device name sets up the refusal the list
        // receives when it loads.
        NetworkUtils.getInstance().emailLogin(user.getEmail(), "secret123", "another-device").toBlocking().first();
        Activity list = openFromHome("Weight Loss Recipes");
        // The logout starts StartActivity asynchronously, so the test waits for a started intent
        // before taking it.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK empties the back stack, so the list cannot be returned to after
        // logout.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The stored logged-in id must read as -1 after logout.
        assertEquals(-1, ServiceUtils.getLoggedUserId(RuntimeEnvironment.getApplication()));
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // A lookup that finds no row ends in an error, which onErrorReturnItem turns into false; a
        // found row maps to true, so false means the user row was deleted.
        assertEquals(false, io(() -> db.userDao().findByWebId(user.getWebId()).map(u -> true).onErrorReturnItem(false).blockingGet()));
    }

    @Test
    public void aRefusalStopsTheListSpinner() throws Exception {
        // Each pass logs in a fresh user, because the previous pass ended with a logout.
        for (String entry : new String[]{"Salads", "Meat Based Recipes"}) {
            User refused = loggedInUser(RuntimeEnvironment.getApplication());
            NetworkUtils.getInstance().emailLogin(refused.getEmail(), "secret123", "another-device").toBlocking().first();
            Activity list = openFromHome(entry);
            // The logout finishes the list; an intent left over from the loop's first screen would not wait for it.
            await(list::isFinishing);
            // The entry name labels a failure with the screen that left its spinner running.
            assertFalse(entry, ((SwipeRefreshLayout) list.findViewById(R.id.swipe_refresh)).isRefreshing());
        }
    }

    @Test
    public void saladsByMealClosesWhenTheUserRowIsMissing() {
        // Saves an id as logged in with no user row behind it.
        ServiceUtils.saveLoggedUser(987654, RuntimeEnvironment.getApplication());
        Activity tabs = Robolectric.buildActivity(SaladsActivity.class).setup().get();
        await(tabs::isFinishing);
        // The crashes collection appears in the failure message if it is not empty.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
