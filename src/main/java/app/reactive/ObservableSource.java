package app.reactive;

/**
 * Implementers can present themselves as an io.reactivex.Observable of T.
 */
public interface ObservableSource<T> {

  io.reactivex.Observable<T> toObservable();
}
