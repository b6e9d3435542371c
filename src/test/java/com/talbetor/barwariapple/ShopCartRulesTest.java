/*
 * Checks CartList's rules directly and the order screen against the shared server. product builds
 * bare Data entries, and orderForm opens the order screen on the current cart, fills the four
 * required fields and taps send. The tests then read the cart, the server's recorded orders or the
 * dialog shown.
 */
package com.talbetor.barwariapple;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talbetor.barwariapple.activities.Order.OrderActivity;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.responses.ProductsResponse.Data;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules under the cart and the order: CartList's merge, remove and total; the order's defaults and a refused order.
 */
public class ShopCartRulesTest extends ShopTest {

    /**
     * The fields and values are paired by index: phone, city, district and address, the fields the
     * order screen requires.
     */
    private static final int[] FIELDS = {R.id.phone_number_et, R.id.city_et, R.id.district_et, R.id.address_et};
    private static final String[] VALUES = {"07501234567", "Duhok", "Malta", "Street 5"};

    private static Data product(String id, double price, int quantity) {
        Data data = new Data();
        data._id = id;
        data.price = price;
        data.setQuantity(quantity);
        return data;
    }

    private static void orderForm() {
        // The cart's list goes to the order screen as its "data" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("data", CartList.getInstance().getList());
        Activity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        for (int i = 0; i < FIELDS.length; i++) ((EditText) order.findViewById(FIELDS[i])).setText(VALUES[i]);
        click(order, R.id.sen_btn);
        // Idling runs only the work already posted. The server's answer arrives later, so callers
        // wait for its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A product already in the cart grows its own line among others; remove drops that line; the total sums quantity times price, in fractions too. */
    @Test
    public void cartMergesRemovesAndTotals() {
        CartList cart = CartList.getInstance();
        Data oil = product("p1", 3000, 2), honey = product("p5", 6000, 1);
        cart.add(oil);
        cart.add(honey);
        // p5 is already in the cart, so this merges into honey: 1 + 2 = 3. Likewise p1 becomes 2 +
        // 3 = 5, with order kept and no new lines.
        cart.add(product("p5", 6000, 2));
        cart.add(product("p1", 3000, 3));
        assertEquals(Arrays.asList(oil, honey), cart.getList());
        assertEquals(5, oil.getQuantity());
        assertEquals(3, honey.getQuantity());
        assertTrue(cart.checkIsInCart(product("p5", 6000, 9)));
        assertFalse(cart.checkIsInCart(product("p3", 1500, 1)));
        // 5 × 3000 + 3 × 6000 = 15000 + 18000 = 33000.
        assertEquals(33000, (int) cart.getTotalPrice());
        cart.remove(oil);
        assertSame(honey, cart.getList().get(0));
        assertEquals(1, (int) cart.size());
        // After oil is removed, only honey remains: 3 × 6000 = 18000.
        assertEquals(18000, (int) cart.getTotalPrice());
        // A fractional price also counts toward the total, 3 × 2.9 here.
        cart.add(product("p7", 2.9, 3));
        assertEquals(18009, (int) cart.getTotalPrice());
    }

    /** A full form with no note and the delivery type untouched sends the default type and an empty note on each line. */
    @Test
    public void orderSendsDefaultTypeAndEmptyNote() throws Exception {
        // A unique email lets each run register, since the server keeps its users across tests.
        String userId = signedIn("Rules", "rules" + System.nanoTime() + "@example.com", "secret1").getData().getId();
        CartList.getInstance().add(product("p1", 3000, 2));
        CartList.getInstance().add(product("p3", 1500, 1));
        orderForm();
        // The cart empties once the order has been accepted.
        waitUntil(() -> CartList.getInstance().size() == 0);
        JsonObject sent = null;
        // Orders from all tests share the server, so the last one with this user's id is taken.
        for (JsonObject o : server.orders()) if (userId.equals(o.get("userId").getAsString())) sent = o;
        // With the delivery type untouched, the default "fromFactory" is sent.
        assertEquals("fromFactory", sent.get("type").getAsString());
        for (JsonElement line : sent.getAsJsonArray("cart")) assertEquals("", line.getAsJsonObject().get("note").getAsString());
    }

    /** An order the server refuses shows its message and keeps the cart. */
    @Test
    public void refusedOrderKeepsCart() throws Exception {
        signedIn("Refused", "refused" + System.nanoTime() + "@example.com", "secret1");
        // The server refuses this product's order with BAD_ORDER, as the assertion below expects.
        CartList.getInstance().add(product("p404", 100, 1));
        orderForm();
        // Waits for the error dialog before reading its text.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("BAD_ORDER", dialogText());
        assertEquals(1, (int) CartList.getInstance().size());
    }
}
