package app.reactive;

/**
 * Narrows SimpleQueue so that callers of poll() need no checked-exception handling.
 */
public interface PollableQueue<T> extends SimpleQueue<T> {

  /**
   * Same as {@link SimpleQueue#poll()}, but without checked exceptions.
   *
   * @return the head of this queue, or {@code null} if this queue is empty
   */
  @Override
  T poll();
}
