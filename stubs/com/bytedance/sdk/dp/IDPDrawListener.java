// Stand-in for the CSJ drama/content SDK (DP SDK, not served): the draw (video feed) widget's listener.
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener {
}
