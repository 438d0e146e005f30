package adsession;

import app.webview.WebViewBridge;

import viewref.ViewRef;

/**
 * One tracked ad session: its name, the publisher of its ad WebView and the ad view itself.
 */
public final class TrackedView {

    public String name;

    public WebViewBridge viewBridge;

    public ViewRef viewReference;
}
