/*
 * Declares the server's REST calls as Retrofit methods, each returning an RxJava Observable of a
 * response model, so no request goes out until a caller subscribes. Path ids go into the URL,
 * filters into the query string, and bodies are turned into JSON by the Gson converter set up in
 * AppModule.
 */
package co.brivedex.shoppingapp.Injection;

import co.brivedex.shoppingapp.Models.BaseModel.CartResponse;
import co.brivedex.shoppingapp.Models.BaseModel.OrderDetail;
import co.brivedex.shoppingapp.Models.BaseModel.ProductList;
import co.brivedex.shoppingapp.Models.BaseModel.ProductResponse;
import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderList;
import co.brivedex.shoppingapp.Models.order.OrderPaymentRequest;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.Models.product.MarketFavResult;
import co.brivedex.shoppingapp.Models.product.ProductFavResult;
import co.brivedex.shoppingapp.data.menu.AppMenu;
import co.brivedex.shoppingapp.data.payment.OrderPayment;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

/**
 * The shop server's calls; the base URL is AppSettings.getServerUrl().
 */
public interface ApiInterface {

    /**
     * group_id chooses which group's products come back alongside the groups.
     */
    @GET("products")
    Observable<ProductList> getProducts(@Query("group_id") int groupId);

    @GET("products/{id}")
    Observable<ProductResponse> getProductDetail(@Path("id") int id);

    /**
     * The call toggles rather than sets, so callers should read the new state from the reply's
     * FavStatus instead of assuming it.
     */
    @POST("products/{id}/favorite")
    Observable<ProductFavResult> toggleProductFavorite(@Path("id") int id);

    @POST("markets/{id}/favorite")
    Observable<MarketFavResult> toggleMarketFavorite(@Path("id") int id);

    /**
     * This is a POST because the basket selections travel in the body; the server prices them and
     * returns the totals and lines.
     */
    @POST("cart")
    Observable<CartResponse> getCart(@Body List<ProductSelection> items);

    /**
     * page is the page number of the address list, and the reply uses the same Address wrapper as
     * addAddress.
     */
    @GET("addresses")
    Observable<Address> getAddressList(@Query("page") int page);

    @POST("addresses")
    Observable<Address> addAddress(@Body Map<String, String> address);

    @GET("app/menu")
    Observable<AppMenu> getAppMenu();

    /**
     * The reply is parsed into the AppMenu model, the same type getAppMenu returns.
     */
    @POST("wallet/charge")
    Observable<AppMenu> chargeWallet(@Body Map<String, Integer> amount);

    @POST("orders")
    Observable<OrderCreate> sendOrder(@Body OrderRequest orderRequest);

    /**
     * orderId goes in the path, and the body carries the payment type and a note.
     */
    @POST("orders/{id}/pay")
    Observable<OrderPayment> orderPayment(@Path("id") int orderId, @Body OrderPaymentRequest payment);

    @GET("orders/{id}")
    Observable<OrderCreate> getOrder(@Path("id") int id);

    @GET("orders")
    Observable<OrderList> getOrders();

    /**
     * The order's lines are sent back with their rate values set, and the reply is parsed as
     * OrderCreate.
     */
    @POST("orders/{id}/rate")
    Observable<OrderCreate> rateOrder(@Path("id") int id, @Body List<OrderDetail> lines);
}
