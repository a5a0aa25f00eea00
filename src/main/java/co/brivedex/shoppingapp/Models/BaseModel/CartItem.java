package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One basket line as the server prices it: the product and its count.
 */
public class CartItem {
    @SerializedName("product")
    @Expose
    private Products product;

    /**
     * This is a double because a count can be fractional, e.g. 1.5.
     */
    @SerializedName("count")
    @Expose
    private double count;

    public Products getProduct() {
        return product;
    }

    public double getCount() {
        return count;
    }

    /**
     * This changes only this object; the server's totals stay stale until getCart is called again.
     */
    public void setCount(double count) {
        this.count = count;
    }
}
