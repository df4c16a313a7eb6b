package in.thebase.base.api.exceptions;

import in.thebase.base.api.ResponseBase1;

/**
 * problem occurred talking to the API server. When adding methods to this class, consider adding
 * corresponding pass-through methods to everywhere this is caught throughout the application.
 */
public class BaseExceptionOldApi extends RuntimeException {
    /**
     * 旧API用
     */
    public static BaseExceptionOldApi unexpectedError(String message, ResponseBase1 resp) {
        // None of the three factories sets a root cause. Only the kind differs between them.
        return new BaseExceptionOldApi(message, Kind.UNEXPECTED, resp, null);
    }

    public static BaseExceptionOldApi versionError(String message, ResponseBase1 resp) {
        return new BaseExceptionOldApi(message, Kind.UNSUPPORTED_VERSION, resp, null);
    }

    public static BaseExceptionOldApi maintenanceError(String message, ResponseBase1 resp) {
        return new BaseExceptionOldApi(message, Kind.MAINTENANCE, resp, null);
    }

    /**
     * The kind is fixed at construction. The response may be null, and ApiErrorHandler checks it
     * before use.
     */
    private final Kind kind;
    private ResponseBase1 response;

    /**
     * Package-private, so code outside this package creates instances only through the three
     * factories.
     */
    BaseExceptionOldApi(String message, Kind kind, ResponseBase1 response, Throwable rootCause) {
        super(message, rootCause);
        this.kind = kind;
        this.response = response;
    }

    /**
     * Identifies the event kind which triggered a {@link BaseExceptionOldApi}.
     */
    public enum Kind {
        UNSUPPORTED_VERSION,
        /**
         * Only this kind makes ApiErrorHandler return a result. The other kinds yield null there.
         */
        MAINTENANCE,
        /**
         * An internal and unexpected error has occurred while processing the request.
         */
        UNEXPECTED
    }

    /**
     * The specific kind of this exception.
     */
    public Kind getKind() {
        return kind;
    }

    /**
     * The response from the API server, if available.
     */
    public ResponseBase1 getResponse() {
        return response;
    }
}
