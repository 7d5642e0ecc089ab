/*
 * Failure listener for the pooled Admob native loader. A failed load adds nothing to
 * admobNativeAds and schedules no retry.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadErrorListener extends AdListener {

    public AdLoadErrorListener(AdManager adManager) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        loadAdError.getMessage();

    }
}
