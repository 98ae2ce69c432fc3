/*
 * Keeps two SQLite tables of the same shape and serves each as a Flowable list sorted by
 * display_index, one per DAO interface. Every query is mapped from the writes processor, so it
 * runs once when subscribed and again each time saveDisplayIndexes finishes, on whichever thread
 * emits. The entry's type picks the table: a PlaylistRemoteEntity is read from and written to
 * remote_playlists, any other entry to playlists.
 */
package org.schabi.newpipe.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.database.playlist.PlaylistLocalItem;
import org.schabi.newpipe.database.playlist.PlaylistMetadataEntry;
import org.schabi.newpipe.database.playlist.PlaylistRemoteEntity;
import org.schabi.newpipe.database.playlist.dao.PlaylistRemoteDAO;
import org.schabi.newpipe.database.playlist.dao.PlaylistStreamDAO;

/**
 * The playlists and remote_playlists tables; their queries run again after each write.
 */
public class AppDatabase extends SQLiteOpenHelper implements PlaylistStreamDAO, PlaylistRemoteDAO {
    /**
     * A BehaviorProcessor with a start value hands that value to each new subscriber, which is
     * what yields the first query result before any write.
     */
    private final BehaviorProcessor<Boolean> writes = BehaviorProcessor.createDefault(true);

    public AppDatabase(final Context context) {
        super(context, "playlists.db", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // query reads columns by position, so this order (uid 0, name 1, display_index 2) must
        // stay as it is.
        db.execSQL("CREATE TABLE playlists (uid INTEGER PRIMARY KEY, name TEXT, display_index INTEGER)");
        db.execSQL("CREATE TABLE remote_playlists (uid INTEGER PRIMARY KEY, name TEXT, display_index INTEGER)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    @Override
    public Flowable<List<PlaylistLocalItem>> getPlaylistMetadata() {
        return query(false);
    }

    @Override
    public Flowable<List<PlaylistLocalItem>> getPlaylists() {
        return query(true);
    }

    private Flowable<List<PlaylistLocalItem>> query(final boolean remote) {
        return writes.map(write -> {
            final List<PlaylistLocalItem> items = new ArrayList<>();
            // Sorts by display_index only, so rows tied on it have no defined order here; a NULL
            // name comes back as null.
            try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM "
                    + (remote ? "remote_playlists" : "playlists") + " ORDER BY display_index", null)) {
                while (c.moveToNext()) {
                    items.add(remote
                            ? new PlaylistRemoteEntity(c.getLong(0), c.getString(1), c.getLong(2))
                            : new PlaylistMetadataEntry(c.getLong(0), c.getString(1), c.getLong(2)));
                }
            }
            return items;
        });
    }

    /**
     * Writes each playlist's position in items as its display index, in its own table.
     */
    public void saveDisplayIndexes(final List<PlaylistLocalItem> items) {
        for (int i = 0; i < items.size(); i++) {
            final PlaylistLocalItem item = items.get(i);
            // The instanceof test must name the subclass, since a remote entry is also a
            // PlaylistMetadataEntry; the cast then serves both. Example: [b, x (remote), unnamed]
            // writes 0 to b in playlists, 1 to x in remote_playlists, 2 to unnamed in playlists.
            // Each UPDATE runs alone, so a failure keeps the earlier rows' new indexes and skips
            // the notification below.
            getWritableDatabase().execSQL("UPDATE " + (item instanceof PlaylistRemoteEntity
                    ? "remote_playlists" : "playlists") + " SET display_index = ? WHERE uid = ?",
                    new Object[]{i, ((PlaylistMetadataEntry) item).uid});
        }
        // Re-runs every subscribed query, so lists built from getPlaylists and getPlaylistMetadata
        // receive the order just written.
        writes.onNext(true);
    }
}
