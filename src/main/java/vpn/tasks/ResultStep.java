/*
 * A continuation whose kind picks one fixed action, with six shared instances naming kinds 0 to 5.
 * Kind 0 yields TRUE. Kinds 1 and 2 yield null, and kind 2 first registers a RegisteredHandler
 * with the SDK singleton. Kinds 3 to 5 need a non-null previous result and call y(), h() or i() on
 * it.
 */
package vpn.tasks;

import java.util.Objects;

public final class ResultStep implements bolts.Continuation {
    public static final ResultStep ALWAYS_TRUE = new ResultStep(0);
    public static final ResultStep REGISTER = new ResultStep(2);
    public static final ResultStep RESULT_A = new ResultStep(4);
    public static final ResultStep RESULT_B = new ResultStep(5);
    public static final ResultStep SETUP = new ResultStep(1);
    public static final ResultStep STOP = new ResultStep(3);
    public final int kind;

    public ResultStep(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(bolts.Task task) throws Exception {
        switch (this.kind) {
            case 0:
                // The previous task is not consulted, so this outcome does not depend on it.
                return Boolean.TRUE;
            case 1:
                logging.Logger logger = com.anchorfree.sdk.x_2.g;
                return null;
            case 2:
                com.anchorfree.sdk.l0_2.c().e.a(new RegisteredHandler());
                return null;
            case 3:
                Object result = task.getResult();
                // A null result, whatever the reason, fails this step with NullPointerException
                // carrying this message.
                Objects.requireNonNull(result, "task must have not null result");
                ((com.anchorfree.vpnsdk.vpnservice.f_2) result).y();
                return null;
            case 4:
                Object result2 = task.getResult();
                Objects.requireNonNull(result2, "task must have not null result");
                return ((com.anchorfree.vpnsdk.vpnservice.f_2) result2).h();
            // Serves kind 5 and every other kind not matched above.
            default:
                Object result3 = task.getResult();
                Objects.requireNonNull(result3, "task must have not null result");
                return ((com.anchorfree.vpnsdk.vpnservice.f_2) result3).i();
        }
    }
}
