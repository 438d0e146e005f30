package app.store;

/**
 * The address of the Fire TV the app is paired with, kept for the session.
 */
public final class AddressStore {
    public static String address;

    public static void save(String ipAddress) {
        address = ipAddress;
    }
}
