package di.runtime;

import javax.inject.Provider;

/** A provider implementation which memoizes, or scopes, another provider. */
public final class ScopedProvider<T> implements Provider<T> {
  /**
   * Sentinel that lets a null result from the delegate be cached like any other value.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> delegate;
  private volatile Object cached = UNINITIALIZED;

  private ScopedProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /** Wraps the given provider such that multiple get() calls will return the same instance. */
  public static <P extends Provider<T>, T> Provider<T> scoped(P delegate) {
    Preconditions.checkNotNull(delegate);
    // Avoid memoizing a value if it is already in a memoized provider.
    return delegate instanceof ScopedProvider ? delegate : new ScopedProvider<>(delegate);
  }

  /**
   * Rejects a second, different instance (compared by identity) once a value is already cached;
   * otherwise the new value is returned.
   */
  private static Object resolve(Object oldValue, Object newValue) {
    if (oldValue != UNINITIALIZED && oldValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + oldValue
              + " & "
              + newValue
              + ". This is likely due to a circular dependency.");
    }
    return newValue;
  }

  @Override
  public T get() {
    // Lock-free read first; the lock is taken only while nothing is cached yet.
    Object value = cached;
    if (value == UNINITIALIZED) {
      synchronized (this) {
        value = cached;
        if (value == UNINITIALIZED) {
          // If delegate.get() throws, nothing is cached and the delegate is kept, so the next
          // get() tries again.
          value = delegate.get();
          cached = resolve(cached, value);

          // Drop the delegate once the value is cached.
          delegate = null;
        }
      }
    }
    return (T) value;
  }
}
