/*
 * Checks the Room DAO queries the screens depend on, against a fresh in-memory database that setUp
 * builds and tearDown closes for each test. Small builders fill users, recipes and quick fixes so
 * that every list and array field has a value before insert. Each test writes rows through one DAO
 * and reads them back through its queries. The tests cover which row a web id lookup returns, a
 * note saved twice under one id, favourite flags surviving updates and refreshes, date-based
 * pruning, and lookup of a belly-burning day by its day id.
 */
package com.lorvalor.anerlisawlp.model;

import android.arch.persistence.room.Room;

import com.lorvalor.anerlisawlp.utils.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The DAO rules the screens rely on, run against the hand-written Room code on an in-memory
 * database.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {
    /**
     * Rebuilt before every test, so no rows carry over from one test to the next.
     */
    private AppDatabase db;

    @Before
    public void setUp() {
        // allowMainThreadQueries lets the tests call the DAOs and blockingGet directly on the test
        // thread, which Room otherwise rejects.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // Closing an in-memory database discards all its rows.
        db.close();
    }

    /**
     * Each call returns a new subscribed user, so two calls with the same web id give two separate
     * objects to insert one after the other.
     */
    private static User user(long webId, String token) {
        User u = new User();
        u.setWebId(webId);
        u.setAccessToken(token);
        u.setSubscribed(true);
        return u;
    }

    /**
     * Generic so one setup serves every FoodRecipe subclass; name and image follow the id, e.g. id
     * 3 gives name r3 and one image img3, and every array field gets a value.
     */
    private static <T extends FoodRecipe> T recipe(T r, long id, int favorite) {
        r.setId(id);
        r.setName("r" + id);
        r.setFavorite(favorite);
        r.setImages(new String[]{"img" + id});
        r.setDirections(new String[0]);
        r.setNutrition(new String[0]);
        r.setIngradients(new Ingradient[]{new Ingradient()});
        return r;
    }

    /**
     * Only the id and updated date vary; the schedule and plan lists are empty but not null.
     */
    private static QuickFix fix(long id, Date updated) {
        QuickFix f = new QuickFix();
        f.setId(id);
        f.setUpdated(updated);
        f.setSchedules(new ArrayList<Schedule>());
        f.setPlans(new ArrayList<Plan>());
        return f;
    }

    @Test
    public void findByWebIdGivesNewestRow() {
        // Two inserts share web id 7, and the lookup must return the later one, whose token is
        // new, never the row with web id 8.
        db.userDao().insertAll(user(7, "old"));
        db.userDao().insertAll(user(7, "new"));
        db.userDao().insertAll(user(8, "other"));
        User found = db.userDao().findByWebId(7).blockingGet();
        assertEquals("new", found.getAccessToken());
        assertTrue(found.isSubscribed());
    }

    @Test
    public void noteSavedAgainReplacesIt() {
        Note note = new Note();
        note.setId("vegan12");
        note.setTitle("first");
        // Inserting under the same id again must leave one note, holding the edited title.
        db.noteDao().insert(note);
        note.setTitle("edited");
        note.setText("text");
        db.noteDao().insert(note);
        assertEquals(1, db.noteDao().findAll().blockingGet().size());
        assertEquals("edited", db.noteDao().findOne("vegan12").blockingGet().getTitle());
    }

    @Test
    public void favouritesAreKept() {
        // Recipe 1 is a favourite and recipe 2 is not, so findFavorites has to filter on the flag.
        db.veganRecipeDao().insertAll(Arrays.asList(recipe(new VeganRecipe(), 1, 1),
                recipe(new VeganRecipe(), 2, 0)));
        db.meatRecipeDao().insert(recipe(new MeatRecipe(), 3, 0));
        // The update turns recipe 3, stored as a plain row, into a favourite.
        db.meatRecipeDao().update(recipe(new MeatRecipe(), 3, 1));
        // A network refresh re-inserts the row and keeps the stored flag, as MeatBasedRecipes does.
        MeatRecipe refreshed = recipe(new MeatRecipe(), 3, 0);
        refreshed.setFavorite(db.meatRecipeDao().findOneById(3).getFavorite());
        db.meatRecipeDao().insert(refreshed);
        db.smoothiesDao().insert(recipe(new Smoothie(), 4, 1));
        db.detoxDao().insert(recipe(new DetoxWater(), 5, 1));

        // The favourite is read back with its arrays, so images and ingredients are checked to
        // survive storage too.
        List<VeganRecipe> vegan = db.veganRecipeDao().findFavorites().blockingGet();
        assertEquals(1, vegan.size());
        assertEquals(1, vegan.get(0).getId());
        assertEquals("img1", vegan.get(0).getImages()[0]);
        assertEquals(1, vegan.get(0).getIngradients().length);
        // Each of the other DAOs holds exactly one favourite, so its first result must be that
        // row.
        assertEquals(3, db.meatRecipeDao().findFavorites().blockingGet().get(0).getId());
        assertEquals(4, db.smoothiesDao().findFavorites().blockingGet().get(0).getId());
        assertEquals(5, db.detoxDao().findFavorites().blockingGet().get(0).getId());
    }

    @Test
    public void oldRowsArePrunedByDate() {
        // The cutoff is one hour before now; older lies one second before the cutoff, so rows
        // dated older fall below it.
        Date hourAgo = new Date(System.currentTimeMillis() - 3600 * 1000);
        Date older = new Date(hourAgo.getTime() - 1000);
        MeatRecipe old = recipe(new MeatRecipe(), 1, 0);
        old.setUpdated(older);
        // Recipe 2 keeps its default date, as the meat parser never sets one.
        db.meatRecipeDao().insertAll(Arrays.asList(old, recipe(new MeatRecipe(), 2, 0)));
        // Recipe 1 is older than the cutoff and goes, while recipe 2 with its default date stays.
        db.meatRecipeDao().deleteAllOld(hourAgo);
        List<MeatRecipe> left = db.meatRecipeDao().findAll().blockingGet();
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).getId());

        // Fix 9 is older than the cutoff and fix 10 is dated now, so only fix 10 survives the same
        // pruning.
        db.quickFixesDao().insertAll(Arrays.asList(fix(9, older), fix(10, new Date())));
        db.quickFixesDao().deleteAllOld(hourAgo);
        List<QuickFix> fixes = db.quickFixesDao().findAll().blockingGet();
        assertEquals(1, fixes.size());
        assertEquals(10, fixes.get(0).getId());
    }

    @Test
    public void bellyDayIsFoundByItsDayId() {
        // Day ids 11 and 12 get labels Day 1 and Day 2 (day id minus 10) and share plan id 1, so
        // the lookup must use the day id, not the plan id.
        for (long dayId = 11; dayId <= 12; dayId++) {
            BellyBurningDay day = new BellyBurningDay();
            day.setDayId(dayId);
            day.setPlanId(1);
            day.setDay("Day " + (dayId - 10));
            day.setPlans(new ArrayList<BellyBurningDay.Plan>());
            db.bellyBurningDayDao().insertAll(day);
        }
        assertEquals("Day 2", db.bellyBurningDayDao().findById(12).blockingGet().getDay());
    }
}
