package realm.types

import io.realm.kotlin.Deleteable as d_2

/**
 * A standard mutable list that also implements d_2.
 */
public interface RealmList<E> : MutableList<E>, d_2
