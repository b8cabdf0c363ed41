/*
 * Keeps the latest validity result in a volatile Boolean, visible across threads; it is null
 * before the first result.
 */
package unnamed;

public class QueryIdObserver {

    private static volatile Boolean lastResult;

    public static void onResult(boolean valid) {
        lastResult = valid;
    }
}
