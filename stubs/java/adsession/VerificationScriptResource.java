// Stand-in for an Open Measurement verification script resource: the address of its script.
package adsession;

import java.net.URL;

public final class VerificationScriptResource {
    private final URL resourceUrl;

    public VerificationScriptResource(URL resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public URL getResourceUrl() {
        return resourceUrl;
    }
}
