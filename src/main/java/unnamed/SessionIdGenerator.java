/*
 * Returns a fresh random UUID as 32 hex characters, with its four hyphens removed.
 */
package unnamed;

import java.util.UUID;

public final class SessionIdGenerator {

    private SessionIdGenerator() {
    }

    public static String nextId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
