/*
 * A final class with no members; it holds no state or behaviour.
 */
package app.di2;

public final class PlaceholderFactory {}
