/*
 * Runs the payment screen's four requests. Each asks the model for an Observable, subscribes on
 * the io scheduler, delivers on the Android main thread and hands the result to the view. All four
 * use the same observer shape: loading is shown and hidden around the call, and a failure shows an
 * error and logs its message. A response is shown only when its success flag equals Constants.YES;
 * otherwise its user message is shown. Every subscription joins one CompositeDisposable, which
 * onDestroy disposes to stop pending work.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import android.util.Log;

import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderPaymentRequest;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.core.base.BaseObserver;
import co.brivedex.shoppingapp.data.menu.AppMenu;
import co.brivedex.shoppingapp.data.payment.OrderPayment;
import co.brivedex.shoppingapp.utils.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentPresenterImpl implements PaymentPresenter {

    private final PaymentModel model;
    private final PaymentView view;
    /**
     * Collects the Disposable of every request. After dispose, RxJava disposes anything added
     * later at once, so requests made after onDestroy never deliver.
     */
    private final CompositeDisposable disposables;

    /**
     * Registers itself with the view here, so the view already has this presenter when the
     * constructor returns.
     */
    public PaymentPresenterImpl(PaymentView view, PaymentModel model) {
        this.view = view;
        this.model = model;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * Disposing cancels in-flight requests, so their callbacks no longer reach a view that is
     * going away.
     */
    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    /**
     * page is passed straight to the model. A successful address response goes to showAddress.
     */
    @Override
    public void loadAddressList(int page) {
        model.getAddressList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Address>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    // Only the exception message is logged, under the tag onError. The view just
                    // gets its generic error.
                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();

                    }

                    // Only a success value equal to Constants.YES counts. For any other value, the
                    // server's user message is shown as text instead of the data.
                    @Override
                    protected void onSuccess(Address data) {
                        if (data.getSuccess() == Constants.YES) {
                            view.showAddress(data);
                        } else view.showMessage("" + data.getUser_message());
                    }

                    // Overrides the subscription hook so the Disposable lands in disposables.
                    // Without it, onDestroy could not cancel this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadAppMenu() {
        model.getAppMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppMenu>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onSuccess(AppMenu data) {
                        if (data.getSuccess() == Constants.YES) {
                            view.showAppMenu(data);
                        } else view.showMessage("" + data.getUser_message());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * order_id picks the order and wallet is the request body, both forwarded unchanged. A
     * successful response goes to showOrderPayment.
     */
    @Override
    public void payOrder(int order_id, OrderPaymentRequest wallet) {
        model.orderPayment(order_id, wallet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderPayment>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onSuccess(OrderPayment data) {
                        if (data.getSuccess() == Constants.YES) {
                            view.showOrderPayment(data);
                        } else view.showMessage("" + data.getUser_message());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


    /**
     * The order request is forwarded unchanged. A successful response goes to showOrderCreated.
     */
    @Override
    public void sendOrder(OrderRequest orderRequest) {
        model.sendOrder(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderCreate>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onSuccess(OrderCreate data) {
                        if (data.getSuccess() == Constants.YES) {
                            view.showOrderCreated(data);
                        } else view.showMessage("" + data.getUser_message());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Does nothing. Requests run only when one of the load, pay or send methods is called.
     */
    @Override
    public void start() {
    }

}
