/*
 * Adapts a javax.inject.Provider to the app Provider type by forwarding each get() to it, after a
 * null check on the wrapped provider.
 */
package app.inject.provider;

public final class LegacyProviderAdapter {
  public static <T> Provider<T> asProvider(final javax.inject.Provider<T> legacyProvider) {
    Preconditions.checkNotNull(legacyProvider);
    return new Provider<T>() {
      @Override
      public T get() {
        return legacyProvider.get();
      }
    };
  }
}
