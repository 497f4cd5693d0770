/*
 * Reuses VeganDietFragment's whole flow for the fat-burning recipes: loading, refresh, saving and
 * tap handling. Only the data source changes: fatBurningDao for the stored list and single-row
 * lookups, the fatBurning network call, the fat-burning JSON parser, and the type "fat" passed to
 * Recipe.
 */
package com.lorvalor.anerlisawlp.fragments;

import com.lorvalor.anerlisawlp.model.FatBurning;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One meal tab of CaloriesBurning: VeganDietFragment's tab over the fat-burning recipes of its
 * category, opening Recipe with type "fat".
 */
public class CaloriesBurningFragment extends VeganDietFragment {

    public static CaloriesBurningFragment newInstance(int category, User user) {
        // withArguments puts category and user into the arguments, where the inherited onCreate
        // reads them.
        return withArguments(new CaloriesBurningFragment(), category, user);
    }

    @Override
    Single<? extends List<? extends FoodRecipe>> stored(AppDatabase db) {
        return db.fatBurningDao().findAllByCategory(category);
    }

    @Override
    rx.Single<ResponseBody> fetch() {
        // The device and access tokens come from the User passed at creation.
        return NetworkUtils.getInstance().fatBurning(category, user.getDeviceToken(), user.getAccessToken());
    }

    @Override
    List<? extends FoodRecipe> parse(JSONArray data) throws JSONException {
        return ServiceUtils.parseFatBurningRecipes(data);
    }

    @Override
    FoodRecipe storedCopy(AppDatabase db, long id) {
        return db.fatBurningDao().findOneById(id);
    }

    @Override
    void insert(AppDatabase db, FoodRecipe recipe) {
        // The cast throws ClassCastException unless the recipe is a FatBurning. The base class
        // passes here only recipes that came from this class's parse.
        db.fatBurningDao().insert((FatBurning) recipe);
    }

    @Override
    String type() {
        return "fat";
    }
}
