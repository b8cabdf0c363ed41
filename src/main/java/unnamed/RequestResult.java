/*
 * Records whether a request succeeded, with a timestamp held as a long.
 */
package unnamed;

public class RequestResult {
    public boolean ok;
    public long timestamp;
}
