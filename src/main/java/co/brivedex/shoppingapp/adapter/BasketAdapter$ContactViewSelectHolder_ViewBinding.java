/*
 * Attaches the seven views of a basket selected row, including the basket icon and the count
 * badge, to the fields of BasketAdapter.ContactViewSelectHolder, and detaches them on unbind. The
 * constructor fills each field from its ID under source. unbind may run once, and it nulls target
 * and every field.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.digibest.R;

public class BasketAdapter$ContactViewSelectHolder_ViewBinding implements Unbinder {
    private BasketAdapter.ContactViewSelectHolder target;

    public BasketAdapter$ContactViewSelectHolder_ViewBinding(BasketAdapter.ContactViewSelectHolder holder, View source) {
        target = holder;
        // A missing ID, or a view of another type, makes the lookup throw IllegalStateException
        // with the quoted field name, so the layout must contain all seven views.
        holder.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        holder.imgBasket = Utils.findRequiredViewAsType(source, R.id.imgBasket, "field 'imgBasket'", ImageView.class);
        holder.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        holder.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        holder.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        holder.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
        holder.txtCountBasket = Utils.findRequiredViewAsType(source, R.id.txtCountBasket, "field 'txtCountBasket'", TextView.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.ContactViewSelectHolder holder = target;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the null check.
        target = null;
        holder.imgLogo = null;
        holder.imgBasket = null;
        holder.txtTitle = null;
        holder.txtDesc = null;
        holder.txtPrice = null;
        holder.txtPercent = null;
        holder.txtCountBasket = null;
    }
}
