/*
 * An empty final class with no fields, methods or behaviour of its own.
 */
package app.di2;

public final class ReservedFactory {}
