/*
 * Robolectric tests that open each fitness screen from the home screen with a logged-in user, then
 * follow taps down to the detail screens and check the texts shown against the backend's data. The
 * helpers shows, tap and find locate views by their visible text, and FitnessRulesTest reuses
 * shows and tap. Loading runs off the main thread, so each check waits through await, and started
 * takes the activity that the previous tap launched.
 */
package com.lorvalor.anerlisawlp;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorvalor.anerlisawlp.fragments.WeekPlanFragment;
import com.lorvalor.anerlisawlp.model.Exercise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lorvalor.anerlisawlp.TestSupport.await;
import static com.lorvalor.anerlisawlp.TestSupport.openFromHome;
import static com.lorvalor.anerlisawlp.TestSupport.started;
import static com.lorvalor.anerlisawlp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 27-34: each fitness screen from HomeActivity down to its detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FitnessJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that every screen finds a saved, logged-in user.
        TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
    }

    /** Waits until the screen shows all the texts. */
    static void shows(Activity activity, String... texts) {
        // Polls until every given text is a substring of the activity's full text; a single
        // missing text keeps it waiting, and a substring match means "Day 1" would also be
        // satisfied by "Day 10".
        await(() -> {
            String shown = text(activity);
            for (String t : texts) if (!shown.contains(t)) return false;
            return true;
        });
    }

    /** Clicks the nearest view around the text shown under root that handles clicks. */
    static void tap(View root, String text) {
        // Climbs from the matching TextView through its parents to the first view that has a click
        // listener or is a CompoundButton, so a tap on a row's label reaches the row itself.
        View view = find(root, text);
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton)) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Searches depth first, in child order, for a visible TextView whose text equals the given
     * text exactly; a view that is not visible hides its whole subtree, and the first match wins.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void bellyFatCategoriesDaysAndPlan() throws Exception {
        Activity list = openFromHome("Belly fat burning");
        shows(list, "Flat belly starter", "beginner", "Core burner");
        tap(list, "Core burner");
        // The tap on the category starts the days screen, which started takes from list.
        Activity days = started(list);
        shows(days, "Core burner", "Day 1", "Day 2", "Bicycle crunches", "Mountain climbers");
        tap(days, "Mountain climbers");
        Activity plan = started(days);
        shows(plan, "Mountain climbers", "3 sets of 12.", "Go slower.", "Stop if it hurts.");
    }

    @Test
    public void exercisesListAndDetails() throws Exception {
        Activity list = openFromHome("Exercises");
        shows(list, "Squats", "Burn 50 calories.", "Push-ups");
        tap(list, "Squats");
        Activity details = started(list);
        shows(details, "Squats", "Strengthens legs and glutes.", "1. Stand with feet apart.", "- Stronger legs",
                "Keep your back straight.");
    }

    @Test
    public void exerciseWithoutDescriptionOrBreathingShowsItsDirections() {
        // The exercise is built by hand so that steps is empty and description and breathing are
        // never set; the screen must still show the directions and must not show a Breathing
        // heading.
        Exercise exercise = new Exercise();
        exercise.setName("Plank");
        exercise.setVideo("");
        exercise.setPhoto("");
        exercise.setSteps(new String[0]);
        exercise.setBenefits(new String[]{"Stronger core"});
        exercise.setDirections("Hold for 30 seconds.");
        Activity details = Robolectric.buildActivity(ExerciseDetails.class, new Intent().putExtra("exercise", exercise))
                .setup().get();
        shows(details, "Plank", "- Stronger core", "Directions", "Hold for 30 seconds.");
        assertFalse(text(details).contains("Breathing"));
    }

    @Test
    public void quickFixGridAndDays() throws Exception {
        Activity grid = openFromHome("Quick fixes");
        shows(grid, "3-day detox", "Weekend slim");
        tap(grid, "3-day detox");
        Activity details = started(grid);
        shows(details, "Day 1", "Day 2", "Light meals.", "Oats and fruit", "Warm water with lemon");
    }

    @Test
    public void weeklyPlanCategoryWeeksAndDays() throws Exception {
        Activity list = openFromHome("Weekly plans");
        shows(list, "Four-week slim down", "Strength month");
        tap(list, "Four-week slim down");
        WPlanDetails details = started(list);
        shows(details, "Week 1", "Day 1", "Day 2", "Stay active.", "Grilled fish and greens", "Walk 20 minutes");
        // A week page whose view is made again keeps one tab per day.
        Fragment week = details.getSupportFragmentManager().getFragments().get(0);
        assertTrue(week instanceof WeekPlanFragment);
        // Detaching and then attaching destroys and recreates the fragment's view, so its view
        // setup runs a second time; a page that added its day tabs again on that run would show
        // more than two.
        details.getSupportFragmentManager().beginTransaction().detach(week).commitNow();
        details.getSupportFragmentManager().beginTransaction().attach(week).commitNow();
        assertEquals(2, ((TabLayout) week.getView().findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void examplePlanOpensItsLink() throws Exception {
        Activity list = openFromHome("Example plans");
        shows(list, "Beginner week", "Busy day plan");
        tap(list, "Busy day plan");
        // The tap leaves the app: the next started intent is a VIEW intent whose data is the
        // plan's link under the backend's base URL.
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith("/store/api/media/orange.png"));
    }

    @Test
    public void caloriesBurningMealsOpenFatRecipe() throws Exception {
        Activity meals = openFromHome("Calories burning");
        shows(meals, "Breakfast", "Lunch", "Dinner", "Snack", "Egg white omelette");
        tap(meals, "Egg white omelette");
        Intent recipe = shadowOf(meals).getNextStartedActivity();
        // The meal opens the Recipe screen with type fat and the recipe id 701 from the backend
        // data.
        assertEquals(Recipe.class.getName(), recipe.getComponent().getClassName());
        assertEquals("fat", recipe.getStringExtra("type"));
        assertEquals(701, recipe.getLongExtra("id", 0));
    }

    @Test
    public void bmiCalculatorShowsFigures() throws Exception {
        Activity calculator = openFromHome("BMI calculator");
        ((TextView) calculator.findViewById(R.id.etAge)).setText("30");
        ((TextView) calculator.findViewById(R.id.etHeight)).setText("180");
        ((TextView) calculator.findViewById(R.id.etWeight)).setText("81");
        // No button is pressed, so the figures must update on each text change; at 180 cm and 81
        // kg the BMI is 81 / 1.8² = 25.0.
        shows(calculator, "81.0 kg", "20.7 %", "1878.3 cal.");
    }

    @Test
    public void dietPlanDaysAndWeeks() throws Exception {
        DietPlans plans = openFromHome("Diet plans");
        shows(plans, "Monday", "Tuesday", "Drink 2 litres of water.", "Grilled fish", "Week 1");
        // The third tab's page is the week plan fragment.
        Fragment week = plans.fragments.get(2);
        assertTrue(week instanceof WeekPlanFragment);
        // The week tab is opened twice, its page made again the second time: it keeps one tab per day.
        for (int time = 0; time < 2; time++) {
            plans.tabLayout.getTabAt(0).select();
            plans.tabLayout.getTabAt(2).select();
            // The wait ends only when the page's view exists and shows its last meal, so the
            // second round recreates a page that has already loaded.
            await(() -> week.getView() != null && text(week.getView()).contains("Stew"));
        }
        assertEquals(2, ((TabLayout) week.getView().findViewById(R.id.tabs)).getTabCount());
        String shown = text(week.getView());
        // Each expected string must appear as consecutive lines of the page text, so the test
        // checks the order of the texts as well as their presence.
        for (String row : new String[]{"Monday\nTuesday\n", "1\nOats\n2\nFish\n", "1\nEggs\n2\nStew\n"})
            assertTrue(shown, shown.contains(row));
    }
}
