/*
 * Wraps the Unity Ads SDK for the "video" placement. An instance method starts the SDK, and static
 * methods show that placement and preload it. Showing an ad logs each show event, then immediately
 * asks for the next "video" ad to load so one is ready for a later call. Show failures are passed
 * to an optional caller listener. The SDK expects initialization before loading or showing.
 */
package org.schabi.newpipe.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class UnityAppAds {

    /**
     * Passed to initialize; false asks the SDK for live ads rather than test ads.
     */
    public final Boolean testMode = false;

    public final void IUnityInit(Context context){
        // Initialization runs asynchronously, and both callbacks are empty, so nothing here reacts
        // to its success or failure.
        UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override

            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

            }
        });
    }

    /**
     * fail may be null, in which case a failure is only logged.
     */
    public static void showIUnityAds(final Activity activity, final UnityAdsShowFailureClickListener fail){
        UnityAds.show(activity, "video", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                Log.d("UnityAds::", "onUnityAdsShowFailure, "+ message);
                if (fail != null)
                fail.onUnityAdsShowFailure();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                Log.d("UnityAds::", placementId);
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                Log.d("UnityAds::", placementId);
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                Log.d("UnityAds::", placementId);
            }
        });
        // Runs as soon as show returns, not when the ad finishes, so the next ad loads while the
        // current one is shown.
        loadIUnityAds();
    }

    public static void loadIUnityAds(){
        // The load result is only logged; nothing retries on failure.
        UnityAds.load("video", new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placeID) {
                Log.d("UnityAds::" , "Loaded");
            }

            @Override
            public void onUnityAdsFailedToLoad(String placeId, UnityAds.UnityAdsLoadError error, String message) {
                Log.d("UnityAds::" ,"Failed");
            }
        });
    }

    /**
     * Takes no arguments, so the placement, error and message seen in the SDK callback are not
     * passed on.
     */
    public interface UnityAdsShowFailureClickListener {
        void onUnityAdsShowFailure();
    }
}
