package app.reactive;

import app.flow.FlowHandle;

/**
 * An indexed queue that is also usable as a FlowHandle.
 */
public interface ClosableIndexedQueue<T> extends IndexedQueue<T>, FlowHandle {

}
