/*
 * Runs the checkout screen for a cart passed in the intent under "list": it shows the cart totals,
 * lets the user pick a delivery address, delivery time and payment type, then creates and pays for
 * the order. initData injects dependencies, builds the presenter and unwraps the cart, and
 * subscribeEvents uses both to bind the address list, request addresses and wallet credit, and
 * listen on the app bus. A payment-type event leads to loadCartItems, then confirmOrder, then the
 * confirmation sheet's onPaymentConfirmed, then presenter.sendOrder, showOrderCreated, payOrder
 * and finally showOrderPayment. The fields payableAmount, walletBalance, paymentType, addressId
 * and deliveryTime are shared along this path, and each step reads whatever the earlier events
 * last stored.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.parceler.Parcels;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.AppConstants;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.AddressBase;
import co.brivedex.shoppingapp.Models.BaseModel.CartBase;
import co.brivedex.shoppingapp.Models.BaseModel.PaymentMethod;
import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderPaymentRequest;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.Sheets.PaymentTypeSheet;
import co.brivedex.shoppingapp.Sheets.ShowMessageSheet;
import co.brivedex.shoppingapp.Sheets.TimeListSheet;
import co.brivedex.shoppingapp.Sheets.selectBank.SelectBankSheet;
import co.brivedex.shoppingapp.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.shoppingapp.adapter.PaymentAddresssAdapter;
import co.brivedex.shoppingapp.data.menu.AppMenu;
import co.brivedex.shoppingapp.data.menu.RefreshWalletEvent;
import co.brivedex.shoppingapp.data.payment.OrderPayment;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseActivity;
import co.brivedex.shoppingapp.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivity;
import co.brivedex.shoppingapp.features.activities.order.orderList.OrderListActivity;
import co.brivedex.shoppingapp.utils.format.PriceFormat;
import co.brivedex.shoppingapp.utils.message.ToastUtils;
import co.brivedex.shoppingapp.utils.navigation.NavigationUtils;
import co.brivedex.shoppingapp.utils.settings.AppSettings;
import co.brivedex.shoppingapp.utils.constants.Constants;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaymentActivity extends BaseActivity
        implements PaymentView, SwipeRefreshLayout.OnRefreshListener, PaymentAddresssAdapter.OnAddressClickListener,
        ShowMessageSheet.OnConfirmListener, SelectBankSheet.OnBankSelectedListener {
    /**
     * Whether the address panel is open; showAddressList, loadCartItems and credit keep it matched
     * to the imgShow icon and the layoutAddress visibility.
     */
    private boolean addressExpanded = false;
    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager imageLoader;
    @Inject
    AppSettings currencyHelper;
    @Inject
    AppDatabase database;
    @BindView(R.id.cardView)
    CardView layoutHeader;
    @BindView(R.id.layoutWallet)
    ConstraintLayout layoutWallet;
    @BindView(R.id.edtDec)
    EditText edtDec;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.txtTimeDesc)
    TextView txtTimeDesc;
    @BindView(R.id.txtTitleMarket)
    TextView txtTitleMarket;
    @BindView(R.id.txtMarketDesc)
    TextView txtMarketDesc;
    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.txtTitlePaymentDesc)
    TextView txtPaymentDesc;
    @BindView(R.id.txtTax)
    TextView txtTax;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtPercent)
    TextView txtPercent;
    @BindView(R.id.txtPost)
    TextView txtPost;
    @BindView(R.id.layoutPostPrice)
    LinearLayout layoutPostPrice;
    @BindView(R.id.layoutAddress)
    RelativeLayout layoutAddress;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.imgShow)
    ImageView imgShow;
    @BindView(R.id.addressLayout)
    ConstraintLayout addressLayout;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.txtTitlePaymentType)
    TextView txtTitlePaymentType;
    @BindView(R.id.txtWalletPrice)
    TextView txtWalletPrice;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.layoutPayment)
    RelativeLayout layoutPayment;
    @BindString(R.string.walletPayment)
    String strWallet;
    @BindString(R.string.onlinePayment)
    String strOnline;
    @BindString(R.string.cashPayment)
    String strCash;
    @BindString(R.string.payByCredit)
    String strCredit;
    @BindString(R.string.haveCredit)
    String strHaveCredit;
    @BindString(R.string.noCredit)
    String strNoCredit;
    @BindString(R.string.regOrderMsg)
    String strSendOrderMsg;
    @BindString(R.string.regOrder)
    String strSendOrderButtonText;
    @BindString(R.string.fastTimeDelivery)
    String strFastTimeDelivery;
    @BindString(R.string.addAddressFirst)
    String strAddAddressFirst;
    /**
     * Set to this in initData and used as the Context for toasts, sheets, resources and
     * navigation.
     */
    private PaymentActivity activity;
    private PaymentPresenter presenter;
    /**
     * Replaced by each showAddress result; the selected flags on its items are the only record of
     * the chosen address, read by findSelectedAddress.
     */
    private List<AddressBase> addressList = new ArrayList<>();
    private PaymentAddresssAdapter addressAdapter;
    /**
     * Unwrapped from the "list" extra in initData and left null without it, while subscribeEvents,
     * showCartDetails and the address callbacks read it directly, so the extra must be present.
     */
    private CartBase cart;
    /**
     * Loaded from the local basket table just before confirmation and sent inside each
     * OrderRequest.
     */
    private List<ProductSelection> cartItems = new ArrayList<>();
    /**
     * addressId comes from findSelectedAddress, paymentType from the last PaymentMethod event,
     * walletBalance from showAppMenu, and orderId from showOrderCreated, which stays 0 until an
     * order exists.
     */
    private int addressId, paymentType, walletBalance, orderId;
    /**
     * The cart's payable amount plus the delivery cost of the selected address, if any; recomputed
     * on every select or deselect.
     */
    private double payableAmount;
    /**
     * deliveryAvailable turns false only in showCartDetails and is never set back, which turns off
     * every address check; addressSelected holds the result of the latest findSelectedAddress.
     */
    private boolean deliveryAvailable = true, addressSelected = false;
    /**
     * deliveryTime is the last String bus event and goes into the order; orderNote is later passed
     * to payOrder.
     */
    private String deliveryTime = "", paymentTypeName = "", orderNote = "";
    private Disposable busSubscription;

    /**
     * Reloads the basket and then confirms, but when delivery applies it first requires a selected
     * address, or it warns and opens the address panel.
     */
    private void loadCartItems() {
        cartItems.clear();
        cartItems = database.getInstance(App.getContext()).getBasketDao().getAll();
        if (deliveryAvailable) {
            findSelectedAddress();
            if (addressSelected) {
                confirmOrder();
            } else {
                ToastUtils.show(activity, txtDate, strAddAddressFirst);
                // The panel is only opened, never toggled, so a repeated warning cannot close an
                // already open list.
                if (!addressExpanded) {
                    addressExpanded = true;
                    imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                    layoutAddress.setVisibility(View.VISIBLE);
                }
            }
        } else
            confirmOrder();

    }

    /**
     * Clears the flag first so a stale true cannot survive, then takes the first item flagged
     * selected; for example flags false, true, true give the second item's id. When nothing is
     * selected, addressId keeps its previous value.
     */
    private void findSelectedAddress() {
        addressSelected = false;
        if (addressList != null && addressList.size() > 0) {
            for (int i = 0; i < addressList.size(); i++) {
                if (addressList.get(i).isSelected()) {
                    addressId = addressList.get(i).getId();
                    addressSelected = true;
                    break;
                }
            }
        }
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void subscribeEvents() {
        layoutWallet.setVisibility(View.GONE);
        addressAdapter = new PaymentAddresssAdapter(activity);
        addressAdapter.setListener(this);
        rvAddress.setAdapter(addressAdapter);
        swipeRefresh.setOnRefreshListener(this);
        // Page 1 of the address list is requested here and again on each swipe refresh.
        presenter.loadAddressList(1);
        // Wallet credit is only requested when the cart has a market, so otherwise walletBalance
        // stays 0.
        if (cart.getMarket() != null)
            presenter.loadAppMenu();

        // Bus events of three kinds are handled: a String is a chosen delivery time, a
        // PaymentMethod is a chosen payment type, and a RefreshWalletEvent reloads the wallet
        // balance. Other objects are ignored. onDestroy ends the subscription.
        busSubscription = App.getRxBus().toObservable().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(o -> {
                    if (o instanceof String) {


                        // These views are null once the activity is unbound.
                        if (txtTime != null && txtTimeDesc != null) {

                            // Concatenating with "" turns the event object into its text form for
                            // both the label and the stored time.
                            txtTime.setText(o + "");
                            deliveryTime = o + "";
                            // The extra description shows only when the chosen time equals the
                            // fast-delivery label.
                            txtTimeDesc.setVisibility(((String) o).equals(strFastTimeDelivery) ? View.VISIBLE : View.GONE);
                        }

                    }

                    if (o instanceof PaymentMethod) {

                        if (txtTitlePaymentType != null) {

                            PaymentMethod method = (PaymentMethod) o;
                            // Built from payableAmount at the moment the event arrives, so it
                            // includes the delivery cost of whichever address is selected then.
                            String behPardakht = "<big><b>" + PriceFormat.formatPrice(String.valueOf(payableAmount)) + " " + currencyHelper.getCurrency() + "</b></big>";
                            String strPaymentType = "";
                            paymentTypeName = method.getTitle();
                            paymentType = method.getType();
                            // A type not among these four cases leaves strPaymentType empty, and
                            // the confirmation message then shows no type label.
                            switch (paymentType) {
                                case 49:
                                    strPaymentType = "<big><b>" + strOnline + "</b></big>";
                                    break;
                                case 50:
                                    strPaymentType = "<big><b>" + strWallet + "</b></big>";
                                    break;
                                case 113:
                                    strPaymentType = "<big><b>" + strCredit + "</b></big>";
                                    break;
                                case 48:
                                    strPaymentType = "<big><b>" + strCash + "</b></big>";
                                    break;
                            }

                            // The confirmation text is rebuilt for every payment choice by filling
                            // regOrderMsg with the bold amount and type label.
                            strSendOrderMsg = getResources().getString(R.string.regOrderMsg, behPardakht, strPaymentType);
                            // loadCartItems is posted to run on the main looper 50 ms later
                            // instead of inside the bus callback.
                            new Handler().postDelayed(() -> loadCartItems(), 50);
                        }

                    }

                    if (o instanceof RefreshWalletEvent) {
                        // The balance is reloaded only when the views are still bound, every
                        // collaborator is present and the event asks for a refresh.
                        if (layoutHeader != null && ((RefreshWalletEvent) o).isRefresh() && presenter != null && cart != null && cart.getMarket() != null && addressAdapter != null)
                            presenter.loadAppMenu();
                    }


                });

        // Runs after the subscription and sets payableAmount and deliveryAvailable from the cart,
        // which every later check relies on.
        showCartDetails();
    }

    private void confirmOrder() {
        // Payment types 49 and 48 go straight to confirmation whatever the wallet holds. Any other
        // type needs a wallet balance of at least the payable amount with delivery, and if it falls
        // short the wallet charge sheet opens instead.
        if (paymentType == 49 || paymentType == 48 || walletBalance >= payableAmount) {
            // This activity is passed as the sheet's confirm listener, so confirming leads to
            // onPaymentConfirmed. For example, payable 120000 with credit 100000 and type 50 skips
            // this branch and opens the charge sheet for 20000.
            ShowMessageSheet sheet = ShowMessageSheet.newInstance(strSendOrderMsg, strSendOrderButtonText, this);
            PriceFormat.showSheet(activity, sheet);
        } else {
            layoutAddCredit();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCartDetails() {
        // Missing cart values show " - " in place of text.
        txtDate.setText(cart.getDate() != null ? cart.getDate() + "" : " - ");
        if (cart.getMarket() != null) {
            imageLoader.load(cart.getMarket().getCover()).into(imgLogo);
            txtTitleMarket.setText(cart.getMarket().getTitle() != null ? cart.getMarket().getTitle() + "" : " - ");
            txtMarketDesc.setText(cart.getMarket().getAddress() != null ? cart.getMarket().getAddress() + "" : " - ");

            // A market with have_delivery 0 hides the whole address section, so orders go out
            // without an address check.
            if (cart.getMarket().getHave_delivery() == 0) {
                addressLayout.setVisibility(View.GONE);
                layoutAddress.setVisibility(View.GONE);
                deliveryAvailable = false;
            }

        }
        // cart.getPayable() must be a numeric string, since Double.parseDouble throws on null or
        // non-numeric text.
        payableAmount = Double.parseDouble(cart.getPayable());
        // The total shown here has no delivery cost yet; onAddressSelected adds it once an address
        // is chosen.
        txtTotalPrice.setText(PriceFormat.formatPrice(String.valueOf(cart.getPayable())) + " " + currencyHelper.getCurrency());
        txtTax.setText(PriceFormat.formatPrice(String.valueOf(cart.getTotal_tax())) + " " + currencyHelper.getCurrency());
        txtPrice.setText(PriceFormat.formatPrice(String.valueOf(cart.getTotal_price())) + " " + currencyHelper.getCurrency());
        txtPercent.setText(PriceFormat.formatPrice(String.valueOf(cart.getTotal_discount())) + " " + currencyHelper.getCurrency());
    }

    /**
     * Keeps a single selection by clearing every flag before setting the one at pos, then
     * recomputes the total from the chosen address's delivery cost.
     */
    @Override
    public void onAddressSelected(int pos, AddressBase address) {
        for (int x = 0; x < addressList.size(); x++) {
            addressList.get(x).setSelected(false);
        }
        addressList.get(pos).setSelected(true);
        addressAdapter.notifyDataSetChanged();
        // Delivery costs of -1 and 0 are both treated as no charge. For example, payable "100000"
        // with cost 15000 gives payableAmount 115000 and shows the post row.
        if (address.getDelivery_cost() != -1 && address.getDelivery_cost() != 0) {
            layoutPostPrice.setVisibility(View.VISIBLE);
            txtPost.setText(PriceFormat.formatPrice(String.valueOf(address.getDelivery_cost())) + " " + currencyHelper.getCurrency());
            payableAmount = Double.parseDouble(cart.getPayable()) + address.getDelivery_cost();
            txtTotalPrice.setText(PriceFormat.formatPrice(String.valueOf(payableAmount)) + " " + currencyHelper.getCurrency());
        } else {
            layoutPostPrice.setVisibility(View.GONE);
            payableAmount = Double.parseDouble(cart.getPayable());
            txtTotalPrice.setText(PriceFormat.formatPrice(String.valueOf(payableAmount)) + " " + currencyHelper.getCurrency());
        }
    }

    @Override
    public void initViews(Bundle view) {
        subscribeEvents();
    }

    @Override
    public void initData() {
        activity = this;
        ((App) getApplication()).getAppComponent().inject(this);
        // The presenter is built from the injected ApiInterface, so the inject call above must
        // come first.
        presenter = new PaymentPresenterImpl(this, PaymentModelImpl.getInstance(apiInterface));

        // Without the extra, cart stays null.
        if (getIntent().getParcelableExtra("list") != null) {
            cart = Parcels.unwrap(getIntent().getParcelableExtra("list"));
        }


    }

    @Override
    public void fetchData() {
        presenter.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void showMessage(String message) {
        // Appending "" makes a null message show as the text "null" instead of failing.
        Toast.makeText(activity, message + "", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.txtAddNewAddress)
    void addNewAddress() {
        NavigationUtils.openActivity(activity, NewAddressActivity.class, false);
    }

    @Override
    public void showError() {
        // Restores the same views as hideLoading before showing the server error toast.
        swipeRefresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);
        layoutHeader.setVisibility(View.VISIBLE);
        Toast.makeText(activity, activity.getResources().getString(R.string.serverErorr) + "", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.imgBack)
    void backPress() {
        onBackPressed();
    }

    @Override
    public void showLoading() {
        layoutHeader.setVisibility(View.GONE);
        layout_loading.setVisibility(View.VISIBLE);

    }

    /**
     * Uses the same address check as loadCartItems but opens the payment-type sheet, passing an
     * empty name and the current wallet balance; no sheet opens when the cart has no market.
     */
    @OnClick(R.id.layoutPayment)
    void credit() {
        findSelectedAddress();
        if (deliveryAvailable) {
            if (addressSelected) {
                paymentTypeName = "";
                if (cart.getMarket() != null) {
                    PaymentTypeSheet sheet = PaymentTypeSheet.newInstance(paymentTypeName, walletBalance, cart.getMarket());
                    PriceFormat.showSheet(activity, sheet);

                }
            } else {
                ToastUtils.show(activity, txtDate, strAddAddressFirst);
                if (!addressExpanded) {
                    addressExpanded = true;
                    imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                    layoutAddress.setVisibility(View.VISIBLE);
                }
            }
        } else {
            paymentTypeName = "";
            if (cart.getMarket() != null) {
                PaymentTypeSheet sheet = PaymentTypeSheet.newInstance(paymentTypeName, walletBalance, cart.getMarket());
                PriceFormat.showSheet(activity, sheet);

            }
        }

    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);
        layoutHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showAppMenu(AppMenu body) {
        // The credit is both shown and stored as walletBalance, which confirmOrder and
        // layoutAddCredit compare with payableAmount.
        txtWalletPrice.setText(PriceFormat.formatPrice(String.valueOf(body.getResults().getCredit())) + " " + currencyHelper.getCurrency());
        walletBalance = body.getResults().getCredit();
    }

    @Override
    public void onAddressDeselected(int pos) {
        addressList.get(pos).setSelected(false);
        addressAdapter.notifyDataSetChanged();
        payableAmount = Double.parseDouble(cart.getPayable());
        txtTotalPrice.setText(PriceFormat.formatPrice(String.valueOf(payableAmount)) + " " + currencyHelper.getCurrency());
        layoutPostPrice.setVisibility(View.GONE);

    }

    @Override
    public void onRefresh() {
        // Only the address list reloads; wallet credit is refreshed through RefreshWalletEvent
        // instead.
        presenter.loadAddressList(1);
    }

    @Override
    public void submitOrder(String dec) {
        orderNote = dec;
        presenter.sendOrder(new OrderRequest(cartItems, edtDec.getText().toString(), AppConstants.SHOP_ID, addressId, 71, paymentType, deliveryTime));
    }

    @OnClick(R.id.layoutAddCredit)
    void layoutAddCredit() {
        // only the part of the payable amount, delivery included, the wallet does not cover
        double differenceAmount = payableAmount > walletBalance ? payableAmount - walletBalance : 0;
        // The shortfall is rounded to a whole number; for example payable 115000 with credit
        // 100000 sends "15000", and a covered amount sends "0".
        WalletChargeSheet sheet = WalletChargeSheet.newInstance(String.valueOf(Math.round(differenceAmount)));
        PriceFormat.showSheet(activity, sheet);
    }

    @Override
    public void showAddress(Address address) {
        if (address.getResults() != null && address.getResults().getAddress() != null) {
            addressList = address.getResults().getAddress();
            addressAdapter.setData(address.getResults().getAddress());

            boolean defaultFound = false;
            for (int i = 0; i < address.getResults().getAddress().size(); i++) {
                if (address.getResults().getAddress().get(i).getIs_default() == Constants.YES) {
                    txtAddress.setText(address.getResults().getAddress().get(i).getAddress());
                    defaultFound = true;
                }
            }
            if (!defaultFound && address.getResults().getAddress().size() > 0) {
                txtAddress.setText(address.getResults().getAddress().get(0).getAddress());
            }

        }
    }

    @Override
    public void showOrderCreated(OrderCreate item) {
        // Second step of checkout: the created order's id is paid with the chosen type and the
        // stored note, and the id is kept so showOrderPayment can open that order.
        presenter.payOrder(item.getResults().getOrder().getId(), new OrderPaymentRequest(paymentType, orderNote));
        orderId = item.getResults().getOrder().getId();
    }

    @OnClick({R.id.imgShow, R.id.addressLayout})
    void showAddressList() {
        if (!addressExpanded) {
            addressExpanded = true;
            imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
            layoutAddress.setVisibility(View.VISIBLE);
        } else {
            addressExpanded = false;
            imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
            layoutAddress.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.timeLayout)
    void timeLayout() {
        // The current time is handed to the sheet, and the chosen time returns as a String bus
        // event.
        TimeListSheet sheet = TimeListSheet.newInstance(deliveryTime);
        PriceFormat.showSheet(activity, sheet);
    }

    @Override
    public void onPaymentConfirmed() {
        if (paymentType == 49) {
            SelectBankSheet sheet = new SelectBankSheet(this);
            PriceFormat.showSheet(activity, sheet);

        } else {
            presenter.sendOrder(new OrderRequest(cartItems, edtDec.getText().toString(), AppConstants.SHOP_ID, addressId, 71, paymentType, deliveryTime));
        }
    }

    @Override
    protected void onDestroy() {
        // The bus subscription is disposed before the presenter is torn down, so no further events
        // reach views that are being released.
        busSubscription.dispose();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showOrderPayment(OrderPayment item) {
        if (paymentType == 49) {
            if (item.getResults().getUrl() != null)
                PriceFormat.openUrl(activity, item.getResults().getUrl());
        } else {
            database.getInstance(App.getContext()).getBasketDao().deleteAll();
            App.getRxBus().send(database.getInstance(App.getContext()).getBasketDao().getAll().size() + "");
            Toast.makeText(activity, item.getUser_message() + "", Toast.LENGTH_SHORT).show();
            if (orderId != 0)
                NavigationUtils.openActivityWithId(activity, OrderDetailActivity.class, true, orderId, "");
            else
                NavigationUtils.openActivity(activity, OrderListActivity.class, true);

        }
    }

}
