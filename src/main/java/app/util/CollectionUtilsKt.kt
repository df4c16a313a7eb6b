package app.util

/**
 * A null collection counts as empty, so callers need no separate null check.
 */
fun Collection<Any?>?.isNullOrEmpty(): Boolean = this == null || isEmpty()

/** null の場合でも、空の ArrayList を返す */
fun <T : Any> ArrayList<T>?.orEmpty(): ArrayList<T> = this ?: arrayListOf()
