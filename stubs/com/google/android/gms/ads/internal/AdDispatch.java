// Stand-in helper of the ad SDK stand-ins: main-looper delivery and the plain full-screen placeholder.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDispatch {
    private static Handler handler;

    private AdDispatch() {
    }

    public static void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    /** Shows a full-screen ad; one already shown fails to show again, as the SDK's does. */
    public static boolean showOnce(Activity activity, boolean shown, FullScreenContentCallback cb) {
        if (shown) {
            if (cb != null) {
                post(() -> cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")));
            }
        } else {
            showFullScreen(activity, () -> {
                if (cb != null) cb.onAdShowedFullScreenContent();
            }, () -> {
                if (cb != null) cb.onAdDismissedFullScreenContent();
            });
        }
        return true;
    }

    /**
     * Covers the activity with a plain placeholder, then (posted) tells shown, and (posted again)
     * removes the placeholder and tells dismissed.
     */
    public static void showFullScreen(Activity activity, Runnable onShown, Runnable onDismissed) {
        post(() -> {
            View placeholder = null;
            if (activity != null && !activity.isFinishing()) {
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content != null) {
                    placeholder = new FrameLayout(activity);
                    placeholder.setBackgroundColor(Color.DKGRAY);
                    placeholder.setClickable(true);
                    content.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            onShown.run();
            final View shown = placeholder;
            // Dismisses on the next looper turn with no user action, where the SDK waits for the
            // user to close the ad.
            post(() -> {
                if (shown != null && shown.getParent() instanceof ViewGroup) {
                    ((ViewGroup) shown.getParent()).removeView(shown);
                }
                onDismissed.run();
            });
        });
    }
}
