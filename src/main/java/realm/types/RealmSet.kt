package realm.types

import io.realm.kotlin.Deleteable as d_2

/**
 * A standard mutable set that also implements d_2.
 */
public interface RealmSet<E> : MutableSet<E>, d_2
