package o;

import java.util.List;

/**
 * Carries several exceptions as one, always with the same fixed message.
 */
public class MultipleErrorsException extends Exception {
    private static final long serialVersionUID = 1L;
    private List<Exception> errors;

    public MultipleErrorsException(List<Exception> errors) {
        super("There were multiple errors.");
        // Keeps the list given, without copying it.
        this.errors = errors;
    }

    public List<Exception> getErrors() {
        return this.errors;
    }
}
