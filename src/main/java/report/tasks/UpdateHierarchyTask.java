/*
 * Sends a changed view hierarchy to tracked web views. In the background it compares the task's
 * JSON with the payload last stored on its fetch request. Only when they differ does it store the
 * new data and return its text. On the UI thread, a non-empty result goes to each active named
 * view whose bridge timestamp is not after the task's start, marking it status 2; the queue then
 * continues.
 */
package report.tasks;

import android.text.TextUtils;

import app.foreground.ActiveViewRegistry;

import scripts.JavaScriptUtils;

import fetch.FetchRequest;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;

import rectjson.RectJsonFactory;

import app.webview.WebViewBridge;

import adsession.TrackedView;

public final class UpdateHierarchyTask extends ReportTask {

    public UpdateHierarchyTask(FetchRequest request, HashSet names, JSONObject data, long startTime) {
        super(request, names, data, startTime);
    }

    @Override
    public String doInBackground(Object... arg) {
        // The source must be a FetchRequest; the constructor passes one to the superclass.
        FetchRequest request = (FetchRequest) source;
        JSONObject stored = request.payload;
        // stays null when the data equals the last stored payload
        String json = null;
        if (!RectJsonFactory.jsonEquals(data, stored)) {
            request.payload = data;
            json = data.toString();
        }
        return json;
    }

    @Override
    public void onPostExecute(String result) {
        if (!TextUtils.isEmpty(result)) {
            ActiveViewRegistry viewManager = ActiveViewRegistry.instance;
            if (viewManager != null)
                for (TrackedView active : Collections.unmodifiableCollection(viewManager.activeViews))
                    if (eventNames.contains(active.name)) {
                        WebViewBridge state = active.viewBridge;
                        if (startTime >= state.timestamp) {
                            state.status = 2;
                            JavaScriptUtils.callJs(state.getWebView(), "setNativeViewHierarchy", result);
                        }
                    }
        }
        super.onPostExecute(result);
    }

}
