/*
 * Walks the payment screen from MainActivity's cart page: openPayment puts one product in the
 * basket and waits for the cart, and pay presses the cart's pay button and starts the
 * PaymentActivity intent it sent. Helpers then tap addresses, pick rows in dialog sheets found by
 * fragment tag, and confirm, while assertions read totals, the basket store and the order the
 * server stored. Because sheets and screens appear after asynchronous work, nearly every step
 * waits with waitFor or idles the main looper before the next one.
 */
package co.brivedex.shoppingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.features.activities.address.payment.PaymentActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivity;
import co.brivedex.shoppingapp.utils.constants.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class PaymentActivityTest extends ShopTestBase {
    private static final int ONLINE = 1, WALLET = 2; // rows of the payment type sheet
    /**
     * The controller and activity are replaced each time pay runs; main stays the cart page that
     * started them.
     */
    private ActivityController<PaymentActivity> screen;
    private PaymentActivity activity;
    private MainActivity main;

    @Test
    public void showsCartTotalsWalletAndDefaultAddress() {
        openPayment(1, 1);
        shadowOf(Looper.getMainLooper()).idle(); // both requests have finished
        // 122,625 is 125,000 less the 12,500 discount plus 10,125 tax; no address is chosen yet,
        // so no delivery is added.
        assertEquals("125,000 Toman", text(R.id.txtPrice));
        assertEquals("12,500 Toman", text(R.id.txtPercent));
        assertEquals("10,125 Toman", text(R.id.txtTax));
        assertEquals("122,625 Toman", text(R.id.txtTotalPrice));
        assertEquals("200,000 Toman", text(R.id.txtWalletPrice));
        assertEquals("12 Rose Street, Downtown", text(R.id.txtAddress));
        assertEquals(View.GONE, view(R.id.layout_loading).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.cardView).getVisibility());
    }

    @Test
    public void walletOrderIsPaidAndOpensItsDetail() throws Exception {
        openPayment(1, 1);
        tapAddress(0);
        click(R.id.timeLayout);
        choose("TimeListSheet", 1);
        assertEquals("Today 10:00 - 14:00", text(R.id.txtTime));
        payBy(WALLET);
        confirm();
        Intent next = waitForStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("int", 0));
        // A wallet order empties the basket.
        assertTrue(basket().getAll().isEmpty());
        String order = call("GET", "orders/1", null);
        // 137625 is the 122,625 total plus 15,000 delivery for address 0.
        assertTrue(order, order.contains("\"status\":\"paid\"") && order.contains("\"payable\":\"137625\"")
                && order.contains("\"delivery_time\":\"Today 10:00 - 14:00\""));
    }

    @Test
    public void onlineOrderOpensTheBankPageAndKeepsTheBasket() {
        openPayment(1, 1);
        tapAddress(0);
        payBy(ONLINE);
        confirm();
        choose("SelectBankSheet", 0);
        Intent next = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The bank page opens as a view intent on the server's bank path for order 1.
        assertEquals(server.url() + "bank/1", next.getDataString());
        // The basket keeps its one entry after an online order.
        assertEquals(1, basket().getAll().size());
    }

    @Test
    public void shortWalletIsChargedWithTheShortfallAfterPaymentWasReopened() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // Two rice packs cost 260,250 with address 0's delivery, which is 60,250 more than the
        // 200,000 wallet.
        openPayment(1, 2);
        // Leaving and destroying the first payment screen before paying again checks that the
        // second screen works on its own.
        click(R.id.imgBack);
        screen.pause().stop().destroy();
        pay();
        assertEquals("60250", chargeShortfall());
        // The wallet grows by exactly the 60,250 charged: 200,000 + 60,250.
        waitFor(() -> text(R.id.txtWalletPrice).equals("260,250 Toman"));
        // settle lets any remaining work run, so late errors would reach the list.
        settle();
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void deliveryCostIsAddedOnlyForAnAddressThatHasOne() {
        openPayment(1, 1);
        tapAddress(0);
        // Address 0 adds 15,000 delivery: 122,625 + 15,000 = 137,625.
        assertEquals("137,625 Toman", text(R.id.txtTotalPrice));
        assertEquals("15,000 Toman", text(R.id.txtPost));
        assertEquals(View.VISIBLE, view(R.id.layoutPostPrice).getVisibility());
        // Address 1 has no delivery cost, so the total falls back and the delivery row hides.
        tapAddress(1);
        assertEquals("122,625 Toman", text(R.id.txtTotalPrice));
        assertEquals(View.GONE, view(R.id.layoutPostPrice).getVisibility());
        tapAddress(0);
        // Tapping the chosen address again leaves no delivery cost.
        tapAddress(0);
        assertEquals("122,625 Toman", text(R.id.txtTotalPrice));
        assertEquals(View.GONE, view(R.id.layoutPostPrice).getVisibility());
    }

    @Test
    public void paymentWithoutAddressAsksForOneAndOpensTheList() {
        openPayment(1, 1);
        click(R.id.layoutPayment);
        assertEquals(app.getString(R.string.addAddressFirst), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(R.id.layoutAddress).getVisibility());
        // No payment type sheet opens while no address is chosen.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PaymentTypeSheet"));
    }

    @Test
    public void walletShortOnlyByDeliveryIsChargedBeforeConfirming() {
        openPayment(4, 5);
        // Five units of product 4 plus delivery exceed the wallet by 5,000, and the charge sheet
        // must offer exactly that gap.
        assertEquals("5000", chargeShortfall());
        // After the charge, no confirm sheet is shown.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ShowMessageSheet"));
    }

    @Test
    public void orderRefusedByTheServerShowsItsMessage() {
        openPayment(1, 1);
        tapAddress(0);
        // Emptying the basket after the screen has loaded makes the server refuse the order, and
        // its message must reach a toast.
        basket().deleteAll();
        payBy(WALLET);
        confirm();
        waitFor(() -> ShadowToast.showedToast("The basket is empty"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closedScreenTakesNoLateAnswerOrBusEvent() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        openPayment(1, 1);
        // A weak reference lets the test check afterwards that the destroyed screen can be
        // collected.
        WeakReference<PaymentActivity> closed = new WeakReference<>(activity);
        screen.pause().stop().destroy();
        TestScheduler io = new TestScheduler(); // requests wait until the screen is gone
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // Paying again from the cart page starts a second screen that is destroyed before its
        // queued requests run.
        main.findViewById(R.id.btnPay).performClick();
        Robolectric.buildActivity(PaymentActivity.class, shadowOf(main).getNextStartedActivity()).setup().pause().stop().destroy();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(errors.toString(), errors.isEmpty());
        // The test's own fields still point at the closed screen and would keep it reachable.
        activity = null;
        screen = null;
        // Runs up to five collections, stopping once the reference clears.
        for (int i = 0; i < 5 && closed.get() != null; i++) System.gc();
        assertNull(closed.get());
    }

    /** Picks the first address and the wallet; answers the amount the charge sheet offers, after pressing OK. */
    private String chargeShortfall() {
        tapAddress(0);
        payBy(WALLET);
        AlertDialog dialog = (AlertDialog) sheet("WalletChargeSheet").getDialog();
        // The amount is read before OK is pressed, while the field still holds the offered value.
        String amount = findEditText(dialog.getWindow().getDecorView()).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return amount;
    }

    /** Puts the product in the basket, opens the cart page and pays. */
    private void openPayment(int productId, double count) {
        // A fresh MainActivity opened on CART_PAGE lists the product from the basket.
        basket().insert(new ProductSelection(productId, count, null));
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("int", Constants.CART_PAGE)).setup().get();
        RecyclerView cart = main.findViewById(R.id.rvCart);
        waitFor(() -> cart.getAdapter().getItemCount() > 0);
        pay();
    }

    /** Presses the cart page's pay button and opens the screen it starts. */
    private void pay() {
        main.findViewById(R.id.btnPay).performClick();
        // getNextStartedActivity yields the intent the pay button sent, which carries the cart to
        // the payment screen.
        screen = Robolectric.buildActivity(PaymentActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        activity = screen.get();
        RecyclerView addresses = activity.findViewById(R.id.rvAddress);
        // The screen counts as ready once both the address list and the wallet balance have
        // loaded.
        waitFor(() -> addresses.getAdapter().getItemCount() > 0 && text(R.id.txtWalletPrice).length() > 0);
    }

    private void tapAddress(int position) {
        // The address list is opened through addressLayout only when it is not already showing.
        if (view(R.id.layoutAddress).getVisibility() != View.VISIBLE) click(R.id.addressLayout);
        RecyclerView addresses = activity.findViewById(R.id.rvAddress);
        // Address rows are bound asynchronously, so the tap waits for the view holder.
        waitFor(() -> addresses.findViewHolderForAdapterPosition(position) != null);
        addresses.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void payBy(int type) {
        click(R.id.layoutPayment);
        choose("PaymentTypeSheet", type);
        // the screen goes on 50 ms after the type arrives
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    private void confirm() {
        ((AlertDialog) sheet("ShowMessageSheet").getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the OK click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void choose(String sheetTag, int position) {
        // The row is picked through the shadow of the dialog's list view, as a tap on that row
        // would be.
        shadowOf(((AlertDialog) sheet(sheetTag).getDialog()).getListView()).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment sheet(String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private Intent waitForStarted() {
        Intent[] next = new Intent[1];
        // The array holds the intent because the lambda can only assign to an element, and
        // getNextStartedActivity consumes what it returns, so the first non-null intent has to be
        // kept.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private void click(int id) {
        click(view(id));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Searches depth first and returns the first EditText it meets, or null when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
