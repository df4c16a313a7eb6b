package app.reactive;

import java.util.concurrent.Callable;

/**
 * Narrows Callable so that callers of call() need no checked-exception handling.
 */
public interface ResultCallable<T> extends Callable<T> {

  /**
   * Same as {@link Callable#call()}, but without checked exceptions.
   *
   * @return computed result
   */
  @Override
  T call();
}
