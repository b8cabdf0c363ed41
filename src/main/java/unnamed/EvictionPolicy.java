/*
 * Callback contract for playback lifecycle events, including an error code and message.
 */
package unnamed;

public interface EvictionPolicy {

    void onCompletion();

    void onPageClose();

    void onPause();

    void onPlay();

    void onStart();

    void onError(int code, String msg);
}
