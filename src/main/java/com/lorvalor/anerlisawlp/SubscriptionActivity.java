/*
 * Shows a pull-to-refresh list of subscription packages for the user passed in the launching
 * intent, and turns the chosen package into an order. onCreate reads the "user" extra, tags crash
 * reports with it and loads packages. fetchPackages parses the reply into subscriptionPackages and
 * rebuilds the adapter, whose selection callbacks set or clear subscriptionPackage. The subscribe
 * button builds an Order from the user and that package and hands it to PaymentMethod.
 * mockSubscription instead posts a fixed request and, on a success status, marks the user
 * subscribed and restarts at HomeActivity, while showDialog and hideDialog pair a progress dialog
 * with the refresh spinner around each request.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.crashlytics.android.Crashlytics;
import com.lorvalor.anerlisawlp.adapters.SubscriptiomAdapter;
import com.lorvalor.anerlisawlp.model.Order;
import com.lorvalor.anerlisawlp.model.SubscriptionPackage;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the adapter's SelectionListener so each row choice or un-choice lands in onSelected
 * or onUnselected.
 */
public class SubscriptionActivity extends AppCompatActivity implements SubscriptiomAdapter.SelectionListener {

    @BindView(R.id.subscribe_btn)
    View subscribeBtn;
    /**
     * Read from the intent extras in onCreate; fetchPackages, mockSubscription and
     * startSubscription read its tokens without a null check, so the launching intent must carry
     * it.
     */
    User user;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.close_btn)
    ImageButton closeBtn;
    /**
     * Replaced as a whole by each successful fetch; onSelected indexes into it by adapter
     * position, which holds because populateRecyclerView builds the adapter from this same list.
     */
    List<SubscriptionPackage> subscriptionPackages = new ArrayList<>();
    SubscriptiomAdapter subscriptiomAdapter;
    private ACProgressFlower dialog;
    /**
     * Null means no package is chosen; startSubscription stops with a toast while it is null.
     */
    private SubscriptionPackage subscriptionPackage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // FLAG_SECURE keeps the window out of screenshots and hides its content in the recent-apps
        // view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Crashlytics is set up here so that logUser can attach the user's identity to it just
        // after.
        Fabric.with(this, new Crashlytics());

        // Binding must run before fetchPackages, because showDialog and the no-network branch
        // touch swipeRefreshLayout.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so the activity can only be opened
        // with a "user" extra.
        user = (User) bundle.get("user");

        logUser();

        fetchPackages();

        // A pull simply repeats the whole fetch; hideDialog or the offline branch switches the
        // spinner back off.
        swipeRefreshLayout.setOnRefreshListener(this::fetchPackages);

    }

    /**
     * Loads the package list on an io thread and rebuilds the list on the main thread when the
     * call succeeds. With no network it stops a pull's spinner and shows a toast.
     */
    private void fetchPackages() {

        if (NetworkUtils.isNetworkAvailable(this)) {

            NetworkUtils.getInstance().subscriptionPackages(user.getDeviceToken(), user.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> {
                        // showDialog posts to the UI thread itself, so it works whichever thread
                        // runs this hook.
                        showDialog();
                    })
                    .subscribe(new SingleSubscriber<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody value) {
                            // Hidden before parsing so that a read or JSON failure below still
                            // clears both the dialog and the spinner.
                            hideDialog();
                            try {
                                // The body can be read only once; on an IOException or
                                // JSONException the catch blocks only log, so the old list and
                                // adapter stay on screen.
                                String resp = value.string();

                                Log.i("PACK", resp);

                                JSONArray jsonArray = new JSONArray(resp);
                                // The previously chosen subscriptionPackage is not reset here, so
                                // it may refer to a package from the old list.
                                subscriptionPackages = ServiceUtils.parsePackages(jsonArray);

                                populateRecyclerView();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable error) {
                            error.printStackTrace();
                            hideDialog();
                            // The toast points the user to pull-to-refresh, which is the only
                            // retry path here.
                            Toast.makeText(SubscriptionActivity.this,"Could not fetch packages.Pull down to retry",Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // A pull may have turned the spinner on without any request being made, so it is
            // switched off here.
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(this, "Can't connect to Internet", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a new layout manager and a new adapter on each call, so any selection state the old
     * adapter held is gone while subscriptionPackage keeps its value.
     */
    private void populateRecyclerView(){

        // Callers already run on the main thread through observeOn, where runOnUiThread runs the
        // block at once.
        runOnUiThread(()->{

            recyclerView.setLayoutManager(new LinearLayoutManager(SubscriptionActivity.this));
            subscriptiomAdapter = new SubscriptiomAdapter(SubscriptionActivity.this, subscriptionPackages, SubscriptionActivity.this);
            recyclerView.setAdapter(subscriptiomAdapter);
        });

    }


    /**
     * Attaches web id, email and name to crash reports; does nothing when user is null.
     */
    public void logUser() {
        if (user != null) {
            Crashlytics.setUserIdentifier("userId:" + user.getWebId());
            Crashlytics.setUserEmail(user.getEmail());
            Crashlytics.setUserName(user.getName());
        }
    }

    /**
     * Sends a fixed package id of 1 with the user's tokens and ignores the selected package.
     */
    public void mockSubscription() {

        Toast.makeText(this, "Simulating subscription", Toast.LENGTH_SHORT).show();

        if (NetworkUtils.isNetworkAvailable(this)) {
            // observeOn comes before subscribeOn here, yet the request still runs on io and
            // results arrive on the main thread; the handle is kept in subscription.
            subscription = NetworkUtils.getInstance().mockSubscription(1L, user.getDeviceToken(), user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        showDialog();
                    })
                    .subscribe(new SingleSubscriber<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody value) {
                            hideDialog();
                            try {
                                String json = value.string();

                                JSONObject jsonObject = new JSONObject(json);

                                // Only a "status" key equal to "success" counts as success; any
                                // other reply shows its "message", or a default text when that key
                                // is absent.
                                if (jsonObject.has("status") && jsonObject.getString("status").equals("success")) {
                                    user.setSubscribed(true);
                                    ServiceUtils.saveLoggedUser(user.getWebId(), SubscriptionActivity.this);

                                    // The in-memory user is marked subscribed and the saved id
                                    // refreshed before the task is replaced by HomeActivity.
                                    startMainActivity();
                                } else {
                                    String message = jsonObject.optString("message", "Could not complete action");
                                    showSnackBar(message);

                                }
                            } catch (IOException e) {
                                // A parse failure after the dialog was hidden shows no message to
                                // the user.
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onError(Throwable error) {
                            hideDialog();
                            showSnackBar("There was an error while completing subscription please retry");
                        }
                    });
        } else {

            Toast.makeText(this, "Can't connect to Internet", Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.subscribe_btn)
    public void startSubscription(){

        // Without a selection no Order is built and no screen is opened.
        if(subscriptionPackage==null){
            Toast.makeText(this, "Please select a subscription package to continue.", Toast.LENGTH_SHORT).show();
            return;
        }

        final Order order = new Order();
        order.setAccessToken(user.getAccessToken());
        order.setCustomerEmail(user.getEmail());
        order.setCustomerName(user.getName());
        order.setUserId(user.getWebId());
        order.setDeviceToken(user.getDeviceToken());
        // Both id and itemId take the package id; quantity is fixed at 1, so totalAmount is just
        // the package price.
        order.setId(subscriptionPackage.getId());
        order.setQuantity(1L);
        order.setItemId(subscriptionPackage.getId());
        order.setTotalAmount(subscriptionPackage.getPrice());
        order.setType("subscription");
        order.setSubscriptionName(subscriptionPackage.getName());
        order.setName(subscriptionPackage.getName());
        Intent intent = new Intent(this, PaymentMethod.class);
        // The Order travels as an intent extra, which PaymentMethod reads under the key "order".
        intent.putExtra("order",order);
        startActivity(intent);



    }

    /**
     * Anchored on the subscribe button; runOnUiThread lets it be called from any thread.
     */
    private void showSnackBar(String message) {
        runOnUiThread(() -> {
            Snackbar.make(subscribeBtn, message, Snackbar.LENGTH_LONG).show();
        });
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back cannot return to this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Builds one non-cancelable dialog on first use and reuses it, and also turns the refresh
     * spinner on so both indicators show during a request.
     */
    private void showDialog() {

        runOnUiThread(() -> {
            if (dialog == null) {
                dialog = new ACProgressFlower.Builder(this)
                        .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                        .themeColor(Color.WHITE)
                        .textColor(Color.WHITE)
                        .bgAlpha(0)
                        .fadeColor(Color.DKGRAY).build();
                dialog.setCancelable(false);
                dialog.show();
            } else if (!dialog.isShowing()) {
                dialog.show();
            }

            if(!swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(true);
            }

        });


    }

    /**
     * Holds only the handle from mockSubscription; fetchPackages does not store its handle.
     */
    Subscription subscription;

    /**
     * Undoes showDialog: dismisses the dialog if it was built and is showing, and stops the
     * spinner.
     */
    private void hideDialog() {

        runOnUiThread(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            if(swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }


        });


    }

    @Override
    @OnClick(R.id.close_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSelected(int position) {
        // The choice lasts until another row is chosen or onUnselected runs.
        subscriptionPackage = subscriptionPackages.get(position);
    }

    @Override
    public void onUnselected(int position) {
        // Any unselect clears the choice whatever the position, so with one row chosen at a time
        // this matches the adapter.
        subscriptionPackage = null;
    }
}
