/*
 * Reads every cart row from the products table in the background and shows them in a list. A bar
 * below gives the item count and the total from Shop.computeValues, and it is hidden when the cart
 * is empty.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.ProductsAdapter;
import com.lorvalor.anerlisawlp.utils.AppDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Shows the local cart (the rows Shop keeps) with the same item count and total as Shop's cart bar.
 */
public class Basket extends AppCompatActivity {

    @BindView(R.id.close_btn)
    ImageButton backBtn;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.cart_container)
    View cartContainer;

    @BindView(R.id.total_items)
    TextView totalItems;

    @BindView(R.id.price)
    TextView price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket);
        ButterKnife.bind(this);
        AppDatabase.getInstance(this).productsDao().findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cart -> {
                    recyclerView.setAdapter(new ProductsAdapter(this, cart, null));
                    // The map holds "number" and "total" keys; number is unboxed into a long on
                    // the next line.
                    Map<String, Long> values = Shop.computeValues(cart);
                    long number = values.get("number");
                    // Two or more items read as plural: 1 gives "1 ITEM", 3 gives "3 ITEMS".
                    totalItems.setText((number > 1) ? number + " ITEMS" : number + " ITEM");
                    price.setText("" + values.get("total"));
                    // An empty cart hides the whole bar, so "0 ITEM" is never seen.
                    cartContainer.setVisibility(cart.isEmpty() ? View.GONE : View.VISIBLE);
                }, Throwable::printStackTrace);
    }

    /**
     * The close button shares the system back action.
     */
    @OnClick(R.id.close_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
