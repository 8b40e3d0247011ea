package app.status;

import com.google.android.gms.common.api.Status;

/**
 * Represents an exception carrying a {@link Status}.
 */
public abstract class StatusException extends Exception {

    /**
     * The {@link Status} associated with this exception.
     */
    protected final Status status;

    /**
     * Initializes a new instance with the given status.
     */
    public StatusException(Status status) {
        // The status message may be null; this keeps the message from ending in the text "null".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

}
