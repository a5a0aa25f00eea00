/*
 * Parceler model of the basket totals and their market, so the priced basket can be passed between
 * screens in a Bundle.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The basket's totals as the server computes them; amounts are whole-number strings.
 */
@Parcel
public class CartBase {
    /**
     * Fields are package-private instead of private so that Parceler's generated code can read and
     * write them directly.
     */
    @SerializedName("total_price")
    @Expose
    String total_price;

    @SerializedName("total_discount")
    @Expose
    String total_discount;

    @SerializedName("total_tax")
    @Expose
    String total_tax;

    @SerializedName("payable")
    @Expose
    String payable;

    @SerializedName("date")
    @Expose
    String date;

    /**
     * The market holding the basket, parsed into the same Markets model used elsewhere.
     */
    @SerializedName("market")
    @Expose
    Markets market;

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public String getTotal_tax() {
        return total_tax;
    }

    public String getPayable() {
        return payable;
    }

    public String getDate() {
        return date;
    }

    public Markets getMarket() {
        return market;
    }
}
