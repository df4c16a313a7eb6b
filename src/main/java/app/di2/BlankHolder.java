/*
 * Declares an empty final class with no fields or methods, only the implicit public constructor.
 */
package app.di2;

public final class BlankHolder {
}
