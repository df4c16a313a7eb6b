package inject;

/**
 * Stands for Dagger's dagger.internal.Factory under the name the generated factories implement; a
 * factory is also an inject.Provider, so it can be handed to the factories that need its value.
 */
public interface Factory<T> extends Provider<T>, dagger.internal.Factory<T> {
}
