/*
 * Exercises the recipe screen and what it opens: the favourite toggle, the image viewer, the
 * details sheet with its ingredients, directions and nutrition pages, notes written from a recipe,
 * and the shopping list built from ticked ingredients. Tests reach a recipe through the home
 * screen with the helpers from RecipeListsTest, or start Recipe and TakeNotesActivity directly
 * with the intent extras the app passes. They then check both what is shown and the rows in the
 * app's database. Clicks go through a helper that idles the main looper afterwards, and waits poll
 * with await because loading and saving finish asynchronously. Further tests cover edge cases:
 * favourites kept across a refetch, only ticked ingredients saved, notes needing a title and text,
 * n/a nutrition hidden, recipes without images or without a stored row, checkbox state on recycled
 * rows, and notes appearing after an empty list.
 */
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
import com.lorvalor.anerlisawlp.MyNotes;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.lorvalor.anerlisawlp.TestSupport.await;
import static com.lorvalor.anerlisawlp.TestSupport.crashes;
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
    /**
     * The app's shared database, read to check what the screens stored; reads go through io, off
     * the main thread.
     */
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // Every test starts with a logged-in user; the returned user is not needed here.
        loggedInUser(RuntimeEnvironment.getApplication());
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits for the name before tapping, because openRecipe searches only rows already laid out.
     */
    private static Recipe recipe(String entry, String name, String type) throws Exception {
        Activity list = openFromHome(entry);
        awaitText(list, name);
        return openRecipe(list, name, type);
    }

    private static RecipeDetails sheet(Recipe recipe) {
        // The sheet is added as a fragment tagged Tag and its dialog shows later, hence one wait
        // for the fragment and one for the dialog.
        click(recipe.findViewById(R.id.show_more));
        await(() -> recipe.getSupportFragmentManager().findFragmentByTag("Tag") != null);
        RecipeDetails sheet = (RecipeDetails) recipe.getSupportFragmentManager().findFragmentByTag("Tag");
        await(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        return sheet;
    }

    private static View page(RecipeDetails sheet, int position) {
        // Making the position current lets the pager create that page, so its view can appear.
        ViewPager pager = sheet.getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        await(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Ticks the ingredients with the given names on the sheet's first page. */
    private static void tick(RecipeDetails sheet, boolean checked, String... names) {
        // Only rows laid out at the moment are changed, and a name matches only when it equals the
        // row's name text.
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
        // Only the most recent toast counts, so the wait ends as soon as it carries this message.
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean visible(Activity activity, int id) {
        // Reads the view's own visibility flag, not whether a parent hides it.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void recipeShowsItsRowTogglesFavoriteAndOpensImageAndSheet() throws Exception {
        Recipe recipe = recipe("Meat Based Recipes", "Roast chicken", "meat");
        // The screen shows the stored row's values, with 1,520 written with a thousands separator.
        awaitText(recipe, "Roast chicken", "60", "1,520", "2", "Lean protein.");
        assertEquals(false, visible(recipe, R.id.bookmarked));
        // Tapping favourite must show the bookmark and write favourite 1 to meat row 202.
        click(recipe.findViewById(R.id.favorite_btn));
        await(() -> visible(recipe, R.id.bookmarked));
        assertEquals(1, ((FoodRecipe) stored("meat", 202)).getFavorite());

        click(recipe.findViewById(R.id.recipe_image));
        Intent image = shadowOf(recipe).peekNextStartedActivity();
        // The image extra carries the recipe image's address, checked here only by its ending.
        assertTrue(image.getStringExtra("image").endsWith("media/purple.png"));
        assertEquals(ImageDetails.class, started(recipe).getClass());

        // The sheet still opens after the image viewer was started.
        assertTrue(sheet(recipe).getDialog().isShowing());
    }

    @Test
    public void sheetAddsIngredientsShowsDirectionsTakesANoteAndShowsNutrition() throws Exception {
        Recipe recipe = recipe("Meat Based Recipes", "Roast chicken", "meat");
        RecipeDetails sheet = sheet(recipe);
        // One button serves every page: on ingredients it adds to the shopping list, on directions
        // it opens a note, and on nutrition it is hidden.
        View button = sheet.getView().findViewById(R.id.btn);
        tick(sheet, true, "Chicken");
        click(button);
        awaitToast("Added to shopping list.");

        View directions = page(sheet, 1);
        // Steps are numbered and the video address is shown; with a video the slider is visible
        // and the single image is gone.
        awaitText(directions, "1", "Rub with herbs.", "2", "Roast for an hour.", "media/about.mp4");
        assertEquals(View.VISIBLE, directions.findViewById(R.id.slider_layout).getVisibility());
        assertEquals(View.GONE, directions.findViewById(R.id.image).getVisibility());
        click(button);
        // Unlike peek, this takes the intent off the queue.
        Intent intent = shadowOf(recipe).getNextStartedActivity();
        assertEquals(TakeNotesActivity.class.getName(), intent.getComponent().getClassName());
        Note note = (Note) intent.getSerializableExtra("note");
        // The note id joins the recipe type and row id, meat and 202 giving meat202, and the title
        // is the recipe name.
        assertEquals("meat202", note.getId());
        assertEquals("Roast chicken", note.getTitle());

        View nutrition = page(sheet, 2);
        awaitText(nutrition, "Benefits", "Lean protein.", "Recommendation", "Dinner");
        // The button is hidden once the nutrition page is current.
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void favoriteShowsInFavoriteRecipes() throws Exception {
        Recipe recipe = recipe("Weight Loss Recipes", "Oat porridge", "normal");
        // The bookmark wait ensures the favourite is written before the favourites screen reads
        // it.
        click(recipe.findViewById(R.id.favorite_btn));
        await(() -> visible(recipe, R.id.bookmarked));
        Activity favorites = openFromHome("Favorite Recipes");
        // Favourites are grouped under section headings such as Recipe and Salads, and only the
        // favourited recipe is listed.
        awaitText(favorites, "Recipe", "Salads", "Oat porridge");
        assertEquals(false, text(favorites).contains("Grilled fish"));
        openRecipe(favorites, "Oat porridge", "normal");
    }

    /** TakeNotesActivity as the Directions page opens it for a recipe, once it shows the recipe's name. */
    private static TakeNotesActivity takeNote(String id, String title) {
        // The draft carries only an id and a title.
        Note draft = new Note();
        draft.setId(id);
        draft.setTitle(title);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeNotesActivity.class).putExtra("note", draft);
        TakeNotesActivity take = Robolectric.buildActivity(TakeNotesActivity.class, intent).setup().get();
        // The title field is filled from the draft after setup, so the test waits for it before
        // typing.
        await(() -> title.contentEquals(((EditText) take.findViewById(R.id.title)).getText()));
        return take;
    }

    @Test
    public void noteIsSavedEditedAndDeleted() throws Exception {
        // vegan301 follows the type-plus-row-id form that the sheet gives notes.
        TakeNotesActivity take = takeNote("vegan301", "Tofu scramble");
        ((EditText) take.findViewById(R.id.note)).setText("Use firm tofu.");
        click(take.findViewById(R.id.save_btn));
        awaitToast("Note saved.");
        // A successful save closes the editor.
        assertTrue(take.isFinishing());

        Activity notes = openFromHome("My Notes");
        awaitText(notes, "Tofu scramble", "Use firm tofu.");
        // The only note is the first row, so tapping it opens that note for editing.
        click(((RecyclerView) notes.findViewById(R.id.recycler_view)).getChildAt(0));
        TakeNotesActivity edit = started(notes);
        await(() -> "Use firm tofu.".contentEquals(((EditText) edit.findViewById(R.id.note)).getText()));
        ((EditText) edit.findViewById(R.id.note)).setText("Use silken tofu.");
        click(edit.findViewById(R.id.save_btn));
        awaitToast("Note saved.");

        Activity edited = openFromHome("My Notes");
        awaitText(edited, "Use silken tofu.");
        // Editing keeps a single note, since its id is unchanged and saving again replaces the
        // row.
        assertEquals(1, io(() -> db.noteDao().findAll().blockingGet()).size());
        click(((RecyclerView) edited.findViewById(R.id.recycler_view)).getChildAt(0));
        TakeNotesActivity delete = started(edited);
        click(delete.findViewById(R.id.delete_btn));
        awaitToast("Note deleted.");
        Activity empty = openFromHome("My Notes");
        // After deletion, a freshly opened notes screen shows its empty view.
        await(() -> visible(empty, R.id.empty_view));
    }

    @Test
    public void shoppingListShowsStrikesAndClears() throws Exception {
        Recipe recipe = recipe("Detox Water Recipes", "Cucumber water", "detox");
        RecipeDetails sheet = sheet(recipe);
        // Both ingredients are ticked and expected in this order, so index 1 is Mint on screen and
        // in the stored ingredients.
        tick(sheet, true, "Cucumber", "Mint");
        click(sheet.getView().findViewById(R.id.btn));
        awaitToast("Added to shopping list.");

        Activity list = openFromHome("Shopping List");
        // Each ingredient shows as its name and value under the recipe name.
        awaitText(list, "Cucumber water", "Cucumber - 1/2", "Mint - 5 leaves");
        ViewGroup items = list.findViewById(R.id.items);
        TextView mint = (TextView) items.getChildAt(1);
        click(mint);
        // Tapping strikes the ingredient, and the stored striked field holds the string true, not
        // a boolean.
        await(() -> "true".equals(io(() -> db.shoppingListDao().findAll().blockingGet()).get(0).getIngradients().get(1).getStriked()));
        // Looked up again rather than reusing mint, so the check reads the view shown now.
        TextView shown = (TextView) ((ViewGroup) list.findViewById(R.id.items)).getChildAt(1);
        assertTrue((shown.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        click(list.findViewById(R.id.delete_btn));
        awaitToast("Shopping list deleted.");
        // The adapter count is checked first; the laid-out rows are then waited for, as removing
        // them takes a later layout pass.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        await(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount() == 0);
        assertTrue(visible(list, R.id.empty_view));
        assertTrue(io(() -> db.shoppingListDao().findAll().blockingGet()).isEmpty());
        // Deleting again with nothing stored gives a different message.
        click(list.findViewById(R.id.delete_btn));
        awaitToast("Shopping List is empty.");
    }

    @Test
    public void favoriteIsKeptAcrossARefetchAndCanBeUndone() throws Exception {
        Recipe recipe = recipe("Salads", "Quinoa salad", "salad");
        click(recipe.findViewById(R.id.favorite_btn));
        await(() -> visible(recipe, R.id.bookmarked));
        // A row dated at or after this moment was written by the refetch that reopening the list
        // starts.
        long before = System.currentTimeMillis();
        Activity again = openFromHome("Salads");
        // The new updated time shows row 403 was stored again; its favourite flag must still be 1.
        await(() -> ((FoodRecipe) stored("salad", 403)).getUpdated().getTime() >= before);
        assertEquals(1, ((FoodRecipe) stored("salad", 403)).getFavorite());

        Recipe reopened = openRecipe(again, "Quinoa salad", "salad");
        await(() -> visible(reopened, R.id.bookmarked));
        // Tapping again clears the favourite, which the stored row must reflect as 0.
        click(reopened.findViewById(R.id.favorite_btn));
        await(() -> !visible(reopened, R.id.bookmarked));
        assertEquals(0, ((FoodRecipe) stored("salad", 403)).getFavorite());
    }

    @Test
    public void onlyTheTickedIngredientsGoToTheShoppingList() throws Exception {
        RecipeDetails sheet = sheet(recipe("Meat Based Recipes", "Roast chicken", "meat"));
        View button = sheet.getView().findViewById(R.id.btn);
        // With nothing ticked, adding shows a prompt and stores no list.
        tick(sheet, false, "Chicken");
        click(button);
        awaitToast("Select ingredients to add to shopping List");
        assertTrue(io(() -> db.shoppingListDao().findAll().blockingGet()).isEmpty());

        tick(sheet, true, "Chicken", "Rosemary");
        // Rosemary is ticked and then unticked, so only Chicken remains; unticking must take an
        // ingredient back out.
        tick(sheet, false, "Rosemary");
        click(button);
        awaitToast("Added to shopping list.");
        List<ShoppingList> lists = io(() -> db.shoppingListDao().findAll().blockingGet());
        assertEquals(1, lists.size());
        assertEquals("Roast chicken", lists.get(0).getRecipeName());
        assertEquals(1, lists.get(0).getIngradients().size());
        Ingradient chicken = lists.get(0).getIngradients().get(0);
        assertEquals("Chicken", chicken.getName());
        // A newly added ingredient is stored with striked as the string false.
        assertEquals("false", chicken.getStriked());
    }

    @Test
    public void aNoteNeedsATitleAndText() throws Exception {
        TakeNotesActivity take = takeNote("vegan301", "Tofu scramble");
        EditText title = take.findViewById(R.id.title), note = take.findViewById(R.id.note);
        // An empty title is rejected first and then an empty note; neither closes the screen or
        // saves anything.
        title.setText("");
        note.setText("Some text");
        click(take.findViewById(R.id.save_btn));
        // Read straight after the click, which has already idled the looper, so no wait is needed.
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
        // The nutrition field is hidden on the recipe screen for this recipe.
        assertEquals(false, visible(recipe, R.id.nutrition));
        View nutrition = page(sheet(recipe), 2);
        awaitText(nutrition, "Recommendation", "All day");
        // Benefits and its heading are gone while the recommendation still shows.
        assertEquals(View.GONE, nutrition.findViewById(R.id.benefits_tt).getVisibility());
        assertEquals(View.GONE, nutrition.findViewById(R.id.benefits).getVisibility());
    }

    /** Stores a weight-loss recipe with no images and the given ingredients, as the parser leaves one. */
    private Recipe storedRecipe(long id, String name, Ingradient... ingredients) {
        FoodRecipe food = new FoodRecipe();
        food.setId(id);
        food.setCategory(1);
        food.setName(name);
        food.setVideo("");
        food.setType("normal");
        food.setUpdated(new Date());
        food.setImages(new String[0]);
        food.setDirections(new String[]{"Mix."});
        food.setNutrition(new String[]{"n/a", "n/a"});
        food.setIngradients(ingredients);
        // The row is inserted before Recipe starts, so the screen can find it from the id and type
        // extras.
        io(() -> {
            db.foodRecipeDao().insert(food);
            return null;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Recipe.class).putExtra("id", id).putExtra("type", "normal");
        return Robolectric.buildActivity(Recipe.class, intent).setup().get();
    }

    @Test
    public void aRecipeWithNoImagesOrNoStoredRowDoesNotCrash() throws Exception {
        Recipe plain = storedRecipe(990, "Plain rice");
        awaitText(plain, "Plain rice");
        // With no images, tapping the image starts nothing.
        click(plain.findViewById(R.id.recipe_image));
        assertEquals(null, shadowOf(plain).getNextStartedActivity());
        // The directions page still shows its single step.
        awaitText(page(sheet(plain), 1), "Mix.");

        // No row has id 424242, so the screen runs without a recipe.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Recipe.class).putExtra("id", 424242L).putExtra("type", "normal");
        Recipe missing = Robolectric.buildActivity(Recipe.class, intent).setup().get();
        // These taps must do nothing rather than crash while the row is absent.
        click(missing.findViewById(R.id.favorite_btn));
        click(missing.findViewById(R.id.recipe_image));
        click(missing.findViewById(R.id.show_more));
        // A fixed one-second wait gives any background load time to finish before the test checks
        // that no sheet was added.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(null, missing.getSupportFragmentManager().findFragmentByTag("Tag"));
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void tickedIngredientsStayWithTheirRowsWhenScrolled() throws Exception {
        // Thirty ingredients are more than fit on the first page, so rows are recycled while
        // scrolling.
        Ingradient[] items = new Ingradient[30];
        for (int i = 0; i < items.length; i++) {
            items[i] = new Ingradient();
            items[i].setId(i + 1);
            items[i].setName("Item " + (i + 1));
            items[i].setValue("1");
            items[i].setImage("");
        }
        Recipe recipe = storedRecipe(991, "Big salad", items);
        awaitText(recipe, "Big salad");
        RecipeDetails sheet = sheet(recipe);
        RecyclerView rows = page(sheet, 0).findViewById(R.id.recycler_view);
        awaitText(rows, "Item 1");
        List<String> ticked = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((CheckBox) rows.getChildAt(i).findViewById(R.id.checkbox)).setChecked(true);
            ticked.add(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        // Fewer rows than items are laid out, so scrolling must reuse the ticked views.
        assertTrue(ticked.size() < items.length);
        // Scrolls down 20 pixels at a time, at most 200 steps, until Item 30 is laid out.
        for (int i = 0; i < 200 && !text(rows).contains("Item 30"); i++) rows.scrollBy(0, 20);
        awaitText(rows, "Item 30");
        // The rows shown now reuse ticked views but hold unticked items, so every box must be
        // clear.
        for (int i = 0; i < rows.getChildCount(); i++)
            assertEquals(false, ((CheckBox) rows.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        // 200 upward steps of 20 pixels cover at least the distance scrolled down, returning to
        // the top.
        for (int i = 0; i < 200; i++) rows.scrollBy(0, -20);
        await(() -> "Item 1".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText()));
        // Item 1 was ticked before scrolling, so its box must be checked again.
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        click(sheet.getView().findViewById(R.id.btn));
        awaitToast("Added to shopping list.");
        // Only the ticked items, not all thirty, go to the shopping list.
        assertEquals(ticked.size(), io(() -> db.shoppingListDao().findAll().blockingGet()).get(0).getIngradients().size());
    }

    @Test
    public void notesSavedAfterAnEmptyListAreShown() {
        // setup runs the screen through resume, so it loads the still-empty notes at once.
        ActivityController<MyNotes> controller = Robolectric.buildActivity(MyNotes.class).setup();
        MyNotes notes = controller.get();
        await(() -> visible(notes, R.id.empty_view));
        Note note = new Note();
        note.setId("normal990");
        note.setTitle("Plain rice");
        note.setText("Rinse first.");
        io(() -> {
            db.noteDao().insert(note);
            return null;
        });
        // Pausing and resuming must reload the notes, so the one inserted after the first load
        // appears.
        controller.pause().resume();
        awaitText(notes, "Plain rice", "Rinse first.");
        assertEquals(false, visible(notes, R.id.empty_view));
        // A row still shown when the screen comes back stands for a note that can be opened.
        controller.pause().resume();
        RecyclerView rows = notes.findViewById(R.id.recycler_view);
        // The tap happens only if a row is laid out, and the note's title must still show
        // afterwards.
        if (rows.getChildCount() > 0) click(rows.getChildAt(0));
        awaitText(notes, "Plain rice");
    }
}
