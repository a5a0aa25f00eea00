/*
 * Checks ProductAdapter and PropertyAdapter as the running app uses them. Each test builds
 * MainActivity under Robolectric, lets it load the product list from the server, then inspects
 * rows, clicks their controls and reads the basket back. Tests that need stored counts insert them
 * into the basket before the activity opens, so rows bind with those counts. The server list is
 * expected in id order, so row i shows product i+1: oil is product 2 and tomatoes product 4.
 */
package co.brivedex.shoppingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.Models.BaseModel.SideFeatures;
import co.brivedex.shoppingapp.adapter.ProductAdapter;
import co.brivedex.shoppingapp.adapter.PropertyAdapter;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.utils.constants.Constants;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The adapters hosted where the app hosts them: MainActivity's product list, fed by the server. */
public class AdaptersTest extends ShopTestBase {
    private AppCompatActivity activity;
    private RecyclerView products;

    /**
     * setup() takes the activity through create, start and resume. The list fills asynchronously,
     * so the wait for six items must pass before any row is read.
     */
    private void openProductsPage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        products = activity.findViewById(R.id.rvProducts);
        waitFor(() -> products.getAdapter().getItemCount() == 6);
    }

    @Test
    public void propertyAdapterShowsSideFeatures() throws Exception {
        openProductsPage();
        // Features of products 1 and 6 are merged into one list, which must give exactly three
        // rows in the order checked below.
        List<SideFeatures> features = new ArrayList<>(fromServer(1).getSide_features());
        features.addAll(fromServer(6).getSide_features());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new PropertyAdapter(features));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(list);

        assertEquals(3, list.getAdapter().getItemCount());
        String[][] shown = {{"Pack size", "5 kg, 10 kg"}, {"Weight", "400 g"}, {"Age", "12 months"}};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], text(row(list, i), R.id.txtTitle));
            assertEquals(shown[i][1], text(row(list, i), R.id.txtProprety));
        }
    }

    @Test
    public void updateProductsRemovesInsertsAndMoves() throws Exception {
        openProductsPage();
        ProductAdapter adapter = (ProductAdapter) products.getAdapter();
        List<Products> next = new ArrayList<>();
        for (int id : new int[]{4, 2}) next.add(fromServer(id));
        // The first update keeps only products 4 and 2, in that order, and removes the rest. The
        // second inserts 5 and 1 and moves 4 to the end.
        adapter.updateProducts(next);
        assertOrder(adapter, 4, 2);

        next.clear();
        for (int id : new int[]{5, 2, 1, 4}) next.add(fromServer(id));
        adapter.updateProducts(next);
        assertOrder(adapter, 5, 2, 1, 4);
    }

    private void assertOrder(ProductAdapter adapter, int... ids) throws Exception {
        assertEquals(ids.length, adapter.getItemCount());
        for (int i = 0; i < ids.length; i++) {
            // The adapter's item id must be the product id, and each row's title must match the
            // product at that position.
            assertEquals(ids[i], adapter.getItemId(i));
            assertEquals(fromServer(ids[i]).getName(), text(row(products, i), R.id.txtTitle));
        }
    }

    @Test
    public void rowShowsStoredCountWholeOrFractional() {
        // Counts 2 and 2.5 for products 1 and 4 must show as "2" and "2.5", with whole counts
        // written without a decimal part.
        basket().insert(new ProductSelection(1, 2, null));
        basket().insert(new ProductSelection(4, 2.5, null));
        openProductsPage();
        assertEquals("2", text(row(products, 0), R.id.edtCnts));
        assertEquals("2.5", text(row(products, 3), R.id.edtCnts));
    }

    @Test
    public void rowControlsChangeTheBasket() throws Exception {
        openProductsPage();
        // Trace for oil, product 2: the basket icon adds it with count 1 and plus gives 2. Minus
        // gives 1, a second minus removes it, and a third minus keeps the count at 0 and shows
        // "0".
        View oil = row(products, 1);
        oil.findViewById(R.id.imgBasket).performClick();
        assertEquals(1, basket().getCountById(2), 0);
        oil.findViewById(R.id.imgPluse).performClick();
        assertEquals(2, basket().getCountById(2), 0);
        assertEquals("2", text(oil, R.id.edtCnts));

        oil.findViewById(R.id.imgMinus).performClick();
        assertEquals(1, basket().getCountById(2), 0);
        oil.findViewById(R.id.imgMinus).performClick();
        assertNull(basket().findById(2));
        oil.findViewById(R.id.imgMinus).performClick();
        assertEquals(0, basket().getCountById(2), 0);
        assertEquals("0", text(oil, R.id.edtCnts));

        ((EditText) row(products, 2).findViewById(R.id.edtCnts)).setText("3");
        // Typing 3 into product 3's count field stores that count together with the product's
        // selected features, compared as JSON.
        assertEquals(3, basket().getCountById(3), 0);
        assertEquals(json(fromServer(3).getSelectedFeatures()), json(basket().findById(3).getFeaturesBundle()));
    }

    @Test
    public void basketIconShowsOnlyForARowWithoutCount() throws Exception {
        basket().insert(new ProductSelection(2, 1, null));
        openProductsPage();
        // The icon is hidden for product 2, which has a stored count, and shown for product 1,
        // which has none.
        assertEquals(View.GONE, row(products, 1).findViewById(R.id.imgBasket).getVisibility());
        assertEquals(View.VISIBLE, row(products, 0).findViewById(R.id.imgBasket).getVisibility());

        Products unpriced = fromServer(3);
        // A product with no full price must still bind, and its row shows the name.
        unpriced.setFull_price(null);
        ((ProductAdapter) products.getAdapter()).setProducts(List.of(unpriced));
        assertEquals(unpriced.getName(), text(row(products, 0), R.id.txtTitle));
    }

    @Test
    public void fractionalRowsTakeDecimalsAndStopAtZero() {
        basket().insert(new ProductSelection(4, 0.5, null));
        openProductsPage();
        View tomatoes = row(products, 3);
        // A product stored with a fractional count gets a decimal keyboard, and minus from 0.5
        // lands on 0 rather than below it.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                ((EditText) tomatoes.findViewById(R.id.edtCnts)).getInputType());
        tomatoes.findViewById(R.id.imgMinus).performClick();
        assertEquals(0, basket().getCountById(4), 0);
    }

    @Test
    public void cartEditRowsKeepTheirOwnFeaturesAndStopAtZero() throws Exception {
        basket().insert(new ProductSelection(1, 2, fromServer(1).getSelectedFeatures()));
        basket().insert(new ProductSelection(4, 0.5, null));
        // Passing CART_PAGE as the "int" extra opens the cart page, which lists the two basket
        // entries. btnEdit then switches its rows to editable counts.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("int", Constants.CART_PAGE)).setup().get();
        RecyclerView cart = activity.findViewById(R.id.rvCart);
        waitFor(() -> cart.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.btnEdit).performClick();

        ((EditText) row(cart, 0).findViewById(R.id.edtCnts)).setText("3");
        // Editing the count keeps the features stored with that entry.
        assertEquals(3, basket().getCountById(1), 0);
        assertEquals(json(fromServer(1).getSelectedFeatures()), json(basket().findById(1).getFeaturesBundle()));

        EditText tomatoes = row(cart, 1).findViewById(R.id.edtCnts);
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tomatoes.getInputType());
        // Minus on the 0.5 tomato entry in the cart also stops at 0.
        row(cart, 1).findViewById(R.id.imgMinus).performClick();
        row(cart, 1);
        assertEquals(0, basket().getCountById(4), 0);
    }

    /**
     * Features are compared by their Gson form, so equal contents match whatever equals the
     * feature types define.
     */
    private static String json(Object features) {
        return new Gson().toJson(features);
    }
}
