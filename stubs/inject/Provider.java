package inject;

/**
 * Stands for javax.inject.Provider under the name the code uses (the generated factories take
 * their inputs as inject.Provider); it hands on to javax.inject.Provider.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
