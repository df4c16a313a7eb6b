/*
 * Marker subtype of RealmBaseType with no members of its own.
 */
package realm.types

public interface RealmEmbedded : RealmBaseType
