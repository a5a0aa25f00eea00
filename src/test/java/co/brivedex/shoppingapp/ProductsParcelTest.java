/*
 * Checks that a Products object fetched from the test server survives a trip through an Android
 * Parcel via Parceler, judging equality by comparing the Gson JSON of the original and the copy.
 */
package co.brivedex.shoppingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.shoppingapp.Models.BaseModel.Products;

import com.google.gson.Gson;

import org.junit.Test;
import org.parceler.Parcels;

public class ProductsParcelTest extends ShopTestBase {
    private static final Gson GSON = new Gson();

    /** Through a Parcel as an Intent extra travels: wrapped, written, read back by its CREATOR, unwrapped. */
    private static Products throughParcel(Products product) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(Parcels.wrap(product), 0);
            // Rewinds to the start, because writing leaves the position after the data and reading
            // from there would find nothing.
            parcel.setDataPosition(0);
            Parcelable read = parcel.readParcelable(Products.class.getClassLoader());
            return Parcels.unwrap(read);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void productComesBackWhole() throws Exception {
        Products product = fromServer(1);
        product.setCount(2.5);
        product.setCbSelected(true);
        // Makes sure the round trip covers nested parts, not just nulls.
        assertNotNull(product.getMarket().getWork_hour());
        assertNotNull(product.getSelectedFeatures());

        Products back = throughParcel(product);
        // The JSON match alone would also pass if the same instance came back.
        assertNotSame(product, back);
        assertEquals(GSON.toJson(product), GSON.toJson(back));
    }

    @Test
    public void missingPartsStayMissing() throws Exception {
        Products product = fromServer(3);
        product.setMarket(null);
        product.setSide_features(null);
        product.setDescription(null);
        // Also covers an empty list alongside the nulled fields.
        assertEquals(0, product.getImages().size());

        // Plain Gson leaves null fields out, so a null that came back as an empty object or list
        // would make the JSON differ.
        assertEquals(GSON.toJson(product), GSON.toJson(throughParcel(product)));
    }
}
