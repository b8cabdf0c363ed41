// Stand-in for the Baidu Mobads SDK (not served): the landing-page font sizes.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
