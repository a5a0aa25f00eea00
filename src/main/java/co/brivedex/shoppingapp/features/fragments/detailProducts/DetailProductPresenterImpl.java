/*
 * Runs the product detail screen's three server requests and turns each outcome into calls on the
 * view. Each request takes the model's Observable, subscribes on the io scheduler and delivers on
 * the main thread. A BaseObserver's start and finish hooks show and hide that request's own
 * loading indicator. A response counts as success only when its success flag equals Constants.YES;
 * otherwise the server's user message is shown. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes so callbacks stop reaching a destroyed view.
 */
package co.brivedex.shoppingapp.features.fragments.detailProducts;

import android.util.Log;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Models.BaseModel.ProductResponse;
import co.brivedex.shoppingapp.Models.product.MarketFavResult;
import co.brivedex.shoppingapp.Models.product.ProductFavResult;
import co.brivedex.shoppingapp.core.base.BaseObserver;
import co.brivedex.shoppingapp.utils.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DetailProductPresenterImpl implements DetailProductPresenter {

    private final DetailProductModel model;
    private final DetailProductView view;
    /**
     * Holds every subscription this presenter makes. After dispose, RxJava's CompositeDisposable
     * disposes anything added to it at once, so a request started after onDestroy is cancelled as
     * it subscribes.
     */
    private final CompositeDisposable disposables;

    public DetailProductPresenterImpl(DetailProductView view, DetailProductModel model) {
        this.view = view;
        this.model = model;
        disposables = new CompositeDisposable();
        // The presenter registers itself with the view, so constructing it is all the wiring the
        // screen needs. The view must accept setPresenter while this constructor is still running.
        this.view.setPresenter(this);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    /**
     * The text shown when a request fails in transport (no answer, or an answer that cannot be
     * read).
     */
    private static String serverErrorText() {
        return App.getContext().getString(R.string.serverErorr);
    }

    @Override
    public void getProductDetail(int id) {
        // subscribeOn moves the network work off the main thread, and observeOn brings every
        // callback back to it, since each hook touches views.
        model.getProductDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductResponse>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showMessage(serverErrorText());
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(ProductResponse data) {
                        // A response with success 1 reaches onProductDetail. Success 0 only shows
                        // the server's message and leaves the screen as it was.
                        if (data.getSuccess() == Constants.YES) {
                            view.onProductDetail(data);
                        } else view.showMessage("" + data.getUser_message());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request adds its own disposable here, so repeated calls accumulate
                        // in the composite until onDestroy.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void toggleProductFavorite(int id) {
        model.toggleProductFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductFavResult>() {
                    @Override
                    protected void onStart() {
                        view.showProductFavLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // The view shows the server error and restores the product's favourite
                        // icon.
                        view.onServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideProductFavLoading();
                    }

                    @Override
                    protected void onSuccess(ProductFavResult data) {
                        if (data.getSuccess() == Constants.YES) {
                            view.onProductFavorite(data);
                        } else view.showMessage("" + data.getUser_message());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void toggleMarketFavorite(int id) {
        // Uses its own market loading indicator, so it can run alongside a product toggle without
        // either hiding the other's spinner.
        model.toggleMarketFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MarketFavResult>() {
                    @Override
                    protected void onStart() {
                        view.showMarketFavLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Unlike the product toggle, a transport failure here only shows the
                        // generic server error text.
                        view.showMessage(serverErrorText());
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideMarketFavLoading();
                    }

                    @Override
                    protected void onSuccess(MarketFavResult data) {
                        if (data.getSuccess() == Constants.YES) {
                            view.onMarketFavorite(data);
                        } else view.showMessage("" + data.getUser_message());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void start() {
    }

}
