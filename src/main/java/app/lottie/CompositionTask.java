/*
 * Callable that picks its work by kind: 0 wraps an already loaded composition in a success
 * LottieResult, 1 reports whether the string from the target's a() is non-empty, and any other
 * kind calls a() on a pending object while holding the target's lock.
 */
package app.lottie;

import android.text.TextUtils;

import com.anchorfree.sdk.e;

import java.util.concurrent.Callable;

public final class CompositionTask implements Callable {
    public final int kind;
    public final Object target;

    public CompositionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new LottieResult((LottieComposition) this.target);
            case 1:
                return Boolean.valueOf(!TextUtils.isEmpty(((com.anchorfree.sdk.a_2) this.target).a()));
            default:
                e sdk = (e) this.target;
                // The monitor is sdk.f itself, the same object that is cast to read the pending
                // field, so the null check and the call happen under one lock.
                synchronized (sdk.f) {
                    w2.a_2 pending = ((v2.o_2) sdk.f).a;
                    if (pending != null) {
                        pending.a();
                    }
                }
                return null;
        }
    }
}
