/*
 * Three-argument Callable that picks its work by kind: 0 downloads a Lottie composition from a URL
 * with a cache key, 1 passes a delegate and prefs to the logger's d method, and any other kind
 * forwards a task and a selected transport to CaketubeCredentialsSource.b.
 */
package app.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import vpn.tasks.SelectedTransport;

import com.northghost.caketube.CaketubeCredentialsSource;

import java.util.Set;
import java.util.concurrent.Callable;

public final class ConfigTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ConfigTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return LottieCompositionFactory.fromUrlSync((Context) this.first, (String) this.second, (String) this.third);
            case 1:
                r3.b_2 logger = (r3.b_2) this.first;
                j7.j_2 delegate = (j7.j_2) this.second;
                com.anchorfree.sdk.r_2 prefs = (com.anchorfree.sdk.r_2) this.third;
                Set<String> knownKeys = r3.b_2.e;
                // Unlike FetchTask kind 3, this branch does not reload the logger's level from
                // prefs before calling d, and its delegate comes from the second argument rather
                // than the third.
                logger.d(delegate, prefs);
                return null;
            default:
                return CaketubeCredentialsSource.b((CaketubeCredentialsSource) this.first, (bolts.Task) this.second, (SelectedTransport) this.third);
        }
    }
}
