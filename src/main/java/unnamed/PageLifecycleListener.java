/*
 * Hooks a page receives from its host: resume and pause, forwarded touch events, selection with
 * button flags, and settings for user label, video display and video answering.
 */
package unnamed;

import android.view.MotionEvent;

public interface PageLifecycleListener {

    void onResume();

    void onPause();

    void myDispatchTouchEvent(MotionEvent ev);

    void pageSelect(boolean isButtonClick, boolean isButtonLast, int pos);

    void resetVideoAnswer();

    void setUserLabel(String userAge, String label);

    void setVideoShow(boolean isVideoShow);

    void videoCanAnswer(boolean isCan);

    void videoGuideAnswer(boolean isShow);
}
