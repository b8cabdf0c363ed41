// Stand-in for the CSJ drama/content SDK (DP SDK, not served): the personal-recommendation switch.
package com.bytedance.sdk.dp;

public class DPUpdate {
    private static volatile boolean personalRec = true;

    public static void setPersonalRec(boolean on) {
        personalRec = on;
    }

    public static boolean getPersonRec() {
        return personalRec;
    }
}
