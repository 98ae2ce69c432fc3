/*
 * Builds a ListView over items, fills it from the merged local and remote playlist stream, and
 * lets long clicks reorder it. Reordering and saving meet in items: the adapter, the swap and
 * saveImmediate all use that one list. A save makes AppDatabase emit again, which refills the list
 * in the order just saved.
 */
package org.schabi.newpipe.local.bookmark;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.schabi.newpipe.database.AppDatabase;
import org.schabi.newpipe.database.playlist.PlaylistLocalItem;
import org.schabi.newpipe.fragments.BaseStateFragment;
import org.schabi.newpipe.local.playlist.LocalPlaylistManager;
import org.schabi.newpipe.local.playlist.RemotePlaylistManager;
import org.schabi.newpipe.util.debounce.DebounceSavable;
import org.schabi.newpipe.util.debounce.DebounceSaver;

/**
 * The merged playlists. A long click moves one up; the order is saved once the moves stop.
 */
public class BookmarkFragment extends BaseStateFragment implements DebounceSavable {
    /**
     * The ArrayAdapter keeps this very list, so its clear and addAll rewrite it, and swaps made
     * here show once notifyDataSetChanged runs.
     */
    private final List<PlaylistLocalItem> items = new ArrayList<>();
    private final DebounceSaver debounceSaver = new DebounceSaver(1000, this);
    private AppDatabase database;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        database = new AppDatabase(getActivity());
        final ArrayAdapter<PlaylistLocalItem> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, items);
        final ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        // Position 0 has no row above it and is ignored; returning true consumes the long press.
        // Example: rows b,x,a,Z,(unnamed) with long clicks at 4 then 3 become b,x,(unnamed),a,Z,
        // and both clicks within 1000 ms lead to one save.
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            if (position > 0) {
                Collections.swap(items, position, position - 1);
                adapter.notifyDataSetChanged();
                debounceSaver.setHasChangesToSave();
            }
            return true;
        });
        MergedPlaylistManager.getMergedOrderedPlaylists(new LocalPlaylistManager(database),
                        new RemotePlaylistManager(database))
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(playlists -> {
                    adapter.clear();
                    adapter.addAll(playlists);
                });
        return list;
    }

    @Override
    public void saveImmediate() {
        // DebounceSaver calls this on the main thread, the thread the swaps run on, so items
        // cannot change during the loop.
        database.saveDisplayIndexes(items);
    }
}
