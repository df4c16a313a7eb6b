package app.reactive;

/**
 * Implementers can present themselves as an io.reactivex.f_2 of T.
 */
public interface FlowableSource<T> {

  io.reactivex.Flowable<T> toFlowable();
}
