/*
 * Marker interface adding no members to RealmValue; RealmEmbedded and RealmModel extend it.
 */
package realm.types

public interface RealmBaseType : RealmValue
