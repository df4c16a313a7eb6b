/*
 * Hot subject that forwards each onNext value to the current subscribers and keeps nothing for
 * later ones. Subscribers live in a copy-on-write array in an AtomicReference: addObserver and
 * removeObserver build a new array and retry compareAndSet, so onNext iterates a snapshot without
 * locking. Each subscriber's wrapper carries an AtomicBoolean disposed flag that stops delivery.
 */
package app.rx;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends Subject2<T> {

    final AtomicReference<PublishSubjectObserver<T>[]> observers;

    /**
     * Shared empty array; removeObserver tests it by identity and reuses it when the last
     * subscriber leaves.
     */
    static final PublishSubjectObserver[] EMPTY = new PublishSubjectObserver[0];

    public static <T> PublishSubject<T> create() {
        return new PublishSubject<T>();
    }

    @SuppressWarnings("unchecked")
    PublishSubject() {
        observers = new AtomicReference<PublishSubjectObserver<T>[]>(EMPTY);
    }

    @Override
    public void onNext(T value) {
        // Null is rejected before any subscriber sees the call.
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        // The array is read once here, so subscribers added during the loop miss this value, and
        // ones disposed mid-loop are skipped by emitNext.
        for (PublishSubjectObserver<T> observer : observers.get()) {
            observer.emitNext(value);
        }
    }

    @SuppressWarnings("unchecked")
    void addObserver(PublishSubjectObserver<T> observer) {
        while (true) {
            PublishSubjectObserver<T>[] oldObservers = observers.get();
            int len = oldObservers.length;

            PublishSubjectObserver<T>[] newObservers = new PublishSubjectObserver[len + 1];
            System.arraycopy(oldObservers, 0, newObservers, 0, len);
            newObservers[len] = observer;

            // Fails if another thread swapped the array since it was read; the loop then rebuilds
            // from the new one.
            if (observers.compareAndSet(oldObservers, newObservers)) {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    void removeObserver(PublishSubjectObserver<T> observer) {
        while (true) {
            PublishSubjectObserver<T>[] oldObservers = observers.get();
            if (oldObservers == EMPTY) {
                // no observers to remove
                return;
            }

            int n = oldObservers.length;
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (oldObservers[i] == observer) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                // observer to remove not found
                return;
            }

            PublishSubjectObserver<T>[] newObservers;
            if (n == 1) {
                newObservers = EMPTY;
            } else {
                newObservers = new PublishSubjectObserver[n - 1];
                // Copies the slots before j and after it: with n = 3 and j = 1, index 0 stays and
                // index 2 moves to slot 1.
                System.arraycopy(oldObservers, 0, newObservers, 0, j);
                System.arraycopy(oldObservers, j + 1, newObservers, j, n - j - 1);
            }

            if (observers.compareAndSet(oldObservers, newObservers)) {
                return;
            }
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        PublishSubjectObserver<T> os = new PublishSubjectObserver<T>(observer, this);
        // onSubscribe runs before the observer is added, so it can dispose at once; dispose then
        // finds nothing to remove, hence the check below.
        observer.onSubscribe(os);
        addObserver(os);
        if (os.isDisposed()) {
            removeObserver(os);
        }
    }

    static final class PublishSubjectObserver<T> extends AtomicBoolean implements Disposable {

        final Observer<? super T> actual;
        final PublishSubject<T> parent;

        PublishSubjectObserver(Observer<? super T> actual, PublishSubject<T> parent) {
            this.actual = actual;
            this.parent = parent;
        }

        public void emitNext(T value) {
            if (!get()) {
                actual.onNext(value);
            }
        }

        @Override
        public void dispose() {
            // Only the first dispose flips the flag, so removal happens once.
            if (compareAndSet(false, true)) {
                parent.removeObserver(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
