/*
 * Subclass that adds nothing, exposing the parent activity's behaviour under this package.
 */
package com.syvetor.basis.wx;

public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
