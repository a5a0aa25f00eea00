/*
 * ButterKnife view binding for the rating row. It looks up the title and price TextViews and the
 * rating bar by id, cast to their field types, and unbind nulls them, throwing if called a second
 * time.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.digibest.R;

public class RateServiceAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private RateServiceAdapter.ContactViewHolder target;

  public RateServiceAdapter$ContactViewHolder_ViewBinding(RateServiceAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    // The layout's rateBar view must be an AppCompatRatingBar, since the typed lookup casts it to
    // that class.
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", AppCompatRatingBar.class);
  }

  @Override
  public void unbind() {
    RateServiceAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the null check.
    this.target = null;

    target.title = null;
    target.txtPrice = null;
    target.rateBar = null;
  }
}
