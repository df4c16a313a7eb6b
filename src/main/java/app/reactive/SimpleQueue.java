package app.reactive;

/**
 * An interface with reduced API size than {@link java.util.Queue}.
 */
public interface SimpleQueue<T> {

  /**
   * Inserts the specified element into this queue if possible.
   *
   * @param value the element to add
   * @return {@code true} if the element was added to this queue, else
   * {@code false}
   */
  boolean offer(T value);

  /**
   * Retrieves and removes the head of this queue, or returns {@code null} if this queue is empty.
   *
   * @return the head of this queue, or {@code null} if this queue is empty
   */
  T poll() throws Exception;

  /**
   * Returns {@code true} if this queue contains no elements.
   *
   * @return {@code true} if this queue contains no elements
   */
  boolean isEmpty();

  /**
   * Removes all of the elements from this queue.
   */
  void clear();
}
