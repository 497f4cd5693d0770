/*
 * Shows one recipe loaded from the local database and lets the user bookmark it. The launching
 * intent supplies an id and a category string. In onCreate the views are bound, then findRecipe
 * picks the DAO for that category, runs the lookup on the io scheduler, stores the row in recipe
 * and calls populateViews, which posts the view updates to the UI thread. recipe is the state
 * every handler shares, and the click handlers return early while it is still null. Bookmarking
 * flips the favorite flag on recipe, writes the row back through the same category's DAO on io,
 * and swaps the bookmark marker and button icon once the write completes.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.fragments.RecipeDetails;
import com.lorvalor.anerlisawlp.model.DetoxWater;
import com.lorvalor.anerlisawlp.model.FatBurning;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.MeatRecipe;
import com.lorvalor.anerlisawlp.model.Salad;
import com.lorvalor.anerlisawlp.model.Smoothie;
import com.lorvalor.anerlisawlp.model.VeganRecipe;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The category strings handled are "normal", "fat", "vegan", "meat", "smoothie", "detox" and
 * "salad". Any other string matches no case in findRecipe, so nothing is loaded and recipe stays
 * null.
 */
public class Recipe extends AppCompatActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.preparation)
    TextView preparation;
    @BindView(R.id.calories)
    TextView calories;
    @BindView(R.id.ingredients)
    TextView ingredients;
    @BindView(R.id.recipe_image)
    CircleImageView recipeImage;
    @BindView(R.id.nutrition)
    TextView nutrition;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.show_more)
    ImageButton showMore;
    @BindView(R.id.favorite_btn)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.bookmarked)
    ImageView bookmarked;
    /**
     * Taken from the "id" extra, or 0 when the extra is absent. The value is passed unchanged to
     * whichever findById runs.
     */
    long id;

    /**
     * Declared as FoodRecipe, but its runtime class is whatever the chosen DAO returns. The
     * favorite helpers depend on that when they cast it back, for example (Smoothie) recipe for
     * "smoothie".
     */
    FoodRecipe recipe;

    /**
     * Set once in onCreate and never reassigned. The same value routes both the load and every
     * later write, so an updated row goes back to the table it was read from.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe);
        // FLAG_SECURE keeps the window out of screenshots and hides its content in the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Starts Crashlytics crash reporting for this activity's process.
        Fabric.with(this, new Crashlytics());
        // Binding must follow setContentView so the bound ids exist. It must also come before
        // findRecipe, because populateViews writes to these fields.
        ButterKnife.bind(this);
        id = getIntent().getLongExtra("id", 0);
        type = getIntent().getStringExtra("type");
        // Starts the asynchronous load. The views keep their layout defaults until the lookup
        // succeeds.
        findRecipe();
    }


    @OnClick(R.id.show_more)
    public void showBottomSheet() {
        if (recipe == null) return;
        RecipeDetails recipeDetails = new RecipeDetails();
        Bundle bundle = new Bundle();
        // The whole recipe travels to the sheet as a JSON string under the "recipe" key. Gson
        // serializes the object's runtime class, so subtype fields are included.
        bundle.putString("recipe", new Gson().toJson(recipe));
        recipeDetails.setArguments(bundle);
        // "Tag" is the fragment-manager tag for the dialog-style sheet.
        recipeDetails.show(getSupportFragmentManager(), "Tag");
    }

    @OnClick(R.id.recipe_image)
    public void onRecipeImageClicked() {
        // Opens the first image; nothing happens before the recipe is loaded or when it has none.
        if (recipe == null || recipe.getImages().length == 0) return;
        Intent intent = new Intent(this, ImageDetails.class);
        intent.putExtra("image", recipe.getImages()[0]);
        startActivity(intent);
    }

    private void findRecipe() {
        switch (type){
            case "normal":
                // subscribeOn(Schedulers.io()) moves the query off the main thread. The real work
                // sits in doOnSuccess, and the empty success consumer only exists because nothing
                // runs until subscribe is called. Errors are printed twice, once by doOnError and
                // once by the error consumer.
                AppDatabase.getInstance(this)
                        .foodRecipeDao()
                        .findById(id)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(foodRecipe -> {
                            // recipe is assigned on the io scheduler thread and stays null until
                            // the lookup succeeds. The click handlers below do nothing until then.
                            recipe = foodRecipe;
                            populateViews();
                        })
                        .doOnError(Throwable::printStackTrace)
                        .subscribe(foodRecipe -> { }, Throwable::printStackTrace);
                break;
            case "fat":
                AppDatabase.getInstance(this)
                        .fatBurningDao()
                        .findById(id)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(foodRecipe -> {
                            recipe = foodRecipe;
                            populateViews();
                        })
                        .doOnError(Throwable::printStackTrace)
                        .subscribe(foodRecipe -> { }, Throwable::printStackTrace);
                break;
            case "vegan":
                AppDatabase.getInstance(this)
                        .veganRecipeDao()
                        .findById(id)
                        .subscribeOn(Schedulers.io())
                        .doOnError(Throwable::printStackTrace)
                        .doOnSuccess(veganRecipe -> {
                            recipe = veganRecipe;
                            populateViews();
                        })
                        .subscribe(veganRecipe -> { }, Throwable::printStackTrace);
                break;
            case "meat":
                AppDatabase.getInstance(this)
                        .meatRecipeDao()
                        .findById(id)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(foodRecipe -> {
                            recipe = foodRecipe;
                            populateViews();
                        })
                        .doOnError(Throwable::printStackTrace)
                        .subscribe(foodRecipe -> { }, Throwable::printStackTrace);
                break;
            case "smoothie":
                AppDatabase.getInstance(this)
                        .smoothiesDao()
                        .findById(id)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(foodRecipe -> {
                            recipe = foodRecipe;
                            populateViews();
                        })
                        .doOnError(Throwable::printStackTrace)
                        .subscribe(new SingleObserver<Smoothie>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(Smoothie smoothie) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        });
                break;
            case "detox":
                AppDatabase.getInstance(this)
                        .detoxDao()
                        .findById(id)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(foodRecipe -> {
                            recipe = foodRecipe;
                            populateViews();
                        })
                        .doOnError(Throwable::printStackTrace)
                        .subscribe(foodRecipe -> { }, Throwable::printStackTrace);
                break;
            case "salad":
                AppDatabase.getInstance(this)
                        .saladDao()
                        .findById(id)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(foodRecipe -> {
                            recipe = foodRecipe;
                            populateViews();
                        })
                        .doOnError(Throwable::printStackTrace)
                        .subscribe(foodRecipe -> { }, Throwable::printStackTrace);
                break;
        }
    }

    private void populateViews() {

        // populateViews is called from the io thread inside doOnSuccess, so every view change is
        // posted to the main thread. The null check reads recipe at the moment the posted block
        // runs.
        runOnUiThread(() -> {
            if(recipe != null) {
                name.setText(recipe.getName());
                // Concatenating with "" turns the preparation value into a String before it is
                // shown.
                preparation.setText(recipe.getPreparation() + "");
                calories.setText(ServiceUtils.formatAmount(recipe.getCalories()));
                // Shows the number of ingredient entries, not the entries themselves. For example,
                // 5 entries displays "5". Building a String here avoids setText(int), which would
                // treat the number as a resource id.
                ingredients.setText("" + recipe.getIngradients().length);
                // Only the favorite case changes the views. Any other value leaves the layout's
                // defaults, which the unfavorite paths also restore.
                if (recipe.getFavorite() == 1) {
                    bookmarked.setVisibility(View.VISIBLE);
                    floatingActionButton.setImageResource(R.drawable.ic_favorite_fill);
                }
                // Picasso loads the first image asynchronously and shows the grey placeholder
                // while loading and on failure. With no images, the view keeps what the layout
                // sets.
                if (recipe.getImages().length > 0)
                    Picasso.with(this)
                            .load(recipe.getImages()[0])
                            .placeholder(R.drawable.grey_placeholder)
                            .error(R.drawable.grey_placeholder)
                            .into(recipeImage);
                // Only the first nutrition entry is used.
                String rawNutrition = recipe.getNutrition()[0];
                // The comparison ignores case, so "N/A" or "NULL" also hide the nutrition view.
                // Any other text is rendered as HTML.
                if (rawNutrition == null || rawNutrition.equalsIgnoreCase("n/a") || rawNutrition.equalsIgnoreCase("null")) {
                    nutrition.setVisibility(View.GONE);
                } else
                    nutrition.setText(Html.fromHtml(rawNutrition));
            }
        });
    }

    /**
     * Binding the on-screen back button to onBackPressed makes it behave exactly like the system
     * back key.
     */
    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.favorite_btn)
    public void bookmark() {
        // Toggles the bookmark: a value of 1 unbookmarks; any other value bookmarks. Nothing
        // happens before the recipe is loaded.
        if (recipe == null) return;
        if (recipe.getFavorite() == 1)
            unfavoriteRecipe();
        else
            favoriteRecipe();
    }

    public void favoriteRecipe() {
        // The flag is set in memory before the switch, so the update below writes 1. The UI
        // changes only after the write completes.
        recipe.setFavorite(1);
        switch (type) {
            case "normal":
                // The "normal" case updates inline, and every other category delegates to a helper
                // for its DAO. The update runs on io, and doOnComplete fires on that same io
                // thread, so the icon change is posted with runOnUiThread. The bare subscribe() is
                // what actually starts the write.
                Completable.fromAction(() -> {
                    AppDatabase.getInstance(Recipe.this)
                            .foodRecipeDao()
                            .update(recipe);
                })
                        .subscribeOn(Schedulers.io())
                        .doOnComplete(() -> {
                            runOnUiThread(() -> {
                                bookmarked.setVisibility(View.VISIBLE);
                                floatingActionButton.setImageResource(R.drawable.ic_favorite_fill);
                            });
                        })
                        .subscribe();
                break;
            case "fat":
                favoriteFatBurning();
                break;
            case "vegan":
                favoriteVeganRecipe();
                break;
            case "meat":
                favoriteMeat();
                break;
            case "smoothie":
                favoriteSmoothie();
                break;
            case "detox":
                favoriteDetox();
                break;
            case "salad":
                favoriteSalad();
                break;

        }
    }

    private void favoriteSmoothie() {
        // subscribeOn comes after doOnComplete here, but its position does not change where
        // fromAction runs: the update still executes on the io scheduler.
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .smoothiesDao()
                    .update((Smoothie) recipe);
        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.VISIBLE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_fill);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void unfavoriteRecipe() {
        // Setting 0 before the switch makes every branch below write the cleared flag.
        recipe.setFavorite(0);
        switch (type) {
            case "fat":
                unfavoriteFatBurning();
                break;
            case "vegan":
                unfavoriteVeganRecipe();
                break;
            case "meat":
                unfavoriteMeat();
                break;
            // Mirrors the "normal" branch of favoriteRecipe. On completion it hides the marker and
            // restores the border icon.
            case "normal":
                Completable.fromAction(() -> {
                    AppDatabase.getInstance(this)
                            .foodRecipeDao()
                            .update(recipe);
                })
                        .subscribeOn(Schedulers.io())
                        .doOnComplete(() -> {
                            runOnUiThread(() -> {
                                bookmarked.setVisibility(View.GONE);
                                floatingActionButton.setImageResource(R.drawable.ic_favorite_border);
                            });
                        })
                        .subscribe();
                break;
            case "smoothie":
                unfavoriteSmoothie();
                break;
            case "detox":
                unfavoriteDetox();
                break;
            case "salad":
                unfavoriteSalad();
                break;
        }
    }

    /**
     * Writes the cleared flag through smoothiesDao and restores the unbookmarked look after the
     * write. The cast holds because for "smoothie" the row came from smoothiesDao.findById.
     */
    private void unfavoriteSmoothie() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .smoothiesDao()
                    .update((Smoothie) recipe);
        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.GONE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_border);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * The VeganRecipe cast relies on recipe having been loaded by veganRecipeDao for the "vegan"
     * category.
     */
    private void favoriteVeganRecipe() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .veganRecipeDao()
                    .update((VeganRecipe) recipe);
        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.VISIBLE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_fill);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Writes the 0 that unfavoriteRecipe stored, then hides the marker and shows the border icon
     * on the UI thread.
     */
    public void unfavoriteVeganRecipe() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .veganRecipeDao()
                    .update((VeganRecipe) recipe);

        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.GONE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_border);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * For "meat", recipe came from meatRecipeDao, so the MeatRecipe cast matches the row's class.
     */
    private void favoriteMeat() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .meatRecipeDao()
                    .update((MeatRecipe) recipe);
        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.VISIBLE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_fill);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * The counterpart to favoriteMeat. The write happens before the views switch back to the
     * unbookmarked state.
     */
    public void unfavoriteMeat() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .meatRecipeDao()
                    .update((MeatRecipe) recipe);
        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.GONE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_border);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Used for the "fat" category. It writes the flag of 1 through fatBurningDao and then shows
     * the filled icon.
     */
    private void favoriteFatBurning() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .fatBurningDao()
                    .update((FatBurning) recipe);

        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.VISIBLE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_fill);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Clears the bookmark for a "fat" row. The view changes wait until the io write completes.
     */
    public void unfavoriteFatBurning() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .fatBurningDao()
                    .update((FatBurning) recipe);

        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.GONE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_border);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * For "detox", recipe came from detoxDao, so it is cast to DetoxWater for the update.
     */
    private void favoriteDetox() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .detoxDao()
                    .update((DetoxWater) recipe);

        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.VISIBLE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_fill);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Used for "salad". It writes through saladDao, and only after completion shows the marker and
     * filled icon.
     */
    private void favoriteSalad() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .saladDao()
                    .update((Salad) recipe);

        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.VISIBLE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_fill);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Restores the unbookmarked look for a "detox" row once detoxDao has stored the cleared flag.
     */
    public void unfavoriteDetox() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .detoxDao()
                    .update((DetoxWater) recipe);

        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.GONE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_border);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * The final counterpart, for "salad". Like the other unfavorite helpers, it relies on
     * unfavoriteRecipe having already set the flag to 0.
     */
    public void unfavoriteSalad() {
        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .saladDao()
                    .update((Salad) recipe);

        })
                .doOnComplete(() -> {
                    runOnUiThread(() -> {
                        bookmarked.setVisibility(View.GONE);
                        floatingActionButton.setImageResource(R.drawable.ic_favorite_border);
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

}
