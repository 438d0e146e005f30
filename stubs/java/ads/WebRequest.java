// Stand-in for the Open Measurement ad-session context: the verification scripts by name.
package ads;

import java.util.HashMap;
import java.util.Map;

public final class WebRequest {

    public final Map<String, JsFunction> functions = new HashMap<>();
}
