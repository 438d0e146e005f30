/*
 * Static helpers for the casting code. It logs Firebase Analytics events tagged with the calling
 * context's class name, shows and hides views, checks the SDK level, and registers a content
 * observer that forwards changes to a Kotlin callback.
 */
package app.cast;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnalyticsUtils {
    public static void logEvent(Context context, String event) {
        logEventWithParam(context, event, "", "");
    }

    public static final void logEventWithParam(Context context, String event, String type, String value) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // The "event" parameter holds the context's simple class name, such as an activity's. The
        // event name itself goes separately as the first argument to logEvent.
        String simpleName = context.getClass().getSimpleName();
        bundle.putString("event", simpleName);
        bundle.putString(type, value);
        instance.logEvent(event, bundle);
    }

    public static final void show(View view) {
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    public static final void hide(View view) {
        // 8 is View.GONE, so the view also stops taking layout space.
        view.setVisibility(8);
    }

    public static final boolean isAndroid11OrHigher() {
        // Holds for API level 30 and above.
        return Build.VERSION.SDK_INT > 29;
    }

    public static final ContentChangeObserver registerObserver(ContentResolver contentResolver, Uri uri, Function1<? super Boolean, Unit> callback) {
        // new Handler() binds to the calling thread's Looper, so that thread needs one, and
        // onChange is delivered there. The returned observer is what unregisterContentObserver
        // needs later.
        ContentChangeObserver contentChangeObserver = new ContentChangeObserver(callback, new Handler());
        // Passing true also reports changes to URIs below uri.
        contentResolver.registerContentObserver(uri, true, contentChangeObserver);
        return contentChangeObserver;
    }
}
