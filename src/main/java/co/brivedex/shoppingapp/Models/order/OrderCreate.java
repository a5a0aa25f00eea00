/*
 * Reply model for sendOrder, getOrder and rateOrder. OrderList reuses its Order type for each
 * order it lists.
 */
package co.brivedex.shoppingapp.Models.order;

import co.brivedex.shoppingapp.Models.BaseModel.BaseResponse;
import co.brivedex.shoppingapp.Models.BaseModel.OrderDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An order as the server holds it, with its lines.
 */
public class OrderCreate extends BaseResponse<OrderCreate.Results> {

    public static class Results {
        @SerializedName("order")
        @Expose
        private Order order;

        public Order getOrder() {
            return order;
        }
    }

    /**
     * Data of one order, where status, payable and date stay as strings as sent. items is null
     * when the JSON leaves it out.
     */
    public static class Order {
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("payable")
        @Expose
        private String payable;

        @SerializedName("date")
        @Expose
        private String date;

        @SerializedName("items")
        @Expose
        private List<OrderDetail> items;

        /**
         * This id is the number that orderPayment, getOrder and rateOrder take as their path id.
         */
        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getPayable() {
            return payable;
        }

        public String getDate() {
            return date;
        }

        public List<OrderDetail> getItems() {
            return items;
        }
    }
}
