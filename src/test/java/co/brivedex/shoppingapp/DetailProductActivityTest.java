/*
 * Drives the product detail screen under Robolectric against the test server: each test opens the
 * screen with a product fetched by fromServer, presses its views, and checks the visible text and
 * icons as well as the basket store or server state those presses change. Two tests swap RxJava's
 * io scheduler for a TestScheduler, so network answers and a bus event arrive only after the
 * screen is destroyed, and collect any errors RxJava reports.
 */
package co.brivedex.shoppingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.Models.BaseModel.ProductResponse;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;

import com.glide.slider.library.SliderLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class DetailProductActivityTest extends ShopTestBase {
    /**
     * Kept so a test can drive the lifecycle further, for example with pause and resume.
     */
    private ActivityController<DetailProductActivity> controller;
    private DetailProductActivity screen;

    /**
     * The product travels as a Parcels-wrapped extra under "list", the key the screen takes its
     * product from. settle lets the screen's own requests finish before any assertion.
     */
    private void open(int id) throws Exception {
        Intent intent = new Intent(app, DetailProductActivity.class).putExtra("list", Parcels.wrap(fromServer(id)));
        controller = Robolectric.buildActivity(DetailProductActivity.class, intent).setup();
        screen = controller.get();
        settle();
    }

    private void click(int id) {
        click(screen.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the drawable resource the image was loaded from, so icons compare
     * as resource ids.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Only state 1 maps to the selected heart; any other value shows the plain one.
     */
    private static int favIcon(int state) {
        return state == 1 ? R.drawable.ic_favorite_select : R.drawable.ic_favorite;
    }

    @Test
    public void showsTheServersProduct() throws Exception {
        open(1);
        assertEquals("Basmati Rice 5 kg", text(R.id.txtProductTitle));
        TextView oldPrice = screen.findViewById(R.id.txtProductPrice);
        assertEquals("125,000 Toman", oldPrice.getText().toString());
        assertEquals(View.VISIBLE, oldPrice.getVisibility());
        // The 125,000 old price must be struck through; 112,500 is 10% off it, which matches
        // txtOffPercent.
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("112,500 Toman", text(R.id.txtNewPrice));
        assertEquals("10 % off", text(R.id.txtOffPercent));
        assertEquals("Green Valley Market", text(R.id.txtMarketTitle));
        assertEquals("88 Central Avenue, Downtown", text(R.id.txtAddressMarket));
        assertEquals("08:00 - 22:00", text(R.id.txtTimeMarket));
        assertEquals("price per pcs", text(R.id.txtProductUnit));
        // The slider is checked after a pause/resume cycle, so its two slides must still be there
        // once the screen comes back.
        controller.pause().resume();
        settle();
        SliderLayout slider = screen.findViewById(R.id.slider);
        // The slides sit two levels down: under the slider's first child, then under that view's
        // first child.
        ViewGroup slides = (ViewGroup) ((ViewGroup) slider.getChildAt(0)).getChildAt(0);
        assertEquals(2, slides.getChildCount());
    }

    @Test
    public void opensWithoutAProductAndShowsOneWithoutAMarket() throws Exception {
        // There is no "list" extra, so setup must survive a missing product; the detail then
        // arrives straight through onProductDetail.
        controller = Robolectric.buildActivity(DetailProductActivity.class, new Intent(app, DetailProductActivity.class)).setup();
        screen = controller.get();
        settle();
        JsonObject answer = JsonParser.parseString(call("GET", "products/3", null)).getAsJsonObject();
        // Removing "market" from the server's own answer checks that a product without a market
        // still fills the title.
        answer.getAsJsonObject("results").getAsJsonObject("product").remove("market");
        screen.onProductDetail(new Gson().fromJson(answer, ProductResponse.class));
        assertEquals("Earl Grey Tea, 100 bags", text(R.id.txtProductTitle));
    }

    @Test
    public void closedScreenTakesNoLateAnswerOrBusEvent() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // RxJava sends undeliverable errors to this handler; collecting them lets the final
        // assertion print any that happened.
        RxJavaPlugins.setErrorHandler(errors::add);
        TestScheduler io = new TestScheduler(); // requests wait until the screen is gone
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        Intent intent = new Intent(app, DetailProductActivity.class).putExtra("list", Parcels.wrap(fromServer(1)));
        // The full lifecycle runs to destroy before any queued request is allowed to run.
        Robolectric.buildActivity(DetailProductActivity.class, intent).setup().pause().stop().destroy();
        io.triggerActions();
        // A bus event sent after destroy must reach no dead views; the second triggerActions runs
        // any io work the event scheduled.
        App.getRxBus().send(true);
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void plusAndMinusChangeTheStoredCount() throws Exception {
        open(1);
        click(R.id.imgPluse);
        click(R.id.imgPluse);
        assertEquals(2, basket().getCountById(1), 0);
        assertEquals("2", text(R.id.txtCnt));
        click(R.id.imgMinus);
        assertEquals(1, basket().getCountById(1), 0);
        // Going from 1 to 0 removes the entry instead of storing a zero count, and a further minus
        // leaves it absent with the label at "0".
        click(R.id.imgMinus);
        assertNull(basket().findById(1));
        click(R.id.imgMinus);
        assertNull(basket().findById(1));
        assertEquals("0", text(R.id.txtCnt));
    }

    @Test
    public void typedCountIsStoredAnEmptyOneRefusedAndMinusStopsAtZero() throws Exception {
        open(4);
        click(R.id.txtCnt);
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The typed value sits in an EditText that is the first child of the dialog's custom-view
        // frame.
        EditText field = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);

        field.setText("");
        // An empty entry keeps the dialog open and stores nothing.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(dialog.isShowing());
        assertNull(basket().findById(4));

        field.setText("2.5");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(2.5, basket().getCountById(4), 0);
        assertEquals("2.5", text(R.id.txtCnt));

        // The count goes 2.5 → 1.5 → 0.5, and the third minus, which would pass zero, removes the
        // entry instead.
        click(R.id.imgMinus);
        click(R.id.imgMinus);
        click(R.id.imgMinus);
        assertNull(basket().findById(4));
    }

    @Test
    public void favouriteIconsFollowTheServer() throws Exception {
        open(1);
        // Expected icons come from the server's state, read before and after the clicks, not from
        // fixed values.
        Products before = fromServer(1);
        assertEquals(favIcon(before.getIs_bookmarked()), icon(R.id.imgFav));
        assertEquals(favIcon(before.getMarket().getIs_favorite()), icon(R.id.imgFavMarket));

        click(R.id.imgFav);
        click(R.id.imgFavMarket);
        settle();
        Products after = fromServer(1);
        // Each click must flip its stored flag on the server.
        assertNotEquals(before.getIs_bookmarked(), after.getIs_bookmarked());
        assertNotEquals(before.getMarket().getIs_favorite(), after.getMarket().getIs_favorite());
        assertEquals(favIcon(after.getIs_bookmarked()), icon(R.id.imgFav));
        assertEquals(favIcon(after.getMarket().getIs_favorite()), icon(R.id.imgFavMarket));
    }

    @Test
    public void nextOpensTheCartOnlyWithACount() throws Exception {
        open(1);
        String selectFirst = app.getString(R.string.selectProduct);
        click(R.id.layoutNext);
        assertEquals(selectFirst, ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the started intent, so null here means nothing was
        // started.
        assertNull(shadowOf(screen).getNextStartedActivity());

        click(R.id.imgPluse);
        click(R.id.layoutNext);
        Intent cart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        // After a single plus, MainActivity is started with an int extra of 2.
        assertEquals(2, cart.getIntExtra("int", 0));

        // Clearing toasts makes the check below see a new toast, since the earlier one has the
        // same text.
        ShadowToast.reset();
        // Minus takes the count back to zero, so next refuses again.
        click(R.id.imgMinus);
        click(R.id.layoutNext);
        assertEquals(selectFirst, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
