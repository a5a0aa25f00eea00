/*
 * RecyclerView adapter that shows products in one of two row layouts and keeps a basket store in
 * step with the selectable rows. setProducts replaces the list and appendProducts extends it.
 * updateProducts diffs it in place with single-row remove, insert and move notifications. When a
 * selectable row is bound, it reads its count from the basket table of the Room database, and its
 * basket, plus and minus icons and typed count write changes back. After binding, and after a
 * typed count is stored, it sends the number of basket entries on the app's Rx bus. The normal row
 * shows prices, discount and shop, and both rows forward clicks to the listener.
 */
package co.brivedex.shoppingapp.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.utils.format.PriceFormat;
import co.brivedex.shoppingapp.utils.settings.AppSettings;
import co.brivedex.shoppingapp.utils.constants.Constants;

import com.bumptech.glide.RequestManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setProducts or appendProducts assigns a copy; getItemCount treats null as an
     * empty list.
     */
    private List<Products> products;
    private OnProductClickListener listener;
    /**
     * Read only by getItemViewType: true gives view type 2, false gives 1.
     */
    private boolean selectable;
    private RequestManager glide;
    private AppSettings currencyProvider;
    /**
     * Each basket read or write calls getInstance on this with the app context, then uses its
     * basket DAO.
     */
    private AppDatabase database;

    public interface OnProductClickListener {
        void onProductClick(Products item);
    }

    public ProductAdapter(RequestManager glide, AppSettings currencyProvider, AppDatabase database) {

        try {
            this.glide = glide;
            this.currencyProvider = currencyProvider;
            this.database = database;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    private void insertProduct(int newItemPosition, Products product) {
        products.add(newItemPosition, product);
        notifyItemInserted(newItemPosition);
    }

    /**
     * Runs after removeStaleProducts, so every item left is also in newProducts, and each missing
     * one goes in at its index there. Example: current [A, C], new [A, B, C]; B is not contained,
     * so it is inserted at 1, giving [A, B, C]. Membership uses Products.equals.
     */
    private void addMissingProducts(List<Products> newProducts) {
        int itemCount = newProducts.size();
        for (int i = 0; i < itemCount; i++) {
            Products product = newProducts.get(i);
            if (!products.contains(product)) {
                insertProduct(i, product);
            }
        }
    }

    /**
     * Walks newProducts from the end and moves each found item to its index there. Example:
     * current [B, A], new [A, B]. At toIndex 1, B is found at 0 and moved to 1, giving [A, B]; at
     * toIndex 0, A is already in place.
     */
    private void reorderProducts(List<Products> newProducts) {
        for (int toIndex = newProducts.size() - 1; toIndex >= 0; toIndex--) {
            Products product = newProducts.get(toIndex);
            int fromIndex = products.indexOf(product);
            if (fromIndex >= 0 && fromIndex != toIndex) {
                moveProduct(fromIndex, toIndex);
            }
        }
    }

    /**
     * Iterates backwards so that removing index i does not shift the items still to be checked.
     */
    private void removeStaleProducts(List<Products> newProducts) {
        for (int i = products.size() - 1; i >= 0; i--) {
            Products product = products.get(i);
            if (!newProducts.contains(product)) {
                removeProduct(i);
            }
        }
    }

    /**
     * Removes and re-adds at the target index, and notifies with the same pair so the RecyclerView
     * can animate the move.
     */
    private void moveProduct(int fromPosition, int toPosition) {
        Products product = products.remove(fromPosition);
        products.add(toPosition, product);
        notifyItemMoved(fromPosition, toPosition);
    }

    private void removeProduct(int position) {
        products.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The copy gives a private, growable list; when products is still null, the copy throws and an
     * empty list is used. With existing items, only the new range is announced: 10 existing plus 5
     * new calls notifyItemRangeInserted(10, 5). An empty list gets a full refresh instead.
     */
    public void appendProducts(List<Products> newProducts) {
        try {
            products = new ArrayList<>(products);
        } catch (Exception e) {
            products = new ArrayList<>();
        }
        if (products.size() > 0) {
            int startPosition = products.size();
            products.addAll(newProducts);
            notifyItemRangeInserted(startPosition, newProducts.size());
        } else {
            products.addAll(newProducts);
            notifyDataSetChanged();
        }
    }

    /**
     * The pass order matters. Removing first leaves only shared items, inserting at newProducts'
     * indices then grows the list to its final contents, and the reorder pass moves each item to
     * its index in newProducts.
     */
    public void updateProducts(List<Products> newProducts) {
        removeStaleProducts(newProducts);
        addMissingProducts(newProducts);
        reorderProducts(newProducts);
    }

    /**
     * Rebinds every row without changing the list.
     */
    public void refresh(boolean selectable) {
        notifyDataSetChanged();
    }

    /**
     * Copies the caller's list, so later changes to it do not reach the adapter. A null argument
     * makes the copy throw, which leaves an empty list.
     */
    public void setProducts(List<Products> products) {
        try {
            this.products = new ArrayList<>(products);
        } catch (Exception e) {
            this.products = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    /**
     * With a non-empty list, flags the item at position and rebinds only that row; position must
     * be a valid index. With an empty list, it only triggers a full refresh.
     */
    public void setProductSelected(int position, boolean value) {
        if (products.size() > 0) {
            products.get(position).setSelected(value);
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (products == null) {
            return 0;
        }
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the product's hashCode widened to long, so equal products give equal ids.
        return products.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        if (selectable) return 2;
        else return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses which bind to call by the holder's runtime class, not by the view type.
        if (holder instanceof ContactViewSelectHolder) {
            ((ContactViewSelectHolder) holder).bind(products.get(position));
        } else if (holder instanceof ContactViewNormalHolder) {
            ((ContactViewNormalHolder) holder).bind(products.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps the listener held at creation time, so a setListener call later does
        // not reach holders that already exist.
        switch (viewType) {
            case 1:
                return new ContactViewSelectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_selected, parent, false), listener);
            case 2:
                return new ContactViewNormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_checked, parent, false), listener);
            default:
                return null;
        }
    }

    /**
     * Row without quantity controls: name, cover image, old and discounted price, discount badge
     * and shop title.
     */
    class ContactViewNormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDiscont)
        TextView txtDiscont;
        @BindView(R.id.relativeLayout3)
        RelativeLayout layoutDiscont;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtOldPrice)
        TextView txtOldPrice;
        @BindView(R.id.txtShopTitle)
        TextView txtShopTitle;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        private final OnProductClickListener listener;

        ContactViewNormalHolder(View v, OnProductClickListener listener) {
            super(v);
            ButterKnife.bind(this, v);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(final Products item) {
            txtTitle.setSelected(true);
            txtTitle.setText(item.getName());
            glide.load(item.getCover()).into(imgLogo);
            // The strike-through flag is ORed into the existing flags, so rebinding a recycled row
            // leaves the same result.
            txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Prices, discount badge and shop title are filled only when the product has a full
            // price.
            if (item.getFull_price() != null) {

                // INVISIBLE keeps the old price's space. When the sale price and the discounted
                // price are equal strings, no struck-through price shows.
                txtOldPrice.setVisibility(item.getFull_price().getSale_price().equals(item.getFull_price().getSale_price_with_discount()) ? View.INVISIBLE : View.VISIBLE);
                txtOldPrice.setText(PriceFormat.formatPrice(item.getFull_price().getSale_price()) + " " + currencyProvider.getCurrency());
                txtPrice.setText(PriceFormat.formatPrice(item.getFull_price().getSale_price_with_discount()) + " " + currencyProvider.getCurrency());
                // Only the number is enlarged and bolded, so a discount of "15" renders as a big
                // bold 15 followed by " %".
                String percent = "<big><b>" + item.getFull_price().getDiscount_percent() + "</b></big> %";
                txtDiscont.setText(Html.fromHtml(percent));
                // Compared as text: the badge leaves the layout only when the percent is exactly
                // "0".
                layoutDiscont.setVisibility(item.getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);
                txtShopTitle.setText(item.getMarket().getTitle());
                // A discounted price of exactly "0" hides the price but keeps its space.
                txtPrice.setVisibility(item.getFull_price().getSale_price_with_discount().equals("0") ? View.INVISIBLE : View.VISIBLE);

            }

            itemView.setOnClickListener(view -> listener.onProductClick(item));
        }
    }

    /**
     * Row with a quantity editor kept in sync with the basket store. The holder acts as its
     * own TextWatcher for the count field.
     */
    public class ContactViewSelectHolder extends RecyclerView.ViewHolder implements TextWatcher {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtPercent)
        TextView txtPercent;
        @BindView(R.id.imgBasket)
        ImageView imgBasket;
        @BindView(R.id.ConstraintLayoutf2)
        ConstraintLayout layoutCount;
        @BindView(R.id.imgPluse)
        ImageView imgPluse;
        @BindView(R.id.imgMinus)
        ImageView imgMinus;
        @BindView(R.id.edtCnts)
        EditText edtCnts;

        private final OnProductClickListener listener;

        ContactViewSelectHolder(View v, OnProductClickListener listener) {
            super(v);
            ButterKnife.bind(this, v);
            this.listener = listener;


        }

        /**
         * Fills the row, loads the stored count, sets the editor's input type and text, and wires
         * the basket, plus and minus icons. Each touch writes the count back to the basket DAO.
         */
        @SuppressLint("SetTextI18n")
        void bind(final Products product) {

            txtTitle.setText(product.getName());
            txtDesc.setText(product.getBrief_description());
            // The description takes no space when it is null or empty.
            txtDesc.setVisibility(product.getBrief_description() == null || product.getBrief_description().equals("") ? View.GONE : View.VISIBLE);
            glide.load(product.getCover()).into(imgLogo);

            // load the count stored in the database
            product.setCount(database.getInstance(App.getContext()).getBasketDao().getCountById(product.getId()));


            if (product.getFull_price() != null) {
                // Unlike the normal row, the % sign sits inside the big bold markup.
                String txtStringPercent = "<big><b>" + product.getFull_price().getDiscount_percent() + "%</b></big>";
                txtPercent.setText(Html.fromHtml(txtStringPercent));
                txtPercent.setVisibility(product.getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);
                txtPrice.setText(PriceFormat.formatPrice(String.valueOf(product.getFull_price().getSale_price_with_discount())) + " " + currencyProvider.getCurrency());
            }
            // A product whose decimal_shopping is 0 gets whole-number input. Any other value gets
            // decimal number input.
            edtCnts.setInputType(product.getDecimal_shopping() == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            // The watcher is added once per holder, however often it is bound. The following
            // setText fires afterTextChanged, which writes the count back to the database.
            edtCnts.removeTextChangedListener(this);
            edtCnts.addTextChangedListener(this);
            // With decimal_shopping equal to Constants.YES, the double count is shown as is, so
            // 1.5 gives "1.5" and 2.0 gives "2.0". Otherwise it is rounded, so 2.0 gives "2" and
            // 2.6 gives "3".
            edtCnts.setText(product.getDecimal_shopping() == Constants.YES ? product.getCount() + "" : (int) Math.round(product.getCount()) + "");
            // The basket icon shows only while the count is 0 or below. The count controls hide
            // only when it is exactly 0, so a count of 3 shows the controls and hides the icon.
            imgBasket.setVisibility(product.getCount() > 0 ? View.GONE : View.VISIBLE);
            layoutCount.setVisibility(product.getCount() == 0 ? View.GONE : View.VISIBLE);
            // With a zero discounted price the basket is always hidden, whatever the count.
            if (product.getFull_price() != null && product.getFull_price().getSale_price_with_discount().equals("0"))
                imgBasket.setVisibility(View.GONE);

            // Each bind reads the whole basket table to send its size, as a string, on the Rx bus.
            App.getRxBus().send(database.getInstance(App.getContext()).getBasketDao().getAll().size() + "");
            // Acts only at count 0: it sets the count to 1, shows it, stores a basket row and
            // swaps the icon for the controls. The setText also fires afterTextChanged, which
            // stores the same count again.
            imgBasket.setOnClickListener(view -> {
                if (product.getCount() == 0) {
                    product.setCount(product.getCount() + 1);
                    edtCnts.setText(product.getDecimal_shopping() == Constants.YES ? product.getCount() + "" : (int) Math.round(product.getCount()) + "");
                    database.getInstance(App.getContext()).getBasketDao().insert(new ProductSelection(product.getId(), product.getCount(), product.getSelectedFeatures()));
                    imgBasket.setVisibility(View.GONE);
                    layoutCount.setVisibility(View.VISIBLE);
                }
            });

            // Adds one with no upper limit (2 becomes 3) and stores the new count; the setText
            // writes it through the watcher as well.
            imgPluse.setOnClickListener(view -> {
                product.setCount(product.getCount() + 1);
                edtCnts.setText(product.getDecimal_shopping() == Constants.YES ? product.getCount() + "" : (int) Math.round(product.getCount()) + "");
                database.getInstance(App.getContext()).getBasketDao().insert(new ProductSelection(product.getId(), product.getCount(), product.getSelectedFeatures()));
            });

            imgMinus.setOnClickListener(view -> {
                // Any count at or below 1 drops to 0, so 0.5 becomes 0 and 3 becomes 2.
                product.setCount(product.getCount() <= 1 ? 0 : product.getCount() - 1);
                edtCnts.setText(product.getDecimal_shopping() == Constants.YES ? product.getCount() + "" : (int) Math.round(product.getCount()) + "");
                database.getInstance(App.getContext()).getBasketDao().updateCount(product.getId(), product.getCount());
                if (product.getCount() == 0) {
                    // At 0 the row is unflagged and rebound, and the basket row is deleted last.
                    // The watcher's insert of 0 and updateCount both run before it, so the product
                    // ends up out of the basket.
                    setProductSelected(getAdapterPosition(), false);
                    database.getInstance(App.getContext()).getBasketDao().deleteById(product.getId());
                }

            });

            itemView.setOnClickListener(view -> listener.onProductClick(product));
        }


        /**
         * Required by TextWatcher; only afterTextChanged does any work.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Empty text is ignored. Otherwise the text is parsed and the product at the row's current
         * adapter position gets the new count. That count is stored with the product's selected
         * features, and the basket size is sent on the Rx bus.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (!editable.toString().equals("")) {
                    // Text that BigDecimal rejects, such as a lone ".", throws
                    // NumberFormatException and lands in the catch below. "2.50" passes through as
                    // 2.5.
                    String value = new BigDecimal(editable.toString()).toString();
                    products.get(getAdapterPosition()).setCount(Double.parseDouble(value));
                    database.getInstance(App.getContext()).getBasketDao().insert(new ProductSelection(products.get(getAdapterPosition()).getId(),
                            Double.parseDouble(value), products.get(getAdapterPosition()).getSelectedFeatures()));
                    App.getRxBus().send(database.getInstance(App.getContext()).getBasketDao().getAll().size() + "");

                }


            } catch (NumberFormatException exception) {
                // input that is not a number is ignored
            }

        }


    }

}
