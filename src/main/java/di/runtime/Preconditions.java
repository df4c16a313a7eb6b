/*
 * Holds null checks that throw at once, so a missing value fails where it is supplied rather than
 * where it is later used.
 */
package di.runtime;

public final class Preconditions {
    /**
     * Throws IllegalStateException with the class's canonical name followed by "must be set".
     * Example: a null instance with Foo.class in package a.b gives "a.b.Foo must be set".
     */
    public static <T> void checkSet(T instance, Class<T> clazz) {
        if (instance == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /**
     * Returns the reference unchanged, so the check can wrap an argument inline. The other two
     * checks do the same and differ only in their message.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkComponentNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return reference;
    }

    public static <T> T checkProvidesNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
