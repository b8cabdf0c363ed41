/*
 * Plain holder for a name, extras string, title and auto-finish flag.
 */
package unnamed;

public class LaunchPayload {
    public String name;
    public String extras;
    public String title;
    public boolean autoFinish;
}
