package app.vpn.tasks;

import androidx.lifecycle.o_2;

import app.vpn.core.DelaySeconds;

import java.util.concurrent.TimeUnit;

public final class DelayedSecondsTask implements Runnable {
    public final int delayMillis;
    public final o_2 target;

    public DelayedSecondsTask(o_2 target, int delayMillis) {
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        o_2 target = this.target;
        int delayMillis = this.delayMillis;
        // toSeconds truncates: 1999 ms becomes 1 second, and anything under 1000 ms becomes 0.
        target.h(new DelaySeconds(TimeUnit.MILLISECONDS.toSeconds(delayMillis)));
    }
}
