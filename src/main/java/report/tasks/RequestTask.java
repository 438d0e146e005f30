package report.tasks;

import fetch.FetchRequest;

/**
 * Clears the request's stored payload, so the next hierarchy update is sent in full.
 */
public final class RequestTask extends QueuedTask {

    public RequestTask(FetchRequest request) {
        super(request);
    }

    @Override
    public String doInBackground(Object... arg) {
        ((FetchRequest) source).payload = null;
        return null;
    }
}
