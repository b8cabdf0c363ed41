// Stand-in for DSBridge (wendu.dsbridge, not served by a registry): the handler a bridged Java method answers the page through.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /**
     * Only complete(value) is here; the real interface also has complete() and setProgressData.
     */
    void complete(T retValue);
}
