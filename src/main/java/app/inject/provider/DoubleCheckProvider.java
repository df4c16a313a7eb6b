/*
 * Wraps a provider so the delegate's result is cached after the first get() and shared by later
 * calls, using double-checked locking on the volatile cachedValue. The UNINITIALIZED marker stands
 * for the empty cache, so a null result is cached like any other value.
 */
package app.inject.provider;

@SuppressWarnings("DoubleCheck")
public final class DoubleCheckProvider<T> implements Provider<T> {
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> delegate;
  private volatile Object cachedValue = UNINITIALIZED;

  private DoubleCheckProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /**
   * An existing DoubleCheckProvider is returned unchanged, so a provider never ends up wrapped
   * twice.
   */
  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    Preconditions.checkNotNull(delegate);
    if (delegate instanceof DoubleCheckProvider) {
      return delegate;
    }
    return new DoubleCheckProvider<>(delegate);
  }

  @Deprecated
  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> fromLegacy(P delegate) {
    return of(LegacyProviderAdapter.asProvider(delegate));
  }

  @SuppressWarnings("unchecked")
  private static Object resolveRecursiveResult(Object currentCache, Object result) {
    if ((currentCache != UNINITIALIZED) && (currentCache != result)) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + currentCache + " & " + result + ". This is likely due to a "
          + "circular dependency.");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // The fast path reads the volatile cache without locking; the second read inside the lock
    // covers a thread that filled the cache while this one waited.
    Object result = cachedValue;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = cachedValue;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          cachedValue = resolveRecursiveResult(cachedValue, result);
          // Once the value is cached the delegate is never called again, so the reference to it is
          // released.
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
