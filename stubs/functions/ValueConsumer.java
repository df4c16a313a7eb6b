package functions;

/**
 * Stands for the value-consumer interface that the relay classes in app/rx implement (RxRelay's
 * Consumer role): it takes each value through onNext.
 */
public interface ValueConsumer<T> {

    void onNext(T t);
}
