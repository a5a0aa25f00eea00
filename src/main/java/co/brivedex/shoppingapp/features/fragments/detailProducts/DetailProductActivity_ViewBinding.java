/*
 * Looks up the product detail layout's views by id and stores each one in the matching activity
 * field. It also hooks click listeners that forward to the activity's handler methods, and reads
 * four strings from resources through the root view's context. Everything is wired in the
 * constructor in one pass: plain fields, fields that also take a click, click-only views, then
 * strings. unbind reverses the view side by nulling the activity's view fields and detaching each
 * listener it set, and it may run only once per binding. A view whose class differs from the type
 * asked for also throws during construction.
 */
package co.brivedex.shoppingapp.features.fragments.detailProducts;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.digibest.R;

import com.glide.slider.library.SliderLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the product detail screen's views, click handlers and strings onto the activity; every
 * lookup is required, so a layout missing any of these ids fails at construction rather than later.
 */
public class DetailProductActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it, and unbind clears it before anything else, so a
     * second unbind finds null and throws.
     */
    private DetailProductActivity target;
    /**
     * Views that carry a click listener are kept here as well as in the activity. unbind needs
     * them to remove those listeners after the activity's own fields are nulled. Views bound
     * without a listener are not kept.
     */
    private View txtCntView;
    private View imgFavView;
    private View imgFavMarketView;
    private View layoutNextView;
    private View toolbarMenuView;
    private View imgMinusView;
    private View imgPluseView;

    /**
     * activity supplies the fields and handler methods. view is the root searched for every id,
     * and its context supplies the strings.
     */
    public DetailProductActivity_ViewBinding(final DetailProductActivity activity, View view) {
        this.target = activity;

        activity.layout_loading = Utils.findRequiredViewAsType(view, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        activity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        activity.txtMarketTitle = Utils.findRequiredViewAsType(view, R.id.txtMarketTitle, "field 'txtMarketTitle'", TextView.class);
        activity.txtRateMarket = Utils.findRequiredViewAsType(view, R.id.txtRateMarket, "field 'txtRateMarket'", TextView.class);
        activity.txtDiscontMarket = Utils.findRequiredViewAsType(view, R.id.txtDiscontMarket, "field 'txtDiscontMarket'", TextView.class);
        activity.txtAddressMarket = Utils.findRequiredViewAsType(view, R.id.txtAddressMarket, "field 'txtAddressMarket'", TextView.class);
        activity.txtTimeMarket = Utils.findRequiredViewAsType(view, R.id.txtTimeMarket, "field 'txtTimeMarket'", TextView.class);
        // The description names both the field and the method, so the exception raised when the id
        // is absent says what depended on it.
        View txtCnt = Utils.findRequiredView(view, R.id.txtCnt, "field 'txtCnt' and method 'txtCnt'");
        // castView checks the found view against TextView and throws if the layout uses another
        // class for this id. findRequiredViewAsType does lookup and check in one call for views
        // that take no listener.
        activity.txtCnt = Utils.castView(txtCnt, R.id.txtCnt, "field 'txtCnt'", TextView.class);
        this.txtCntView = txtCnt;
        // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all such
        // listeners. A click clears it and posts its re-enable to the main thread, so a second tap
        // on this or any other debounced view before that post runs is dropped.
        txtCnt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler calls the activity captured from the constructor parameter, not
                // target. Detaching the listener in unbind is therefore what stops calls after
                // unbinding.
                activity.txtCnt();
            }
        });
        activity.txtProductTitle = Utils.findRequiredViewAsType(view, R.id.txtProductTitle, "field 'txtProductTitle'", TextView.class);
        activity.txtProductUnit = Utils.findRequiredViewAsType(view, R.id.txtProductUnit, "field 'txtProductUnit'", TextView.class);
        activity.txtProductPrice = Utils.findRequiredViewAsType(view, R.id.txtProductPrice, "field 'txtProductPrice'", TextView.class);
        activity.txtNewPrice = Utils.findRequiredViewAsType(view, R.id.txtNewPrice, "field 'txtNewPrice'", TextView.class);
        activity.txtOffPercent = Utils.findRequiredViewAsType(view, R.id.txtOffPercent, "field 'txtOffPercent'", TextView.class);
        View imgFav = Utils.findRequiredView(view, R.id.imgFav, "field 'imgFav' and method 'imgFav'");
        activity.imgFav = Utils.castView(imgFav, R.id.imgFav, "field 'imgFav'", ImageView.class);
        this.imgFavView = imgFav;
        imgFav.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.imgFav();
            }
        });
        View imgFavMarket = Utils.findRequiredView(view, R.id.imgFavMarket, "field 'imgFavMarket' and method 'imgFavMarket'");
        activity.imgFavMarket = Utils.castView(imgFavMarket, R.id.imgFavMarket, "field 'imgFavMarket'", ImageView.class);
        this.imgFavMarketView = imgFavMarket;
        imgFavMarket.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.imgFavMarket();
            }
        });
        activity.imgLogoMarket = Utils.findRequiredViewAsType(view, R.id.imgLogoMarket, "field 'imgLogoMarket'", ImageView.class);
        View layoutNext = Utils.findRequiredView(view, R.id.layoutNext, "field 'layoutNext' and method 'layoutNext'");
        // Cast to Button, so the layout's view with this id must be a Button or a subclass of it.
        activity.layoutNext = Utils.castView(layoutNext, R.id.layoutNext, "field 'layoutNext'", Button.class);
        this.layoutNextView = layoutNext;
        layoutNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.layoutNext();
            }
        });
        activity.progressBarSubmit = Utils.findRequiredViewAsType(view, R.id.progressBarSubmit, "field 'progressBarSubmit'", AVLoadingIndicatorView.class);
        activity.progressBarMarket = Utils.findRequiredViewAsType(view, R.id.progressBarMarket, "field 'progressBarMarket'", AVLoadingIndicatorView.class);
        activity.slider = Utils.findRequiredViewAsType(view, R.id.slider, "field 'slider'", SliderLayout.class);
        activity.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
        activity.layoutCount = Utils.findRequiredViewAsType(view, R.id.layoutCount, "field 'layoutCount'", ConstraintLayout.class);
        // toolbar_menu, imgMinus and imgPluse are bound only for their clicks and get no activity
        // field. The binding keeps them itself so unbind can detach those listeners.
        View toolbarMenu = Utils.findRequiredView(view, R.id.toolbar_menu, "method 'onBack'");
        this.toolbarMenuView = toolbarMenu;
        toolbarMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onBack();
            }
        });
        View imgMinus = Utils.findRequiredView(view, R.id.imgMinus, "method 'minus'");
        this.imgMinusView = imgMinus;
        imgMinus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.minus();
            }
        });
        View imgPluse = Utils.findRequiredView(view, R.id.imgPluse, "method 'add'");
        this.imgPluseView = imgPluse;
        imgPluse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.add();
            }
        });

        // The strings come from the same root view's context as the views. They are plain values,
        // and unbind leaves them in place.
        Context context = view.getContext();
        Resources res = context.getResources();
        activity.detailService = res.getString(R.string.detailService);
        activity.strPerUnit = res.getString(R.string.strPerUnit);
        activity.strNoRate = res.getString(R.string.strNoRate);
        activity.strOffMarket = res.getString(R.string.strOffMarket);
    }

    @Override
    public void unbind() {
        // target is cleared before any field is touched. A repeat call throws here instead of
        // calling setOnClickListener on views already set to null.
        DetailProductActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.layout_loading = null;
            activity.txtTitle = null;
            activity.txtMarketTitle = null;
            activity.txtRateMarket = null;
            activity.txtDiscontMarket = null;
            activity.txtAddressMarket = null;
            activity.txtTimeMarket = null;
            activity.txtCnt = null;
            activity.txtProductTitle = null;
            activity.txtProductUnit = null;
            activity.txtProductPrice = null;
            activity.txtNewPrice = null;
            activity.txtOffPercent = null;
            activity.imgFav = null;
            activity.imgFavMarket = null;
            activity.imgLogoMarket = null;
            activity.layoutNext = null;
            activity.progressBarSubmit = null;
            activity.progressBarMarket = null;
            activity.slider = null;
            activity.webview = null;
            activity.layoutCount = null;
            // Each listener is detached before its reference is dropped. Dropping only the
            // reference would leave the listener, and through it the activity, reachable from the
            // view.
            this.txtCntView.setOnClickListener(null);
            this.txtCntView = null;
            this.imgFavView.setOnClickListener(null);
            this.imgFavView = null;
            this.imgFavMarketView.setOnClickListener(null);
            this.imgFavMarketView = null;
            this.layoutNextView.setOnClickListener(null);
            this.layoutNextView = null;
            this.toolbarMenuView.setOnClickListener(null);
            this.toolbarMenuView = null;
            this.imgMinusView.setOnClickListener(null);
            this.imgMinusView = null;
            this.imgPluseView.setOnClickListener(null);
            this.imgPluseView = null;
        }
    }
}
