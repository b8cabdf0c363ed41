/*
 * Mutable request description with chainable setters for the URL, a method that defaults to "GET",
 * and parameter and header maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder3 {
    private String url;
    private String method = "GET";
    private Map<String, String> params;
    private Map<String, String> headers;

    public RequestBuilder3 setParams(Map<String, String> params) {
        // Keeps the caller's map itself, so later changes made by either side are shared.
        this.params = params;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public RequestBuilder3 setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        // Created lazily, so callers always get a map they can add to; after setHeaders(null), the
        // next get returns a fresh empty map.
        if (headers == null) {
            headers = new HashMap<>();
        }

        return headers;
    }

    public RequestBuilder3 setUrl(String url) {
        this.url = url;
        return this;
    }

    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }

        return params;
    }

    public RequestBuilder3 setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

}
