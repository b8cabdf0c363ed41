/*
 * Marker interface with no methods; implementing it adds a type and nothing else.
 */
package unnamed;

public interface StatsRecorder {
}
