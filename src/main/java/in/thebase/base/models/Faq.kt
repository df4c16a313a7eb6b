package `in`.thebase.base.models

/**
 * A help entry: its title and the page it opens.
 */
class Faq(
    val title: String,
    val url: String
)
