/*
 * Empty WebViewClient subclass that keeps all of the base client's default behaviour.
 */
package co.brivedex.shoppingapp.Core.customViews;

import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {
}
