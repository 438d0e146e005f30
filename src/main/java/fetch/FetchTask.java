/*
 * Wraps the host's current request in a RequestTask and appends it to that request's queue. It
 * starts the queue only when no task is running.
 */
package fetch;

import report.tasks.QueuedTask;
import report.tasks.RequestTask;
import report.tasks.TaskQueue;

public final class FetchTask implements Runnable {

    public final FetchService host;

    public FetchTask(FetchService host) {
        this.host = host;
    }

    @Override
    public final void run() {
        FetchRequest request = host.request;
        QueuedTask task = new RequestTask(request);
        TaskQueue queue = request.queue;
        // The task is linked to its queue before it is appended, so it is never pending without
        // one.
        task.queue = queue;
        queue.pending.add(task);
        // Start processing only when no task is running yet
        if (queue.running == null) {
            queue.runNext();
        }
    }
}
