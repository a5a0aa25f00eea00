/*
 * Gson model of one order line; it is read from order replies and also sent back in rateOrder
 * after its rate has been changed.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an order, with the user's rating of it (0 to 5).
 */
public class OrderDetail {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("product")
    @Expose
    private Products product;

    @SerializedName("count")
    @Expose
    private double count;

    @SerializedName("total_price")
    @Expose
    private String total_price;

    @SerializedName("rate")
    @Expose
    private int rate;

    public Products getProduct() {
        return product;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getRate() {
        return rate;
    }

    /**
     * rate is the only field with a setter, but id and count are serialised too when the lines are
     * sent, even though they have no getters.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }
}
