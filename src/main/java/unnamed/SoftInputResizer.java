/*
 * Resizes an activity's first content child so it fits the visible window when the soft keyboard
 * appears. The constructor finds the android.R.id.content frame and its child, then registers a
 * global layout listener that calls notifyLayout, which runs updateLayout on every layout pass.
 * updateLayout compares the window's visible height with the last one seen and rewrites the
 * child's layout height only on a change. detach unregisters the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputResizer {
    // 内容布局
    private final FrameLayout contentFrame;
    // 布局参数
    private FrameLayout.LayoutParams contentParams;
    // 内容view
    private View contentChild;
    // 观察者
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    // 上次可见view高度
    private int lastVisibleHeight;

    /**
     * Must be constructed after the content view is set; otherwise getChildAt(0) returns null and
     * registering the listener throws a NullPointerException.
     */
    public SoftInputResizer(Activity activity) {
        // 获取android.R.id.content(ID_ANDROID_CONTENT)顶层布局
        contentFrame = activity.findViewById(android.R.id.content);
        //获取内容布局
        contentChild = contentFrame.getChildAt(0);
        // 观察者
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                try {
                    SoftInputResizer.notifyLayout(SoftInputResizer.this);
                } finally {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713948058527L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        };
        // 添加视图树观察者
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Cached once; updateLayout mutates this same params object and then requests layout, so
        // no setLayoutParams call is needed.
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private void updateLayout() {
        long startTime = System.currentTimeMillis();
        try {
            // lastVisibleHeight starts at 0, so the first pass with a nonzero visible height
            // always applies a height.
            int visibleHeight = computeVisibleHeight();
            // 如果可见高度发生变化
            if (visibleHeight != lastVisibleHeight) {

                // 获取内容顶层布局高度（整个屏幕）
                int frameHeight = contentFrame.getMeasuredHeight();
                // 计算出不可见高度
                int heightDiff = frameHeight - visibleHeight;
                // 软键盘弹出时
                if (heightDiff > (frameHeight / 4)) {
                    // API 19 及以上需加上状态栏高度
                    if (Build.VERSION.SDK_INT >= 19) {
                        contentParams.height = (frameHeight - heightDiff) + StatusBarUtils.resolveStatusBarHeight(contentFrame.getResources());
                    } else {
                        contentParams.height = frameHeight - heightDiff;
                    }
                } else {
                    // 不可见高度小于内容顶层布局的1/4时，说明键盘被隐藏
                    // 把顶层布局高度还原成键盘没弹出时的高度
                    contentParams.height = frameHeight;
                }
                // 重绘内容view
                contentChild.requestLayout();
                // Recording the height only after a change means the layout pass triggered by
                // requestLayout finds no difference and does not adjust again, avoiding a loop.
                lastVisibleHeight = visibleHeight;
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058528L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private int computeVisibleHeight() {
        long startTime = System.currentTimeMillis();
        try {
            Rect frame = new Rect();
            contentChild.getWindowVisibleDisplayFrame(frame);
            // The visible display frame shrinks when the keyboard covers part of the window, so
            // its height drops while the keyboard is shown.
            return frame.bottom - frame.top;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058528L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static entry used by the listener; the argument must be non-null.
     */
    public static void notifyLayout(SoftInputResizer adjustment) {
        long startTime = System.currentTimeMillis();
        try {
            adjustment.updateLayout();
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058528L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void detach() {
        long startTime = System.currentTimeMillis();

        try {
            // Nulling the listener makes repeated calls no-ops; the child keeps the last height
            // that was applied.
            if (layoutListener != null && contentChild != null) {
                contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058528L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
