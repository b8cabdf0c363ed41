/*
 * Final class with no members; the private constructor blocks every instance.
 */
package unnamed;

public final class ConstructorTag {
    private ConstructorTag() {
    }
}
