/*
 * Static one-line wrappers over Timber's level methods. The format and its arguments are passed on
 * unchanged, so formatting follows Timber's rules.
 */
package logging;

import timber.log.Timber;

/**
 * The app's logging facade: printf-style messages and errors, handed on to Timber, so a planted
 * tree decides where they go. The method references {@code Logger::error} and
 * {@code Logger::logError} serve as RxJava error consumers.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String format, Object... args) {
        Timber.d(format, args);
    }

    /**
     * log is a second name for debug and logs at debug level.
     */
    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void info(String format, Object... args) {
        Timber.i(format, args);
    }

    public static void warn(String format, Object... args) {
        Timber.w(format, args);
    }

    /**
     * Takes a finished message, with no format arguments.
     */
    public static void warning(String message) {
        Timber.w(message);
    }

    public static void error(String format, Object... args) {
        Timber.e(format, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    /**
     * Timber logs the message together with the throwable and its stack trace.
     */
    public static void logException(Throwable t, String message) {
        Timber.e(t, message);
    }
}
