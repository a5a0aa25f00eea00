/*
 * Declares the network calls the payment screen uses: the app menu, a page of addresses, creating
 * an order, and paying for an order by id. Each returns an RxJava Observable and leaves threading
 * to the caller.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderPaymentRequest;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.data.menu.AppMenu;
import co.brivedex.shoppingapp.data.payment.OrderPayment;

import io.reactivex.Observable;

public interface PaymentModel {

   Observable<AppMenu> getAppMenu();

   Observable<OrderPayment> orderPayment(int order_id, OrderPaymentRequest wallet);

   Observable<OrderCreate> sendOrder(OrderRequest orderRequest);

   Observable<Address> getAddressList(int page);

}
