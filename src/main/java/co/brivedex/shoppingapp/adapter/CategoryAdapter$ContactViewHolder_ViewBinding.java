/*
 * Attaches the title, description, logo and cover views of a category row to
 * CategoryAdapter.ContactViewHolder, and detaches them on unbind, which may run only once.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.digibest.R;

public class CategoryAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private CategoryAdapter.ContactViewHolder target;

    public CategoryAdapter$ContactViewHolder_ViewBinding(CategoryAdapter.ContactViewHolder holder, View source) {
        target = holder;
        // The field is title while the view ID is txtTitle; the quoted name in the error message
        // follows the field.
        holder.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
        holder.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        holder.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        holder.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategoryAdapter.ContactViewHolder holder = target;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind fails the check above.
        target = null;
        holder.title = null;
        holder.txtDesc = null;
        holder.imgLogo = null;
        holder.imgCover = null;
    }
}
