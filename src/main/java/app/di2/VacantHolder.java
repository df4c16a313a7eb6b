/*
 * Declares an empty final class; only its implicit public no-argument constructor exists.
 */
package app.di2;

public final class VacantHolder {
}
