/*
 * Dagger component over AppModule. Each inject method fills the @Inject fields of one screen or
 * sheet type, so a new screen needs its own method here before it can be injected.
 */
package co.brivedex.shoppingapp.Injection;

import co.brivedex.shoppingapp.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.shoppingapp.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shoppingapp.features.activities.address.payment.PaymentActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivity;
import co.brivedex.shoppingapp.features.activities.order.orderList.OrderListActivity;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;

import javax.inject.Singleton;

import dagger.Component;

/**
 * This scope has to match the Singleton providers in AppModule, or Dagger rejects those bindings
 * at compile time.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(MainActivity activity);

    void inject(DetailProductActivity activity);

    void inject(PaymentActivity activity);

    void inject(NewAddressActivity activity);

    void inject(OrderDetailActivity activity);

    void inject(OrderListActivity activity);

    void inject(WalletChargeSheet sheet);
}
