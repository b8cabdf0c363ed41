/*
 * Builds a text report of this process's memory, and separately passes an activity's window token
 * to a reflected InputMethodManager method and sets one of its fields to null. The constructor
 * obtains an ActivityManager, the process id and a reflected method that takes an int array.
 * describeMemory calls that method through fetchMemoryInfo, then appends Debug.MemoryInfo
 * counters, Java runtime totals and native heap sizes between decoded labels.
 * clearInputMethodFocus is static and uses none of that instance state.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryReporter {
    /**
     * The constructor sets these three fields in order, so memoryInfoMethod is non-null only if
     * the earlier steps ran; while it is null, fetchMemoryInfo and describeMemory return null.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pidArray = null;

    private Debug.MemoryInfo fetchMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                // The one-element pid array is passed as the single argument, so index 0 holds
                // this process's entry. Any failure here, including a null receiver or a wrong
                // return type, yields null.
                return ((Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[]{pidArray}))[0];
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public String describeMemory() {
        StringBuilder sb = null;
        Debug.MemoryInfo memoryInfo = fetchMemoryInfo();
        // The report is built only when memory info is available; otherwise sb stays null and the
        // method returns null, so the runtime and native figures are skipped too.
        if (memoryInfo != null) {
            sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(memoryInfo.dalvikPss)/*此为机器执行java程序使用的内存大小(java堆)*/
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(memoryInfo.dalvikSharedDirty)/*java程序和其他程序共享的脏页**/
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(memoryInfo.dalvikPrivateDirty)/*java程序自有的脏页*/
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(memoryInfo.nativePss)/*c、c++使用的内存大小(native堆)*/
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(memoryInfo.nativeSharedDirty)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(memoryInfo.nativePrivateDirty)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(memoryInfo.otherPss)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(memoryInfo.otherSharedDirty)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(memoryInfo.otherPrivateDirty)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append((float) totalMemory / (float) 1024 / (float) 1024)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append((float) (totalMemory - freeMemory) / (float) 1024 / (float) 1024)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append((float) freeMemory / 1024)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Native heap values are converted from bytes to kilobytes by integer division, which
            // drops any remainder; for example, 1536 bytes gives 1.
            long nativeHeapSize = Debug.getNativeHeapSize() / 1024;/*总内存大小*/
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() / 1024;/*已用内存大小*/
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() / 1024;/*空余内存大小*/
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(nativeHeapSize)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(nativeHeapAllocatedSize)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(nativeHeapFreeSize)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb == null ? null : sb.toString();
    }

    public MemoryReporter(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The array is built once and reused on every fetchMemoryInfo call.
            pidArray = new int[]{android.os.Process.myPid()};
            // A missing class or method throws, which leaves memoryInfoMethod null.
            memoryInfoMethod = Class
                    .forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {
        }
    }

    /**
     * Invokes a method of the InputMethodManager with the activity's window token and
     * clears one of its fields via reflection, retrying up to four times.
     *
     * @param activity
     */
    public static void clearInputMethodFocus(Activity activity) {
        if (null == activity) {
            return;
        }
        // The test compares first and increments after, so the body runs four times, with i from 1
        // to 4. The break after the field is cleared ends the loop early; an exception or a null
        // manager moves on to the next attempt.
        for (int i = 0; i++ != 4; ) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != imm) {
                    // A missing method or field raises an exception rather than returning null, so
                    // it lands in the catch below and starts the next attempt.
                    Method tokenMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (null != tokenMethod) {
                        tokenMethod.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field declaredField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (null != declaredField) {
                        declaredField.setAccessible(true);
                        // The field is set to null on this manager instance, and success stops the
                        // retries.
                        declaredField.set(imm, null);
                        break;
                    }
                }
            } catch (Exception e) {

            }
        }
    }
}
