// Stand-in for the Open Measurement ad-session context: the verification scripts by name.
package adsession;

import java.util.HashMap;
import java.util.Map;

public final class AdSessionContext {

    public final Map<String, VerificationScriptResource> scriptResources = new HashMap<>();
}
