/*
 * Shows cart items in a RecyclerView as rows of several kinds: a row with stored count and total
 * price, an editable row with plus, minus, a typed count and a checkbox, and a loading footer.
 * setItems and addItems fill the adapter's own copy of the list. hasMore and selectMode pick each
 * row's type in getItemViewType, and onCreateViewHolder and onBindViewHolder turn that type into a
 * holder and fill it. Rows read and write counts through the basket DAO of the given AppDatabase,
 * and post basket numbers as strings on App's RxBus. The normal and selected holders keep the
 * listener they were built with, so setListener must run before rows are created.
 */
package co.brivedex.shoppingapp.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Models.BaseModel.CartItem;
import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.utils.format.PriceFormat;
import co.brivedex.shoppingapp.utils.settings.AppSettings;
import co.brivedex.shoppingapp.utils.constants.Constants;

import com.bumptech.glide.RequestManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the rows; it is null until setItems or addItems first runs, and
     * getItemCount reports 0 while it is null.
     */
    private List<CartItem> items;

    /**
     * When true, the last position becomes the loading footer (type 3) and every other row is type
     * 1, whatever selectMode says.
     */
    private boolean hasMore = false;
    /**
     * When hasMore is false, this picks type 2 (editable) over type 1 for every row; setSelectMode
     * redraws all rows so the change shows.
     */
    private boolean selectMode;
    private boolean quickAdd;
    private RequestManager imageLoader;
    private ItemListener listener;
    private AppDatabase database;
    private AppSettings settings;
    /**
     * Basket entry last looked up by a selected row's bind, shared by all those rows, so it holds
     * the entry of whichever row bound last. The editable row keeps its own cartEntry instead.
     */
    private ProductSelection cartEntry;

    /**
     * Stores the image loader, the settings that supply the currency suffix, and the database
     * whose basket DAO the rows query.
     */
    public BasketAdapter(RequestManager imageLoader, AppSettings settings, AppDatabase database) {
        try {
            this.imageLoader = imageLoader;
            this.settings = settings;
            this.database = database;

        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    // Add new items to datasource
    public void addItems(List<CartItem> newitem) {
        // Copying makes the list the adapter's own. When items is still null the copy throws, and
        // the catch starts from an empty list.
        try {
            items = new ArrayList<>(items);
        } catch (Exception e) {
            items = new ArrayList<>();
        }

        // Appending to a non-empty list announces only the new range: 5 rows plus 3 new gives
        // notifyItemRangeInserted(5, 3). An empty list gets a full refresh instead. newitem must
        // not be null.
        if (items.size() > 0) {
            int oldPosition = items.size();
            items.addAll(newitem);
            notifyItemRangeInserted(oldPosition, newitem.size());
        } else {

            items.addAll(newitem);
            notifyDataSetChanged();
        }
    }

    // Clear Data Source
    public void clearItems() {
        // This clears the adapter's own copy, so the list handed to setItems or addItems is left
        // as it was.
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void setQuickAdd(boolean quickAdd) {
        this.quickAdd = quickAdd;
        notifyDataSetChanged();
    }

    // Setting the datasource
    public void setItems(List<CartItem> newitem) {
        // The list is copied, so later changes to newitem do not reach the adapter without another
        // call. A null newitem lands in the catch and gives an empty list.
        try {
            items = new ArrayList<>(newitem);
        } catch (Exception e) {
            items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    // Set custom listener
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setItemSelected(int position, boolean state) {
        // position must index items. When rows are present, only that row is redrawn after its
        // product's selected flag changes; an empty list just gets a full refresh.
        if (items.size() > 0) {

            items.get(position).getProduct().setSelected(state);

            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }


    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;

        notifyDataSetChanged();
    }

    /**
     * Redraws every row, which reruns each bind and so rereads counts from the basket.
     */
    public void refreshItems(boolean swLastpage) {
        notifyDataSetChanged();
    }

    // Count of items in RecyclerView
    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    // 1: selected item, 2: editable item, 3: loading footer
    @Override
    public int getItemViewType(int position) {
        // With 10 items and hasMore set, position 9 is type 3 and positions 0 to 8 are type 1.
        if (hasMore) {
            return (position == items.size() - 1) ? 3 : 1;
        } else {
            return (selectMode) ? 2 : 1;
        }
    }

    // Actual data Binding Here
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class; a LoadingHolder matches none of the branches and gets
        // no data.
        if (holder instanceof ContactViewNormalHolder) {
            ((ContactViewNormalHolder) holder).bind(items.get(position));
        } else if (holder instanceof ContactViewSelectHolder) {
            ((ContactViewSelectHolder) holder).bind(items.get(position));
        } else if (holder instanceof ContactViewEditHolder) {
            ((ContactViewEditHolder) holder).bind(items.get(position));
        }
    }

    // Creating ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Each type maps to its own layout and holder; any other type leaves viewHolder null.
        switch (viewType) {
            case 0:
                viewHolder = new ContactViewNormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false), listener);
                break;
            case 1:
                viewHolder = new ContactViewSelectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_selected, parent, false), listener);
                break;
            case 2:
                viewHolder = new ContactViewEditHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_checked, parent, false), listener);
                break;
            case 3:
                viewHolder = new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Row showing the name, short description, cover, discount badge and unit price; a click goes
     * to the listener.
     */
    public class ContactViewNormalHolder extends RecyclerView.ViewHolder {

        private final ItemListener listener;

        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtPercent)
        TextView txtPercent;

        ContactViewNormalHolder(View itemView, ItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(final CartItem item) {
            txtTitle.setText(item.getProduct().getName());
            txtDesc.setText(item.getProduct().getBrief_description());
            imageLoader.load(item.getProduct().getCover()).into(imgLogo);
            if (item.getProduct().getFull_price() != null) {
                // Wraps the discount percent in big bold HTML, so 15 becomes a large bold 15%. The
                // badge is hidden when the percent equals the string "0".
                String percent = "<big><b>" + item.getProduct().getFull_price().getDiscount_percent() + "%</b></big>";
                txtPercent.setText(Html.fromHtml(percent));
                txtPercent.setVisibility(item.getProduct().getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);
                // Shows the unit sale price after discount, formatted and followed by the currency
                // from settings.
                txtPrice.setText(PriceFormat.formatPrice(String.valueOf(item.getProduct().getFull_price().getSale_price_with_discount())) + " " + settings.getCurrency());
            }
            if (quickAdd) {
                itemView.setOnClickListener(view -> {
                    item.setCount(1);
                    setItemSelected(getAdapterPosition(), true);
                });

            }
            // A click forwards the bound item to the listener captured when the holder was made,
            // so that listener must not be null by then.
            itemView.setOnClickListener(v -> {
                listener.onItemClick(item);
            });
        }
    }

    /**
     * Row for a stored basket line: its count, and so its total price, come from the basket DAO
     * rather than from the CartItem passed in.
     */
    public class ContactViewSelectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.imgBasket)
        ImageView imgBasket;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtPercent)
        TextView txtPercent;
        @BindView(R.id.txtCountBasket)
        TextView txtCountBasket;
        private final ItemListener listener;

        ContactViewSelectHolder(View itemView, ItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(final CartItem item) {
            txtTitle.setText(item.getProduct().getName());
            txtDesc.setText(item.getProduct().getBrief_description());
            imageLoader.load(item.getProduct().getCover()).into(imgLogo);
            // Overwrites the item's count with the count stored for this product id, so the row
            // reflects the basket rather than the incoming list.
            item.setCount(database.getInstance(App.getContext()).getBasketDao().getCountById(item.getProduct().getId()));
            txtCountBasket.setText(PriceFormat.formatCount(item.getCount()));
            // Stores into the adapter-wide cartEntry, not into a field of this holder.
            cartEntry = database.getInstance(App.getContext()).getBasketDao().findById(item.getProduct().getId());
            // Posts the number of basket rows as a string, for example "4", on each bind.
            App.getRxBus().send("" + database.getInstance(App.getContext()).getBasketDao().getAll().size());
            imgBasket.setVisibility(View.INVISIBLE);
            if (item.getProduct().getFull_price() != null) {
                // The count badge is hidden when the sale price string is exactly "0".
                txtCountBasket.setVisibility(item.getProduct().getFull_price().getSale_price_with_discount().equals("0") ? View.GONE : View.VISIBLE);
            }
            if (item.getProduct().getFull_price() != null) {
                String percent = "<big><b>" + item.getProduct().getFull_price().getDiscount_percent() + "%</b></big>";
                txtPercent.setText(Html.fromHtml(percent));
                txtPercent.setVisibility(item.getProduct().getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);
                // Total is unit sale price times count: "12000" times 3 gives 36000.0 before
                // formatting. The price string must parse as a double.
                txtPrice.setText(PriceFormat.formatPrice(String.valueOf(Double.parseDouble(item.getProduct().getFull_price().getSale_price_with_discount()) * item.getCount())) + " " + settings.getCurrency());
            }

            // Copies the stored count onto the product, so code that reads the product sees the
            // same number.
            item.getProduct().setCount(item.getCount());
            itemView.setOnClickListener(v -> {
                listener.onItemClick(item);
            });
        }
    }

    /**
     * Editable basket row. Plus, minus and typed counts update the item and the basket DAO, and
     * the holder itself watches the count field's text.
     */
    public class ContactViewEditHolder extends RecyclerView.ViewHolder implements TextWatcher {

        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.imgPluse)
        ImageView imgPluse;
        @BindView(R.id.imgMinus)
        ImageView imgMinus;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtPercent)
        TextView txtPercent;
        @BindView(R.id.edtCnts)
        EditText edtCnts;
        @BindView(R.id.cbSelect)
        AppCompatCheckBox cbSelect;
        @BindView(R.id.ConstraintLayoutf2)
        ConstraintLayout layoutCount;
        /**
         * Basket entry for the bound product, kept per holder and reused in afterTextChanged to
         * carry its features bundle into the new basket row.
         */
        private ProductSelection cartEntry;

        ContactViewEditHolder(View itemView, ItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(final CartItem item) {
            txtTitle.setText(item.getProduct().getName());
            txtDesc.setText(item.getProduct().getBrief_description());
            imageLoader.load(item.getProduct().getCover()).into(imgLogo);
            // The count comes from the basket, so rebinding a row shows the stored count.
            item.setCount(database.getInstance(App.getContext()).getBasketDao().getCountById(item.getProduct().getId()));
            if (item.getProduct().getFull_price() != null) {
                txtPrice.setText(PriceFormat.formatPrice(String.valueOf(item.getProduct().getFull_price().getSale_price_with_discount())) + " " + settings.getCurrency());
            }
            cartEntry = database.getInstance(App.getContext()).getBasketDao().findById(item.getProduct().getId());
            // Posts this item's count, not the number of basket rows as the selected row does.
            App.getRxBus().send("" + item.getCount());
            // A decimal_shopping of 0 allows whole numbers only; any other value also allows a
            // decimal point.
            edtCnts.setInputType(item.getProduct().getDecimal_shopping() == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The listener is added once per holder, however often it is bound. setText on the
            // next line already runs afterTextChanged.
            edtCnts.removeTextChangedListener(this);
            edtCnts.addTextChangedListener(this);
            // With decimal_shopping equal to Constants.YES, a count of 2.5 shows as "2.5";
            // otherwise the count is rounded, so 2.0 shows as "2".
            edtCnts.setText(item.getProduct().getDecimal_shopping() == Constants.YES ? ("" + item.getCount()) : (Math.round(item.getCount()) + ""));
            item.getProduct().setCount(item.getCount());

            if (item.getProduct().getFull_price() != null) {
                String percent = "<big><b>" + item.getProduct().getFull_price().getDiscount_percent() + "%</b></big>";
                txtPercent.setText(Html.fromHtml(percent));
                txtPercent.setVisibility(item.getProduct().getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);
                // Total is unit price times stored count: "5000" times 2 gives 10000.0 before
                // formatting.
                txtPrice.setText(PriceFormat.formatPrice(String.valueOf(Double.parseDouble(item.getProduct().getFull_price().getSale_price_with_discount()) * item.getCount())) + " " + settings.getCurrency());
                // The count controls are hidden for products whose sale price string is "0".
                layoutCount.setVisibility(item.getProduct().getFull_price().getSale_price_with_discount().equals("0") ? View.GONE : View.VISIBLE);
            }
            // setText runs afterTextChanged, which inserts the new count, before updateCount
            // writes it again; 2 becomes 3.
            imgPluse.setOnClickListener(v -> {
                item.setCount(item.getCount() + 1);
                edtCnts.setText(item.getProduct().getDecimal_shopping() == Constants.YES ? ("" + item.getCount()) : (((int) Math.round(item.getCount())) + ""));
                database.getInstance(App.getContext()).getBasketDao().updateCount(item.getProduct().getId(), item.getCount());
            });
            imgMinus.setOnClickListener(v -> {
                // Counts at or below 1 drop to 0, so 0.5 goes to 0 and 3 goes to 2, and the result
                // is never negative.
                item.setCount(item.getCount() <= 1 ? 0 : item.getCount() - 1);
                edtCnts.setText(item.getProduct().getDecimal_shopping() == Constants.YES ? ("" + item.getCount()) : (((int) Math.round(item.getCount())) + ""));
                database.getInstance(App.getContext()).getBasketDao().updateCount(item.getProduct().getId(), item.getCount());
                // At 0 the row's selected flag is cleared and the basket row is removed. The
                // delete comes after setText, so it follows the insert that afterTextChanged makes
                // for the 0.
                if (item.getCount() == 0) {
                    setItemSelected(getAdapterPosition(), false);
                    database.getInstance(App.getContext()).getBasketDao().deleteById(item.getProduct().getId());
                }
            });
            // The checkbox mirrors the product's cbSelected flag and writes each change back to
            // it.
            cbSelect.setChecked(item.getProduct().isCbSelected());
            cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> item.getProduct().setCbSelected(isChecked));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Empty text is ignored, and text that is not a number is dropped silently. A valid value
         * updates the list item at the adapter position and is written to the basket with the
         * features of this row's cartEntry, or none when the row has no basket entry.
         */
        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (!s.toString().equals("")) {
                    // BigDecimal rejects text such as "." or "-" with NumberFormatException, which
                    // is caught below. "1e2" passes and becomes 100.0 after parseDouble.
                    String value = new BigDecimal(s.toString()).toString();
                    items.get(getAdapterPosition()).setCount(Double.parseDouble(value));
                    // Writes a fresh ProductSelection for the row's product with the typed count,
                    // carrying over cartEntry's features bundle.
                    database.getInstance(App.getContext()).getBasketDao().insert(new ProductSelection(items.get(getAdapterPosition()).getProduct().getId(), Double.parseDouble(value), cartEntry != null ? cartEntry.getFeaturesBundle() : null));
                    // Posts the number of basket rows as a string after the write.
                    App.getRxBus().send("" + database.getInstance(App.getContext()).getBasketDao().getAll().size());
                }
            } catch (NumberFormatException e) {
                //editText is not a Float or Integer
            }
        }
    }

    // VIEW PROGRESS
    public class LoadingHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the loading footer view; it has no bound fields and gets no data in
         * onBindViewHolder.
         */
        LoadingHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives clicks on normal and selected rows; the editable row does not call it.
     */
    public interface ItemListener {
        void onItemClick(CartItem item);
    }
}
