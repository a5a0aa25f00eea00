/*
 * Parceler model of a product's price: the list price, the discounted price and the discount
 * percent, all kept as strings.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Prices come as whole-number strings, e.g. "125000"; a discount of none is "0".
 */
@Parcel
public class FullPrice {
    @SerializedName("sale_price")
    @Expose
    String sale_price;

    @SerializedName("sale_price_with_discount")
    @Expose
    String sale_price_with_discount;

    /**
     * Because this is a string, callers must parse it before comparing it or doing arithmetic with
     * it.
     */
    @SerializedName("discount_percent")
    @Expose
    String discount_percent;

    public String getSale_price() {
        return sale_price;
    }

    public String getSale_price_with_discount() {
        return sale_price_with_discount;
    }

    public String getDiscount_percent() {
        return discount_percent;
    }
}
