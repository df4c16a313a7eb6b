/*
 * Marker subtype of RealmValue that declares no members of its own.
 */
package realm.types

public interface RealmNumeric : RealmValue
