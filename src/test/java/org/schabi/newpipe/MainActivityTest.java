/*
 * Robolectric tests start MainActivity over a real SQLite file seeded with three local and two
 * remote playlists. They check the ad log order, the merged list order, that two quick reorders
 * are saved once, and that a failing save shows a toast.
 */
package org.schabi.newpipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.schabi.newpipe.database.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private SQLiteDatabase db;
    private ListView list;

    @Before
    public void start() {
        // Opening the database runs onCreate, and the fragment's own AppDatabase opens the same
        // playlists.db, so these rows are what it reads.
        db = new AppDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Three rows share display index 2, one of them remote, so their order depends only on how
        // the merge breaks ties.
        db.execSQL("INSERT INTO playlists VALUES (3, 'b', 0), (2, NULL, 2), (1, 'Z', 2)");
        db.execSQL("INSERT INTO remote_playlists VALUES (4, 'x', 1), (5, 'a', 2)");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Query results reach the adapter through main-looper posts, which Robolectric runs only
        // when the looper is idled.
        await(() -> list.getCount() == 5);
    }

    private static void await(final BooleanSupplier done) {
        // Polls at most 500 times at 10 ms each (about 5 s), idling the main looper each round; on
        // timeout it returns quietly and the following assert reports the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Lists both tables by display index (column 3) as name plus index, with '-' for a null name,
     * e.g. "b0,x1,-2,a3,Z4".
     */
    private String order() {
        return DatabaseUtils.stringForQuery(db, "SELECT group_concat(ifnull(name, '-') || display_index)"
                + " FROM (SELECT * FROM playlists UNION SELECT * FROM remote_playlists ORDER BY 3)", null);
    }

    @Test
    public void startShowsAdAndLoadsNext() {
        // The messages the ad calls in onCreate leave under tag UnityAds::, in order.
        assertEquals(List.of("Loaded", "video", "video", "Loaded"), ShadowLog.getLogsForTag("UnityAds::")
                .stream().map(log -> log.msg).toList());
    }

    @Test
    public void listMergesByIndexThenName() {
        String rows = "";
        for (int i = 0; i < 5; i++) {
            // A null name renders as empty text, hence the trailing ",,"; index ties at 2 are
            // expected as a, Z, then the unnamed row.
            rows += ((TextView) list.getAdapter().getView(i, null, list)).getText() + ",";
        }
        assertEquals("b,x,a,Z,,", rows);
    }

    @Test
    public void longClicksSaveOrderAfterDebounce() {
        // Moves Z above the unnamed row, then the unnamed row above a; one save then writes
        // indexes 0 to 4.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 4, 4);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 3, 3);
        await(() -> order().equals("b0,x1,-2,a3,Z4"));
        assertEquals("b0,x1,-2,a3,Z4", order());
    }

    @Test
    public void failedSaveShowsError() {
        // The click at 1 puts x, a remote row, first, so the save fails on its first UPDATE; the
        // expected text follows showError's "request: message" form.
        db.execSQL("DROP TABLE remote_playlists");
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Debounced saver: no such table"));
    }
}
