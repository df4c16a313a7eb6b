package ext

/**
 * A null list reads as a new empty ArrayList.
 */
fun <T> ArrayList<T>?.orEmpty(): ArrayList<T> = this ?: ArrayList()

/**
 * True for a null or an empty collection.
 */
fun <T> Collection<T>?.isNullOrEmpty(): Boolean = this == null || isEmpty()
