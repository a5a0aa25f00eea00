package co.brivedex.shoppingapp.features.fragments.detailProducts;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ProductResponse;
import co.brivedex.shoppingapp.Models.product.MarketFavResult;
import co.brivedex.shoppingapp.Models.product.ProductFavResult;

import io.reactivex.Observable;

/**
 * The product detail model: a thin pass-through to the api interface; no caching or mapping
 * happens here.
 */
public class PresenterFactory implements DetailProductModel {

    /**
     * Created on the first getInstance call; the private constructor leaves no other way to obtain
     * one.
     */
    private static PresenterFactory instance = null;
    /**
     * Static, so every caller shares the api from whichever getInstance call ran first.
     */
    private static ApiInterface apiInterface;

    private PresenterFactory() {
    }

    // The api passed on the first call is kept for the lifetime of the singleton.
    public static PresenterFactory getInstance(ApiInterface api) {
        // Later calls return the existing instance and ignore their api argument.
        if (instance == null) {
            apiInterface = api;
            instance = new PresenterFactory();
        }
        return instance;
    }

    @Override
    public Observable<ProductResponse> getProductDetail(int id) {
        // Returns the api's Observable as is, so the caller chooses the schedulers.
        return apiInterface.getProductDetail(id);
    }

    @Override
    public Observable<ProductFavResult> toggleProductFavorite(int id) {
        return apiInterface.toggleProductFavorite(id);
    }

    @Override
    public Observable<MarketFavResult> toggleMarketFavorite(int id) {
        return apiInterface.toggleMarketFavorite(id);
    }
}
