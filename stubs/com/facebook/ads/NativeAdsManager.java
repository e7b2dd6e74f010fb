// Stand-in for the Audience Network ads manager: it serves numbered test ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    public interface NativeAd {
        String getAdvertiserName();
    }

    Listener listener;
    boolean loaded;
    int served;

    /**
     * The arguments are ignored, and no ads are requested from any network.
     */
    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void loadAds() {
        // Loading always succeeds on a later main-looper turn and never calls onAdError;
        // setListener must be called first, or the posted call has no listener.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdsLoaded();
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public NativeAd nextNativeAd() {
        // Unlike the SDK, every call serves a new numbered ad, even before loading, so the numbers
        // only grow.
        String name = "Test ad " + ++served;
        return () -> name;
    }
}
