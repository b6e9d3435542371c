/*
 * Walks a signed-in user through shopping: Home's categories and banners, a category's products, a
 * product's details, the cart and the order form. openHome registers a unique user, stores English
 * as the language and waits for Home's two lists. From there, products, details and filled chain
 * taps and next() calls to reach each screen. The cart is the CartList singleton, which startShop
 * empties before each test, and badges on open and stopped screens are checked against it.
 */
package com.talbetor.barwariapple;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.talbetor.barwariapple.activities.contactus.ContactusActivity;
import com.talbetor.barwariapple.activities.home.HomeActivity;
import com.talbetor.barwariapple.activities.slideDetail.SlideDetailsActivity;
import com.talbetor.barwariapple.activities.productDetails.ProductDetailsActivity;
import com.talbetor.barwariapple.adapters.ProductsAdapter;
import com.talbetor.barwariapple.base.CacheHelper;
import com.talbetor.barwariapple.base.Constants;
import com.talbetor.barwariapple.models.CartList;
import com.talbetor.barwariapple.models.responses.ProductsResponse.Data;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7 to 12: a signed-in user shops from Home through products, details and cart to an order.
 */
public class ShoppingJobsTest extends ShopTest {

    /**
     * Home as opened by openHome. Later tests read its cart badge after work done on other
     * screens.
     */
    private HomeActivity home;
    /**
     * The user's id, used to find this user's order among all the server has recorded.
     */
    private String userId;

    private void openHome() throws Exception {
        // A unique email per run, since the server keeps users across tests.
        userId = signedIn("Shopper", "shopper" + System.nanoTime() + "@example.com", "secret1").getData().getId();
        // LANG "EN" makes Home show English names and the "EN" label.
        CacheHelper.getInstance(RuntimeEnvironment.getApplication()).putObject(Constants.LANG, "EN");
        home = start(HomeActivity.class);
        RecyclerView categories = home.findViewById(R.id.categories_recycler_view), banners = home.findViewById(R.id.banner_recycler_view);
        // Both lists get adapters only after the server's answers arrive.
        waitUntil(() -> categories.getAdapter() != null && banners.getAdapter() != null);
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The list is measured and laid out at a fixed 1080 × 1920 so its holders are bound.
        // Otherwise findViewHolderForAdapterPosition could return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String total(Activity cart) {
        // The total is the price_tv two levels above the clear button. This keeps it apart from
        // the line rows' own price_tv.
        return text((View) cart.findViewById(R.id.clear_btn).getParent().getParent(), R.id.price_tv);
    }

    private static void tap(Activity activity, int id) {
        click(activity, id);
        // Runs everything already posted on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loaded(View root, int id) throws Exception {
        ImageView image = root.findViewById(id);
        waitUntil(() -> {
            Drawable d = image.getDrawable();
            // Waits until a decoded bitmap 16 pixels wide is set on the image.
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 16;
        });
    }

    private static void ok() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity products(int category) throws Exception {
        row(home, R.id.categories_recycler_view, category).performClick();
        Activity products = next();
        RecyclerView list = products.findViewById(R.id.products_recycler_view);
        // The screen is ready when either its adapter is set or its empty text shows, for a
        // category with no products.
        waitUntil(() -> list.getAdapter() != null || products.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE);
        return products;
    }

    private Activity details(int category, int product, int quantity) throws Exception {
        row(products(category), R.id.products_recycler_view, product).performClick();
        Activity details = next();
        // The counter starts at 1, so quantity - 1 taps on up are needed. For example, quantity 3
        // takes two taps.
        for (int i = 1; i < quantity; i++) tap(details, R.id.up_iv);
        return details;
    }

    private Activity filled(int quantity) throws Exception {
        openHome();
        // The cart ends with category 2's first product × 1, then category 0's first product at
        // the given quantity. With 6000 and 3000 prices, filled(2) totals 12000 and filled(3)
        // totals 15000.
        tap(details(2, 0, 1), R.id.add_to_chart_rl);
        Activity oil = details(0, 0, quantity);
        tap(oil, R.id.add_to_chart_rl);
        return oil;
    }

    /** Job 7: categories, banners with indicator, hidden badge and the stored language. */
    @Test
    public void homeShowsCategoriesBannersBadgeAndLanguage() throws Exception {
        openHome();
        View dots = home.findViewById(R.id.indicator);
        // The indicator must be shown and laid out with a real size, not just present.
        assertTrue(dots.isShown() && dots.getWidth() > 0 && dots.getHeight() > 0);
        View oils = row(home, R.id.categories_recycler_view, 0);
        assertEquals("Oils", text(oils, R.id.category_name_tv));
        // number_tv holds the category's product count: 2 for Oils and 0 for Spices.
        assertEquals("2", text(oils, R.id.number_tv));
        assertEquals("Spices", text(row(home, R.id.categories_recycler_view, 3), R.id.category_name_tv));
        assertEquals("0", text(row(home, R.id.categories_recycler_view, 3), R.id.number_tv));
        loaded(oils, R.id.image_view);
        View banner = row(home, R.id.banner_recycler_view, 0);
        assertEquals("Fresh olive oil harvest", text(banner, R.id.title_tv));
        loaded(banner, R.id.image_view);
        // With an empty cart the badge is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.cart_size_tv).getVisibility());
        assertEquals("EN", text(home, R.id.lang_tv));
    }

    /** Job 8: a banner opens its slide's title, image and text. */
    @Test
    public void bannerOpensSlideDetails() throws Exception {
        openHome();
        row(home, R.id.banner_recycler_view, 0).performClick();
        Activity slide = next();
        assertTrue(slide instanceof SlideDetailsActivity);
        assertEquals("Fresh olive oil harvest", text(slide, R.id.title));
        assertEquals("This season's cold-pressed olive oil from the Duhok hills is in the shop now.", text(slide, R.id.description_tv));
        loaded(slide.getWindow().getDecorView(), R.id.image_view);
    }

    /** Job 9: a category lists its products, a row without image shows the placeholder, an empty one says so, a product opens its details. */
    @Test
    public void categoryListsProductsAndOpensDetails() throws Exception {
        openHome();
        Activity vinegar = products(1);
        assertEquals("Vinegar", text(vinegar, R.id.title));
        View apple = row(vinegar, R.id.products_recycler_view, 0);
        assertEquals("Apple Vinegar", text(apple, R.id.product_name_tv));
        assertEquals("1500.0 IQD", text(apple, R.id.price_tv));
        assertEquals("Duhok", text(apple, R.id.city_name_tv));
        assertEquals("Barwari Farms", text(apple, R.id.corp_tv));
        assertEquals("1 L", text(apple, R.id.kg_tv));
        assertEquals(View.GONE, apple.findViewById(R.id.out_of_stock_tv).getVisibility());
        loaded(apple, R.id.image_view);
        Data bare = new Data();
        bare.stock = true;
        // The apple row's holder is reused to bind a product that is in stock but has no image.
        ProductsAdapter.ViewHolder recycled = (ProductsAdapter.ViewHolder) ((RecyclerView) apple.getParent()).getChildViewHolder(apple);
        new ProductsAdapter(vinegar, new ArrayList<>(Collections.singletonList(bare))).onBindViewHolder(recycled, 0);
        // With no image, the vinegar category's placeholder drawable is set.
        assertEquals(R.drawable.holder_vinegar, shadowOf(((ImageView) apple.findViewById(R.id.image_view)).getDrawable()).getCreatedFromResId());
        View grape = row(vinegar, R.id.products_recycler_view, 1);
        // Grape Vinegar is out of stock, so its row shows the label.
        assertEquals(View.VISIBLE, grape.findViewById(R.id.out_of_stock_tv).getVisibility());
        grape.performClick();
        Activity details = next();
        assertTrue(details instanceof ProductDetailsActivity);
        assertEquals("Grape Vinegar", text(details, R.id.title));
        assertEquals("Amedi Vineyards", text(details, R.id.corp_tv));
        // Category 3 has no products, so its empty text shows.
        assertEquals(View.VISIBLE, products(3).findViewById(R.id.empty_tv).getVisibility());
    }

    /** Job 10: quantity never below 1, add, confirmed merge, out of stock or no product adds nothing, badges follow. */
    @Test
    public void productDetailsAddsMergesAndRefusesOutOfStock() throws Exception {
        openHome();
        Activity oil = details(0, 0, 1);
        // At 1 the down button leaves the counter at 1.
        tap(oil, R.id.down_iv);
        assertEquals("1", text(oil, R.id.counter_tv));
        tap(oil, R.id.up_iv);
        tap(oil, R.id.up_iv);
        // 1 goes up to 2, then 3, then back down to 2.
        tap(oil, R.id.down_iv);
        assertEquals("2", text(oil, R.id.counter_tv));
        tap(oil, R.id.add_to_chart_rl);
        assertEquals(2, CartList.getInstance().getList().get(0).getQuantity());
        // The badge counts lines, not units, on both the details screen and Home.
        assertEquals("1", text(oil, R.id.cart_size_tv));
        assertEquals("1", text(home, R.id.cart_size_tv));
        // Adding a product already in the cart asks first. After OK the line grows 2 + 2 = 4 with
        // no second line.
        tap(oil, R.id.add_to_chart_rl);
        assertEquals(string(R.string.already_in_the_basket), dialogText());
        ok();
        assertEquals(1, (int) CartList.getInstance().size());
        assertEquals(4, CartList.getInstance().getList().get(0).getQuantity());
        Activity grape = details(1, 1, 1);
        // For an out-of-stock product the add button shows the out-of-stock text and adds nothing.
        assertEquals(string(R.string.out_of_stock), text(grape, R.id.add_to_cart_tv));
        tap(grape, R.id.add_to_chart_rl);
        assertEquals(1, (int) CartList.getInstance().size());
        assertEquals("1", text(grape, R.id.cart_size_tv));
        // A details screen started without a product adds nothing.
        tap(start(ProductDetailsActivity.class), R.id.add_to_chart_rl);
        assertEquals(1, (int) CartList.getInstance().size());
    }

    /** Job 11: cart lines and total; removing a line (a second tap before the redraw too) and clearing update it and the badges behind, stopped ones too. */
    @Test
    public void cartRemovesAndClearsWithBadges() throws Exception {
        filled(2);
        // A banner opens the slide screen so another screen's badge can be followed while it is
        // stopped.
        row(home, R.id.banner_recycler_view, 0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SlideDetailsActivity> slide = Robolectric.buildActivity(SlideDetailsActivity.class, intent).setup();
        assertEquals("2", text(slide.get(), R.id.cart_size_tv));
        ActivityController<ContactusActivity> contact = Robolectric.buildActivity(ContactusActivity.class).setup();
        assertEquals("2", text(contact.get(), R.id.cart_size_tv));
        // Stopped before the cart changes, so the check after restart shows it refreshing.
        contact.pause().stop();
        tap(slide.get(), R.id.cart_ll);
        slide.pause().stop();
        Activity cart = next();
        // Row 1 is the oil, added second in filled.
        View oil = row(cart, R.id.cart_recycler_view, 1);
        assertEquals("Olive Oil", text(oil, R.id.name_tv));
        assertEquals("1L x 2", text(oil, R.id.quantity_tv));
        assertEquals("3000.0 IQD", text(oil, R.id.price_tv));
        // The total is 6000 + 2 × 3000 = 12000.
        assertEquals("12000 IQD", total(cart));
        View remove = row(cart, R.id.cart_recycler_view, 0).findViewById(R.id.remove_iv);
        remove.performClick();
        // A second tap on the same remove button before the redraw must not remove a second line.
        remove.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.cart_recycler_view)).getAdapter().getItemCount());
        assertEquals("Olive Oil", text(row(cart, R.id.cart_recycler_view, 0), R.id.name_tv));
        // Only the oil line is left: 2 × 3000 = 6000.
        assertEquals("6000 IQD", total(cart));
        assertEquals("1", text(home, R.id.cart_size_tv));
        tap(cart, R.id.clear_btn);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_tv).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_recycler_view).getVisibility());
        assertEquals("0 IQD", total(cart));
        assertEquals(View.GONE, home.findViewById(R.id.cart_size_tv).getVisibility());
        // Pay with an empty cart starts no screen.
        tap(cart, R.id.pay_btn);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Restarted screens must show the badge hidden for the now-empty cart.
        slide.restart();
        assertEquals(View.GONE, slide.get().findViewById(R.id.cart_size_tv).getVisibility());
        contact.restart();
        assertEquals(View.GONE, contact.get().findViewById(R.id.cart_size_tv).getVisibility());
    }

    /** Job 12: pay opens the form; checks in order; the order is sent, its code shown, the cart cleared. */
    @Test
    public void orderIsCheckedSentAndClearsCart() throws Exception {
        // The cart is 6000 + 3 × 3000 = 15000, matching the order form's price.
        tap(filled(3), R.id.cart_ll);
        Activity cart = next();
        tap(cart, R.id.pay_btn);
        Activity order = next();
        assertEquals("15000 IQD", text(order, R.id.price_tv));
        int[] fields = {R.id.phone_number_et, R.id.city_et, R.id.district_et, R.id.address_et};
        int[] checks = {R.string.phone_cant, R.string.city_cant, R.string.district_cant, R.string.address_cant};
        String[] values = {"07501234567", "Duhok", "Malta", "Street 5"};
        // Each send reports the first still-empty field in order. That field is then filled, so
        // the next tap reports the next one.
        for (int i = 0; i < fields.length; i++) {
            tap(order, R.id.sen_btn);
            assertEquals(string(checks[i]), dialogText());
            ((EditText) order.findViewById(fields[i])).setText(values[i]);
        }
        ((EditText) order.findViewById(R.id.order_note_et)).setText("Ring twice");
        // The second radio button selects the "toAddress" type.
        tap(order, R.id.second_rb);
        tap(order, R.id.sen_btn);
        waitUntil(() -> CartList.getInstance().size() == 0);
        JsonObject sent = null;
        for (JsonObject o : server.orders()) if (userId.equals(o.get("userId").getAsString())) sent = o;
        // The dialog shows the order's code between the two strings, separated by spaces.
        assertEquals(string(R.string.your) + " " + sent.get("code").getAsString() + " " + string(R.string.numbered), dialogText());
        assertEquals("toAddress", sent.get("type").getAsString());
        assertEquals("07501234567|Duhok|Malta|Street 5|Ring twice", sent.get("phoneNumber").getAsString() + "|" + sent.get("city").getAsString()
                + "|" + sent.get("district").getAsString() + "|" + sent.get("address").getAsString() + "|" + sent.get("info").getAsString());
        JsonObject line = sent.getAsJsonArray("cart").get(1).getAsJsonObject();
        assertEquals("p1", line.getAsJsonObject("product").get("_id").getAsString());
        assertEquals(3, line.get("quantity").getAsInt());
        // OK on the success dialog starts Home.
        ok();
        assertTrue(next() instanceof HomeActivity);
    }
}
