/*
 * A SimpleQueue that also answers indexOf for an int argument.
 */
package app.reactive;

public interface IndexedQueue<T> extends SimpleQueue<T> {

  int indexOf(int block);
}
