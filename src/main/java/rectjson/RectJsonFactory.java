package rectjson;

import org.json.JSONException;
import org.json.JSONObject;

import util.Utils;

public final class RectJsonFactory {

    /**
     * One view's geometry: {x, y, width, height}.
     */
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject rect = new JSONObject();
        try {
            rect.put("x", x);
            rect.put("y", y);
            rect.put("width", width);
            rect.put("height", height);
        } catch (JSONException e) {
            Utils.logError("Error with creating the view rect", e);
        }
        return rect;
    }

    /**
     * Two trees are equal when both are null or both print the same.
     */
    public static boolean jsonEquals(JSONObject first, JSONObject second) {
        return first == null ? second == null : second != null && first.toString().equals(second.toString());
    }

    /**
     * Output-device status ordinal to the branch RootViewCollector.getViewInfo takes (1: no output
     * device).
     */
    public static final class WhenMappings {
        public static final int[] values = {1, 2};
    }
}
