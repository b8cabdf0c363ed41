/*
 * Shows toast messages through one shared Toast that every showText and showTextWithDuration call
 * reuses, and builds standalone toasts through makeToast. The two show methods post their work to
 * the main thread through ThreadDispatcher. There, on first use, the shared toast is created with
 * the application context and passed to ToastHooker on API level 25; then its text is replaced and
 * it is shown. makeToast and makeToastFromResource return a fresh toast, hooked the same way on
 * API 25, and leave the shared one alone. show, showToast and makeText only delegate.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.io.PrintStream;

public class ToastUtils2 {
    /**
     * Null until the first posted show runs, then reused, so its duration is fixed by whichever
     * call created it.
     */
    private static Toast toast;

    public static void showText(final Context context, final String text) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadDispatcher.postOnMain(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                if (ToastUtils2.getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (ToastUtils2.getToast() == null) {
                            // Duration 1 is Toast.LENGTH_LONG; the application context keeps the
                            // cached toast from holding on to an activity.
                            ToastUtils2.setToast(Toast.makeText(context.getApplicationContext(), "", 1));
                            if (Build.VERSION.SDK_INT == 25) {
                                // Only API level 25 gets the hook, and only once, when the shared
                                // toast is created.
                                ToastHooker.hookToast(ToastUtils2.getToast());
                            }
                        }
                    }
                }
                // Because one toast is reused, a new message replaces the text of a toast still on
                // screen rather than queueing a second one.
                ToastUtils2.getToast().setText(text);
                ToastUtils2.getToast().show();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058776L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058776L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it assigns so callers can use it inline; it takes no lock itself, and the
     * creating paths call it while holding the class lock.
     */
    public static Toast setToast(Toast newToast) {
        long currentTimeMillis = System.currentTimeMillis();
        toast = newToast;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058777L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newToast;
    }

    public static void showTextWithDuration(final Context context, final String text, final boolean longDuration) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadDispatcher.postOnMain(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                if (ToastUtils2.getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (ToastUtils2.getToast() == null) {
                            // longDuration picks LENGTH_LONG (1) or LENGTH_SHORT (0), but only
                            // when this call creates the shared toast. For example, if showText
                            // created a long toast first, a later showTextWithDuration(..., false)
                            // still shows it long.
                            int i = 1;
                            if (!longDuration) {
                                i = 0;
                            }
                            ToastUtils2.setToast(Toast.makeText(context.getApplicationContext(), "", i));
                            if (Build.VERSION.SDK_INT == 25) {
                                ToastHooker.hookToast(ToastUtils2.getToast());
                            }
                        }
                    }
                }
                ToastUtils2.getToast().setText(text);
                ToastUtils2.getToast().show();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058776L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058777L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Toast makeToast(Context context, CharSequence charSequence, int duration) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the shared toast, this uses the given context as passed and creates a new Toast
        // on each call; the caller must call show.
        Toast makeText = Toast.makeText(context, charSequence, duration);
        if (Build.VERSION.SDK_INT == 25) {
            ToastHooker.hookToast(makeText);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058777L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return makeText;
    }

    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
        long currentTimeMillis = System.currentTimeMillis();
        // Resolves the string resource through the context's resources before delegating, so an
        // unknown resId throws Resources.NotFoundException here.
        Toast makeToast = makeToast(context, context.getResources().getText(resId), duration);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058777L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return makeToast;
    }

    /**
     * Plain read without a lock; the show paths check it once outside and once inside the class
     * lock, so the toast is created only once.
     */
    public static Toast getToast() {
        long currentTimeMillis = System.currentTimeMillis();
        Toast current = toast;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058777L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public static void show(Context context, String text) {
        showText(context, text);
    }

    public static void showToast(Context context, String text) {
        showText(context, text);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return makeToast(context, text, duration);
    }
}
