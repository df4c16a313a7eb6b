package app.inject.provider;

/**
 * Extends javax.inject.Provider, so app providers can be passed wherever the legacy type is expected.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
