/*
 * Drives the app on a Robolectric host as a scripted walk: run opens the first activity, then
 * alternates act, which applies one step to the top activity, with follow, which drains the main
 * looper and mirrors each start and finish onto a stack of activity controllers. The screens stack
 * is the shared state, and act and close work on its top. requestCodes lets close deliver a result
 * only to forResult launches. shown and pages stop show and loadPages from repeating output for
 * unchanged text or a URL already handled.
 */
package com.lorvalor.anerlisawlp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvalor.anerlisawlp.utils.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way a device would, with Robolectric as its host: starts the backend stand-in, launches
 * StartActivity and follows the activities the app starts, printing each screen's class and visible text and
 * writing a PNG of it under target/screens/. The property "steps" drives it, ';'-separated: click:ID (or the
 * text of a button), type:ID=TEXT, back. By default it taps "Get started". Not a test; see README "Run the app".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Live activities, newest on top; an empty stack makes run skip the remaining steps.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * The first screen gets -1; close forwards a result only for non-negative codes.
     */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /**
     * Last text printed per activity; show compares against it to skip unchanged screens.
     */
    private final Map<Activity, String> shown = new HashMap<>();
    private final Map<WebView, String> pages = new HashMap<>();
    private Toast toast;
    /**
     * Picture counter, so files are named 01-, 02-, and so on in drawing order.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        System.out.println("Backend stand-in at " + TestSupport.backend().baseUrl());
        open(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class), -1);
        follow();
        for (String step : System.getProperty("steps", "click:next_btn").split(";")) {
            // Blank steps from a doubled or trailing ';' are skipped.
            if (step.trim().isEmpty() || screens.isEmpty()) continue;
            System.out.println("> " + step.trim());
            act(step.trim());
            follow();
        }
    }

    private Activity top() {
        return screens.peek().get();
    }

    private void act(String step) {
        Activity a = top();
        // Limit 2 keeps later ':' or '=' in the argument; a bare "back" has no s[1], so it returns
        // before s[1] is read.
        String[] s = step.split(":", 2);
        if (s[0].equals("back")) {
            a.onBackPressed();
            return;
        }
        String name = s[1].split("=", 2)[0];
        // getIdentifier gives 0 for an unknown id name, which switches the lookup to a text search
        // over the whole window.
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        View v = id != 0 ? a.findViewById(id) : withText(a.getWindow().getDecorView(), name);
        if (v == null) System.out.println("(no view " + name + " on this screen)");
        else if (s[0].equals("click")) v.performClick();
        else if (s[0].equals("type")) ((TextView) v).setText(s[1].substring(name.length() + 1));
    }

    /**
     * Depth-first search from v for the first TextView, buttons included, whose text equals text
     * exactly; returns null when none matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets io work finish, opening what the app starts and closing what it finishes, until two quiet seconds pass. */
    private void follow() throws Exception {
        // The deadline moves two seconds ahead after each start or finish handled. The loop ends
        // after two seconds with neither, or when the stack empties.
        for (long quiet = System.currentTimeMillis() + 2000; System.currentTimeMillis() < quiet && !screens.isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) open(next.intent, next.requestCode);
            else if (top().isFinishing()) close();
            else {
                // Polling does not move the deadline, so idle waits count toward the quiet period.
                Thread.sleep(20);
                continue;
            }
            quiet = System.currentTimeMillis() + 2000;
        }
        if (!screens.isEmpty()) show(top());
    }

    private void open(Intent intent, int requestCode) throws Exception {
        // An intent with no component names no class to build, so it is reported and the stack is
        // left as it is.
        if (intent.getComponent() == null) {
            System.out.println("(the app asks for " + intent.getAction() + "; nothing on this host answers it)");
            return;
        }
        if (!screens.isEmpty()) {
            show(top());
            // If the caller is finishing, or the intent sets FLAG_ACTIVITY_CLEAR_TASK, every
            // activity on the stack is destroyed. Otherwise the caller is only stopped and waits
            // below for close.
            if (top().isFinishing() || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!screens.isEmpty()) screens.pop().pause().stop().destroy();
            } else {
                screens.peek().pause().stop();
            }
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() brings the new activity up to resumed before it becomes the top.
        screens.push(Robolectric.buildActivity(screen, intent).setup());
        requestCodes.put(top(), requestCode);
    }

    /** The top activity finished: its result goes to the one below, which comes back. */
    private void close() {
        Activity done = top();
        // Shown before it is destroyed, so its final state is printed and pictured.
        show(done);
        screens.pop().pause().stop().destroy();
        if (screens.isEmpty()) return;
        if (requestCodes.get(done) >= 0) {
            shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        // The caller returns to the foreground through restart and resume.
        screens.peek().restart().resume();
    }

    /** The web engine's part: loads what a WebView was asked to load from the stand-in and prints the page's text. */
    private void loadPages(View v) {
        if (v instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) v);
            String url = web.getLastLoadedUrl();
            // A URL is fetched and its load callbacks fired only once per WebView.
            if (url != null && !url.equals(pages.get(v))) {
                pages.put((WebView) v, url);
                // The printed name drops the query, but the fetch uses the full URL with the
                // headers the app passed. Only URLs under NetworkUtils.getBaseUrl() are fetched.
                System.out.println("web page " + url.split("\\?")[0] + ":\n" + (url.startsWith(NetworkUtils.getBaseUrl())
                        ? fetch(url, web.getLastAdditionalHttpHeaders()) : "(outside the backend stand-in; not loaded)"));
                web.performSuccessfulPageLoadClientCallbacks();
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) loadPages(((ViewGroup) v).getChildAt(i));
    }

    private static String fetch(String url, Map<String, String> headers) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            if (headers != null) headers.forEach(c::setRequestProperty);
            // For status 400 and up, the body is read from the error stream, so the server's error
            // page is printed.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            // The \A delimiter makes next() return the whole body as one token.
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // The title is dropped, closing h3, p and tr tags become line breaks, and other tags
            // become spaces. For example, "<tr><td>Amount</td><td>5</td></tr>" ends as "Amount 5".
            return html.replaceAll("<title>.*?</title>", "").replaceAll("</(h3|p|tr)>", "\n").replaceAll("<[^>]*>", " ")
                    .replaceAll(" +", " ").replaceAll("\n ", "\n").trim();
        } catch (Exception e) {
            return "(could not load it: " + e + ")";
        }
    }

    /** Prints a new toast; prints the screen's class and text and writes its picture when the text changed since last shown. */
    private void show(Activity a) {
        // Compared by identity, so each toast prints once.
        if (ShadowToast.getLatestToast() != toast) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            toast = ShadowToast.getLatestToast();
        }
        String text = TestSupport.text(a);
        // put returns the previous text; an unchanged screen stops here, after the toast check.
        if (text.equals(shown.put(a, text))) return;
        String file = String.format("target/screens/%02d-%s.png", ++shots, a.getClass().getSimpleName());
        System.out.println("== " + a.getClass().getSimpleName() + "  (" + file + ")\n" + text.trim());
        loadPages(a.getWindow().getDecorView());
        View root = a.getWindow().getDecorView();
        // createBitmap rejects a zero size, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("(no picture: " + e + ")");
        }
    }
}
