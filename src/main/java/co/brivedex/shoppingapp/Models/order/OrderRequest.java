/*
 * Immutable JSON body of sendOrder: the chosen items, a description, the shop, address and app
 * ids, the payment type and the delivery time.
 */
package co.brivedex.shoppingapp.Models.order;

import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRequest {
    @SerializedName("items")
    @Expose
    private final List<ProductSelection> items;

    @SerializedName("description")
    @Expose
    private final String description;

    @SerializedName("shop_id")
    @Expose
    private final int shop_id;

    @SerializedName("address_id")
    @Expose
    private final int address_id;

    @SerializedName("app_id")
    @Expose
    private final int app_id;

    @SerializedName("payment_type")
    @Expose
    private final int payment_type;

    @SerializedName("delivery_time")
    @Expose
    private final String delivery_time;

    /**
     * Values are stored exactly as passed, and the items list is kept by reference, so changing
     * that list before serialisation changes what gets sent. Null strings are dropped from the
     * JSON by default Gson.
     */
    public OrderRequest(List<ProductSelection> items, String description, int shop_id, int address_id, int app_id,
                        int payment_type, String delivery_time) {
        this.items = items;
        this.description = description;
        this.shop_id = shop_id;
        this.address_id = address_id;
        this.app_id = app_id;
        this.payment_type = payment_type;
        this.delivery_time = delivery_time;
    }
}
