/*
 * Turns JSON responses into app model objects and keeps login state and a per-install id in
 * Android shared preferences. Hand-written parsers read each required key with org.json getters,
 * so a missing or mistyped key throws JSONException and no list is returned. Other parsers hand
 * each element to Gson and then fill in nested lists or extra fields through setters. Login
 * helpers write and read a group of keys in the default preferences: saveLoggedUser and saveToken
 * store them, the getters read them, and clearLogin removes them. Phone helpers match a number
 * against three prefix patterns and return it with a leading 254.
 */
package com.lorvalor.anerlisawlp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvalor.anerlisawlp.model.About;
import com.lorvalor.anerlisawlp.model.BellyBurningDay;
import com.lorvalor.anerlisawlp.model.BellyFatCategory;
import com.lorvalor.anerlisawlp.model.DPlan;
import com.lorvalor.anerlisawlp.model.DailyPlan;
import com.lorvalor.anerlisawlp.model.DetoxWater;
import com.lorvalor.anerlisawlp.model.EPlan;
import com.lorvalor.anerlisawlp.model.Exercise;
import com.lorvalor.anerlisawlp.model.FatBurning;
import com.lorvalor.anerlisawlp.model.FixCategory;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.Fruit;
import com.lorvalor.anerlisawlp.model.Ingradient;
import com.lorvalor.anerlisawlp.model.MeatRecipe;
import com.lorvalor.anerlisawlp.model.MyTip;
import com.lorvalor.anerlisawlp.model.Plan;
import com.lorvalor.anerlisawlp.model.Product;
import com.lorvalor.anerlisawlp.model.ProductCart;
import com.lorvalor.anerlisawlp.model.QuickFix;
import com.lorvalor.anerlisawlp.model.Salad;
import com.lorvalor.anerlisawlp.model.Schedule;
import com.lorvalor.anerlisawlp.model.Smoothie;
import com.lorvalor.anerlisawlp.model.SmoothieCategories;
import com.lorvalor.anerlisawlp.model.Story;
import com.lorvalor.anerlisawlp.model.SubscriptionPackage;
import com.lorvalor.anerlisawlp.model.Tip;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.model.VeganRecipe;
import com.lorvalor.anerlisawlp.model.WPlanCat;
import com.lorvalor.anerlisawlp.model.WPlanDays;
import com.lorvalor.anerlisawlp.model.WPlanWeek;
import com.lorvalor.anerlisawlp.model.WeekPlan;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so no instance is needed. The only state held in memory is the cached
 * install id; everything else is read from or written to SharedPreferences on each call.
 */
public class ServiceUtils {
    /**
     * Holds the install id once getUUID has loaded or created it, so later calls skip the
     * preferences lookup. It stays null until the first getUUID call.
     */
    private static String uniqueId = null;
    /**
     * Used both as the name of a private preferences file and as the key inside it. This keeps the
     * install id apart from the default preferences that clearLogin edits, so logging out does not
     * change the id.
     */
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";

    /**
     * Returns one random id per install. The first call in a process reads it from the private
     * file, or creates and stores a new one. Later calls return the cached field. The method is
     * synchronized, so two threads racing on the first call cannot each generate a different UUID.
     */
    public synchronized static String getUUID(Context context) {

        // Preferences are only touched when the cache is empty. After the first successful call,
        // the context argument is ignored.
        if (uniqueId == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    PREF_UNIQUE_ID, Context.MODE_PRIVATE);
            // Passing null as the default lets the next check tell apart "never stored" from a
            // stored value.
            uniqueId = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            // Only reached on the first run after install, or after the app data has been cleared.
            // The new random UUID becomes the id from then on.
            if (uniqueId == null) {
                uniqueId = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, uniqueId);
                // apply() writes in the background. The cached field already holds the value, so
                // callers in this process see it at once even before the write finishes.
                editor.apply();
            }
        }
        // Logs the id on every call, including cached ones.
        Log.i("UUID",uniqueId);
        return uniqueId;
    }


    /**
     * Builds a User from a login response that carries a "tokens" object and a "user" object. Each
     * of the three token fields is checked by hand and throws a JSONException naming the field.
     * Every user field is also required and throws through the getter. Only the subscription flag
     * has a fallback.
     */
    public static User parseUser(JSONObject object) throws JSONException {
        User user = new User();
        JSONObject tokens = object.getJSONObject("tokens");
        // has() catches a missing key and isNull() catches an explicit JSON null. Either case
        // aborts with its own message instead of a generic getter error.
        if(!tokens.has("expires_in") || tokens.isNull("expires_in")){
            throw new JSONException("expires in required");
        }
        user.setExpiresIn(tokens.getLong("expires_in"));
        if(!tokens.has("access_token") || tokens.isNull("access_token")){
            throw new JSONException("access_token required");
        }
        user.setAccessToken(tokens.getString("access_token"));
        if(!tokens.has("refresh_token") || tokens.isNull("refresh_token")){
            throw new JSONException("refresh_token required");
        }
        user.setRefreshToken(tokens.getString("refresh_token"));
        // The profile keys here are camelCase ("avatarUrl", "deviceToken", "socialAuthProvider").
        // updateUser reads a differently named set.
        JSONObject userD = object.getJSONObject("user");
        user.setWebId(userD.getLong("id"));
        user.setEmail(userD.getString("email"));
        user.setPhone(userD.getString("phone"));
        user.setName(userD.getString("name"));
        user.setType(userD.getString("socialAuthProvider"));
        user.setAvatarUrl(userD.getString("avatarUrl"));
        user.setDeviceToken(userD.getString("deviceToken"));

        // The "subscriptionStatus" object itself must be present, or getJSONObject throws. Inside
        // it, a missing or non-boolean "valid" gives false rather than an error.
        JSONObject sUpdated = userD.getJSONObject("subscriptionStatus");
        user.setSubscribed(sUpdated.optBoolean("valid",false));
        return user;
    }

    /**
     * Overwrites five profile fields on the User passed in and returns that same object. The
     * tokens, phone, type and subscription set by parseUser are left alone. The keys are
     * snake_case ("avatar_url", "token"), unlike parseUser. Any missing key throws partway
     * through, and fields set before the throw stay changed.
     */
    public static User updateUser(JSONObject object, User user) throws JSONException {
        user.setWebId(object.getLong("id"));
        user.setEmail(object.getString("email"));
        user.setAvatarUrl(object.getString("avatar_url"));
        user.setName(object.getString("name"));
        user.setDeviceToken(object.getString("token"));
        return user;
    }

    /**
     * Stores the server-side user id under "userid" in the default preferences. getLoggedUserId
     * reads it back, and clearLogin removes it.
     */
    public static void saveLoggedUser(long id, Context context){
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = p.edit();
        e.putLong("userid",id);
        e.apply();
    }

    /**
     * Stores the access token, the login method and the device token in the default preferences as
     * one batch. The batch is committed by a single asynchronous apply().
     */
    public static void saveToken(String token,String deviceToken,String method, Context context){
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = p.edit();
        // The "Bearer " prefix is added here, so getToken returns a ready header value. For
        // example, "abc" is stored as "Bearer abc". A null token becomes "Bearer null" through
        // string concatenation.
        e.putString("token","Bearer " + token);
        e.putString("token_method",method);
        e.putString("device_token",deviceToken);
        e.apply();
    }

    /**
     * Returns -1 when no id has been saved, or after clearLogin. Callers can compare against -1 to
     * tell whether anyone is logged in.
     */
    public static long getLoggedUserId(Context context){
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        return p.getLong("userid",-1);
    }

    /**
     * Returns the method string passed to saveToken, or null if none is stored.
     */
    public static String getLogMethod(Context context){
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        return p.getString("token_method",null);
    }

    /**
     * Removes all four keys written by saveLoggedUser and saveToken in one apply(). The install id
     * and the "shown" video flag are kept, because they live in a different file or under a
     * different key.
     */
    public static void clearLogin(Context context){
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = p.edit();
        if(p.contains("userid"))e.remove("userid");
        if(p.contains("token"))e.remove("token");
        if(p.contains("token_method"))e.remove("token_method");
        if(p.contains("device_token"))e.remove("device_token");
        e.apply();
    }

    /**
     * Returns the token with its "Bearer " prefix as stored by saveToken, or null after clearLogin
     * or before any login.
     */
    public static String getToken(Context context){
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        return p.getString("token",null);
    }
    /**
     * Returns the raw device token from saveToken with no prefix, or null if none is stored.
     */
    public static String getDeviceToken(Context context){
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        return p.getString("device_token",null);
    }

    /**
     * Maps each array element to a VeganRecipe and returns them in array order. An empty array
     * gives an empty list. Any required key that is missing or of the wrong type throws, so one
     * bad element discards the whole batch.
     */
    public static List<VeganRecipe> parseVeganRecipes(JSONArray array) throws JSONException {
        List<VeganRecipe> veganRecipes = new ArrayList<>();
        // This counter drives the colour cycle below. It lives outside the loop so that
        // consecutive recipes get consecutive colour ids.
        int i=1;
        for(int a=0;a<array.length();a++){
            VeganRecipe veganRecipe = new VeganRecipe();
            JSONObject recipe = array.getJSONObject(a);
            veganRecipe.setId(recipe.getLong("id"));
            veganRecipe.setCategory(recipe.getLong("categoryId"));
            // "description" is optional. When absent, the setter is not called and the field keeps
            // whatever the model defaults it to.
            if(recipe.has("description")){
                veganRecipe.setDescription(recipe.getString("description"));
            }
            // A missing "name" is replaced by the placeholder "UnKnown", so the name is never left
            // unset.
            if(recipe.has("name")){
                veganRecipe.setName(recipe.getString("name"));
            }
            else {
                veganRecipe.setName("UnKnown");
            }
            // preparation and calories are read as longs. A numeric string such as "15" is coerced
            // by org.json, but non-numeric text throws.
            veganRecipe.setPreparation(recipe.getLong("preparation"));
            veganRecipe.setCalories(recipe.getLong("calories"));
            veganRecipe.setDifficulty(recipe.getString("difficulty"));
            veganRecipe.setVideo(recipe.getString("video"));

            // The images, ingredients and directions arrays are each copied into fixed-size Java
            // arrays of the same length. An empty JSON array gives a zero-length array, not null.
            JSONArray images = recipe.getJSONArray("images");
            String[] ima = new String[images.length()];
            for (int c=0; c<images.length();c++){
                ima[c] = images.getString(c);
            }
            veganRecipe.setImages(ima);
            JSONArray ingredients = recipe.getJSONArray("ingredients");
            // Every ingredient object must carry "name", "value" and "image", or the whole parse
            // fails.
            Ingradient[] ing = new Ingradient[ingredients.length()];
            for (int c=0; c<ingredients.length();c++){
                JSONObject ingredient = ingredients.getJSONObject(c);
                Ingradient ingradient = new Ingradient();
                ingradient.setName(ingredient.getString("name"));
                ingradient.setValue(ingredient.getString("value"));
                ingradient.setImage(ingredient.getString("image"));
                ing[c] = ingradient;
            }
            veganRecipe.setIngradients(ing);
            JSONArray directions = recipe.getJSONArray("directions");
            String[] dc = new String[directions.length()];
            for(int c=0;c<directions.length();c++){
                dc[c] = directions.getString(c);
            }
            veganRecipe.setDirections(dc);
            // The "nutrition" object is required, but both of its keys are optional. The result is
            // always a two-element array of [benefits, recommendation], and "n/a" fills each
            // missing side. For example, {"benefits":"fibre"} gives ["fibre","n/a"].
            JSONObject nuts = recipe.getJSONObject("nutrition");
            if(nuts.has("benefits") && nuts.has("recommendation")){
                veganRecipe.setNutrition(new String[]{nuts.getString("benefits"),nuts.getString("recommendation")});
            }
            else if(nuts.has("benefits") && !nuts.has("recommendation")){
                veganRecipe.setNutrition(new String[]{nuts.getString("benefits"),"n/a"});
            }
            else if(nuts.has("recommendation") && !nuts.has("benefits")){
                veganRecipe.setNutrition(new String[]{"n/a",nuts.getString("recommendation")});
            }
            else{
                veganRecipe.setNutrition(new String[]{"n/a","n/a"});
            }
            // Assigns colour ids in a repeating 1, 2, 3, 4 cycle by position. Six recipes get 1,
            // 2, 3, 4, 1, 2. The counter never leaves 1..4, so one of the cases always matches.
            switch (i){
                case 1:
                    veganRecipe.setColorId(i);
                    i++;
                    break;
                case 2:
                    veganRecipe.setColorId(i);
                    i++;
                    break;
                case 3:
                    veganRecipe.setColorId(i);
                    i++;
                    break;
                case 4:
                    veganRecipe.setColorId(i);
                    i=1;
                    break;

            }
            veganRecipe.setType("vegan");
            // Stamps each recipe with the time of parsing, not a time taken from the response.
            veganRecipe.setUpdated(new Date());
            veganRecipes.add(veganRecipe);
        }
        return veganRecipes;
    }

    /**
     * Uses the same field mapping, defaults, nutrition fallback and colour cycle as
     * parseVeganRecipes. It sets the type "meat" and does not set an updated time.
     */
    public static List<MeatRecipe> parseMeatBased(JSONArray array) throws JSONException {
        List<MeatRecipe> meatRecipes = new ArrayList<>();
        int i=1;
        for(int a=0;a<array.length();a++){
            MeatRecipe meatRecipe = new MeatRecipe();
            JSONObject recipe = array.getJSONObject(a);
            meatRecipe.setId(recipe.getLong("id"));
            meatRecipe.setCategory(recipe.getLong("categoryId"));
            if(recipe.has("description")){
                meatRecipe.setDescription(recipe.getString("description"));
            }
            if(recipe.has("name")){
                meatRecipe.setName(recipe.getString("name"));
            }
            else {
                meatRecipe.setName("UnKnown");
            }
            meatRecipe.setPreparation(recipe.getLong("preparation"));
            meatRecipe.setCalories(recipe.getLong("calories"));
            meatRecipe.setDifficulty(recipe.getString("difficulty"));
            meatRecipe.setVideo(recipe.getString("video"));

            JSONArray images = recipe.getJSONArray("images");
            String[] ima = new String[images.length()];
            for (int c=0; c<images.length();c++){
                ima[c] = images.getString(c);
            }
            meatRecipe.setImages(ima);
            JSONArray ingredients = recipe.getJSONArray("ingredients");
            Ingradient[] ing = new Ingradient[ingredients.length()];
            for (int c=0; c<ingredients.length();c++){
                JSONObject ingredient = ingredients.getJSONObject(c);
                Ingradient ingradient = new Ingradient();
                ingradient.setName(ingredient.getString("name"));
                ingradient.setValue(ingredient.getString("value"));
                ingradient.setImage(ingredient.getString("image"));
                ing[c] = ingradient;
            }
            meatRecipe.setIngradients(ing);
            JSONArray directions = recipe.getJSONArray("directions");
            String[] dc = new String[directions.length()];
            for(int c=0;c<directions.length();c++){
                dc[c] = directions.getString(c);
            }
            meatRecipe.setDirections(dc);
            JSONObject nuts = recipe.getJSONObject("nutrition");
            if(nuts.has("benefits") && nuts.has("recommendation")){
                meatRecipe.setNutrition(new String[]{nuts.getString("benefits"),nuts.getString("recommendation")});
            }
            else if(nuts.has("benefits") && !nuts.has("recommendation")){
                meatRecipe.setNutrition(new String[]{nuts.getString("benefits"),"n/a"});
            }
            else if(nuts.has("recommendation") && !nuts.has("benefits")){
                meatRecipe.setNutrition(new String[]{"n/a",nuts.getString("recommendation")});
            }
            else{
                meatRecipe.setNutrition(new String[]{"n/a","n/a"});
            }
            // Colour ids repeat 1 to 4 by position. The fifth meat recipe gets 1 again.
            switch (i){
                case 1:
                    meatRecipe.setColorId(i);
                    i++;
                    break;
                case 2:
                    meatRecipe.setColorId(i);
                    i++;
                    break;
                case 3:
                    meatRecipe.setColorId(i);
                    i++;
                    break;
                case 4:
                    meatRecipe.setColorId(i);
                    i=1;
                    break;

            }
            meatRecipe.setType("meat");
            meatRecipes.add(meatRecipe);
        }
        return meatRecipes;
    }

    /**
     * Uses the same mapping as the other recipe parsers and tags each item with the type "fat". As
     * elsewhere, a missing required key throws and returns nothing.
     */
    public static List<FatBurning> parseFatBurningRecipes(JSONArray array) throws JSONException {
        List<FatBurning> fatBurningRecipes = new ArrayList<>();
        int i=1;
        for(int a=0;a<array.length();a++){
            FatBurning fatBurning = new FatBurning();
            JSONObject recipe = array.getJSONObject(a);
            fatBurning.setId(recipe.getLong("id"));
            fatBurning.setCategory(recipe.getLong("categoryId"));
            if(recipe.has("description")){
                fatBurning.setDescription(recipe.getString("description"));
            }
            if(recipe.has("name")){
                fatBurning.setName(recipe.getString("name"));
            }
            else {
                fatBurning.setName("UnKnown");
            }
            fatBurning.setPreparation(recipe.getLong("preparation"));
            fatBurning.setCalories(recipe.getLong("calories"));
            fatBurning.setDifficulty(recipe.getString("difficulty"));
            fatBurning.setVideo(recipe.getString("video"));

            JSONArray images = recipe.getJSONArray("images");
            String[] ima = new String[images.length()];
            for (int c=0; c<images.length();c++){
                ima[c] = images.getString(c);
            }
            fatBurning.setImages(ima);
            JSONArray ingredients = recipe.getJSONArray("ingredients");
            Ingradient[] ing = new Ingradient[ingredients.length()];
            for (int c=0; c<ingredients.length();c++){
                JSONObject ingredient = ingredients.getJSONObject(c);
                Ingradient ingradient = new Ingradient();
                ingradient.setName(ingredient.getString("name"));
                ingradient.setValue(ingredient.getString("value"));
                ingradient.setImage(ingredient.getString("image"));
                ing[c] = ingradient;
            }
            fatBurning.setIngradients(ing);
            JSONArray directions = recipe.getJSONArray("directions");
            String[] dc = new String[directions.length()];
            for(int c=0;c<directions.length();c++){
                dc[c] = directions.getString(c);
            }
            fatBurning.setDirections(dc);
            JSONObject nuts = recipe.getJSONObject("nutrition");
            if(nuts.has("benefits") && nuts.has("recommendation")){
                fatBurning.setNutrition(new String[]{nuts.getString("benefits"),nuts.getString("recommendation")});
            }
            else if(nuts.has("benefits") && !nuts.has("recommendation")){
                fatBurning.setNutrition(new String[]{nuts.getString("benefits"),"n/a"});
            }
            else if(nuts.has("recommendation") && !nuts.has("benefits")){
                fatBurning.setNutrition(new String[]{"n/a",nuts.getString("recommendation")});
            }
            else{
                fatBurning.setNutrition(new String[]{"n/a","n/a"});
            }
            // Same four-step colour cycle. The counter starts at 1 for each call, so the colours
            // do not continue from an earlier batch.
            switch (i){
                case 1:
                    fatBurning.setColorId(i);
                    i++;
                    break;
                case 2:
                    fatBurning.setColorId(i);
                    i++;
                    break;
                case 3:
                    fatBurning.setColorId(i);
                    i++;
                    break;
                case 4:
                    fatBurning.setColorId(i);
                    i=1;
                    break;

            }
            fatBurning.setType("fat");
            fatBurningRecipes.add(fatBurning);
        }
        return fatBurningRecipes;
    }


    /**
     * Uses the same mapping as the other recipe parsers, but sets neither a type string nor an
     * updated time on the FoodRecipe objects.
     */
    public static List<FoodRecipe> parseRecipes(JSONArray array) throws JSONException {
        List<FoodRecipe> foodRecipes = new ArrayList<>();
        int i=1;
        for(int a=0;a<array.length();a++){
            FoodRecipe foodRecipe = new FoodRecipe();
            JSONObject recipe = array.getJSONObject(a);
            foodRecipe.setId(recipe.getLong("id"));
            foodRecipe.setCategory(recipe.getLong("categoryId"));
            if(recipe.has("description")){
                foodRecipe.setDescription(recipe.getString("description"));
            }
            if(recipe.has("name")){
                foodRecipe.setName(recipe.getString("name"));
            }
            else {
                foodRecipe.setName("UnKnown");
            }
            foodRecipe.setPreparation(recipe.getLong("preparation"));
            foodRecipe.setCalories(recipe.getLong("calories"));
            foodRecipe.setDifficulty(recipe.getString("difficulty"));
            foodRecipe.setVideo(recipe.getString("video"));

            JSONArray images = recipe.getJSONArray("images");
            String[] ima = new String[images.length()];
            for (int c=0; c<images.length();c++){
                ima[c] = images.getString(c);
            }
            foodRecipe.setImages(ima);
            JSONArray ingredients = recipe.getJSONArray("ingredients");
            Ingradient[] ing = new Ingradient[ingredients.length()];
            for (int c=0; c<ingredients.length();c++){
                JSONObject ingredient = ingredients.getJSONObject(c);
                Ingradient ingradient = new Ingradient();
                ingradient.setName(ingredient.getString("name"));
                ingradient.setValue(ingredient.getString("value"));
                ingradient.setImage(ingredient.getString("image"));
                ing[c] = ingradient;
            }
            foodRecipe.setIngradients(ing);
            JSONArray directions = recipe.getJSONArray("directions");
            String[] dc = new String[directions.length()];
            for(int c=0;c<directions.length();c++){
                dc[c] = directions.getString(c);
            }
            foodRecipe.setDirections(dc);
            JSONObject nuts = recipe.getJSONObject("nutrition");
            if(nuts.has("benefits") && nuts.has("recommendation")){
                foodRecipe.setNutrition(new String[]{nuts.getString("benefits"),nuts.getString("recommendation")});
            }
            else if(nuts.has("benefits") && !nuts.has("recommendation")){
                foodRecipe.setNutrition(new String[]{nuts.getString("benefits"),"n/a"});
            }
            else if(nuts.has("recommendation") && !nuts.has("benefits")){
                foodRecipe.setNutrition(new String[]{"n/a",nuts.getString("recommendation")});
            }
            else{
                foodRecipe.setNutrition(new String[]{"n/a","n/a"});
            }
            // Colour ids go 1, 2, 3, 4 and then wrap, as in the other recipe parsers.
            switch (i){
                case 1:
                    foodRecipe.setColorId(i);
                    i++;
                    break;
                case 2:
                    foodRecipe.setColorId(i);
                    i++;
                    break;
                case 3:
                    foodRecipe.setColorId(i);
                    i++;
                    break;
                case 4:
                    foodRecipe.setColorId(i);
                    i=1;
                    break;

            }
            foodRecipes.add(foodRecipe);
        }
        return foodRecipes;
    }

    /**
     * Each element must have "image", "name" and a "tips" array of strings. The array is copied
     * into a String[] of the same length.
     */
    public static List<Tip> parseTips(JSONArray array) throws JSONException {
        List<Tip> tips = new ArrayList<Tip>();
        for(int s=0;s<array.length();s++){
            Tip tip = new Tip();
            JSONObject t = array.getJSONObject(s);
            tip.setImage(t.getString("image"));
            tip.setName(t.getString("name"));
            JSONArray ts = t.getJSONArray("tips");
            String[] li = new String[ts.length()];
            for(int l=0;l<ts.length();l++){
                li[l] = ts.getString(l);
            }
            tip.setTips(li);
            tips.add(tip);
        }
        return tips;
    }

    /**
     * Reads a list of day plans. "day" and "id" are required. A missing "recommendation" becomes
     * "n/a", and "plans" must be an array of strings.
     */
    public static List<DailyPlan> parserDailyPlans(JSONArray array) throws JSONException {
        List<DailyPlan> dailyPlans = new ArrayList<DailyPlan>();
        for(int a=0;a<array.length();a++){
            JSONObject daily = array.getJSONObject(a);
            DailyPlan dailyPlan= new DailyPlan();
            dailyPlan.setDay(daily.getString("day"));
            dailyPlan.setId(daily.getLong("id"));
            if(daily.has("recommendation")){
                dailyPlan.setRecommendation(daily.getString("recommendation"));
            }
            else {
                dailyPlan.setRecommendation("n/a");
            }
            JSONArray plans = daily.getJSONArray("plans");
            String[] dp = new String[plans.length()];
            for(int p=0;p<plans.length();p++){
                dp[p] = plans.getString(p);
            }
            dailyPlan.setPlans(dp);
            dailyPlans.add(dailyPlan);
        }
        return dailyPlans;
    }

    /**
     * Every key is required, including "video", "icon", "photo", "breathing" and "directions".
     * "calories" is stored as text, not a number. The "steps" and "benefits" arrays are copied
     * element by element.
     */
    public static List<Exercise> parseExercises(JSONArray array) throws JSONException {
        List<Exercise> exercises = new ArrayList<Exercise>();
        for(int a=0;a<array.length();a++){
            JSONObject exercise = array.getJSONObject(a);
            Exercise e = new Exercise();
            e.setId(exercise.getLong("id"));
            e.setName(exercise.getString("name"));
            e.setVideo(exercise.getString("video"));
            e.setIcon(exercise.getString("icon"));
            e.setPhoto(exercise.getString("photo"));
            e.setDescription(exercise.getString("description"));
            e.setBreathing(exercise.getString("breathing"));
            e.setCalories(exercise.getString("calories"));
            JSONArray steps = exercise.getJSONArray("steps");
            String[] ss = new String[steps.length()];
            for (int s=0;s<steps.length();s++){
                ss[s] = steps.getString(s);
            }
            e.setSteps(ss);
            JSONArray benefits = exercise.getJSONArray("benefits");
            String[] ba = new String[benefits.length()];
            for (int b=0;b<benefits.length();b++){
                ba[b] = benefits.getString(b);
            }
            e.setBenefits(ba);
            e.setDirections(exercise.getString("directions"));
            exercises.add(e);
        }
        return exercises;
    }

    /**
     * Builds a two-level structure: each week holds its days as a DPlan array in the order they
     * arrive. The "days" array may be empty, which gives a zero-length array.
     */
    public static List<WeekPlan> parseWeekPlans(JSONArray array) throws JSONException {
        List <WeekPlan> weekPlans = new ArrayList<>();
        for(int a=0;a<array.length();a++){
            JSONObject weekPlan = array.getJSONObject(a);
            WeekPlan w = new WeekPlan();
            w.setId(weekPlan.getLong("id"));
            w.setWeek(weekPlan.getString("week"));
            JSONArray days = weekPlan.getJSONArray("days");
            List<DPlan> weeks = new ArrayList<>();
            for (int b=0;b<days.length();b++){
                JSONObject weekDay = days.getJSONObject(b);
                DPlan day = new DPlan();
                day.setId(weekDay.getLong("id"));
                day.setDietPlanId(weekDay.getLong("diet_plan_id"));
                day.setDay(weekDay.getString("day"));
                JSONArray plans = weekDay.getJSONArray("plans");
                // The day's "plans" array is not parsed. Its compact JSON text is kept as one
                // string, so ["a","b"] is stored as the literal text ["a","b"]. Readers must
                // decode it themselves.
                day.setPlans(plans.toString());
                weeks.add(day);
            }
            w.setDplans(weeks.toArray(new DPlan[weeks.size()]));
            weekPlans.add(w);
        }
        return weekPlans;
    }

    /**
     * Maps products with every key required. Price arrives as text and is converted to a long.
     */
    public static List<Product> parseProducts(JSONArray array) throws JSONException {
        List<Product> prods = new ArrayList<>();
        for(int a=0;a<array.length();a++){
            JSONObject product = array.getJSONObject(a);
            Product p = new Product();
            p.setId(product.getLong("id"));
            p.setName(product.getString("name"));
            p.setCategory(product.getString("category"));
            p.setAvailableUnits(product.getLong("availableUnits"));
            p.setDescription(product.getString("description"));
            p.setUnitOfMeasure(product.getString("unitOfMeasure"));
            // getString returns the JSON value as text, so both "1500" and 1500 become "1500", and
            // Long.parseLong gives 1500. A decimal such as "15.00" throws NumberFormatException,
            // which is unchecked and not a JSONException.
            String pr = product.getString("price");
            if(pr != null) {
                p.setPrice(Long.parseLong(pr));
            }
            else {
                p.setPrice(0L);
            }
            JSONArray images = product.getJSONArray("images");
            String[] imgs = new String[images.length()];
            for(int b=0;b<images.length();b++){
                imgs[b] = images.getString(b);
            }
            p.setImages(imgs);
            prods.add(p);
        }
        return prods;
    }

    /**
     * Every field uses an opt getter with a default, so a cart line with missing keys still
     * parses. It gets id 0, an empty image, quantity "0", total 0 and unit price "0". Only an
     * element that is not an object throws.
     */
    public static List<ProductCart> parseCart(JSONArray array) throws JSONException {
        List<ProductCart> productCarts = new ArrayList<>();
        for(int a=0;a<array.length();a++){
            JSONObject p = array.getJSONObject(a);
            ProductCart pc = new ProductCart();
            pc.setId(p.optLong("id", 0L));
            pc.setImage(p.optString("image",""));
            pc.setQuantity(p.optString("quantity","0"));
            pc.setTotalPrice(p.optLong("total_price",0));
            pc.setUnitPrice(p.optString("unit_price","0"));
            productCarts.add(pc);
        }
        return productCarts;
    }

    /**
     * Adds US-style thousands separators to amounts below Integer.MAX_VALUE, so 1234567 becomes
     * "1,234,567" and -1500 becomes "-1,500". At or above that limit, the plain digits from
     * String.valueOf are returned. For example, 3000000000 stays "3000000000".
     */
    public static String formatAmount(long amount){
        String s = String.valueOf(amount);
        if(amount <Integer.MAX_VALUE){
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            s = formatter.format(amount);
        }
        return s;
    }

    /**
     * "id" is required, while name and features default to empty strings. The amount is read as
     * text and parsed, so a missing amount gives 0, but a non-integer text such as "9.99" throws
     * NumberFormatException.
     */
    public static List<SubscriptionPackage> parsePackages(JSONArray array) throws JSONException {
        List<SubscriptionPackage> packages = new ArrayList<>();
        for(int a=0;a<array.length();a++){
            JSONObject packLage = array.getJSONObject(a);
            SubscriptionPackage p = new SubscriptionPackage();
            p.setName(packLage.optString("name", ""));
            // optString turns a numeric JSON value into its text first, so 500 and "500" both end
            // up as 500.
            p.setPrice(Long.parseLong(packLage.optString("amount", "0")));
            p.setId(packLage.getLong("id"));
            p.setFeatures(packLage.optString("features", ""));
            packages.add(p);
        }
        return packages;
    }

    /**
     * Accepts a number with an optional leading 254, +254 or 0, then nine digits starting with 7.
     * The second and third digits must be 10-16, 20-26, 00-08 or 90-98. On a match it returns 254
     * plus the nine digits, otherwise null. For example, "+254712345678" returns "254712345678".
     */
    public static String validateSafaricomPhoneNumbers(String phone){
        // matches() needs the whole string to fit, so spaces, dashes or extra digits give null.
        // The bare nine-digit form "712345678" is accepted because the prefix group is optional.
        Pattern p = Pattern.compile("^(?:254|\\+254|0)?(7(?:(?:[12][0-6])|(?:0[0-8])|(?:9[0-8]))[0-9]{6})$");
        Matcher m = p.matcher(phone);
        if(m.matches()){
            return "254" + m.group(1);
        }
        return null;
    }

    /**
     * Same prefix handling as the first validator, but the digits after the 7 must be 30-39, 50-56
     * or 85-89. For example, "0733123456" returns "254733123456". The inner capture for 85-89 does
     * not change group 1, which still spans all nine digits.
     */
    public static String validateAirtelPhoneNumbers(String phone){
        Pattern p = Pattern.compile("^(?:254|\\+254|0)?(7(?:(?:[3][0-9])|(?:5[0-6])|(8[5-9]))[0-9]{6})$");
        Matcher m = p.matcher(phone);
        if(m.matches()){
            return "254" + m.group(1);
        }
        return null;
    }
    /**
     * Accepts only 763 or 764 followed by six digits, after the same optional prefix. For example,
     * "0763123456" returns "254763123456".
     */
    public static String validateEquitelNumber(String phone){
        Pattern p = Pattern.compile("^(?:254|\\+254|0)?(76[34][0-9]{6})$");
        Matcher m = p.matcher(phone);
        if(m.matches()){
            return "254" + m.group(1);
        }
        return null;
    }

    /**
     * Tries the three validators in turn and returns the first normalised result, or null if none
     * match. The second and third digits allowed by the three patterns do not overlap, so at most
     * one can match and the order does not change the result.
     */
    public static String validSupportedPhone(String phone){
        String s = validateSafaricomPhoneNumbers(phone);
        if(s != null)return s;
        s = validateAirtelPhoneNumbers(phone);
        if(s != null)return s;
        s = validateEquitelNumber(phone);
        if(s != null)return s;
        return null;
    }

    /**
     * Lets Gson map each element's fields onto Fruit. array.getString(a) yields an object
     * element's JSON text. Each fruit is then stamped with the parse time. Malformed JSON raises
     * Gson's unchecked exception, not JSONException.
     */
    public static List<Fruit> parseFruits(JSONArray array) throws JSONException {
        Gson gson = new GsonBuilder().create();
        List<Fruit> fruits = new ArrayList<>();
        for (int a=0;a<array.length();a++){
            Fruit f = gson.fromJson(array.getString(a),Fruit.class);
            f.setUpdated(new Date());
            fruits.add(f);
        }
        return fruits;
    }

    /**
     * Maps each element straight to a Story through Gson. No fields are added or adjusted
     * afterwards.
     */
    public static List<Story> parseStories(JSONArray array) throws JSONException {
        Gson gson = new GsonBuilder().create();
        List<Story> stories = new ArrayList<>();
        for(int a=0;a<array.length();a++){
            stories.add(gson.fromJson(array.getString(a),Story.class));
        }
        return stories;
    }

    /**
     * Maps each element to a FixCategory through Gson, with no post-processing.
     */
    public static List<FixCategory> parseFixCategories(JSONArray array) throws JSONException {
        Gson gson = new GsonBuilder().create();
        List<FixCategory> categories = new ArrayList<>();
        for (int a=0;a<array.length();a++){
            FixCategory f = gson.fromJson(array.getString(a),FixCategory.class);
            categories.add(f);
        }
        return categories;
    }

    /**
     * Gson fills the top-level QuickFix fields. Then the "schedule" and "plans" arrays are parsed
     * one element at a time and set through setters. Both keys must be arrays of objects, or
     * getJSONArray/getJSONObject throws.
     */
    public static List<QuickFix> parseQuickFixes(JSONArray array) throws JSONException {
        List<QuickFix> fixes = new ArrayList<>();
        Gson gson = new Gson();
        for(int a=0;a<array.length();a++){
            JSONObject o = array.getJSONObject(a);
            // toString gives the object's JSON text for Gson. A single Gson instance is reused for
            // the fix and all its nested schedules and plans.
            QuickFix f = gson.fromJson(o.toString(), QuickFix.class);
            JSONArray schedules = o.getJSONArray("schedule");
            List<Schedule> ss = new ArrayList<>();
            for(int s=0;s<schedules.length();s++){
                JSONObject sc = schedules.getJSONObject(s);
                Schedule schedule = gson.fromJson(sc.toString(),Schedule.class);
                ss.add(schedule);
            }
            f.setSchedules(ss);
            JSONArray plans = o.getJSONArray("plans");
            List<Plan> p = new ArrayList<>();
            for(int t=0;t<plans.length();t++){
                JSONObject pn = plans.getJSONObject(t);
                Plan plan = gson.fromJson(pn.toString(),Plan.class);
                p.add(plan);
            }
            f.setPlans(p);
            fixes.add(f);
        }
        return fixes;
    }


    /**
     * Each element must be a JSON object. It is re-serialised and mapped onto SmoothieCategories
     * by Gson.
     */
    public static List<SmoothieCategories> parseSmoothieCategories(JSONArray array) throws JSONException {
        List<SmoothieCategories> categories = new ArrayList<>();
        Gson gson = new Gson();
        for(int a=0;a<array.length();a++){
            categories.add(gson.fromJson(array.getJSONObject(a).toString(),SmoothieCategories.class));
        }
        return categories;
    }

    /**
     * Uses the same mapping as the recipe parsers, but the category comes from the categoryId
     * argument rather than the JSON. Every smoothie in the batch gets the same category, and tags
     * it "smoothie".
     */
    public static List<Smoothie> parseSmoothies(JSONArray array,long categoryId) throws JSONException {
        List<Smoothie> smoothies = new ArrayList<>();
        int i=1;
        for(int a=0;a<array.length();a++){
            Smoothie smoothie = new Smoothie();
            JSONObject recipe = array.getJSONObject(a);
            smoothie.setId(recipe.getLong("id"));
            // A "categoryId" key in the response is ignored here. The caller's value is used.
            smoothie.setCategory(categoryId);
            if(recipe.has("description")){
                smoothie.setDescription(recipe.getString("description"));
            }
            if(recipe.has("name")){
                smoothie.setName(recipe.getString("name"));
            }
            else {
                smoothie.setName("UnKnown");
            }
            smoothie.setPreparation(recipe.getLong("preparation"));
            smoothie.setCalories(recipe.getLong("calories"));
            smoothie.setDifficulty(recipe.getString("difficulty"));
            smoothie.setVideo(recipe.getString("video"));

            JSONArray images = recipe.getJSONArray("images");
            String[] ima = new String[images.length()];
            for (int c=0; c<images.length();c++){
                ima[c] = images.getString(c);
            }
            smoothie.setImages(ima);
            JSONArray ingredients = recipe.getJSONArray("ingredients");
            Ingradient[] ing = new Ingradient[ingredients.length()];
            for (int c=0; c<ingredients.length();c++){
                JSONObject ingredient = ingredients.getJSONObject(c);
                Ingradient ingradient = new Ingradient();
                ingradient.setName(ingredient.getString("name"));
                ingradient.setValue(ingredient.getString("value"));
                ingradient.setImage(ingredient.getString("image"));
                ing[c] = ingradient;
            }
            smoothie.setIngradients(ing);
            JSONArray directions = recipe.getJSONArray("directions");
            String[] dc = new String[directions.length()];
            for(int c=0;c<directions.length();c++){
                dc[c] = directions.getString(c);
            }
            smoothie.setDirections(dc);
            JSONObject nuts = recipe.getJSONObject("nutrition");
            if(nuts.has("benefits") && nuts.has("recommendation")){
                smoothie.setNutrition(new String[]{nuts.getString("benefits"),nuts.getString("recommendation")});
            }
            else if(nuts.has("benefits") && !nuts.has("recommendation")){
                smoothie.setNutrition(new String[]{nuts.getString("benefits"),"n/a"});
            }
            else if(nuts.has("recommendation") && !nuts.has("benefits")){
                smoothie.setNutrition(new String[]{"n/a",nuts.getString("recommendation")});
            }
            else{
                smoothie.setNutrition(new String[]{"n/a","n/a"});
            }
            // Colour ids cycle 1 to 4 by position within this batch.
            switch (i){
                case 1:
                    smoothie.setColorId(i);
                    i++;
                    break;
                case 2:
                    smoothie.setColorId(i);
                    i++;
                    break;
                case 3:
                    smoothie.setColorId(i);
                    i++;
                    break;
                case 4:
                    smoothie.setColorId(i);
                    i=1;
                    break;

            }
            smoothie.setType("smoothie");
            smoothies.add(smoothie);
        }
        return smoothies;
    }

    /**
     * Maps each object element to a WPlanCat through Gson, keeping array order.
     */
    public static List<WPlanCat> parsePlanCats(JSONArray array) throws JSONException {
        List<WPlanCat> planCats = new ArrayList<>();
        Gson gson = new Gson();
        for(int a=0;a<array.length();a++){
            planCats.add(gson.fromJson(array.getJSONObject(a).toString(),WPlanCat.class));
        }
        return planCats;
    }

    /**
     * Builds a three-level tree of weeks, days, and schedules plus plans. Gson maps the flat
     * fields at each level, and the nested lists are rebuilt by hand and attached with setters.
     * Each week needs a "days" array, and each day needs both "schedule" and "plans" arrays.
     */
    public static List<WPlanWeek> parsePlanWeeks(JSONArray array) throws JSONException {
        List<WPlanWeek> planWeeks = new ArrayList<>();
        Gson gson = new Gson();
        for(int a=0;a<array.length();a++){
            JSONObject week = array.getJSONObject(a);
            WPlanWeek w = gson.fromJson(week.toString(),WPlanWeek.class);
            JSONArray days = week.getJSONArray("days");
            List<WPlanDays> daysList = new ArrayList<>();
            for(int b=0;b<days.length();b++){
                JSONObject day = days.getJSONObject(b);
                WPlanDays planDays = gson.fromJson(day.toString(),WPlanDays.class);
                // Both arrays are fetched before either loop runs, so a day missing "plans" fails
                // before any of its schedules are parsed.
                JSONArray schedules = day.getJSONArray("schedule");
                List<Schedule> sc = new ArrayList<>();
                JSONArray plans = day.getJSONArray("plans");
                List<Plan> planList = new ArrayList<>();
                for(int c=0;c<schedules.length();c++){
                    Schedule schedule = gson.fromJson(schedules.getJSONObject(c).toString(),Schedule.class);
                    sc.add(schedule);
                }
                for (int i=0;i<plans.length();i++){
                    Plan p = gson.fromJson(plans.getJSONObject(i).toString(),Plan.class);
                    planList.add(p);
                }
                planDays.setSchedules(sc);
                planDays.setPlans(planList);
                daysList.add(planDays);
            }
            w.setwPlanDays(daysList);
            planWeeks.add(w);
        }
        return planWeeks;
    }

    /**
     * Uses the same mapping, "n/a" nutrition fallback and four-colour cycle as the other recipe
     * parsers, and tags each item "detox".
     */
    public static List<DetoxWater> parseDetox(JSONArray array) throws JSONException {
        List<DetoxWater> detoxWaters = new ArrayList<>();
        int i=1;
        for(int a=0;a<array.length();a++){
            DetoxWater detoxWater = new DetoxWater();
            JSONObject recipe = array.getJSONObject(a);
            detoxWater.setId(recipe.getLong("id"));
            detoxWater.setCategory(recipe.getLong("categoryId"));
            if(recipe.has("description")){
                detoxWater.setDescription(recipe.getString("description"));
            }
            if(recipe.has("name")){
                detoxWater.setName(recipe.getString("name"));
            }
            else {
                detoxWater.setName("UnKnown");
            }
            detoxWater.setPreparation(recipe.getLong("preparation"));
            detoxWater.setCalories(recipe.getLong("calories"));
            detoxWater.setDifficulty(recipe.getString("difficulty"));
            detoxWater.setVideo(recipe.getString("video"));

            JSONArray images = recipe.getJSONArray("images");
            String[] ima = new String[images.length()];
            for (int c=0; c<images.length();c++){
                ima[c] = images.getString(c);
            }
            detoxWater.setImages(ima);
            JSONArray ingredients = recipe.getJSONArray("ingredients");
            Ingradient[] ing = new Ingradient[ingredients.length()];
            for (int c=0; c<ingredients.length();c++){
                JSONObject ingredient = ingredients.getJSONObject(c);
                Ingradient ingradient = new Ingradient();
                ingradient.setName(ingredient.getString("name"));
                ingradient.setValue(ingredient.getString("value"));
                ingradient.setImage(ingredient.getString("image"));
                ing[c] = ingradient;
            }
            detoxWater.setIngradients(ing);
            JSONArray directions = recipe.getJSONArray("directions");
            String[] dc = new String[directions.length()];
            for(int c=0;c<directions.length();c++){
                dc[c] = directions.getString(c);
            }
            detoxWater.setDirections(dc);
            JSONObject nuts = recipe.getJSONObject("nutrition");
            if(nuts.has("benefits") && nuts.has("recommendation")){
                detoxWater.setNutrition(new String[]{nuts.getString("benefits"),nuts.getString("recommendation")});
            }
            else if(nuts.has("benefits") && !nuts.has("recommendation")){
                detoxWater.setNutrition(new String[]{nuts.getString("benefits"),"n/a"});
            }
            else if(nuts.has("recommendation") && !nuts.has("benefits")){
                detoxWater.setNutrition(new String[]{"n/a",nuts.getString("recommendation")});
            }
            else{
                detoxWater.setNutrition(new String[]{"n/a","n/a"});
            }
            // Positions 1 to 4 get colour ids 1 to 4, and the fifth detox item starts again at 1.
            switch (i){
                case 1:
                    detoxWater.setColorId(i);
                    i++;
                    break;
                case 2:
                    detoxWater.setColorId(i);
                    i++;
                    break;
                case 3:
                    detoxWater.setColorId(i);
                    i++;
                    break;
                case 4:
                    detoxWater.setColorId(i);
                    i=1;
                    break;

            }
            detoxWater.setType("detox");
            detoxWaters.add(detoxWater);
        }
        return detoxWaters;
    }

    /**
     * Uses the same recipe mapping as the others and tags each item "salad". One element with a
     * missing required key makes the whole call throw.
     */
    public static List<Salad> parseSalads(JSONArray array) throws JSONException {
        List<Salad> salads = new ArrayList<>();
        int i=1;
        for(int a=0;a<array.length();a++){
            Salad salad = new Salad();
            JSONObject recipe = array.getJSONObject(a);
            salad.setId(recipe.getLong("id"));
            salad.setCategory(recipe.getLong("categoryId"));
            if(recipe.has("description")){
                salad.setDescription(recipe.getString("description"));
            }
            if(recipe.has("name")){
                salad.setName(recipe.getString("name"));
            }
            else {
                salad.setName("UnKnown");
            }
            salad.setPreparation(recipe.getLong("preparation"));
            salad.setCalories(recipe.getLong("calories"));
            salad.setDifficulty(recipe.getString("difficulty"));
            salad.setVideo(recipe.getString("video"));

            JSONArray images = recipe.getJSONArray("images");
            String[] ima = new String[images.length()];
            for (int c=0; c<images.length();c++){
                ima[c] = images.getString(c);
            }
            salad.setImages(ima);
            JSONArray ingredients = recipe.getJSONArray("ingredients");
            Ingradient[] ing = new Ingradient[ingredients.length()];
            for (int c=0; c<ingredients.length();c++){
                JSONObject ingredient = ingredients.getJSONObject(c);
                Ingradient ingradient = new Ingradient();
                ingradient.setName(ingredient.getString("name"));
                ingradient.setValue(ingredient.getString("value"));
                ingradient.setImage(ingredient.getString("image"));
                ing[c] = ingradient;
            }
            salad.setIngradients(ing);
            JSONArray directions = recipe.getJSONArray("directions");
            String[] dc = new String[directions.length()];
            for(int c=0;c<directions.length();c++){
                dc[c] = directions.getString(c);
            }
            salad.setDirections(dc);
            JSONObject nuts = recipe.getJSONObject("nutrition");
            if(nuts.has("benefits") && nuts.has("recommendation")){
                salad.setNutrition(new String[]{nuts.getString("benefits"),nuts.getString("recommendation")});
            }
            else if(nuts.has("benefits") && !nuts.has("recommendation")){
                salad.setNutrition(new String[]{nuts.getString("benefits"),"n/a"});
            }
            else if(nuts.has("recommendation") && !nuts.has("benefits")){
                salad.setNutrition(new String[]{"n/a",nuts.getString("recommendation")});
            }
            else{
                salad.setNutrition(new String[]{"n/a","n/a"});
            }
            // Colour ids repeat every four salads, starting at 1 for each call.
            switch (i){
                case 1:
                    salad.setColorId(i);
                    i++;
                    break;
                case 2:
                    salad.setColorId(i);
                    i++;
                    break;
                case 3:
                    salad.setColorId(i);
                    i++;
                    break;
                case 4:
                    salad.setColorId(i);
                    i=1;
                    break;

            }
            salad.setType("salad");
            salads.add(salad);
        }
        return salads;
    }

    /**
     * Maps each object element to MyTip through Gson.
     */
    public static List<MyTip> parseMyTips(JSONArray array) throws JSONException {
        List<MyTip> myTips = new ArrayList<>();
        Gson gson = new Gson();
        for(int a=0;a<array.length();a++){
            myTips.add(gson.fromJson(array.getJSONObject(a).toString(),MyTip.class));
        }
        return myTips;
    }

    /**
     * Pulls only the "tips" text out of each object, in array order. An element without that key
     * throws JSONException.
     */
    public static List<String> parseMyTipsContent(JSONArray array) throws JSONException {
        List<String> tips = new ArrayList<>();
        for(int a=0;a<array.length();a++){
            tips.add(array.getJSONObject(a).getString("tips"));
        }
        return tips;
    }

    /**
     * Maps a single object to About through Gson. No JSONException is declared, and malformed
     * content surfaces as Gson's unchecked exception.
     */
    public static About parseAbout(JSONObject object){
        Gson gson = new Gson();
        return gson.fromJson(object.toString(),About.class);
    }
    /**
     * Returns true until markVideoShown() has stored the "shown" key, so true means the video has not
     * been shown yet. Only the key's presence is checked; the stored boolean is never read.
     */
    public static boolean videoNotShown(Context context){
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        return !p.contains("shown");
    }

    /**
     * Writes the key that videoNotShown checks. No method here removes it, and clearLogin leaves
     * it in place, so once set it stays set until the app data is cleared.
     */
    public static void markVideoShown(Context context){
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        p.edit().putBoolean("shown",true).apply();
    }

    /**
     * Maps each object element to an EPlan through Gson, in array order.
     */
    public static List<EPlan> parseEPlans(JSONArray array) throws JSONException {
        List<EPlan> plans = new ArrayList<>();
        Gson gson = new Gson();
        for (int a=0;a<array.length();a++){
            plans.add(gson.fromJson(array.getJSONObject(a).toString(),EPlan.class));
        }
        return plans;
    }

    /**
     * Maps each object element to a BellyFatCategory through Gson.
     */
    public static List<BellyFatCategory> parseBellyFat(JSONArray array) throws JSONException {
        List<BellyFatCategory> categories = new ArrayList<>();
        Gson gson = new Gson();
        for (int a=0;a<array.length();a++){
            categories.add(gson.fromJson(array.getJSONObject(a).toString(),BellyFatCategory.class));
        }
        return categories;
    }

    /**
     * Maps each object to a BellyBurningDay through Gson, then sets planId from the argument.
     * Every day in the result points to the plan the caller asked for, whatever the JSON says.
     */
    public static List<BellyBurningDay> parsePlans(long planId,JSONArray array) throws JSONException {
        List<BellyBurningDay> planDays = new ArrayList<>();
        Gson gson = new Gson();
        for (int a=0;a<array.length();a++){
            BellyBurningDay d = gson.fromJson(array.getJSONObject(a).toString(), BellyBurningDay.class);
            d.setPlanId(planId);
            planDays.add(d);
        }
        return planDays;
    }
}
