/*
 * An IndexedQueue that is also a Reactive Streams Subscription, supporting request and cancel.
 */
package app.reactive;

import org.reactivestreams.Subscription;

public interface IndexedQueueSource<T> extends IndexedQueue<T>, Subscription {

}
