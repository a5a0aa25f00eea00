package co.brivedex.shoppingapp.data.payment;

import co.brivedex.shoppingapp.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to paying an order; url is the bank page for online payment.
 */
public class OrderPayment extends BaseResponse<OrderPayment.Results> {

    public static class Results {
        /**
         * Null when the response carries no "url".
         */
        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
