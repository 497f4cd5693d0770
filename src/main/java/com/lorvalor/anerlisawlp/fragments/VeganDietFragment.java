/*
 * Lists one category's recipes in a RecyclerView, first from the local Room table and then from
 * the server. setupcontent reads the stored rows on an io thread, shows them on the main thread,
 * and then always calls onRefresh. onRefresh fetches the server list, parses it, writes it to the
 * database and replaces what is shown. The hooks stored, fetch, parse, storedCopy, insert and type
 * choose the table, call, parser and Recipe type; SaladFragment and CaloriesBurningFragment
 * override all six and keep the rest. cache holds the list last shown, and tap positions index
 * into it.
 */
package com.lorvalor.anerlisawlp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.Recipe;
import com.lorvalor.anerlisawlp.adapters.RecipesAdapter;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.model.VeganRecipe;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.Subscription;

/**
 * One meal tab of VeganDiet: the stored vegan recipes of its category first, then the server's.
 * SaladFragment and CaloriesBurningFragment are the same tab over the salads and the fat-burning recipes.
 */
public class VeganDietFragment extends Fragment implements RecipesAdapter.RecipeClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by ButterKnife.bind in onCreateView, and null before that.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * The list last given to the adapter. Tap positions index into it, so it must be replaced
     * together with the adapter, as updateUI does.
     */
    List<? extends FoodRecipe> cache = new ArrayList<>();
    /**
     * Read from the "category" int argument and widened to long.
     */
    long category;
    User user;
    /**
     * Kept only so onDestroyView can cancel a request that is still running.
     */
    Subscription networkSubscription;

    public static VeganDietFragment newInstance(int category, User user) {
        return withArguments(new VeganDietFragment(), category, user);
    }

    /**
     * Shared by all three newInstance factories. The keys "category" and "user" must match the
     * ones onCreate reads.
     */
    static <T extends Fragment> T withArguments(T fragment, int category, User user) {
        Bundle args = new Bundle();
        args.putInt("category", category);
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    // The table, call, parser and Recipe type of this tab; its subclasses swap them for their own.
    Single<? extends List<? extends FoodRecipe>> stored(AppDatabase db) {
        return db.veganRecipeDao().findAllByCategory(category);
    }

    rx.Single<ResponseBody> fetch() {
        return NetworkUtils.getInstance().veganDiet(category, user.getDeviceToken(), user.getAccessToken());
    }

    List<? extends FoodRecipe> parse(JSONArray data) throws JSONException {
        return ServiceUtils.parseVeganRecipes(data);
    }

    FoodRecipe storedCopy(AppDatabase db, long id) {
        return db.veganRecipeDao().findOneById(id);
    }

    void insert(AppDatabase db, FoodRecipe recipe) {
        db.veganRecipeDao().insert((VeganRecipe) recipe);
    }

    String type() {
        return "vegan";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without withArguments has no arguments, and getArguments() then returns
        // null.
        category = getArguments().getInt("category");
        user = (User) getArguments().getSerializable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meal_recipes, container, false);
        // Binding must come first, because setOnRefreshListener and setupcontent both use the
        // bound views.
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(this);
        setupcontent();
        return view;
    }

    /**
     * Shows the stored rows of this category, then fetches the server's list.
     */
    @OnClick(R.id.empty_view)
    public void setupcontent() {
        // Also runs when the empty view is tapped, so an empty tab can be retried. The callback
        // receives either recipes or a throwable. If the read fails, recipes is null, so the
        // stored list is skipped, but the network refresh still runs.
        stored(AppDatabase.getInstance(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((recipes, throwable) -> {
                    if (recipes != null) updateUI(recipes);
                    onRefresh();
                });
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped (a swipe may have started it) and the list on
        // screen is kept.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getContext(), "Can't connect to Internet", Toast.LENGTH_SHORT).show();
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        // These are RxJava 1 schedulers because fetch returns an rx.Single; the database chains
        // use RxJava 2 types instead.
        networkSubscription = fetch()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The spinner is stopped before parsing, so a parse failure still clears
                        // it.
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // Only a status of "success" is accepted, in any letter case;
                            // otherwise the server's message is shown if there is one. For
                            // example, {"status":"fail"} with no message changes nothing on
                            // screen.
                            if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                                List<? extends FoodRecipe> recipes = parse(jsonObject.getJSONArray("data"));
                                // saveToDB writes in the background while updateUI shows the same
                                // list at once. saveToDB sets favorite flags on those same
                                // objects.
                                saveToDB(recipes);
                                updateUI(recipes);
                            } else if (jsonObject.has("message")) {
                                Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(getContext(), "Connection timed out.Check your Internet connection and retry.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds a new adapter each time rather than updating the old one. The empty view shows only
     * for an empty list, which makes it tappable to rerun setupcontent.
     */
    private void updateUI(List<? extends FoodRecipe> recipes) {
        cache = recipes;
        recyclerView.setAdapter(new RecipesAdapter(getContext(), cache, this));
        emptyView.setVisibility(cache.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps each stored recipe's favorite flag.
     */
    private void saveToDB(List<? extends FoodRecipe> recipes) {
        AppDatabase db = AppDatabase.getInstance(getContext().getApplicationContext());
        Completable.fromAction(() -> {
            // For each server recipe, the stored row with the same id, if any, gives its favorite
            // value before insert writes the recipe. For example, stored id 7 marked favorite plus
            // server id 7 not marked is saved as favorite.
            for (FoodRecipe recipe : recipes) {
                FoodRecipe stored = storedCopy(db, recipe.getId());
                if (stored != null) recipe.setFavorite(stored.getFavorite());
                insert(db, recipe);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {}, Throwable::printStackTrace);
    }

    @Override
    public void onRecipeClicked(int position) {
        // position indexes cache. The extras "id" (a long) and "type" tell Recipe which recipe to
        // open and which table it is in.
        Intent intent = new Intent(getContext(), Recipe.class);
        intent.putExtra("id", cache.get(position).getId());
        intent.putExtra("type", type());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes a request still in flight, so its callbacks do not run after the view is
        // gone.
        if (networkSubscription != null && !networkSubscription.isUnsubscribed()) networkSubscription.unsubscribe();
    }
}
