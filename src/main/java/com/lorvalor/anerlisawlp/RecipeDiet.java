/*
 * Shows a list of recipes for a logged-in user, first from the local database and then from the
 * server. onCreate binds the views and attaches an adapter over cache. It then calls setupcontent,
 * which reads the database and hands the rows to updateUI. Because networkSyncCompleted starts
 * false, updateUI then calls fetchFromNetwork. A successful response is reversed, saved in the
 * background and shown through updateUI again. A server message containing "device" runs clearDB,
 * which wipes local data and restarts at StartActivity. cache, networkCache and the sync flag are
 * shared between these callbacks, which can arrive on io or main threads.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.RecipesAdapter;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RecipeDiet extends AppCompatActivity implements RecipesAdapter.RecipeClickListener,SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG="recipes#";
    /**
     * List the adapter shows and onRecipeClicked indexes. updateUI replaces it only with a
     * non-empty list, so an empty result leaves the previous recipes on screen.
     */
    List<FoodRecipe> cache=new ArrayList<>();
    /**
     * Latest recipes parsed from the server, in reversed order; saveToDB walks this list on an io
     * thread.
     */
    List<FoodRecipe> networkCache=new ArrayList<>();
    /**
     * Set true when a request starts, not when it finishes, and false when offline. updateUI calls
     * fetchFromNetwork while it is false, so the update that follows a network success does not
     * start another request.
     */
    boolean networkSyncCompleted=false;


    //binders
    @BindView(R.id.back_btn)
    ImageButton imageButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.title)
    TextView title;


    RecipesAdapter recipesAdapter;
    /**
     * Read from the "user" intent extra; its device and access tokens authorize the request and
     * the same object is deleted on logout.
     */
    User user;

    /**
     * Kept so a new request or onDestroy can unsubscribe the pending one.
     */
    Subscription networkSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meat_based_recipes);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        title.setText("Weight Loss Recipes");

        // getExtras() is null when the starting intent has no extras, so callers must always pass
        // a User under "user".
        user=(User)getIntent().getExtras().get("user");

        // The adapter starts over the empty cache; nothing is listed until updateUI runs.
        recipesAdapter=new RecipesAdapter(this,cache,this);
        recyclerView.setAdapter(recipesAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        setupcontent();

    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Deletes the user row and then clears every table on an io thread. The toast appears on
     * subscribe, before the work. On completion the login is cleared and StartActivity starts with
     * CLEAR_TASK|NEW_TASK, so back cannot return here. A failure only shows "Could not logout."
     * and the error is printed.
     */
    public void clearDB(){
        Completable.fromAction(()->{
            AppDatabase.getInstance(RecipeDiet.this).userDao().deleteUser(user);
            AppDatabase.getInstance(RecipeDiet.this).clearAllTables();
        })
                .doOnComplete(()->{
                    ServiceUtils.clearLogin(RecipeDiet.this);
                    Intent intent=new Intent(RecipeDiet.this,StartActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    RecipeDiet.this.startActivity(intent);
                    RecipeDiet.this.finish();
                })
                .doOnSubscribe(d->showToast("You will be logged out.All the local data will be lost."))
                .doOnError(e->{showToast("Could not logout.");})
                .subscribeOn(Schedulers.io()).subscribe(()->{},Throwable::printStackTrace);
    }

    /**
     * Also bound to the empty view, whose click runs this and then fetchFromNetwork.
     */
    @OnClick(R.id.empty_view)
    public void setupcontent() {

        fetchFromCache();

    }

    @OnClick(R.id.empty_view)
    public void fetchFromNetwork(){
        if(NetworkUtils.isNetworkAvailable(this)){

            // Set before the request so the updateUI call from its success does not fetch again.
            networkSyncCompleted=true;
            // Drops an in-flight request so that repeated pull-to-refresh leaves only one response
            // to update the UI.
            if(networkSubscription!=null && !networkSubscription.isUnsubscribed()) networkSubscription.unsubscribe();

            networkSubscription= NetworkUtils.getInstance().findRecipes(user.getDeviceToken(),user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnSubscribe(()->{
                        this.runOnUiThread(()->{
                            if(emptyView.getVisibility()!= View.GONE) emptyView.setVisibility(View.GONE);
                            if(swipeRefreshLayout.getVisibility()!=View.VISIBLE) swipeRefreshLayout.setVisibility(View.VISIBLE);

                        });
                        startRefresh();
                    })
                    .subscribe(new SingleSubscriber<ResponseBody>() {
                        @Override
                        public void onError(Throwable error) {
                            error.printStackTrace();
                            stopRefresh();
                            // The empty view returns only when neither list holds recipes;
                            // otherwise the old list stays visible under the snackbar.
                            if(cache.isEmpty() && networkCache.isEmpty()) {
                                if (swipeRefreshLayout.getVisibility() != View.GONE)
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                if (emptyView.getVisibility() != View.VISIBLE)
                                    emptyView.setVisibility(View.VISIBLE);
                            }
                            showSnackBar("Connection timed out.Check your Internet connection and retry.");

                        }

                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            JSONObject jsonObject;
                            stopRefresh();
                            try {
                                // The body can be read only once, so it is kept in r for logging
                                // and parsing.
                                String r=responseBody.string();
                                Log.i("DT",r);
                                jsonObject=new JSONObject(r);
                                // Only a case-insensitive "success" status counts as data; its
                                // "data" array is parsed.
                                if(jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                                    networkCache=ServiceUtils.parseRecipes(jsonObject.getJSONArray("data"));
                                    Collections.reverse(networkCache);
                                    // saveToDB runs asynchronously, so the list is shown without
                                    // waiting for the writes.
                                    saveToDB();
                                    updateUI(networkCache);
                                }
                                else if(jsonObject.has("message")){
                                    showToast(jsonObject.getString("message"));
                                    // Any message text containing "device" logs the user out and
                                    // wipes local data.
                                    if(jsonObject.getString("message").contains("device")){
                                        clearDB();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });

        }
        else{
            // Cleared so the next updateUI, or a tap on the empty view, tries the network again.
            networkSyncCompleted=false;
            if(cache.isEmpty()) {
                if (swipeRefreshLayout.getVisibility() != View.GONE)
                    swipeRefreshLayout.setVisibility(View.GONE);
                if (emptyView.getVisibility() != View.VISIBLE)
                    emptyView.setVisibility(View.VISIBLE);
            }
            showSnackBar("Can't connect to Internet");
        }
    }

    private void showToast(String message){
        this.runOnUiThread(()->{
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
    }



    /**
     * Runs findAll on an io thread with the spinner on, then passes the rows to updateUI. On error
     * the spinner stops but updateUI is not called, so no network request follows.
     */
    private void fetchFromCache(){

        AppDatabase.getInstance(this).foodRecipeDao().findAll()
                .subscribeOn(Schedulers.io())
                .doOnSuccess(recipes -> {
                    stopRefresh();
                    updateUI(recipes);
                })
                .doOnError(e->{
                    e.printStackTrace();
                    stopRefresh();
                })
                .doOnSubscribe(d->startRefresh())
                .subscribe(recipes->{},Throwable::printStackTrace);
    }

    /**
     * Runs on the UI thread. For example, if 5 recipes are cached and the server returns 0, the 5
     * stay shown and the empty view stays hidden. The method ends by starting a network fetch if
     * none has started yet.
     */
    private void updateUI(List<FoodRecipe> recipes){
        this.runOnUiThread(()->{

            stopRefresh();
            if(!recipes.isEmpty()){
                // The old list object is emptied before the field points at the new one, and a new
                // adapter is set instead of notifying the old one.
                cache.clear();
                cache=recipes;
                recipesAdapter=new RecipesAdapter(this,cache,this);
                recyclerView.setAdapter(recipesAdapter);
            }

            if(cache.isEmpty()){
                if(swipeRefreshLayout.getVisibility()!= View.GONE) swipeRefreshLayout.setVisibility(View.GONE);
                if(emptyView.getVisibility()!=View.VISIBLE) emptyView.setVisibility(View.VISIBLE);
            }

            if(!networkSyncCompleted) fetchFromNetwork();
        });
    }

    /**
     * For each fetched recipe, looks up the stored row with the same id and copies its favorite
     * flag before inserting, so a refresh keeps the user's favorites. deleteAllOld then gets a
     * cutoff one hour ago (1000*60*60 = 3,600,000 ms). It is called once per fetched recipe with
     * that recipe's category, so a category is passed as many times as it has recipes.
     */
    private void saveToDB(){
        Completable.fromAction(()->{
            for(FoodRecipe recipe:networkCache){
                FoodRecipe fr=AppDatabase.getInstance(getBaseContext()).foodRecipeDao().findOneById(recipe.getId());
                if(fr!=null)
                    recipe.setFavorite(fr.getFavorite());
                AppDatabase.getInstance(getBaseContext()).foodRecipeDao().insert(recipe);
            }
            //delete old entries
            Date date=new Date();
            date.setTime(new Date().getTime()-1000*60*60);
            for(FoodRecipe recipe:networkCache) AppDatabase.getInstance(RecipeDiet.this).foodRecipeDao().deleteAllOld(date,recipe.getCategory());

        })
                .doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io()).subscribe(()->{},Throwable::printStackTrace);
    }

    @Override
    public void onRecipeClicked(int position) {
        // position indexes cache. The detail screen receives the recipe's own id.
        FoodRecipe recipe=cache.get(position);
        // The intent carries only the id and the type "normal"; the type set here stays on the
        // in-memory item.
        recipe.setType("meat");
        Intent intent=new Intent(this,Recipe.class);
        intent.putExtra("id",recipe.getId());
        intent.putExtra("type","normal");
        startActivity(intent);
    }

    /**
     * Pull-to-refresh always goes to the server and skips the database read.
     */
    @Override
    public void onRefresh() {
        fetchFromNetwork();
    }

    /**
     * Both spinner helpers post to the UI thread, so they can be called from io callbacks.
     */
    private void startRefresh(){
        this.runOnUiThread(()->{
            if(!swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(true);
        });
    }

    private void stopRefresh(){
        this.runOnUiThread(()->{
            if(swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void showSnackBar(String message){
        this.runOnUiThread(()-> {Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG).show();});
    }

    /**
     * Unsubscribing stops a late response from touching views after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(networkSubscription!=null && !networkSubscription.isUnsubscribed()) networkSubscription.unsubscribe();
    }
}
