package com.ixsavo.control.smart.toshibatv;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone's web engine for the start, a plain stand-in: no renderer and no JavaScript. An address loaded into a
 * WebView is fetched over HTTP on a thread; then, on the main looper, the app's WebViewClient hears onPageStarted,
 * onLoadResource for each src="..." the page names (resolved against the page's address) and onPageFinished, with
 * the page's &lt;title&gt; (or its address) as the WebView's title. Back, forward and reload load again; a page that
 * can't be fetched is an empty page.
 */
@Implements(WebView.class)
public class PageLoadingWebView extends ShadowWebView {
    private static final Pattern SRC = Pattern.compile("\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    @RealObject private WebView webView;
    private String title;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (url.startsWith("javascript:")) return;
        pushEntryToHistory(url);
        load(url);
    }

    @Implementation
    @Override
    protected void goBack() {
        if (!canGoBack()) return;
        super.goBack();
        load(getUrl());
    }

    @Implementation
    @Override
    protected void goForward() {
        if (!canGoForward()) return;
        super.goForward();
        load(getUrl());
    }

    @Implementation
    @Override
    protected void reload() {
        super.reload();
        if (getUrl() != null) load(getUrl());
    }

    @Implementation
    @Override
    protected String getTitle() {
        return title;
    }

    private void load(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String page = fetch(url);
            main.post(() -> {
                Matcher name = TITLE.matcher(page);
                title = name.find() ? name.group(1).trim() : url;
                WebViewClient client = getWebViewClient();
                if (client == null) return;
                client.onPageStarted(webView, url, null);
                for (Matcher src = SRC.matcher(page); src.find(); ) {
                    client.onLoadResource(webView, URI.create(url).resolve(src.group(1).trim()).toString());
                }
                client.onPageFinished(webView, url);
            });
        }).start();
    }

    private static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
