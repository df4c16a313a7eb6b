/*
 * Collects map entries in insertion order and hands out a read-only map.
 */
package di.runtime;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
  private final Map<K, V> map;

  private MapBuilder(int size) {
    this.map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
  }

  public static <K, V> MapBuilder<K, V> withExpectedSize(int size) {
    return new MapBuilder<>(size);
  }

  public Map<K, V> build() {
    // An empty builder returns the shared empty map. Otherwise the result is an unmodifiable view
    // over this builder's own map, so a put made after build() still shows through it. A repeated
    // key replaces the value but keeps its first position.
    return map.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(map);
  }

  public MapBuilder<K, V> put(K key, V value) {
    map.put(key, value);
    return this;
  }
}
