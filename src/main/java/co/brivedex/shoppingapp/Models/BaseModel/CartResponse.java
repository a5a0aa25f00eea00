/*
 * Reply of getCart, with the totals and priced lines nested under results.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The basket priced by the server: its totals and its lines.
 */
public class CartResponse extends BaseResponse<CartResponse.Results> {

    /**
     * This class is static so Gson can create it without an outer instance.
     */
    public static class Results {
        @SerializedName("cart")
        @Expose
        private CartBase cart;

        @SerializedName("items")
        @Expose
        private List<CartItem> items;

        public CartBase getCart() {
            return cart;
        }

        public List<CartItem> getItems() {
            return items;
        }
    }
}
