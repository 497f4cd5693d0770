/*
 * Reuses VeganDietFragment's whole flow for salads. It swaps in saladDao for the stored list and
 * single-row lookups, the salads network call, the salad parser, and the type "salad" sent to
 * Recipe.
 */
package com.lorvalor.anerlisawlp.fragments;

import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.Salad;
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
 * One meal tab of SaladsActivity: VeganDietFragment's tab over the salads of its category.
 */
public class SaladFragment extends VeganDietFragment {

    public static SaladFragment newInstance(int category, User user) {
        // withArguments stores category and user under the keys that the inherited onCreate reads.
        return withArguments(new SaladFragment(), category, user);
    }

    @Override
    Single<? extends List<? extends FoodRecipe>> stored(AppDatabase db) {
        return db.saladDao().findAllByCategory(category);
    }

    @Override
    rx.Single<ResponseBody> fetch() {
        return NetworkUtils.getInstance().salads(category, user.getDeviceToken(), user.getAccessToken());
    }

    @Override
    List<? extends FoodRecipe> parse(JSONArray data) throws JSONException {
        return ServiceUtils.parseSalads(data);
    }

    @Override
    FoodRecipe storedCopy(AppDatabase db, long id) {
        return db.saladDao().findOneById(id);
    }

    @Override
    void insert(AppDatabase db, FoodRecipe recipe) {
        // The cast throws ClassCastException unless the recipe is a Salad. The base class passes
        // here only recipes that came from this class's parse.
        db.saladDao().insert((Salad) recipe);
    }

    @Override
    String type() {
        return "salad";
    }
}
