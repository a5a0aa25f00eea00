/*
 * Loads the order with getOrder(orderId), titles the screen with its id and status, and hands its
 * lines to a RateServiceAdapter. The rate button sends that same list back with rateOrder. The
 * network callbacks only show toasts or update views, and onDestroy disposes any request still
 * running.
 */
package co.brivedex.shoppingapp.features.activities.order.orderDetail;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.OrderDetail;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.adapter.RateServiceAdapter;
import co.brivedex.shoppingapp.utils.settings.AppSettings;
import co.brivedex.shoppingapp.utils.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * One order (extra "int" = its id) with its lines; the user rates the lines and sends the ratings.
 */
public class OrderDetailActivity extends AppCompatActivity {
    @Inject
    ApiInterface apiInterface;
    @Inject
    AppSettings appSettings;
    /**
     * Both requests are added here so onDestroy can dispose them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TextView txtTitle;
    private RateServiceAdapter adapter;
    /**
     * Null until getOrder succeeds. The same list object is given to the adapter and is later sent
     * by sendRates.
     */
    private List<OrderDetail> lines;
    /**
     * Comes from the extra "int" and is 0 when the extra is absent.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ((App) getApplication()).getAppComponent().inject(this);
        orderId = getIntent().getIntExtra("int", 0);
        txtTitle = findViewById(R.id.txtTitle);
        RecyclerView rvItems = findViewById(R.id.rvItems);
        adapter = new RateServiceAdapter(appSettings);
        rvItems.setAdapter(adapter);
        findViewById(R.id.btnRate).setOnClickListener(v -> sendRates());
        // Loaded once in onCreate; the screen does not refresh on resume.
        loadOrder();
    }

    private void loadOrder() {
        disposables.add(apiInterface.getOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a success equal to Constants.YES fills the screen. Otherwise the server
                    // message is shown and lines stays null.
                    if (result.getSuccess() == Constants.YES) {
                        showOrder(result.getResults().getOrder());
                    } else {
                        showToast(result.getUser_message() + "");
                    }
                }, e -> showToast(getString(R.string.serverErorr))));
    }

    private void showOrder(OrderCreate.Order order) {
        txtTitle.setText(getString(R.string.orderTitle, order.getId(), order.getStatus()));
        lines = order.getItems();
        adapter.setOrders(lines);
    }

    private void sendRates() {
        // Before the order has loaded, a tap on the rate button does nothing.
        if (lines == null) return;
        // The reply's message is shown whatever its success value, and the lines are not reloaded
        // afterwards.
        disposables.add(apiInterface.rateOrder(orderId, lines)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showToast(result.getUser_message() + ""),
                        e -> showToast(getString(R.string.serverErorr))));
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
