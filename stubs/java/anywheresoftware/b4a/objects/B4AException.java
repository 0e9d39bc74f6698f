// Stand-in for the B4A runtime's exception wrapper (Basic4Android core library): what LastException returns.
package anywheresoftware.b4a.objects;

public class B4AException extends Exception {
    private final Throwable exception;

    public B4AException(Throwable exception) {
        super(exception == null ? null : exception.getMessage(), exception);
        this.exception = exception;
    }

    /** The wrapped exception (null when no exception was recorded). */
    public Throwable getObject() {
        return exception;
    }

    public boolean IsInitialized() {
        return exception != null;
    }

    @Override
    public String getMessage() {
        return exception == null ? null : exception.getMessage();
    }

    /** "(ExceptionType) exception.toString()", or "null" when nothing was recorded. */
    @Override
    public String toString() {
        if (exception == null) return "null";
        return "(" + exception.getClass().getSimpleName() + ") " + exception;
    }
}
