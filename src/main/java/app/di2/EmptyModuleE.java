/*
 * Final class with no members of its own; only the type exists.
 */
package app.di2;

public final class EmptyModuleE {}
