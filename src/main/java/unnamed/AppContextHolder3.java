/*
 * Marks a type as an SdkEnvironment under this name, adding no members.
 */
package unnamed;

public interface AppContextHolder3 extends SdkEnvironment {
}
