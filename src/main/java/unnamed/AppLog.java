/*
 * Formats a message, optionally with arguments and a throwable's stack trace, and writes it to
 * Android's log under the image loader's tag. A volatile global switch silences all output, and a
 * second switch also gates debug calls. Every level helper funnels into the one log method.
 */
package unnamed;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Logging helper with a global switch and optional debug output.
 */
public final class AppLog {
    public static volatile boolean enabled = true;
    public static volatile boolean debugEnabled;


    /**
     * Arguments are formatted only when some are given, so a message with no arguments is written
     * unformatted. With a throwable and no message, the throwable's own message is used, and the
     * stack trace is appended after a newline.
     */
    public static void log(final int priority, final Throwable t, final String msg, final Object... args) {
        if (!enabled) {
            return;
        }

        String logMessage = msg;
        if (args.length > 0) {
            logMessage = String.format(msg, args);
        }
        if (t != null) {
            if (logMessage == null) {
                logMessage = t.getMessage();
            }
            logMessage = String.format("%1$s\n%2$s", logMessage,
                    Log.getStackTraceString(t));
        }

        Log.println(priority, ImageLoader.TAG, logMessage);
    }

    public static void debug(final String msg, final Object... args) {
        if (debugEnabled) {
            log(Log.DEBUG, null, msg, args);
        }
    }

    public static void error(final String msg, final Object... args) {
        log(Log.ERROR, null, msg, args);
    }

    public static void info(final String msg, final Object... args) {
        log(Log.INFO, null, msg, args);
    }

    public static void logException(final Throwable t) {
        log(Log.ERROR, t, null);
    }

    public static void setDebugEnabled(final boolean debugEnabled) {
        AppLog.debugEnabled = debugEnabled;
    }

    public static void warn(final String msg, final Object... args) {
        log(Log.WARN, null, msg, args);
    }
}
