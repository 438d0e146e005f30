package app.util;

/**
 * A discovery transport could not start.
 */
public class StartException extends Exception {
}
