/*
 * Immutable holder of a single title string.
 */
package com.talratra.guang.debugtools.model.subitem;

public class ExpandItem {

    private final String title;

    public ExpandItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
