package keys;

/**
 * What a KeypressTask's request does on the TV.
 */
public enum KeyCode {
    keypress,
    launch
}
