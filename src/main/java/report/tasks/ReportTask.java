/*
 * Base for queued tasks that carry view names, a JSON payload and a start time. The names are
 * copied into a new set, so later edits to the caller's set do not reach the task.
 */
package report.tasks;

import fetch.FetchRequest;

import org.json.JSONObject;

import java.util.HashSet;

public abstract class ReportTask extends QueuedTask {

    public final HashSet<String> eventNames;
    public final JSONObject data;
    public final long startTime;

    public ReportTask(FetchRequest request, HashSet names, JSONObject data, long startTime) {
        super(request);
        this.eventNames = new HashSet<>(names);
        this.data = data;
        this.startTime = startTime;
    }

}
