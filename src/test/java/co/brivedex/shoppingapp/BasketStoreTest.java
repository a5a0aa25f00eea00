/*
 * Checks the local basket store that every screen test reads and writes through basket():
 * selections are kept by product id, a second insert for the same id replaces the first, and
 * listing hides zero counts while lookups still find those rows.
 */
package co.brivedex.shoppingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.Models.BaseModel.SelectedFeatures;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class BasketStoreTest extends ShopTestBase {
    private static final Gson GSON = new Gson();

    /**
     * Collects the listed ids into a sorted set, so order and repeats don't matter when the result
     * is compared with Set.of.
     */
    private Set<Integer> listedIds() {
        Set<Integer> ids = new TreeSet<>();
        for (ProductSelection s : basket().getAll()) ids.add(s.getId());
        return ids;
    }

    @Test
    public void keepsFractionalCountAndFeaturesAndReplacesById() {
        // The TypeToken keeps the List element type that Gson needs to build SelectedFeatures
        // entries.
        List<SelectedFeatures> features = GSON.fromJson(
                "[{\"feature_title\":\"Size\",\"value\":\"Large\"},{\"feature_title\":\"Pack\",\"value\":\"Box\"}]",
                new TypeToken<List<SelectedFeatures>>() {}.getType());
        basket().insert(new ProductSelection(4, 2.5, features));

        ProductSelection back = basket().findById(4);
        assertEquals(2.5, back.getCount(), 0);
        // Features are compared as JSON, so equal field values pass however SelectedFeatures
        // defines equals.
        assertEquals(GSON.toJson(features), GSON.toJson(back.getFeaturesBundle()));
        assertEquals(2.5, basket().getCountById(4), 0);
        // An unknown id reads as count 0 from getCountById but as null from findById.
        assertEquals(0, basket().getCountById(99), 0);
        assertNull(basket().findById(99));

        // Replacing id 4 drops its features rather than merging them with the old ones.
        basket().insert(new ProductSelection(4, 3, null));
        assertEquals(1, basket().getAll().size());
        assertEquals(3, basket().findById(4).getCount(), 0);
        assertNull(basket().findById(4).getFeaturesBundle());
    }

    @Test
    public void listsOnlyPositiveCountsAndDeletes() {
        // Each count equals its id, except id 2, which is stored with 0.
        for (int id = 1; id <= 5; id++) basket().insert(new ProductSelection(id, id == 2 ? 0 : id, null));
        assertEquals(Set.of(1, 3, 4, 5), listedIds());
        basket().updateCount(5, 0);
        assertEquals(Set.of(1, 3, 4), listedIds());

        basket().deleteById(1);
        // Deletion goes by id alone: the counts passed here, 7 and 0, differ from the stored 3 and
        // 4.
        basket().deleteItems(new ProductSelection(3, 7, null), new ProductSelection(4, 0, null));
        assertEquals(Set.of(), listedIds());
        assertNull(basket().findById(1));
        assertNull(basket().findById(3));
        assertNull(basket().findById(4));
        // Id 2 was never listed yet is still stored, and deleteAll below removes such hidden rows
        // too.
        assertNotNull(basket().findById(2));

        basket().deleteAll();
        assertNull(basket().findById(2));
        assertNull(basket().findById(5));
    }
}
