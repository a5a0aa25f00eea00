/*
 * RecyclerView adapter listing order items with a name, a total price in the app currency and an
 * editable five-star rating. setOrders swaps in the list and redraws every row. Moving a row's
 * rating bar writes the new rating straight into that row's OrderDetail object.
 */
package co.brivedex.shoppingapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.Models.BaseModel.OrderDetail;
import co.brivedex.shoppingapp.utils.format.PriceFormat;
import co.brivedex.shoppingapp.utils.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class RateServiceAdapter extends RecyclerView.Adapter<RateServiceAdapter.ContactViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before setOrders runs.
     */
    private List<OrderDetail> orders = new ArrayList<>();
    private final AppSettings currencyProvider;

    public RateServiceAdapter(AppSettings currencyProvider) {
        this.currencyProvider = currencyProvider;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public RateServiceAdapter.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rate, parent, false);

        return new ContactViewHolder(itemView);
    }

    /**
     * Keeps the caller's list itself, not a copy, so ratings set in the rows are visible to the
     * caller. Null gives zero rows.
     */
    public void setOrders(List<OrderDetail> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (orders == null) {
            return 0;
        }
        return orders.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position makes every row its own view type, so holders are not reused
        // across positions. onCreateViewHolder ignores the type and inflates the same layout.
        return i;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView title;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.rateBar)
        AppCompatRatingBar rateBar;

        private ContactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        void bind(OrderDetail item) {

            title.setText(item.getProduct().getName());

            rateBar.setNumStars(5);
            rateBar.setRating(item.getRate());
            // Ratings are stored as int, so a bar value of 3.5 is saved as 3.
            rateBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> item.setRate((int) rating));

            // The total price is turned into a string, formatted, and followed by the currency
            // from AppSettings.
            txtPrice.setText(PriceFormat.formatPrice(String.valueOf(item.getTotal_price())) + " " + currencyProvider.getCurrency());

        }

    }

}
