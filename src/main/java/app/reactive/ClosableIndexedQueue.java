/*
 * Merges IndexedQueue operations with the RxJava Disposable contract in one type.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;

public interface ClosableIndexedQueue<T> extends IndexedQueue<T>, Disposable {

}
