/*
 * Holds a WebView weakly, so this reference alone does not keep it from garbage collection.
 */
package viewref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewRef extends WeakReference {
    public WebViewRef(WebView obj) {
        super(obj);
    }

}
