package app.reactive;

/**
 * Implementers can present themselves as an io.reactivex.j_2 of T.
 */
public interface ObservableSource<T> {

  io.reactivex.Observable<T> toObservable();
}
