package app.reactive;

import io.reactivex.p_2;

/**
 * Implementers can present themselves as an io.reactivex.p_2 of T.
 */
public interface SingleSource<T> {

  p_2<T> toSingle();
}
