package unnamed;

import android.view.MotionEvent;

public interface PageLifecycleListener {

    void onResume();

    void onPause();

    void myDispatchTouchEvent(MotionEvent ev);
}
