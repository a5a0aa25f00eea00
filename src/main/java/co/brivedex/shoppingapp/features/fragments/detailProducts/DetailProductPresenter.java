package co.brivedex.shoppingapp.features.fragments.detailProducts;

import co.brivedex.shoppingapp.core.base.BasePresenter;

/**
 * Actions the product detail screen asks for; results come back through DetailProductView.
 */
public interface DetailProductPresenter extends BasePresenter {
    /**
     * Loads one product; the result reaches the view as onProductDetail or showMessage.
     */
    void getProductDetail(int id);

    void toggleProductFavorite(int id);

    /**
     * id names the market, not the product.
     */
    void toggleMarketFavorite(int id);

}
