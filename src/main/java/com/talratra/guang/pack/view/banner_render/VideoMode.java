/*
 * Source-only IntDef that limits annotated ints to FIT_HEIGHT or FIT_MEDIA, checked only at build
 * time.
 */
package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({VideoMode.FIT_HEIGHT, VideoMode.FIT_MEDIA})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
    int FIT_HEIGHT = 0;
    int FIT_MEDIA = 1;
}
