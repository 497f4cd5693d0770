package com.lorvalor.anerlisawlp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the backend stand-in, a logged-in user, waiting for io work, the home screen. */
public final class TestSupport {
    private static BackendServer server;
    private static final AtomicInteger users = new AtomicInteger();
    /** Errors that reached RxJava's global handler, which ends the app on a device; empty at each backend() call. */
    public static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    /** The one backend of this test run; the app is pointed at it. Each test gets a fresh database. */
    public static synchronized BackendServer backend() {
        if (server == null) server = BackendServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        AppDatabase.instance = null;
        crashes.clear();
        RxJavaPlugins.setErrorHandler(crashes::add);
        return server;
    }

    /** Registers a new user and logs it in through the app's client, stored as LoginActivity stores it. */
    public static User loggedInUser(Context context) throws Exception {
        backend();
        String email = "user" + users.incrementAndGet() + System.nanoTime() + "@example.com";
        String uuid = ServiceUtils.getUUID(context);
        NetworkUtils.getInstance().register("Test User", email, "secret123", uuid).toBlocking().first();
        String body = NetworkUtils.getInstance().emailLogin(email, "secret123", uuid).toBlocking().first().string();
        User user = ServiceUtils.parseUser(new JSONObject(body));
        offMainThread(() -> AppDatabase.getInstance(context).userDao().insertAll(user));
        ServiceUtils.saveLoggedUser(user.getWebId(), context);
        return user;
    }

    /** Runs database work on a thread of its own and waits for it, as Room refuses the main thread. */
    public static void offMainThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** Idles the main looper until the condition holds (io work runs on real threads), failing after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /** All text shown under a view, one piece a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** Builds the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T started(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<T> screen = (Class<T>) from.getClassLoader().loadClass(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the logged-in user's home screen and clicks the entry with the given title. */
    public static <T extends Activity> T openFromHome(String title) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.entries.getChildCount() > 0);
        for (int i = 0; i < home.entries.getChildCount(); i++) {
            TextView entry = (TextView) home.entries.getChildAt(i);
            if (title.contentEquals(entry.getText())) {
                entry.performClick();
                return started(home);
            }
        }
        throw new AssertionError("no home entry " + title);
    }
}
