/*
 * Lists the payment screen's requests: addresses by page, the app menu, order payment and order
 * sending. Nothing is returned; results reach the view.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import co.brivedex.shoppingapp.Models.order.OrderPaymentRequest;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.core.base.BasePresenter;

public interface PaymentPresenter extends BasePresenter {
    void loadAddressList(int page);

    void loadAppMenu();

    void payOrder(int order_id, OrderPaymentRequest wallet);

    void sendOrder(OrderRequest orderRequest);

}
