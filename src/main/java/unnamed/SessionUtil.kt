/*
 * Gives the same form of id as SessionIdGenerator.nextId, and can be called statically from Java.
 */
package unnamed

import java.util.UUID

object SessionUtil {
    @JvmStatic
    fun createSessionId(): String = UUID.randomUUID().toString().replace("-", "")
}
