/*
 * Connects a PaymentActivity to its inflated layout. The constructor looks up each view by
 * resource id and stores it in the activity's fields, attaches click listeners that forward taps
 * to activity methods, and copies a set of string resources into the activity. unbind reverses the
 * view and listener work: it nulls the activity's view fields and detaches every listener through
 * the View references this class keeps. Every lookup is required, so the layout must already
 * contain all these ids, and unbind may run only once per binding.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.digibest.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private PaymentActivity target;
    /**
     * Views that carry click listeners are held here so unbind can remove those listeners. For
     * imgBack, addNewAddress, layoutAddCredit and timeLayout the activity has no field at all, so
     * this is the only reference kept to them.
     */
    private View imgShowView;
    private View layoutPaymentView;
    private View addressLayoutView;
    private View imgBackView;
    private View addNewAddressView;
    private View layoutAddCreditView;
    private View timeLayoutView;

    /**
     * view is the root that is searched. A missing id, or a view of the wrong class, throws
     * instead of leaving a field null. The quoted description names the field or method in that
     * error.
     */
    public PaymentActivity_ViewBinding(final PaymentActivity activity, View view) {
        this.target = activity;

        activity.layout_loading = Utils.findRequiredViewAsType(view, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        // The id and the field name need not match: the card with id cardView lands in
        // layoutHeader.
        activity.layoutHeader = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'layoutHeader'", CardView.class);
        activity.txtWalletPrice = Utils.findRequiredViewAsType(view, R.id.txtWalletPrice, "field 'txtWalletPrice'", TextView.class);
        activity.imgLogo = Utils.findRequiredViewAsType(view, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        activity.txtTitleMarket = Utils.findRequiredViewAsType(view, R.id.txtTitleMarket, "field 'txtTitleMarket'", TextView.class);
        activity.txtMarketDesc = Utils.findRequiredViewAsType(view, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
        activity.layoutWallet = Utils.findRequiredViewAsType(view, R.id.layoutWallet, "field 'layoutWallet'", ConstraintLayout.class);
        // imgShow is both stored on the activity and made clickable, so one findRequiredView
        // lookup is followed by castView rather than searching twice.
        View imgShow = Utils.findRequiredView(view, R.id.imgShow, "field 'imgShow' and method 'showAddressList'");
        activity.imgShow = Utils.castView(imgShow, R.id.imgShow, "field 'imgShow'", ImageView.class);
        this.imgShowView = imgShow;
        // The debouncing listener ignores further taps until the main thread has re-enabled
        // clicks, so a quick double tap runs showAddressList once.
        imgShow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.showAddressList();
            }
        });
        activity.txtAddress = Utils.findRequiredViewAsType(view, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        activity.layoutAddress = Utils.findRequiredViewAsType(view, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
        // Tapping the payment row calls credit on the activity.
        View layoutPayment = Utils.findRequiredView(view, R.id.layoutPayment, "field 'layoutPayment' and method 'credit'");
        activity.layoutPayment = Utils.castView(layoutPayment, R.id.layoutPayment, "field 'layoutPayment'", RelativeLayout.class);
        this.layoutPaymentView = layoutPayment;
        layoutPayment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.credit();
            }
        });
        activity.txtTitlePaymentType = Utils.findRequiredViewAsType(view, R.id.txtTitlePaymentType, "field 'txtTitlePaymentType'", TextView.class);
        // The view with id txtTitlePaymentDesc goes into the field txtPaymentDesc.
        activity.txtPaymentDesc = Utils.findRequiredViewAsType(view, R.id.txtTitlePaymentDesc, "field 'txtPaymentDesc'", TextView.class);
        activity.txtPrice = Utils.findRequiredViewAsType(view, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        activity.txtPercent = Utils.findRequiredViewAsType(view, R.id.txtPercent, "field 'txtPercent'", TextView.class);
        activity.txtTotalPrice = Utils.findRequiredViewAsType(view, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
        activity.txtDate = Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        activity.edtDec = Utils.findRequiredViewAsType(view, R.id.edtDec, "field 'edtDec'", EditText.class);
        activity.txtPost = Utils.findRequiredViewAsType(view, R.id.txtPost, "field 'txtPost'", TextView.class);
        activity.layoutPostPrice = Utils.findRequiredViewAsType(view, R.id.layoutPostPrice, "field 'layoutPostPrice'", LinearLayout.class);
        activity.rvAddress = Utils.findRequiredViewAsType(view, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
        activity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // addressLayout and imgShow both call showAddressList, so tapping either the row or its
        // icon does the same thing.
        View addressLayout = Utils.findRequiredView(view, R.id.addressLayout, "field 'addressLayout' and method 'showAddressList'");
        activity.addressLayout = Utils.castView(addressLayout, R.id.addressLayout, "field 'addressLayout'", ConstraintLayout.class);
        this.addressLayoutView = addressLayout;
        addressLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.showAddressList();
            }
        });
        activity.txtTax = Utils.findRequiredViewAsType(view, R.id.txtTax, "field 'txtTax'", TextView.class);
        activity.txtTime = Utils.findRequiredViewAsType(view, R.id.txtTime, "field 'txtTime'", TextView.class);
        activity.txtTimeDesc = Utils.findRequiredViewAsType(view, R.id.txtTimeDesc, "field 'txtTimeDesc'", TextView.class);
        // The back, add-address, add-credit and delivery-time targets are only wired to methods.
        // The activity never receives a field for them.
        View imgBack = Utils.findRequiredView(view, R.id.imgBack, "method 'backPress'");
        this.imgBackView = imgBack;
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.backPress();
            }
        });
        // The view with id txtAddNewAddress is the tap target for addNewAddress.
        View addNewAddress = Utils.findRequiredView(view, R.id.txtAddNewAddress, "method 'addNewAddress'");
        this.addNewAddressView = addNewAddress;
        addNewAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.addNewAddress();
            }
        });
        View layoutAddCredit = Utils.findRequiredView(view, R.id.layoutAddCredit, "method 'layoutAddCredit'");
        this.layoutAddCreditView = layoutAddCredit;
        layoutAddCredit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.layoutAddCredit();
            }
        });
        View timeLayout = Utils.findRequiredView(view, R.id.timeLayout, "method 'timeLayout'");
        this.timeLayoutView = timeLayout;
        timeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.timeLayout();
            }
        });

        // Strings are read once, at bind time, from the root view's context, so they reflect that
        // context's configuration at that moment. unbind leaves them in place.
        Context context = view.getContext();
        Resources res = context.getResources();
        activity.strNoCredit = res.getString(R.string.noCredit);
        activity.strHaveCredit = res.getString(R.string.haveCredit);
        activity.strAddAddressFirst = res.getString(R.string.addAddressFirst);
        activity.strSendOrderMsg = res.getString(R.string.regOrderMsg);
        activity.strSendOrderButtonText = res.getString(R.string.regOrder);
        activity.strFastTimeDelivery = res.getString(R.string.fastTimeDelivery);
        activity.strCash = res.getString(R.string.cashPayment);
        activity.strOnline = res.getString(R.string.onlinePayment);
        activity.strWallet = res.getString(R.string.walletPayment);
        activity.strCredit = res.getString(R.string.payByCredit);
    }

    /**
     * Clearing target first makes any later call fail with IllegalStateException. The activity's
     * view fields are then nulled so it no longer holds the layout. Each kept View also drops its
     * listener, which would otherwise still reference the activity.
     */
    @Override
    public void unbind() {
        PaymentActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.layout_loading = null;
            activity.layoutHeader = null;
            activity.txtWalletPrice = null;
            activity.imgLogo = null;
            activity.txtTitleMarket = null;
            activity.txtMarketDesc = null;
            activity.layoutWallet = null;
            activity.imgShow = null;
            activity.txtAddress = null;
            activity.layoutAddress = null;
            activity.layoutPayment = null;
            activity.txtTitlePaymentType = null;
            activity.txtPaymentDesc = null;
            activity.txtPrice = null;
            activity.txtPercent = null;
            activity.txtTotalPrice = null;
            activity.txtDate = null;
            activity.edtDec = null;
            activity.txtPost = null;
            activity.layoutPostPrice = null;
            activity.rvAddress = null;
            activity.swipeRefresh = null;
            activity.addressLayout = null;
            activity.txtTax = null;
            activity.txtTime = null;
            activity.txtTimeDesc = null;
            // Each listener is removed before its View reference is dropped, because once the
            // field is null there is no way left to reach that view.
            this.imgShowView.setOnClickListener(null);
            this.imgShowView = null;
            this.layoutPaymentView.setOnClickListener(null);
            this.layoutPaymentView = null;
            this.addressLayoutView.setOnClickListener(null);
            this.addressLayoutView = null;
            this.imgBackView.setOnClickListener(null);
            this.imgBackView = null;
            this.addNewAddressView.setOnClickListener(null);
            this.addNewAddressView = null;
            this.layoutAddCreditView.setOnClickListener(null);
            this.layoutAddCreditView = null;
            this.timeLayoutView.setOnClickListener(null);
            this.timeLayoutView = null;
        }
    }
}
