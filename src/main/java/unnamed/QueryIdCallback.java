/*
 * Delivers a query id together with a flag saying whether it is valid.
 */
package unnamed;

public interface QueryIdCallback {
    void notifyResult(boolean valid, String queryId);
}
