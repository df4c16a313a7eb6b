package app.rx;

import functions.ValueConsumer;

import io.reactivex.Observable;

public abstract class Subject2<T> extends Observable<T> implements ValueConsumer<T> {

    /**
     * Returns the serialized form of this Subject.
     *
     * @return the serialized form of this Subject
     */
    public final Subject2<T> toSerialized() {
        // An already serialized subject is returned as is, so wrappers never nest.
        if (this instanceof SerializedSubject) {
            return this;
        }
        return new SerializedSubject<>(this);
    }

    @Override
    public abstract void onNext(T t);
}
