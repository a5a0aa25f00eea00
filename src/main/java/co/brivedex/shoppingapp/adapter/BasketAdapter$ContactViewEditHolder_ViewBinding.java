/*
 * Attaches the ten views of an editable basket row to the fields of
 * BasketAdapter.ContactViewEditHolder, and detaches them again on unbind. The constructor fills
 * each field by looking up its ID under source and casting the view to the field's type. unbind
 * nulls target and every field, and may run only once per binding.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.digibest.R;

public class BasketAdapter$ContactViewEditHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is null once unbind has run, which is how a
     * second unbind is detected.
     */
    private BasketAdapter.ContactViewEditHolder target;

    public BasketAdapter$ContactViewEditHolder_ViewBinding(BasketAdapter.ContactViewEditHolder holder, View source) {
        target = holder;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // ID is absent under source or the view has another type, so the row layout must contain
        // all ten views.
        holder.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        holder.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        holder.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
        holder.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        holder.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        holder.edtCnts = Utils.findRequiredViewAsType(source, R.id.edtCnts, "field 'edtCnts'", EditText.class);
        holder.imgMinus = Utils.findRequiredViewAsType(source, R.id.imgMinus, "field 'imgMinus'", ImageView.class);
        holder.imgPluse = Utils.findRequiredViewAsType(source, R.id.imgPluse, "field 'imgPluse'", ImageView.class);
        holder.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", AppCompatCheckBox.class);
        // The field is layoutCount but the view ID is ConstraintLayoutf2, so a rename on either
        // side must be matched here.
        holder.layoutCount = Utils.findRequiredViewAsType(source, R.id.ConstraintLayoutf2, "field 'layoutCount'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.ContactViewEditHolder holder = target;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call fails at the check above.
        target = null;
        holder.imgLogo = null;
        holder.txtTitle = null;
        holder.txtPercent = null;
        holder.txtDesc = null;
        holder.txtPrice = null;
        holder.edtCnts = null;
        holder.imgMinus = null;
        holder.imgPluse = null;
        holder.cbSelect = null;
        holder.layoutCount = null;
    }
}
