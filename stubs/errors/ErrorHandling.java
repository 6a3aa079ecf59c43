// Stand-in for kotlinx.coroutines' handleCoroutineException: hands the error to the thread's uncaught handler.
package errors;

public final class ErrorHandling {
    public static void handleException(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
