// Stand-in for the VPN SDK's logger (one type for logging.Logger, f4.i_2 with a = debug, b = warn, c = error): writes to android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    private static String fmt(String msg, Object... args) {
        return msg == null ? "" : args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }

    public void debug(Throwable t, String msg, Object... args) {
        Log.d(tag, fmt(msg, args), t);
    }

    public void verbose(String msg, Object... args) {
        Log.v(tag, fmt(msg, args));
    }

    public void info(String msg, Object... args) {
        Log.i(tag, fmt(msg, args));
    }

    public void warn(Throwable t) {
        Log.w(tag, t);
    }

    public void warn(Throwable t, String msg, Object... args) {
        Log.w(tag, fmt(msg, args), t);
    }

    public void warning(Throwable t, String msg, Object... args) {
        Log.w(tag, fmt(msg, args), t);
    }

    public void error(Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public void error(Throwable t, String msg, Object... args) {
        Log.e(tag, fmt(msg, args), t);
    }

    public void log(Throwable t, String msg, Object... args) {
        Log.i(tag, fmt(msg, args), t);
    }

    public void a(Throwable t, String msg, Object... args) {
        debug(t, msg, args);
    }

    public void b(Throwable t) {
        warn(t);
    }

    public void c(Throwable t, String msg, Object... args) {
        error(t, msg, args);
    }

    public void d(String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public void d(String msg) {
        info(msg);
    }
}
