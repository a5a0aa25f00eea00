/*
 * Exercises address entry, order detail ratings and the order list against the test server. Orders
 * are created directly with a POST shaped like the payment screen's request, so the detail and
 * list screens have data to load, and results are checked by reading the server back through call.
 */
package co.brivedex.shoppingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivity;
import co.brivedex.shoppingapp.features.activities.order.orderList.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends ShopTestBase {

    @Test
    public void newAddressIsSavedAndTheScreenCloses() throws Exception {
        NewAddressActivity screen = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edtAddress)).setText("9 Harbor Way, Harbor");
        screen.findViewById(R.id.btnSave).performClick();
        // Saving is asynchronous; the screen finishing is the sign the request succeeded, after
        // which the server's address list is queried.
        waitFor(screen::isFinishing);
        assertTrue(call("GET", "addresses?page=1", null).contains("\"address\":\"9 Harbor Way, Harbor\""));
    }

    @Test
    public void blankAddressIsRefusedOnTheScreen() {
        NewAddressActivity screen = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edtAddress)).setText("   ");
        screen.findViewById(R.id.btnSave).performClick();
        // Idling the main looper lets the toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.enterAddress), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void ratingsAreSentAndStored() throws Exception {
        createOrder();
        // The first order created gets id 1.
        RecyclerView lines = openDetail(1);
        assertEquals("Basmati Rice 5 kg", ((TextView) row(lines, 0).findViewById(R.id.txtTitle)).getText().toString());
        ((RatingBar) row(lines, 1).findViewById(R.id.rateBar)).setRating(4);
        // The rate button lies outside the list, so it is found from the root view.
        lines.getRootView().findViewById(R.id.btnRate).performClick();
        waitFor(() -> "Thank you for rating".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening reads the ratings back from the server: only the rated line holds 4, and the
        // other stays at 0.
        RecyclerView reloaded = openDetail(1);
        assertEquals(0, ((RatingBar) row(reloaded, 0).findViewById(R.id.rateBar)).getRating(), 0);
        assertEquals(4, ((RatingBar) row(reloaded, 1).findViewById(R.id.rateBar)).getRating(), 0);
    }

    @Test
    public void orderListOpensTheTappedOrder() throws Exception {
        createOrder();
        createOrder();
        Activity screen = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView orders = screen.findViewById(R.id.rvOrders);
        waitFor(() -> orders.getAdapter().getItemCount() == 2 && orders.findViewHolderForAdapterPosition(1) != null);
        View second = row(orders, 1);
        // With two orders, order 1, the older one, sits in the second row.
        assertEquals("Order 1", ((TextView) second.findViewById(R.id.txtId)).getText().toString());
        second.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped order's id travels as the int extra.
        assertEquals(1, next.getIntExtra("int", 0));
    }

    private RecyclerView openDetail(int orderId) {
        Activity screen = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("int", orderId)).setup().get();
        RecyclerView lines = screen.findViewById(R.id.rvItems);
        // findViewHolderForAdapterPosition stays null until the row is laid out, so the wait
        // covers binding as well as the item count.
        waitFor(() -> lines.getAdapter().getItemCount() == 2 && lines.findViewHolderForAdapterPosition(1) != null);
        return lines;
    }

    /** An order of rice and tea, as the payment screen sends it. */
    private void createOrder() throws Exception {
        // Rice, id 1, once and tea, id 3, twice make the two lines that openDetail waits for.
        call("POST", "orders", "{\"items\":[{\"id\":1,\"count\":1},{\"id\":3,\"count\":2}],\"shop_id\":1,"
                + "\"address_id\":1,\"app_id\":71,\"payment_type\":48,\"delivery_time\":\"\",\"description\":\"\"}");
    }
}
