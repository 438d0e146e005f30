package report.tasks;

import android.os.AsyncTask;

public abstract class QueuedTask extends AsyncTask<Object, Void, String> {

    public final Source source;

    public interface Source {
    }

    public interface QueueListener {
    }

    public QueueListener queue;

    public QueuedTask(Source source) {
        this.source = source;
    }

    /**
     * Runs after doInBackground. Subclasses call it last, so the next queued task starts only
     * after their own work is done.
     */
    @Override
    public void onPostExecute(String result) {
        if (queue != null) {
            // the finished task hands control back to the queue, which starts the next one
            TaskQueue taskQueue = (TaskQueue) queue;
            // Cleared before runNext, so the queue never still points at a finished task.
            taskQueue.running = null;
            taskQueue.runNext();
        }
    }

}
