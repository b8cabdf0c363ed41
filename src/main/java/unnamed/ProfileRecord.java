/*
 * Declares nothing itself, so every ProfileProvider method it has comes from BaseApplicationHolder
 * or from interface defaults.
 */
package unnamed;

public class ProfileRecord extends BaseApplicationHolder implements ProfileProvider {
}
