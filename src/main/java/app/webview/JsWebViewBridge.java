/*
 * Wraps a given WebView as a bridge, switching JavaScript on if it is off, and keeps the view in a
 * WebViewRef.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import viewref.WebViewRef;

public final class JsWebViewBridge extends WebViewBridge {

    @SuppressLint("SetJavaScriptEnabled")
    public JsWebViewBridge(WebView webView) {
        if (webView != null && !webView.getSettings().getJavaScriptEnabled())
            webView.getSettings().setJavaScriptEnabled(true);
        this.viewRef = new WebViewRef(webView);
    }
}
