package app.inject.provider;

/**
 * Extends inject.Provider, so app providers can be passed wherever the legacy type is expected.
 */
public interface Provider<T> extends inject.Provider<T> {
}
