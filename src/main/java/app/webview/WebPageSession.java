/*
 * Runs a session in a WebView that it creates itself, injecting an inline script plus one script
 * tag per verification resource. onRequest answers with a JSON object built from the request's
 * script resources. release expects start to have created the view. It destroys the view after a
 * delay, so the view lives at least four seconds from start and at least two seconds after
 * release.
 */
package app.webview;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import adsession.AdSession;
import adsession.AdSessionContext;
import adsession.VerificationScriptResource;

import app.foreground.AppContextHolder;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import json.JsonUtils;

import viewref.WebViewRef;

public final class WebPageSession extends WebViewBridge {

    public final Map<String, VerificationScriptResource> callbacks;

    public final String script;

    public Long startTime = null;

    public WebView webView;

    public WebPageSession(Map<String, VerificationScriptResource> callbacks, String script) {
        super();
        this.callbacks = callbacks;
        this.script = script;
    }

    @Override
    public final void onRequest(AdSession parent, AdSessionContext request) {
        JSONObject object = new JSONObject();
        Map map = Collections.unmodifiableMap(request.scriptResources);
        // JSON keys are written in the key order of the request's map.
        for (String key : (Set<String>) map.keySet()) {
            JsonUtils.put(object, key, (VerificationScriptResource) map.get(key));
        }
        respond(parent, request, object);
    }

    @Override
    public final void start() {
        // The view is built from the application context held by AppContextHolder, so it is not
        // bound to an activity.
        this.webView = new WebView(AppContextHolder.instance.context);
        webView.getSettings().setJavaScriptEnabled(true);
        viewRef = new WebViewRef(webView);
        if (webView != null && !TextUtils.isEmpty(this.script)) {
            webView.loadUrl("javascript: " + this.script);
        }
        Iterator<String> iterator = this.callbacks.keySet().iterator();
        while (iterator.hasNext()) {
            // Each callback's script is added to the view's page by its address.
            String src = Objects.requireNonNull(this.callbacks.get(iterator.next())).getResourceUrl().toExternalForm();
            // JSONObject.quote turns the URL into a quoted JavaScript string, so quotes inside it
            // cannot break the injected statement.
            webView.loadUrl("javascript: var script=document.createElement('script');script.src=" + JSONObject.quote(src) + ";document.body.appendChild(script);");
        }
        // startTime is set once every callback's script is added.
        startTime = System.nanoTime();
    }

    @Override
    public final void release() {
        super.release();
        // For example, 1000 ms since start gives a delay of 3000, and 3000 ms since start gives
        // max(1000, 2000) = 2000. Without a start time the delay works out to 2000.
        long duration = startTime == null ? 4000
                : TimeUnit.MILLISECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
        duration = Math.max(4000 - duration, 2000);
        // new Handler() binds to the calling thread's looper, so release must run on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            // The view is captured before the field is cleared, so the delayed task still reaches
            // it.
            final WebView mViewRef = webView;
            @Override
            public void run() {
                mViewRef.destroy();
            }
        }, duration);
        this.webView = null;
    }
}
