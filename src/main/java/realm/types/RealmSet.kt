package realm.types

import io.realm.kotlin.Deleteable

/**
 * A standard mutable set that also implements Deleteable.
 */
public interface RealmSet<E> : MutableSet<E>, Deleteable
