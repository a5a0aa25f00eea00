/*
 * Shows one product's details and lets the user change how many of it sit in the local basket and
 * toggle favourites for the product and its market. The product comes in as a Parcels-wrapped
 * intent extra. The presenter then fetches its full record and calls back onProductDetail, which
 * fills in prices, discount, unit, image slides, the HTML description and the market block.
 * Quantity is read from and written to the Room BasketDao by product id on every change, so the
 * basket row, not the product object, holds the count. loadProductDetails uses the presenter and
 * product that initData sets, so initData has to run first; onDestroy releases the bus
 * subscription and the presenter.
 */
package co.brivedex.shoppingapp.features.fragments.detailProducts;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.digibest.R;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.customViews.CustomWebViewClient;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ProductResponse;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;
import co.brivedex.shoppingapp.Models.product.MarketFavResult;
import co.brivedex.shoppingapp.Models.product.ProductFavResult;
import co.brivedex.shoppingapp.Sheets.EnterCountSheet;
import co.brivedex.shoppingapp.utils.message.ToastUtils;
import co.brivedex.shoppingapp.utils.navigation.NavigationUtils;
import co.brivedex.shoppingapp.utils.constants.Constants;
import co.brivedex.shoppingapp.utils.format.PriceFormat;
import co.brivedex.shoppingapp.utils.settings.AppSettings;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.parceler.Parcels;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Product detail screen. The selected quantity lives in the Room basket (BasketDao), keyed by product id,
 * and the presenter fetches the product's full details from the server.
 */
public class DetailProductActivity extends BaseActivity implements View.OnClickListener, DetailProductView, EnterCountSheet.OnCountEnteredListener {
    /**
     * Set to this in initData and passed as the context for toasts, navigation, sheets and slides.
     */
    private DetailProductActivity activity;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtMarketTitle)
    TextView txtMarketTitle;
    @BindView(R.id.txtRateMarket)
    TextView txtRateMarket;
    @BindView(R.id.txtDiscontMarket)
    TextView txtDiscontMarket;
    @BindView(R.id.txtAddressMarket)
    TextView txtAddressMarket;
    @BindView(R.id.txtTimeMarket)
    TextView txtTimeMarket;
    @BindView(R.id.txtCnt)
    TextView txtCnt;
    @BindView(R.id.txtProductTitle)
    TextView txtProductTitle;
    @BindView(R.id.txtProductUnit)
    TextView txtProductUnit;
    @BindView(R.id.txtProductPrice)
    TextView txtProductPrice;
    @BindView(R.id.txtNewPrice)
    TextView txtNewPrice;
    @BindView(R.id.txtOffPercent)
    TextView txtOffPercent;
    @BindView(R.id.imgFav)
    ImageView imgFav;
    @BindView(R.id.imgFavMarket)
    ImageView imgFavMarket;
    @BindView(R.id.imgLogoMarket)
    ImageView imgLogoMarket;
    @BindString(R.string.detailService)
    String detailService;
    @BindView(R.id.layoutNext)
    Button layoutNext;
    @BindView(R.id.progressBarSubmit)
    com.wang.avi.AVLoadingIndicatorView progressBarSubmit;
    @BindView(R.id.progressBarMarket)
    com.wang.avi.AVLoadingIndicatorView progressBarMarket;
    @BindString(R.string.strPerUnit)
    String strPerUnit;
    @BindString(R.string.strNoRate)
    String strNoRate;
    @BindString(R.string.strOffMarket)
    String strOffMarket;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.layoutCount)
    ConstraintLayout layoutCount;
    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;
    @Inject
    AppSettings appSettings;
    @Inject
    AppDatabase database;
    /**
     * Built in initData and replaceable through setPresenter; it answers through the
     * DetailProductView callbacks below.
     */
    private DetailProductPresenter presenter;
    /**
     * Starts as the intent extra and is replaced by the server's copy on each successful load. It
     * stays null when there is no "list" extra, and the detail request is then skipped.
     */
    private Products product;
    /**
     * Assigned in loadProductDetails and disposed in onDestroy, so the bus stops calling into this
     * screen once it is gone.
     */
    private Disposable busSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_product;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadProductDetails();
    }

    @Override
    public void initData() {
        ((App) getApplication()).getAppComponent().inject(this);
        // apiInterface is only filled by the inject call just above, so the presenter has to be
        // built after injection.
        this.presenter = new DetailProductPresenterImpl(this, PresenterFactory.getInstance(apiInterface));

        activity = DetailProductActivity.this;

        // The extra is optional; without it product stays null and no detail request is made.
        if (getIntent().getParcelableExtra("list") != null) {
            product = Parcels.unwrap(getIntent().getParcelableExtra("list"));
        }
    }


    @Override
    public void initListeners() {

    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void loadProductDetails() {
        txtTitle.setText(detailService);
        // OR-ing with the current flags adds strike-through to the old price without clearing the
        // TextView's other paint flags.
        txtProductPrice.setPaintFlags(txtProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (product != null) {
            presenter.getProductDetail(product.getId());
        }

        if (database != null) {
            if (product != null) {
                if (txtCnt != null) {
                    // The count comes from the basket, not the product. With decimal shopping the
                    // raw double prints, so 2.0 shows as "2.0"; otherwise it is rounded, so 2.0
                    // shows "2" and 2.5 shows "3".
                    txtCnt.setText(product.getDecimal_shopping() == Constants.YES ? database.getInstance(App.getContext()).getBasketDao().getCountById(product.getId()) + "" : Math.round(database.getInstance(App.getContext()).getBasketDao().getCountById(product.getId())) + "");
                }
            }
        }

        // reload the product when the bus posts true, until the screen is destroyed
        busSubscription = App.getRxBus().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Every bus event reaches this subscriber, but only a Boolean true reloads.
                    // The String count that onCountEntered posts therefore does not trigger a
                    // reload here.
                    if (event instanceof Boolean && (Boolean) event) {
                        if (product != null) {
                            presenter.getProductDetail(product.getId());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Dispose comes before presenter.onDestroy, so no reload request can reach a presenter
        // that is already torn down.
        busSubscription.dispose();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setPresenter(final DetailProductPresenter productDetailPresenter) {
        this.presenter = productDetailPresenter;
    }

    @OnClick(R.id.toolbar_menu)
    void onBack() {
        onBackPressed();
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.layoutNext)
    void layoutNext() {
        // The test is on the displayed text, so it only blocks when txtCnt reads exactly "0". Any
        // other text opens MainActivity on the cart page.
        if (!txtCnt.getText().toString().equals("0")) {
            NavigationUtils.openActivityWithId(activity, MainActivity.class, true, Constants.CART_PAGE, "");

        } else {
            ToastUtils.show(activity, txtCnt, activity.getResources().getString(R.string.selectProduct));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(activity, txtCnt, message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProductDetail(ProductResponse productResponse) {

        // A response without results or without a product is ignored, and the screen keeps
        // whatever it showed before.
        if (productResponse.getResults() != null)
            if (productResponse.getResults().getProduct() != null) {
                // From here on product is the server copy, so later clicks use its id, market,
                // bookmark flag and decimal setting.
                product = productResponse.getResults().getProduct();
                txtProductTitle.setText(product.getName());

                // The underline covers the whole title; with no market the span is empty.
                SpannableString spanString = new SpannableString(product.getMarket() != null ? product.getMarket().getTitle() : "");
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                txtMarketTitle.setText(spanString);
                // A null or empty description hides the WebView, and an empty string is loaded
                // into it.
                webview.setVisibility(product.getDescription() != null && !product.getDescription().equals("") ? View.VISIBLE : View.GONE);
                setupWebView(product.getDescription() != null && !product.getDescription().equals("") ? product.getDescription() : "");

                // For discount_percent "15" this renders a big bold "15 %" followed by the small
                // bold off label. At "0" the view is made INVISIBLE rather than GONE, so it keeps
                // its space.
                String perOffStr = "<big><b>" + product.getFull_price().getDiscount_percent() + " %</b></big><small><b>" + strOffMarket + "</b></small>";
                txtOffPercent.setText(!product.getFull_price().getDiscount_percent().equals("0") ? Html.fromHtml(perOffStr) : "");
                txtOffPercent.setVisibility(!product.getFull_price().getDiscount_percent().equals("0") ? View.VISIBLE : View.INVISIBLE);

                // The struck-through old price shows only when it differs from the discounted
                // price and is not "0". For example, sale 120000 with discounted 100000 shows it,
                // while equal values hide it. Both checks are plain string comparisons.
                txtProductPrice.setVisibility(!(product.getFull_price().getSale_price().equals(product.getFull_price().getSale_price_with_discount())) && !product.getFull_price().getSale_price().equals("0") ? View.VISIBLE : View.GONE);
                txtProductPrice.setText(PriceFormat.formatPrice(product.getFull_price().getSale_price()) + " " + appSettings.getCurrency());

                // The unit falls back to strPerUnit when there is no count unit. Its visibility is
                // set here and set again further down from the discounted price, and that later
                // setting is the one that stays.
                txtProductUnit.setText(getResources().getString(R.string.unitPerProduct, product.getCount_unit() != null ? product.getCount_unit().getTitle() : strPerUnit));
                txtProductUnit.setVisibility(product.getCount_unit() != null && !product.getCount_unit().getTitle().equals("") ? View.VISIBLE : View.GONE);

                txtNewPrice.setText(PriceFormat.formatPrice(product.getFull_price().getSale_price_with_discount()) + " " + appSettings.getCurrency());
                // The same "0" test on the discounted price also hides the unit, the count row and
                // the next button below.
                txtNewPrice.setVisibility(!product.getFull_price().getSale_price_with_discount().equals("0") ? View.VISIBLE : View.GONE);

                // Each load replaces the slides of the one before.
                slider.removeAllSliders();
                // Each image becomes one slide carrying its id, so a tap can locate it in the
                // gallery.
                if (product.getImages() != null && product.getImages().size() > 0) {
                    for (int i = 0; i < product.getImages().size(); i++) {
                        addImageSlide(product.getImages().get(i).getPath(), product.getImages().get(i).getId());
                    }

                    if (product.getImages().size() == 1) {
                        slider.m();
                    }

                } else {
                    slider.m();
                    // With no image list, a non-empty cover path becomes the single slide;
                    // otherwise the local placeholder drawable is used.
                    if (!product.getCover().equals("")) {
                        addImageSlide(product.getCover(), 0);
                    } else {

                        addPlaceholderSlide(R.drawable.placeholder, 0);
                    }
                }

                // The count is read back from the basket after every load, so it matches what add,
                // minus and the count sheet stored.
                txtCnt.setText(PriceFormat.formatCount(database.getInstance(App.getContext()).getBasketDao().getCountById(product.getId())));

                txtProductUnit.setVisibility(!product.getFull_price().getSale_price_with_discount().equals("0") ? View.VISIBLE : View.GONE);
                layoutCount.setVisibility(!product.getFull_price().getSale_price_with_discount().equals("0") ? View.VISIBLE : View.GONE);

                layoutNext.setVisibility(!product.getFull_price().getSale_price_with_discount().equals("0") ? View.VISIBLE : View.GONE);


                // The bookmark icon follows the server flag on each load, replacing any state left
                // by an earlier toggle.
                if (product.getIs_bookmarked() == Constants.YES) {
                    imgFav.setImageResource(R.drawable.ic_favorite_select);

                } else {
                    imgFav.setImageResource(R.drawable.ic_favorite);
                }


                if (product.getMarket() != null) {
                    txtMarketTitle.setText(product.getMarket().getTitle());
                    txtAddressMarket.setText(product.getMarket().getAddress() != null ? product.getMarket().getAddress() : "");
                    txtAddressMarket.setVisibility(product.getMarket().getAddress() != null && !product.getMarket().getAddress().equals("") ? View.VISIBLE : View.GONE);
                    txtMarketTitle.setSelected(true);
                    if (product.getMarket().getWork_hour() != null) {
                        // Hours show only when both ends are non-null and neither is "0". For
                        // example, from "08:00" and to "22:00" gives "08:00 - 22:00".
                        if (product.getMarket().getWork_hour().getTo() != null && product.getMarket().getWork_hour().getFrom() != null && !product.getMarket().getWork_hour().getFrom().equals("0") && !product.getMarket().getWork_hour().getTo().equals("0")) {
                            txtTimeMarket.setText(product.getMarket().getWork_hour().getFrom() + " - " + product.getMarket().getWork_hour().getTo());
                            txtTimeMarket.setVisibility(View.VISIBLE);
                        } else {
                            txtTimeMarket.setVisibility(View.GONE);
                        }
                    } else {
                        txtTimeMarket.setVisibility(View.GONE);
                    }
                    requestManager.load(product.getMarket().getIcon()).into(imgLogoMarket);

                    // A score of 0 shows strNoRate. A score of 87 renders a bold "87" followed by
                    // " %".
                    if (product.getMarket().getScore() != 0) {
                        String perRate = "<big><b>" + product.getMarket().getScore() + "</b></big> %";
                        txtRateMarket.setText(product.getMarket().getScore() != 0 ? Html.fromHtml(perRate) : strNoRate);
                    } else {
                        txtRateMarket.setText(strNoRate);
                    }

                    // The customer discount is shown unconditionally, including when it is 0.
                    String perDiscontStr = "<big><b>" + product.getMarket().getCustomer_discount_percent() + "</b></big> %";
                    txtDiscontMarket.setText(Html.fromHtml(perDiscontStr));

                    if (product.getMarket().getIs_favorite() == Constants.YES) {
                        imgFavMarket.setImageResource(R.drawable.ic_favorite_select);

                    } else {
                        imgFavMarket.setImageResource(R.drawable.ic_favorite);
                    }
                }
            }
    }

    @Override
    public void hideMarketFavLoading() {
        progressBarMarket.setVisibility(View.GONE);
        imgFavMarket.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space while the spinner runs, so the row does
     * not shift. The matching hide method restores the icon.
     */
    @Override
    public void showMarketFavLoading() {
        progressBarMarket.setVisibility(View.VISIBLE);
        imgFavMarket.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideProductFavLoading() {
        progressBarSubmit.setVisibility(View.GONE);
        imgFav.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProductFavLoading() {
        progressBarSubmit.setVisibility(View.VISIBLE);
        imgFav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCountEntered(String count) {
        // Parsing through BigDecimal normalises the sheet's text, so "007" becomes "7". A
        // non-numeric string throws NumberFormatException before anything is stored.
        String normalizedCount = new BigDecimal(count).toString();
        product.setCount(Double.parseDouble(normalizedCount));
        // The basket row is written with the new count and the currently selected features. The
        // same normalised text is then posted on the bus and shown.
        database.getInstance(App.getContext()).getBasketDao().insert(new ProductSelection(product.getId(), Double.parseDouble(normalizedCount), product.getSelectedFeatures()));
        App.getRxBus().send(normalizedCount);
        txtCnt.setText(normalizedCount);
    }

    @OnClick(R.id.imgMinus)
    @SuppressLint("SetTextI18n")
    void minus() {

        // The step starts from the stored count, not the product's. A stored 2.5 becomes 1.5,
        // while 1 or 0.5 becomes 0.
        product.setCount(database.getInstance(App.getContext()).getBasketDao().getCountById(product.getId()) <= 1 ? 0 : database.getInstance(App.getContext()).getBasketDao().getCountById(product.getId()) - 1);
        txtCnt.setText((product.getDecimal_shopping() == Constants.YES ? product.getCount() + "" : (int) Math.round(product.getCount()) + ""));
        // At zero the count is first updated and then the row is deleted, so no zero-count row
        // stays in the basket.
        database.getInstance(App.getContext()).getBasketDao().updateCount(product.getId(), product.getCount());
        if (product.getCount() == 0)
        {
            database.getInstance(App.getContext()).getBasketDao().deleteById(product.getId());
        }
    }

    @OnClick(R.id.imgPluse)
    @SuppressLint("SetTextI18n")
    void add() {

        // One is added to the stored count, so 1.5 becomes 2.5. The row is written with insert, as
        // in onCountEntered, while minus uses updateCount.
        product.setCount(database.getInstance(App.getContext()).getBasketDao().getCountById(product.getId()) + 1);
        txtCnt.setText(product.getDecimal_shopping() == Constants.YES ? product.getCount() + "" : Math.round(product.getCount()) + "");
        database.getInstance(App.getContext()).getBasketDao().insert(new ProductSelection(product.getId(), product.getCount(),product.getSelectedFeatures()));

    }

    @OnClick(R.id.imgFav)
    void imgFav() {
        // Only the id is sent; the icon changes when onProductFavorite or onServerError answers.
        presenter.toggleProductFavorite(product.getId());
    }

    @OnClick(R.id.imgFavMarket)
    void imgFavMarket() {
        // Without a market the tap does nothing.
        if (product.getMarket() != null)
            presenter.toggleMarketFavorite(product.getMarket().getId());
    }

    @OnClick(R.id.txtCnt)
    void txtCnt() {
        // The sheet starts from the shown count and unit text and the decimal flag, and reports
        // back through onCountEntered.
        EnterCountSheet sheet = EnterCountSheet.newInstance(txtCnt.getText().toString(), txtProductUnit.getText().toString(), product.getDecimal_shopping(), this);
        PriceFormat.showSheet(activity, sheet);
    }

    @Override
    public void onClick(View v) {
        // This handles the same toolbar id as onBack, for the case where this activity is set as
        // the click listener.
        if (v.getId() == R.id.toolbar_menu) {
            onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMarketFavorite(MarketFavResult marketFavResult) {
        ToastUtils.show(activity, txtCnt, marketFavResult.getUser_message() + "");
        // When results are present, the icon follows the status the server returned rather than a
        // local toggle.
        if (marketFavResult.getResults() != null)
            imgFavMarket.setImageResource(marketFavResult.getResults().getStatus() == Constants.YES ? R.drawable.ic_favorite_select : R.drawable.ic_favorite);
    }

    @Override
    public void onServerError() {
        // After the toast the product's is_bookmarked flag is inverted. The icon set matches the
        // flag as it was before the inversion: YES keeps the selected icon and sets 0, anything
        // else shows the plain icon and sets YES.
        ToastUtils.show(activity, txtCnt, activity.getResources().getString(R.string.serverErorr));

        if (product.getIs_bookmarked() == Constants.YES) {
            imgFav.setImageResource(R.drawable.ic_favorite_select);
            product.setIs_bookmarked(0);

        } else {
            product.setIs_bookmarked(Constants.YES);
            imgFav.setImageResource(R.drawable.ic_favorite);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProductFavorite(ProductFavResult productFavResult) {
        ToastUtils.show(activity, txtCnt, productFavResult.getUser_message() + "");
        if (productFavResult.getResults() != null)
            imgFav.setImageResource(productFavResult.getResults().getStatus() == Constants.YES ? R.drawable.ic_favorite_select : R.drawable.ic_favorite);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();

        // This repeats the request and count display from loadProductDetails, so a count changed
        // elsewhere, such as in the cart, shows on return.
        if (product != null) {
            presenter.getProductDetail(product.getId());
        }

        if (database != null) {
            if (product != null) {
                if (txtCnt != null) {
                    txtCnt.setText(product.getDecimal_shopping() == Constants.YES ? database.getInstance(App.getContext()).getBasketDao().getCountById(product.getId()) + "" : Math.round(database.getInstance(App.getContext()).getBasketDao().getCountById(product.getId())) + "");
                }
            }
        }

    }

    private void addImageSlide(String imgPath, int imgId) {

        com.glide.slider.library.h.b textSliderView = new com.glide.slider.library.h.b(activity);

        textSliderView.i(imgPath);

        textSliderView.k(slider -> {
            // The handler searches the current product's images for imgId when it runs, so it sees
            // the latest load. It opens the gallery at the matching index; the cover slide's id 0
            // is found only if an image carries that id.
            for (int i = 0; i < product.getImages().size(); i++) {
                if (product.getImages().get(i).getId() == imgId) {
                    NavigationUtils.openImageGallery(activity, textSliderView.g(),
                            product.getImages(), product.getImages().get(i).getPath(), i);
                }
            }


        });

        textSliderView.l(true);

        slider.c(textSliderView);

    }

    private void addPlaceholderSlide(int imgRes, int imgId) {

        com.glide.slider.library.h.a textSliderView = new com.glide.slider.library.h.b(activity);

        textSliderView.h(imgRes);

        textSliderView.l(false);

        slider.c(textSliderView);
    }

    /**
     * All settings are reapplied on every load before the description is loaded, so no setting
     * depends on an earlier call.
     */
    private void setupWebView(String html) {
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setGeolocationEnabled(false);
        webview.getSettings().setSaveFormData(true);
        webview.getSettings().setSavePassword(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);
        // With false, clearCache drops the in-memory cache but keeps cached files on disk.
        webview.clearCache(false);
        webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webview.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        // The three calls turn off file access, file-URL access to other file URLs, and universal
        // access from file URLs; JavaScript and DOM storage are turned on.
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance ().setAcceptThirdPartyCookies(webview, true);
        }
        webview.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());

        webview.getSettings().setPluginState(WebSettings.PluginState.ON);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });

        webview.setWebViewClient(new CustomWebViewClient());
        // The description is passed as a data string with an explicit utf-8 encoding, so non-ASCII
        // text renders correctly.
        webview.loadData(html, "text/html; charset=utf-8", "utf-8");
    }
}
