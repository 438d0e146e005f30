/*
 * Holds a MIME type with enabled and ready flags, both initially TRUE.
 */
package app.state;

public final class Session {
    public final String mimeType;
    public Boolean enabled;
    public Boolean ready = enabled = Boolean.TRUE;

    public Session(String mimeType) {
        this.mimeType = mimeType;
    }
}
