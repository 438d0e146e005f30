package scripts;

import android.webkit.WebView;

import org.json.JSONObject;

public final class JavaScriptUtils {

    /**
     * Calls method(args) on the page's measurement bridge. Strings are quoted; other values (JSON
     * objects too) are written as they print. A view that is gone is skipped.
     */
    public static void callJs(WebView webView, String method, Object... args) {
        if (webView == null) return;
        StringBuilder arguments = new StringBuilder();
        for (Object arg : args) {
            if (arguments.length() > 0) arguments.append(',');
            arguments.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        webView.loadUrl("javascript: if(window.omidBridge!==undefined){omidBridge." + method + "(" + arguments + ")}");
    }
}
