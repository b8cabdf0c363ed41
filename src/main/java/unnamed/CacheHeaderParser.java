/*
 * Thin wrapper over Volley's HttpHeaderParser.parseCacheHeaders, building a Cache.Entry from a
 * network response's headers.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

public class CacheHeaderParser {
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
