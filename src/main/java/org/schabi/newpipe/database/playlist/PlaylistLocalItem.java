/*
 * Gives each merged playlist its display index and name to sort by.
 */
package org.schabi.newpipe.database.playlist;

/**
 * A playlist in the merged bookmarks list, local or remote.
 */
public interface PlaylistLocalItem {
    long getDisplayIndex();

    String getOrderingName();
}
