/*
 * Differs from a local entry only by type: AppDatabase checks for this class to read and write
 * remote_playlists.
 */
package org.schabi.newpipe.database.playlist;

/**
 * A bookmarked remote playlist: a row of remote_playlists, with the columns of a local one.
 */
public class PlaylistRemoteEntity extends PlaylistMetadataEntry {
    public PlaylistRemoteEntity(final long uid, final String name, final long displayIndex) {
        super(uid, name, displayIndex);
    }
}
