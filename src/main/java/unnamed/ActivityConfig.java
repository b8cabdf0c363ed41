/*
 * Holds a target Activity class in one public mutable field.
 */
package unnamed;

public class ActivityConfig {

    public Class<?> targetActivity;
}
