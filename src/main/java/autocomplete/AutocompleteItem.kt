package autocomplete

/**
 * One shop offered by the shop-name autocomplete: its id and its name.
 */
data class AutocompleteItem(
    val shopId: String,
    val name: String
) {
    /** The id a tapped row hands on: the shop's id. */
    val id: String get() = shopId
}
