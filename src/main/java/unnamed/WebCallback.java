/*
 * Listener for a web task's error, progress, success URL and completion.
 */
package unnamed;

public interface WebCallback {

    void onError(String error);

    void onProgress(int progress);

    void onSuccess(String url);

    void onComplete();
}
