/*
 * Declares an empty final class whose only constructor is the implicit public one.
 */
package app.di2;

public final class SpareHolder {
}
