/*
 * Lists product groups in a RecyclerView, each row showing a name, a description and an icon, and
 * reports a tap on a row to a CategoryItemListener with that group. setProducts swaps in the
 * caller's list and redraws. Holders keep the listener they were built with, so setListener must
 * run before rows are created.
 */
package co.brivedex.shoppingapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.Models.BaseModel.ProductGroup;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ContactViewHolder> {
    /**
     * Starts empty so the adapter can be shown before setProducts runs. setProducts stores the
     * caller's list itself, so later edits to that list appear on the next redraw.
     */
    private List<ProductGroup> products = new ArrayList<>();
    private RequestManager imageLoader;
    private CategoryItemListener listener;

    public CategoryAdapter(RequestManager _imageLoader) {
        try {
            imageLoader = _imageLoader;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so RecyclerView never reuses a holder built for one
        // position at another position.
        return position;
    }

    @Override
    public CategoryAdapter.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same item_category layout is used whatever viewType is.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ContactViewHolder(itemView, listener);
    }


    @Override
    public void onBindViewHolder(CategoryAdapter.ContactViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    public void setProducts(List<ProductGroup> dataSet) {
        // A null dataSet shows as an empty list, because getItemCount returns 0 for it.
        products = dataSet;
        notifyDataSetChanged();
    }

    public void setListener(CategoryItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (products == null) ? 0 : products.size();
    }

    public interface CategoryItemListener {
        void onCategoryClick(ProductGroup contact);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        private final CategoryItemListener listener;

        @BindView(R.id.txtTitle)
        TextView title;

        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgCover)
        ImageView imgCover;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        private ContactViewHolder(View itemView, CategoryItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(final ProductGroup contact) {
            title.setText(contact.getName());
            txtDesc.setText(contact.getDescription());
            imageLoader.load(contact.getIcon()).into(imgLogo);
            // A tap reports the bound group to the listener captured when the holder was created.
            itemView.setOnClickListener(v -> {
                listener.onCategoryClick(contact);
            });
        }
    }
}
