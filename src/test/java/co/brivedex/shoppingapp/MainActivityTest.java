/*
 * Starts the main screen under Robolectric against the test server and checks the product lists,
 * the cart page built from the basket store, cart editing and group filtering. Tests wait with
 * waitFor until adapters show the server's data before reading rows, and the launcher test also
 * draws the whole window into a PNG.
 */
package co.brivedex.shoppingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.Models.BaseModel.CartBase;
import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.features.activities.address.payment.PaymentActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.utils.constants.Constants;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics and a fixed 360x640 dp xhdpi screen make decor.draw produce real pixels at a
 * known size for the screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest extends ShopTestBase {

    @Test
    public void launcherShowsGroupsAndProducts() throws Exception {
        // The launcher activity is resolved from the manifest, so the test follows whichever
        // activity is declared as the entry point.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo entry = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher entry", entry);
        Class<? extends Activity> screen = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

        RecyclerView groups = activity.findViewById(R.id.rvGroups);
        RecyclerView products = activity.findViewById(R.id.rvProducts);
        // Both lists fill from network answers, so rows are read only once both adapters have
        // items.
        waitFor(() -> groups.getAdapter().getItemCount() > 0 && products.getAdapter().getItemCount() > 0);
        TextView firstTitle = products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle);
        assertEquals("Basmati Rice 5 kg", firstTitle.getText().toString());
        TextView price = products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtPrice);
        assertEquals("112,500 Toman", price.getText().toString());

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the whole window fits.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/launcher.png");
        // mkdirs creates target/screenshots when it is missing; PNG output ignores the quality
        // value of 100.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The cart page over a basket of 2 rice packs and 2.5 kg of tomatoes, once the server has priced it. */
    private Activity openCartPage() {
        // One whole and one fractional count, so the page has to show both number forms.
        basket().insert(new ProductSelection(1, 2, null));
        basket().insert(new ProductSelection(4, 2.5, null));
        Intent intent = new Intent(app, MainActivity.class).putExtra("int", Constants.CART_PAGE);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView cart = activity.findViewById(R.id.rvCart);
        TextView payable = activity.findViewById(R.id.txtPayable);
        // Rows come from the basket but prices come from the server, so the page counts as ready
        // only once both rows and the payable text are present.
        waitFor(() -> cart.getAdapter().getItemCount() == 2 && payable.length() > 0);
        return activity;
    }

    @Test
    public void cartPageListsTheBasketPricedByTheServerAndPays() {
        Activity activity = openCartPage();
        View content = activity.getWindow().getDecorView();
        assertEquals("Payable: 340,250 Toman", text(content, R.id.txtPayable));
        assertEquals("Cart (2)", text(content, R.id.btnCart));
        RecyclerView cart = activity.findViewById(R.id.rvCart);
        // Row prices are count times unit price: 2 × 112,500 = 225,000 and 2.5 × 38,000 = 95,000.
        String[][] rows = {{"Basmati Rice 5 kg", "2", "225,000 Toman"}, {"Vine Tomatoes", "2.5", "95,000 Toman"}};
        for (int i = 0; i < rows.length; i++) {
            View row = row(cart, i);
            assertEquals(rows[i][0], text(row, R.id.txtTitle));
            assertEquals(rows[i][1], text(row, R.id.txtCountBasket));
            assertEquals(rows[i][2], text(row, R.id.txtPrice));
        }

        activity.findViewById(R.id.btnPay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the total as a plain digit string, 340,250 without grouping.
        CartBase sent = Parcels.unwrap(pay.getParcelableExtra("list"));
        assertEquals("340250", sent.getPayable());
    }

    @Test
    public void cartEditDeletesTheCheckedRows() {
        Activity activity = openCartPage();
        RecyclerView cart = activity.findViewById(R.id.rvCart);
        activity.findViewById(R.id.btnEdit).performClick();
        // Row 1 is the tomatoes, id 4.
        row(cart, 1).findViewById(R.id.cbSelect).performClick();
        activity.findViewById(R.id.btnDelete).performClick();

        assertNull(basket().findById(4));
        // Only the checked row goes; the rice keeps its count of 2.
        assertEquals(2, basket().getCountById(1), 0);
        TextView cartButton = activity.findViewById(R.id.btnCart);
        // The list and the cart button update after the deletion, so both are polled.
        waitFor(() -> cart.getAdapter().getItemCount() == 1 && cartButton.getText().toString().equals("Cart (1)"));
        assertEquals("Basmati Rice 5 kg", text(row(cart, 0), R.id.txtTitle));
    }

    @Test
    public void groupTapLoadsThatGroupsProducts() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rvGroups);
        RecyclerView products = activity.findViewById(R.id.rvProducts);
        // The starting counts of 3 groups and 6 products confirm the first load finished before
        // the tap.
        waitFor(() -> groups.getAdapter().getItemCount() == 3 && products.getAdapter().getItemCount() == 6);
        // Index 2 is the third group; its products replace the list in the order the server gives.
        row(groups, 2).performClick();
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        assertEquals("Whole Milk 1 L", text(row(products, 0), R.id.txtTitle));
        assertEquals("Aged Cheddar 400 g", text(row(products, 1), R.id.txtTitle));
    }
}
