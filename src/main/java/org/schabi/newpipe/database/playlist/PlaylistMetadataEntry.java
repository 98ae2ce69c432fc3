/*
 * Immutable row of playlists (uid, name, display index). The ordering name and toString both
 * return the name, so the list shows it, and a null name shows as empty text.
 */
package org.schabi.newpipe.database.playlist;

/**
 * A local playlist: a row of playlists.
 */
public class PlaylistMetadataEntry implements PlaylistLocalItem {
    /**
     * saveDisplayIndexes uses this in its WHERE clause to find the row.
     */
    public final long uid;
    public final String name;
    public final long displayIndex;

    public PlaylistMetadataEntry(final long uid, final String name, final long displayIndex) {
        this.uid = uid;
        this.name = name;
        this.displayIndex = displayIndex;
    }

    @Override
    public long getDisplayIndex() {
        return displayIndex;
    }

    @Override
    public String getOrderingName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
