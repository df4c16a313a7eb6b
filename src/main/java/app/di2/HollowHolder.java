/*
 * Declares an empty final class that has just the implicit public constructor.
 */
package app.di2;

public final class HollowHolder {
}
