/*
 * Pushes a JSON view hierarchy to the web views of tracked views. The background step only
 * serializes the payload. onPostExecute, on the UI thread, sends the text to each active view
 * named in the task, then hands control back to the queue.
 */
package report.tasks;

import app.foreground.ActiveViewRegistry;

import scripts.JavaScriptUtils;

import fetch.FetchRequest;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;

import app.webview.WebViewBridge;

import adsession.TrackedView;

public final class ResetHierarchyTask extends ReportTask {

    public ResetHierarchyTask(FetchRequest request, HashSet names, JSONObject data, long startTime) {
        super(request, names, data, startTime);
    }

    @Override
    public String doInBackground(Object... arg) {
        return data.toString();
    }

    @Override
    public void onPostExecute(String result) {
        ActiveViewRegistry viewManager = ActiveViewRegistry.instance;
        if (viewManager != null)
            for (TrackedView active : Collections.unmodifiableCollection(viewManager.activeViews))
                if (eventNames.contains(active.name)) {
                    WebViewBridge state = active.viewBridge;
                    // Views whose bridge timestamp is later than this task's start are skipped. So
                    // are views already at status 3, so each view is reset at most once until its
                    // status changes.
                    if (startTime >= state.timestamp && state.status != 3) {
                        state.status = 3;
                        JavaScriptUtils.callJs(state.getWebView(), "setNativeViewHierarchy", result);
                    }
                }
        super.onPostExecute(result);
    }
}
