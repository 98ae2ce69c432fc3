package org.schabi.newpipe.local.bookmark;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.schabi.newpipe.database.playlist.PlaylistLocalItem;
import org.schabi.newpipe.local.playlist.LocalPlaylistManager;
import org.schabi.newpipe.local.playlist.RemotePlaylistManager;

/**
 * Merges all local playlists and remote bookmarked playlists into a single,
 * ordered list.
 */
public abstract class MergedPlaylistManager {

    /**
     * Batches playlist entries with the same index into a sorted sublist
     * and appends them to the ordered list.
     * <p>
     * This way, the final list is
     * alphabetical, but user-order dominant,
     * having groups of identically ordered elements
     * sorted internally.
     *
     * @param mergedOrdered the list the sorted batches are appended to
     * @param currentItem the item to be added
     * @param batch the current batch of same-index items
     */
    public static void addItem(final ArrayList<PlaylistLocalItem> mergedOrdered,
                               final PlaylistLocalItem currentItem,
                               final ArrayList<PlaylistLocalItem> batch) {
        // Sort/flush the batch if necessary
        if (!batch.isEmpty() && batch.get(0).getDisplayIndex() != currentItem.getDisplayIndex()) {
            // Case-insensitive sort by ordering name, with null names last. List.sort is stable,
            // so equal names keep their merge order.
            batch.sort(
                    Comparator.comparing(
                            PlaylistLocalItem::getOrderingName,
                            Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)
                    )
            );
            mergedOrdered.addAll(batch);

            // Empty the batch
            batch.clear();
        }

        // current item has the same index, add it
        batch.add(currentItem);
    }

    /**
     * Outputs a list of all local playlists and
     * remote bookmarked playlists merged into single
     * alphabetical, user-order dominant list.
     *
     * @param localPlaylistManager the manager of the local playlists
     * @param remotePlaylistManager the manager of the remote bookmarked playlists
     * @return a flowable emitting the merged list whenever either source changes
     */
    public static Flowable<List<PlaylistLocalItem>> getMergedOrderedPlaylists(
            final LocalPlaylistManager localPlaylistManager,
            final RemotePlaylistManager remotePlaylistManager) {
        // Emits only after both tables have emitted once, then rebuilds the whole list whenever
        // either one changes.
        return Flowable.combineLatest(
                localPlaylistManager.playlistStreamTable.getPlaylistMetadata()
                        .subscribeOn(Schedulers.io()),
                remotePlaylistManager.playlistRemoteTable.getPlaylists()
                        .subscribeOn(Schedulers.io()),
                (local, remote) -> {
                    // Both lists must already be ascending by display index, or the groups split
                    // and the result is out of order. Example: local indices [0, 2] and remote [1,
                    // 2] give 0, then 1, then both index-2 items sorted by name.
                    final ArrayList<PlaylistLocalItem> mergedOrdered = new ArrayList<>(
                            local.size() + remote.size());

                    final ArrayList<PlaylistLocalItem> batch = new ArrayList<>(); // accumulates same-index items (to be sorted)

                    int i = 0, j = 0;

                    // Merge lists
                    while (i < local.size() && j < remote.size()) {
                        // The smaller item is added first to satisfy the ordering

                        final PlaylistLocalItem localItem = local.get(i);
                        final PlaylistLocalItem remoteItem = remote.get(j);

                        // On equal indices the local item goes first, but both land in the same
                        // batch, so the name sort decides their final order.
                        if (localItem.getDisplayIndex() <= remoteItem.getDisplayIndex()) {
                            // Add, then increment pointer for local
                            addItem(mergedOrdered, localItem, batch);

                            ++i;
                        } else if (localItem.getDisplayIndex() > remoteItem.getDisplayIndex()) {
                            // Add, then increment pointer for remote
                            addItem(mergedOrdered, remoteItem, batch);

                            ++j;
                        }
                    }

                    // Add the remaining elements of local or remote
                    while (i < local.size()) {
                        addItem(mergedOrdered, local.get(i), batch);
                        ++i;
                    }

                    while (j < remote.size()) {
                        addItem(mergedOrdered, remote.get(j), batch);
                        ++j;
                    }

                    // Finish flushing the batch
                    if (!batch.isEmpty()) {
                        // addItem flushes a batch only when an item with a different index
                        // arrives, so the last group is still pending here; without this it would
                        // be lost. Two empty sources give an empty list.
                        batch.sort(
                                Comparator.comparing(
                                        PlaylistLocalItem::getOrderingName,
                                        Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)
                                )
                        );
                        mergedOrdered.addAll(batch);
                    }

                    return mergedOrdered;
                }

        );
    }
}
