/*
 * Holds one recorded ad click, read and written through Gson, with the advertised app's package,
 * its name and the click time. isClickExpired compares the stored click time against the current
 * wall clock using a three-day window. Every accessor wraps its single read or write in the same
 * elapsed-time check, which prints only above a fixed threshold.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickRecord {
    /**
     * In JSON this field uses the key adAppPackageName, not the field name.
     */
    @SerializedName("adAppPackageName")
    private String packageName;
    /**
     * Has no annotation, so Gson maps it under its own field name.
     */
    private String appName;

    /**
     * Compared directly with System.currentTimeMillis, so it must be epoch milliseconds.
     */
    @SerializedName("clickTime")
    private long clickTime;

    /**
     * Returns the stored package name unchanged, which is null if it was never set or absent from
     * the JSON.
     */
    public String getPackageName() {
        long timeGuard = System.currentTimeMillis();
        String retAppAdTemplateId = packageName;
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058419L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
        return retAppAdTemplateId;
    }

    public void setPackageName(String packageName) {
        long timeGuard = System.currentTimeMillis();
        this.packageName = packageName;
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058419L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
    }

    public long getClickTime() {
        long timeGuard = System.currentTimeMillis();
        long retFrameUnitId = clickTime;
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058419L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
        return retFrameUnitId;
    }

    public void setClickTime(long clickTime) {
        long timeGuard = System.currentTimeMillis();
        this.clickTime = clickTime;
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058419L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
    }

    //24*3=72小时有效点击
    private static final long EXPIRE_MS = 24*60*60*1000 * 3L;

    /**
     * Expired once at least EXPIRE_MS has passed, which is 86,400,000 times 3, or 259,200,000 ms.
     * A click exactly 259,200,000 ms old counts as expired because the test is greater-or-equal.
     * An unset clickTime of 0 is always expired.
     */
    public boolean isClickExpired() {
        long timeGuard = System.currentTimeMillis();
        boolean retShowTime = System.currentTimeMillis() - clickTime >= EXPIRE_MS;
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058419L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
        return retShowTime;
    }

    public String getAppName() {
        long timeGuard = System.currentTimeMillis();
        String retAppName = appName;
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058419L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
        return retAppName;
    }

    public void setAppName(String appName) {
        long timeGuard = System.currentTimeMillis();
        this.appName = appName;
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058419L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
    }

    @Override
    public String toString() {
        long timeGuard = System.currentTimeMillis();
        // The output includes packageName and clickTime but leaves out appName.
        String retString = StringDecoder.decode(new byte[0], new byte[0]) + packageName + '\''
                + StringDecoder.decode(new byte[0],
                new byte[0]) + clickTime
                + '}';
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058419L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
        return retString;
    }
}
