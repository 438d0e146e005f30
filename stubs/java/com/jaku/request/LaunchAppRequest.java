// Small replacement for the jaku Roku ECP library: POST <url>/launch/<appId>, starts a channel (app) on the TV.
package com.jaku.request;

import com.jaku.core.JakuRequestData;

public class LaunchAppRequest extends JakuRequestData {
    private final String appId;

    public LaunchAppRequest(String url, String appId) {
        super(url);
        this.appId = appId;
    }

    @Override
    public String getEndpoint() {
        return "/launch/" + appId;
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
