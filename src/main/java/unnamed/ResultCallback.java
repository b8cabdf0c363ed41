/*
 * Abstract callback that hands one typed result to onResult.
 */
package unnamed;

public abstract class ResultCallback<T> {
    public abstract void onResult(T result);
}
