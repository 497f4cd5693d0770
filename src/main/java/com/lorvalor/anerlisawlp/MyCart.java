/*
 * Shows the logged-in user's shopping cart as a list fetched from the server, refreshed by a swipe
 * or after an item is removed. onCreate wires the adapter to the shared productCarts list.
 * findUser then loads the user record from the local database on an io thread, and fetchCart runs
 * only once that record is found, because the cart request needs the user's device and access
 * tokens. fetchCart refills the list and totals, and updateBottom shows or hides the totals
 * footer. A row removal goes from onCartRemoved to removeCartItem, which posts the removal under a
 * modal dialog and then fetches the cart again.
 */
package com.lorvalor.anerlisawlp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.crashlytics.android.Crashlytics;
import com.lorvalor.anerlisawlp.adapters.ProductCartAdapter;
import com.lorvalor.anerlisawlp.model.ProductCart;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.fabric.sdk.android.Fabric;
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
import rx.android.schedulers.AndroidSchedulers;

public class MyCart extends AppCompatActivity implements ProductCartAdapter.CartRemoveListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.back_btn)
    ImageButton backbtn;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.cart_container)
    View cartContainer;
    @BindView(R.id.total_items)
    TextView totalItemsText;
    @BindView(R.id.price)
    TextView totalPriceTxt;
    ProductCartAdapter cartAdapter;
    User user;
    long userId;
    /**
     * The one outstanding server request. removeCartItem cancels it before starting another, and
     * onDestroy cancels it so no callback reaches a finished activity.
     */
    Subscription subscription;
    /**
     * The adapter holds this exact list object, so fetchCart clears and refills it in place.
     * Assigning a new list here would leave the adapter drawing the old one.
     */
    List<ProductCart> productCarts =  new ArrayList<>();
    /**
     * Set only by a non-empty cart response and shown only by updateBottom(false). totalItems is
     * the size of the items array; totalPrice is the response's "total", or 0 when it is absent.
     */
    long totalItems = 0;
    long totalPrice = 0;
    /**
     * Created anew by each showDialog and dismissed by hideDialog.
     */
    private ACProgressFlower dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cart);
        ButterKnife.bind(this);
        Fabric.with(this, new Crashlytics());
        cartAdapter = new ProductCartAdapter(this, productCarts, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cartAdapter);
        // A swipe simply reruns fetchCart, which clears the spinner itself when the request ends.
        swipeRefreshLayout.setOnRefreshListener(()-> {fetchCart();});
        userId = ServiceUtils.getLoggedUserId(this);
        // A user id of -1 sends the screen to invalidState. onCreate still goes on into findUser,
        // which checks again and returns before any lookup.
        if(userId==-1){
            invalidState();
        }
        findUser();
    }

    /**
     * Attaches the user's web id, email and name to crash reports. It does nothing until findUser
     * has set user.
     */
    public void logUser() {
        if(user!=null){
            Crashlytics.setUserIdentifier("userId:" + user.getWebId());
            Crashlytics.setUserEmail(user.getEmail());
            Crashlytics.setUserName(user.getName());
        }
    }
    /**
     * The lookup runs on an io thread. On a hit, doOnSuccess stores the user and posts fetchCart
     * to the main thread, because fetchCart touches views and reads the user's tokens. A null user
     * or a failed query ends the screen, and the final subscribe only prints errors.
     */
    private void findUser() {
        long loggedUserId = ServiceUtils.getLoggedUserId(this);
        if(loggedUserId==-1){
            invalidState();
            return;
        }
        AppDatabase.getInstance(this).userDao().findByWebId(loggedUserId)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(user -> {
                    if(user!=null) {
                        this.user = user;
                        logUser();
                        runOnUiThread(() -> fetchCart());
                    }
                    else {
                        invalidState();
                    }
                })
                .doOnError(throwable -> invalidState())
                .subscribe(u -> { }, Throwable::printStackTrace);
    }

    /**
     * With no network this only shows a snackbar. Otherwise the request runs on an io thread and
     * the body is handled on the main thread. doOnSubscribe starts the spinner, and doOnSuccess or
     * onError stops it.
     */
    final void fetchCart(){
        if(NetworkUtils.isNetworkAvailable(this)){
            subscription = NetworkUtils.getInstance().findCart(user.getDeviceToken(), user.getAccessToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(responseBody -> {
                        stopRefreshing();
                    })
                    .doOnSubscribe(() -> {refresh();})
                    .subscribe(new SingleSubscriber<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody value) {
                            try {
                                // The body is read in one piece. A read failure or malformed JSON
                                // is printed and leaves the list and footer unchanged.
                                String response = value.string();
                                JSONObject object = new JSONObject(response);
                                Log.i("CART",response);
                                // Only a status of "success", in any letter case, changes
                                // anything. Any other status leaves the list and totals as they
                                // were.
                                if(object.has("status")&&object.getString("status").equalsIgnoreCase("success")){
                                    String rawData = object.get("data").toString();
                                    // An empty cart arrives with data as a JSON array rather than
                                    // an object, so it is tested as text first, because
                                    // getJSONObject would throw on an array. For example,
                                    // {"status":"success","data":[]} just clears the list. That
                                    // path leaves totalItems and totalPrice untouched.
                                    if(rawData.equals("[]")){
                                        productCarts.clear();
                                    }
                                    else{
                                        JSONObject data = object.getJSONObject("data");
                                        JSONArray items = data.getJSONArray("items");
                                        productCarts.clear();
                                        productCarts.addAll(ServiceUtils.parseCart(items));
                                        // Counts the entries in the raw items array, so three
                                        // entries show "3 ITEMS".
                                        totalItems = items.length();
                                        totalPrice = data.optLong("total",0);
                                    }
                                    // An empty list shows a toast and hides the footer. Otherwise
                                    // the footer is refreshed with the new totals.
                                    if(productCarts.isEmpty()){
                                        showEmptyCartToast("Your cart is empty.Please add some products from the shop.");
                                        updateBottom(true);
                                    }
                                    else{
                                        updateBottom(false);
                                    }
                                    updateRecyclerView();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            error.printStackTrace();
                            stopRefreshing();
                        }

                    });
        }
        else {
            showSnackBar("Can't connect to Internet");

        }
    }

    /**
     * true hides the footer with a slide-down animation. false writes the totals and then shows
     * the footer with a slide-up animation. The visibility checks let an animation play only when
     * the state actually changes, so repeated refreshes do not re-slide the footer. The price is
     * printed as the bare long, so 2500 shows as "2500".
     */
    private void updateBottom(boolean val) {
        runOnUiThread(()->{
            if(val){
                if(cartContainer.getVisibility()!=View.GONE){
                    cartContainer.setVisibility(View.GONE);
                    cartContainer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_down_anim));
                }
            }
            else{
                totalItemsText.setText(totalItems+ " ITEMS");
                totalPriceTxt.setText(totalPrice+ "");
                if(cartContainer.getVisibility()!=View.VISIBLE) {
                    cartContainer.setVisibility(View.VISIBLE);
                    cartContainer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_anim));
                  
                }
            }
        });
    }

    private void updateRecyclerView() {
        runOnUiThread(()->cartAdapter.notifyDataSetChanged());
    }

    private void showSnackBar(String error) {
        Snackbar.make(recyclerView,error,Snackbar.LENGTH_LONG).show();
    }

    private void showEmptyCartToast(String message) {
        runOnUiThread(() -> Toast.makeText(MyCart.this, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Posted to the UI thread and guarded by isRefreshing, so it can be called from any thread and
     * repeated without effect.
     */
    private void refresh(){
        runOnUiThread(() -> {
            if(!swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(true);
        });
    }

    private void stopRefreshing(){
        runOnUiThread(() -> {
            if(swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Posted to the UI thread because findUser reaches it from its io-thread callbacks. It shows a
     * toast and closes the screen.
     */
    private void invalidState(){
        runOnUiThread(() -> {
            Toast.makeText(this,"Session timed out.Login again",Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    /**
     * Also bound to the back button's click, so that button behaves the same as system back.
     */
    @Override
    @OnClick(R.id.back_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Cancels any running request first, so an in-flight cart fetch cannot land after the removal.
     * The dialog opens on subscribe and closes on success or error. Success refetches the whole
     * cart from the server rather than dropping the row locally.
     */
    private void removeCartItem(long id){
        if(NetworkUtils.isNetworkAvailable(this)){
            if(subscription!=null&&!subscription.isUnsubscribed())
                subscription.unsubscribe();
            subscription = NetworkUtils.getInstance().removeCartItem(id,user.getDeviceToken(), user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnSubscribe(() -> showDialog())
                    .doOnError(throwable -> hideDialog())
                    .subscribe(new SingleSubscriber<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody value) {
                            hideDialog();
                            runOnUiThread(() -> {
                                fetchCart();
                            });
                        }

                        @Override
                        public void onError(Throwable error) {
                            error.printStackTrace();
                        }
                    });
        }
        else{
            showSnackBar("Can't connect to Internet");
        }
    }
    /**
     * Not cancelable, so the user cannot dismiss it while a removal is pending. bgAlpha(0) leaves
     * the dialog's background transparent.
     */
    private void showDialog() {
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .textColor(Color.WHITE)
                .text("Please Wait...")
                .bgAlpha(0)
                .fadeColor(Color.DKGRAY).build();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Translates the adapter position into the server id of that row in the shared list.
     */
    @Override
    public void onCartRemoved(int position) {
        removeCartItem(productCarts.get(position).getId());
    }

    /**
     * Unsubscribes so that no response handler runs against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(subscription!=null&&!subscription.isUnsubscribed())
            subscription.unsubscribe();
    }
}
