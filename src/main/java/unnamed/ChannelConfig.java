/*
 * Immutable pair of id and name strings, both set once in the constructor.
 */
package unnamed;

public class ChannelConfig {
    public final String id;
    public final String name;

    public ChannelConfig(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
