/*
 * UUID value exposed only as its raw bytes; RealmAny.getUuid returns it.
 */
package realm.types

public interface RealmUUID {
    public fun getBytes(): ByteArray
}
