package report.tasks;

import app.foreground.ActiveViewRegistry;

import bridge.JsBridge;

import fetch.FetchRequest;

import json.JSONObject;

import java.util.Collections;
import java.util.HashSet;

import publisher.StatePublisher;

import tracking.TrackedView;

public final class ResetHierarchyTask extends ReportTask {

    public ResetHierarchyTask(FetchRequest request, HashSet names, JSONObject data, long startTime) {
        super(request, names, data, startTime);
    }

    @Override
    public String doInBackground(Object... arg) {
        // Always sends the full data, without comparing it to a stored payload.
        return data.toString();
    }

    @Override
    public void onPostExecute(String result) {
        ActiveViewRegistry viewManager = ActiveViewRegistry.instance;
        if (viewManager != null)
            for (TrackedView active : Collections.unmodifiableCollection(viewManager.activeViews))
                if (eventNames.contains(active.name)) {
                    StatePublisher state = active.state;
                    // Skips states newer than this task and states already at status 3, so each
                    // view takes the reset only once.
                    if (startTime >= state.timestamp && state.status != 3) {
                        state.status = 3;
                        JsBridge.invoke(state.getView(), "setNativeViewHierarchy", result);
                    }
                }
        // Must stay last: it starts the next queued task.
        super.onPostExecute(result);
    }
}
