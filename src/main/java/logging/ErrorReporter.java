/*
 * Static entry points that forward a throwable, with or without a context message, to Logger's
 * exception methods.
 */
package logging;

/**
 * Reports errors that the app survives: each is logged with its context through Logger.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable t, String context) {
        Logger.logException(t, context);
    }

    public static void logError(Throwable t, String context) {
        Logger.logException(t, context);
    }

    /**
     * Without a context, the throwable goes to Logger.logError alone.
     */
    public static void logException(Throwable t) {
        Logger.logError(t);
    }
}
