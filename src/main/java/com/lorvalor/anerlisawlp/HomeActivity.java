/*
 * Looks up the logged-in user row, retrying briefly, and only then fills a container with one
 * button per screen. Each button starts its screen with that user in the "user" extra, which
 * DetoxWaterRecipe and DietPlans read for their request tokens. If the lookup ends in an error,
 * the home screen closes.
 */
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

    /**
     * Set before any button exists, so every button passes the loaded user.
     */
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
        // Buttons appear in call order, 24 in all; a screen added here gets the user extra through
        // addEntry.
        addEntry("About", AboutActivity.class);
        addEntry("Weight Loss Recipes", RecipeDiet.class);
        addEntry("Meat Based Recipes", MeatBasedRecipes.class);
        addEntry("Vegan Meal Recipes", VeganMealRecipe.class);
        addEntry("Vegan Diet", VeganDiet.class);
        addEntry("Salads", SaladRecipes.class);
        addEntry("Salads by Meal", SaladsActivity.class);
        addEntry("Smoothies", SmoothiesActivity.class);
        addEntry("Detox Water Recipes", DetoxWaterRecipe.class);
        addEntry("Favorite Recipes", FavoriteRecipes.class);
        addEntry("My Notes", MyNotes.class);
        addEntry("Shopping List", ShoppingList.class);
        addEntry("Belly fat burning", BellyBurning.class);
        addEntry("Exercises", Exercises.class);
        addEntry("Quick fixes", QuickFixes.class);
        addEntry("Weekly plans", WeeklyPlans.class);
        addEntry("Example plans", ExamplePlans.class);
        addEntry("Calories burning", CaloriesBurning.class);
        addEntry("BMI calculator", FitnessCalculator.class);
        addEntry("Diet plans", DietPlans.class);
        addEntry("Success stories", SuccessStories.class);
        addEntry("Tips", TipActivity.class);
        addEntry("Account", Account.class);
        addEntry("Shop", Shop.class);
    }

    private void addEntry(String title, Class<?> screen) {
        Button button = new Button(this);
        button.setText(title);
        // The Intent is built on each click, so it carries the user field as it is at that moment.
        button.setOnClickListener(v -> startActivity(new Intent(this, screen).putExtra("user", user)));
        entries.addView(button);
    }
}
