package app.reactive;

/**
 * Extends the io.reactivex.FlowableSubscriber contract with a boolean test on T.
 */
public interface PredicateSource<T> extends io.reactivex.FlowableSubscriber<T> {

  boolean test(T t);
}
