/*
 * Wraps a Volley NetworkResponse, passing its status, body, not-modified flag, time and header
 * list to the superclass.
 */
package unnamed;

public class NetworkResponse extends com.android.volley.NetworkResponse {
    public NetworkResponse(com.android.volley.NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
