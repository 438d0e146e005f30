/*
 * Carries an ad session controller's state: an enabled flag fixed at construction, the current
 * session and a started flag.
 */
package app.init;

import java.util.concurrent.TimeUnit;

import adsession.AdSession;

public final class SessionController implements Controller {

    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);
    public final boolean enabled;
    public AdSession session;
    public boolean started;

    public SessionController(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Holder {
    }
}
