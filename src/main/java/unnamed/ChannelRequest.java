/*
 * Mutable pair of public source and accountId strings, null until set.
 */
package unnamed;

public class ChannelRequest {
    public String source;
    public String accountId;
}
