/*
 * Setting behind a debug item; showTitle supplies the item's label.
 */
package com.talratra.guang.debugtools.model;

public interface IDebugModelItemSetting {

    String showTitle();
}
