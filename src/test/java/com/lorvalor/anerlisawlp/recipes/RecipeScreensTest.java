package com.lorvalor.anerlisawlp.recipes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvalor.anerlisawlp.ImageDetails;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.Recipe;
import com.lorvalor.anerlisawlp.TakeNotesActivity;
import com.lorvalor.anerlisawlp.fragments.RecipeDetails;
import com.lorvalor.anerlisawlp.model.FoodRecipe;
import com.lorvalor.anerlisawlp.model.Ingradient;
import com.lorvalor.anerlisawlp.model.Note;
import com.lorvalor.anerlisawlp.model.ShoppingList;
import com.lorvalor.anerlisawlp.utils.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.lorvalor.anerlisawlp.TestSupport.await;
import static com.lorvalor.anerlisawlp.TestSupport.loggedInUser;
import static com.lorvalor.anerlisawlp.TestSupport.openFromHome;
import static com.lorvalor.anerlisawlp.TestSupport.started;
import static com.lorvalor.anerlisawlp.TestSupport.text;
import static com.lorvalor.anerlisawlp.recipes.RecipeListsTest.awaitText;
import static com.lorvalor.anerlisawlp.recipes.RecipeListsTest.io;
import static com.lorvalor.anerlisawlp.recipes.RecipeListsTest.openRecipe;
import static com.lorvalor.anerlisawlp.recipes.RecipeListsTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22-26 (recipe, its sheet, favourites, notes, shopping list) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RecipeScreensTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        loggedInUser(RuntimeEnvironment.getApplication());
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static Recipe recipe(String entry, String name, String type) throws Exception {
        Activity list = openFromHome(entry);
        awaitText(list, name);
        return openRecipe(list, name, type);
    }

    private static RecipeDetails sheet(Recipe recipe) {
        click(recipe.findViewById(R.id.show_more));
        await(() -> recipe.getSupportFragmentManager().findFragmentByTag("Tag") != null);
        RecipeDetails sheet = (RecipeDetails) recipe.getSupportFragmentManager().findFragmentByTag("Tag");
        await(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        return sheet;
    }

    private static View page(RecipeDetails sheet, int position) {
        ViewPager pager = sheet.getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        await(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Ticks the ingredients with the given names on the sheet's first page. */
    private static void tick(RecipeDetails sheet, boolean checked, String... names) {
        RecyclerView rows = page(sheet, 0).findViewById(R.id.recycler_view);
        awaitText(rows, names);
        for (int i = 0; i < rows.getChildCount(); i++)
            for (String name : names)
                if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText()))
                    ((CheckBox) rows.getChildAt(i).findViewById(R.id.checkbox)).setChecked(checked);
    }

    /** ButterKnife drops a click until the one before has been let through the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String message) {
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void recipeShowsItsRowTogglesFavoriteAndOpensImageAndSheet() throws Exception {
        Recipe recipe = recipe("Meat Based Recipes", "Roast chicken", "meat");
        awaitText(recipe, "Roast chicken", "60", "1,520", "2", "Lean protein.");
        assertEquals(false, visible(recipe, R.id.bookmarked));
        click(recipe.findViewById(R.id.favorite_btn));
        await(() -> visible(recipe, R.id.bookmarked));
        assertEquals(1, ((FoodRecipe) stored("meat", 202)).getFavorite());

        click(recipe.findViewById(R.id.recipe_image));
        Intent image = shadowOf(recipe).peekNextStartedActivity();
        assertTrue(image.getStringExtra("image").endsWith("media/purple.png"));
        assertEquals(ImageDetails.class, started(recipe).getClass());

        assertTrue(sheet(recipe).getDialog().isShowing());
    }

    @Test
    public void sheetAddsIngredientsShowsDirectionsTakesANoteAndShowsNutrition() throws Exception {
        Recipe recipe = recipe("Meat Based Recipes", "Roast chicken", "meat");
        RecipeDetails sheet = sheet(recipe);
        View button = sheet.getView().findViewById(R.id.btn);
        tick(sheet, true, "Chicken");
        click(button);
        awaitToast("Added to shopping list.");

        View directions = page(sheet, 1);
        awaitText(directions, "1", "Rub with herbs.", "2", "Roast for an hour.", "media/about.mp4");
        assertEquals(View.VISIBLE, directions.findViewById(R.id.slider_layout).getVisibility());
        assertEquals(View.GONE, directions.findViewById(R.id.image).getVisibility());
        click(button);
        Intent intent = shadowOf(recipe).getNextStartedActivity();
        assertEquals(TakeNotesActivity.class.getName(), intent.getComponent().getClassName());
        Note note = (Note) intent.getSerializableExtra("note");
        assertEquals("meat202", note.getId());
        assertEquals("Roast chicken", note.getTitle());

        View nutrition = page(sheet, 2);
        awaitText(nutrition, "Benefits", "Lean protein.", "Recommendation", "Dinner");
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void favoriteShowsInFavoriteRecipes() throws Exception {
        Recipe recipe = recipe("Weight Loss Recipes", "Oat porridge", "normal");
        click(recipe.findViewById(R.id.favorite_btn));
        await(() -> visible(recipe, R.id.bookmarked));
        Activity favorites = openFromHome("Favorite Recipes");
        awaitText(favorites, "Recipe", "Salads", "Oat porridge");
        assertEquals(false, text(favorites).contains("Grilled fish"));
        openRecipe(favorites, "Oat porridge", "normal");
    }

    /** TakeNotesActivity as the Directions page opens it for a recipe, once it shows the recipe's name. */
    private static TakeNotesActivity takeNote(String id, String title) {
        Note draft = new Note();
        draft.setId(id);
        draft.setTitle(title);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeNotesActivity.class).putExtra("note", draft);
        TakeNotesActivity take = Robolectric.buildActivity(TakeNotesActivity.class, intent).setup().get();
        await(() -> title.contentEquals(((EditText) take.findViewById(R.id.title)).getText()));
        return take;
    }

    @Test
    public void noteIsSavedEditedAndDeleted() throws Exception {
        TakeNotesActivity take = takeNote("vegan301", "Tofu scramble");
        ((EditText) take.findViewById(R.id.note)).setText("Use firm tofu.");
        click(take.findViewById(R.id.save_btn));
        awaitToast("Note saved.");
        assertTrue(take.isFinishing());

        Activity notes = openFromHome("My Notes");
        awaitText(notes, "Tofu scramble", "Use firm tofu.");
        click(((RecyclerView) notes.findViewById(R.id.recycler_view)).getChildAt(0));
        TakeNotesActivity edit = started(notes);
        await(() -> "Use firm tofu.".contentEquals(((EditText) edit.findViewById(R.id.note)).getText()));
        ((EditText) edit.findViewById(R.id.note)).setText("Use silken tofu.");
        click(edit.findViewById(R.id.save_btn));
        awaitToast("Note saved.");

        Activity edited = openFromHome("My Notes");
        awaitText(edited, "Use silken tofu.");
        assertEquals(1, io(() -> db.noteDao().findAll().blockingGet()).size());
        click(((RecyclerView) edited.findViewById(R.id.recycler_view)).getChildAt(0));
        TakeNotesActivity delete = started(edited);
        click(delete.findViewById(R.id.delete_btn));
        awaitToast("Note deleted.");
        Activity empty = openFromHome("My Notes");
        await(() -> visible(empty, R.id.empty_view));
    }

    @Test
    public void shoppingListShowsStrikesAndClears() throws Exception {
        Recipe recipe = recipe("Detox Water Recipes", "Cucumber water", "detox");
        RecipeDetails sheet = sheet(recipe);
        tick(sheet, true, "Cucumber", "Mint");
        click(sheet.getView().findViewById(R.id.btn));
        awaitToast("Added to shopping list.");

        Activity list = openFromHome("Shopping List");
        awaitText(list, "Cucumber water", "Cucumber - 1/2", "Mint - 5 leaves");
        ViewGroup items = list.findViewById(R.id.items);
        TextView mint = (TextView) items.getChildAt(1);
        click(mint);
        await(() -> "true".equals(io(() -> db.shoppingListDao().findAll().blockingGet()).get(0).getIngradients().get(1).getStriked()));
        TextView shown = (TextView) ((ViewGroup) list.findViewById(R.id.items)).getChildAt(1);
        assertTrue((shown.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        click(list.findViewById(R.id.delete_btn));
        awaitToast("Shopping list deleted.");
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        await(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount() == 0);
        assertTrue(visible(list, R.id.empty_view));
        assertTrue(io(() -> db.shoppingListDao().findAll().blockingGet()).isEmpty());
        click(list.findViewById(R.id.delete_btn));
        awaitToast("Shopping List is empty.");
    }

    @Test
    public void favoriteIsKeptAcrossARefetchAndCanBeUndone() throws Exception {
        Recipe recipe = recipe("Salads", "Quinoa salad", "salad");
        click(recipe.findViewById(R.id.favorite_btn));
        await(() -> visible(recipe, R.id.bookmarked));
        long before = System.currentTimeMillis();
        Activity again = openFromHome("Salads");
        await(() -> ((FoodRecipe) stored("salad", 403)).getUpdated().getTime() >= before);
        assertEquals(1, ((FoodRecipe) stored("salad", 403)).getFavorite());

        Recipe reopened = openRecipe(again, "Quinoa salad", "salad");
        await(() -> visible(reopened, R.id.bookmarked));
        click(reopened.findViewById(R.id.favorite_btn));
        await(() -> !visible(reopened, R.id.bookmarked));
        assertEquals(0, ((FoodRecipe) stored("salad", 403)).getFavorite());
    }

    @Test
    public void onlyTheTickedIngredientsGoToTheShoppingList() throws Exception {
        RecipeDetails sheet = sheet(recipe("Meat Based Recipes", "Roast chicken", "meat"));
        View button = sheet.getView().findViewById(R.id.btn);
        tick(sheet, false, "Chicken");
        click(button);
        awaitToast("Select ingredients to add to shopping List");
        assertTrue(io(() -> db.shoppingListDao().findAll().blockingGet()).isEmpty());

        tick(sheet, true, "Chicken", "Rosemary");
        tick(sheet, false, "Rosemary");
        click(button);
        awaitToast("Added to shopping list.");
        List<ShoppingList> lists = io(() -> db.shoppingListDao().findAll().blockingGet());
        assertEquals(1, lists.size());
        assertEquals("Roast chicken", lists.get(0).getRecipeName());
        assertEquals(1, lists.get(0).getIngradients().size());
        Ingradient chicken = lists.get(0).getIngradients().get(0);
        assertEquals("Chicken", chicken.getName());
        assertEquals("false", chicken.getStriked());
    }

    @Test
    public void aNoteNeedsATitleAndText() throws Exception {
        TakeNotesActivity take = takeNote("vegan301", "Tofu scramble");
        EditText title = take.findViewById(R.id.title), note = take.findViewById(R.id.note);
        title.setText("");
        note.setText("Some text");
        click(take.findViewById(R.id.save_btn));
        assertEquals("Title required.", ShadowToast.getTextOfLatestToast());
        title.setText("Tofu");
        note.setText("");
        click(take.findViewById(R.id.save_btn));
        assertEquals("Add a note to save.", ShadowToast.getTextOfLatestToast());
        assertEquals(false, take.isFinishing());
        assertTrue(io(() -> db.noteDao().findAll().blockingGet()).isEmpty());
    }

    @Test
    public void nutritionMarkedNaIsHidden() throws Exception {
        Recipe recipe = recipe("Detox Water Recipes", "Cucumber water", "detox");
        awaitText(recipe, "Cucumber water", "5");
        assertEquals(false, visible(recipe, R.id.nutrition));
        View nutrition = page(sheet(recipe), 2);
        awaitText(nutrition, "Recommendation", "All day");
        assertEquals(View.GONE, nutrition.findViewById(R.id.benefits_tt).getVisibility());
        assertEquals(View.GONE, nutrition.findViewById(R.id.benefits).getVisibility());
    }
}
