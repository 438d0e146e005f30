package screen;

/**
 * Listens to the device volume (ScreenStateSource).
 */
public interface ScreenStateListener {
}
