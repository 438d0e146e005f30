package json;

import org.json.JSONException;
import org.json.JSONObject;

import util.Utils;

public final class JsonUtils {

    /**
     * Puts the value; a failure is logged and leaves the object as it was.
     */
    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            Utils.logError("Error with setting " + key, e);
        }
    }
}
