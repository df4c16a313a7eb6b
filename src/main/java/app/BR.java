package app;

/**
 * The data-binding ids under the name its callers import. Every id is binding.BR's, so a
 * notification sent with one name reaches a binding that listens with another.
 */
public class BR extends binding.BR {
}
