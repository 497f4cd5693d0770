/*
 * Covers tips reached from the home screen and the account screen, each test starting from a fresh
 * database and a newly registered, logged-in user. It checks switching tip categories in the
 * drawer, showing and editing the account, and that both a logout and a session refused after a
 * login elsewhere clear the stored id and the local tables. localRows() counts what is left in the
 * users and mytip tables, and a thread-level exception handler turns a crash in a main-thread
 * callback into a failure.
 */
package com.lorvalor.anerlisawlp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorvalor.anerlisawlp.model.MyTip;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static com.lorvalor.anerlisawlp.TestSupport.await;
import static com.lorvalor.anerlisawlp.TestSupport.offMainThread;
import static com.lorvalor.anerlisawlp.TestSupport.started;
import static com.lorvalor.anerlisawlp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tips by category from the drawer, and the account screen: showing, editing and logging out. */
@RunWith(RobolectricTestRunner.class)
public class TipsAccountTest {
    /**
     * One application for all steps, so the stored id and database used by the app are the ones
     * checked here.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    /**
     * The user logged in before each test, used to check what the screens show and the server
     * session.
     */
    private User user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        user = TestSupport.loggedInUser(app);
        // A crash in a main-thread callback fails the test, as it would end the app on a device.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
    }

    @After
    public void tearDown() {
        // Removes the handler so it does not outlast this test on the same thread.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    @Test
    public void tipsShowPerCategoryChosenInTheDrawer() throws Exception {
        TipActivity tips = TestSupport.openFromHome("Tips");
        // The first category is shown when the screen opens.
        await(() -> text(tips.contentRecyclerView).contains("Drink a glass of water before each meal."));
        assertEquals("Eating tips", tips.title.getText().toString());

        tips.drawer.openDrawer(GravityCompat.START);
        RecyclerView categories = tips.catRecyclerView;
        // The backend has two categories.
        await(() -> categories.getChildCount() == 2);
        for (int i = 0; i < categories.getChildCount(); i++)
            if (((TextView) categories.getChildAt(i)).getText().toString().equals("Workout")) categories.getChildAt(i).performClick();
        await(() -> text(tips.contentRecyclerView).contains("Warm up for five minutes before training."));
        assertEquals("Workout tips", tips.title.getText().toString());
        assertFalse(text(tips.contentRecyclerView).contains("Drink a glass"));
    }

    @Test
    public void accountShowsTheUserAndLogoutWipesLocalDataAndGoesToStart() throws Exception {
        // A cached tip gives the logout something in a local table to wipe.
        offMainThread(() -> {
            MyTip cached = new MyTip();
            cached.setId(1);
            cached.setName("Eating tips");
            AppDatabase.getInstance(app).myTipDao().insert(cached);
        });
        Account account = TestSupport.openFromHome("Account");
        await(() -> text(account).contains(user.getEmail()));
        assertTrue(text(account).contains("Test User"));

        account.logout.performClick();
        // Logout waits for the server before starting the next screen, so the test waits for the
        // start request.
        await(() -> shadowOf(account).peekNextStartedActivity() != null);
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals("com.lorvalor.anerlisawlp.StartActivity", next.getComponent().getClassName());
        // The flags must be exactly these two, so going back cannot reach the screens of the old
        // session.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(-1, ServiceUtils.getLoggedUserId(app));
        assertEquals("local tables wiped", 0, localRows());
        // The server dropped the access token the user logged in with.
        assertFalse("the server session ended", backend.accessTokens.containsKey(user.getAccessToken()));
    }

    @Test
    public void tipsRefusedBecauseOfALoginOnAnotherDeviceLogOutAndWipeLocalData() throws Exception {
        // A login with another device id makes the server refuse this device's session, so the
        // tips request fails.
        NetworkUtils.getInstance().emailLogin(user.getEmail(), "secret123", "another-device").toBlocking().first();
        TipActivity tips = TestSupport.openFromHome("Tips");
        await(() -> shadowOf(tips).peekNextStartedActivity() != null);
        assertEquals("com.lorvalor.anerlisawlp.StartActivity", shadowOf(tips).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, ServiceUtils.getLoggedUserId(app));
        assertEquals(0, localRows());
    }

    @Test
    public void accountWithoutTheUserRowClosesWithoutACrash() throws Exception {
        // Stores an id that has no user row in this fresh database; Account must close and no
        // error may reach RxJava's global handler.
        ServiceUtils.saveLoggedUser(424242L, app);
        Account account = Robolectric.buildActivity(Account.class).setup().get();
        await(account::isFinishing);
        assertTrue(TestSupport.crashes.toString(), TestSupport.crashes.isEmpty());
    }

    private int localRows() throws InterruptedException {
        // A one-element array carries the count out of the lambda run on the worker thread.
        int[] left = new int[1];
        offMainThread(() -> {
            // One query adds the row counts of both tables, so 0 means both are empty.
            try (Cursor rows = AppDatabase.getInstance(app).query("SELECT (SELECT COUNT(*) FROM users) + (SELECT COUNT(*) FROM mytip)", null)) {
                rows.moveToFirst();
                left[0] = rows.getInt(0);
            }
        });
        return left[0];
    }

    @Test
    public void anEditedNameShowsOnAccount() throws Exception {
        Account account = TestSupport.openFromHome("Account");
        await(() -> text(account).contains(user.getEmail()));
        account.editBtn.performClick();
        EditAccount edit = started(account);
        // The edit screen loads its user asynchronously, so fields are set only once it has.
        await(() -> edit.user != null);
        String email = "renamed" + System.nanoTime() + "@example.com";
        edit.name.setText("Renamed User");
        edit.email.setText(email);
        edit.findViewById(R.id.save_btn).performClick();
        await(edit::isFinishing);

        // Resuming Account makes it read the user again and show the edited values.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(account);
        await(() -> text(account).contains("Renamed User") && text(account).contains(email));
        // The server now holds the user under the new email.
        assertNotNull(backend.findUser(email));
    }
}
