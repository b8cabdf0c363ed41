/*
 * Base for runnable tasks that carry a file and report whether they are ignored.
 */
package unnamed;

import java.io.File;

public abstract class AbstractTask {
    public File file;

    public abstract void run() throws Exception;

    public abstract boolean isIgnored() throws Exception;
}
