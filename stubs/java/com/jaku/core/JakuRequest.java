// Small replacement for the jaku Roku ECP library: sends one ECP request to the TV over HTTP and parses the answer.
package com.jaku.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class JakuRequest {
    private static final int TIMEOUT_MILLIS = 5000;

    private final JakuRequestData requestData;
    private final JakuParser<?> parser;

    /** parser may be null when the answer's body is not needed (key presses, launches). */
    public JakuRequest(JakuRequestData requestData, JakuParser<?> parser) {
        this.requestData = requestData;
        this.parser = parser;
    }

    /** Blocks until the TV answers; call it off the main thread. Throws when the TV cannot be reached. */
    public JakuResponse send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(requestData.url + requestData.getEndpoint()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(requestData.getMethod());
            if ("POST".equals(requestData.getMethod())) {
                // ECP POSTs carry no body; opening and closing the stream sends Content-Length: 0.
                connection.setDoOutput(true);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            Object data = null;
            if (parser != null && code == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    data = parser.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            return new JakuResponse(code, data);
        } finally {
            connection.disconnect();
        }
    }
}
