package co.brivedex.shoppingapp.features.fragments.detailProducts;

import co.brivedex.shoppingapp.Models.BaseModel.ProductResponse;
import co.brivedex.shoppingapp.Models.product.MarketFavResult;
import co.brivedex.shoppingapp.Models.product.ProductFavResult;

import io.reactivex.Observable;

/**
 * Data source for the product detail screen; each call returns a cold Observable that does nothing
 * until subscribed.
 */
public interface DetailProductModel {

   /**
    * id is a product id; the call reaches the network only when subscribed.
    */
   Observable<ProductResponse> getProductDetail(int id);

   Observable<ProductFavResult> toggleProductFavorite(int id);

   /**
    * id is a market id, as in the presenter.
    */
   Observable<MarketFavResult> toggleMarketFavorite(int id);

}
