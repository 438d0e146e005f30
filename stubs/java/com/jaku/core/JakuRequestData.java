// Small replacement for the jaku Roku ECP library: what one ECP request asks for (TV address, path, HTTP method).
package com.jaku.core;

public abstract class JakuRequestData {
    /** The TV's ECP address, e.g. "http://192.168.1.20:8060". */
    public final String url;

    protected JakuRequestData(String url) {
        this.url = url;
    }

    /** The path after the address, e.g. "/keypress/Home". */
    public abstract String getEndpoint();

    /** "GET" or "POST". */
    public abstract String getMethod();
}
