// Small replacement for the jaku Roku ECP library: the ECP key names, in the order the app's key numbers (1-20) count them.
package com.jaku.core;

public enum KeypressKeyValues {
    HOME("Home"),
    REV("Rev"),
    FWD("Fwd"),
    PLAY("Play"),
    SELECT("Select"),
    LEFT("Left"),
    RIGHT("Right"),
    DOWN("Down"),
    UP("Up"),
    BACK("Back"),
    INSTANT_REPLAY("InstantReplay"),
    INFO("Info"),
    BACKSPACE("Backspace"),
    SEARCH("Search"),
    ENTER("Enter"),
    FIND_REMOTE("FindRemote"),
    VOLUME_DOWN("VolumeDown"),
    VOLUME_MUTE("VolumeMute"),
    VOLUME_UP("VolumeUp"),
    POWER_OFF("PowerOff");

    private final String value;

    KeypressKeyValues(String value) {
        this.value = value;
    }

    /** The name sent in POST /keypress/<name>. */
    public String getValue() {
        return value;
    }
}
