// Stand-in for the CSJ drama/content SDK (DP SDK, not served): a content item handed to the news callbacks.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
