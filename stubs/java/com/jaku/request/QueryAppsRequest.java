// Small replacement for the jaku Roku ECP library: GET <url>/query/apps, the channels installed on the TV (read with AppsParser).
package com.jaku.request;

import com.jaku.core.JakuRequestData;

public class QueryAppsRequest extends JakuRequestData {
    public QueryAppsRequest(String url) {
        super(url);
    }

    @Override
    public String getEndpoint() {
        return "/query/apps";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
