/*
 * Runs the ad calls, then places BookmarkFragment in the activity's content view.
 */
package org.schabi.newpipe;

import android.app.Activity;
import android.os.Bundle;

import org.schabi.newpipe.ads.UnityAppAds;
import org.schabi.newpipe.local.bookmark.BookmarkFragment;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UnityAppAds().IUnityInit(this);
        UnityAppAds.loadIUnityAds();
        UnityAppAds.showIUnityAds(this, null);
        // Skipped on recreation, when the fragment manager restores the old fragment; adding again
        // would stack a second list.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new BookmarkFragment()).commit();
        }
    }
}
