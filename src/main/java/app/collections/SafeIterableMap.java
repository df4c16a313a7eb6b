/*
 * Keeps key/value pairs in a doubly linked list in insertion order, with head as the eldest entry
 * and tail as the newest. It also offers iterators that survive removals. Every iterator is
 * registered in a weak-keyed listener table, and remove notifies each registered iterator before
 * it unlinks the node, so an iterator can step off the removed entry. Keys are matched with
 * equals. putIfAbsent never replaces an existing value, and entries cannot be modified in place.
 */
package app.collections;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Entry<K, V>> {

    /**
     * Both head and tail are null exactly when the map is empty, because put and remove update
     * both ends together.
     */
    Node<K, V> head;
    private Node<K, V> tail;
    /**
     * Weak keys let iterators the caller has dropped be garbage-collected and stop receiving
     * notifications. Only the keys are used; the Boolean values are never read.
     */
    private final WeakHashMap<RemoveListener<K, V>, Boolean> listeners =
            new WeakHashMap<>();
    private int size = 0;

    /**
     * A linear scan from head that is O(n) in size. It returns null when no key matches;
     * FastSafeMap overrides it with a hash lookup.
     */
    protected Node<K, V> find(K k) {
        Node<K, V> node = head;
        while (node != null) {
            if (node.key.equals(k)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    /**
     * Notified by the map whenever an entry is removed, so that active iterators can correct
     * their own state.
     */
    public abstract static class RemoveListener<K, V> {
        /**
         * Called while the removed node still has its prev and next links, so an iterator can move
         * to a neighbour.
         */
        abstract void onRemoved(@NonNull Node<K, V> p);
    }

    /**
     * Returns a forward iterator that is notified of removals and keeps functioning while the
     * underlying collection is modified.
     *
     * @return an iterator from the eldest to the newest entry
     */
    @NonNull
    public SafeIterableMap<K, V>.ListenerIterator iteratorWithRemoval() {
        ListenerIterator iterator = new ListenerIterator();
        listeners.put(iterator, false);
        return iterator;
    }

    @NonNull
    @Override
    public Iterator<Entry<K, V>> iterator() {
        // The iterator stops at the tail captured here. For example, iterating over A and B, then
        // putting C, yields only A and B.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    @NonNull
    public Iterator<Entry<K, V>> descendingIterator() {
        // Runs from the current tail back to the current head, so entries added later are not
        // visited.
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        listeners.put(iterator, false);
        return iterator;
    }

    public int size() {
        return size;
    }

    /**
     * Inserts the value for the key if the key is not present yet.
     *
     * @param k key to be inserted
     * @param v value that mapped by the key
     * @return the value already mapped by the key, or null if the new value was inserted
     */
    public V putIfAbsent(@NonNull K k, @NonNull V v) {
        // Values are non-null, so a null return always means the pair was inserted.
        Node<K, V> current = find(k);
        if (current != null) {
            return current.value;
        }
        put(k, v);
        return null;
    }

    /**
     * Removes mapped entry from the backed map
     *
     * @param k key to be removed
     * @return value that removed from map, or null if the key was not present
     */
    public V remove(@NonNull K k) {
        Node<K, V> current = find(k);
        if (current == null) {
            return null;
        }
        size--;
        // Listeners run before the links change because the iterators read prev and next of the
        // removed node.
        if (!listeners.isEmpty()) {
            for (RemoveListener<K, V> curr : listeners.keySet()) {
                curr.onRemoved(current);
            }
        }
        if (current.prev != null) {
            current.prev.next = current.next;
        } else {
            head = current.next;
        }

        if (current.next != null) {
            current.next.prev = current.prev;
        } else {
            tail = current.prev;
        }

        // Detaching the removed node keeps it from pointing back into the list.
        current.next = null;
        current.prev = null;
        return current.value;
    }

    /**
     * Always appends, with no duplicate check, so callers must first check for the key as
     * putIfAbsent does. The new node is returned so FastSafeMap can index it.
     */
    Node<K, V> put(@NonNull K k, @NonNull V v) {
        Node<K, V> newNode = new Node<>(k, v);
        size++;
        if (tail == null) {
            head = newNode;
            tail = head;
            return newNode;
        }

        tail.next = newNode;
        newNode.prev = tail;
        tail = newNode;
        return newNode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        if (size() != map.size()) {
            return false;
        }
        Iterator<Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public int hashCode() {
        // The sum of entry hashes does not depend on order, so equal maps always hash alike.
        int h = 0;
        Iterator<Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * setValue throws, so an entry's value cannot change while iterators hold it. hashCode is key
     * hash XOR value hash.
     */
    static class Node<K, V> implements Entry<K, V> {
        @NonNull
        final K key;
        @NonNull
        final V value;
        Node<K, V> next;
        Node<K, V> prev;

        Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            return key.equals(node.key) && value.equals(node.value);
        }

        @NonNull
        @Override
        public K getKey() {
            return key;
        }

        @NonNull
        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }

    /**
     * Mirrors AscendingIterator: forward steps to prev and backward steps to next.
     */
    private static class DescendingIterator<K, V> extends BaseIterator<K, V> {
        DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> forward(Node<K, V> current) {
            return current.prev;
        }

        @Override
        Node<K, V> backward(Node<K, V> current) {
            return current.next;
        }
    }

    static class AscendingIterator<K, V> extends BaseIterator<K, V> {
        AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> forward(Node<K, V> current) {
            return current.next;
        }

        @Override
        Node<K, V> backward(Node<K, V> current) {
            return current.prev;
        }
    }

    public Entry<K, V> eldest() {
        return head;
    }

    public Entry<K, V> newest() {
        return tail;
    }

    /**
     * next holds the node to return next and end the last node this iterator will return. Both are
     * null once iteration has finished.
     */
    private abstract static class BaseIterator<K, V> extends RemoveListener<K, V>
            implements Iterator<Entry<K, V>> {

        Node<K, V> end;
        Node<K, V> next;

        BaseIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.next = start;
        }

        abstract Node<K, V> forward(Node<K, V> next);

        abstract Node<K, V> backward(Node<K, V> next);

        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public void onRemoved(@NonNull Node<K, V> p) {
            // Trace for ascending A, B, C with next = B and end = C. Removing C moves end back to
            // B, so B is returned and iteration stops. Removing B instead advances next to C. The
            // first check ends iteration when the removed node was the only one left to visit, so
            // the later checks see end == null.
            if (end == p && p == next) {
                end = null;
                next = null;
            }
            if (end == p) {
                end = backward(end);
            }
            if (next == p) {
                next = advance();
            }
        }

        private Node<K, V> advance() {
            // Returns null once the end node has just been returned.
            if (next == end || end == null) {
                return null;
            }
            return forward(next);
        }

        @Override
        public Entry<K, V> next() {
            Node<K, V> result = next;
            next = advance();
            return result;
        }
    }

    /**
     * cursor is the entry returned last. hasNext reads cursor.next at call time, so entries
     * appended after creation are visited too.
     */
    public class ListenerIterator extends RemoveListener<K, V> implements Iterator<Entry<K, V>> {

        private Node<K, V> cursor;
        private boolean beforeStart = true;

        ListenerIterator() {
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            return cursor != null && cursor.next != null;
        }

        @Override
        public Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }

        @Override
        void onRemoved(@NonNull Node<K, V> entry) {
            if (entry == cursor) {
                // Moving back to prev means the next call returns prev.next, which after unlinking
                // is the removed node's successor. With no predecessor, beforeStart makes the next
                // call restart at the new head.
                cursor = cursor.prev;
                if (cursor == null) {
                    beforeStart = true;
                }
            }
        }
    }
}
