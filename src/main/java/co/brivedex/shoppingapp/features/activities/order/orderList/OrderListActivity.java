/*
 * Fetches the orders once in onCreate with getOrders and shows them through the nested
 * OrderAdapter. Each row shows the order's number, date, payable with the app currency, and
 * status. A row tap passes the order id to NavigationUtils.openActivityWithId for
 * OrderDetailActivity. The empty-state text is shown only after a successful response with no
 * orders.
 */
package co.brivedex.shoppingapp.features.activities.order.orderList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivity;
import co.brivedex.shoppingapp.utils.format.PriceFormat;
import co.brivedex.shoppingapp.utils.navigation.NavigationUtils;
import co.brivedex.shoppingapp.utils.settings.AppSettings;
import co.brivedex.shoppingapp.utils.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's orders; a tap opens the order's detail.
 */
public class OrderListActivity extends AppCompatActivity {
    @Inject
    ApiInterface apiInterface;
    @Inject
    AppSettings appSettings;
    /**
     * Holds the getOrders subscription so onDestroy can dispose it if the response is still
     * pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ((App) getApplication()).getAppComponent().inject(this);
        TextView txtEmpty = findViewById(R.id.txtEmpty);
        RecyclerView rvOrders = findViewById(R.id.rvOrders);
        // The currency is read once here, and the rows keep using that string.
        OrderAdapter adapter = new OrderAdapter(appSettings.getCurrency(),
                id -> NavigationUtils.openActivityWithId(this, OrderDetailActivity.class, false, id, ""));
        rvOrders.setAdapter(adapter);

        disposables.add(apiInterface.getOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A refused or failed request leaves the list empty and the empty-state text
                    // as it is in the layout.
                    if (result.getSuccess() == Constants.YES) {
                        adapter.setOrders(result.getResults().getOrders());
                        // Checked after setOrders, so a null order list also counts as empty.
                        txtEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        Toast.makeText(this, result.getUser_message() + "", Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(this, R.string.serverErorr, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Static, so it holds no reference to the activity itself; it reaches the activity only
     * through the listener it is given.
     */
    static class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
        private final String currency;
        private final OnOrderClickListener listener;
        /**
         * Starts empty so that getItemCount works before the first response.
         */
        private List<OrderCreate.Order> orders = new ArrayList<>();

        OrderAdapter(String currency, OnOrderClickListener listener) {
            this.currency = currency;
            this.listener = listener;
        }

        void setOrders(List<OrderCreate.Order> orders) {
            // Keeps the given list itself, and null becomes an empty list.
            this.orders = orders != null ? orders : new ArrayList<>();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            OrderCreate.Order order = orders.get(position);
            // orderNumber is a format string that takes the order id.
            holder.txtId.setText(holder.itemView.getContext().getString(R.string.orderNumber, order.getId()));
            holder.txtDate.setText(order.getDate());
            // The payable goes through PriceFormat.formatPrice and then gets a space and the
            // currency appended.
            holder.txtPayable.setText(PriceFormat.formatPrice(order.getPayable()) + " " + currency);
            holder.txtStatus.setText(order.getStatus());
            // The listener is set on each bind with that row's order, so a recycled row always
            // opens the order it currently shows.
            holder.itemView.setOnClickListener(v -> listener.onOrderClick(order.getId()));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        /**
         * Receives the id of the tapped order.
         */
        interface OnOrderClickListener {
            void onOrderClick(int id);
        }

        /**
         * Static, with view references found once for each inflated row.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView txtId;
            final TextView txtDate;
            final TextView txtPayable;
            final TextView txtStatus;

            ViewHolder(View itemView) {
                super(itemView);
                txtId = itemView.findViewById(R.id.txtId);
                txtDate = itemView.findViewById(R.id.txtDate);
                txtPayable = itemView.findViewById(R.id.txtPayable);
                txtStatus = itemView.findViewById(R.id.txtStatus);
            }
        }
    }
}
