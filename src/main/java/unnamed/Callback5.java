/*
 * Result callback, either onFailure with a code and message or onSuccess; StatusCodes defines
 * states 0 through 3.
 */
package unnamed;

public interface Callback5 {
    void onFailure(int failCode, String errorMsg);

    void onSuccess();

    public interface StatusCodes {
        int STATE_IDLE = 0;
        int STATE_LOADING = 1;
        int STATE_DONE = 2;
        int STATE_FAILED = 3;
    }
}
