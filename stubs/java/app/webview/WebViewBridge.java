// Stand-in for the Open Measurement ad-session state publisher: the ad WebView it publishes to and its publish state; session start and reply stay with the ad SDK.
package app.webview;

import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Date;

import adsession.AdSession;
import adsession.AdSessionContext;
import json.JsonUtils;
import scripts.JavaScriptUtils;
import viewref.WebViewRef;

public class WebViewBridge {

    public WebViewRef viewRef = new WebViewRef(null);

    public long timestamp = System.nanoTime();

    public int status;

    public WebView getWebView() {
        return (WebView) viewRef.get();
    }

    public void setForegroundDate(Date date) {
        JSONObject lastActivity = new JSONObject();
        JsonUtils.put(lastActivity, "timestamp", date.getTime());
        JavaScriptUtils.callJs(getWebView(), "setLastActivity", lastActivity);
    }

    public void onRequest(AdSession session, AdSessionContext request) {
    }

    public void respond(AdSession session, AdSessionContext request, JSONObject reply) {
    }

    public void start() {
    }

    public void release() {
        viewRef.clear();
    }
}
