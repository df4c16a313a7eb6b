package listutil

/**
 * A null list reads as a new empty list.
 */
fun <T> orEmpty(list: List<T>?): List<T> = list ?: ArrayList()
