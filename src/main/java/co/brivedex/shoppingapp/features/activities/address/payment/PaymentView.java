/*
 * Callbacks the payment presenter drives: a message, a generic error, loading on and off, and one
 * display method per result type (app menu, address page, created order and order payment).
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.data.menu.AppMenu;
import co.brivedex.shoppingapp.data.payment.OrderPayment;

import co.brivedex.shoppingapp.core.base.BaseView;

public interface PaymentView extends BaseView<PaymentPresenter> {

    void showMessage(String message);

    void showError();

    void showLoading();

    void hideLoading();

    void showAppMenu(AppMenu appMenu);

    void showAddress(Address address);

    void showOrderCreated(OrderCreate order);

    void showOrderPayment(OrderPayment order);

}
