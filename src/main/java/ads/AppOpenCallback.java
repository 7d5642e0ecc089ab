package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dranolin.currentmobiletrackerlocation.AdUtil.AppOpenManager;

import java.util.Objects;

/**
 * Tracks app-open display state on AppOpenManager. isShowingAd is true while the ad is on screen,
 * and dismissal clears the ad and loads the next one.
 */
public class AppOpenCallback extends FullScreenContentCallback{

    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * A failed show leaves isShowingAd and appOpenAd unchanged.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
//         Called when fullscreen content failed to show.
        Objects.toString(adError);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
//          Called when fullscreen content is dismissed.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
//          Called when fullscreen content is shown.
        AppOpenManager.isShowingAd = true;
    }
}
