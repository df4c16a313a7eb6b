/*
 * Wraps another Subject2 so that onNext calls from several threads reach it one at a time. The
 * first caller sets emitting under the lock and delivers directly; callers arriving meanwhile
 * append to a BlockBuffer with block size 4, and the emitting thread keeps replaying such buffers
 * until none is left, then clears emitting. Subscriptions go straight to the source.
 */
package app.rx;

import io.reactivex.Observer;

final class SerializedSubject<T> extends Subject2<T> {

    private final Subject2<T> source;

    private boolean emitting;
    private BlockBuffer<T> queue;

    SerializedSubject(Subject2<T> source) {
        this.source = source;
    }

    private void drainQueue() {
        while (true) {
            final BlockBuffer<T> buffer;
            synchronized (this) {
                buffer = queue;
                if (buffer == null) {
                    emitting = false;
                    return;
                }
                // Taking the buffer and nulling the field under the lock lets new values start a
                // fresh buffer while this one is replayed outside it.
                queue = null;
            }
            buffer.forEach(source);
        }
    }

    @Override
    public void onNext(T value) {
        synchronized (this) {
            if (emitting) {
                BlockBuffer<T> buffer = queue;
                if (buffer == null) {
                    buffer = new BlockBuffer<>(4);
                    queue = buffer;
                }
                buffer.add(value);
                return;
            }
            emitting = true;
        }
        source.onNext(value);
        drainQueue();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
