/*
 * Exposes the database as the remote playlist source that the bookmarks merge reads.
 */
package org.schabi.newpipe.local.playlist;

import org.schabi.newpipe.database.AppDatabase;
import org.schabi.newpipe.database.playlist.dao.PlaylistRemoteDAO;

public class RemotePlaylistManager {
    public final PlaylistRemoteDAO playlistRemoteTable;

    public RemotePlaylistManager(final AppDatabase database) {
        playlistRemoteTable = database;
    }
}
