package co.brivedex.shoppingapp.features.fragments.detailProducts;

import co.brivedex.shoppingapp.Models.BaseModel.ProductResponse;
import co.brivedex.shoppingapp.Models.product.MarketFavResult;
import co.brivedex.shoppingapp.Models.product.ProductFavResult;

import co.brivedex.shoppingapp.core.base.BaseView;

/**
 * Callbacks the presenter drives; all of them are invoked on the main thread.
 */
public interface DetailProductView extends BaseView<DetailProductPresenter> {

    /**
     * Brackets the product detail request; showMessage may come between the pair.
     */
    void showLoading();

    void hideLoading();

    /**
     * Used for server-side refusals, where the request succeeded but the success flag was not 1,
     * and for transport failures of the product detail and market favourite requests.
     */
    void showMessage(String message);

    /**
     * Called only when the response's success flag is 1.
     */
    void onProductDetail(ProductResponse productResponse);

    /**
     * Used when the product favourite toggle fails in transport; the view restores its favourite
     * icon.
     */
    void onServerError();

    /**
     * Bracket the product favourite request, as the market pair brackets the market request.
     */
    void showProductFavLoading();

    void hideProductFavLoading();

    void showMarketFavLoading();

    void hideMarketFavLoading();

    void onProductFavorite(ProductFavResult productFavResult);

    void onMarketFavorite(MarketFavResult marketFavResult);

}
