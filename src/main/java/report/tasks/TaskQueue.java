/*
 * Runs queued tasks one at a time. runNext takes the head of the pending deque and executes it on
 * a single-thread pool. Each finished task then clears running and calls runNext again.
 */
package report.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskQueue implements QueuedTask.QueueListener {

    public final ArrayDeque<QueuedTask> pending = new ArrayDeque<>();
    public final ThreadPoolExecutor executor;
    public QueuedTask running = null;

    public void runNext() {
        // An empty deque leaves running null, and the queue then stays idle until runNext is
        // called again.
        if ((running = pending.poll()) != null)
            running.executeOnExecutor(executor);
    }

    public TaskQueue() {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, queue);
    }

}
