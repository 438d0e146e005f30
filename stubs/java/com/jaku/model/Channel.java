// Small replacement for the jaku Roku ECP library: one channel (app) installed on the TV, from /query/apps.
package com.jaku.model;

public class Channel {
    /** The id that POST /launch/<id> takes. */
    public final String id;
    public final String name;

    public Channel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
