// Stand-in for an Open Measurement verification script resource: the address of its script.
package ads;

import java.net.URL;

public final class JsFunction {
    private final URL resourceUrl;

    public JsFunction(URL resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public URL getResourceUrl() {
        return resourceUrl;
    }
}
