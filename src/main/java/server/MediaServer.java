package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * The local media server the TV fetches from: it answers every request, whatever its path, with the one file it was
 * started for.
 */
public final class MediaServer extends NanoHTTPD {
    public final String path;
    public final String mimeType;

    public MediaServer(int port, String path, String mimeType) {
        super(port);
        this.path = path;
        this.mimeType = mimeType;
    }

    @Override
    public Response serve(IHTTPSession session) {
        File file = new File(path);
        try {
            return newFixedLengthResponse(Response.Status.OK, mimeType, new FileInputStream(file), file.length());
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
        }
    }
}
