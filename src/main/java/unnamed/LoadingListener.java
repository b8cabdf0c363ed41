/*
 * Single-method listener that is handed a LoadingState through setLoading.
 */
package unnamed;

public interface LoadingListener {
    void setLoading(LoadingState state);
}
