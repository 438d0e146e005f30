package app.webview;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import viewref.WebViewRef;

public final class JsWebViewBridge extends WebViewBridge {

    @SuppressLint("SetJavaScriptEnabled")
    public JsWebViewBridge(WebView viewRef) {
        // A null view skips the settings change but is still wrapped in a WebViewRef.
        if (viewRef != null && !viewRef.getSettings().getJavaScriptEnabled())
            viewRef.getSettings().setJavaScriptEnabled(true);
        this.viewRef = new WebViewRef(viewRef);
    }
}
