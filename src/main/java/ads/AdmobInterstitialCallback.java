package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for one shown Admob interstitial. It releases the stored listener on
 * dismiss or a failed show and then starts loading the next ad.
 */
public class AdmobInterstitialCallback extends FullScreenContentCallback {

    public final AdManager adManager;
    public final AdHelper.DismissListener dismissListener;

    public AdmobInterstitialCallback(AdManager adManager, AdHelper.DismissListener listener) {
         this.adManager = adManager;
         this.dismissListener = listener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        adError.getMessage();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        adManager.loadAdmobInterstitial();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Make sure to set your reference to null so you don't
        // show it a second time.
        adManager.admobInterstitial = null;
    }

    /**
     * The listener runs before the reload starts.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // Preload the next interstitial
        adManager.loadAdmobInterstitial();
    }
}
