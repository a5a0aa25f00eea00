/*
 * Reply of getProductDetail, whose results hold a single product under the product key.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductResponse extends BaseResponse<ProductResponse.Results> {

    public static class Results {
        @SerializedName("product")
        @Expose
        private Products product;

        public Products getProduct() {
            return product;
        }
    }
}
