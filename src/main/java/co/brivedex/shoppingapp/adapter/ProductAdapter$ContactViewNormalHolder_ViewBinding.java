/*
 * ButterKnife view binding for the normal product row. The constructor finds each required view in
 * the inflated row by resource id, casts it to its field's type and stores it on the holder.
 * unbind later clears those same fields.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.digibest.R;

public class ProductAdapter$ContactViewNormalHolder_ViewBinding implements Unbinder {
  private ProductAdapter.ContactViewNormalHolder target;

  public ProductAdapter$ContactViewNormalHolder_ViewBinding(ProductAdapter.ContactViewNormalHolder target,
      View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDiscont = Utils.findRequiredViewAsType(source, R.id.txtDiscont, "field 'txtDiscont'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
    target.txtShopTitle = Utils.findRequiredViewAsType(source, R.id.txtShopTitle, "field 'txtShopTitle'", TextView.class);
    // The layoutDiscont field is filled from the view with id relativeLayout3, so the field name
    // and the layout id do not match. Renaming either one must keep this lookup in step.
    target.layoutDiscont = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'layoutDiscont'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ContactViewNormalHolder target = this.target;
    // target is nulled on the first call, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDiscont = null;
    target.txtPrice = null;
    target.txtOldPrice = null;
    target.txtShopTitle = null;
    target.layoutDiscont = null;
  }
}
