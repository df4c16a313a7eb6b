package app.reactive;

/**
 * Implementers can present themselves as an io.reactivex.Flowable of T.
 */
public interface FlowableSource<T> {

  io.reactivex.Flowable<T> toFlowable();
}
