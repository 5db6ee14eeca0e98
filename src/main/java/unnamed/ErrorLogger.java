/*
 * Forwards each log message to LogPlatform.get() at level 4, with no throwable.
 */
package unnamed;

public final class ErrorLogger implements LoggingInterceptor.Logger {
    @Override
    public void log(String msg) {
        LogPlatform.get().log(4, msg, null);
    }
}
