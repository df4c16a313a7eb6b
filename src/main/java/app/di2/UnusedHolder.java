/*
 * Declares an empty final class with only the implicit public constructor.
 */
package app.di2;

public final class UnusedHolder {
}
