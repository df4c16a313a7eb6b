/*
 * String-keyed mutable map with no added members; RealmAny uses it for dictionary values.
 */
package realm.types

public interface RealmDictionary<V> : MutableMap<String, V>
