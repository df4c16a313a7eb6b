package app.reactive;

import app.lifecycle.Releasable;

/**
 * An indexed queue that can also be released through Releasable.
 */
public interface IndexedQueueSource<T> extends IndexedQueue<T>, Releasable {

}
