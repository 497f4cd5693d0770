/*
 * Robolectric tests of the shop screens against the in-process BackendServer. Plus and minus
 * buttons and the detail dialog keep a local basket, and its bar shows the line count and the
 * total. The update button sends the basket to the server cart, and MyCart lists and deletes
 * server lines. serverCart reads the backend's carts map directly, so the tests check what the
 * server stored rather than what a screen shows.
 */
package com.lorvalor.anerlisawlp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

import backend.BackendServer;

import static com.lorvalor.anerlisawlp.TestSupport.await;
import static com.lorvalor.anerlisawlp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop from the home screen: product list, local basket and its bar, the server cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private BackendServer backend;
    private User user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        user = TestSupport.loggedInUser(RuntimeEnvironment.getApplication());
    }

    private static View row(RecyclerView list, String shown) {
        // Returns the first attached row whose text contains shown; rows scrolled out of the
        // RecyclerView are not children, so only rows on screen are found.
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(shown)) return list.getChildAt(i);
        return null;
    }

    private static void click(RecyclerView list, String shown, int id, int times) {
        for (int i = 0; i < times; i++) {
            row(list, shown).findViewById(id).performClick();
            await(() -> true);
        }
    }

    private static void awaitText(View view, String... parts) {
        await(() -> {
            String t = text(view);
            for (String p : parts) if (!t.contains(p)) return false;
            return true;
        });
    }

    /** product id -> quantity in the user's server cart. */
    private Map<Long, Long> serverCart() {
        // Copies the user's lines under the backend's lock; a user with no cart gives an empty
        // map.
        Map<Long, Long> out = new TreeMap<>();
        synchronized (backend) {
            if (backend.carts.containsKey(user.getWebId()))
                for (BackendServer.CartLine l : backend.carts.get(user.getWebId())) out.put(l.productId, l.quantity);
        }
        return out;
    }

    private Shop openShop() throws Exception {
        Shop shop = TestSupport.openFromHome("Shop");
        // The backend offers three products, and the screen counts as open once all three rows are
        // bound.
        await(() -> shop.recyclerView.getChildCount() == 3);
        return shop;
    }

    @Test
    public void shopListsProductsAndPlusMinusKeepTheBasketBar() throws Exception {
        Shop shop = openShop();
        assertTrue(text(shop.recyclerView), text(shop.recyclerView).contains("Green tea\n450 / 100 g pack\n-\n0\n+"));
        // Skipping rope: 10 available at 800. An 11th + is ignored.
        click(shop.recyclerView, "Skipping rope", R.id.add_btn, 11);
        // 10 × 800 = 8000 on one line.
        awaitText(shop.cartContainer, "1 ITEM\n8000");
        awaitText(row(shop.recyclerView, "Skipping rope"), "\n10\n");
        click(shop.recyclerView, "Green tea", R.id.add_btn, 2);
        // Two green teas at 450 add 900, making 8900 over two lines.
        awaitText(shop.cartContainer, "2 ITEMS\n8900");
        // Down to 0 deletes the line; a further - stays at 0.
        click(shop.recyclerView, "Green tea", R.id.remove_btn, 3);
        // Three minuses on two green teas drop that line, so the bar goes back to 8000.
        awaitText(shop.cartContainer, "1 ITEM\n8000");
        awaitText(row(shop.recyclerView, "Green tea"), "\n0\n");

        row(shop.recyclerView, "Water bottle").performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.available).getRootView();
        assertTrue(text(dialog), text(dialog).contains("Water bottle\npiece\n15 available\nOne litre bottle with marks.\n1200"));
        dialog.findViewById(R.id.add_cart).performClick();
        // One water bottle at 1200: 8000 + 1200 = 9200.
        awaitText(shop.cartContainer, "2 ITEMS\n9200");
        awaitText(row(shop.recyclerView, "Water bottle"), "\n1\n");

        shop.updateCartBtn.performClick();
        // Green tea is back at 0, so only the rope and bottle lines reach the server.
        await(() -> serverCart().equals(new TreeMap<>(Map.of(2L, 10L, 3L, 1L))));
        // Opened again, the fresh list takes the saved quantities.
        Shop again = openShop();
        awaitText(again.recyclerView, "Skipping rope\n800 / piece\n-\n10\n+", "Water bottle\n1200 / piece\n-\n1\n+");
    }

    @Test
    public void shopAndMyCartWithoutTheUserRowCloseWithoutACrash() {
        // An id with no user row: both screens must finish on their own and report no crash.
        ServiceUtils.saveLoggedUser(424242L, RuntimeEnvironment.getApplication());
        Shop shop = Robolectric.buildActivity(Shop.class).setup().get();
        MyCart cart = Robolectric.buildActivity(MyCart.class).setup().get();
        await(() -> shop.isFinishing() && cart.isFinishing());
        assertTrue(TestSupport.crashes.toString(), TestSupport.crashes.isEmpty());
    }

    @Test
    public void basketShowsTheLocalCartWithTheBarTotals() throws Exception {
        Shop shop = openShop();
        click(shop.recyclerView, "Skipping rope", R.id.add_btn, 2);
        click(shop.recyclerView, "Water bottle", R.id.add_btn, 1);
        // 2 × 800 + 1 × 1200 = 2800 over two lines.
        awaitText(shop.cartContainer, "2 ITEMS\n2800");
        shop.findViewById(R.id.basket).performClick();
        Basket basket = TestSupport.started(shop);
        awaitText(basket.getWindow().getDecorView(), "Skipping rope", "Water bottle", "2 ITEMS\n2800");
    }

    @Test
    public void myCartShowsTheServerCartAndRemovesALine() throws Exception {
        Shop shop = openShop();
        click(shop.recyclerView, "Skipping rope", R.id.add_btn, 1);
        click(shop.recyclerView, "Green tea", R.id.add_btn, 2);
        // 800 + 2 × 450 = 1700.
        awaitText(shop.cartContainer, "2 ITEMS\n1700");
        shop.updateCartBtn.performClick();
        await(() -> serverCart().size() == 2);
        shop.shoppingCart.performClick();
        MyCart cart = TestSupport.started(shop);
        awaitText(cart.recyclerView, "1 x 800\n800", "2 x 450\n900");
        awaitText(cart.cartContainer, "2 ITEMS\n1700");

        click(cart.recyclerView, "1 x 800", R.id.remove_btn, 1);
        // After the rope line is removed, the server keeps only product 1, green tea, at quantity
        // 2, which totals 900.
        await(() -> serverCart().equals(Map.of(1L, 2L)));
        await(() -> cart.recyclerView.getChildCount() == 1);
        awaitText(cart.cartContainer, "1 ITEMS\n900");
        click(cart.recyclerView, "2 x 450", R.id.remove_btn, 1);
        // Removing the last line shows the empty-cart toast, hides the bar and empties the server
        // cart.
        await(() -> "Your cart is empty.Please add some products from the shop.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, cart.cartContainer.getVisibility());
        assertTrue(serverCart().isEmpty());
    }
}
