/*
 * Implements PaymentModel by forwarding each call unchanged to an ApiInterface and returning its
 * Observable as is. One instance is shared through getInstance, and the ApiInterface sits in a
 * static field that is set alongside it.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderPaymentRequest;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.data.menu.AppMenu;
import co.brivedex.shoppingapp.data.payment.OrderPayment;

import io.reactivex.Observable;

public class PaymentModelImpl implements PaymentModel {

    /**
     * Created lazily by getInstance. Later calls return this same object, whatever api they pass.
     */
    private static PaymentModelImpl instance = null;
    /**
     * Static, so every call reaches the api that was stored when the singleton was first made.
     */
    private static ApiInterface apiInterface;

    private PaymentModelImpl() {
    }

    // The api passed on the first call is kept for the lifetime of the singleton.
    public static PaymentModelImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new PaymentModelImpl();
        }
        return instance;
    }

    @Override
    public Observable<AppMenu> getAppMenu() {
        return apiInterface.getAppMenu();
    }

    @Override
    public Observable<OrderPayment> orderPayment(int order_id, OrderPaymentRequest wallet) {
        return apiInterface.orderPayment(order_id, wallet);
    }

    @Override
    public Observable<OrderCreate> sendOrder(OrderRequest orderRequest) {
        return apiInterface.sendOrder(orderRequest);
    }

    @Override
    public Observable<Address> getAddressList(int page) {
        return apiInterface.getAddressList(page);
    }
}
