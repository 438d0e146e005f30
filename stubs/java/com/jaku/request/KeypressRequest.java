// Small replacement for the jaku Roku ECP library: POST <url>/keypress/<key>, one press of a remote key.
package com.jaku.request;

import com.jaku.core.JakuRequestData;

public class KeypressRequest extends JakuRequestData {
    private final String key;

    public KeypressRequest(String url, String key) {
        super(url);
        this.key = key;
    }

    @Override
    public String getEndpoint() {
        return "/keypress/" + key;
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
