/*
 * Defines the app's local Room database. The annotation lists the entity classes that Room turns
 * into tables, and each abstract accessor returns a DAO whose implementation Room generates.
 * Callers reach the database through getInstance, which builds one shared database file named
 * "anerlisa" on first use and returns that same object afterwards. Field types that need
 * conversion are stored through MyTypeConverters, which is registered for the whole database.
 */
package com.lorvalor.anerlisawlp.utils;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import com.lorvalor.anerlisawlp.model.About;
import com.lorvalor.anerlisawlp.model.AboutDao;
import com.lorvalor.anerlisawlp.model.BellyBurningDay;
import com.lorvalor.anerlisawlp.model.BellyBurningDayDao;
import com.lorvalor.anerlisawlp.model.BellyFatCatDao;
import com.lorvalor.anerlisawlp.model.BellyFatCategory;
import com.lorvalor.anerlisawlp.model.DailyPlan;
import com.lorvalor.anerlisawlp.model.DailyPlanDao;
import com.lorvalor.anerlisawlp.model.DetoxDao;
import com.lorvalor.anerlisawlp.model.DetoxWater;
import com.lorvalor.anerlisawlp.model.Exercise;
import com.lorvalor.anerlisawlp.model.ExerciseDao;
import com.lorvalor.anerlisawlp.model.FatBurning;
import com.lorvalor.anerlisawlp.model.FatBurningDao;
import com.lorvalor.anerlisawlp.model.FixCategory;
import com.lorvalor.anerlisawlp.model.FixCategoryDao;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.FoodRecipeDao;
import com.lorvalor.anerlisawlp.model.Fruit;
import com.lorvalor.anerlisawlp.model.FruitDao;
import com.lorvalor.anerlisawlp.model.Ingradient;
import com.lorvalor.anerlisawlp.model.IngradientDao;
import com.lorvalor.anerlisawlp.model.MeatRecipe;
import com.lorvalor.anerlisawlp.model.MeatRecipeDao;
import com.lorvalor.anerlisawlp.model.MyTip;
import com.lorvalor.anerlisawlp.model.MyTipDao;
import com.lorvalor.anerlisawlp.model.Note;
import com.lorvalor.anerlisawlp.model.NoteDao;
import com.lorvalor.anerlisawlp.model.Product;
import com.lorvalor.anerlisawlp.model.ProductsDao;
import com.lorvalor.anerlisawlp.model.QuickFix;
import com.lorvalor.anerlisawlp.model.QuickFixesDao;
import com.lorvalor.anerlisawlp.model.Salad;
import com.lorvalor.anerlisawlp.model.SaladDao;
import com.lorvalor.anerlisawlp.model.ShoppingList;
import com.lorvalor.anerlisawlp.model.ShoppingListDao;
import com.lorvalor.anerlisawlp.model.Smoothie;
import com.lorvalor.anerlisawlp.model.SmoothieCategories;
import com.lorvalor.anerlisawlp.model.SmoothieCategoryDao;
import com.lorvalor.anerlisawlp.model.SmoothiesDao;
import com.lorvalor.anerlisawlp.model.Tip;
import com.lorvalor.anerlisawlp.model.TipDao;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.model.UserDao;
import com.lorvalor.anerlisawlp.model.VeganRecipe;
import com.lorvalor.anerlisawlp.model.VeganRecipeDao;
import com.lorvalor.anerlisawlp.model.WeekPlan;
import com.lorvalor.anerlisawlp.model.WeekPlanDao;
import com.lorvalor.anerlisawlp.services.MyTypeConverters;

/**
 * Schema version 5 across 24 entity tables. Changing any listed entity means raising this number.
 * No migrations are supplied and the builder falls back to destructive migration, so opening a
 * database stored under an older version drops and recreates every table and discards saved rows.
 * exportSchema=false stops Room from writing a schema JSON file at build time.
 */
@Database(entities = {User.class, FoodRecipe.class, Tip.class, DailyPlan.class,Exercise.class,
        Product.class, Fruit.class, VeganRecipe.class, Ingradient.class, ShoppingList.class,
        FatBurning.class, FixCategory.class, QuickFix.class, Note.class, Smoothie.class, SmoothieCategories.class,
        MeatRecipe.class, Salad.class, WeekPlan.class, DetoxWater.class, MyTip.class, About.class, BellyFatCategory.class,
        BellyBurningDay.class},
        exportSchema = false, version = 5)
@TypeConverters(MyTypeConverters.class)
public abstract class AppDatabase extends RoomDatabase{

    // The shared database, null until the first getInstance call.
    public static AppDatabase instance;

    // Room generates the body of each abstract DAO getter, and calls return DAOs bound to this
    // database.
    public abstract FoodRecipeDao foodRecipeDao();

    public abstract UserDao userDao();

    public abstract TipDao tipDao();

    public abstract DailyPlanDao dailyPlanDao();

    public abstract ExerciseDao exerciseDao();

    public abstract ProductsDao productsDao();

    public abstract FruitDao fruitDao();

    public abstract VeganRecipeDao veganRecipeDao();

    public abstract IngradientDao ingradientDao();

    public abstract ShoppingListDao shoppingListDao();

    public abstract FatBurningDao fatBurningDao();

    public abstract FixCategoryDao fixCategoryDao();

    public abstract QuickFixesDao quickFixesDao();

    public abstract NoteDao noteDao();

    public abstract SmoothiesDao smoothiesDao();

    public abstract SmoothieCategoryDao SmoothieCategoryDao();

    public abstract MeatRecipeDao meatRecipeDao();

    public abstract SaladDao saladDao();

    public abstract WeekPlanDao weekPlanDao();

    public abstract DetoxDao detoxDao();

    public abstract MyTipDao myTipDao();

    public abstract AboutDao aboutDao();

    public abstract BellyFatCatDao bellyFatCatDao();

    public abstract BellyBurningDayDao bellyBurningDayDao();


    // Synchronized so that two threads calling at the same time cannot build two databases. Only
    // the first call's context is used, and later contexts are ignored. build() does not open the
    // file: Room opens it on the first query, and by default it rejects queries issued on the main
    // thread.
    public static synchronized AppDatabase getInstance(Context context){
        if (instance== null){
            instance = Room.databaseBuilder(context, AppDatabase.class, "anerlisa")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
