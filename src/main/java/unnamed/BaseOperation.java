/*
 * Abstract ContentEventListener type that adds no members of its own.
 */
package unnamed;

public abstract class BaseOperation implements ContentEventListener {
}
