// Small replacement for the jaku Roku ECP library: the HTTP status of an ECP answer and its parsed data.
package com.jaku.core;

public class JakuResponse {
    private final int responseCode;
    private final Object responseData;

    public JakuResponse(int responseCode, Object responseData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** The parser's result, or null when the request had no parser or the TV did not answer 200. */
    public Object getResponseData() {
        return responseData;
    }
}
