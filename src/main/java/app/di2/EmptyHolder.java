/*
 * Declares an empty final class; only its implicit public constructor exists.
 */
package app.di2;

public final class EmptyHolder {
}
