/*
 * A final class that declares no fields or methods and holds no state.
 */
package app.di2;

public final class SpareFactory {}
