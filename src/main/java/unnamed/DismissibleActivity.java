/*
 * Empty marker interface; implementing types gain no methods, only a tag.
 */
package unnamed;

public interface DismissibleActivity {
}
