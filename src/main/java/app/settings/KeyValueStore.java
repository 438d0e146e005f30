/*
 * Read contract for stored settings: an int, a keyed boolean, and a key.
 */
package app.settings;

public interface KeyValueStore {


    public abstract Integer getInt(int def);


    public abstract boolean getBoolean(String key, boolean defValue);


    public abstract String getKey();
}
