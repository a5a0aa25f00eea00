/*
 * Shows one of two pages in a single activity. The products page is loaded with getProducts for
 * the chosen group. The cart page is priced by sending the local basket rows from AppDatabase to
 * getCart. Page switches, the page flag and the basket counter all go through showPage, and a bus
 * subscription keeps the counter in step with the adapters. Cart rows can be marked in select mode
 * and deleted from the local basket, after which the cart is priced again; pay hands the last
 * priced cart to PaymentActivity.
 */
package co.brivedex.shoppingapp.features.activities.mainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.CartBase;
import co.brivedex.shoppingapp.Models.BaseModel.CartItem;
import co.brivedex.shoppingapp.Models.BaseModel.CartResponse;
import co.brivedex.shoppingapp.Models.BaseModel.ProductList;
import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.adapter.BasketAdapter;
import co.brivedex.shoppingapp.adapter.CategoryAdapter;
import co.brivedex.shoppingapp.adapter.ProductAdapter;
import co.brivedex.shoppingapp.features.activities.address.payment.PaymentActivity;
import co.brivedex.shoppingapp.features.activities.order.orderList.OrderListActivity;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;
import co.brivedex.shoppingapp.utils.constants.Constants;
import co.brivedex.shoppingapp.utils.format.PriceFormat;
import co.brivedex.shoppingapp.utils.message.ToastUtils;
import co.brivedex.shoppingapp.utils.navigation.NavigationUtils;
import co.brivedex.shoppingapp.utils.settings.AppSettings;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher: a products page (groups and their products) and a cart page (the basket priced
 * by the server). The visible page and the basket count are reloaded on every resume.
 */
public class MainActivity extends AppCompatActivity {
    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;
    @Inject
    AppSettings appSettings;
    @Inject
    AppDatabase database;

    /**
     * Holds the bus subscription and every request, so onDestroy disposes them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private View layoutProducts;
    private View layoutCart;
    private Button btnCart;
    private Button btnEdit;
    private Button btnDelete;
    private TextView txtPayable;
    private CategoryAdapter categoryAdapter;
    private ProductAdapter productAdapter;
    private BasketAdapter basketAdapter;
    /**
     * Tells which page is shown, and onResume restores that page. It is not kept in saved state,
     * so a recreated activity starts again from the intent extra.
     */
    private boolean cartPage;
    private boolean selectMode;
    /**
     * False until the first successful products response. That response fills the adapter with
     * setProducts; later ones go through updateProducts.
     */
    private boolean productsLoaded;
    /**
     * Group filter for getProducts; it is 0 until a group is tapped.
     */
    private int groupId;
    /**
     * cart and cartItems hold the last successful getCart result, and pay and deleteSelected work
     * on them. Before the first load, cartItems is empty and cart is null.
     */
    private CartBase cart;
    private List<CartItem> cartItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((App) getApplication()).getAppComponent().inject(this);

        layoutProducts = findViewById(R.id.layoutProducts);
        layoutCart = findViewById(R.id.layoutCart);
        btnCart = findViewById(R.id.btnCart);
        btnEdit = findViewById(R.id.btnEdit);
        btnDelete = findViewById(R.id.btnDelete);
        txtPayable = findViewById(R.id.txtPayable);

        // The holders keep the listener they were created with, so each listener is set before
        // its adapter reaches the RecyclerView.
        categoryAdapter = new CategoryAdapter(requestManager);
        // A group tap stores the group's id and reloads products for that group only; the page
        // stays the same.
        categoryAdapter.setListener(group -> {
            groupId = group.getId();
            loadProducts();
        });
        RecyclerView rvGroups = findViewById(R.id.rvGroups);
        rvGroups.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGroups.setAdapter(categoryAdapter);

        productAdapter = new ProductAdapter(requestManager, appSettings, database);
        productAdapter.setListener(this::openDetail);
        RecyclerView rvProducts = findViewById(R.id.rvProducts);
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        rvProducts.setAdapter(productAdapter);

        basketAdapter = new BasketAdapter(requestManager, appSettings, database);
        // Cart rows open the detail of their item's product, as product rows do.
        basketAdapter.setListener(item -> openDetail(item.getProduct()));
        RecyclerView rvCart = findViewById(R.id.rvCart);
        rvCart.setLayoutManager(new LinearLayoutManager(this));
        rvCart.setAdapter(basketAdapter);

        btnCart.setOnClickListener(v -> showPage(true));
        findViewById(R.id.btnProducts).setOnClickListener(v -> showPage(false));
        findViewById(R.id.btnOrders).setOnClickListener(v -> NavigationUtils.openActivity(this, OrderListActivity.class, false));
        btnEdit.setOnClickListener(v -> setSelectMode(!selectMode));
        btnDelete.setOnClickListener(v -> deleteSelected());
        findViewById(R.id.btnPay).setOnClickListener(v -> pay());

        // The adapters post the basket count as a String; counts like "2.0" show as "2".
        disposables.add(App.getRxBus().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof String) {
                        try {
                            showCount(PriceFormat.formatCount(Double.parseDouble((String) event)));
                        } catch (NumberFormatException ignored) {
                            // another screen's String event, not a count
                        }
                    }
                }));

        // The activity opens on the cart page only when the extra "int" equals
        // Constants.CART_PAGE.
        cartPage = getIntent().getIntExtra("int", 0) == Constants.CART_PAGE;
        // Sets the edit button's text and hides delete before any tap.
        setSelectMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the first load of either page happens here.
        showPage(cartPage);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Called on resume and by both page buttons; each call reloads the page it shows.
     */
    private void showPage(boolean cart) {
        cartPage = cart;
        layoutProducts.setVisibility(cart ? View.GONE : View.VISIBLE);
        layoutCart.setVisibility(cart ? View.VISIBLE : View.GONE);
        // The counter first shows the number of local basket rows, before any request returns.
        showCount(String.valueOf(database.getBasketDao().getAll().size()));
        if (cart) {
            loadCart();
        } else {
            // rows re-read their counts from the basket, which other screens may have changed
            productAdapter.refresh(false);
            loadProducts();
        }
    }

    private void showCount(String count) {
        btnCart.setText(getString(R.string.mainCart, count));
    }

    private void loadProducts() {
        disposables.add(apiInterface.getProducts(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProducts, this::onError));
    }

    private void onProducts(ProductList response) {
        // A refused response keeps the lists as they were and only shows the server message.
        if (response.getSuccess() != Constants.YES) {
            toast(response.getUser_message());
            return;
        }
        // The groups are replaced on every products response, whichever group was asked for.
        categoryAdapter.setProducts(response.getResults().getGroups());
        if (productsLoaded) {
            productAdapter.updateProducts(response.getResults().getProducts());
        } else {
            productAdapter.setProducts(response.getResults().getProducts());
            productsLoaded = true;
        }
    }

    private void loadCart() {
        // The whole local basket goes to the server, which returns the priced cart and its items.
        disposables.add(apiInterface.getCart(database.getBasketDao().getAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCart, this::onError));
    }

    private void onCart(CartResponse response) {
        if (response.getSuccess() != Constants.YES) {
            toast(response.getUser_message());
            return;
        }
        cart = response.getResults().getCart();
        // A null item list becomes empty, so cartItems is never null for pay and deleteSelected.
        cartItems = response.getResults().getItems() != null ? response.getResults().getItems() : new ArrayList<>();
        basketAdapter.setItems(cartItems);
        // A missing cart or payable is formatted as "0".
        txtPayable.setText(getString(R.string.mainPayable, PriceFormat.formatPrice(cart != null && cart.getPayable() != null ? cart.getPayable() : "0") + " " + appSettings.getCurrency()));
    }

    private void setSelectMode(boolean on) {
        selectMode = on;
        basketAdapter.setSelectMode(on);
        btnEdit.setText(on ? R.string.mainEditDone : R.string.mainEdit);
        btnDelete.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private void deleteSelected() {
        List<ProductSelection> selections = new ArrayList<>();
        // Marks live on each item's product (isCbSelected). Each marked row becomes a
        // ProductSelection with its product id, its count and a null third field.
        for (CartItem item : cartItems) {
            if (item.getProduct().isCbSelected()) {
                selections.add(new ProductSelection(item.getProduct().getId(), item.getCount(), null));
            }
        }
        // With nothing marked, the basket is left untouched.
        if (selections.isEmpty()) {
            toast(getString(R.string.mainNothingSelected));
            return;
        }
        // Deleting locally first lets the counter update at once, and loadCart then asks the
        // server to price what is left. Select mode stays on.
        database.getBasketDao().deleteItems(selections.toArray(new ProductSelection[0]));
        showCount(String.valueOf(database.getBasketDao().getAll().size()));
        loadCart();
    }

    private void pay() {
        // Needs a priced cart with at least one item from the last cart load.
        if (cart == null || cartItems.isEmpty()) {
            toast(getString(R.string.mainEmptyCart));
            return;
        }
        // The cart goes under "list" as a Parceler wrapper, and openDetail uses the same key for a
        // product.
        startActivity(new Intent(this, PaymentActivity.class).putExtra("list", Parcels.wrap(cart)));
    }

    private void openDetail(Products product) {
        startActivity(new Intent(this, DetailProductActivity.class).putExtra("list", Parcels.wrap(product)));
    }

    private void onError(Throwable throwable) {
        // Any request error, whatever its cause, shows the same mainServerError text.
        toast(getString(R.string.mainServerError));
    }

    private void toast(String text) {
        // Messages go through ToastUtils, with btnCart passed as the view argument.
        ToastUtils.show(this, btnCart, text);
    }
}
