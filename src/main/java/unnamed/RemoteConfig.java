/*
 * Holds a bind id, a display name and an avatar URL each with a fallback field, and a separate
 * head URL.
 */
package unnamed;

public class RemoteConfig {

    public String bindId;

    public String displayName;

    public String fallbackName;

    public String headUrl;

    public String avatarUrl;

    public String fallbackAvatarUrl;
}
