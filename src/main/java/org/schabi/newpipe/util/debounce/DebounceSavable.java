/*
 * DebounceSaver's target; BookmarkFragment writes its list order here.
 */
package org.schabi.newpipe.util.debounce;

public interface DebounceSavable {
    void saveImmediate();
}
