/*
 * Reply of getProducts, wrapping both the groups and the products under results.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The product groups and the products of the asked group.
 */
public class ProductList extends BaseResponse<ProductList.Results> {

    /**
     * If a key is missing from the JSON, its list is null rather than empty, because Gson leaves
     * absent fields unset.
     */
    public static class Results {
        @SerializedName("groups")
        @Expose
        private List<ProductGroup> groups;

        @SerializedName("products")
        @Expose
        private List<Products> products;

        public List<ProductGroup> getGroups() {
            return groups;
        }

        public List<Products> getProducts() {
            return products;
        }
    }
}
