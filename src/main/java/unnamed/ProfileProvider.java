/*
 * Adds no members to ApplicationProvider; it names that contract under a profile type.
 */
package unnamed;

public interface ProfileProvider extends ApplicationProvider {
}
