/*
 * Source-only IntDef that limits annotated ints to LANDSCAPE or PORTRAIT; lint checks it and it
 * has no runtime effect.
 */
package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ImageStyle.LANDSCAPE, ImageStyle.PORTRAIT})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
    int LANDSCAPE = 0;
    int PORTRAIT = 1;
}
