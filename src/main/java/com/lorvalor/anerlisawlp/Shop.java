/*
 * Shows shop products fetched from the network, lets the user change how many of each product are
 * in a cart stored in the local database, and keeps a summary bar with the item count and total.
 * onCreate looks up the logged-in user in the database, and only a found user triggers
 * fetchProducts, because the request needs that user's tokens. Fetched products get their stored
 * cart counts on an io thread before a new adapter is installed. Every cart change writes to the
 * products table and then calls updateCartUI, which rereads all stored rows into cart. updateCart
 * posts that cached cart to the server.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.crashlytics.android.Crashlytics;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.adapters.ProductsAdapter;
import com.lorvalor.anerlisawlp.model.Product;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Receives row callbacks from ProductsAdapter; each position it passes indexes into products.
 */
public class Shop extends AppCompatActivity implements ProductsAdapter.ProductClickListener {

    @BindView(R.id.back_btn)
    ImageButton backBtn;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.cart_container)
    View cartContainer;

    @BindView(R.id.update_cart_btn)
    View updateCartBtn;

    ProductsAdapter productsAdapter;

    @BindView(R.id.total_items)
    TextView totalItems;

    @BindView(R.id.price)
    TextView price;

    /**
     * Backing list for the adapter. It is replaced as a whole, first by the parsed response in
     * onNext and then by the merged copy built on completion.
     */
    List<Product> products = new ArrayList<>();

    /**
     * Last snapshot of stored cart rows read by updateCartUI. updateCart uploads this snapshot, so
     * it reflects the most recent completed read, not changes still being written.
     */
    List<Product> cart = new ArrayList<>();

    /**
     * subscription is the product request, cancelled before each new fetch so only one runs at a
     * time; cartSubscription is the cart upload.
     */
    Subscription subscription, cartSubscription;

    /**
     * Null until findUser's lookup succeeds; fetchProducts and updateCart read its tokens.
     */
    User user;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.shopping_cart)
    ImageButton shoppingCart;

    /**
     * Replaced by each showDialog call, so hideDialog only dismisses the most recent one.
     */
    private ACProgressFlower dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // Crashlytics must be initialised before logUser attaches user details.
        Fabric.with(this,new Crashlytics());
        ButterKnife.bind(this);
        // The user lookup is asynchronous, while updateCartUI reads the database on its own, so
        // the cart bar can appear before any products load.
        findUser();
        updateCartUI();
        // Pull-to-refresh repeats the product request with the same user.
        swipeRefreshLayout.setOnRefreshListener(this::fetchProducts);
    }

    /**
     * Tags crash reports with the user's web id, email and name; does nothing while user is still
     * null.
     */
    public void logUser(){
        if (user!=null) {
            Crashlytics.setUserIdentifier("userId:" + user.getWebId());
            Crashlytics.setUserEmail(user.getEmail());
            Crashlytics.setUserName(user.getName());
        }
    }

    @OnClick(R.id.shopping_cart)
    public void shoppingCart(){
        startActivity(new Intent(this,MyCart.class));
    }






    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back after being stopped, products are refetched and the cart
        // reread, so counts stored in the database in the meantime are merged in again.
        fetchProducts();
        updateCartUI();
    }

    private void findUser() {
        // A result of -1 means no logged-in user id, so the activity closes without querying.
        long id = ServiceUtils.getLoggedUserId(this);
        if (id == -1) {
            Toast.makeText(this, "Session timed out", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The query runs on an io thread. A found user is stored and fetchProducts is posted to
        // the UI thread; a null user or an error ends the session through invalidState.
        AppDatabase.getInstance(this).userDao().findByWebId(id)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(user -> {
                    if (user != null) {
                        this.user = user;
                        logUser();
                        runOnUiThread(this::fetchProducts);
                    } else {
                        invalidState();
                    }
                })
                .doOnError(throwable -> invalidState())
                .subscribe(u -> { }, Throwable::printStackTrace);
    }

    private void invalidState() {
        // Callers run on background threads, so the toast and finish are posted to the UI thread.
        runOnUiThread(() -> {
            Toast.makeText(Shop.this, "Session timed out.Login again", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    private void fetchProducts() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Cancels a fetch still in flight so an older response cannot overwrite products after
            // a newer request.
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
            subscription = NetworkUtils.getInstance().findProducts(user.getDeviceToken(), user.getAccessToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnSubscribe(this::startRefreshing)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> Schedulers.io().scheduleDirect(() -> {
                        stopRefreshing();
                        List<Product> pros = new ArrayList<>();
                        for (Product p : products) {
                            Product stored = AppDatabase.getInstance(Shop.this).productsDao().findByOne(p.getId());
                            if (stored != null) {
                                p.setNumberInCart(stored.getNumberInCart());
                            }
                            pros.add(p);
                        }
                        products = pros;
                        runOnUiThread(() -> {
                            // A fresh adapter is built on the UI thread around the merged list
                            // instead of notifying the old one.
                            productsAdapter = new ProductsAdapter(Shop.this, products, Shop.this);
                            recyclerView.setAdapter(productsAdapter);
                        });
                    }))
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            stopRefreshing();
                            // HTTP 500 gives "Server error", other HTTP codes give the load error,
                            // and a socket timeout gives the connection message. Any other error
                            // only stops the spinner and prints the trace.
                            if (e instanceof HttpException) {
                                if (((HttpException) e).code() != 500) {
                                    showSnackBar("Content load error.");
                                } else {
                                    showSnackBar("Server error");
                                }
                            }
                            if (e instanceof SocketTimeoutException) {
                                showSnackBar("Connection timed out.Check your Internet connection and retry.");
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String response = responseBody.string();
                                JSONObject jsonObject = new JSONObject(response);
                                // Only a body whose status is "success" (any letter case) replaces
                                // products. Otherwise, and on read or parse errors, the previous
                                // list stays and is merged again on completion.
                                if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                                    products = ServiceUtils.parseProducts(jsonObject.getJSONArray("data"));
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            showSnackBar("Can't connect to Internet");
        }
    }

    /**
     * Both helpers post to the UI thread because they are called from subscription and completion
     * callbacks off the main thread. The isRefreshing check skips setting a state that is already
     * shown.
     */
    private void startRefreshing() {
        runOnUiThread(() -> {
            if (!swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(true);
        });
    }

    private void stopRefreshing() {
        runOnUiThread(() -> {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void showSnackBar(String message) {
        // The snackbar is anchored to the product list view.
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG).show();
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.basket)
    public void showBasket() {
       startActivity(new Intent(this, Basket.class));
    }

    /**
     * Adapter callback: writes the product at this position, with whatever numberInCart it holds,
     * to the products table on an io thread, then rereads the cart for the summary bar.
     */
    @Override
    public void addCart(int position) {
        Product product = products.get(position);
        Completable.fromAction(() -> AppDatabase.getInstance(Shop.this).productsDao().insertAllProducts(product))
                .doOnComplete(this::updateCartUI)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Reads every stored cart row on an io thread, caches them in cart, then updates the bar on
     * the UI thread. The visibility checks mean the slide animation plays only when the bar
     * actually changes between hidden and shown.
     */
    private void updateCartUI() {
        Log.i("CART", "updating");
        AppDatabase.getInstance(this).productsDao().findAll()
                .doOnSuccess(pros -> {
                    cart = pros;
                    runOnUiThread(() -> {
                        if (cart.isEmpty()) {
                            if (cartContainer.getVisibility() != View.GONE) {
                                cartContainer.setVisibility(View.GONE);
                                cartContainer.setAnimation(AnimationUtils.loadAnimation(Shop.this, R.anim.slide_down_anim));
                            }
                        } else {
                            Map<String, Long> values = computeValues(cart);
                            // number counts stored rows, meaning distinct products, not units. Two
                            // rows with counts 3 and 1 give "2 ITEMS".
                            long number = values.get("number");
                            // Only a count of exactly 1 is singular; zero cannot reach here
                            // because the cart is non-empty.
                            String strNumber = (number > 1) ? number + " ITEMS" : number + " ITEM";
                            totalItems.setText(strNumber);
                            price.setText("" + values.get("total"));
                            if (cartContainer.getVisibility() != View.VISIBLE) {
                                cartContainer.setVisibility(View.VISIBLE);
                                cartContainer.setAnimation(AnimationUtils.loadAnimation(Shop.this, R.anim.slide_up_anim));
                            }
                        }
                    });
                })
                .subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void removeCart(int position) {
        Product product = products.get(position);
        if (product.getNumberInCart() == 0) {
            Completable.fromAction(() -> AppDatabase.getInstance(Shop.this).productsDao().delete(product))
                    .doOnComplete(this::updateCartUI)
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        } else {
            Completable.fromAction(() -> AppDatabase.getInstance(Shop.this).productsDao().update(product))
                    .doOnComplete(this::updateCartUI)
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Used by the details dialog, which has already changed the count. After the database write,
     * the count is copied into the list entry and that row is redrawn. The redraw is posted to the
     * UI thread because doOnComplete runs on the io thread.
     */
    public void removeCart(Product product, int position) {
        if (product.getNumberInCart() == 0) {
            Completable.fromAction(() -> AppDatabase.getInstance(Shop.this).productsDao().delete(product))
                    .doOnComplete(() -> {
                        products.get(position).setNumberInCart(product.getNumberInCart());
                        runOnUiThread(() -> productsAdapter.notifyItemChanged(position));
                        updateCartUI();
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        } else {
            Completable.fromAction(() -> AppDatabase.getInstance(Shop.this).productsDao().update(product))
                    .doOnComplete(() -> {
                        products.get(position).setNumberInCart(product.getNumberInCart());
                        runOnUiThread(() -> productsAdapter.notifyItemChanged(position));
                        updateCartUI();
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Dialog counterpart of addCart(int): stores the product, then syncs the list entry, redraws
     * its row and refreshes the summary.
     */
    public void addCart(Product product, int position) {
        Completable.fromAction(() -> AppDatabase.getInstance(Shop.this).productsDao().insertAllProducts(product))
                .doOnComplete(() -> {
                    products.get(position).setNumberInCart(product.getNumberInCart());
                    runOnUiThread(() -> productsAdapter.notifyItemChanged(position));
                    updateCartUI();
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Returns "number", the count of rows, and "total", the sum of count times price. Example:
     * rows with count 2 at price 150 and count 1 at price 400 give number 2 and total 700. An
     * empty list gives 0 for both.
     */
    static Map<String, Long> computeValues(List<Product> cart) {
        long number = cart.size();
        Map<String, Long> values = new HashMap<>();
        long total = 0L;
        for (Product p : cart) {
            total += p.getNumberInCart() * p.getPrice();
        }
        values.put("total", total);
        values.put("number", number);
        return values;
    }

    /**
     * Builds a details dialog for one product. Its plus and minus buttons change the product's
     * count in place, update the label and persist the change through the two-argument cart
     * methods.
     */
    private void showShopDetails(Product product, int position) {
        View customView = getLayoutInflater().inflate(R.layout.shop_details, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(customView)
                .setCancelable(true)
                .create();
        ImageButton closeBtn = customView.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(view -> alertDialog.dismiss());
        ImageButton addCart = customView.findViewById(R.id.add_cart);
        ImageButton removeCart = customView.findViewById(R.id.remove_cart);
        TextView price = customView.findViewById(R.id.price);
        price.setText("" + product.getPrice());
        TextView numberInCart = customView.findViewById(R.id.number_in_cart);
        numberInCart.setText("" + product.getNumberInCart());
        TextView name = customView.findViewById(R.id.name);
        name.setText(product.getName());
        TextView category = customView.findViewById(R.id.category);
        category.setText(product.getUnitOfMeasure());
        TextView available = customView.findViewById(R.id.available);
        available.setText(product.getAvailableUnits() + " available");
        TextView description = customView.findViewById(R.id.description);
        description.setText(product.getDescription());
        SliderLayout sliderLayout = customView.findViewById(R.id.slider_layout);
        PagerIndicator indicator = customView.findViewById(R.id.indicator);
        ImageView img_single = customView.findViewById(R.id.image);
        addCart.setOnClickListener(view -> {
            long number = product.getNumberInCart();
            number += 1;
            // The count may not exceed the available units. With 5 available and 5 already in the
            // cart, the new count 6 is rejected and nothing is written.
            if (number <= product.getAvailableUnits()) {
                product.setNumberInCart(number);
                numberInCart.setText("" + product.getNumberInCart());
                addCart(product, position);
            }
        });

        String[] images = product.getImages();
        // More than one image fills the slider with the pager indicator and hides the single image
        // view. Otherwise the first image is loaded with Picasso into the single view, and the
        // slider and indicator are hidden.
        if (images.length > 1) {
            for (int i = 0; i < images.length; i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getBaseContext());
                defaultSliderView.image(images[i]);
                sliderLayout.addSlider(defaultSliderView);
            }
            sliderLayout.setCustomIndicator(indicator);
            img_single.setVisibility(View.GONE);
        } else {
            Picasso.with(getBaseContext())
                    .load(images[0])
                    .error(R.drawable.grey_placeholder)
                    .placeholder(R.drawable.grey_placeholder)
                    .into(img_single);
            sliderLayout.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);

        }

        removeCart.setOnClickListener(view -> {
            long number = product.getNumberInCart();
            // A count of zero is not decremented. Reaching zero through this button makes
            // removeCart delete the stored row.
            if (number > 0) {
                number = number - 1;
                product.setNumberInCart(number);
                numberInCart.setText("" + product.getNumberInCart());
                removeCart(product, position);
            }
        });
        alertDialog.show();
    }

    @Override
    public void productClick(int position) {
        // Passes the list entry itself, so count changes in the dialog act on the same object the
        // adapter shows.
        showShopDetails(products.get(position), position);
    }

    @OnClick(R.id.update_cart_btn)
    public void updateCart() {
        // Each cached cart row becomes a map with product_id and quantity, sent with the user's
        // device and access tokens.
        List<Map<String, Long>> cartItems = new ArrayList<>();
        for (Product p : cart) {
            Map<String, Long> item = new HashMap<>();
            item.put("product_id", p.getId());
            item.put("quantity", p.getNumberInCart());
            cartItems.add(item);
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The progress dialog opens on subscribe and closes on success or error. A successful
            // response body is only logged.
            cartSubscription = NetworkUtils.getInstance().addToCart(cartItems, user.getDeviceToken(), user.getAccessToken())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(responseBody -> {
                        try {
                            Log.i("CART", responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(this::hideDialog);
                    })
                    .doOnSubscribe(() -> runOnUiThread(this::showDialog))
                    .subscribe(new SingleSubscriber<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody value) {

                        }

                        @Override
                        public void onError(Throwable error) {
                            runOnUiThread(Shop.this::hideDialog);
                            error.printStackTrace();
                        }
                    });
        } else {
            Toast.makeText(this, "You are not connected.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDialog() {
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .textColor(Color.WHITE)
                .text("Please Wait...")
                .bgAlpha(0.0f)
                .fadeColor(Color.DKGRAY)
                .build();
        // Not cancelable, so it stays until hideDialog runs after the request ends.
        dialog.setCancelable(false);
        dialog.show();

    }

    final void hideDialog() {
        // Safe to call when no dialog was created or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
