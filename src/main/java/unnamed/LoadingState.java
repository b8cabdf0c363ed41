/*
 * Contract for switching a view to an error or loading state by code.
 */
package unnamed;

public interface LoadingState {
    void changeError(int errorCode);

    void changeLoading(int loadingType);
}
