/*
 * Binds each AddressBase to a row that shows its address and a radio button checked from
 * isSelected. A row tap picks the callback from the item's state at that moment:
 * onAddressDeselected for a selected item, and onAddressSelected with the item otherwise.
 */
package co.brivedex.shoppingapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.Models.BaseModel.AddressBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's addresses with a selection mark. A tap only reports to the listener; the
 * listener changes AddressBase.setSelected and notifies the adapter.
 */
public class PaymentAddresssAdapter extends RecyclerView.Adapter<PaymentAddresssAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private List<AddressBase> addresses = new ArrayList<>();
    private OnAddressClickListener listener;

    public PaymentAddresssAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Can be set at any time, because holders read this field on each tap.
     */
    public void setListener(OnAddressClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself, so selections the caller makes on its items show here.
     */
    public void setData(List<AddressBase> addresses) {
        // Null becomes an empty list, so getItemCount and the click handler never read a null
        // field.
        this.addresses = addresses != null ? addresses : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressBase address = addresses.get(position);
        holder.txtAddress.setText(address.getAddress());
        // The check is set on every bind, so a recycled holder never keeps the previous item's
        // mark.
        holder.rbSelected.setChecked(address.isSelected());
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public interface OnAddressClickListener {
        void onAddressSelected(int pos, AddressBase address);

        void onAddressDeselected(int pos);
    }

    /**
     * Non-static so that the click handler reads the adapter's current listener and list at the
     * moment of the tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtAddress;
        final AppCompatRadioButton rbSelected;

        ViewHolder(View itemView) {
            super(itemView);
            txtAddress = itemView.findViewById(R.id.txtAddress);
            rbSelected = itemView.findViewById(R.id.rbSelected);
            itemView.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // NO_POSITION means the holder no longer maps to an item, as during a removal.
                // Taps are also ignored while no listener is set.
                if (pos == RecyclerView.NO_POSITION || listener == null) return;
                AddressBase address = addresses.get(pos);
                if (address.isSelected()) {
                    listener.onAddressDeselected(pos);
                } else {
                    listener.onAddressSelected(pos, address);
                }
            });
        }
    }
}
