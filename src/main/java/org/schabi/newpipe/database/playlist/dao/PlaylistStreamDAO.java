/*
 * AppDatabase answers this from the playlists table and emits again after every index save.
 */
package org.schabi.newpipe.database.playlist.dao;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.schabi.newpipe.database.playlist.PlaylistLocalItem;

public interface PlaylistStreamDAO {
    Flowable<List<PlaylistLocalItem>> getPlaylistMetadata();
}
