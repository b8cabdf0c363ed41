/*
 * Creates an ad channel per source id and ranks each source.
 */
package unnamed;

public interface AdChannelFactory {
    AdChannel createSource(String sourceId);

    int getPriority(String sourceId);
}
