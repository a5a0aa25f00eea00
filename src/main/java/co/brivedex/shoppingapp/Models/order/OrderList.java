/*
 * Reply of getOrders, where each entry is an OrderCreate.Order, so list replies and single-order
 * replies parse into the same type.
 */
package co.brivedex.shoppingapp.Models.order;

import co.brivedex.shoppingapp.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList extends BaseResponse<OrderList.Results> {

    public static class Results {
        @SerializedName("orders")
        @Expose
        private List<OrderCreate.Order> orders;

        public List<OrderCreate.Order> getOrders() {
            return orders;
        }
    }
}
