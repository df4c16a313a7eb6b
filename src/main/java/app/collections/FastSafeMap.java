/*
 * Speeds up key lookups in SafeIterableMap by indexing each linked node in a HashMap. Lookups use
 * hashing instead of walking the list, while iteration order and removal notification stay with
 * the superclass.
 */
package app.collections;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map.Entry;

public class FastSafeMap<K, V> extends SafeIterableMap<K, V> {
    private final HashMap<K, Node<K, V>> mHashMap = new HashMap<>();
    @Override
    protected Node<K, V> find(K k) {
        return mHashMap.get(k);
    }
    public boolean contains(K k) {
        return mHashMap.containsKey(k);
    }
    @Override
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> current = find(key);
        if (current != null) {
            return current.value;
        }
        // put appends the node to the list and returns it. That node is what the index stores, so
        // find returns the live list node.
        mHashMap.put(key, put(key, v));
        return null;
    }
    @Override
    public V remove(@NonNull K key) {
        V removed = super.remove(key);
        // The index entry is dropped only after super.remove, because super.remove locates the
        // node through the overridden find. Removing the index entry first would make find return
        // null, and the node would stay linked.
        mHashMap.remove(key);
        return removed;
    }
    // Returns the entry that precedes the given key's entry, or null.
    public Entry<K, V> findEntry(K k) {
        if (contains(k)) {
            return mHashMap.get(k).prev;
        }
        return null;
    }
}
