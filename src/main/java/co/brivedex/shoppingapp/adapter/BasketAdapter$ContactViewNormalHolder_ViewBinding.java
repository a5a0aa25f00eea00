/*
 * Attaches the five views of a basket normal row to the fields of
 * BasketAdapter.ContactViewNormalHolder, and detaches them on unbind. The constructor fills each
 * field by looking up its ID under source. unbind nulls target and the fields, and throws
 * IllegalStateException if it is called a second time.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.digibest.R;

public class BasketAdapter$ContactViewNormalHolder_ViewBinding implements Unbinder {
    private BasketAdapter.ContactViewNormalHolder target;

    public BasketAdapter$ContactViewNormalHolder_ViewBinding(BasketAdapter.ContactViewNormalHolder holder, View source) {
        target = holder;
        // Each lookup throws IllegalStateException naming the quoted field when the ID is absent
        // or the view has another type.
        holder.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        holder.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        holder.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        holder.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        holder.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.ContactViewNormalHolder holder = target;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        holder.imgLogo = null;
        holder.txtTitle = null;
        holder.txtDesc = null;
        holder.txtPrice = null;
        holder.txtPercent = null;
    }
}
