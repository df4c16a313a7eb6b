package app.reactive;

import io.reactivex.Observable;

/**
 * Implementers can present themselves as an io.reactivex.Observable of T.
 */
public interface SingleSource<T> {

  Observable<T> toSingle();
}
