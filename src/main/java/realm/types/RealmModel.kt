/*
 * Marker subtype of RealmBaseType; it bounds the type parameter of RealmAny.ofObject.
 */
package realm.types

public interface RealmModel : RealmBaseType
