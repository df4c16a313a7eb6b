/*
 * Null checks for provided values: each method returns its argument unchanged, or throws
 * NullPointerException when it is null.
 */
package app.inject.provider;

public final class Preconditions {
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static <T> T checkNotNullValue(T reference) {
    if (reference == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return reference;
  }

  private Preconditions() {}
}
