package app.inject.provider;

/**
 * A provider that builds its value from the module or other providers; the generated factories
 * implement it.
 */
public interface Factory<T> extends Provider<T> {
}
