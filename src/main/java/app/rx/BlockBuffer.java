/*
 * Append-only buffer of fixed-size arrays linked through one extra last slot that points to the
 * next array. add fills the tail array and, when size reaches blockSize, links a new one and
 * restarts size at 0, so size counts only the tail. forEach walks from head and stops within an
 * array at its first null. With blockSize 4, the fifth add starts a second array.
 */
package app.rx;

class BlockBuffer<T> {

    private final int blockSize;
    private final Object[] head;
    private Object[] tail;

    private int size;

    BlockBuffer(final int blockSize) {
        this.blockSize = blockSize;
        this.head = new Object[blockSize + 1];
        this.tail = head;
    }

    @SuppressWarnings("unchecked")
    void forEach(final Subject2<? super T> subject) {
        Object[] node = head;
        final int blockSize = this.blockSize;
        while (node != null) {
            for (int i = 0; i < blockSize; i++) {
                final Object v = node[i];
                if (v == null) {
                    break;
                }
                subject.onNext((T) v);
            }
            node = (Object[]) node[blockSize];
        }
    }

    void add(final T v) {
        final int size = this.size;
        final int blockSize = this.blockSize;
        int newSize = size;
        if (size == blockSize) {
            final Object[] newArray = new Object[blockSize + 1];
            tail[blockSize] = newArray;
            tail = newArray;
            newSize = 0;
        }
        tail[newSize] = v;
        this.size = newSize + 1;
    }
}
