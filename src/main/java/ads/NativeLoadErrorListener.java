/*
 * Failure listener for the direct native load in AdHelper.showNativeAd. A failed load binds
 * nothing and schedules no retry.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeLoadErrorListener extends AdListener {

    public NativeLoadErrorListener(AdManager adManager) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        loadAdError.getMessage();

    }
}
