/*
 * Feeds SideFeatures rows to a RecyclerView. Each ContactViewHolder binds its views with
 * ButterKnife and fills them in bind. setItems replaces the whole list and redraws every row.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.Models.BaseModel.SideFeatures;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a product's side features, one row each: the feature title and its values joined with
 * ", ".
 */
public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.ContactViewHolder> {
    private List<SideFeatures> items = new ArrayList<>();

    public PropertyAdapter() {
    }

    public PropertyAdapter(List<SideFeatures> items) {
        setItems(items);
    }

    /**
     * Keeps a copy of the list; null shows as empty.
     */
    public void setItems(List<SideFeatures> items) {
        // Because of the copy, later changes to the caller's list do not reach the rows until
        // setItems is called again.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property, parent, false);
        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // Every bind rewrites both texts, so recycled rows keep nothing from earlier items.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView title;
        @BindView(R.id.txtProprety)
        TextView txtProprety;
        @BindView(R.id.vixcw6)
        View view;

        ContactViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from this row's layout by their ids.
            ButterKnife.bind(this, itemView);
        }

        void bind(SideFeatures feature) {
            title.setText(feature.getFeature_title());
            // Example: the values Red and Blue give "Red, Blue", and a null value list gives an
            // empty line. The separator test uses the builder's length, so after an empty first
            // value the next value gets no leading ", ".
            StringBuilder values = new StringBuilder();
            if (feature.getFeature_value() != null) {
                for (SideFeatures.Feature_values value : feature.getFeature_value()) {
                    if (values.length() > 0) values.append(", ");
                    values.append(value.getValue());
                }
            }
            txtProprety.setText(values.toString());
        }
    }
}
