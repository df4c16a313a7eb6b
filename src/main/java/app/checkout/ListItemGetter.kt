package app.checkout

class ListItemGetter(
    private val list: List<Any>
) {
    // Only checks that the index exists; no content type is given.
    fun getItem(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside 0 until list.size.
        list[index]
        return null
    }
}
