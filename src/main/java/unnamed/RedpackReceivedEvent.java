/*
 * Carries no data, so an instance can signal only through its type.
 */
package unnamed;

public class RedpackReceivedEvent {
}
