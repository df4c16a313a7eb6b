/*
 * An empty final class; it holds no state and no methods.
 */
package app.di2;

public final class EmptyFactory {}
