package app.task.runnable;

/** A failure to store the app set ID or one of its times. */
public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
