// Stand-in for the VPN SDK's service holder (d is the VPN service).
package a4;

public class h_2 {
    public Object d;
    public final logging.Logger a = new logging.Logger("ConnectionReporter");
    public final Details c = new Details();
    public java.util.concurrent.Executor f = bolts.Task.BACKGROUND_EXECUTOR;

    /** Details of the last connection attempts, sent with a stop report. */
    public static class Details {
        public final java.util.List<Object> attempts = new java.util.concurrent.CopyOnWriteArrayList<>();

        public bolts.Task<java.util.List<Object>> d() {
            return bolts.Task.forResult(new java.util.ArrayList<>(attempts));
        }
    }
}
