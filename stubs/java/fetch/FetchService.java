// Stand-in for the Open Measurement tree walker: every 200 ms it walks the tracked ad views' windows and queues the tree for publishing.
package fetch;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;

import adsession.TrackedView;
import app.foreground.ActiveViewRegistry;
import json.JsonUtils;
import report.tasks.QueuedTask;
import report.tasks.TaskQueue;
import report.tasks.UpdateHierarchyTask;
import viewinfo.ChildViewTraverser;
import viewinfo.RootViewCollector;
import viewinfo.ViewTreeWalker;

public final class FetchService implements ViewTreeWalker.TraversalHandle {

    public static final FetchService instance = new FetchService();

    public static Handler handler;

    public static final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                instance.walk();
                handler.postDelayed(this, 200);
            }
        }
    };

    public FetchRequest request = new FetchRequest(new TaskQueue());

    public final RootViewCollector rootWalker = new RootViewCollector(new ChildViewTraverser());

    public static void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            // The first tree after a start goes out in full.
            new FetchTask(instance).run();
            handler.post(pollRunnable);
        }
    }

    public void walk() {
        JSONObject tree = rootWalker.getViewInfo(null);
        rootWalker.traverse(null, tree, this, true, false);
        HashSet<String> names = new HashSet<>();
        for (TrackedView view : ActiveViewRegistry.instance.activeViews) names.add(view.name);
        QueuedTask task = new UpdateHierarchyTask(request, names, tree, System.nanoTime());
        TaskQueue queue = request.queue;
        task.queue = queue;
        queue.pending.add(task);
        if (queue.running == null) queue.runNext();
    }

    public void visitView(View view, ViewTreeWalker walker, JSONObject parent, boolean exploreMode) {
        JSONObject info = walker.getViewInfo(view);
        JSONArray children = parent.optJSONArray("childViews");
        if (children == null) {
            children = new JSONArray();
            JsonUtils.put(parent, "childViews", children);
        }
        children.put(info);
        walker.traverse(view, info, this, true, exploreMode);
    }
}
