/*
 * Drives the sign-in and subscription screens end to end against the shared test backend, building
 * each activity with Robolectric and idling the main looper while the app's io work runs on real
 * threads. Each test walks one path: where the start screen sends a user, login form checks and
 * server refusals, register and password reset, the two social logins, the About screen, and
 * package choice through to the payment pages. Screens are chained by reading the intent the
 * previous activity started and building the next one from it. Emails carry a nanoTime suffix
 * because the backend and its users last for the whole run.
 */
package com.lorvalor.anerlisawlp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jaychang.sa.SocialUser;
import com.jaychang.sa.facebook.SimpleAuth;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.lorvalor.anerlisawlp.TestSupport.await;
import static com.lorvalor.anerlisawlp.TestSupport.started;
import static com.lorvalor.anerlisawlp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign-in, register, password reset, the subscription fork, About and the payment chain, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInSubscribeTest {
    /**
     * Each test gets the same application, so logged-in state and shared preferences written by
     * one step are seen by the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() {
        // Points the app at the backend, gives the test a fresh database and clears the list of
        // errors caught by RxJava's global handler.
        server = TestSupport.backend();
    }

    @After
    public void tearDown() {
        // Clears the account the sign-in library returns, so the account set by the social sign-in
        // test does not carry into later tests.
        SimpleAuth.setFacebookAccount(null);
    }

    private static String newEmail(String name) {
        // The backend keeps its users for the whole run, so a fixed address would already be taken
        // by an earlier test.
        return name + System.nanoTime() + "@example.com";
    }

    private static String registered(String name) {
        String email = newEmail(name);
        // Registers through the app's own client and blocks for the answer; the last argument is
        // passed where other callers pass this device's id, so this value is a different one.
        NetworkUtils.getInstance().register(name, email, "secret123", "elsewhere").toBlocking().first();
        return email;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the main looper so work the click posted, such as validation messages or started
        // activities, runs before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T next(Activity from) throws Exception {
        // The next screen starts only after a network reply on an io thread, so this waits for the
        // start request before started() consumes and builds it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return started(from);
    }

    private LoginActivity loginAs(String email) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email, email);
        type(login, R.id.password, "secret123");
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void startShowsGetStartedThenLoginAndGoesHomeWithAValidSession() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The button is shown only once the start screen has decided there is no session to
        // resume.
        await(() -> start.nextBtn.getVisibility() == View.VISIBLE);
        click(start, R.id.next_btn);
        assertTrue(started(start) instanceof LoginActivity);

        // With a stored session and its user row in place, a new start screen skips Get Started
        // and opens home.
        TestSupport.loggedInUser(app);
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(next(again) instanceof HomeActivity);
    }

    @Test
    public void startWithoutTheUserRowShowsGetStartedAndOfflineGoesHomeKeepingTheSession() throws Exception {
        // Stores a logged-in id that has no row in this test's fresh database.
        ServiceUtils.saveLoggedUser(424242L, app);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        await(() -> start.nextBtn.getVisibility() == View.VISIBLE);
        // Reading the missing row must not end in an error reaching RxJava's global handler, which
        // would close the app on a device.
        assertTrue(TestSupport.crashes.toString(), TestSupport.crashes.isEmpty());

        User user = TestSupport.loggedInUser(app);
        // A null active network makes the app see itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartActivity offline = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(next(offline) instanceof HomeActivity);
        // Offline, the start screen cannot check the session, so the stored id is kept rather than
        // cleared.
        assertEquals(user.getWebId(), ServiceUtils.getLoggedUserId(app));
    }

    @Test
    public void loginFromAnotherDeviceLogsThisOneOutAndWipesItsData() throws Exception {
        User user = TestSupport.loggedInUser(app);
        // Logging in from another device id makes the server refuse this device's session, as the
        // next steps expect.
        NetworkUtils.getInstance().emailLogin(user.getEmail(), "secret123", "another-device").toBlocking().first();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(next(start) instanceof LoginActivity);
        // A refused session clears the stored id, which reads back as -1.
        assertEquals(-1, ServiceUtils.getLoggedUserId(app));
        // Completable.blockingGet returns the error the lookup ended with, or null if it
        // completed, so this passes only when the lookup of the user row fails.
        assertNotNull("the user row is wiped", AppDatabase.getInstance(app).userDao().findByWebId(user.getWebId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).ignoreElement().blockingGet());
    }

    @Test
    public void emailLoginChecksTheFormAndSendsAnUnpaidUserToSubscription() throws Exception {
        // Validation runs in this order: empty email, then empty password, then email format; each
        // step below clears one earlier error to reach the next.
        LoginActivity login = loginAs("");
        assertTrue(text(login).contains("Email required."));
        type(login, R.id.password, "");
        type(login, R.id.email, "someone");
        click(login, R.id.login_btn);
        assertTrue(text(login).contains("Password required."));
        type(login, R.id.password, "secret123");
        click(login, R.id.login_btn);
        assertTrue(text(login).contains("Email not valid."));

        String email = registered("unpaid");
        // Padding with spaces and upper-casing the address checks that login trims and lowercases
        // it, since the user on the next screen must equal the original email.
        type(login, R.id.email, " " + email.toUpperCase() + " ");
        click(login, R.id.login_btn);
        SubscriptionActivity subscription = next(login);
        assertEquals(email, subscription.user.getEmail());
        // An unpaid user is taken to subscription without being saved as the logged-in user.
        assertEquals(-1, ServiceUtils.getLoggedUserId(app));

        // A pull while offline stops its spinner.
        await(() -> !subscription.swipeRefreshLayout.isRefreshing());
        // After the first load has finished, the network is removed so the next refresh finds no
        // connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // setRefreshing(true) shows the spinner without calling the listener, so the private
        // listener field is read by reflection and called directly, as a user pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        subscription.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(subscription.swipeRefreshLayout)).onRefresh();
        assertFalse(subscription.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void loginShowsTheServersRefusalsAndTheOfflineMessage() throws Exception {
        // An unknown email and a wrong password get different refusal texts from the server, each
        // shown on the form.
        LoginActivity login = loginAs("nobody@example.com");
        await(() -> text(login).contains("These credentials do not match our records."));
        type(login, R.id.email, registered("wrong"));
        type(login, R.id.password, "not-the-password");
        click(login, R.id.login_btn);
        await(() -> text(login).contains("The password is incorrect."));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no network the login is refused before any request, so the message is there right
        // after the click without waiting.
        click(login, R.id.login_btn);
        assertTrue(text(login).contains("Can't connect to Internet"));
    }

    @Test
    public void aPaidUserSeesAboutOnFirstRunThenHome() throws Exception {
        String email = registered("paid");
        // Marks the user as paid directly on the backend's record, with no payment flow.
        server.findUser(email).subscribed = true;
        AboutActivity about = next(loginAs(email));
        await(() -> text(about).contains("helps you lose weight"));
        // About shows the path of its video among its texts.
        assertTrue(text(about).contains("media/about.mp4"));
        click(about, R.id.next_btn);
        HomeActivity home = started(about);
        await(() -> home.entries.getChildCount() > 0);

        // The second login of the same paid user goes straight home: About is shown on the first
        // run only.
        assertTrue(next(loginAs(email)) instanceof HomeActivity);
        AboutActivity fromHome = TestSupport.openFromHome("About");
        await(() -> text(fromHome).contains("helps you lose weight"));
        // Opened from home, About has no button leading on.
        assertEquals(View.GONE, fromHome.nextBtn.getVisibility());
    }

    @Test
    public void aboutRefusedWithNothingCachedShowsTheEmptyViewAndTheVideoPopupOpens() throws Exception {
        User user = TestSupport.loggedInUser(app);
        // A login from another device makes the About request refused; with nothing cached the
        // screen shows its empty view and a toast.
        NetworkUtils.getInstance().emailLogin(user.getEmail(), "secret123", "another-device").toBlocking().first();
        AboutActivity about = TestSupport.openFromHome("About");
        await(() -> about.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("Could not fetch content.", ShadowToast.getTextOfLatestToast());

        // The video popup is shown by tag and the looper idled; the test passes if nothing throws.
        new Popup().show(about.getSupportFragmentManager(), "video");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerReturnsTheEmailToLoginAndRefusesATakenOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register);
        // The request intent is peeked before started() consumes it, because receiveResult must be
        // given the same intent to match the request code login used.
        Intent request = shadowOf(app).peekNextStartedActivity();
        RegisterActivity register = started(login);
        String email = newEmail("new");
        type(register, R.id.username, "New User");
        type(register, R.id.email, email);
        type(register, R.id.password, "secret123");
        click(register, R.id.register_btn);
        await(register::isFinishing);
        // Hands the register screen's result code and intent back to login, which fills the email
        // field from it.
        shadowOf(login).receiveResult(request, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(email, login.email.getText().toString());

        // Built directly, with no login screen waiting for its result.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.username, "Someone Else");
        type(again, R.id.email, email);
        type(again, R.id.password, "other123");
        click(again, R.id.register_btn);
        await(() -> text(again).contains("The email has already been taken."));
        // A refused registration keeps the form open instead of finishing.
        assertFalse(again.isFinishing());
    }

    @Test
    public void passwordResetShowsTheServersAnswer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgot_password);
        PasswordReset reset = started(login);
        type(reset, R.id.email, "demo@example.com");
        click(reset, R.id.change_password_btn);
        await(() -> text(reset).contains("Password reset instructions were sent to demo@example.com."));
    }

    @Test
    public void googleSignInLogsInThroughLoginSocial() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.google_signin_btn);
        // Takes the sign-in intent login started, so the reply below can be matched to that
        // request.
        Intent signIn = shadowOf(app).getNextStartedActivity();
        String email = newEmail("gina");
        // RESULT_OK with the account packed into the reply intent stands for a completed sign-in.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                GoogleSignInAccount.putInto(new Intent(), new GoogleSignInAccount("g-1", email, "Gina", null)));
        SubscriptionActivity subscription = next(login);
        assertEquals("Gina", subscription.user.getName());
        // The social login records on the server the provider it came through.
        assertEquals("google", server.findUser(email).provider);
    }

    @Test
    public void facebookSignInLogsInThroughLoginSocial() throws Exception {
        SocialUser account = new SocialUser();
        account.email = newEmail("fay");
        account.fullName = "Fay";
        account.userId = "fb-1";
        account.profilePictureUrl = "";
        // Set before the click, so the sign-in call returns this account at once without a sign-in
        // screen.
        SimpleAuth.setFacebookAccount(account);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.facebook_signin_btn);
        SubscriptionActivity subscription = next(login);
        assertEquals(account.email, subscription.user.getEmail());
        // Each provider is recorded under its own name on the user's server record.
        assertEquals("facebook", server.findUser(account.email).provider);
    }

    /** Logs a new unpaid user in and picks the first package, landing on the payment method screen. */
    private PaymentMethod choosePackage(String email) throws Exception {
        // The user is registered unpaid, so login lands on subscription.
        SubscriptionActivity subscription = next(loginAs(email));
        await(() -> subscription.recyclerView.getChildCount() > 0);
        // The backend offers three packages.
        assertEquals(3, subscription.recyclerView.getAdapter().getItemCount());
        // Subscribing with nothing ticked shows a toast and starts no screen.
        click(subscription, R.id.subscribe_btn);
        assertEquals("Please select a subscription package to continue.", ShadowToast.getTextOfLatestToast());
        // Ticks the checkbox in the first package row before subscribing again.
        subscription.recyclerView.getChildAt(0).findViewById(R.id.checkbox).performClick();
        click(subscription, R.id.subscribe_btn);
        return started(subscription);
    }

    @Test
    public void mobilePaymentReachesThePaymentPageAndTheUserStaysUnpaid() throws Exception {
        String email = registered("buyer");
        PaymentMethod method = choosePackage(email);
        click(method, R.id.mobile_payment);
        MobilePayment mobile = started(method);
        // Paying with an empty form stops at the first missing field, the first name.
        click(mobile, R.id.pay_btn);
        assertEquals("First Name required.", ShadowToast.getTextOfLatestToast());
        type(mobile, R.id.fname, "Ann");
        type(mobile, R.id.lname, "Buyer");
        type(mobile, R.id.phone_number, "0712345678");
        click(mobile, R.id.pay_btn);
        OrderSummary summary = started(mobile);
        type(summary, R.id.customer_email, "ann.lee@example.com");
        click(summary, R.id.pay_btn);
        // The summary's pay step goes through the network, so the web view is awaited rather than
        // built at once.
        MyWebView web = next(summary);

        ShadowWebView page = shadowOf(web.webView);
        // Orders are appended, so the last one is the order this test just made.
        BackendServer.Order order = server.orders.get(server.orders.size() - 1);
        // The page URL carries the phone number, the order token and the user's device token as
        // query parameters.
        assertEquals(NetworkUtils.getBaseUrl() + "getMobilePaymentOptions?phone=0712345678&token=" + order.token
                + "&device_token=" + server.findUser(email).deviceToken, page.getLastLoadedUrl());
        // Fetches the same URL with the Authorization header the web view sent, to see the page
        // the server rendered for it.
        String html = new OkHttpClient().newCall(new Request.Builder().url(page.getLastLoadedUrl())
                .header("Authorization", page.getLastAdditionalHttpHeaders().get("Authorization")).build()).execute().body().string();
        // The page names the Monthly package and shows the order as pending.
        assertTrue(html, html.contains("Monthly") && html.contains("pending"));
        assertEquals("Ann", order.firstName);
        assertEquals("ann.lee@example.com", order.email);
        // Reaching the payment page does not mark the user as subscribed.
        assertFalse(server.findUser(email).subscribed);
    }

    @Test
    public void cardPaymentChecksTheCardAndGoesToOrderSummaryWithTheCardChannel() throws Exception {
        PaymentMethod method = choosePackage(registered("card"));
        click(method, R.id.card_payment);
        CardPayment card = started(method);
        // An empty card form is refused with one general toast rather than a message per field.
        click(card, R.id.pay_btn);
        assertEquals("Please provide valid information.", ShadowToast.getTextOfLatestToast());
        // Card number, expiry, CVV, country code and mobile number are filled; with them the form
        // passes and the summary opens.
        card.cardForm.getCardEditText().setText("4111111111111111");
        card.cardForm.getExpirationDateEditText().setText("1230");
        card.cardForm.getCvvEditText().setText("123");
        card.cardForm.getCountryCodeEditText().setText("254");
        card.cardForm.getMobileNumberEditText().setText("712345678");
        click(card, R.id.pay_btn);
        OrderSummary summary = started(card);
        // The summary shows the channel the payment came from.
        assertEquals("card", summary.paymentChannel.getText().toString());
        assertTrue(text(summary).contains("Card Number\n4111111111111111"));
        assertEquals("card", summary.customerName.getText().toString());
    }
}
