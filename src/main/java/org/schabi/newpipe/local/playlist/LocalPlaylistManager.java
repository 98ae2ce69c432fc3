/*
 * Exposes the database as the local playlist source that the bookmarks merge reads.
 */
package org.schabi.newpipe.local.playlist;

import org.schabi.newpipe.database.AppDatabase;
import org.schabi.newpipe.database.playlist.dao.PlaylistStreamDAO;

public class LocalPlaylistManager {
    public final PlaylistStreamDAO playlistStreamTable;

    public LocalPlaylistManager(final AppDatabase database) {
        playlistStreamTable = database;
    }
}
