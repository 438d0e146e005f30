/*
 * Holds the task queue a request is sent to and its JSON payload, which is set after construction.
 */
package fetch;

import report.tasks.QueuedTask;
import report.tasks.TaskQueue;

import org.json.JSONObject;

public final class FetchRequest implements QueuedTask.Source {

    public final TaskQueue queue;

    public JSONObject payload;

    public FetchRequest(TaskQueue queue) {
        this.queue = queue;
    }
}
