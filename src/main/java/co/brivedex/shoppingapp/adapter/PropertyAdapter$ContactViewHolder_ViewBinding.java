/*
 * ButterKnife view binding for the property row. It fills the title and property text fields and a
 * plain view by id, and unbind clears them once.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.digibest.R;

public class PropertyAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private PropertyAdapter.ContactViewHolder target;

  public PropertyAdapter$ContactViewHolder_ViewBinding(PropertyAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtProprety = Utils.findRequiredViewAsType(source, R.id.txtProprety, "field 'txtProprety'", TextView.class);
    // This field is looked up as a plain View with no type cast, so the layout may use any view
    // class for vixcw6.
    target.view = Utils.findRequiredView(source, R.id.vixcw6, "field 'view'");
  }

  @Override
  public void unbind() {
    PropertyAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.title = null;
    target.txtProprety = null;
    target.view = null;
  }
}
