/*
 * Final class with no fields or methods; it only declares the type.
 */
package in.thebase.base.models;

public final class ReservedModelD {
}
