package vpn.tasks;

/**
 * Kinds 0, 1 and 2 all call f(). Any other kind calls i(null).
 */
public final class DelayedRunner implements Runnable {
    public final androidx.lifecycle.o_2 target;
    public final int kind;

    public DelayedRunner(androidx.lifecycle.o_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.f();
                return;
            case 1:
                this.target.f();
                return;
            case 2:
                this.target.f();
                return;
            default:
                this.target.i(null);
                return;
        }
    }
}
