package realm.types

import io.realm.kotlin.Deleteable

/**
 * A standard mutable list that also implements Deleteable.
 */
public interface RealmList<E> : MutableList<E>, Deleteable
